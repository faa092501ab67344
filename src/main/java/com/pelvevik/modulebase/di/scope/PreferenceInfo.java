package com.pelvevik.modulebase.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 一个名为 PreferenceInfo 的限定符，用于区分 SharedPreferences
 *
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {}
