/*
 * Edits the merchant's business record: company or individual type, business and publishing names,
 * the social code, an optional sideline section with hygiene and service licence numbers, and
 * three photo slots. On opening, the form is filled from the cached JSON in preferences, or
 * fetched through the presenter when that cache is empty, or started with defaults when the
 * account has no business. One InformationBean is shared by all steps. The type radio and the
 * sideline checkbox write into it as they change, and getInformationBean, the view-interface read,
 * copies the text fields and photo URLs into it. Photo picks go through CameraInActDialog and
 * onActivityResult, and picType tells processImg which slot gets the compressed file.
 */
package com.pelvevik.modulemy.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.AddPicLayout;
import com.pelvevik.modulebase.widget.CameraInActDialog;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.di.component.DaggerInformationComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.InformationModule;
import com.pelvevik.modulemy.mvp.model.InformationBean;
import com.pelvevik.modulemy.mvp.presenter.InformationPresenter;
import com.pelvevik.modulemy.mvp.view.IInformationMvpView;

import java.io.IOException;

public class InformationActivity extends BaseCommActivity<InformationPresenter> implements IInformationMvpView {
    /**
     * This bean is replaced when cached or fetched data is loaded. The listeners and
     * getInformationBean always work on the current instance.
     */
    InformationBean informationBean;
    /**** 界面布局 ****/
    RadioGroup rgType;
    EditText etName;
    EditText etNetworkName;
    EditText etCode;
    CheckBox cbGoods;
    EditText etServiceNumber;
    EditText etSanitationNumber;
    LinearLayout llGoods;
    LinearLayout llCode;
    TextView tvSave;
    AddPicLayout picBusCer;
    AddPicLayout picServiceCer;
    AddPicLayout picSanitationCer;
    RadioButton rbCompany;
    RadioButton rbIndividual;
    private void findView() {
        rgType = findViewById(R.id.rg_type);
        etName = findViewById(R.id.et_name);
        etNetworkName = findViewById(R.id.et_network_name);
        etCode = findViewById(R.id.et_code);
        cbGoods = findViewById(R.id.cb_goods);
        etServiceNumber = findViewById(R.id.et_service_number);
        etSanitationNumber = findViewById(R.id.et_sanitation_number);
        llGoods = findViewById(R.id.ll_goods);
        llCode = findViewById(R.id.ll_code);
        tvSave = findViewById(R.id.tv_save);
        picBusCer = findViewById(R.id.pic_bus_cer);
        picServiceCer = findViewById(R.id.pic_service_cer);
        picSanitationCer = findViewById(R.id.pic_sanitation_cer);
        rbCompany = findViewById(R.id.rb_company);
        rbIndividual = findViewById(R.id.rb_individual);
        // The save button and the three photo slots all send clicks to onClick, which routes them
        // by view ID.
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.pic_bus_cer).setOnClickListener(this);
        findViewById(R.id.pic_service_cer).setOnClickListener(this);
        findViewById(R.id.pic_sanitation_cer).setOnClickListener(this);
    }
    /**** 界面布局 ****/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_information_activity);
    }

    private void initView() {
        initToolbar();
        setTitle("经营信息");
        String busineseStr = UserAccountInfoUtil.getBusiness(mContext);
        informationBean = new InformationBean();
        if (!UserAccountInfoUtil.getHasBusiness(mContext)) { // 没有经营信息，直接保存即可
            // The defaults are type 1, the same value the company radio sets, and sideline 0 with
            // the sideline views hidden.
            informationBean.setBusinessType(1);
            informationBean.setSideline(0);
            showSideLine(false);
        } else {
            if (TextUtils.isEmpty(busineseStr)) { // 缓存没有
                // The fetch is asynchronous, and the form stays empty until getInformationBeanSucc
                // fills it.
                mPresenter.getInformation(); // 调用接口获取经营信息并存入本地sp
            } else {
                informationBean = JSON.parseObject(busineseStr, InformationBean.class);
                setInformationView();
            }
        }
        // The listeners are attached after the cached fill, so that fill's setChecked calls don't
        // trigger them. This is why setInformationView calls showSideLine itself to match the
        // views and the bean.
        initSideline();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerInformationComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .informationModule(new InformationModule(this))
                .build()
                .inject(this);
    }

    private void initSideline() {
        cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSideLine(isChecked);
            }
        });

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The company radio maps to type 1 and shows the social-code row, and any other
                // choice maps to type 2 and hides it.
                if (checkedId == R.id.rb_company) {
                    informationBean.setBusinessType(1);
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    informationBean.setBusinessType(2);
                    llCode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 副业信息是否显示
     *
     * @param isChecked
     */
    private void showSideLine(boolean isChecked) {
        // Keeps the bean's sideline flag in step with what is visible, since getInformationBean
        // decides by the flag which licence fields to send.
        if (isChecked) {
            llGoods.setVisibility(View.VISIBLE);
            picSanitationCer.setVisibility(View.VISIBLE);
            picServiceCer.setVisibility(View.VISIBLE);
            informationBean.setSideline(1);
        } else {
            llGoods.setVisibility(View.GONE);
            picSanitationCer.setVisibility(View.GONE);
            picServiceCer.setVisibility(View.GONE);
            informationBean.setSideline(0);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            mPresenter.submit();
        } else if (v.getId() == R.id.pic_bus_cer
                || v.getId() == R.id.pic_service_cer
                || v.getId() == R.id.pic_sanitation_cer) {
            onPicClicked(v);
        }
    }

    /**
     * 图片上传入口
     */
    private int picType;

    /**
     * Records which slot was tapped (1 business licence, 2 service, 3 sanitation) so that
     * processImg can put the returned picture in the right place. The starting value 0 matches no
     * slot.
     */
    public void onPicClicked(View view) {
        if (view.getId() == R.id.pic_bus_cer) {
            picType = 1;
        } else if (view.getId() == R.id.pic_service_cer) {
            picType = 2;
        } else if (view.getId() == R.id.pic_sanitation_cer) {
            picType = 3;
        }
        showCameraInActDialog();
    }

    CameraInActDialog cameraInActPopMenu;

    private void showCameraInActDialog() {
        // The dialog is created on first use and then reused.
        if (cameraInActPopMenu == null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 goes straight to processImg with whatever PhotoUtils.pictureUri already holds.
        // Request 3 first stores the returned Uri and its file path there. Any other code, or a
        // cancelled pick, is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            processImg();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data.getData() != null && data.getData() != null) {
                PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.pictureUri = data.getData();
                processImg();
            } else {
                // A pick with no Uri is only logged, and no slot changes.
                Log.i("dev-->", "Uri  == null ");
            }
        }
    }

    private void processImg() {
        try {
            String picName = FileUtils.getFileName(this);
            // Compresses the picture at pictureUri to the target value 200 and writes it to the
            // new file name, which then becomes the path added to the slot.
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri,
                    200, picName);
            PhotoUtils.currPicCropUrl = picName;
            switch (picType) {
                case 1:
                    picBusCer.addPic(PhotoUtils.currPicCropUrl);
                    break;
                case 2:
                    picServiceCer.addPic(PhotoUtils.currPicCropUrl);
                    break;
                case 3:
                    picSanitationCer.addPic(PhotoUtils.currPicCropUrl);
                    break;
            }
        } catch (IOException e) {
            // A compression IOException shows a toast and fills no slot.
            showToast("图片处理失败");
        }
    }

    @Override
    public InformationBean getInformationBean() {
        // The business licence URL is always read, whatever the type or sideline setting.
        informationBean.setBusinessLicenseUrl(picBusCer.getImgNetUrl());
        informationBean.setBusinessName(ViewUtil.getStrByET(etName));
        informationBean.setPublishName(ViewUtil.getStrByET(etNetworkName));
        // The social code is read only for type 1; for type 2 the bean keeps whatever social code
        // it already held.
        if (informationBean.getBusinessType() == 1) {
            informationBean.setSocialCode(ViewUtil.getStrByET(etCode));
        }
        if (informationBean.getSideline() == 1) {
            informationBean.setHygieneLicenseNumber(ViewUtil.getStrByET(etSanitationNumber));
            informationBean.setHygieneLicenseUrl(picSanitationCer.getImgNetUrl());
            informationBean.setServiceLicenseNumber(ViewUtil.getStrByET(etServiceNumber));
            informationBean.setServiceLicenseUrl(picServiceCer.getImgNetUrl());
        }else {
            // With the sideline off, the four licence fields are blanked so that values loaded
            // earlier are not sent again.
            informationBean.setHygieneLicenseNumber("");
            informationBean.setHygieneLicenseUrl("");
            informationBean.setServiceLicenseNumber("");
            informationBean.setServiceLicenseUrl("");
        }
        return informationBean;
    }

    @Override
    public void saveSucc() {
        showTipDialog("保存成功", "", R.mipmap.icon_succ, null);
    }
    @Override
    public void saveFail(String msg) {
        showTipDialog("保存失败", msg, R.mipmap.icon_fail, null);
    }

    @Override
    public void getInformationBeanSucc(InformationBean bean) {
        informationBean = bean;
        // Caches the JSON and the business name, so the next time this screen opens it takes the
        // cached branch instead of fetching.
        UserAccountInfoUtil.saveBusiness(mContext, JSON.toJSONString(bean), bean.getBusinessName());
        setInformationView();
    }

    private void setInformationView() {
        // Type 1 checks the company radio and shows the code row, and any other type checks
        // individual.
        if (informationBean.getBusinessType() == 1) {
            rbCompany.setChecked(true);
            llCode.setVisibility(View.VISIBLE);
        } else {
            rbIndividual.setChecked(true);
            llCode.setVisibility(View.GONE);
        }
        etName.setText("" + informationBean.getBusinessName());
        etCode.setText("" + informationBean.getSocialCode());
        etNetworkName.setText("" + informationBean.getPublishName());

        if (informationBean.getSideline() == 1) {
            cbGoods.setChecked(true);
            etSanitationNumber.setText("" + informationBean.getHygieneLicenseNumber());
            etServiceNumber.setText("" + informationBean.getServiceLicenseNumber());
            // A network image is loaded only when its URL is non-empty; otherwise the slot keeps
            // its current content.
            if(!TextUtils.isEmpty(informationBean.getHygieneLicenseUrl())){
                picSanitationCer.setNetPic(informationBean.getHygieneLicenseUrl());
            }
            if(!TextUtils.isEmpty(informationBean.getServiceLicenseUrl())){
                picServiceCer.setNetPic(informationBean.getServiceLicenseUrl());
            }
            // Sets the visibility and the sideline flag directly, because on the cached path the
            // checkbox listener is not attached yet.
            showSideLine(true);
        } else {
            cbGoods.setChecked(false);
            showSideLine(false);
        }
        if(!TextUtils.isEmpty(informationBean.getBusinessLicenseUrl())){
            picBusCer.setNetPic(informationBean.getBusinessLicenseUrl());
        }
    }
}
