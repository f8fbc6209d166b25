// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), which is not served
// here. A marker on a GoogleMap stand-in; changes redraw the map.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Marker {

    private final Runnable onChange;
    private LatLng position;
    private final String title;
    private final boolean draggable;
    private Object tag;

    /** Made by GoogleMap.addMarker; onChange redraws the map. */
    public Marker(@NonNull MarkerOptions options, @NonNull Runnable onChange) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.draggable = options.isDraggable();
        this.onChange = onChange;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(@NonNull LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        onChange.run();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }
}
