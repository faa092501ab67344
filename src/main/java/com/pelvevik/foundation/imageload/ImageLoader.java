/*
 * Contract for loading pictures into ImageViews (cached or not, as GIFs or from resources) and for
 * clearing, trimming and measuring the image caches; GlideImageLoader implements it.
 */
package com.pelvevik.foundation.imageload;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载的实现接口
 */
public interface ImageLoader {
    void displayImageWithAppCxt(String url, ImageView view);

    void displayImage(String url, int placeholderId, ImageView view);

    void displayImageNoCache(String url, int placeholderId, ImageView view);

    /**
     * Takes the request's context explicitly and puts the placeholder last.
     */
    void displayImage(Context activity, String url, ImageView view, int placeholderId);

    void displayGifImage(String url, int placeholderId, ImageView imageView);

    void displayGifImage(int res, int placeholderId, ImageView imageView);

    void clearImageDiskCache(Context context);

    void clearImageMemoryCache(Context context);

    void trimMemory(Context context, int level);

    String getCacheSize(Context context);

    long getFolderSize(Context context);
}
