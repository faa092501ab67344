/*
 * Stores the constructor's view and provides it as the PerActivity-marked IChooseXqMvpView
 * binding; a null view fails once the binding is provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IChooseXqMvpView;

import dagger.Provides;

@dagger.Module
public class ChooseXqModule {
   private IChooseXqMvpView view;

   public ChooseXqModule(IChooseXqMvpView view) {
      this.view = view;
   }

   @PerActivity
   @Provides
   IChooseXqMvpView provideIChooseXqMvpView() {
      return view;
   }
}
