/*
 * Declares an activity-scoped Dagger component that depends on MyApiComponent and installs
 * RecordListModule; inject fills the annotated members of a RecordHouseListActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.RecordListModule;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                RecordListModule.class})
public interface RecordListComponent {
    void inject(RecordHouseListActivity activity);
}
