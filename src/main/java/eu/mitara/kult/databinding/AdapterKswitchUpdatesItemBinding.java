/*
 * Binds an update list item rooted at a FrameLayout to its action button, hub-type image, loading
 * ProgressBar, error text, name text and textPlant. inflate produces the view and routes it
 * through bind, which resolves all six children by id before constructing the binding. A single
 * absent child aborts binding with a NullPointerException naming the first id that failed, so
 * every field of a returned binding is non-null.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchUpdatesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgHubType;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlant;

  private AdapterKswitchUpdatesItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAction, @NonNull ImageView imgHubType,
      @NonNull ProgressBar progressLoading, @NonNull TextView textError,
      @NonNull TextView textName, @NonNull TextView textPlant) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgHubType = imgHubType;
    this.progressLoading = progressLoading;
    this.textError = textError;
    this.textName = textName;
    this.textPlant = textPlant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchUpdatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until the view
    // gets LayoutParams from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchUpdatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is appended to parent
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.adapter_kswitch_updates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchUpdatesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookup order matches field order: if progress_loading and text_error are both absent, the
    // exception names progress_loading.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_hub_type;
      ImageView imgHubType = ViewBindings.findChildViewById(rootView, id);
      if (imgHubType == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_plant;
      TextView textPlant = ViewBindings.findChildViewById(rootView, id);
      if (textPlant == null) {
        break missingId;
      }

      // The constructor receives the root cast to FrameLayout; any other root type throws
      // ClassCastException at this point.
      return new AdapterKswitchUpdatesItemBinding((FrameLayout) rootView, btnAction, imgHubType,
          progressLoading, textError, textName, textPlant);
    }
    // getResourceName gives the full package:type/entry form of the failed id, so the message ends
    // in id/text_plant when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
