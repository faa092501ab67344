/*
 * Runtime-retained injection scope annotation for bindings tied to a dialog.
 */
package com.pelvevik.modulelogin.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerDialog {
}
