// Stand-in for NewbieGuide's Controller: lays a veil over the activity with holes at the page's
// highlights and the page's layout on top, goes on to the next page on a click of the page's ids
// (or anywhere, when the page allows), and removes itself after the last page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder mBuilder;
    private final ViewGroup mDecor;
    private final GuideLayout mLayout;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mDecor = (ViewGroup) builder.activity.getWindow().getDecorView();
        mLayout = new GuideLayout(builder.activity);
    }

    void show() {
        mDecor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.guideChangedListener != null) {
            mBuilder.guideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void showPage(int index) {
        mIndex = index;
        GuidePage page = mBuilder.pages.get(index);
        mLayout.page = page;
        mLayout.removeAllViews();
        if (page.layoutResId != 0) {
            LayoutInflater.from(mLayout.getContext()).inflate(page.layoutResId, mLayout, true);
        }
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        };
        for (int id : page.clickToDismissIds) {
            mLayout.findViewById(id).setOnClickListener(next);
        }
        mLayout.setOnClickListener(page.everywhereCancelable ? next : null);
        mLayout.setClickable(true);
        mLayout.invalidate();
        if (page.enterAnimation != null) {
            mLayout.startAnimation(page.enterAnimation);
        }
        if (mBuilder.pageChangedListener != null) {
            mBuilder.pageChangedListener.onPageChanged(index);
        }
    }

    private void next() {
        Animation exit = mBuilder.pages.get(mIndex).exitAnimation;
        if (exit == null) {
            advance();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        advance();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLayout.startAnimation(exit);
    }

    private void advance() {
        if (mIndex + 1 < mBuilder.pages.size()) {
            showPage(mIndex + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (mLayout.getParent() == null) {
            return;
        }
        mDecor.removeView(mLayout);
        if (mBuilder.guideChangedListener != null) {
            mBuilder.guideChangedListener.onRemoved(this);
        }
    }

    private static class GuideLayout extends FrameLayout {
        GuidePage page;
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] mOwn = new int[2], mTarget = new int[2];

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // The veil colour is fixed here, unlike NewbieGuide, where each page can set its own
            // background colour.
            canvas.drawColor(0xB3000000);
            getLocationInWindow(mOwn);
            for (HighLight light : page.highLights) {
                if (light.view == null) {
                    continue;
                }
                light.view.getLocationInWindow(mTarget);
                float left = mTarget[0] - mOwn[0] - light.padding, top = mTarget[1] - mOwn[1] - light.padding;
                canvas.drawRoundRect(new RectF(left, top, left + light.view.getWidth() + 2 * light.padding,
                        top + light.view.getHeight() + 2 * light.padding), light.round, light.round, mClear);
            }
            canvas.restoreToCount(save);
        }
    }
}
