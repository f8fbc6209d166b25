/*
 * Gives typed access to the four required child views of the activity_domotics layout, whose root
 * is a FrameLayout. inflate builds the tree without attaching it during inflation and then calls
 * bind. bind checks each ID in turn and throws, naming the first one not found, so a returned
 * binding always has every field set.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityDomoticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lilDomotics;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final RecyclerView rvDomotics;

  private ActivityDomoticsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lilDomotics,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine,
      @NonNull RecyclerView rvDomotics) {
    this.rootView = rootView;
    this.lilDomotics = lilDomotics;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.rvDomotics = rvDomotics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomoticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomoticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_domotics, parent, false);
    // Requires a non-null parent when true. The addView is done here rather than by the inflater,
    // so that bind receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomoticsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID whose lookup returned null, which the error path below
    // turns into a resource name.
    missingId: {
      id = R.id.lil_domotics;
      LinearLayout lilDomotics = ViewBindings.findChildViewById(rootView, id);
      if (lilDomotics == null) {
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

      id = R.id.rv_domotics;
      RecyclerView rvDomotics = ViewBindings.findChildViewById(rootView, id);
      if (rvDomotics == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a FrameLayout.
      return new ActivityDomoticsBinding((FrameLayout) rootView, lilDomotics, myToolbar, redLine,
          rvDomotics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
