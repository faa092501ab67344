/*
 * Creates a new employee from an identity-card recognition result passed in as
 * "AuthIdentificationResult", plus the role, phone, address, rooms and optional login account
 * entered on screen. onCreate binds the views, gets the image loader, then init fills the card
 * fields and the post grid. Add-room opens ChooseRoomActivity with the room list cached in shared
 * preferences, or first asks the presenter to fetch it, after which isGetRoomSucc opens the
 * picker; the chosen rooms come back as labels in lblChooseRoom. Confirm calls the presenter's
 * submit, which reads the form through getCreateEmployee. On success the returned id is kept, and
 * dismissing the success dialog opens EmployeeDetailActivity with a locally built EmployeeBean.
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
import com.pelvevik.foundation.model.AuthIdentificationResult;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.RadioStringAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.LineBreakLayout;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.modulemy.di.component.DaggerCreateEmployeeComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.CreateEmployeeModule;
import com.pelvevik.modulemy.mvp.model.ChoosRoomBean;
import com.pelvevik.modulemy.mvp.model.CreateEmployeeBean;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.mvp.model.enums.EmployeeRoleEnum;
import com.pelvevik.modulemy.mvp.presenter.CreateEmployeePresenter;
import com.pelvevik.modulemy.mvp.view.ICreateEmployeeMvpView;
import com.pelvevik.modulework.util.IdCardNumUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理
 */
public class EmployeeCreateActivity extends BaseCommActivity<CreateEmployeePresenter> implements ICreateEmployeeMvpView {
    /**
     * Taken from the application component in onCreate; initIdCardInfo uses it, so that assignment
     * must come before init.
     */
    ImageLoader imageLoader;
    /**
     * Recognition result from the launching intent; init dereferences it at once, so the intent
     * must carry it. Name, id number, nation and photos come only from its cardInfo and are not
     * editable here.
     */
    AuthIdentificationResult result;
    RoundImageView imgEmployee;
    TextView tvEmpoyeeName;
    TextView tvEmpoyeePost;
    TextView tvEmployeeGender;
    TextView tvEmployeeAge;
    TextView tvEmployeeEthnicity;
    TextView tvIdCard;
    EditText etPhone;
    EditText etAddress;
    GridViewInScrollView gvEmployeePost;
    LineBreakLayout lblChooseRoom;
    RadioStringAdapter postAdapter;
    CheckBox cbAllotAccount;
    EditText etEmployeeAccount;
    EditText etEmployeePsd;
    RelativeLayout rlEmployeeAccount;
    /**
     * Rooms last returned by ChooseRoomActivity; they are only turned into labels, and later reads
     * go through lblChooseRoom instead.
     */
    private List<ChoosRoomBean> choosRoomBeans;
    List<String> postList = new ArrayList<>();
    /**
     * One instance created in init and refilled on every getCreateEmployee call, so repeated
     * submits overwrite the same bean; getEmployee reads role, id number, phone, address and login
     * from it after success.
     */
    CreateEmployeeBean createEmployeeBean;
    /**
     * Request code that onActivityResult matches to pick up the room selection.
     */
    private final int REQUEST_CHOSSE_ROOM = 2001;
    /**
     * Stays empty until createEmployeeSucc stores the id the presenter reports.
     */
    private String employeeId = "";

