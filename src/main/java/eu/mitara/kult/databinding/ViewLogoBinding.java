/*
 * Binds the view_logo layout, a FrameLayout root containing one required logo image. inflate
 * delegates to bind, which either returns a binding holding that image view or throws if the view
 * is missing.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ViewLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogoWurth;

  private ViewLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogoWurth) {
    this.rootView = rootView;
    this.imgLogoWurth = imgLogoWurth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogoBinding bind(@NonNull View rootView) {
    // A null result means the root has no descendant with this ID; the root itself is never
    // matched.
    ImageView imgLogoWurth = ViewBindings.findChildViewById(rootView, R.id.img_logo_wurth);
    if (imgLogoWurth == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_logo_wurth);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root; any other root class throws ClassCastException after
    // the lookup succeeds.
    return new ViewLogoBinding((FrameLayout) rootView, imgLogoWurth);
  }
}
