/*
 * Shows one employee's profile read-only, starting from the EmployeeBean passed in the intent
 * extra "employeeBean". onCreate binds the views and the image loader, draws the passed-in bean,
 * then asks the presenter for the employee detail. getEmployeeSucc swaps in the returned bean and
 * redraws every field through initView. A post confirmed in the dialog goes to the presenter only
 * when it differs from the current role, and changePostSucc then writes the new role back into the
 * bean and the label.
 */
package com.pelvevik.modulemy.ui.activity.employee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.LineBreakLayout;
import com.pelvevik.modulebase.widget.RoundImageView;
import com.pelvevik.modulemy.di.component.DaggerEmployeeDetailComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.EmployeeDetailModule;
import com.pelvevik.modulemy.mvp.model.ChoosRoomBean;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.enums.EmployeeRoleEnum;
import com.pelvevik.modulemy.mvp.presenter.EmployeeDetailPresenter;
import com.pelvevik.modulemy.mvp.view.IEmployeeDetailMvpView;
import com.pelvevik.modulemy.ui.popDialog.EmployeePostDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工详情界面
 */
public class EmployeeDetailActivity extends BaseCommActivity<EmployeeDetailPresenter> implements IEmployeeDetailMvpView, EmployeePostDialog.OnPostSureListener {

    RoundImageView imgEmployee;
    TextView tvEmpoyeeName;
    TextView tvEmpoyeePost;
    TextView tvEmployeeGender;
    TextView tvEmployeeAge;
    TextView tvEmployeeEthnicity;
    TextView tvTime;
    TextView tvState;
    TextView tvPhone;
    TextView tvAddress;
    LineBreakLayout lblChooseRoom;
    TextView tvMackCardTip;
    TextView tvEmployeeAccount;
    RelativeLayout rlEmployeeAccount;


    ImageLoader imageLoader;
    EmployeeBean employeeBean;
    EmployeePostDialog employeePostDialog;