    private void findView() {
        imgEmployee = findViewById(R.id.img_employee);
        tvEmpoyeeName = findViewById(R.id.tv_empoyee_name);
        tvEmpoyeePost = findViewById(R.id.tv_empoyee_post);
        tvEmployeeGender = findViewById(R.id.tv_employee_gender);
        tvEmployeeAge = findViewById(R.id.tv_employee_age);
        tvEmployeeEthnicity = findViewById(R.id.tv_employee_ethnicity);
        tvIdCard = findViewById(R.id.tv_id_card);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        gvEmployeePost = findViewById(R.id.gv_employee_post);
        lblChooseRoom = findViewById(R.id.lbl_choose_room);
        cbAllotAccount = findViewById(R.id.cb_allot_account);
        etEmployeeAccount = findViewById(R.id.et_employee_account);
        etEmployeePsd = findViewById(R.id.et_employee_psd);
        rlEmployeeAccount = findViewById(R.id.rl_employee_account);
        findViewById(R.id.tv_add_room).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Must come before init, which loads the head portrait through imageLoader.
        imageLoader = mApplication.appComponent().imageLoader();

        initToolbar();
        setTitle("员工管理");
        init();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_employee_create_activity);
    }

    private void init() {
        createEmployeeBean = new CreateEmployeeBean();
        result = getIntent().getParcelableExtra("AuthIdentificationResult");
        // The task id from the recognition step is sent along with the new employee.
        createEmployeeBean.setTaskId(result.authVO.taskId);
        initIdCardInfo();
        initView();
    }

    private void initView() {
        postList = StringUtils.getStringListFromValueXml(mContext, R.array.myinfo_employee_post);
        postAdapter = new RadioStringAdapter(mContext, postList);
        gvEmployeePost.setAdapter(postAdapter);
        // Preselects the first post, so getCardType returns a role rather than -1 unless the
        // selection is later cleared.
        postAdapter.setSelectedPosition(0);
        cbAllotAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Cached flag read by getCreateEmployee; hiding the panel keeps any typed account
                // text, but getCreateEmployee sends blanks when the flag is off.
                isAllotAccount = isChecked;
                if (isChecked) {
                    rlEmployeeAccount.setVisibility(View.VISIBLE);
                } else {
                    rlEmployeeAccount.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initIdCardInfo() {
        imageLoader.displayImage(mContext, result.cardInfo.url_head_portrait, imgEmployee, R.mipmap.icon_checkin_defult);
        tvEmpoyeeName.setText(result.cardInfo.name);
        // When the card's sex field is empty, gender is derived from the id number through
        // IdCardNumUtil; getEmployee applies the same rule.
        if (result.cardInfo.sex.isEmpty()) {
            tvEmployeeGender.setText("性别:" + IdCardNumUtil.getGenderSex(result.cardInfo.id_number));
        } else {
            tvEmployeeGender.setText("性别:" + result.cardInfo.sex);
        }
        tvEmployeeAge.setText("年龄:" + StringUtils.getAgeFromByID(result.cardInfo.id_number) + "岁");
        tvEmployeeEthnicity.setText("民族:" + result.cardInfo.nation);
        tvIdCard.setText(result.cardInfo.id_number);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_add_room) {
            // The room list is cached as a JSON string; an empty value means it has not been
            // fetched yet, so the presenter fetches it and isGetRoomSucc opens the picker instead.
            String stringParam = (String) SharedPreferencesUtil.getParam(mContext, "ROOM_LIST_NAME", "ROOM_LIST", "");
            if (TextUtils.isEmpty(stringParam)) {
                mPresenter.getRoomList();
            } else {
                Bundle bundle = new Bundle();
                List<RoomBean> roomBeanList = JSON.parseArray(stringParam, RoomBean.class);
                bundle.putSerializable("roomList", (Serializable) roomBeanList);
                // ROOM_AUTH makes the picker hide its hint.
                bundle.putInt("type", ChooseRoomActivity.chooseRoomType.ROOM_AUTH);
                ActTo.toActWithResult(this, ChooseRoomActivity.class, bundle, REQUEST_CHOSSE_ROOM);
            }
        } else if (v.getId() == R.id.tv_sure) {
            mPresenter.submit();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the component with this activity as the presenter's view through
        // CreateEmployeeModule; this injection supplies the mPresenter used in onClick.
        DaggerCreateEmployeeComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .createEmployeeModule(new CreateEmployeeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOSSE_ROOM && resultCode == RESULT_OK) {
            // Replaces the previous selection entirely; a cancelled picker does not reach this
            // branch, so the existing labels stay.
            choosRoomBeans = (List<ChoosRoomBean>) data.getSerializableExtra("selectHouse");
            showChooseRooms();
        }
    }

    private void showChooseRooms() {
        List<SubjectListBean> lables = new ArrayList<>();
        for (ChoosRoomBean choosRoomBean : choosRoomBeans) {
            lables.add(new SubjectListBean(choosRoomBean.getId(),choosRoomBean.getName()));
        }
        // From here lblChooseRoom holds the selection; getChooseRooms and getCheckRooms read its
        // labels back as SubjectListBean.
        lblChooseRoom.setLables(lables, false, true);
    }

    /**
     * Returns only the label ids, in label order; with no rooms chosen the list is empty rather
     * than null.
     */
    private List<String> getChooseRooms() {
        List<String> rooms = new ArrayList<>();
        if (!JListKit.isEmpty(lblChooseRoom.getLables())) {
            for (Object o : lblChooseRoom.getLables()) {
                rooms.add(((SubjectListBean) o).getId());
            }
        }
        return rooms;
    }

    boolean isAllotAccount;

    @Override
    public void createEmployeeSucc(String employeeId) {
        this.employeeId = employeeId;
        showTipDialog("新建成功", "", R.mipmap.icon_succ, "CreateSucc");
    }

    @Override
    public void createEmployeeFail(String errorMessage) {
        showTipDialog("新建失败", errorMessage, R.mipmap.icon_fail, "CreateFail");
    }

    /**
     * Returns -1 when no post is selected; otherwise the displayed post name at the selected
     * position is mapped to a role index by EmployeeRoleEnum.
     */
    private int getCardType() {
        if (postAdapter.getSelectedPosition() == -1) {
            return -1;
        } else {
            String enumName = postAdapter.getList().get(postAdapter.getSelectedPosition());
            return EmployeeRoleEnum.getIndexByName(enumName);
        }
    }

    @Override
    public CreateEmployeeBean getCreateEmployee() {

        // The form is read at submit time, so edits made up to the moment of confirming are
        // included.
        createEmployeeBean.setRoomIdList(getChooseRooms());
        createEmployeeBean.setPhoneNumber(ViewUtil.getStrByET(etPhone));
        createEmployeeBean.setCurrentAddress(ViewUtil.getStrByET(etAddress));
        createEmployeeBean.setRoleType(getCardType());

        createEmployeeBean.setIdCardNumber(result.cardInfo.id_number);
        createEmployeeBean.setName(result.cardInfo.name);
        // The server receives the nation code, while getEmployee gives the detail screen the
        // nation name.
        createEmployeeBean.setEthnicity(result.cardInfo.nation_code);

        createEmployeeBean.setBareheadedPhotoUrl(result.cardInfo.url_scene_photo);

        createEmployeeBean.setAllotAccount(isAllotAccount);
        // Without an allotted account, login name and password are sent as empty strings.
        if (isAllotAccount) {
            createEmployeeBean.setLoginName(ViewUtil.getStrByET(etEmployeeAccount));
            createEmployeeBean.setPassword(ViewUtil.getStrByET(etEmployeePsd));
        } else {
            createEmployeeBean.setLoginName("");
            createEmployeeBean.setPassword("");
        }

        return createEmployeeBean;
    }

    @Override
    public void isGetRoomSucc(boolean isGetRoom) {
        // A false result opens nothing and leaves the form as it is.
        if (isGetRoom) {
            // Re-reads the cache after the presenter reports success, then opens the picker
            // exactly like the cached branch of onClick.
            String stringParam = (String) SharedPreferencesUtil.getParam(mContext, "ROOM_LIST_NAME", "ROOM_LIST", "");
            Bundle bundle = new Bundle();
            List<RoomBean> roomBeanList = JSON.parseArray(stringParam, RoomBean.class);
            bundle.putSerializable("roomList", (Serializable) roomBeanList);
            bundle.putInt("type", ChooseRoomActivity.chooseRoomType.ROOM_AUTH);
            ActTo.toActWithResult(this, ChooseRoomActivity.class, bundle, REQUEST_CHOSSE_ROOM);
        }
    }

    @Override
    public void onTipDialogDissmiss(Object tag) {
        super.onTipDialogDissmiss(tag);
        // Only the success dialog leads onward; dismissing the failure dialog keeps the form open
        // for another try.
        if (tag.equals("CreateSucc")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("employeeBean", getEmployee());
            ActTo.toAct(mContext, EmployeeDetailActivity.class, bundle);
            finish();
        }
    }

    /**
     * Builds the detail screen's model locally instead of loading it: the id comes from
     * createEmployeeSucc, the form values from createEmployeeBean, and the card data from result.
     */
    private EmployeeBean getEmployee() {
        EmployeeBean employeeBean = new EmployeeBean();
        //当前时间为入职时间
        employeeBean.setEntryDate(DateUtils.getNowTime());
        employeeBean.setRoomInfoList(getCheckRooms());
        employeeBean.setEmployeeId(employeeId);
        employeeBean.setRoleType(createEmployeeBean.getRoleType());
        employeeBean.setName(result.cardInfo.name);
        employeeBean.setIdCardNumber(createEmployeeBean.getIdCardNumber());
        employeeBean.setIdPhotoUrl(result.cardInfo.url_head_portrait);
        employeeBean.setBareheadedPhotoUrl(result.cardInfo.url_scene_photo);
        employeeBean.setAge(StringUtils.getAgeFromByID(result.cardInfo.id_number));
        employeeBean.setGenderName(result.cardInfo.sex.isEmpty() ? IdCardNumUtil.getGenderSex(result.cardInfo.id_number) : result.cardInfo.sex);
        employeeBean.setEthnicityName(result.cardInfo.nation);
        employeeBean.setPhoneNumber(createEmployeeBean.getPhoneNumber());
        employeeBean.setCurrentAddress(createEmployeeBean.getCurrentAddress());
        employeeBean.setLoginName(createEmployeeBean.getLoginName());
        return employeeBean;
    }

    /**
     * Turns the labels back into name/id beans in label order, the same shape ChooseRoomActivity
     * returns, for the detail screen's room list.
     */
    public List<ChoosRoomBean> getCheckRooms() {
        List<ChoosRoomBean> roomInfoList = new ArrayList<>();
        for (Object listObject : lblChooseRoom.getLables()) {
            SubjectListBean listBean = (SubjectListBean) listObject;
            roomInfoList.add(new ChoosRoomBean(listBean.getSubjectName(), listBean.getId()));
        }
        return roomInfoList;
    }

}
