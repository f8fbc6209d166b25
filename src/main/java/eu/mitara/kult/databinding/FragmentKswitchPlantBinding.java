/*
 * Holds direct references to the views of the fragment_kswitch_plant layout, so callers need no
 * per-view lookups. inflate builds the view tree from that layout and may add it to a parent, then
 * always hands the root to bind. bind finds each of twenty-one child views by id and passes them,
 * with the root cast to FrameLayout, to the private constructor. A binding is therefore only ever
 * obtained fully populated: either every listed view was found or bind throws. The object holds
 * only final references, and getRoot returns the same root it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;
import eu.mitara.view.tab.TabWithValueGroup;
import eu.mitara.view.tab.TabWithValueView;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member is a public final view
 * reference assigned once in the constructor.
 */
public final class FragmentKswitchPlantBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to FrameLayout to match the
   * cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and the six Guideline fields below are ConstraintLayout helpers; they draw nothing but
   * are still required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierPlant;

  @NonNull
  public final ImageButton buttonChangePlant;

  @NonNull
  public final ImageButton buttonMenu;

  @NonNull
  public final CardView cardPlant;

  @NonNull
  public final View dividerTabsTop;

  @NonNull
  public final Guideline guidelineCardEnd;

  @NonNull
  public final Guideline guidelineCardStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineVert33perc;

  @NonNull
  public final Guideline guidelineVert66perc;

  @NonNull
  public final ImageView imagePlantLeft;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  /**
   * tabDevices, tabRoom and tabScene share the TabWithValueView type and are looked up separately
   * from tabsGroup; bind requires all four to be present.
   */
  @NonNull
  public final TabWithValueView tabDevices;

  @NonNull
  public final TabWithValueView tabRoom;

  @NonNull
  public final TabWithValueView tabScene;

  @NonNull
  public final TabWithValueGroup tabsGroup;

  @NonNull
  public final TextView textPlantName;

  @NonNull
  public final TextView textPlantShared;

  @NonNull
  public final TextView txtDemo;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself only stores the references.
   */
  private FragmentKswitchPlantBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierPlant, @NonNull ImageButton buttonChangePlant,
      @NonNull ImageButton buttonMenu, @NonNull CardView cardPlant,
      @NonNull View dividerTabsTop, @NonNull Guideline guidelineCardEnd,
      @NonNull Guideline guidelineCardStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineVert33perc,
      @NonNull Guideline guidelineVert66perc, @NonNull ImageView imagePlantLeft,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull TabWithValueView tabDevices, @NonNull TabWithValueView tabRoom,
      @NonNull TabWithValueView tabScene, @NonNull TabWithValueGroup tabsGroup,
      @NonNull TextView textPlantName, @NonNull TextView textPlantShared,
      @NonNull TextView txtDemo) {
    this.rootView = rootView;
    this.barrierPlant = barrierPlant;
    this.buttonChangePlant = buttonChangePlant;
    this.buttonMenu = buttonMenu;
    this.cardPlant = cardPlant;
    this.dividerTabsTop = dividerTabsTop;
    this.guidelineCardEnd = guidelineCardEnd;
    this.guidelineCardStart = guidelineCardStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineVert33perc = guidelineVert33perc;
    this.guidelineVert66perc = guidelineVert66perc;
    this.imagePlantLeft = imagePlantLeft;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.tabDevices = tabDevices;
    this.tabRoom = tabRoom;
    this.tabScene = tabScene;
    this.tabsGroup = tabsGroup;
    this.textPlantName = textPlantName;
    this.textPlantShared = textPlantShared;
    this.txtDemo = txtDemo;
  }

  /**
   * Returns the root given to bind, not a copy or a new lookup, so layout changes made through it
   * show on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from its XML layout_
   * attributes until some container adds it.
   */
  @NonNull
  public static FragmentKswitchPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: passing parent still lets the
    // inflater build the root's LayoutParams from the parent's type, while not attaching makes
    // inflate return the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_kswitch_plant, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the root is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchPlantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // The labeled block gives every failed lookup one exit while id still holds the id that
    // failed; for example, if button_menu is absent, the block is left with id equal to
    // R.id.button_menu and the barrier and change-plant button already found are discarded.
    missingId: {
      // id is set before each lookup rather than after, so that a break always reports the id of
      // the view just searched for.
      id = R.id.barrier_plant;
      Barrier barrierPlant = ViewBindings.findChildViewById(rootView, id);
      if (barrierPlant == null) {
        break missingId;
      }

      id = R.id.button_change_plant;
      ImageButton buttonChangePlant = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePlant == null) {
        break missingId;
      }

      id = R.id.button_menu;
      ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.card_plant;
      CardView cardPlant = ViewBindings.findChildViewById(rootView, id);
      if (cardPlant == null) {
        break missingId;
      }

      id = R.id.divider_tabs_top;
      View dividerTabsTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTabsTop == null) {
        break missingId;
      }

      id = R.id.guideline_card_end;
      Guideline guidelineCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardEnd == null) {
        break missingId;
      }

      id = R.id.guideline_card_start;
      Guideline guidelineCardStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCardStart == null) {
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

      id = R.id.guideline_vert_33perc;
      Guideline guidelineVert33perc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert33perc == null) {
        break missingId;
      }

      id = R.id.guideline_vert_66perc;
      Guideline guidelineVert66perc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert66perc == null) {
        break missingId;
      }

      id = R.id.image_plant_left;
      ImageView imagePlantLeft = ViewBindings.findChildViewById(rootView, id);
      if (imagePlantLeft == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.tab_devices;
      TabWithValueView tabDevices = ViewBindings.findChildViewById(rootView, id);
      if (tabDevices == null) {
        break missingId;
      }

      id = R.id.tab_room;
      TabWithValueView tabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabRoom == null) {
        break missingId;
      }

      id = R.id.tab_scene;
      TabWithValueView tabScene = ViewBindings.findChildViewById(rootView, id);
      if (tabScene == null) {
        break missingId;
      }

      id = R.id.tabs_group;
      TabWithValueGroup tabsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabsGroup == null) {
        break missingId;
      }

      id = R.id.text_plant_name;
      TextView textPlantName = ViewBindings.findChildViewById(rootView, id);
      if (textPlantName == null) {
        break missingId;
      }

      id = R.id.text_plant_shared;
      TextView textPlantShared = ViewBindings.findChildViewById(rootView, id);
      if (textPlantShared == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root is cast only here, so
      // a root that is not a FrameLayout fails with ClassCastException rather than with the
      // missing-view error.
      return new FragmentKswitchPlantBinding((FrameLayout) rootView, barrierPlant,
          buttonChangePlant, buttonMenu, cardPlant, dividerTabsTop, guidelineCardEnd,
          guidelineCardStart, guidelineEnd, guidelineStart, guidelineVert33perc,
          guidelineVert66perc, imagePlantLeft, myToolbar, redLine, tabDevices, tabRoom, tabScene,
          tabsGroup, textPlantName, textPlantShared, txtDemo);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException; callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
