/*
 * Dagger Factory that makes a new GlideImageLoader on every get(). create() returns one shared
 * factory held in a lazily loaded holder class, since the factory has no state.
 */
package com.pelvevik.modulebase.imageloader;

import dagger.internal.Factory;

public final class GlideImageLoader_Factory implements Factory<GlideImageLoader> {
  @Override
  public GlideImageLoader get() {
    return newInstance();
  }

  public static GlideImageLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlideImageLoader newInstance() {
    return new GlideImageLoader();
  }

  private static final class InstanceHolder {
    private static final GlideImageLoader_Factory INSTANCE = new GlideImageLoader_Factory();
  }
}
