/*
 * Interface for image loaders: puts the image at url into an ImageView, given a placeholder
 * resource.
 */
package com.pelvevik.modulebase.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载的实现接口
 */
public interface ImageLoader {

    void displayImage(String url, int placeholderId, ImageView view);

    /**
     * Also takes a Context, and the placeholder id comes last here.
     */
    void displayImage(Context context, String url, ImageView view, int placeholderId);
}
