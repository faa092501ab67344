/*
 * Declares the fragment-scoped component that injects MsgFragment, taking its view binding from
 * MsgListModule and its ImApi from ImApiComponent.
 */
package com.pelvevik.moduleim.di.component;

import com.pelvevik.modulebase.di.scope.PerFragment;
import com.pelvevik.moduleim.di.module.MsgListModule;
import com.pelvevik.moduleim.ui.fragment.MsgFragment;

import dagger.Component;

@PerFragment
@Component(
        modules = {MsgListModule.class},
        dependencies = {ImApiComponent.class}
)
public interface MsgListComponent {
    void inject(MsgFragment msgFragment);
}
