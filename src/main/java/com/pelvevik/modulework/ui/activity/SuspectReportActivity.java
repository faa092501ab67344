/*
 * Collects a suspect report for one room. The room number and guest name arrive as intent extras,
 * which the two static launchers build and init reads. The suspect type is chosen from the
 * suspect_report_type list or typed into a dialog, and the remark is free text. The confirm button
 * calls the presenter's submit, getSuspectReportBean builds the report from roomId, the current
 * time and the form fields, and createSrSucc closes the screen on success.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulework.di.component.DaggerSuspectReportComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.SuspectReportModule;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.SuspectReportBean;
import com.pelvevik.modulework.mvp.presenter.SuspectReportPresenter;
import com.pelvevik.modulework.mvp.view.ISuspectReportMvpView;
import com.pelvevik.modulework.ui.popDialog.RoomTypeEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 嫌疑上报
 */
public class SuspectReportActivity extends BaseCommActivity<SuspectReportPresenter> implements ISuspectReportMvpView {

    EditText etRoomNum;
    EditText etName;

    LinearLayout llSuspectType;
    TextView tvSuspectType;
    EditText etRemark;

    private void findView() {
        etRoomNum = findViewById(R.id.et_room_num);
        etName = findViewById(R.id.et_name);
        llSuspectType= findViewById(R.id.ll_suspect_type);
        tvSuspectType= findViewById(R.id.tv_suspect_type) ;
        etRemark= findViewById(R.id.et_remark);
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        llSuspectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        init();
        // The room number comes only from the launching intent, so the field is shown but cannot
        // be edited.
        etRoomNum.setEnabled(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_suspect_report);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("嫌疑举报");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSuspectReportComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .suspectReportModule(new SuspectReportModule(this))
                .build().inject(this);
    }

    private void init() {
        // Extras missing from the intent come back as null; TextUtils.isEmpty treats null as
        // empty, so those fields stay blank.
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        guestName = getIntent().getStringExtra("guestName");
        guestName = getIntent().getStringExtra("guestName");
        // Only the RoomListBean launcher puts this extra; from the other launcher it stays null.
        roomListBean = (RoomListBean) getIntent().getSerializableExtra("roomListBean");
        if (!TextUtils.isEmpty(roomName)) {
            etRoomNum.setText(roomName);
        }
        if (!TextUtils.isEmpty(guestName)) {
            etName.setText(guestName);
        }
        // Replaces the empty list assigned at the declaration with the options that showPop
        // offers.
        suspectReportTypes= StringUtils.getStringListFromValueXml(mContext,R.array.suspect_report_type);
    }

    List<String> suspectReportTypes=new ArrayList<>();

    public void showPop() {
        // A new popup is built on every tap, anchored to tvSuspectType; the choice comes back
        // through onTypeCheckListener.
        selPop = new StringNormalPop(mContext, this, tvSuspectType, suspectReportTypes, onTypeCheckListener);
        selPop.showAsDropUp("选择可疑情况");
    }

    StringNormalPop.OnItemCheckListener onTypeCheckListener = new StringNormalPop.OnItemCheckListener() {
        @Override
        public void onItemCheckListener(int itemIndex, String itemValue) {
            // The item equal to the manual-entry label opens a text dialog instead of filling the
            // field; any other item goes straight into tvSuspectType.
            if(itemValue.equals("手动输入")){
                showEditDialog("可疑情况", "", "", "请输入");
            }else{
                tvSuspectType.setText(itemValue);
            }
            // The popup closes in both cases; typed text is set later by the dialog's confirm.
            selPop.dismiss();
        }
    };

    StringNormalPop selPop;
    RoomTypeEditDialog editDialog;

    private void showEditDialog(String title, String clauseStr, String key, String placeHold) {
        // Reuses the room-type edit dialog with empty initial text; the callback ignores type and
        // obj and writes the entered string as the suspect type.
        editDialog = new RoomTypeEditDialog(mContext, title, "", "", new RoomTypeEditDialog.OnEditSureClickListener() {
            @Override
            public void onEditSure(String str, int type, Object obj) {
                tvSuspectType.setText(str);
                editDialog.dismiss();
            }
        });
        editDialog.setBtnTxt("确认", "取消");
        // key and placeHold set the input placeholder and clauseStr the tip text; the call from
        // the popup passes empty key and tip text.
        editDialog.setEditPlaceholder(key, placeHold);
        editDialog.setEditTipTxt(clauseStr);
        editDialog.show();
    }

    public void sure(){
        mPresenter.submit();
    }

    String roomId;//房间id
    String roomName;//房间号
    String guestName;//入住人姓名
    RoomListBean roomListBean;//房间信息


    /**
     * Launcher for callers that know the guest name; no RoomListBean is sent, so roomListBean is
     * null in init.
     */
    public static void toSuspectReportActivity(Context context,String roomId,String roomName,String guestName){
        Bundle bundle=new Bundle();
        bundle.putString("roomId",roomId);
        bundle.putString("roomName",roomName);
        bundle.putString("guestName",guestName);
        ActTo.toAct(context,SuspectReportActivity.class,bundle);
    }

    /**
     * Launcher from a RoomListBean: the place name becomes roomName and the bean is passed whole.
     * No guest name is sent, so etName starts empty.
     */
    public static void toSuspectReportActivity(Context context,RoomListBean roomListBean){
        Bundle bundle=new Bundle();
        bundle.putString("roomId",roomListBean.getRoomId());
        bundle.putString("roomName",roomListBean.getPlaceName());
        bundle.putSerializable("roomListBean",roomListBean);
        ActTo.toAct(context,SuspectReportActivity.class,bundle);
    }

    @Override
    public SuspectReportBean getSuspectReportBean() {
        // Accumulates the description; each non-empty field adds a labelled segment ending with
        // ";".
        String speed="";
        SuspectReportBean mWarnMsg = new SuspectReportBean();
        //赋值
        mWarnMsg.roomId = roomId;
        mWarnMsg.alarmAt = DateUtils.getNowTime();

        // Overwrites the guestName field with the current etName text, so an edited name replaces
        // the one from the intent.
        guestName = getGuestName();
        String suspectType = getSuspectReportType();
        String remark = getRemark();

        // Example: name X, type Y and an empty remark give the person label with "X;", then the
        // situation label with "Y;", and no remark segment. With all three fields empty, the
        // description is an empty string.
        if (!TextUtils.isEmpty(guestName)) {
            speed += "可疑人员：" + guestName + ";";
        }
        if (!TextUtils.isEmpty(suspectType)) {
            speed += "可疑情况：" + suspectType + ";";
        }
        if (!TextUtils.isEmpty(remark)) {
            speed += "备注：" + remark + ";";
        }

        mWarnMsg.description = speed;
        return mWarnMsg;
    }

    @Override
    public String getSuspectReportType() {
        return ViewUtil.getStrByTV(tvSuspectType);
    }

    public String getGuestName(){
        return ViewUtil.getStrByET(etName);
    }

    public String getRemark(){
        return ViewUtil.getStrByET(etRemark);
    }

    @Override
    public void createSrSucc() {
        showToast("举报成功");
        finish();
    }
}
