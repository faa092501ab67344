/*
 * Per-activity injector contract for SetPsdActivity. It depends on LoginApiComponent and
 * SetPsdModule to supply the activity's presenter.
 */
package com.pelvevik.modulelogin.di.component;

import com.pelvevik.modulelogin.di.module.SetPsdModule;
import com.pelvevik.modulelogin.di.scope.PerActivity;
import com.pelvevik.modulelogin.ui.SetPsdActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = LoginApiComponent.class, modules={SetPsdModule.class})
public interface SetPsdComponent {

    void inject(SetPsdActivity yzwlSetPsdActivity);

}
