/*
 * Edit form for one employee, seeded from the EmployeeBean in the intent extra "employeeBean" and
 * an EmployeeEditBean built from it. The user edits phone, address, rooms, post and login account.
 * Rooms are picked in ChooseRoomActivity from a room list cached as JSON in shared preferences,
 * which the presenter loads first when the cache is empty. The confirm button calls the
 * presenter's editEmployee, and the form values are gathered through getEmployeeEditBean. After
 * editSucc, closing the success tip copies the edited fields into the bean, opens
 * EmployeeDetailActivity with it and finishes this screen.
 */
package com.pelvevik.modulemy.ui.activity.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.LineBreakLayout;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.modulemy.di.component.DaggerEmployeeEditComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.EmployeeEditModule;
import com.pelvevik.modulemy.mvp.model.ChoosRoomBean;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeEditBean;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.mvp.model.enums.EmployeeRoleEnum;
import com.pelvevik.modulemy.mvp.presenter.EmployeeEditPresenter;
import com.pelvevik.modulemy.mvp.view.IEmployeeEditMvpView;
import com.pelvevik.modulemy.ui.popDialog.EmployeePostDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工编辑界面
 */
public class EmployeeEditActivity extends BaseCommActivity<EmployeeEditPresenter> implements IEmployeeEditMvpView, EmployeePostDialog.OnPostSureListener {

    RoundImageView imgEmployee;
    TextView tvEmpoyeeName;
    TextView tvEmpoyeePost;
    TextView tvEmployeeGender;
    TextView tvEmployeeAge;
    TextView tvEmployeeEthnicity;
    TextView tvIdCard;
    LineBreakLayout lblChooseRoom;
    EditText etPhone;
    EditText etAddress;
    CheckBox cbAllotAccount;
    EditText etEmployeeAccount;
    EditText etEmployeePsd;
    RelativeLayout rlEmployeeAccount;

    /**
     * The request code links both chooser launches, from onClick and from isGetRoomSucc, to
     * onActivityResult.
     */
    private final int REQUEST_CHOSSE_ROOM = 2001;
    /**
     * Holds the chooser's last result and stays null until a chooser returns RESULT_OK.
     */
    private List<ChoosRoomBean> choosRoomBeans;
    EmployeeBean employeeBean;
    EmployeePostDialog employeePostDialog;
    /**
     * Seeded in init and later gets the picked role and, on each getEmployeeEditBean call, the
     * form values.
     */
    EmployeeEditBean employeeEditBean;

    ImageLoader imageLoader;

