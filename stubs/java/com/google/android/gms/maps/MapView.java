// Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps), which is not
// served and whose tiles come from Google's servers. A plain view that draws its GoogleMap's
// circles and markers where the camera puts them, on a plain background.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends View {

    private static final int BACKGROUND = Color.rgb(0xE5, 0xE8, 0xDF);
    private static final int MARKER = Color.rgb(0xD3, 0x2F, 0x2F);
    private static final int MY_LOCATION = Color.rgb(0x1E, 0x88, 0xE5);

    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(@NonNull Context context) {
        this(context, new GoogleMap(context));
    }

    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        map.attach(this);
        setBackgroundColor(BACKGROUND);
    }

    /** The callback gets the map on the main thread, after this call returns. */
    public void getMapAsync(@NonNull final OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }

    void release() {
        map.detach(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        CameraPosition camera = map.getCameraPosition();

        for (Circle circle : map.circles()) {
            float[] center = toScreen(circle.getCenter(), camera, density);
            float radius = (float) (circle.getRadius()
                    / Mercator.metersPerPixel(circle.getCenter().latitude, camera.zoom, density));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center[0], center[1], radius, paint);
            if (circle.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(center[0], center[1], radius, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        for (Marker marker : map.markers()) {
            float[] point = toScreen(marker.getPosition(), camera, density);
            paint.setColor(MARKER);
            canvas.drawCircle(point[0], point[1] - 10 * density, 7 * density, paint);
            canvas.drawRect(point[0] - density, point[1] - 10 * density, point[0] + density, point[1], paint);
            // Titles are drawn beside each marker at all times, whereas the library shows a title
            // only in an info window after a tap.
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), point[0] + 9 * density, point[1] - 6 * density, paint);
            }
        }

        if (map.isMyLocationShown()) {
            paint.setColor(MY_LOCATION);
            // Drawn at a fixed spot near the top-right corner, not at the device's location as in
            // the library.
            canvas.drawCircle(getWidth() - 24 * density, 24 * density, 8 * density, paint);
        }
    }

    /**
     * Uses only the camera target and zoom; tilt and bearing are ignored, whereas the library's
     * map tilts and rotates with them.
     */
    private float[] toScreen(LatLng position, CameraPosition camera, float density) {
        double world = Mercator.worldSize(camera.zoom, density);
        double dx = Mercator.x(position.longitude) - Mercator.x(camera.target.longitude);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = Mercator.y(position.latitude) - Mercator.y(camera.target.latitude);
        return new float[] {
                (float) (getWidth() / 2.0 + dx * world),
                (float) (getHeight() / 2.0 + dy * world)
        };
    }
}
