// Stand-in for the Baidu map SDK's CoordType: the coordinate system of coordinates passed in and out.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
