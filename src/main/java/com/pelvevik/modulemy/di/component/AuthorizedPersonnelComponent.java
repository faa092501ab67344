/*
 * Activity-scoped Dagger component for AuthorizedPersonnelActivity. It combines
 * AuthorizedPersonnelModule with the bindings exposed by MyApiComponent, which every instance must
 * receive.
 */
package com.pelvevik.modulemy.di.component;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.di.module.AuthorizedPersonnelModule;
import com.pelvevik.modulemy.ui.activity.authorized.AuthorizedPersonnelActivity;

import dagger.Component;

@PerActivity
@Component(modules = AuthorizedPersonnelModule.class, dependencies = MyApiComponent.class)
public interface AuthorizedPersonnelComponent {

    void inject(AuthorizedPersonnelActivity authorizedPersonnelActivity);

}
