/* Stand-in for Yandex MapKit (map renderer, not served by the registry): the map view. */
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;

/** A plain map: a solid ground with one dot per placemark; drag pans, a tap reaches the placemarks. */
public class MapView extends FrameLayout {
    private final MapWindow window = new MapWindow(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private long downTime;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public MapWindow getMapWindow() {
        return window;
    }

    public Map getMap() {
        return window.getMap();
    }

    /**
     * Empty in this stub, unlike MapKit, where the view's onStart starts its rendering and is
     * paired with onStop.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        window.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        for (PlacemarkMapObject placemark : window.shownPlacemarks()) {
            double[] p = window.toScreen(placemark.getGeometry());
            canvas.drawCircle((float) p[0], (float) p[1], 12f, paint);
        }
    }

    /**
     * Only one-finger drags and taps are read here, unlike MapKit, whose map view also handles
     * pinch zoom, rotate and tilt gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                downTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                window.pan(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < 20) {
                    window.tap(event.getX(), event.getY(), event.getEventTime() - downTime > 500);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
