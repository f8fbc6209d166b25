/*
 * Binds the plant management screen layout to typed fields: a FrameLayout root holding an
 * ImageButton, a LinearLayout, a Toolbar, a RelativeLayout, a RecyclerView and a TextView. inflate
 * builds the tree from activity_plants_man and passes it to bind. bind looks up all six children
 * in order and only then constructs the binding. The first missing one ends bind with a
 * NullPointerException naming its id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityPlantsManBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtCreatePlant;

  @NonNull
  public final LinearLayout lilCreatePlant;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  /**
   * Bound exactly as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView revPlants;

  @NonNull
  public final TextView txtTitle;

  private ActivityPlantsManBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibtCreatePlant, @NonNull LinearLayout lilCreatePlant,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull RecyclerView revPlants,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ibtCreatePlant = ibtCreatePlant;
    this.lilCreatePlant = lilCreatePlant;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.revPlants = revPlants;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantsManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantsManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout root rather than the parent. Attaching
    // happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plants_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ibt_create_plant, lil_create_plant, my_toolbar, red_line, rev_plants,
   * txt_title. If several are missing, the earliest in this order is the one reported.
   */
  @NonNull
  public static ActivityPlantsManBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ibt_create_plant;
      ImageButton ibtCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (ibtCreatePlant == null) {
        break missingId;
      }

      id = R.id.lil_create_plant;
      LinearLayout lilCreatePlant = ViewBindings.findChildViewById(rootView, id);
      if (lilCreatePlant == null) {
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

      id = R.id.rev_plants;
      RecyclerView revPlants = ViewBindings.findChildViewById(rootView, id);
      if (revPlants == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All six lookups succeeded, so no field is null. A root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new ActivityPlantsManBinding((FrameLayout) rootView, ibtCreatePlant, lilCreatePlant,
          myToolbar, redLine, revPlants, txtTitle);
    }
    // For example, if only txt_title is absent, all five earlier lookups pass, id is
    // R.id.txt_title at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
