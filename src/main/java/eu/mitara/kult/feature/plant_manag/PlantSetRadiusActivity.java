/*
 * Lets the user choose a radius from the fixed steps in Constants.AREA_AWAY with a seek bar, draws
 * it as a circle on a map around a plant's position or a passed-in position, and returns the
 * chosen step as the activity result. onCreate reads the extras, places the seek bar on the stored
 * or default radius, and asks for the map only after the first layout pass. onMapReady places a
 * marker and the first circle, and each later seek bar change stores the new radius and redraws
 * the circle, animating the camera to fit it. The radius field, the plant, the fallback position
 * and the map reference are the state these callbacks share.
 */
package eu.mitara.kult.feature.plant_manag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.mitara.kult.R;
import eu.mitara.kult.database.entities.PlantEntity;
import eu.mitara.kult.database.entities.UserPropertiesEntity;
import eu.mitara.kult.feature.BaseActivity;
import eu.mitara.kult.utility.Constants;
import eu.mitara.kult.utility.Utility;

import java.util.Arrays;

public class PlantSetRadiusActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, OnMapReadyCallback, View.OnClickListener {

    @BindView(R.id.parent_layout)
    View parentLayout;
    @BindView(R.id.skb_radius)
    SeekBar seekBarRadius;
    @BindView(R.id.txt_radius_min)
    TextView textViewRadiusMin;
    @BindView(R.id.txt_radius_max)
    TextView textViewRadiusMax;
    @BindView(R.id.txt_radius)
    TextView textViewRadius;
    @BindView(R.id.btn_confirm)
    Button buttonConfirm;

    /**
     * Set only when both latitude and longitude extras are present; it is the fallback centre when
     * the plant has no coordinates.
     */
    private LatLng position;

    private PlantEntity plantEntity;
    private UserPropertiesEntity userPropertiesEntity;

