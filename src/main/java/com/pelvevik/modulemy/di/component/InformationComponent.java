/*
 * Declares an activity-scoped Dagger component that uses MyApiComponent and InformationModule; its
 * inject method fills the annotated members of an InformationActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.InformationModule;
import com.pelvevik.modulemy.ui.activity.information.InformationActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                InformationModule.class})
public interface InformationComponent {
    void inject(InformationActivity activity);
}
