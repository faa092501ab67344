/*
 * Runtime-retained injection qualifier that marks bindings as application context.
 */
package com.pelvevik.modulelogin.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
