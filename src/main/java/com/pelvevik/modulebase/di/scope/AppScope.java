package com.pelvevik.modulebase.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 作用域注解
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
