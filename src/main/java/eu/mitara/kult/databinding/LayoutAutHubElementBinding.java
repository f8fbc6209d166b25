/*
 * Creates and holds typed references to the views of the layout_aut_hub_element layout. Both
 * inflate calls build the view tree and hand its root to bind. bind looks up every required child
 * by id and passes them, with the root, to the private constructor only once all are found. A tree
 * inflated elsewhere can be bound by calling bind directly. All fields are final and set once, so
 * a binding keeps pointing at the same views as the root that getRoot returns.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import eu.mitara.kult.R;

public final class LayoutAutHubElementBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animArrowDown;

  @NonNull
  public final LottieAnimationView animArrowUp;

  @NonNull
  public final ImageButton autDownBckg;

  @NonNull
  public final ImageButton autStopBckg;

  @NonNull
  public final ImageButton autUpBckg;

  @NonNull
  public final Button btnHubChangeName;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imgAut;

  /**
   * The same object as rootView, since bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHubName;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private LayoutAutHubElementBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animArrowDown, @NonNull LottieAnimationView animArrowUp,
      @NonNull ImageButton autDownBckg, @NonNull ImageButton autStopBckg,
      @NonNull ImageButton autUpBckg, @NonNull Button btnHubChangeName,
      @NonNull View dividerTitle, @NonNull ImageView imgAut, @NonNull FrameLayout totalLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.animArrowDown = animArrowDown;
    this.animArrowUp = animArrowUp;
    this.autDownBckg = autDownBckg;
    this.autStopBckg = autStopBckg;
    this.autUpBckg = autUpBckg;
    this.btnHubChangeName = btnHubChangeName;
    this.dividerTitle = dividerTitle;
    this.imgAut = imgAut;
    this.totalLayout = totalLayout;
    this.txtDescription = txtDescription;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutHubElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutHubElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout
    // params. Attaching then happens only through the addView below, so the root is never added
    // twice.
    View root = inflater.inflate(R.layout.layout_aut_hub_element, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutHubElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this fixed order, and the first missing one ends the search, so only that
    // one is reported. For example, if anim_arrow_down exists but anim_arrow_up does not, id holds
    // R.id.anim_arrow_up at the break.
    missingId: {
      id = R.id.anim_arrow_down;
      // The result is cast to the declared type on assignment, so a child with this id but a
      // different class throws ClassCastException instead of reaching the break.
      LottieAnimationView animArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (animArrowDown == null) {
        break missingId;
      }

      id = R.id.anim_arrow_up;
      LottieAnimationView animArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (animArrowUp == null) {
        break missingId;
      }

      id = R.id.aut_down_bckg;
      ImageButton autDownBckg = ViewBindings.findChildViewById(rootView, id);
      if (autDownBckg == null) {
        break missingId;
      }

      id = R.id.aut_stop_bckg;
      ImageButton autStopBckg = ViewBindings.findChildViewById(rootView, id);
      if (autStopBckg == null) {
        break missingId;
      }

      id = R.id.aut_up_bckg;
      ImageButton autUpBckg = ViewBindings.findChildViewById(rootView, id);
      if (autUpBckg == null) {
        break missingId;
      }

      id = R.id.btn_hub_change_name;
      Button btnHubChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnHubChangeName == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.img_aut;
      ImageView imgAut = ViewBindings.findChildViewById(rootView, id);
      if (imgAut == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before the remaining
      // lookups run.
      FrameLayout totalLayout = (FrameLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      return new LayoutAutHubElementBinding((FrameLayout) rootView, animArrowDown, animArrowUp,
          autDownBckg, autStopBckg, autUpBckg, btnHubChangeName, dividerTitle, imgAut, totalLayout,
          txtDescription, txtHubName);
    }
    // Converts the numeric id left by the failed step into its resource name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
