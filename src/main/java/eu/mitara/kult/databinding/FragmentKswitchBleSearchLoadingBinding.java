/*
 * Wraps the fragment_kswitch_ble_search_loading layout, exposing its root LinearLayoutCompat and
 * two text views as final fields. Both inflate overloads route into bind, which looks up each text
 * view under the root and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textLoadingSubtitle;

  @NonNull
  public final TextView textLoadingTitle;

  private FragmentKswitchBleSearchLoadingBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final TextView textLoadingSubtitle, @NonNull final TextView textLoadingTitle) {
    this.rootView = rootView;
    this.textLoadingSubtitle = textLoadingSubtitle;
    this.textLoadingTitle = textLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attachment; with attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleSearchLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Subtitle is checked before title, so if both are absent the error names
      // text_loading_subtitle.
      id = R.id.text_loading_subtitle;
      TextView textLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.text_loading_title;
      TextView textLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException.
      return new FragmentKswitchBleSearchLoadingBinding((LinearLayoutCompat) rootView,
          textLoadingSubtitle, textLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
