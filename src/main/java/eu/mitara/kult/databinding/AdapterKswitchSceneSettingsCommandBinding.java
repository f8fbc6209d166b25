/*
 * Binds a row layout whose root is a CardView to typed references for its options button, delay
 * Group, centre guideline, four label and value texts and hub-name text. A caller either inflates
 * the layout through inflate, which always finishes in bind, or passes an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order. It then either builds the
 * binding with every reference present or throws, naming the first id it could not find. All
 * references are final and set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class AdapterKswitchSceneSettingsCommandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final Group groupDelay;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView textActionLabel;

  @NonNull
  public final TextView textActionValue;

  @NonNull
  public final TextView textDelayLabel;

  @NonNull
  public final TextView textDelayValue;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup, so
   * getRoot() and totalLayout return the same CardView.
   */
  @NonNull
  public final CardView totalLayout;

  @NonNull
  public final TextView txtHubName;

  private AdapterKswitchSceneSettingsCommandBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnOptions, @NonNull Group groupDelay,
      @NonNull Guideline guidelineCenter, @NonNull TextView textActionLabel,
      @NonNull TextView textActionValue, @NonNull TextView textDelayLabel,
      @NonNull TextView textDelayValue, @NonNull CardView totalLayout,
      @NonNull TextView txtHubName) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.groupDelay = groupDelay;
    this.guidelineCenter = guidelineCenter;
    this.textActionLabel = textActionLabel;
    this.textActionValue = textActionValue;
    this.textDelayLabel = textDelayLabel;
    this.textDelayValue = textDelayValue;
    this.totalLayout = totalLayout;
    this.txtHubName = txtHubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKswitchSceneSettingsCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKswitchSceneSettingsCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and the
    // attaching is done by hand below. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_kswitch_scene_settings_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKswitchSceneSettingsCommandBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The order of these checks decides which id is reported: if both text_delay_label and
    // txt_hub_name were absent, the message would name text_delay_label only.
    missingId: {
      id = R.id.btn_options;
      ImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.group_delay;
      Group groupDelay = ViewBindings.findChildViewById(rootView, id);
      if (groupDelay == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.text_action_label;
      TextView textActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textActionLabel == null) {
        break missingId;
      }

      id = R.id.text_action_value;
      TextView textActionValue = ViewBindings.findChildViewById(rootView, id);
      if (textActionValue == null) {
        break missingId;
      }

      id = R.id.text_delay_label;
      TextView textDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDelayLabel == null) {
        break missingId;
      }

      id = R.id.text_delay_value;
      TextView textDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (textDelayValue == null) {
        break missingId;
      }

      // The root itself serves as totalLayout. A root that is not a CardView makes this cast throw
      // ClassCastException before the hub-name check runs.
      CardView totalLayout = (CardView) rootView;

      id = R.id.txt_hub_name;
      TextView txtHubName = ViewBindings.findChildViewById(rootView, id);
      if (txtHubName == null) {
        break missingId;
      }

      return new AdapterKswitchSceneSettingsCommandBinding((CardView) rootView, btnOptions,
          groupDelay, guidelineCenter, textActionLabel, textActionValue, textDelayLabel,
          textDelayValue, totalLayout, txtHubName);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