    /**
     * Circle radius in meters, the unit CircleOptions.radius uses; it is stored even before the
     * map exists so the first draw in onMapReady can use it.
     */
    private double radius;
    /**
     * The only circle on the map; each redraw removes it before adding a new one.
     */
    private Circle mapCircle;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_plant_set_radius);

        // The intent must carry extras, since they are read below without a null check.
        Bundle extras = getIntent().getExtras();

        this.userPropertiesEntity = extras.getParcelable("BUNDLE_USER_PROPERTIES_ENTITIES_KEY");
        this.plantEntity = extras.getParcelable("BUNDLE_PLANTS_KEY");

        if (extras.containsKey("BUNDLE_LATITUDE_KEY") && extras.containsKey("BUNDLE_LONGITUDE_KEY")) {

            double latitude = extras.getDouble("BUNDLE_LATITUDE_KEY");

            double longitude = extras.getDouble("BUNDLE_LONGITUDE_KEY");

            position = new LatLng(latitude, longitude);
        }

        textViewRadiusMin.setText(Utility.formatRadius(Constants.AREA_AWAY[0]));

        textViewRadiusMax.setText(Utility.formatRadius(Constants.AREA_AWAY[Constants.AREA_AWAY.length - 1]));

        // Progress is an index into AREA_AWAY, so with five steps it runs from 0 to 4.
        seekBarRadius.setMax(Constants.AREA_AWAY.length - 1);

        if (userPropertiesEntity != null) {

            // The thumb lands on the stored large radius only if that value is one of the
            // AREA_AWAY steps.
            seekBarRadius.setProgress(Arrays.asList(Constants.AREA_AWAY).indexOf(userPropertiesEntity.radiusLarge));

            textViewRadius.setText(Utility.formatRadius(userPropertiesEntity.radiusLarge));

            radius = userPropertiesEntity.radiusLarge;
        } else {

            // Without user properties the default is 10 * 1000 = 10000.
            seekBarRadius.setProgress(Arrays.asList(Constants.AREA_AWAY).indexOf(10 * 1000));

            textViewRadius.setText(Utility.formatRadius(10 * 1000));

            radius = 10 * 1000;
        }

        // Registered after setProgress, so the initial progress does not call updateRadius before
        // the map exists.
        seekBarRadius.setOnSeekBarChangeListener(this);

        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_localize);

        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                // Removed at once so that getMapAsync is requested only once, although global
                // layout fires repeatedly.
                PlantSetRadiusActivity.this.parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Waiting for layout gives the map a size before onMapReady fits the camera with
                // newLatLngBounds.
                mapFragment.getMapAsync(PlantSetRadiusActivity.this);
            }

        });

        buttonConfirm.setOnClickListener(this);
    }

    //region View.OnClickListener

    @Override
    public void onClick(View v) {

        // The result comes from the seek bar position, not the radius field, and the local
        // variable shadows that field.
        int progress = seekBarRadius.getProgress();
        int radius = Constants.AREA_AWAY[progress];
        Intent data = new Intent();
        // The step value in meters goes back to the caller under this key with RESULT_OK.
        data.putExtra("RESULT_RADIUS_LARGE_KEY", radius);
        setResult(RESULT_OK, data);
        finish();
    }

    //endregion

    //region OnSeekBarChangeListener

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Runs for every progress change, whether or not it comes from the user; progress 2
        // selects AREA_AWAY[2].
        updateRadius(Constants.AREA_AWAY[progress]);

        textViewRadius.setText(Utility.formatRadius(Constants.AREA_AWAY[progress]));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    //endregion

    //region OnMapReadyCallback

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stored first so that later seek bar changes can redraw through updateCircleInMap.
        mMap = googleMap;

        LatLng markerPosition;

        // Plant coordinates win over the position extras when the plant has both. They are
        // strings, so non-numeric values throw NumberFormatException. The same choice is repeated
        // in updateCircleInMap.
        if (plantEntity != null && plantEntity.lat != null && plantEntity.lng != null) {

            double lat = Double.parseDouble(plantEntity.lat);
            double lng = Double.parseDouble(plantEntity.lng);
            markerPosition = new LatLng(lat, lng);
        } else if (position != null) {

            markerPosition = position;
        } else {

            // With no coordinates at all, no marker or circle is drawn and the camera stays where
            // it is.
            return;
        }

        mMap.addMarker(new MarkerOptions().position(markerPosition).title("Actual Marker").draggable(true));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 8f));

        // false means the first fit jumps instead of animating, replacing the zoom set just above.
        updateCircleInMap(false);
    }

    //endregion

    private void updateRadius(double radius) {

        this.radius = radius;

        updateCircleInMap(true);
    }

    @SuppressWarnings("ConstantConditions")
    private void updateCircleInMap(Boolean animate) {

        // The radius is already stored, so onMapReady draws it once the map is ready.
        if (mMap == null) {

            return;
        }

        LatLng markerPosition;

        if (plantEntity != null && plantEntity.lat != null && plantEntity.lng != null) {

            double lat = Double.parseDouble(plantEntity.lat);
            double lng = Double.parseDouble(plantEntity.lng);
            markerPosition = new LatLng(lat, lng);
        } else if (position != null) {

            markerPosition = position;
        } else {

            return;
        }

        // Without this removal, each seek bar step would leave another circle on the map.
        if (mapCircle != null) {

            mapCircle.remove();
        }

        // 40 % opacity: 255 * 0.4 = 102 as the alpha value.
        int fillColor = Color.argb((int) (255 * 0.4f), 0, 134, 179);

        mapCircle = mMap.addCircle(
                new CircleOptions()
                        .center(markerPosition)
                        .radius(radius)
                        .strokeWidth(Utility.dpToPx(1))
                        .strokeColor(getResources().getColor(R.color.colorPrimary))
                        .fillColor(fillColor));

        if (animate) {

            // Fits the square around the circle with 16 dp padding on each side.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(toBounds(markerPosition, radius), Utility.dpToPx(16)));
        } else {

            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(toBounds(markerPosition, radius), Utility.dpToPx(16)));
        }
    }

    /**
     * Builds a square that just holds the circle: the corners lie r·√2 from the centre, to the
     * south-west (225°) and the north-east (45°). For r = 10000 that is about 14142 m, so each
     * edge is about 10 km from the centre.
     */
    private LatLngBounds toBounds(LatLng center, double radius) {

        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        LatLng southwestCorner = computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner = computeOffset(center, distanceFromCenterToCorner, 45.0);

        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    // Destination point on a sphere given a start point, a distance in meters and a heading in degrees
    private LatLng computeOffset(LatLng from, double distance, double head) {

        // Mean Earth radius in meters.
        double EARTH_RADIUS = 6371009;

        head = Math.toRadians(head);

        // Turns meters into an angular distance in radians, so 14142 m gives about 0.00222.
        distance /= EARTH_RADIUS;

        double fromLatRadians = Math.toRadians(from.latitude);
        double fromLngRadians = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFromLat = Math.sin(fromLatRadians);
        double cosFromLat = Math.cos(fromLatRadians);
        // Sine of the destination latitude, from the spherical law of cosines.
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(head);
        // Change in longitude, using atan2 so that the quadrant follows the heading.
        double dLng = Math.atan2(
                sinDistance * cosFromLat * Math.sin(head),
                cosDistance - sinFromLat * sinLat);

        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLngRadians + dLng));
    }

}
