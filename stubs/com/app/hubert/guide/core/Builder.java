// Stand-in for NewbieGuide's Builder: a guide is shown once per label (remembered in the app's
// "NewbieGuide" preferences) unless it is to be shown always.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener guideChangedListener;
    OnPageChangedListener pageChangedListener;
    private String mLabel = "";
    private boolean mAlwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        guideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Returns the shown guide, or null when this label was shown before. */
    public Controller show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!mAlwaysShow && sp.getBoolean(mLabel, false)) {
            return null;
        }
        sp.edit().putBoolean(mLabel, true).apply();
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
