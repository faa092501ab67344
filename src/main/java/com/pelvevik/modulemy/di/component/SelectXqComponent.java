/*
 * Declares an activity-scoped component that uses MyApiComponent and SelectXqModule; its inject
 * method fills the annotated members of a SelectXqListActivity.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.SelectXqModule;
import com.pelvevik.modulemy.ui.activity.record.SelectXqListActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {MyApiComponent.class},
        modules = {
                SelectXqModule.class})
public interface SelectXqComponent {
    void inject(SelectXqListActivity activity);
}
