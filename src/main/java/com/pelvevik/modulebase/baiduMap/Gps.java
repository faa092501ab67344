/*
 * Holds a latitude and longitude in degrees, set once in the constructor and returned by
 * PositionUtil.
 */
package com.pelvevik.modulebase.baiduMap;

/**
 * A WGS-84 coordinate.
 */
public class Gps {

    private double wgLat;
    private double wgLon;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
