// Stand-in for Matisse's CaptureStrategy: the FileProvider authority that shares a photo taken from
// the picker with the camera app. The photo goes to the app's own pictures folder, public or not.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.authority = authority;
    }
}
