/*
 * Binds the layout fragment_kswitch_ble_reg_network_ssid_list_empty, whose root is a
 * LinearLayoutCompat, to one image and two text fields. Both inflate overloads end in bind, which
 * resolves every child by id before any instance exists, so a constructed binding never holds a
 * missing view.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchBleRegNetworkSsidListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final TextView textEmptySubtitle;

  @NonNull
  public final TextView textEmptyTitle;

  /**
   * Private, so instances come only from bind after all three lookups succeeded; each field is
   * assigned once and refers to a view inside the inflated tree.
   */
  private FragmentKswitchBleRegNetworkSsidListEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageEmpty, @NonNull TextView textEmptySubtitle,
      @NonNull TextView textEmptyTitle) {
    this.rootView = rootView;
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
  public static FragmentKswitchBleRegNetworkSsidListEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkSsidListEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout parameters for root, and
    // attaching is left to addView below. With attachToParent true, parent must not be null, as
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_kswitch_ble_reg_network_ssid_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchBleRegNetworkSsidListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentKswitchBleRegNetworkSsidListEmptyBinding((LinearLayoutCompat) rootView,
          imageEmpty, textEmptySubtitle, textEmptyTitle);
    }
    // Reached only through a break, so id holds the first id in lookup order whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
