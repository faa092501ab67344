/*
 * Activity-scoped Dagger component built on AppApiComponent and GuideModule; its two inject
 * overloads set up GuideActivity and GuideNewActivity.
 */
package com.pelvevik.jisu.di.component;

import com.pelvevik.jisu.di.module.GuideModule;
import com.pelvevik.jisu.ui.activity.GuideActivity;
import com.pelvevik.jisu.ui.activity.GuideNewActivity;
import com.pelvevik.modulebase.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppApiComponent.class, modules = GuideModule.class)
public interface GuideComponent {
    void inject(GuideActivity baseActivity);
    void inject(GuideNewActivity baseActivity);
}
