/*
 * Declares an activity-scoped Dagger component that depends on MyApiComponent and uses
 * ScanCodeModule; inject fills the annotated members of a ScanCodeActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.ScanCodeModule;
import com.pelvevik.modulemy.ui.activity.changAuth.ScanCodeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = MyApiComponent.class,
        modules = {
                ScanCodeModule.class
        })
public interface ScanCodeComponent {
    void  inject(ScanCodeActivity activity);
}
