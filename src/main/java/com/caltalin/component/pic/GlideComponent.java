/*
 * Plugs Glide into the picture component: it sets Glide up on create, passes low-memory signals to
 * it, and hands out the shared GlideDisplay as the loader.
 */
package com.caltalin.component.pic;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Image loader component with glide implement {@link IPicDisplay}.
 */
public class GlideComponent extends CaltalinPicComponent {

    protected void onCreate(Application application) {
        // Glide.get builds Glide's singleton on first call, so later image loads skip that setup.
        Glide.get(application);
    }

    protected void onLowMemory(Application application) {
        Glide.get(application).onLowMemory();
    }

    @Override
    public GlideDisplay picDisplay() {
        return GlideDisplay.get();
    }

    public IPicDisplayOption picDisplayOption() {
        return null;
    }
}
