// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms:play-services-maps), which
// is not served and whose tiles come from Google's servers. Its view is a plain MapView; its
// GoogleMap lives as long as the fragment, so camera, markers and circles outlive the view, and the
// camera is kept in the saved state.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private static final String STATE_TARGET = "com.google.android.gms.maps.camera_target";
    private static final String STATE_ZOOM = "com.google.android.gms.maps.camera_zoom";

    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;
    private MapView mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(inflater.getContext());
            if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TARGET)) {
                LatLng target = savedInstanceState.getParcelable(STATE_TARGET);
                map.restoreCamera(new CameraPosition(target, savedInstanceState.getFloat(STATE_ZOOM), 0f, 0f));
            }
        }
        mapView = new MapView(inflater.getContext(), map);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mapView.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.release();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putParcelable(STATE_TARGET, camera.target);
            outState.putFloat(STATE_ZOOM, camera.zoom);
        }
    }

    /** The callback gets the map on the main thread once the fragment's view exists. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }
}
