/*
 * Binds the popup_kswitch_main_menu layout: a LinearLayoutCompat root holding six LinearLayout
 * entries plus a FrameLayout badge and its count text. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the eight child IDs in a fixed order and stops at the
 * first absent one, reporting only that ID in a NullPointerException. When all are found, the
 * private constructor stores them in final fields, so each binding refers to one popup view tree.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class PopupKswitchMainMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind accepts only a root of that class; any other root fails
   * the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutConfigure;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPlants;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutUpdates;

  @NonNull
  public final FrameLayout layoutUpdatesBadge;

  @NonNull
  public final TextView textUpdatesBadgeCount;

  /**
   * Reached only from bind, after all eight lookups have succeeded, so no field is ever null.
   */
  private PopupKswitchMainMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout layoutConfigure,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutPlants,
      @NonNull LinearLayout layoutRegister, @NonNull LinearLayout layoutUpdates,
      @NonNull FrameLayout layoutUpdatesBadge, @NonNull TextView textUpdatesBadgeCount) {
    this.rootView = rootView;
    this.layoutAccount = layoutAccount;
    this.layoutConfigure = layoutConfigure;
    this.layoutLogout = layoutLogout;
    this.layoutPlants = layoutPlants;
    this.layoutRegister = layoutRegister;
    this.layoutUpdates = layoutUpdates;
    this.layoutUpdatesBadge = layoutUpdatesBadge;
    this.textUpdatesBadgeCount = textUpdatesBadgeCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKswitchMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKswitchMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated popup root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.popup_kswitch_main_menu, parent, false);
    if (attachToParent) {
      // The manual add needs a non-null parent; passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKswitchMainMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.layout_account;
      // The lookup runs over descendants of rootView only; a null result ends the block with id
      // still set to layout_account.
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_configure;
      LinearLayout layoutConfigure = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigure == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_plants;
      LinearLayout layoutPlants = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlants == null) {
        break missingId;
      }

      id = R.id.layout_register;
      LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layout_updates;
      LinearLayout layoutUpdates = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdates == null) {
        break missingId;
      }

      id = R.id.layout_updates_badge;
      FrameLayout layoutUpdatesBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatesBadge == null) {
        break missingId;
      }

      // The badge count text is a required view like the rest: if it is absent, binding fails even
      // though the badge frame was found.
      id = R.id.text_updates_badge_count;
      TextView textUpdatesBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (textUpdatesBadgeCount == null) {
        break missingId;
      }

      // Every required child was found; the cast then demands that the root be a
      // LinearLayoutCompat.
      return new PopupKswitchMainMenuBinding((LinearLayoutCompat) rootView, layoutAccount,
          layoutConfigure, layoutLogout, layoutPlants, layoutRegister, layoutUpdates,
          layoutUpdatesBadge, textUpdatesBadgeCount);
    }
    // id holds the first missing ID in lookup order; if layout_plants and layout_updates are both
    // absent, only layout_plants is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
