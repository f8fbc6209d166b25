/*
 * Exposes the eight views of the fragment_addtherm_pg0 layout as fields of one object under a
 * LinearLayout root. These are two buttons, an EditText, two RadioButtons, a Spinner, a
 * LinearLayout and a RelativeLayout. inflate builds the view tree and passes it to bind, which
 * looks up every ID in a fixed order and builds the instance only if all eight are found. The
 * binding holds references only: it sets no listeners, text or adapters, so all behaviour comes
 * from the code that uses these fields.
 */
package eu.mitara.kult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.mitara.kult.R;

public final class FragmentAddthermPg0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnMap;

  @NonNull
  public final EditText etxPlantName;

  @NonNull
  public final LinearLayout lilCreate;

  @NonNull
  public final RadioButton rbtCreate;

  @NonNull
  public final RadioButton rbtLinkExisting;

  @NonNull
  public final RelativeLayout relExisting;

  @NonNull
  public final Spinner spiPlants;

  /**
   * The parameters come in the same alphabetical ID order that bind uses for its lookups, and each
   * has already been checked non-null.
   */
  private FragmentAddthermPg0Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnMap, @NonNull EditText etxPlantName, @NonNull LinearLayout lilCreate,
      @NonNull RadioButton rbtCreate, @NonNull RadioButton rbtLinkExisting,
      @NonNull RelativeLayout relExisting, @NonNull Spinner spiPlants) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnMap = btnMap;
    this.etxPlantName = etxPlantName;
    this.lilCreate = lilCreate;
    this.rbtCreate = rbtCreate;
    this.rbtLinkExisting = rbtLinkExisting;
    this.relExisting = relExisting;
    this.spiPlants = spiPlants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddthermPg0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the fragment's root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddthermPg0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens through
    // addView, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_addtherm_pg0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddthermPg0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eight lookups, the first absent ID ends the search. For example, a layout lacking only
    // rbt_link_existing fails after five successful lookups, with id at R.id.rbt_link_existing,
    // and rel_existing and spi_plants are never searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_map;
      Button btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.etx_plant_name;
      EditText etxPlantName = ViewBindings.findChildViewById(rootView, id);
      if (etxPlantName == null) {
        break missingId;
      }

      id = R.id.lil_create;
      LinearLayout lilCreate = ViewBindings.findChildViewById(rootView, id);
      if (lilCreate == null) {
        break missingId;
      }

      id = R.id.rbt_create;
      RadioButton rbtCreate = ViewBindings.findChildViewById(rootView, id);
      if (rbtCreate == null) {
        break missingId;
      }

      id = R.id.rbt_link_existing;
      RadioButton rbtLinkExisting = ViewBindings.findChildViewById(rootView, id);
      if (rbtLinkExisting == null) {
        break missingId;
      }

      id = R.id.rel_existing;
      RelativeLayout relExisting = ViewBindings.findChildViewById(rootView, id);
      if (relExisting == null) {
        break missingId;
      }

      id = R.id.spi_plants;
      Spinner spiPlants = ViewBindings.findChildViewById(rootView, id);
      if (spiPlants == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new FragmentAddthermPg0Binding((LinearLayout) rootView, btnConfirm, btnMap,
          etxPlantName, lilCreate, rbtCreate, rbtLinkExisting, relExisting, spiPlants);
    }
    // The thrown message names the missing view by its resource name, so a mismatch between layout
    // and binding points to one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
