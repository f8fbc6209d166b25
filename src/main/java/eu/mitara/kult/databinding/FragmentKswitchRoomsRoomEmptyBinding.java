/*
 * Holds typed references to the views of the fragment_kswitch_rooms_room_empty layout. It uses the
 * same ids, view types and lookup order as FragmentKswitchRoomsRoomDevicesEditEmptyBinding, but
 * against a different layout resource. inflate builds the tree and hands its root to bind, and
 * bind can also wrap an existing tree. bind fails with a NullPointerException naming the first
 * required id it cannot find.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchRoomsRoomEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEmptyEnd;

  @NonNull
  public final Guideline guidelineEmptyStart;

  @NonNull
  public final ImageView imageDevicesEmpty;

  /**
   * The root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentKswitchRoomsRoomEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEmptyEnd, @NonNull Guideline guidelineEmptyStart,
      @NonNull ImageView imageDevicesEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.guidelineEmptyEnd = guidelineEmptyEnd;
    this.guidelineEmptyStart = guidelineEmptyStart;
    this.imageDevicesEmpty = imageDevicesEmpty;
    this.layoutEmpty = layoutEmpty;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchRoomsRoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_room_empty, parent, false);
    // Attaching is done here rather than by the inflater so the method still returns the layout
    // root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsRoomEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.guideline_empty_end;
      Guideline guidelineEmptyEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEmptyEnd == null) {
        break missingId;
      }

      id = R.id.guideline_empty_start;
      Guideline guidelineEmptyStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEmptyStart == null) {
        break missingId;
      }

      id = R.id.image_devices_empty;
      ImageView imageDevicesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageDevicesEmpty == null) {
        break missingId;
      }

      // No id lookup happens here: the root is taken as layout_empty, and a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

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

      return new FragmentKswitchRoomsRoomEmptyBinding((ConstraintLayout) rootView,
          guidelineEmptyEnd, guidelineEmptyStart, imageDevicesEmpty, layoutEmpty, textSubtitle,
          textTitle);
    }
    // Reached only by a break. For example, if both guidelines and the image are found but
    // text_subtitle is not, the message names text_subtitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
