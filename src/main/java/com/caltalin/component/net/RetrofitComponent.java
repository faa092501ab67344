/*
 * Net component whose netCall hands out a new RetrofitCallback on each call; its lifecycle hooks
 * do nothing.
 */
package com.caltalin.component.net;

import android.app.Application;

public class RetrofitComponent extends CaltalinNetComponent {

    @Override
    public RetrofitCallback netCall() {
        return new RetrofitCallback();
    }

    protected void onCreate(Application application) {

    }

    protected void onLowMemory(Application application) {

    }

}
