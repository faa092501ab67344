package com.pelvevik.modulebase.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于标识 Fragment 生命周期的注释
 *
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
