package com.caltalin.component.pic;

import android.widget.ImageView;

/**
 * Shows an image from a url or other source, bound to the lifecycle of object.
 */
public interface IPicDisplay {

    void displayImage(Object object, String url, ImageView imageView);

    void displayImage(Object object, String url, ImageView imageView, int loadingImage, int errorImage);

    void displayImage(Object object, Object source, IPicDisplayOption option);
}
