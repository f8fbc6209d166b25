// Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps), which is not
// served here.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only position, title and draggable; the library's class also has snippet, icon and anchor.
 */
public final class MarkerOptions {

    private LatLng position;
    private String title;
    private boolean draggable;

    @NonNull
    public MarkerOptions position(@NonNull LatLng position) {
        this.position = position;
        return this;
    }

    @NonNull
    public MarkerOptions title(@Nullable String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
