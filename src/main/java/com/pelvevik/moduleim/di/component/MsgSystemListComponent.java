/*
 * Declares the activity-scoped component that injects MsgSystemListActivity, using
 * MsgSystemListModule for the view and ImApiComponent for ImApi.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.moduleim.di.module.MsgSystemListModule;
import com.pelvevik.moduleim.ui.activity.MsgSystemListActivity;

import dagger.Component;

@PerActivity
@Component(
        modules = {MsgSystemListModule.class},
        dependencies = {ImApiComponent.class}
)
public interface MsgSystemListComponent {
    void inject(MsgSystemListActivity msgSystemListActivity);
}
