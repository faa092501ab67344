/*
 * Runs the repair request screen, which collects the devices to repair, a problem description,
 * contact details and attached photos, then submits them through the presenter. Devices are chosen
 * on RoomEquipmentListActivity, and the chosen list and total come back in onActivityResult. The
 * adapter's list drives the total label, the fee and payment-detail screens, and the request body.
 * sure() checks the form and calls mPresenter.createRep(), and the presenter pulls the data back
 * through getCreateDeviceRepBean() and reports through createEquiomentRepSucc or
 * createEquiomentRepFail. Photos come from CameraInActDialog as results with request code 2 or 3,
 * are compressed in processImg and are added to flFile.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulebase.ui.adapter.FileListAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.FilePhotoUtil;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.CameraInActDialog;
import com.pelvevik.modulebase.widget.FileRelativeLayout;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.NoScrollRecyclerView;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerEquiomentRepComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.EquiomentRepModule;
import com.pelvevik.moduleequ.mvp.model.BookingPaymentBean;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateDeviceRepBean;
import com.pelvevik.moduleequ.mvp.model.EquipmentRepBean;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;
import com.pelvevik.moduleequ.mvp.presenter.EquiomentRepPresenter;
import com.pelvevik.moduleequ.mvp.view.IEquiomentRepMvpView;
import com.pelvevik.moduleequ.ui.adapter.EquipmentRepAdapter;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报修界面
 */
