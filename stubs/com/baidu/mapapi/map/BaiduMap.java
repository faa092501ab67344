// Stand-in for the Baidu map SDK's BaiduMap (no renderer): keeps the map status, the overlays and the
// listeners; MapView hands its touches to the touch listener, and a tap to the click listener as the point
// under it (the map's target at the centre, 256 << zoom pixels around the globe).
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<MarkerOptions> mOverlays = new ArrayList<>();
    private LatLng mTarget;
    private float mZoom = 12f;
    private OnMapClickListener mClickListener;
    OnMapTouchListener touchListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
    }

    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
    }

    public void clear() {
        mOverlays.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    void tap(float dx, float dy) {
        double degrees = 360 / (256 * Math.pow(2, mZoom));
        LatLng centre = mTarget == null ? new LatLng(0, 0) : mTarget;
        if (mClickListener != null) mClickListener.onMapClick(new LatLng(centre.latitude - dy * degrees, centre.longitude + dx * degrees));
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }
}
