/*
 * Holds the view passed to its constructor and supplies it as the IAuthorizedPersonnelMvpView
 * binding, marked PerActivity. A null view is accepted here but fails once the binding is
 * provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;

import dagger.Provides;

@dagger.Module
public class AuthorizedPersonnelModule {
    private IAuthorizedPersonnelMvpView view;

    public AuthorizedPersonnelModule(IAuthorizedPersonnelMvpView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IAuthorizedPersonnelMvpView provideIAuthorizedPersonnelMvpView() {
        return view;
    }
}
