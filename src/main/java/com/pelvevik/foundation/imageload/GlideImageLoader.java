/*
 * Loads images with Glide through one shared instance that is created on the first request. Each
 * display method builds RequestOptions (placeholder, disk cache strategy, animation) and starts a
 * Glide request into the given ImageView. The request is tied to the view's context, to a supplied
 * context or to the application context. The remaining methods clear, trim or measure Glide's
 * caches; on exceptions they print the trace or fall back to null or 0.
 */
package com.pelvevik.foundation.imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 图片加载策略
 */
public class GlideImageLoader implements ImageLoader{
    /**
     * Created lazily by getInstance; the private constructor leaves that as the only way to obtain
     * an instance.
     */
    static GlideImageLoader imageLoader;
    private GlideImageLoader(){
    }

    public static GlideImageLoader getInstance(){
        if(imageLoader == null){
            imageLoader = new GlideImageLoader();
        }
        return imageLoader;
    }

    @Override
    public void displayImageWithAppCxt(String url, ImageView view){
        // Stores the decoded, transformed result on disk. The application context ties the request to
        // the lifecycle of the application rather than the screen that holds the view.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(view.getContext().getApplicationContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    @Override
    public void displayImage(String url, int placeholderId, ImageView view) {
        // Stores the requested URL on the view under tag_img before loading, so the view holds the
        // URL it was last asked to show.
        view.setTag(com.pelvevik.foundation.R.id.tag_img, url);
        loadNormal(view.getContext(), url, placeholderId, view);
    }


    @Override
    public void displayImageNoCache(String url, int placeholderId, ImageView view) {
        loadNoCache(view.getContext(), url, placeholderId, view);
    }

    @Override
    public void displayImage(Context context, String url, ImageView view, int placeholderId) {
        // Uses the supplied context instead of the view's, so the request follows that context's
        // lifecycle.
        loadNormal(context, url, placeholderId, view);
    }

    @Override
    public void displayGifImage(String url, int placeholderId, ImageView view) {
        loadGif(view.getContext(), url, placeholderId, view);
    }

    @Override
    public void displayGifImage(int res, int placeholderId, ImageView view){
        // Loads a resource id as an animated GIF; both listener methods return false, which leaves
        // success and failure handling to Glide's defaults.
        RequestOptions options = new RequestOptions().placeholder(placeholderId);
        Glide.with(view.getContext())
                .asGif()
                .load(res)
                .apply(options)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(view);
    }

    @Override
    public void clearImageDiskCache(final Context context) {
        try {
            // Glide's disk-cache clearing must not run on the main thread, so a call from the main
            // thread hands it to a new background thread; other threads run it directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearImageMemoryCache(Context context) {
        try {
            // When called from any other thread, this method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context.getApplicationContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void trimMemory(Context context, int level) {
        // Passes the level on to Glide, which releases cached memory according to how severe that
        // level is.
        Glide.get(context).trimMemory(level);
    }

    @Override
    public String getCacheSize(Context context) {
        try {
            // Measures the folder from Glide.getPhotoCacheDir and formats the size as text through
            // ImageLoaderUtils; any exception yields null.
            return ImageLoaderUtils.getFormatSize(ImageLoaderUtils.getFolderSize(Glide.getPhotoCacheDir(context.getApplicationContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getFolderSize(Context context){
        try{
            // Measures the same folder as getCacheSize but returns the raw number, or 0 on any
            // exception.
            return ImageLoaderUtils.getFolderSize(Glide.getPhotoCacheDir(context.getApplicationContext()));
        }catch (Exception e) {
            return 0;
        }
    }


    /**
     * Loads without fade animation and without disk caching, so each call fetches the source again
     * unless Glide still holds it in memory; both listeners return false, which leaves placeholder
     * and result handling to Glide.
     */
    private void loadNormal(Context context, String url, int placeholderId, ImageView view) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Uses the same options as loadNormal, including no disk caching.
     */
    private void loadNoCache(Context context, String url, int placeholderId, ImageView view) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(view);
    }

    /**
     * Decodes as an animated GIF and, unlike the still-image loads, keeps the decoded resource in
     * the disk cache.
     */
    private void loadGif(Context context, String url, int placeholderId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .asGif()
                .load(url)
                .apply(options)
                .apply(options)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(imageView);
    }
}