public class EquipmentRepActivity extends BaseCommActivity<EquiomentRepPresenter> implements IEquiomentRepMvpView
        , EquipmentRepAdapter.OnItemCountChangeListener, FileListAdapter.onAddItemClickListener {

    NoScrollRecyclerView rlEquipment;
    EditText etUserName;
    EditText etUserPhone;
    EditText etProblemDesc;
    GridViewInScrollView gvFile;
    FileRelativeLayout flFile;
    CheckBox cbServiceCharges;
    TextView tvTotalMoney;
    EquipmentRepAdapter mAdapter;
    /**
     * Request code for the device picker, matched in onActivityResult so that result is told apart
     * from the image request codes 2 and 3.
     */
    private final static int RESULT_ADD_EQUIPMENT = 2001;
    /**
     * Sum of the selected devices' prices. It is either taken from the picker's result extra or
     * recomputed in onItemCountChange, and toPaymentDetail passes it on without summing again.
     */
    double totalPrice = 0;
    /**
     * Created once in init. Each getCreateDeviceRepBean call fills this same instance again.
     */
    CreateDeviceRepBean createDeviceRepBean;
    CameraInActDialog cameraInActPopMenu;

    /**
     * Binds the views. The four clickable views all route to onClick, so their ids must match the
     * branches there.
     */
    private void findView() {
        rlEquipment = findViewById(R.id.rl_equipment);
        etUserName = findViewById(R.id.et_user_name);
        etUserPhone = findViewById(R.id.et_user_phone);
        etProblemDesc = findViewById(R.id.et_problem_desc);
        gvFile = findViewById(com.pelvevik.modulebase.R.id.gv_file);
        flFile = findViewById(com.pelvevik.modulebase.R.id.fl_file);
        cbServiceCharges = findViewById(R.id.cb_service_charges);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        findViewById(R.id.ll_add).setOnClickListener(this);
        findViewById(R.id.tv_service_charges).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_total_money).setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_equipment_rep_activity);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the screen's component from the module-wide EquApiComponent and a module wrapping
        // this view, then injects this activity.
        DaggerEquiomentRepComponent.builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance(). getComponent())
                .equiomentRepModule(new EquiomentRepModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run first, because initRecycleView and init read the bound fields.
        findView();
        initToolbar();
        setTitle("设备报修");
        initRecycleView();
        init();
    }

    private void init() {
        // Presets the contact from the stored user info. getCreateDeviceRepBean later overwrites
        // both values with whatever the edit texts hold.
        createDeviceRepBean = new CreateDeviceRepBean();
        createDeviceRepBean.setContactName(UserAccountInfoUtil.getUserInfo(mContext).getName());
        createDeviceRepBean.setContactPhone(UserAccountInfoUtil.getUserInfo(mContext).getPhone_number());

        // Caps the attachment list at 15 files and adds the blank add-slot. Tapping it calls
        // addImage on this activity.
        flFile.setMaxFileSize(15);
        flFile.addEmptyItem();
        flFile.setListener(this);

        // For a logged-in user the name and phone fields are filled from the account and locked.
        // Otherwise they stay editable and empty.
        if (UserAccountInfoUtil.getIsLogin(mContext)) {
            etUserName.setText(UserAccountInfoUtil.getUserInfo(mContext).getName());
            etUserPhone.setText(UserAccountInfoUtil.getUserInfo(mContext).getPhone_number());
            etUserName.setEnabled(false);
            etUserPhone.setEnabled(false);
        }
    }

    private void initRecycleView() {
        rlEquipment.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and reports count changes back to onItemCountChange, which
        // keeps totalPrice in step.
        mAdapter = new EquipmentRepAdapter(mContext, new ArrayList<>(), this);
        rlEquipment.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Submission is bound to tv_sure. tv_total_money only opens the payment detail screen.
        if (v.getId() == R.id.ll_add) {
            // Sends the current selection to the picker. The cast to Serializable only works if
            // the adapter's list is a serializable type such as ArrayList.
            Bundle b = new Bundle();
            b.putSerializable("equipmentRepList", (Serializable) mAdapter.getList());
            ActTo.toActWithResult(this, RoomEquipmentListActivity.class, b, RESULT_ADD_EQUIPMENT);
        }else if(v.getId()==R.id.tv_service_charges){
            toServiceCharges();
        }else if(v.getId()==R.id.tv_sure){
            sure();
        }else if(v.getId()==R.id.tv_total_money){
            toPaymentDetail();
        }
    }

    /**
     * 支付详情界面
     */
    private void toPaymentDetail() {
        // Builds one detail row per selected device, each with quantity 1, its own price and its
        // model name. The header price is the stored totalPrice. For example, devices at 30 and 50
        // give two rows and a price of 80 once the total is current.
        if(mAdapter.getList().size()==0){
            showToast("请选择需要维修的设备");
            return ;
        }
        PaymentDetailBean paymentDetailBean = new PaymentDetailBean();
        paymentDetailBean.setPrice(totalPrice);
        List<PaymentDetailBean.DeviceDetailsBean> deviceDetails=new ArrayList<>();
        for(int i=0;i<mAdapter.getList().size();i++){
            EquipmentRepBean equipmentRepBean=mAdapter.getList().get(i);
            PaymentDetailBean.DeviceDetailsBean deviceDetailsBean=new PaymentDetailBean.DeviceDetailsBean(1
                    ,equipmentRepBean.getPrice(),equipmentRepBean.getModelName());
            deviceDetails.add(deviceDetailsBean);
        }
        paymentDetailBean.setDeviceDetails(deviceDetails);
        Bundle b = new Bundle();
        b.putSerializable("paymentDetailBean", paymentDetailBean);
        ActTo.toAct(mContext, PaymentDetailActivity.class,b);
    }

    /**
     * 服务资费
     */
    private void toServiceCharges() {
        if(mAdapter.getList().size()==0){
            showToast("请先选择维修设备");
            return ;
        }
        Bundle b = new Bundle();
        b.putString("title", "服务资费");
        // Only the first selected device's division code and name go into the fee page query, and
        // the name is URI-encoded. The base address comes from a system property, with a built-in
        // default.
        b.putString("url", System.getProperty("jisu.service", "https://service.example/") + "views/service-charges-app/index.html" + "?code=" +
                mAdapter.getList().get(0).getDivisionCode() + "&name=" + Uri.encode(mAdapter.getList().get(0).getDivisionName()));
        ActTo.toAct(mContext,WebActivity.class,b);
    }

    /**
     * 提交报修
     */
    private void sure() {
        // The empty-selection check runs before the agreement check, so with nothing selected the
        // user sees only the device prompt.
        if (JListKit.isEmpty(mAdapter.getList())) {
            showToast("请选择故障设备");
            return;
        }
        if (!cbServiceCharges.isChecked()) {
            showToast("请阅读并同意《服务资费》");
            return;
        }
        mPresenter.createRep();
    }

    @Override
    public void onItemCountChange() {
        // Recomputes the total from scratch rather than adjusting it, so removed items drop out.
        // Prices 30.0 and 50.5 show as "￥80.5", and a whole sum such as 80 shows as "￥80.0".
        List<EquipmentRepBean> list = mAdapter.getList();
        totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            totalPrice += list.get(i).getPrice();
        }
        tvTotalMoney.setText("￥" + totalPrice);
    }

    @Override
    public void addImage() {
        showCameraInActDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The total label is always updated from the extra, which defaults to 0. The adapter list
        // is replaced only when the returned list is non-empty.
        if (requestCode == RESULT_ADD_EQUIPMENT && resultCode == RESULT_OK) {
            List<EquipmentRepBean> list = (List<EquipmentRepBean>) data.getSerializableExtra("equipmentRepList");
            totalPrice = data.getDoubleExtra("totalPrice", 0);
            if (JListKit.isNotEmpty(list)) {
                mAdapter.clearList();
                mAdapter.addList(list);
            }
            tvTotalMoney.setText("￥" + totalPrice);
        }

        // Request code 2 processes the image at PhotoUtils.pictureUri as it already stands, then
        // returns early.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            processImg();
            return;
        }

        // Request code 3 takes the picked Uri from the intent and stores its file path and the Uri
        // in PhotoUtils before processing. A null Uri is only logged.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data.getData() != null) { //拿到图片了
                PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.pictureUri =data.getData();
                processImg();
            } else {
                Log.i("devlog-->", "Uri  == null ");
            }
        }
    }

    private void processImg() {
        try {
            // The image is compressed with a size argument of 200 into a new file, and that path
            // is added to the file list. An IOException shows a toast and adds nothing.
            String newFilePath = FileUtils.getFileName(EquipmentRepActivity.this);
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, newFilePath);
            PhotoUtils.currPicCropUrl = newFilePath;
            flFile.addItem(PhotoUtils.currPicCropUrl, "", "");
        } catch (IOException e) {
            Log.e("devlog-->", "processImg failed", e);
            showToast("图片处理失败");
        }
    }

    private void showCameraInActDialog(){
        // The dialog is created on first use and reused after that.
        if(cameraInActPopMenu==null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }

    @Override
    public CreateDeviceRepBean getCreateDeviceRepBean() {
        // Rebuilds the device entries (id, room name, division code) from the adapter on every
        // call, then sets the photos from the file list and the text fields. The result is the
        // shared instance from init.
        List<CreateDeviceRepBean.RepairDeviceIdsBean> list = new ArrayList<>();
        for(int i=0;i<mAdapter.getList().size();i++){
            list.add(new CreateDeviceRepBean.RepairDeviceIdsBean(mAdapter.getList().get(i).getId()
                    ,mAdapter.getList().get(i).getRoomName(),mAdapter.getList().get(i).getDivisionCode()));
        }
        createDeviceRepBean.setRepairDeviceIds(list);
        createDeviceRepBean.setPhotos(FilePhotoUtil.getPhotoUrlByFile(flFile.getList()));
        createDeviceRepBean.setDescribe(ViewUtil.getStrByET(etProblemDesc));
        createDeviceRepBean.setContactName(ViewUtil.getStrByET(etUserName));
        createDeviceRepBean.setContactPhone(ViewUtil.getStrByET(etUserPhone));
        return createDeviceRepBean;
    }

    @Override
    public void createEquiomentRepSucc(BookingResultBean bookingResultBean) {
        // A positive price opens the payment screen with the device count, price and booking id.
        // Any other price shows a success dialog tagged "createSucc".
        if(bookingResultBean.getPrice()>0) {
            Bundle b = new Bundle();
            BookingPaymentBean bookingPaymentBean = new BookingPaymentBean();
            bookingPaymentBean.setCount(mAdapter.getList().size());
            bookingPaymentBean.setPrice(bookingResultBean.getPrice());
            bookingPaymentBean.setId(bookingResultBean.getId());
            b.putSerializable("bookingPaymentBean",bookingPaymentBean);
            ActTo.toAct(mContext, PaymentActivity.class, b);
        }else{
            showTipDialog("预定成功","预约成功，客服正加速赶来为你服务", R.mipmap.icon_succ,"createSucc");
        }
    }

    @Override
    public void createEquiomentRepFail(String errorMessage) {
        // The failure dialog has a null tag, so dismissing it does not leave the screen.
        showTipDialog("创建失败",errorMessage, R.mipmap.icon_fail,null);
    }

    @Override
    public void onTipDialogDissmiss(Object params) {
        super.onTipDialogDissmiss(params);
        // Only the "createSucc" tag from a free booking goes to the home screen and closes this
        // one.
        if(params!=null && params.equals("createSucc")){
            ActTo.toAct(mContext, HomeActivity.class);
            finish();
        }
    }

}
