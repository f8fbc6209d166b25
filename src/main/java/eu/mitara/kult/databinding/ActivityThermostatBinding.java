/*
 * Binds the views of the activity_thermostat layout: an icon, the toolbar, a text view, the
 * red_line container and a content frame. inflate builds the layout and passes its root to bind.
 * bind resolves the five children in field order and calls the private constructor only when all
 * are present. If one is missing, bind throws a NullPointerException naming that view's resource.
 * Fields are final and public, so callers read the views directly after one bind.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class ActivityThermostatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView geolocationAwayIcon;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView programNameTextview;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final FrameLayout thermostatContent;

  private ActivityThermostatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView geolocationAwayIcon, @NonNull Toolbar myToolbar,
      @NonNull TextView programNameTextview, @NonNull RelativeLayout redLine,
      @NonNull FrameLayout thermostatContent) {
    this.rootView = rootView;
    this.geolocationAwayIcon = geolocationAwayIcon;
    this.myToolbar = myToolbar;
    this.programNameTextview = programNameTextview;
    this.redLine = redLine;
    this.thermostatContent = thermostatContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: layout params from a container are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermostatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the lookups decides which missing view is reported. With geolocation_away_icon
    // and thermostat_content both absent, the error names geolocation_away_icon, because the block
    // is left before the later lookups run.
    missingId: {
      // findChildViewById searches beneath rootView, so each id must belong to a descendant of the
      // layout root.
      id = R.id.geolocation_away_icon;
      ImageView geolocationAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (geolocationAwayIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.program_name_textview;
      TextView programNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (programNameTextview == null) {
        break missingId;
      }

      id = R.id.red_line;
      RelativeLayout redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.thermostat_content;
      FrameLayout thermostatContent = ViewBindings.findChildViewById(rootView, id);
      if (thermostatContent == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast and for getRoot's declared type.
      return new ActivityThermostatBinding((FrameLayout) rootView, geolocationAwayIcon, myToolbar,
          programNameTextview, redLine, thermostatContent);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
