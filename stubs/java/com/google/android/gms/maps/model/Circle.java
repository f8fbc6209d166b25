// Stand-in for Google Maps' Circle (com.google.android.gms:play-services-maps), which is not served
// here. A circle on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class Circle {

    private final LatLng center;
    private final double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private final Runnable onRemove;

    /** Made by GoogleMap.addCircle; onRemove takes it off the map. */
    public Circle(@NonNull CircleOptions options, @NonNull Runnable onRemove) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }

    @NonNull
    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
