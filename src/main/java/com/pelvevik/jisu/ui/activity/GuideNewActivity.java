/*
 * Runs a first-launch guide as a BGABanner carousel, and it starts when onCreate asks the
 * presenter for an ad and the presenter calls back into showDefultGuide or showGuides. The default
 * path shows three bundled images. The remote path maps each ad item to a BannerModelBean, and
 * tapping one with an http link opens it in WebActivity. A one-second handler tick turns pages
 * after about five seconds, and it shares count with the adapters, which reset it whenever an item
 * is filled. The enter and skip views, and the tick on the last item, all leave through
 * onNextClicked.
 */
package com.pelvevik.jisu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerGuideComponent;
import com.pelvevik.jisu.di.module.GuideModule;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.jisu.mvp.model.BannerModelBean;
import com.pelvevik.jisu.mvp.presenter.GuidePresenter;
import com.pelvevik.jisu.mvp.view.IGuideMvpView;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideNewActivity extends BaseCommActivity<GuidePresenter> implements IGuideMvpView {
    /**
     * Carousel that holds the guide pages and the enter and skip views registered in setListener.
     */
    BGABanner mBackgroundBanner;


    ImageLoader imageLoader;

    private void findView() {
        mBackgroundBanner = findViewById(R.id.banner_guide_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        imageLoader = mApplication.appComponent().imageLoader();
        mPresenter.getAd();
        // Registers the enter and skip views after the ad request; both go to onNextClicked.
        setListener();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guide_new);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerGuideComponent.builder()
                .appApiComponent((AppApiComponent) AppModuleKit.getInstance().getComponent())
                .guideModule(new GuideModule(this))
                .build().inject(this);
    }

    private void setListener() {
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip,
                new BGABanner.GuideDelegate() {
                    @Override
                    public void onClickEnterOrSkip() {
                        onNextClicked();
                    }
                });
    }


    /**
     * Guards showDefultGuide so the bundled banner is set up at most once.
     */
    boolean isShowedDefult = false;

    /**
     * Stops the tick, routes to home or login by login state, clears the first-run flag and
     * finishes; it does nothing when mContext is null.
     */
    void onNextClicked() {
        if (mContext == null) {
            return;
        }
        handler.removeMessages(1);
        if (UserAccountInfoUtil.getIsLogin(mContext)) {
            ActTo.toAct(mContext, HomeActivity.class);
        } else {
            LoginManager.getInstance().toLoginActivity(mContext);
        }
        AppSpUtil.setIsFirst(mContext, false);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Gives the banner a white background each time the screen returns to the foreground.
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Cancels only pending tick messages so the timer cannot navigate after destruction.
        handler.removeMessages(1);
        super.onDestroy();
    }


    @Override
    public void showDefultGuide() {
        if (isShowedDefult) {
            return;
        }
        initDefultBanner();
        isShowedDefult = true;
    }

    @Override
    public void showGuides(List<AdvertBean.ContentListBean.ItemListBean> list) {
        // The adapter and click delegate go in before setData, so the first items are filled by
        // the remote loader; the tick starts once the data is set.
        initWebBanner();
        List<BannerModelBean> bannerModelBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bannerModelBeans.add(new BannerModelBean(list.get(i).getFileUrl(), list.get(i).getLinkUrl()));
        }
        mBackgroundBanner.setData(bannerModelBeans, null);
        handler.sendEmptyMessage(1);
    }

    private void initWebBanner() {
        mBackgroundBanner.setAdapter(new BGABanner.Adapter<ImageView, BannerModelBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerModelBean model, int position) {
                // Filling any item restarts the five-tick countdown, the same role page selection
                // plays in the pager guide.
                count = 5;
                imageLoader.displayImage(mContext, model.getImgs(), itemView, R.mipmap.start_page);
            }
        });
        mBackgroundBanner.setDelegate(new BGABanner.Delegate<ImageView, BannerModelBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerModelBean model, int position) {
                // Only non-empty links starting with "http" open a page, and opening one stops the
                // tick so the guide does not advance behind the web screen.
                if (!TextUtils.isEmpty(model.getLinkUrl()) && model.getLinkUrl().startsWith("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", StringUtils.getStringFromValueXml(mContext, R.string.app_name));
                    bundle.putString("url", model.getLinkUrl());
                    ActTo.toAct(mContext, WebActivity.class, bundle);
                    handler.removeMessages(1);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // Coming back, for example from WebActivity, clears any stale tick, starts a new loop and
        // gives a full countdown of 5.
        super.onRestart();
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
        count = 5;
    }

    private void initDefultBanner() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);

        // 设置数据源
        mBackgroundBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // Local images are drawn by the banner itself, so the adapter only resets the
                // countdown.
                count = 5;
            }
        });
        mBackgroundBanner.setData(localImageSize,
                ImageView.ScaleType.CENTER_CROP, R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3);
        // Starts the tick for the bundled guide; handleMessage re-queues it every second.
        handler.sendEmptyMessage(1);

    }


    /**
     * Ticks left before an automatic page turn, shared by the handler, both adapters and
     * onRestart.
     */
    int count = 5;

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Queues the next tick first, so the loop continues unless a removeMessages call
            // cancels it.
            handler.sendEmptyMessageDelayed(1, 1000);
            if (count <= 0) {
                count = 5;
                // On the last item (index getItemCount() - 1, which is 2 for three images) the
                // guide exits and the tick just queued is removed. Otherwise it moves to the next
                // item and the countdown starts again from 5.
                if (mBackgroundBanner.getCurrentItem() == mBackgroundBanner.getItemCount() - 1) {
                    onNextClicked();
                    handler.removeMessages(1);
                } else {
                    mBackgroundBanner.setCurrentItem(mBackgroundBanner.getCurrentItem() + 1);
                }
            }
            count--;
        }
    };


}
