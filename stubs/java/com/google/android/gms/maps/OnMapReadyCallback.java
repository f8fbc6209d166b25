// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps), which
// is not served here.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
