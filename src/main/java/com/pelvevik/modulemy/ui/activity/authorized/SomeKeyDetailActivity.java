/*
 * Displays one authorization entry taken from the intent and lists the rooms it can open. init
 * reads the entry, styles the header card according to its authType and then fills the room list.
 * The eye icon toggles the entry's isShow flag and re-renders the key text. The delete button
 * hands removal to the injected presenter; getInfoId gives the presenter the entry id, and
 * removeLockAuthSucc shows a toast and closes the screen.
 */
package com.pelvevik.modulemy.ui.activity.authorized;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.di.component.DaggerSomeKeyDetailComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.SomeKeyDetailModule;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;
import com.pelvevik.modulemy.mvp.presenter.SomeKeyDetailPresenter;
import com.pelvevik.modulemy.mvp.view.ISomeKeyDetailMvpView;
import com.pelvevik.modulemy.ui.adapter.SomeKeyRoomListAdapter;

import java.util.ArrayList;

public class SomeKeyDetailActivity extends BaseCommActivity<SomeKeyDetailPresenter>
        implements ISomeKeyDetailMvpView {

    ImageView imgKey;
    TextView txtKeyName;
    TextView txtKeyCode;
    ImageView imgShowPsd;
    LinearLayout layoutBg;
    RecyclerView rvRooms;
    SomeKeyRoomListAdapter adapter;

    /**
     * Entry read from the "authInfoVOListBean" extra. init, the password toggle, getInfoId and the
     * success toast all read this bean, and it also carries the current isShow flag.
     */
    WorkerLockDeviceDetailBean.AuthInfoVOListBean authInfoVOListBean;

    private void findView() {
        imgKey = findViewById(R.id.img_key);
        txtKeyName = findViewById(R.id.txt_keyName);
        txtKeyCode = findViewById(R.id.txt_keyCode);
        imgShowPsd = findViewById(R.id.img_show_psd);
        layoutBg = findViewById(R.id.layout_bg);
        rvRooms = findViewById(R.id.rv_rooms);

        imgShowPsd.setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_employee_card_detail);
    }

    private void init() {
        initToolbar();
        setTitle("详情");
        authInfoVOListBean = (WorkerLockDeviceDetailBean.AuthInfoVOListBean) getIntent()
                .getSerializableExtra("authInfoVOListBean");

        // All three colors are resolved up front and then applied per branch. IC cards get white
        // text, documents get black text and passwords get the main color.
        int colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
        int colorBlack = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.color_black_505257);
        int colorMain = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);

        // Only authType values 4, 5 and 2 restyle the header. Any other value leaves the layout's
        // defaults in place, but the room list is still loaded below.
        if (authInfoVOListBean.getAuthType() == 4) {
            //IC卡
            imgShowPsd.setVisibility(View.GONE);
            txtKeyName.setText("IC卡");
            imgKey.setImageResource(R.mipmap.icon_employe_iccard);
            txtKeyCode.setText("卡编号：" + authInfoVOListBean.getCardName());

            txtKeyName.setTextColor(colorWhite);
            txtKeyCode.setTextColor(colorWhite);
            layoutBg.setBackgroundResource(R.drawable.bg_black_676972_shape_12);

        } else if (authInfoVOListBean.getAuthType() == 5) {
            //证件

            imgShowPsd.setVisibility(View.GONE);
            txtKeyName.setText("证件");
            txtKeyCode.setText("身份证：" + authInfoVOListBean.getCardNameStr());
            imgKey.setImageResource(R.mipmap.icon_employee_idcard);

            txtKeyName.setTextColor(colorBlack);
            txtKeyCode.setTextColor(colorBlack);
            layoutBg.setBackgroundResource(R.drawable.bg_yellow_shape_12);

        } else if (authInfoVOListBean.getAuthType() == 2) {
            //密码
            imgShowPsd.setVisibility(View.VISIBLE);
            txtKeyName.setText("密码");
            // The initial text follows the saved isShow flag. For example, when isShow is false
            // the key shows as eight asterisks instead of the password. showPsdOnClick builds the
            // same strings and icons.
            txtKeyCode.setText(authInfoVOListBean.isShow() ? "密匙：" + authInfoVOListBean.getPassword() : "密匙：********");
            imgShowPsd.setImageResource(authInfoVOListBean.isShow() ? R.mipmap.icon_emp_show_psd : R.mipmap.icon_emp_close_psd);
            imgKey.setImageResource(R.mipmap.icon_employee_psd_card);

            txtKeyName.setTextColor(colorMain);
            txtKeyCode.setTextColor(colorMain);
            layoutBg.setBackgroundResource(R.drawable.bg_gray_efe_dfd_shape_12);
        }

        // Runs at the end of init, after authInfoVOListBean has been read, because the room list
        // comes from that bean.
        initRecyclerView();

    }

    private void initRecyclerView() {
        rvRooms.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SomeKeyRoomListAdapter(mContext, new ArrayList<>());
        rvRooms.setAdapter(adapter);

        // A missing or empty room list only shows a toast, and the adapter stays empty.
        if (JListKit.isEmpty(authInfoVOListBean.getRoomInfoList())) {
            showToast("该员工没有可开门权限房间");
        } else {
            adapter.addList(authInfoVOListBean.getRoomInfoList());
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger graph from a module holding this view and the module-wide API
        // component. inject then fills mPresenter, which the delete button relies on.
        DaggerSomeKeyDetailComponent
                .builder().someKeyDetailModule(new SomeKeyDetailModule(this))
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this screen checks for its own two view
        // ids.
        super.onClick(v);
        if (v.getId() == R.id.img_show_psd) {
            showPsdOnClick();
        }  else if(v.getId()==R.id.btn_delete){
            // Removal needs the entry id, which this view supplies through getInfoId. The outcome
            // comes back through removeLockAuthSucc or removeLockAuthFail.
            mPresenter.removeSomeKey();
        }
    }

    private void showPsdOnClick() {

        // The flag is flipped on the shared bean itself, so the visible or hidden state persists
        // for the rest of this screen.
        authInfoVOListBean.setShow(!authInfoVOListBean.isShow());
        String code = authInfoVOListBean.isShow() ? "密匙：" + authInfoVOListBean.getPassword() : "密匙：********";
        txtKeyCode.setText(code);
        int resId = authInfoVOListBean.isShow() ? R.mipmap.icon_emp_show_psd : R.mipmap.icon_emp_close_psd;
        imgShowPsd.setImageResource(resId);
    }

    @Override
    public String getInfoId() {
        return authInfoVOListBean.getInfoId();
    }

    @Override
    public void removeLockAuthFail() {

    }

    @Override
    public void removeLockAuthSucc() {
        // The toast quotes the entry's getCardNameStr value in double quotes, and then the detail
        // screen closes.
        showToast(String.format("\"%s\"删除成功！",authInfoVOListBean.getCardNameStr()));
        finish();
    }
}