    private void findView() {
        imgEmployee= findViewById(R.id.img_employee);
        tvEmpoyeeName= findViewById(R.id.tv_empoyee_name);
        tvEmpoyeePost= findViewById(R.id.tv_empoyee_post);
        tvEmployeeGender= findViewById(R.id.tv_employee_gender);
        tvEmployeeAge= findViewById(R.id.tv_employee_age);
        tvEmployeeEthnicity= findViewById(R.id.tv_employee_ethnicity);
        tvIdCard= findViewById(R.id.tv_id_card);
        lblChooseRoom= findViewById(R.id.lbl_choose_room);
        etPhone= findViewById(R.id.et_phone);
        etAddress= findViewById(R.id.et_address);
        cbAllotAccount= findViewById(R.id.cb_allot_account);
        etEmployeeAccount= findViewById(R.id.et_employee_account);
        etEmployeePsd= findViewById(R.id.et_employee_psd);
        rlEmployeeAccount= findViewById(R.id.rl_employee_account);
        // These clicks go to this activity's onClick, which tells the three views apart by id.
        findViewById(R.id.tv_add_room).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_empoyee_post).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Set before init, because initView loads the photo with it.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("员工编辑");
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_employee_edit_activity);
    }

    private void init() {
        employeeBean = (EmployeeBean) getIntent().getSerializableExtra("employeeBean");
        // Only job state, role and login name are seeded here; phone, address, rooms, password and
        // the account flag are filled in getEmployeeEditBean.
        employeeEditBean = new EmployeeEditBean(employeeBean.getJobState(),employeeBean.getRoleType(),employeeBean.getLoginName());
        initView();

    }


    private void initView() {
        //头像
        imageLoader.displayImage(mContext, employeeBean.getBareheadedPhotoUrl(), imgEmployee, R.mipmap.icon_checkin_defult);
        tvEmpoyeeName.setText(employeeBean.getName());
        tvEmpoyeePost.setText(EmployeeRoleEnum.getNameByIndex(employeeBean.getRoleType()));
        tvEmployeeGender.setText(employeeBean.getGenderNameStr());
        tvEmployeeAge.setText(employeeBean.getAgeStr());
        tvEmployeeEthnicity.setText(employeeBean.getEthnicityName());
        // A missing phone number or address shows as an empty field.
        etPhone.setText(employeeBean.getPhoneNumber() != null ? employeeBean.getPhoneNumber() : "");
        etAddress.setText(employeeBean.getCurrentAddress() != null ? employeeBean.getCurrentAddress() : "");
        tvIdCard.setText(employeeBean.getIdCardNumberStr() + "");
        // With no rooms on the bean, no labels are set here.
        if (!JListKit.isEmpty(employeeBean.getRoomInfoList())) {
            showChooseRoomsInit();
        }
        initLoginInfo();
    }

    /**
     * Defaults to false, and is changed by the checkbox listener and by initLoginInfo. It becomes
     * the use flag and decides whether the typed login name is sent.
     */
    boolean isAllotAccount;//是否分配账号

    private void initLoginInfo(){
        // The listener is registered before the setChecked calls below, so those calls also run it
        // and update isAllotAccount and the row visibility.
        cbAllotAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAllotAccount=isChecked;
                if (isChecked) {
                    rlEmployeeAccount.setVisibility(View.VISIBLE);
                } else {
                    rlEmployeeAccount.setVisibility(View.GONE);
                }
            }
        });
        //是否已经分配过账号
        if(!TextUtils.isEmpty(employeeBean.getLoginName())){
            cbAllotAccount.setChecked(true);
            rlEmployeeAccount.setVisibility(View.VISIBLE);
            etEmployeeAccount.setText(employeeBean.getLoginName());
            // An existing login name is shown but can't be edited.
            etEmployeeAccount.setEnabled(false);
            etEmployeePsd.setText("");
            // Account state 0 keeps the box checked. Any other state unchecks it, which through
            // the listener hides the account row again even though it was just made visible.
            if(employeeBean.getAccountState()==0){
                isAllotAccount=true;
            }else{
                cbAllotAccount.setChecked(false);
                isAllotAccount=false;
            }
        }else{
            // With no login name yet, the box stays unchecked, isAllotAccount keeps its default of
            // false, and the password field starts empty for the landlord to fill in.
            cbAllotAccount.setClickable(true);
            etEmployeePsd.setText("");
        }

    }

    /**
     * 已经选择的房间列表
     */
    private void showChooseRoomsInit() {
        List<SubjectListBean> subjectListBeans = new ArrayList<>();
        for (ChoosRoomBean choosRoomBean : employeeBean.getRoomInfoList()) {
            subjectListBeans.add(new SubjectListBean(choosRoomBean.getId(), choosRoomBean.getName()));
        }
        // Starts the labels from the bean's rooms with the same flags as showChooseRooms, so the
        // labels look the same before and after a chooser result.
        lblChooseRoom.setLables(subjectListBeans, false, true);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_add_room) {
            // The room list JSON is read from preference file "ROOM_LIST_NAME", key "ROOM_LIST".
            // If it is empty, the presenter loads it and isGetRoomSucc opens the chooser.
            // Otherwise the list is parsed and the chooser opens at once with type 2.
            String json = (String) SharedPreferencesUtil.getParam(mContext, "ROOM_LIST_NAME", "ROOM_LIST", "");
            if(TextUtils.isEmpty(json)){
                mPresenter.getRoomList();
            }else {
                Bundle bundle = new Bundle();
                List<RoomBean> roomBeans = JSON.parseArray(json, RoomBean.class);
                bundle.putSerializable("roomList", (Serializable) roomBeans);
                bundle.putInt("type", 2);
                ActTo.toActWithResult(this, ChooseRoomActivity.class, bundle, REQUEST_CHOSSE_ROOM);
            }
        } else if (v.getId() == R.id.tv_sure) {
            mPresenter.editEmployee();
        }else if(v.getId()==R.id.tv_empoyee_post){
            showEmployeePostDialog();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerEmployeeEditComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .employeeEditModule(new EmployeeEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the current labels unchanged.
        if (requestCode == REQUEST_CHOSSE_ROOM && resultCode == RESULT_OK) {
            // The "selectHouse" list replaces the labels as a whole; it is not merged with the
            // rooms already shown.
            choosRoomBeans = (List<ChoosRoomBean>) data.getSerializableExtra("selectHouse");
            showChooseRooms();
        }

    }


    /**
     * 选择的房间列表
     */
    private void showChooseRooms() {
        List<SubjectListBean> subjectListBeans = new ArrayList<>();
        for (ChoosRoomBean choosRoomBean : choosRoomBeans) {
            subjectListBeans.add(new SubjectListBean(choosRoomBean.getId(), choosRoomBean.getName()));
        }
        lblChooseRoom.setLables(subjectListBeans, false, true);
    }


    private void showEmployeePostDialog() {
        if (employeePostDialog == null) {
            employeePostDialog = new EmployeePostDialog(mContext,this);
        }
        employeePostDialog.show();
    }

    @Override
    public void onPostSureListener(String postStr) {
        // A post equal to the current role's name is ignored. The edit bean takes the new role
        // index before the request is made, and changePostSucc later updates employeeBean.
        if(!postStr.equals(EmployeeRoleEnum.getNameByIndex(employeeBean.getRoleType()))) {
            employeeEditBean.setRoleType(EmployeeRoleEnum.getIndexByName(postStr));
            mPresenter.changeEmployeePost(postStr);
        }
    }


    @Override
    public void onTipDialogDissmiss(Object o) {
        super.onTipDialogDissmiss(o);
        // Only the tip tagged "editSucc" by editSucc leads here. The rooms come from the labels
        // and phone and address from the inputs, so the detail screen opens showing the edited
        // values.
        if(o!=null&&o.equals("editSucc")){
           employeeBean.setRoomInfoList(getCheckRooms());
            employeeBean.setPhoneNumber(getPhoneNumber());
            employeeBean.setCurrentAddress(getCurrentAddres());
            Bundle bundle=new Bundle();
            bundle.putSerializable("employeeBean",employeeBean);
            ActTo.toAct(mContext,EmployeeDetailActivity.class,bundle);
            finish();
        }
    }

    /**
     * Turns the labels back into ChoosRoomBean objects. Note the constructor takes the name first
     * and the id second, the reverse of SubjectListBean.
     */
    public List<ChoosRoomBean> getCheckRooms(){
        List<ChoosRoomBean> roomBeans=new ArrayList<>();
        for(SubjectListBean subjectListBean:lblChooseRoom.getLables()){
            roomBeans.add(new ChoosRoomBean(subjectListBean.getSubjectName(),subjectListBean.getId()));
        }
        return roomBeans;
    }


    @Override
    public void changePostSucc(String postStr) {
        employeeBean.setRoleType(EmployeeRoleEnum.getIndexByName(postStr));
        tvEmpoyeePost.setText(postStr);
    }

    @Override
    public void editSucc() {
        showTipDialog("修改成功","",R.mipmap.icon_succ,"editSucc");
    }

    @Override
    public String getEmployeeId() {
        return employeeBean.getEmployeeId();
    }

    @Override
    public EmployeeEditBean getEmployeeEditBean() {
        // Rebuilt from the current inputs on every call. The password is always read, but the
        // login name is overwritten only when the box is checked. For example, with the box
        // unchecked the login name stays the one seeded in init and use is false.
        employeeEditBean.setPhoneNumber(getPhoneNumber());
        employeeEditBean.setCurrentAddress(getCurrentAddres());
        employeeEditBean.setRoomIdList(getRooms());
        employeeEditBean.setPassword(ViewUtil.getStrByET(etEmployeePsd));
        employeeEditBean.setUse(isAllotAccount);
        if(isAllotAccount){
            employeeEditBean.setLoginName(ViewUtil.getStrByET(etEmployeeAccount));
        }
        return employeeEditBean;
    }

    @Override
    public void isGetRoomSucc(boolean isSucc) {
        // On failure nothing opens. On success the cache the presenter filled is read and the
        // chooser opens just as in onClick.
        if(isSucc) {
            String json = (String) SharedPreferencesUtil.getParam(mContext, "ROOM_LIST_NAME", "ROOM_LIST", "");
            Bundle bundle = new Bundle();
            List<RoomBean> roomBeans = JSON.parseArray(json, RoomBean.class);
            bundle.putSerializable("roomList", (Serializable) roomBeans);
            bundle.putInt("type", 2);
            ActTo.toActWithResult(this, ChooseRoomActivity.class, bundle, REQUEST_CHOSSE_ROOM);
        }
    }

    @Override
    public int getAccountState() {
        // Comes from the bean as loaded; the checkbox on this screen never changes it.
        return employeeBean.getAccountState();
    }

    public String getPhoneNumber() {
        return ViewUtil.getStrByET(etPhone);
    }

    public String getCurrentAddres() {
        return ViewUtil.getStrByET(etAddress);
    }

    public List<String> getRooms() {
        // Returns an empty list rather than null when JListKit reports no labels. Otherwise it
        // returns the label ids in display order.
        if (JListKit.isEmpty(lblChooseRoom.getLables())) {
            return new ArrayList<>();
        } else {
            List<String> roomIdList = new ArrayList<>();
            for (SubjectListBean subjectListBean : lblChooseRoom.getLables()) {
                roomIdList.add(subjectListBean.getId());
            }
            return roomIdList;
        }
    }
}
