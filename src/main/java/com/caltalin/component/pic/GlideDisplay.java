/*
 * Loads images with Glide through one shared GlideDisplay. Each call passes its first argument to
 * attach, which picks the Glide request manager that matches the caller's type. It then loads the
 * url or source and puts the result into an ImageView or a Glide Target. The option-based overload
 * takes its request settings and destination from an IPicDisplayOption.
 */
package com.caltalin.component.pic;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loader implement with glide.
 */
public class GlideDisplay implements IPicDisplay {

    private static GlideDisplay mDisplay;

    /**
     * Builds the one shared instance lazily. The second null check, inside the lock, stops two
     * threads that both passed the first check from each creating one.
     */
    public static GlideDisplay get() {
        if (mDisplay == null) {
            synchronized (GlideDisplay.class) {
                if (mDisplay == null) {
                    mDisplay = new GlideDisplay();
                }
            }
        }
        return mDisplay;
    }

    public void displayImage(Object object, String url, ImageView imageView) {
        attach(object).load(url).into(imageView);
    }

    public void displayImage(Object object, String url, ImageView imageView,
                             int loadingImage, int errorImage) {
        // The loadingImage resource shows while the request runs, and errorImage replaces it if
        // the load fails.
        attach(object).load(url).apply(new RequestOptions().
            placeholder(loadingImage).error(errorImage)).into(imageView);
    }

    public void displayImage(Object object, Object source,
                             IPicDisplayOption option) {
        // Nothing loads unless option() is a RequestOptions and target() is a Target or an
        // ImageView. Target is checked first, so an object that is both goes to the Target branch.
        if (option.option() instanceof RequestOptions) {
            if (option.target() instanceof Target) {
                attach(object).load(source)
                    .apply((RequestOptions) option.option())
                    .into((Target) option.target());
            } else if (option.target() instanceof ImageView) {
                attach(object).load(source)
                    .apply((RequestOptions) option.option())
                    .into((ImageView) option.target());
            }
        }
    }

    /**
     * Display action with attach object.
     *
     * @param target        param activity{@link Activity} or fragment{@link Fragment} can load image
     *                      in lifecycle.
     * @return              image load manager.
     */
    private RequestManager attach(Object target) {
        // Order matters: FragmentActivity is tested before Activity, and every Activity is a
        // Context, so the most specific Glide.with overload, tied to that owner's lifecycle, wins.
        // Context and View come after the activity and fragment cases.
        if (target instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) target);
        } else if (target instanceof Activity) {
            return Glide.with((Activity) target);
        } else if (target instanceof Fragment) {
            return Glide.with((Fragment) target);
        } else if (target instanceof android.app.Fragment) {
            return Glide.with((android.app.Fragment) target);
        } else if (target instanceof Context) {
            return Glide.with((Context) target);
        } else if (target instanceof View) {
            return Glide.with((View) target);
        } else {
            // Any other type, including null, fails here before any load starts.
            throw new IllegalArgumentException("attach target error!");
        }
    }
}
