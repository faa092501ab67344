// Stand-in for Matisse's SelectionCreator: the choices of one pick. The grid settings (countable,
// single media type, grid size, thumbnail scale, original, image engine) belong to a picker grid of
// its own; the platform picker that MatisseActivity hands over to shows its own.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    static SelectionCreator current;
    private final Matisse mMatisse;
    final Set<MimeType> mimeTypes;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    boolean capture;
    CaptureStrategy captureStrategy;
    int theme;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /**
     * These six ignore their argument and only return this; Matisse's own SelectionCreator records
     * each one in its SelectionSpec.
     */
    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator showSingleMediaType(boolean single) { return this; }
    public SelectionCreator gridExpectedSize(int size) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator originalEnable(boolean enable) { return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    /**
     * Any count is kept here, even zero or less; Matisse's version throws IllegalArgumentException
     * for a count below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    public SelectionCreator theme(int theme) {
        this.theme = theme;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        mMatisse.activity.startActivityForResult(new Intent(mMatisse.activity, MatisseActivity.class), requestCode);
    }
}
