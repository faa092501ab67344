/*
 * Declares a @PerFragment graph combining WorkApiComponent's bindings with FutureStayinModule's
 * view, used to inject a FutureStayinFragment.
 */
package com.pelvevik.modulework.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.modulework.di.module.FutureStayinModule;
import com.pelvevik.modulework.ui.fragment.FutureStayinFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = WorkApiComponent.class, modules = FutureStayinModule.class)
public interface FutureStayinComponent {

    void inject(FutureStayinFragment futureStayinFragment);


}
