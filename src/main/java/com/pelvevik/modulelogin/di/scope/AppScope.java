/*
 * Runtime-retained injection scope annotation for application-wide bindings.
 */
package com.pelvevik.modulelogin.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
