/*
 * Binds the ImageLoader interface to GlideImageLoader as a singleton, so anything that injects
 * ImageLoader receives the Glide-backed object from Dagger.
 */
package com.pelvevik.modulebase.di.module;

import com.pelvevik.modulebase.imageloader.GlideImageLoader;
import com.pelvevik.modulebase.imageloader.ImageLoader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ImageModule {
    @Singleton
    @Provides
    public ImageLoader provideImageLoader(GlideImageLoader imageLoader) {
        return imageLoader;
    }
}
