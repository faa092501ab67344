/*
 * Declares an activity-scoped component that depends on MyApiComponent and installs
 * MackCardTypeModule; inject fills the annotated members of a ChooseMackCardTypeActyvity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.MackCardTypeModule;
import com.pelvevik.modulemy.ui.activity.authorized.ChooseMackCardTypeActyvity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                MackCardTypeModule.class})
public interface MackCardTypeComponent {
   void inject(ChooseMackCardTypeActyvity activity);
}
