/*
 * Gives typed, final references to the views of the empty-plants layout, whose root is a
 * FrameLayout with a toolbar, an owner card and the empty-state texts. inflate builds the tree
 * from R.layout.fragment_kswitch_plants_empty and passes the root to bind. bind looks up thirteen
 * children in a fixed order, and passes them with the root to the private constructor only when
 * all are present. Every field is final, and getRoot returns exactly the view bind was given.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eu.mitara.kult.R;

public final class FragmentKswitchPlantsEmptyBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; unlike the ConstraintLayout-rooted bindings, no
   * other field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCreatePlant;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final CardView cardOwner;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imagePlantEmpty;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView textOwnerName;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final TextView txtDemo;

  /**
   * Called only from bind, so every argument is a view already found under rootView.
   */
  private FragmentKswitchPlantsEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCreatePlant, @NonNull ImageButton buttonMenu,
      @NonNull CardView cardOwner, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imagePlantEmpty, @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull TextView textOwnerName, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textWelcome, @NonNull TextView txtDemo) {
    this.rootView = rootView;
    this.buttonCreatePlant = buttonCreatePlant;
    this.buttonMenu = buttonMenu;
    this.cardOwner = cardOwner;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imagePlantEmpty = imagePlantEmpty;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textOwnerName = textOwnerName;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textWelcome = textWelcome;
    this.txtDemo = txtDemo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no container to build its
   * layout params from.
   */
  @NonNull
  public static FragmentKswitchPlantsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plants_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child absent. A root that is not a
   * FrameLayout fails the final cast with ClassCastException, and only after all thirteen lookups
   * succeed.
   */
  @NonNull
  public static FragmentKswitchPlantsEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its id.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.button_create_plant;
      MaterialButton buttonCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePlant == null) {
        break missingId;
      }

      id = R.id.button_menu;
      // The found view is cast to ImageButton at this assignment, so a view of another class with
      // this id throws ClassCastException instead of being reported missing.
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.card_owner;
      CardView cardOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardOwner == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_plant_empty;
      ImageView imagePlantEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imagePlantEmpty == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // Toolbar here is the androidx.appcompat class, so the view under my_toolbar must be that
      // class or a subclass to pass the cast.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.text_owner_name;
      TextView textOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerName == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      // Last of the thirteen lookups; getting past it means every required id was found.
      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      return new FragmentKswitchPlantsEmptyBinding((FrameLayout) rootView, buttonCreatePlant,
          buttonMenu, cardOwner, guidelineEnd, guidelineStart, imagePlantEmpty, myToolbar, redLine,
          textOwnerName, textSubtitle, textTitle, textWelcome, txtDemo);
    }
    // Only the first gap is named. For example, if card_owner and txt_demo are both absent, the
    // lookups stop at card_owner, the third, and txt_demo is reported only once card_owner is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
