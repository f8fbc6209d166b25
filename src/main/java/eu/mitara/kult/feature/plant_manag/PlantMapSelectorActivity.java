package eu.mitara.kult.feature.plant_manag;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.MyLocationManager;

import timber.log.Timber;

/**
 * Dummy Activity to select a position on a map, used when trying to create or edit a plant position in the map.
 * It stores the new or edited position in an Intent extra
 */
public class PlantMapSelectorActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    @BindView(R.id.dummy_button)
    Button buttonConfirm;

    @BindView(R.id.btn_close)
    Button buttonClose;

    private GoogleMap mMap;
    /**
     * Set only when a plant is passed in; its absence puts the screen in create mode.
     */
    PlantEntity plantEntity;
    /**
     * Position passed back in by the caller under the same key this screen returns, so the map
     * reopens where it was left.
     */
    LatLng mPosition;

    //Map manager
    private MyLocationManager locationManager;

    private boolean create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_plant_map_selector);

        this.initView();

        if (getIntent().getExtras() != null) {
            plantEntity = getIntent().getExtras().getParcelable("BUNDLE_PLANT_ID_KEY");
            mPosition = getIntent().getExtras().getParcelable("RESULT_MAP_POS");
        }
        // Create mode follows from the absence of a plant alone, even when a position is passed.
        create = plantEntity == null;

        locationManager = MyLocationManager.getInstance();

        buttonConfirm.setOnClickListener(this);
        buttonClose.setOnClickListener(this);

        //Create the map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_localize);

        mapFragment.getMapAsync(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == buttonClose.getId()) {
            finish();
        } else if (v.getId() == buttonConfirm.getId() && mMap != null) {
            //...and return the result
            Intent intent = new Intent();
            // The chosen point is the camera centre, not a marker, so whatever sits in the middle
            // of the map is returned.
            intent.putExtra("RESULT_MAP_POS", mMap.getCameraPosition().target);
            setResult(RESULT_OK, intent);
            finish();
        }

        if (mMap != null) {
            Timber.d("onClick - mMarker.getPosition(): %s", mMap.getCameraPosition().target);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // setMyLocationEnabled throws a SecurityException without location permission, so the map
        // is left unconfigured instead.
        mMap = googleMap;
        if (!locationManager.checkPermission(this)) {
            return;
        }

        mMap.setMyLocationEnabled(true);

        // Camera order: a passed position wins, then the last known location in create mode, then
        // the plant's stored coordinates.
        if (this.mPosition != null) {
            // A position was already passed in
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPosition, Constants.MAP_ZOOM_DEFAULT));
        } else if (create){
            //The Position is empty, use last known location
            Location myLastLocation = locationManager.getLastKnownLocation(this);

            if (myLastLocation != null) {
                double myLastLocationLat = myLastLocation.getLatitude();
                double myLastLocationLon = myLastLocation.getLongitude();

                LatLng myLocationLatLon = new LatLng(myLastLocationLat, myLastLocationLon);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocationLatLon, Constants.MAP_ZOOM_DEFAULT));
            } else {
                showDefaultPositionInMap();
            }
        } else {
            //we've got a past position
            double lat, lng;
            try {
                // Plant coordinates are stored as strings; missing text or text that does not parse
                // falls back to the default view.
                lat = Double.parseDouble(plantEntity.lat);
                lng = Double.parseDouble(plantEntity.lng);
            } catch (NumberFormatException | NullPointerException e) {
                showDefaultPositionInMap();
                return;
            }

            //use this as center
            LatLng latLng = new LatLng(lat, lng);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_DEFAULT));
        }
    }

    /**
     * Shows a fixed default location in the map as a fallback
     */
    private void showDefaultPositionInMap() {
        LatLng defaultLatLng = new LatLng(45.547223, 11.546461);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, Constants.MAP_ZOOM_LARGE));
    }
}
