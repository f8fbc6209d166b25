/*
 * Binds the adapter_kswitch_plant_scenes_domotic layout: a FrameLayout root holding a CardView and
 * three other required views. inflate creates the tree and passes it to bind, which returns a
 * binding only after all four children are found.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

/**
 * Unlike the probe and thermostat bindings, the card here is a child, cardBackground, while the
 * root stays a FrameLayout.
 */
public final class AdapterKswitchPlantScenesDomoticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgShutters;

  @NonNull
  public final TextView textName;

  private AdapterKswitchPlantScenesDomoticBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardBackground, @NonNull ImageView imgLight,
      @NonNull ImageView imgShutters, @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.imgLight = imgLight;
    this.imgShutters = imgShutters;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchPlantScenesDomoticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchPlantScenesDomoticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_kswitch_plant_scenes_domotic, parent, false);
    // Requires a non-null parent, since addView is called on it; attachment happens before bind
    // checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchPlantScenesDomoticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // card_background is found by id like the others; only the root is taken directly from
      // rootView, by the cast in the return.
      id = R.id.card_background;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_shutters;
      ImageView imgShutters = ViewBindings.findChildViewById(rootView, id);
      if (imgShutters == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new AdapterKswitchPlantScenesDomoticBinding((FrameLayout) rootView, cardBackground,
          imgLight, imgShutters, textName);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
