/*
 * Shows the signed-in account's profile and sends taps on its entries to other screens. initView
 * reads the stored account and fills in the name, the avatar and two badge images. It runs on
 * every resume, whenever a hidden fragment is shown again, and on each UserInfoChangeEvent. Most
 * navigation first checks real-name status and shows a dialog instead of navigating when that
 * check fails; the record entry also checks a business flag. The employee role hides several
 * entries.
 */
package com.pelvevik.modulemy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.PositionBean;
import com.pelvevik.foundation.ui.FdtSettingActivity;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.MyComUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.eventbus.UserInfoChangeEvent;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommFragment;
import com.pelvevik.modulebase.ui.activity.myinfo.CertificationActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.ui.activity.MyErCodeActivity;
import com.pelvevik.modulemy.ui.activity.authorized.AuthorizedPersonnelActivity;
import com.pelvevik.modulemy.ui.activity.changAuth.ChangeAuthActivity;
import com.pelvevik.modulemy.ui.activity.employee.EmployeeListActivity;
import com.pelvevik.modulemy.ui.activity.information.InformationActivity;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoFragment extends BaseCommFragment {
    RoundedImageView ivPic;
    TextView tvName;
    View viewLineRecord;
    TextView tvRecordPlaces;
    TextView tvEmployee;
    TextView tvEmployeeMackCard;
    TextView tvChangeAuth;
    ImageView ivErcode;
    TextView tvSet;
    ImageView ivRenzheng;
    ImageView ivJinying;
    /**
     * Fetched in onCreateView; initView uses it to load the avatar, with a placeholder image.
     */
    ImageLoader imageLoader;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Caches the views that initView changes and makes this fragment the click handler for ten
     * views; onClick dispatches on their ids.
     */
    private void findView(View view) {
        ivPic = view.findViewById(R.id.iv_pic);
        tvName = view.findViewById(R.id.tv_name);
        tvRecordPlaces = view.findViewById(R.id.tv_record_places);
        tvEmployee = view.findViewById(R.id.tv_employee);
        tvEmployeeMackCard = view.findViewById(R.id.tv_employee_mackCard);
        tvChangeAuth = view.findViewById(R.id.tv_change_auth);
        tvSet = view.findViewById(R.id.tv_set);
        ivRenzheng = view.findViewById(R.id.iv_renzheng);
        ivJinying = view.findViewById(R.id.iv_jinying);
        viewLineRecord = view.findViewById(R.id.view_line_record);
        ivErcode = view.findViewById(R.id.iv_ercode);
        view.findViewById(R.id.iv_pic).setOnClickListener(this);
        view.findViewById(R.id.tv_record_places).setOnClickListener(this);
        view.findViewById(R.id.tv_wallect).setOnClickListener(this);
        view.findViewById(R.id.tv_employee_mackCard).setOnClickListener(this);
        view.findViewById(R.id.tv_change_auth).setOnClickListener(this);
        view.findViewById(R.id.iv_ercode).setOnClickListener(this);
        view.findViewById(R.id.tv_employee).setOnClickListener(this);
        view.findViewById(R.id.tv_set).setOnClickListener(this);
        view.findViewById(R.id.iv_renzheng).setOnClickListener(this);
        view.findViewById(R.id.iv_jinying).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.myinfo_main_fragment, null);
        findView(view);
        // onDestroyView unregisters, so a view created again after a destroy registers once more
        // without duplicating the subscription.
        EventBus.getDefault().register(this);
        // Set before onResume can call initView, which needs it for the avatar.
        imageLoader = mActivity.mApplication.appComponent().imageLoader();
        return view;
    }

    /**
     * Reads the account from UserAccountInfoUtil each time rather than caching it, so every
     * refresh shows the latest saved values. A null account leaves the name, avatar and badges as
     * they were.
     */
    private void initView() {
        AccountBean loginBean = UserAccountInfoUtil.getUserInfo(mContext);
        if (loginBean != null) {
            tvName.setText(loginBean.getName());
            imageLoader.displayImage(mContext, loginBean.getHead_photo_url(), ivPic, R.mipmap.icon_checkin_defult);
            // States 0 to 3 each pick one of four badge backgrounds. Any other value keeps the
            // previous background.
            if (loginBean.getState() == 0) {
                ivRenzheng.setBackgroundResource(R.mipmap.bg_renzen_no);
            } else if (loginBean.getState() == 1) {
                ivRenzheng.setBackgroundResource(R.mipmap.bg_renzen_sure);
            } else if (loginBean.getState() == 2) {
                ivRenzheng.setBackgroundResource(R.mipmap.bg_renzen_fail);
            } else if (loginBean.getState() == 3) {
                ivRenzheng.setBackgroundResource(R.mipmap.bg_renzen_ing);
            }
            if (loginBean.isHasBusiness()) {
                ivJinying.setBackgroundResource(R.mipmap.bg_jinying_sure);
            } else {
                ivJinying.setBackgroundResource(R.mipmap.bg_jinying_no);
            }
        }
        // The role check runs even when the account is null. Nothing in this class makes these
        // views visible again, so once hidden they stay hidden for the life of the view.
        if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_EMPLOYEE.getIndex()) {
            ivJinying.setVisibility(View.GONE);
            tvRecordPlaces.setVisibility(View.GONE);
            viewLineRecord.setVisibility(View.GONE);
        tvChangeAuth.setVisibility(View.GONE);
        ivErcode.setVisibility(View.GONE);
        }
    }

    /**
     * 用户信息变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserInfoChangeEvent event) {
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch matches one id registered in findView.
        if (view.getId() == R.id.iv_pic) {
            toMyInfo();
        } else if (view.getId() == R.id.tv_record_places) {
            //记录地址
            toRecord();
        } else if (view.getId() == R.id.tv_wallect) {

        } else if (view.getId() == R.id.tv_employee) {
            toEmployee();
        } else if (view.getId() == R.id.tv_employee_mackCard) {
            toEmployeeCard();
        } else if (view.getId() == R.id.tv_change_auth) {
            toChangeAuth();
        } else if (view.getId() == R.id.iv_ercode) {
            ActTo.toAct(mContext, MyErCodeActivity.class);
        } else if (view.getId() == R.id.tv_set) {
            ActTo.toAct(mContext, FdtSettingActivity.class);
        } else if (view.getId() == R.id.iv_renzheng) {
            real();
        } else if (view.getId() == R.id.iv_jinying) {
            toInformation();
        }
    }

    /**
     * Opens the certification flow only for real-name users, passing the last stored location.
     */
    private void toMyInfo() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
