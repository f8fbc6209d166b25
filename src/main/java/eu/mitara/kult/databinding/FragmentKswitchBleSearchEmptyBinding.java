/*
 * Wraps the fragment_kswitch_ble_search_empty layout and holds typed references to its footer
 * text, link button, image and two text views. A caller either inflates the layout through one of
 * the inflate overloads or passes an existing view to bind. Both paths end in bind, which resolves
 * every child view once and fails with a NullPointerException naming the first one it cannot find.
 * All references are final, so a binding reflects the view tree as it was when bind ran.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleSearchEmptyBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnBleFooter;

  @NonNull
  public final Button btnEmptyBleLink;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView textEmptySubtitle;

  @NonNull
  public final TextView textEmptyTitle;

  private FragmentKswitchBleSearchEmptyBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final TextView btnBleFooter, @NonNull final Button btnEmptyBleLink,
      @NonNull final ImageView imageEmpty, @NonNull final TextView textEmptySubtitle,
      @NonNull final TextView textEmptyTitle) {
    this.rootView = rootView;
    this.btnBleFooter = btnBleFooter;
    this.btnEmptyBleLink = btnEmptyBleLink;
    this.imageEmpty = imageEmpty;
    this.textEmptySubtitle = textEmptySubtitle;
    this.textEmptyTitle = textEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchBleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to apply and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the layout params while
    // attachment stays under attachToParent; when that flag is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleSearchEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_ble_footer;
      TextView btnBleFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnBleFooter == null) {
        break missingId;
      }

      id = R.id.btn_empty_ble_link;
      Button btnEmptyBleLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyBleLink == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty_subtitle;
      TextView textEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.text_empty_title;
      TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new FragmentKswitchBleSearchEmptyBinding((LinearLayoutCompat) rootView, btnBleFooter,
          btnEmptyBleLink, imageEmpty, textEmptySubtitle, textEmptyTitle);
    }
    // Reached only via break, so id still holds the lookup that failed; e.g. if image_empty is
    // absent, the message names that id and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
