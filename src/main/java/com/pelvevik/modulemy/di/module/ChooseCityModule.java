/*
 * Keeps the view passed to its constructor and offers it as the PerActivity-marked
 * IChooseCityMvpView binding; a null view fails once the binding is provided.
 */
package com.pelvevik.modulemy.di.module;

import com.pelvevik.modulebase.di.scope.PerActivity;
import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;

import dagger.Provides;

@dagger.Module
public class ChooseCityModule {
   private IChooseCityMvpView view;

   public ChooseCityModule(IChooseCityMvpView view) {
      this.view = view;
   }

   @PerActivity
   @Provides
   IChooseCityMvpView provideIChooseCityMvpView() {
      return view;
   }

}
