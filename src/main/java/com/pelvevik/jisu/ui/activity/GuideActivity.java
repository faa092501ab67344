/*
 * Runs a first-launch guide as a swipeable pager, and it starts when onCreate asks the presenter
 * for an ad and the presenter calls back into showDefultGuide or showGuides. The default path
 * fills the pager with three bundled images. The remote path loads one image per ad item and
 * stores that item's link on the page view. Both paths end in initViewPager, which adds one grey
 * dot per page, slides a highlighted dot while the user swipes and starts a one-second handler
 * tick. The tick and the page listener share count, and after about five quiet seconds the tick
 * turns the page or, on the last page, leaves through onNextClicked.
 */
package com.pelvevik.jisu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerGuideComponent;
import com.pelvevik.jisu.di.module.GuideModule;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.jisu.mvp.presenter.GuidePresenter;
import com.pelvevik.jisu.mvp.view.IGuideMvpView;
import com.pelvevik.jisu.spUtil.AdvertSpUtil;
import com.pelvevik.jisu.ui.adapter.VpAdapter;
import com.pelvevik.jisu.utils.DepthPageTransformer;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseCommActivity<GuidePresenter> implements IGuideMvpView {

    /**
     * Bundled images for the fallback guide, one pager page per entry, filled by the instance
     * initializer below.
     */
    private int[] mImg;
    ViewPager mViewPager;
    ImageView mLight_dots;
    LinearLayout mIn_ll;
    Button mBtn_next;
    private List<ImageView> mDotImgList;
    private List<View> mViewList;
    /**
     * Pixel gap between the left edges of the first two dots, used to turn a page position into a
     * left margin for the highlighted dot; it stays 0 until layout has measured at least two dots.
     */
    private int mDistance;
    ImageLoader imageLoader;

    {
        mImg = new int[]{R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};
    }

    /**
     * Ticks left before an automatic page turn; the handler lowers it once a second and page
     * selection resets it to 5.
     */
    int count = 5;


    /**
     * Self-repeating tick: each message first schedules the next one a second later and then
     * checks count. Started with count at 5, the ticks see 5, 4, 3, 2, 1 and the sixth, about five
     * seconds in, finds 0 and acts.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.sendEmptyMessageDelayed(1, 1000);
            // When the countdown runs out, count goes back to 5 before the shared decrement below,
            // so the next page gets a fresh countdown of about five seconds.
            if (count <= 0) {
                count = 5;
                if (mViewPager.getCurrentItem() == mViewList.size() - 1) {
                    onNextClicked();
                    // The message queued at the top of this call would keep the loop alive, so it
                    // is removed once the guide has been left.
                    handler.removeMessages(1);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
            }
            count--;
        }
    };


    /**
     * Binds the views that initViewPager and the dot listeners use; the button only appears on the
     * last page and takes the same exit path as the timer.
     */
    private void findView() {
        mViewPager = findViewById(R.id.in_viewpager);
        mBtn_next = findViewById(R.id.bt_next);
        mIn_ll = findViewById(R.id.in_ll);
        mLight_dots = findViewById(R.id.iv_light_dots);

        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        imageLoader = mApplication.appComponent().imageLoader();
        // Views and imageLoader are set up before the ad request, because both guide callbacks use
        // the pager and showGuides uses the loader.
        mPresenter.getAd();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guide);
    }

    /**
     * Builds the guide component from the app-wide component held by AppModuleKit and injects
     * mPresenter; the cast throws ClassCastException if that component is not an AppApiComponent.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerGuideComponent.builder()
                .appApiComponent((AppApiComponent) AppModuleKit.getInstance().getComponent())
                .guideModule(new GuideModule(this))
                .build().inject(this);
    }

    /**
     * Picks a guide from the ad cached under "WEISU_GUIDE_AD": with no cached ad, an empty content
     * list or a null result from the presenter's getNowItem, it falls back to the bundled images.
     */
    private void initView() {
        AdvertBean bean = AdvertSpUtil.getAdvertBean(mContext, "WEISU_GUIDE_AD");
        if (bean == null || JListKit.isEmpty(bean.getContentList())) {
            showDefultGuide();
            return;
        }
        GuidePresenter presenter = (GuidePresenter) GuideActivity.this.mPresenter;
        List<AdvertBean.ContentListBean.ItemListBean> list = presenter.getNowItem(bean.getContentList());
        if (list == null) {
            showDefultGuide();
        } else {
            showGuides(list);
        }
    }

    /**
     * Requires mViewList to be filled already, since the number of dots and the last-page checks
     * come from its size.
     */
    private void initViewPager() {
        addDots();
        moveDots();
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A manual or automatic page change restarts the five-tick countdown.
                count = 5;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sends the first tick at once; each later tick is queued by handleMessage itself.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // Drops all pending ticks so the handler cannot turn pages or start another screen after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 指示灯动效
     */
    private void moveDots() {
        // 1. 得到触发焦点之间距离（单位像素）
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 2. 达到结束状态的时候回调这个方法
            public void onGlobalLayout() {
//                不能绘制的时候不操作
                if (mIn_ll.getChildAt(1) == null) {
                    // With fewer than two dots there is no gap to measure, so the listener stays
                    // registered and tries again on the next layout pass.
                    return;
                }
                // With dots 20 px wide and an 80 px right margin, this gives 100; the listener is
                // removed afterwards so the value is measured once.
                mDistance = (mIn_ll.getChildAt(1).getLeft()
                        - mIn_ll.getChildAt(0).getLeft());
                mLight_dots.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            }
        });
