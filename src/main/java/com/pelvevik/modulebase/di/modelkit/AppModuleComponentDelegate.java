package com.pelvevik.modulebase.di.modelkit;

import com.pelvevik.modulebase.di.component.BaseAppComponent;

/**
 * Builds the api component of one module; handed to that module's kit by its init().
 */
public interface AppModuleComponentDelegate {

    BaseAppComponent initAppComponent();
}
