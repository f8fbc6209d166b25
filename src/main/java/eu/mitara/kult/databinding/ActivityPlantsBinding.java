/*
 * Binds the plants screen layout to typed fields: a FrameLayout root with a Toolbar, a content
 * FrameLayout, a RelativeLayout and one TextView. inflate builds the tree from activity_plants and
 * passes it to bind. bind looks up the four children in order and constructs the binding only when
 * all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityPlantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final FrameLayout plantsContentList;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView txtDemo;

  private ActivityPlantsBinding(@NonNull FrameLayout rootView, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout plantsContentList, @NonNull RelativeLayout redLine,
      @NonNull TextView txtDemo) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.plantsContentList = plantsContentList;
    this.redLine = redLine;
    this.txtDemo = txtDemo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, which it casts to FrameLayout. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the error
    // path, with id still set to the failing id.
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.plants_content_list;
      FrameLayout plantsContentList = ViewBindings.findChildViewById(rootView, id);
      if (plantsContentList == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      TextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      // All four views were found; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new ActivityPlantsBinding((FrameLayout) rootView, myToolbar, plantsContentList,
          redLine, txtDemo);
    }
    // For example, if my_toolbar and plants_content_list exist but red_line does not, id is
    // R.id.red_line here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