//         3. 监听当前Viewpager滑动的位置，及其偏移量，动态设置小红点的移动位置
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int arg0) {

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Moves the highlighted dot along with the finger: at page 1, half scrolled and
                // mDistance 100, like is 100 * 1.5 = 150 px.
                float like = mDistance * (arg0 + arg1);
                // 3. 根据RelativeLayout 的api 设置位置
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) mLight_dots
                                .getLayoutParams();
                // 4. 根据当前的位置，计算marginLeft
                layoutParams.leftMargin = (int) like;
                // 5. 重新设置位置
                mLight_dots.setLayoutParams(layoutParams);
                //6.后期处理立即体验按钮
                if (arg0 == mViewList.size() - 1) {
                    // The button is shown only while the last page is the scroll position, and
                    // hidden again as soon as another page is.
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if ((arg0 != mViewList.size() - 1)
                        && (mBtn_next.getVisibility() == View.VISIBLE)) {
                    mBtn_next.setVisibility(View.GONE);
                }

            }

            // Snaps the highlighted dot to the selected page's slot, page times mDistance, and
            // applies the same last-page button rule as scrolling.
            public void onPageSelected(int arg0) {
                // 4. // 根据当前的位置，计算marginLeft
                float like = mDistance * arg0;
                // 5. 重新设置位置
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLight_dots
                        .getLayoutParams();
                layoutParams.leftMargin = (int) like;
                mLight_dots.setLayoutParams(layoutParams);

                if (arg0 == mViewList.size() - 1) {

                    mBtn_next.setVisibility(View.VISIBLE);
                }

                if ((arg0 != mViewList.size() - 1)
                        && (mBtn_next.getVisibility() == View.VISIBLE)) {
                    mBtn_next.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 根据图片个数加入灰色指示点
     */
    private void addDots() {

        // Adds one dot per pager page; every dot shares the same layout params with an 80 px gap
        // on its right.
        mDotImgList = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 80, 0);

        for (int i = 0; i < mViewList.size(); i++) {
            ImageView dots = new ImageView(this);

            dots.setImageResource(R.drawable.normal_dot);
            mDotImgList.add(dots);
            mIn_ll.addView(dots, params);
        }
        setClickListener();
    }

    /**
     * 指示灯点击事件
     */
    private void setClickListener() {
        for (int i = 0; i < mDotImgList.size(); i++) {
            // Each listener captures its own copy of the index, so each dot jumps to its own page.
            int finalI = i;
            mDotImgList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(finalI);
                }
            });
        }
    }

    /**
     * Single exit of the guide, reached from the button and from the timer on the last page: it
     * stops the tick, opens home or login by login state, clears the first-run flag and closes
     * this screen.
     */
    public void onNextClicked() {
        handler.removeMessages(1);
        if (UserAccountInfoUtil.getIsLogin(mContext)) {
            ActTo.toAct(mContext, HomeActivity.class);
        } else {
            LoginManager.getInstance().toLoginActivity(mContext);
        }
        AppSpUtil.setIsFirst(mContext, false);
        finish();
    }

    /**
     * Guards showDefultGuide so the bundled pages and their dots are built at most once.
     */
    boolean isShowedDefult = false;

    @Override
    public void showDefultGuide() {
        if (isShowedDefult) {
            return;
        }
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater factory = LayoutInflater.from(this);
        for (int i = 0; i < mImg.length; i++) {
            View item = factory.inflate(
                    R.layout.vp_indicator_view, null);
            ImageView imageView = item.findViewById(R.id.img_indicator);
            imageView.setImageResource(mImg[i]);
            mViewList.add(item);
        }
        mViewPager.setAdapter(new VpAdapter(mViewList));
        initViewPager();
        isShowedDefult = true;
    }

    @Override
    public void showGuides(List<AdvertBean.ContentListBean.ItemListBean> list) {
        // Replaces the page list with one inflated page per ad item; the tag on each page keeps
        // the item's link URL.
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater factory = LayoutInflater.from(this);

        for (int i = 0; i < list.size(); i++) {
            View item = factory.inflate(
                    R.layout.vp_indicator_view, null);
            ImageView imageView = item.findViewById(R.id.img_indicator);
            // Loads the remote image with start_page as the placeholder; imageLoader must already
            // be set, which onCreate does before requesting the ad.
            imageLoader.displayImage(mContext, list.get(i).getFileUrl(), imageView, R.mipmap.start_page);
            item.setTag(list.get(i).getLinkUrl());
            mViewList.add(item);
        }
        mViewPager.setAdapter(new VpAdapter(mViewList));
        initViewPager();
    }

}
