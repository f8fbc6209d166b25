/*
 * Binds the views of the rooms-group edit layout to final fields: a search field in a card, a room
 * list, a group name with an edit button, and a save button. Both inflate methods inflate the
 * layout detached and end in bind. bind looks up eleven views under the root in alphabetical order
 * of field name and builds the binding only if all of them are present. This layout has no
 * included section, so every field is a plain view.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentKswitchRoomsGroupEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonEditGroupName;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView listRooms;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout redLine;

  @NonNull
  public final TextView textGroupName;

  /**
   * An android.widget.SearchView from the framework, not the appcompat one, so code using this
   * field works with the framework SearchView API.
   */
  @NonNull
  public final SearchView textSearch;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which passes the eleven checked views plus the root
   * in the same order as the fields; adding a view means changing fields, parameters and bind
   * together.
   */
  private FragmentKswitchRoomsGroupEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonEditGroupName, @NonNull Button buttonSave,
      @NonNull CardView cardSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView listRooms,
      @NonNull Toolbar myToolbar, @NonNull RelativeLayout redLine, @NonNull TextView textGroupName,
      @NonNull SearchView textSearch, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonEditGroupName = buttonEditGroupName;
    this.buttonSave = buttonSave;
    this.cardSearch = cardSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listRooms = listRooms;
    this.myToolbar = myToolbar;
    this.redLine = redLine;
    this.textGroupName = textGroupName;
    this.textSearch = textSearch;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKswitchRoomsGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; attaching happens by hand
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kswitch_rooms_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKswitchRoomsGroupEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Because id is set before each search, a break leaves it naming the missing view. Example:
    // the first eight views are found but text_group_name is not, so id is R.id.text_group_name
    // and later views such as text_search are never checked, even if they are missing too.
    missingId: {
      id = R.id.button_edit_group_name;
      ImageButton buttonEditGroupName = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditGroupName == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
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

      id = R.id.list_rooms;
      RecyclerView listRooms = ViewBindings.findChildViewById(rootView, id);
      if (listRooms == null) {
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

      id = R.id.text_group_name;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.text_search;
      SearchView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned a view, so no argument is null.
      return new FragmentKswitchRoomsGroupEditBinding((FrameLayout) rootView, buttonEditGroupName,
          buttonSave, cardSearch, guidelineEnd, guidelineStart, listRooms, myToolbar, redLine,
          textGroupName, textSearch, textTitle);
    }
    // The resource name rather than the raw number goes into the message, which makes the missing
    // view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
