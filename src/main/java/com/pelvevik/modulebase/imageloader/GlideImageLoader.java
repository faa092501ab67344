/*
 * Adapts the foundation library's loader to this module's ImageLoader interface, passing each call
 * straight through with its arguments in the same order and adding no logic of its own.
 */
package com.pelvevik.modulebase.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Glide 图片加载策略: the Glide loader of foundation.imageload, behind this module's interface.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Fetched from the foundation class's getInstance when each adapter is built, then reused by
     * both display methods.
     */
    private final com.pelvevik.foundation.imageload.GlideImageLoader glide =
            com.pelvevik.foundation.imageload.GlideImageLoader.getInstance();

    public GlideImageLoader() {
    }

    @Override
    public void displayImage(String url, int placeholderId, ImageView view) {
        glide.displayImage(url, placeholderId, view);
    }

    @Override
    public void displayImage(Context context, String url, ImageView view, int placeholderId) {
        glide.displayImage(context, url, view, placeholderId);
    }
}