return;
        }
        FoundationManager.getInstance().certification(mActivity, CertificationActivity.class, getPosition());
    }

    private void toInformation() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
            return;
        }
        ActTo.toAct(mContext, InformationActivity.class);
    }

    private void toEmployee() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
            return;
        }
        ActTo.toAct(mContext, EmployeeListActivity.class);
    }

    private void toEmployeeCard() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
            return;
        }
        ActTo.toAct(mContext, AuthorizedPersonnelActivity.class);
    }

    private void toChangeAuth() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
            return;
        }
        ActTo.toAct(mContext, ChangeAuthActivity.class);
    }

    /**
     * Checks in this order: real-name status first, then the business flag. Whichever check fails
     * first shows its own dialog and stops.
     */
    private void toRecord() {
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            MyComUtils.showRealDialog(mContext, mActivity);
            return;
        }
        if (!UserAccountInfoUtil.getHasBusiness(mContext)) {
            MyComUtils.showBusinessDialog(mContext, mActivity);
            return;
        }
        ActTo.toAct(mContext, RecordHouseListActivity.class);
    }

    /**
     * @Description:商家实名
     */
    private void real() {
        // Reads the real-name state from storage, not from the account bean. Only states 0 and 2
        // start card reading. The boss role passes 1, any other role passes 4, and taps in other
        // states do nothing.
        if (UserAccountInfoUtil.getRealState(mContext) == 0 || UserAccountInfoUtil.getRealState(mContext) == 2) {
            if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_BOSS.getIndex()) {
                FoundationManager.getInstance().readCard(mActivity, "idCard", 1);
            } else {
                FoundationManager.getInstance().readCard(mActivity, "idCard", 4);
            }
        }
    }

    /**
     * 获取地址信息
     */
    private PositionBean getPosition() {
        // Copies the four coordinates from the stored location. If no location is stored, it
        // returns a new bean with its default field values.
        PositionBean positionBean = new PositionBean();
        com.pelvevik.modulebase.mvp.model.bean.PositionBean location = AppSpUtil.getBDLocation(mContext);
        if (location != null) {
            positionBean.setGcjLat(location.getGcjLat());
            positionBean.setGcjLon(location.getGcjLon());
            positionBean.setWgsLat(location.getWgsLat());
            positionBean.setWgsLon(location.getWgsLon());
        }
        return positionBean;
    }
}
