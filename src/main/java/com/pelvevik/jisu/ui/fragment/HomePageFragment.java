/*
 * Drives the home tab: a grid of feature shortcuts, an image carousel, and a first-run guided
 * tour. Titles and hints come from string arrays and are paired with an icon array; employees lose
 * the first entry of all three. A grid tap routes on the tapped item's title text, and some routes
 * first require real-name or business checks. The carousel first tries cached ads, then lets the
 * presenter supply network ads or the local default set, with two flags deciding which one wins.
 * The guide is started from the adapter's item-shown callback; the one-time prompts run either
 * then or, once the guide is done, straight from initView.
 */
package com.pelvevik.jisu.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.di.component.AppApiComponent;
import com.pelvevik.jisu.di.component.DaggerHomePageComponent;
import com.pelvevik.jisu.di.module.HomePageModule;
import com.pelvevik.jisu.mvp.model.AdvertBean;
import com.pelvevik.jisu.mvp.model.BannerModelBean;
import com.pelvevik.jisu.mvp.presenter.HomePagePresenter;
import com.pelvevik.jisu.mvp.view.IHomePageMvpView;
import com.pelvevik.jisu.spUtil.AdvertSpUtil;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.jisu.ui.activity.OpenDoorRoomListActivity;
import com.pelvevik.jisu.ui.adapter.HomePageAdapter;
import com.pelvevik.jisu.utils.MyComUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.AppModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommFragment;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.moduleequ.ui.activity.BookingInstallActivity;
import com.pelvevik.moduleequ.ui.activity.BookingOrderListActivity;
import com.pelvevik.moduleequ.ui.activity.EquipmentRepActivity;
import com.pelvevik.moduleequ.ui.activity.MyDeviceListActivity;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeListActivity;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;
import com.pelvevik.modulework.ui.activity.RoomTypeSetActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseCommFragment<HomePagePresenter> implements IHomePageMvpView,HomePageAdapter.OnViewShowListener{
    BGABanner bgaBanner;
    GridViewInScrollView gvHome;
    /**
     * Icons are matched to grid titles by index, so this order must follow the home_page_item
     * array; initView swaps in a shorter copy for employees.
     */
    private int[] itemimgs = {R.mipmap.icon_record_home,R.mipmap.icon_lock_home,R.mipmap.icon_employee_home,R.mipmap.icon_roomtype_home
            ,R.mipmap.icon_booking_install_home,R.mipmap.icon_rep_home,R.mipmap.icon_booking_order_home
            ,R.mipmap.icon_open_door_info,R.mipmap.icon_problem_home};

    HomePageAdapter mAdapter;
    /**
     * Set once the local default banners are shown; showDefultAd then skips any repeat call.
     */
    boolean isShowedDefult = false;
    /**
     * Set once network ads are shown; it blocks both a second ad load and a later fallback to the
     * default banners.
     */
    boolean isShowedAds = false;
    ImageLoader imageLoader;//图片加载器
    private void findView(View v) {
        bgaBanner = v.findViewById(R.id.banner_guide_content);
        gvHome = v.findViewById(R.id.gv_home);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View vi = inflater.inflate(R.layout.home_page_frag,null);
        findView(vi);
        // Must be set before initView, because initView may call showAds, whose item filler uses
        // this loader.
        imageLoader=mActivity.mApplication.appComponent().imageLoader();
         initView();
        return vi;
    }

    private  void initView(){

        List<String> list = StringUtils.getStringListFromValueXml(mContext,R.array.home_page_item);
        List<String> listhint = StringUtils.getStringListFromValueXml(mContext,R.array.home_page_item_hint);
        // Employees get an icon array without the first icon, and index 0 is removed from both
        // text lists, so titles, hints and icons stay aligned at the same positions.
        if(UserAccountInfoUtil.getLoginRole(mContext) ==LoginRoleEnum.ROLE_EMPLOYEE.getIndex()){//员工不显示房屋入口
            itemimgs = new int[]{R.mipmap.icon_lock_home,R.mipmap.icon_employee_home,R.mipmap.icon_roomtype_home
                    ,R.mipmap.icon_booking_install_home,R.mipmap.icon_rep_home,R.mipmap.icon_booking_order_home,R.mipmap.icon_open_door_info,R.mipmap.icon_problem_home};
            list.remove(0);//员工去掉房屋项
            listhint.remove(0);//员工去掉房屋项的提示

        }
        // Passing this as the listener lets the adapter report item visibility through onItemShow,
        // which may start the guide.
        mAdapter = new HomePageAdapter(mContext,list,listhint,itemimgs,this);
        gvHome.setAdapter(mAdapter);
        setItemClick();
        // Cached ads are applied before the network request below, so a cached result sets
        // isShowedAds and any later default-banner call is ignored.
        initBanner();
        // A false flag means the guide has already run, so the prompts the guide would show on
        // removal run here instead; on a first run they wait for the guide to close.
        if(!AppSpUtil.getIsFirstGuide(mContext)) {
            MyComUtils.showRealDialog(mContext,mActivity);
            showGestureDialog();
            mPresenter.appRelease();
        }
        // Requested on every view creation; the result is expected back through showAds or
        // showDefultAd.
        mPresenter.getAd();

    }

    @Override
    protected void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph from the shared API component and this view, and injects
        // mPresenter; the presenter is used in initView, so injection has to run first.
        DaggerHomePageComponent
                .builder()
                .appApiComponent((AppApiComponent) AppModuleKit.getInstance().getComponent())
                .homePageModule(new HomePageModule(this))
                .build()
                .inject(this);

    }
    private void setItemClick(){
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch goes by the title text, not the position, so removing the first item
                // for employees does not shift which screen each tile opens.
                String title = (String) mAdapter.getList().get(position);
                itemOps(title);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume; the flag is cleared before the dialog shows, so one request
        // gives one dialog.
        showGestureDialog();
    }


    /**
    *轮播图
    */
    private void initBanner(){
        // Reads the ad saved under this key; nothing happens when it is missing or has no content
        // entries.
        AdvertBean advertBean = AdvertSpUtil.getAdvertBean(mContext,"WEISU_HOME_BANNER_AD");
        if(advertBean!=null && !JListKit.isEmpty(advertBean.getContentList())){
            // The presenter picks the items that apply now; a null result leaves the carousel
            // empty until the presenter supplies banners.
            List<AdvertBean.ContentListBean.ItemListBean> so = ((HomePagePresenter)mPresenter).getNowItem(advertBean.getContentList());
            if(so!=null) {
                showAds(so);
            }

        }


    }


    private void itemOps(String title){
        // These literals must match the home_page_item strings exactly. Two titles have empty
        // branches, so tapping them does nothing.
        if(title.equals("房屋")){
            toRecord();
        }else if(title.equals("设备")){
            ActTo.toAct(mContext, MyDeviceListActivity.class);
        }else if(title.equals("员工")){
            toEmployee();
        }else if(title.equals("房型")){
            ActTo.toAct(mContext, RoomTypeSetActivity.class);
        }else if(title.equals("报表")){
        }else if(title.equals("预约")){
            ActTo.toAct(mContext, BookingInstallActivity.class);
        }else if(title.equals("报修")){
            toEquipmentRep();
        }else if(title.equals("迁移")){

        }else if(title.equals("预约单")){
            ActTo.toAct(mContext, BookingOrderListActivity.class);
        }else if(title.equals("日志")){
            ActTo.toAct(mContext, OpenDoorRoomListActivity.class);
        }else if(title.equals("常见问题")){
            Bundle bundle = new Bundle();
            bundle.putString("title","操作指南");
            // The help page opens in WebActivity with a fixed title.
            bundle.putString("url","https://help.example/public/assets/governance/v1/protocol_usingHelpH5.html");
            ActTo.toAct(mContext, WebActivity.class,bundle);

        }
    }


    private void showGestureDialog(){
        // Reads and clears the shared LoginManager flag, so whichever caller sees it first shows
        // the dialog.
        if (LoginManager.getInstance().isShowSetGestureDialog()) {
            LoginManager.getInstance().setShowSetGestureDialog(false);
            ComUtils.showSimpleDialog(mContext, "提示", "已清除手势，是否重新设置", "设置", "取消",
                    com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button opens the gesture screen in reset mode. Any
                            // other button turns the gesture off through FoundationManager.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                startActivity(new Intent(mContext, FoundationManager.getInstance().gestureClass()).putExtra("SP.KEY.GESTURE.RESET", true));
                            } else {
                                FoundationManager.getInstance().setGesture(false);
                            }
                        }
                    }).show();
        }




    }
    private void toRecord(){
        // Houses need real-name verification first, then a business; each missing step shows its
        // own dialog instead of navigating.
        if(!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext,mActivity);
        }else if(!UserAccountInfoUtil.getHasBusiness(mContext)) {
            MyComUtils.showBusinessDialog(mContext,mActivity);
        }else {
            ActTo.toAct(mContext, RecordHouseListActivity.class);
        }
    }
    private  void toEquipmentRep(){
        // Repairs and the employee list only check real-name status, not business status.
        if(!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext,mActivity);
        }else {
            ActTo.toAct(mContext, EquipmentRepActivity.class);
        }
    }
    private void toEmployee(){
        if(!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext,mActivity);
        }else {
            ActTo.toAct(mContext, EmployeeListActivity.class);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     *展示默认的本地轮播图
     */
    @Override
    public void showDefultAd() {
        // Either flag blocks the fallback, so default images never replace network ads or get
        // added twice.
        if(isShowedDefult || isShowedAds ){
            return;
        }
        initNomalBanner();
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.banner_2);
        imgs.add(R.mipmap.banner_3);
        imgs.add(R.mipmap.banner_4);
        imgs.add(R.mipmap.banner_5);
        // The four bundled images are passed as resource ids; the adapter installed by
        // initNomalBanner turns each id into an image.
        bgaBanner.setData(R.layout.item_banner,imgs,null);
        isShowedDefult = true;
    }
    /**
     *展示网络图
     */
    @Override
    public void showAds(List<AdvertBean.ContentListBean.ItemListBean> list) {
        // Only network ads are guarded here, so they can replace default banners already shown.
        if( isShowedAds)return;//已经展示了就直接退出
        initWebBanner();
        int len = list.size();
        List<BannerModelBean> imgs = new ArrayList<>();
        for (int i = 0;i<len;i++) {
            // Each item becomes an image URL and link pair; the click handler in initWebBanner
            // reads the link.
            imgs.add(new BannerModelBean(list.get(i).getFileUrl(), list.get(i).getLinkUrl()));
        }

        // The web adapter must already be in place here, because the data is Banner models, not
        // the integer ids the local adapter expects.
        bgaBanner.setData(R.layout.item_banner,imgs,null);
        isShowedAds = true;
    }

    /**
     *轮播图网络加载模式
     */
    private  void initWebBanner(){
        bgaBanner.setAdapter(new BGABanner.Adapter<CardView, BannerModelBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, CardView itemView, BannerModelBean model, int position) {
                RoundImageView imgTitle = itemView.findViewById(R.id.img_banner);
                // The image loads asynchronously into the rounded view, with icon_ad_defult shown
                // as its placeholder.
                imageLoader.displayImage(mContext,model.getImgs(),imgTitle,R.mipmap.icon_ad_defult);

            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate<CardView, BannerModelBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, CardView itemView, BannerModelBean model, int position) {
                // startsWith("http") covers both http and https links; empty or other links make
                // the banner tap do nothing.
                if (!TextUtils.isEmpty(model.getLinkUrl()) && model.getLinkUrl().startsWith("http")) {// 路径错误、无路径时不跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("title", StringUtils.getStringFromValueXml(mContext, R.string.app_name));
                    bundle.putString("url",model.getLinkUrl() );
                    ActTo.toAct(mContext, WebActivity.class, bundle);
                }
            }
        });
    }
    /**
     *轮播图本地资源模式
     */
    private void initNomalBanner(){
        // Only an adapter is set in this mode, with no click delegate, so the local images are
        // display-only.
        bgaBanner.setAdapter(new BGABanner.Adapter<CardView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, CardView itemView, Integer model, int position) {
                RoundImageView imgTitle = itemView.findViewById(R.id.img_banner);
                // Each model is a drawable resource id from showDefultAd.
                imgTitle.setImageResource(model);
            }
        });
    }


    private String TAG="Guide->>";
    private void showGuide(){

        // Shared by all three guide pages: 600 ms fades that keep their end state.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // The first highlight needs the first grid item's view; if it is not laid out yet the
        // guide waits for a later onItemShow.
        if(mAdapter.getView(0)==null)return;
        // Marks the guide as started on the adapter, so further onItemShow calls do not launch it
        // again.
        mAdapter.setShowedDefult(true);
        NewbieGuide.with(getActivity())
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        MyLog.e(TAG, "NewbieGuide onShowed: ");

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        MyLog.e(TAG, "NewbieGuide  onRemoved: ");
                        // Closing the guide runs the same prompts that initView runs when the
                        // guide is not first shown.
                        MyComUtils.showRealDialog(mContext,mActivity);
                        showGestureDialog();
                        mPresenter.appRelease();
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .alwaysShow(true)//总是显示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mAdapter.getView(0), HighLight.Shape.ROUND_RECTANGLE,12,0,null)
                        .setLayoutRes(R.layout.guide_tip1,R.id.tv_sure)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mAdapter.getView(4), HighLight.Shape.ROUND_RECTANGLE,12,0,null)
                        .setLayoutRes(R.layout.guide_tip2,R.id.tv_sure)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).addGuidePage(GuidePage.newInstance()
                .addHighLight(((HomeActivity)getActivity()).llTab3,HighLight.Shape.ROUND_RECTANGLE,12,0,null)
                .setLayoutRes(R.layout.guide_tip3,R.id.tv_sure)
                .setEverywhereCancelable(false)
                .setEnterAnimation(enterAnimation)
                .setExitAnimation(exitAnimation))
                .show();
        // Cleared right after show() instead of in onRemoved, so leaving during the tour still
        // counts the guide as seen.
        AppSpUtil.setIsFirstGuide(mContext,false);

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemShow(int pos) {
        // Starts the guide only if it has not started in this adapter and the stored flag says the
        // first-run guide is still pending.
        if(!mAdapter.isShowedDefult() && AppSpUtil.getIsFirstGuide(mContext)){
            showGuide();
        }
    }
}
