// Stand-in for Google Maps' CircleOptions (com.google.android.gms:play-services-maps), which is not
// served here. Defaults as in the library: 10 px black stroke, no fill.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import androidx.annotation.NonNull;

/**
 * Unlike the library's class, this one is not Parcelable, so options cannot be put in a Bundle.
 */
public final class CircleOptions {

    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;

    @NonNull
    public CircleOptions center(@NonNull LatLng center) {
        this.center = center;
        return this;
    }

    /** In meters. */
    @NonNull
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    /** In screen pixels. */
    @NonNull
    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    @NonNull
    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    @NonNull
    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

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