    private void findView(){
        imgEmployee= findViewById(R.id.img_employee) ;
        tvEmpoyeeName= findViewById(R.id.tv_empoyee_name) ;
        tvEmpoyeePost= findViewById(R.id.tv_empoyee_post) ;
        tvEmployeeGender= findViewById(R.id.tv_employee_gender) ;
        tvEmployeeAge= findViewById(R.id.tv_employee_age) ;
        tvEmployeeEthnicity= findViewById(R.id.tv_employee_ethnicity) ;
        tvTime= findViewById(R.id.tv_time) ;
        tvState= findViewById(R.id.tv_state) ;
        tvPhone= findViewById(R.id.tv_phone) ;
        tvAddress= findViewById(R.id.tv_address) ;
        lblChooseRoom= findViewById(R.id.lbl_choose_room) ;
        tvMackCardTip= findViewById(R.id.tv_mack_card_tip) ;
        tvEmployeeAccount= findViewById(R.id.tv_employee_account) ;
        rlEmployeeAccount= findViewById(R.id.rl_employee_account) ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView runs before init, so every view field is bound before initView writes to it.
        findView();
        initToolbar();
        setTitle("员工详情");
        // The loader must be set before init, because initView loads the photo with it straight
        // away.
        imageLoader= mApplication.appComponent().imageLoader();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_employee_detail_activity);
    }


    private void init(){
        // initView reads this bean at once, so any caller starting this screen must put an
        // EmployeeBean under "employeeBean".
        employeeBean=(EmployeeBean) getIntent().getSerializableExtra("employeeBean");
        initView();
        // The screen first shows the passed-in data, then is redrawn when getEmployeeSucc delivers
        // the fetched bean.
        mPresenter.getEmployeeDetail();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger graph from the shared MyApiComponent and an EmployeeDetailModule bound
        // to this view, then injects this activity, which supplies mPresenter.
        DaggerEmployeeDetailComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .employeeDetailModule(new EmployeeDetailModule(this))
                .build()
                .inject(this);

    }

    private void initView(){
        imageLoader.displayImage(mContext,employeeBean.getBareheadedPhotoUrl(),imgEmployee, R.mipmap.icon_checkin_defult);
        tvEmpoyeeName.setText(employeeBean.getName());
        tvEmpoyeePost.setText(EmployeeRoleEnum.getNameByIndex(employeeBean.getRoleType()));
        tvEmployeeGender.setText(employeeBean.getGenderNameStr());
        tvEmployeeAge.setText(employeeBean.getAgeStr());
        tvEmployeeEthnicity.setText(employeeBean.getEthnicityNameStr());
        tvTime.setText(employeeBean.getEnterDateAtStr());
        // Job state 0 gets the on-the-job text with a black background and yellow text; any other
        // value gets the left-job style in gray.
        if(employeeBean.getJobState()==0) {
            tvState.setText("在职");
            tvState.setBackgroundResource(R.drawable.bg_black_shape_4);
            tvState.setTextColor(ColorUtils.getColorFromValueXml(mContext,R.color.color_yellow));
        }else{
            tvState.setText("离职");
            tvState.setBackgroundResource(R.drawable.bg_gray_f6f6f7_shape_4);
            tvState.setTextColor(ColorUtils.getColorFromValueXml(mContext,R.color.gray_hint));
        }
        tvPhone.setText("电话:"+employeeBean.getPhoneNumber());
        tvAddress.setText("地址:"+employeeBean.getCurrentAddress());
        // Labels are built from a non-empty room list; an empty list clears the labels on screen.
        if(!JListKit.isEmpty(employeeBean.getRoomInfoList())){
            showChooseRooms();
        }else{
            lblChooseRoom.setLables(new ArrayList<SubjectListBean>(),false,false);
        }
        // The account row appears only for a non-empty login name with account state 0.
        initAcount();
       // The tip shows only for an employee still on the job (state 0) whose auth flag is false.
       if(!employeeBean.isHasAuth()&&employeeBean.getJobState()==0) {
           tvMackCardTip.setVisibility(View.VISIBLE);
       }else{
           tvMackCardTip.setVisibility(View.GONE);
       }
    }

    private void initAcount(){
        if(!TextUtils.isEmpty(employeeBean.getLoginName())&&employeeBean.getAccountState()==0){
            rlEmployeeAccount.setVisibility(View.VISIBLE);
            tvEmployeeAccount.setText(employeeBean.getLoginName());
        }else{
            rlEmployeeAccount.setVisibility(View.GONE);
        }
    }

    /**
     * 房间列表
     */
    private void showChooseRooms(){
        List<SubjectListBean> subjectListBeans=new ArrayList<>();
         // Each room becomes a label built from its id and name, kept in list order.
         for(ChoosRoomBean choosRoomBean:employeeBean.getRoomInfoList()){
             subjectListBeans.add(new SubjectListBean(choosRoomBean.getId(),choosRoomBean.getName()));
         }
        lblChooseRoom.setLables(subjectListBeans,false,false);

    }

    private void showEmployeePostDialog() {
        if (employeePostDialog == null) {
            employeePostDialog = new EmployeePostDialog(mContext,this);
        }
        employeePostDialog.show();
    }

    @Override
    public void onPostSureListener(String postStr) {
        // Compares the picked post name with the name of the current role index, so picking the
        // post already held sends no request.
        if(!postStr.equals(EmployeeRoleEnum.getNameByIndex(employeeBean.getRoleType()))) {
            mPresenter.changeEmployeePost(postStr);
        }
    }


    /**
     * 切换职位
     * @param postStr
     */
    @Override
    public void changePostSucc( String postStr) {
        // Stores the index back on the bean, so a later pick in onPostSureListener compares
        // against the new role.
        employeeBean.setRoleType(EmployeeRoleEnum.getIndexByName(postStr));
        tvEmpoyeePost.setText(postStr);
    }

    @Override
    public String getEmployeeId() {
        return employeeBean.getEmployeeId();
    }

    @Override
    public void getEmployeeSucc(EmployeeBean employeeBean) {
        // Replaces the whole bean, so the rooms, account row and tip visibility are all rebuilt
        // from the fetched data.
        this.employeeBean=employeeBean;
        initView();
    }
}
