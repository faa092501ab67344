/*
 * Dagger Factory that yields an ImageLoader. It takes a GlideImageLoader from its provider and
 * hands it to ImageModule.provideImageLoader, which returns it unchanged; the static helper adds
 * the null check.
 */
package com.pelvevik.modulebase.di.module;

import com.pelvevik.modulebase.imageloader.GlideImageLoader;
import com.pelvevik.modulebase.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageModule module;

  private final Provider<GlideImageLoader> glideImageLoaderProvider;

  public ImageModule_ProvideImageLoaderFactory(
      ImageModule module, Provider<GlideImageLoader> glideImageLoaderProvider) {
    this.module = module;
    this.glideImageLoaderProvider = glideImageLoaderProvider;
  }

  @Override
  public ImageLoader get() {
    // A GlideImageLoader is requested from the provider on every get(); whether it is the same
    // object each time depends on how that provider is scoped.
    return provideImageLoader(module, glideImageLoaderProvider.get());
  }

  public static ImageModule_ProvideImageLoaderFactory create(
      ImageModule module, Provider<GlideImageLoader> glideImageLoaderProvider) {
    return new ImageModule_ProvideImageLoaderFactory(module, glideImageLoaderProvider);
  }

  public static ImageLoader provideImageLoader(
      ImageModule instance, GlideImageLoader glideImageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(glideImageLoader));
  }
}
