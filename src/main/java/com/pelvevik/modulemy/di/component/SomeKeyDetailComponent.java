/*
 * Declares the activity-scoped component implemented by DaggerSomeKeyDetailComponent: it depends
 * on MyApiComponent, installs SomeKeyDetailModule, and injects a SomeKeyDetailActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.SomeKeyDetailModule;
import com.pelvevik.modulemy.ui.activity.authorized.SomeKeyDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = MyApiComponent.class,
        modules = {
                SomeKeyDetailModule.class
        })
public interface SomeKeyDetailComponent {
    void inject(SomeKeyDetailActivity activity);
}
