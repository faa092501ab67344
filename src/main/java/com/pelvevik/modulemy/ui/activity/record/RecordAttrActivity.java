/*
 * Edits the attachment part of a house-filing record passed in as the "createRecordBean" extra.
 * The user switches between an owned house (attrType 1) and a rented one (attrType 2). For owned
 * houses the user also picks a certificate kind (picType 1 or 2). The rental section holds owner
 * ("Jia") and renter ("Yi") details plus dates from one shared date dialog. popType and dateType
 * record which field opened the current popup or dialog, so the shared callbacks know where to
 * write. Photos are captured or picked, compressed and added to flFile. Submitting goes through
 * the presenter; getCreateRecordBean copies the form into the bean, and the success callbacks
 * return to RecordHouseListActivity.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.FileListAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.FilePhotoUtil;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.CameraInActDialog;
import com.pelvevik.modulebase.widget.FileRelativeLayout;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.di.component.DaggerCreateRecordSAttrComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.CreateRecordAttrModule;
import com.pelvevik.modulemy.mvp.model.CreateRecordBean;
import com.pelvevik.modulemy.mvp.model.RecordAttrBean;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordAttrPresenter;
import com.pelvevik.modulemy.mvp.view.ICreateRecordAttrMvpView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *  @Describe: 记录房屋备案属性Activity
 */
public class RecordAttrActivity extends BaseCommActivity<CreateRecordAttrPresenter> implements ICreateRecordAttrMvpView, FileListAdapter.onAddItemClickListener, StringNormalPop.OnItemCheckListener {

    ImageView imgSelf;
    ImageView imgRent;
    TextView tvCertificateType;
    EditText etCertificateNum;
    LinearLayout llAttrSelf;

    TextView tvJiaCertype;
    TextView tvYiCertype;
    TextView tvRentDate;
    TextView tvRentQixianStart;
    TextView tvRentQixianEnd;
    EditText etJiaNameRent;
    EditText etJiaCernoRent;
    EditText etJiaPhoneRent;
    EditText etYiNameRent;
    EditText etYiCernoRent;
    EditText etYiPhoneRent;
    TextView tvCertificateImgHint;
    LinearLayout llAttrRent;

    //默认显示自有的不动产权证件图片
    int picType = 1;
    //默认自有
    int attrType = 1;
    //日期对话框
    DatePickerDialog dateDialog;
    /**
     * 日期类型 1 租金交付时间 2 租期开始 3 租期结束
     */
    int dateType;
    /**
     * Holds the last chosen start date, which setDateData also writes straight into
     * recordAttrBean.
     */
    String rentStart;
    /**
     * Holds the last chosen end date; it is reset to "" when the date check fails.
     */
    String rentEnd;
    CameraInActDialog cameraInActPopMenu;

    /**
     * The record received from the intent; it is changed in place and handed back through
     * getCreateRecordBean.
     */
    CreateRecordBean createRecordBean;
    GridViewInScrollView gvFile;
    FileRelativeLayout flFile;
    ScrollView svRoomInfo;

    /**
     * The attachment being edited; setDateData and certificateTypeChange write into it directly,
     * and saveRecordAttr copies the rest of the form into it on submit.
     */
    RecordAttrBean recordAttrBean;
    StringNormalPop cerTypePop;
    StringNormalPop cardTypePop;
    List<String> certificateTypes = new ArrayList<>();
    List<String> cardTypes = new ArrayList<>();

    /**
     * 用于标记当前弹窗类型
     */
    int popType;

    private void findView() {
        imgSelf = findViewById(R.id.img_self);
        imgRent = findViewById(R.id.img_rent);
        tvCertificateType = findViewById(R.id.tv_certificate_type);
        etCertificateNum = findViewById(R.id.et_certificate_num);
        llAttrSelf = findViewById(R.id.ll_attr_self);
        etJiaNameRent = findViewById(R.id.et_jia_name_rent);
        tvJiaCertype = findViewById(R.id.tv_jia_certype);
        etJiaCernoRent = findViewById(R.id.et_jia_cerno_rent);
        etJiaPhoneRent = findViewById(R.id.et_jia_phone_rent);
        etYiNameRent = findViewById(R.id.et_yi_name_rent);
        tvYiCertype = findViewById(R.id.tv_yi_certype);
        etYiCernoRent = findViewById(R.id.et_yi_cerno_rent);
        etYiPhoneRent = findViewById(R.id.et_yi_phone_rent);
        tvRentDate = findViewById(R.id.tv_rent_date);
        tvRentQixianStart = findViewById(R.id.tv_rent_qixian_start);
        tvRentQixianEnd = findViewById(R.id.tv_rent_qixian_end);
        llAttrRent = findViewById(R.id.ll_attr_rent);
        tvCertificateImgHint = findViewById(R.id.tv_certificate_img_hint);
        gvFile = findViewById(com.pelvevik.modulebase.R.id.gv_file);
        flFile = findViewById(com.pelvevik.modulebase.R.id.fl_file);
        svRoomInfo = findViewById(R.id.sv_room_info);
        findViewById(R.id.ll_certificate_type).setOnClickListener(this);
        findViewById(R.id.ll_jia_certype_rent).setOnClickListener(this);
        findViewById(R.id.ll_yi_certype_rent).setOnClickListener(this);
        findViewById(R.id.ll_rent_date).setOnClickListener(this);
        findViewById(R.id.tv_rent_qixian_start).setOnClickListener(this);
        findViewById(R.id.tv_rent_qixian_end).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.img_self).setOnClickListener(this);
        findViewById(R.id.img_rent).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_record_attach_activity);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("房屋备案");
    }

    private void init() {
        // The extra must be present: a missing bean would make the next line throw.
        createRecordBean = (CreateRecordBean) getIntent().getSerializableExtra("createRecordBean");
        recordAttrBean = createRecordBean.getAttachmentCreateDTO();
        // With no earlier attachment, a new one starts as a house-property certificate, with the
        // renter fields prefilled from the logged-in account and the card type set to "身份证".
        if (recordAttrBean == null) {
            recordAttrBean = new RecordAttrBean();
            recordAttrBean.setDocumentType(2);//房屋产证
            AccountBean accountBean = UserAccountInfoUtil.getUserInfo(mContext);
            recordAttrBean.setRenterCertificateNumber(accountBean.getIdentification_number());
            recordAttrBean.setRenterCertificateTypeCode("身份证");
            recordAttrBean.setRenterPhoneNumber(accountBean.getPhone_number());
            recordAttrBean.setRenterName(accountBean.getName());
        }

        // The house kind comes from the record itself, so reopening a record keeps the
        // owned/rented choice.
        attrType = createRecordBean.getRoomProperty();
        flFile.setListener(this);
        // Limits the file list to 5 entries; the empty add slot is added before any saved photos
        // are loaded.
        flFile.setMaxFileSize(5);
        flFile.addEmptyItem();
        showCerPicList();
        certificateTypes = StringUtils.getStringListFromValueXml(mContext, R.array.myinfo_certificate_type);
        cardTypes = StringUtils.getStringListFromValueXml(mContext, R.array.myinfo_card_type);
        initDateDialog();
        initView();
    }

    /**
     * Writes the new kind back to createRecordBean and refreshes icons, sections and the photo
     * hint. It then scrolls to the top, because the section that was visible has just been hidden.
     */
    private void onAttrTypeChange(int attrType) {
        this.attrType = attrType;
        createRecordBean.setRoomProperty(attrType);
        showImgByAttrType();
        changeAttrType();
        changePicType();
        svRoomInfo.scrollTo(0, 0);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCreateRecordSAttrComponent.builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .createRecordAttrModule(new CreateRecordAttrModule(this))
                .build().inject(this);
    }

    /**
     * The certificate view is chosen only for owned houses: documentType 1 gives picType 1 with
     * the immovable label, and any other value gives picType 2. The rental fields are always
     * filled, so switching to the rental section shows the saved values.
     */
    private void initView() {
        /**
         * 展示之前填写的信息
         */
        if (attrType == 1) {
            //自有
            if (recordAttrBean.getDocumentType() == 1) {
                //不动产
                picType = 1;
                setImmovablesView();

            } else {
                //房产
                picType = 2;
                setOwnershipView();
            }
        }
        setRentView();

        changeAttrType();
        changePicType();
        showImgByAttrType();
    }

    private void showImgByAttrType() {
        if (attrType == 1) {
            imgSelf.setImageResource(R.drawable.icon_record_myself_selected);
            imgRent.setImageResource(R.drawable.icon_record_rent_normal);

        } else if (attrType == 2) {
            imgSelf.setImageResource(R.drawable.icon_record_myself_normal);
            imgRent.setImageResource(R.drawable.icon_record_rent_selected);
        }
    }

    private void setImmovablesView() {
        tvCertificateType.setText("不动产权证");
        etCertificateNum.setText("" + recordAttrBean.getPropertyNumber());
    }

    private void setOwnershipView() {
        tvCertificateType.setText("房产证");
        etCertificateNum.setText("" + recordAttrBean.getPropertyNumber());
    }

    private void setRentView() {
        //租期
        tvRentQixianStart.setText(recordAttrBean.getEmployBeginDate());
        tvRentQixianEnd.setText(recordAttrBean.getEmployEndDate());

        //租金交付时间
        tvRentDate.setText(recordAttrBean.getRentDate());

        //房主
        etJiaNameRent.setText(recordAttrBean.getOwnerName());
        tvJiaCertype.setText(recordAttrBean.getOwnerCertificateTypeCode());
        etJiaPhoneRent.setText(recordAttrBean.getOwnerPhoneNumber());
        etJiaCernoRent.setText(recordAttrBean.getOwnerCertificateNumber());

        //乙方
        etYiCernoRent.setText(recordAttrBean.getRenterCertificateNumber());
        tvYiCertype.setText(recordAttrBean.getRenterCertificateTypeCode());
        etYiNameRent.setText(recordAttrBean.getRenterName());
        etYiPhoneRent.setText(recordAttrBean.getRenterPhoneNumber());

    }


    private void changeAttrType() {
        if (attrType == 1) {
            llAttrSelf.setVisibility(View.VISIBLE);
            llAttrRent.setVisibility(View.GONE);

        } else if (attrType == 2) {
            llAttrSelf.setVisibility(View.GONE);
            llAttrRent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any house kind other than 1 shows the lease-contract hint, whatever picType holds.
     */
    private void changePicType() {
        if (picType == 1 && attrType == 1) {
            tvCertificateImgHint.setText("不动产权证");

        } else if (picType == 2 && attrType == 1) {
            tvCertificateImgHint.setText("房产证");

        } else {
            tvCertificateImgHint.setText("租赁合同");
        }
    }

    /**
     * Only saved photos whose photoType is 1 are added back, with their address in the second
     * argument; new captures in processImg pass a local path in the first argument instead.
     */
    private void showCerPicList() {
        if (createRecordBean.getAttachmentCreateDTO() != null) {
            List<PhotoListBean> picList = createRecordBean.getAttachmentCreateDTO().getCerPic();
            if (!JListKit.isEmpty(picList)) {
                for (PhotoListBean bean : picList) {
                    if (bean.getPhotoType() == 1) {
                        flFile.addItem("", bean.getPhotoUrl(), bean.getPhotoName(), bean.getPhotoType());
                    }
                }
            }
        }
    }

    private void initDateDialog() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so picking March gives monthOfYear 2, which is
                // passed on as 3.
                setDateData(year, monthOfYear + 1, dayOfMonth);
            }
        };
        int[] dateYMD = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        // The one dialog opens on today's date for all three date fields; dateType, set in onClick
        // before show, decides which field receives the pick.
        dateDialog = new DatePickerDialog(mContext, 0, dateSetListener, dateYMD[0], dateYMD[1], dateYMD[2]);
    }

    private void setDateData(int year, int monthOfYear, int dayOfMonth) {
        String dateStr = DateUtils.getDateStrByYMD(year, monthOfYear, dayOfMonth);
        switch (dateType) {
            case 1:
                tvRentDate.setText("" + dateStr);
                recordAttrBean.setRentDate(dateStr);
                break;
            case 2:
                rentStart = dateStr;
                tvRentQixianStart.setText("" + dateStr);
                recordAttrBean.setEmployBeginDate(rentStart);
                break;
            case 3:
                rentEnd = dateStr;
                // The new end date is checked only against the begin date stored in the bean. A
                // result of -1 is treated as the start lying after the end: the pick is dropped
                // and the shown end date stays as it was. Choosing a start date later does not
                // recheck an end date that is already set.
                if (DateUtils.choiceDate(recordAttrBean.getEmployBeginDate(), rentEnd) == -1) {
                    showToast("开始时间不能晚于结束时间");
                    rentEnd = "";
                    return;
                }
                tvRentQixianEnd.setText(rentEnd);
                recordAttrBean.setEmployEndDate(rentEnd);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // popType and dateType are set before the popup or dialog is shown, because the shared
        // callbacks read them when the user picks a value.
        super.onClick(v);
        if (v.getId() == R.id.ll_certificate_type) {
            popType = 1;
            showCerTypePop();

        } else if (v.getId() == R.id.ll_jia_certype_rent) {
            popType = 2;
            showCardTypePop(tvJiaCertype);

        } else if (v.getId() == R.id.ll_yi_certype_rent) {
            popType = 3;
            showCardTypePop(tvYiCertype);

        } else if (v.getId() == R.id.ll_rent_date) {
            dateType = 1;
            dateDialog.show();

        } else if (v.getId() == R.id.tv_rent_qixian_start) {
            dateType = 2;
            dateDialog.show();

        } else if (v.getId() == R.id.tv_rent_qixian_end) {
            dateType = 3;
            dateDialog.show();

        } else if (v.getId() == R.id.tv_submit) {
            //提交备案
            mPresenter.submit();

        } else if (v.getId() == R.id.img_self) {
            onAttrTypeChange(1);

        } else if (v.getId() == R.id.img_rent) {
            onAttrTypeChange(2);
        }
    }

    private void showCerTypePop() {
        // A new popup is built on each tap and stored, so onItemCheckListener dismisses the
        // instance that is currently showing.
        cerTypePop = new StringNormalPop(mContext, this, tvCertificateType, certificateTypes, this);
        cerTypePop.showAsDropUp("产权证件类型");
    }

    private void showCardTypePop(View view) {
        cardTypePop = new StringNormalPop(mContext, this, view, cardTypes, this);
        cardTypePop.showAsDropUp("请选择证件类型");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回，进行压缩
        if (requestCode == 2 && resultCode == RESULT_OK) {
            processImg();

            //相册返回选中图片
        } else if (requestCode == 3 && RESULT_OK == resultCode) {
            // Request 3 is a gallery pick. Its URI and resolved file path are stored in the shared
            // PhotoUtils fields before processImg reads pictureUri; a missing URI is only logged.
            if (data.getData() != null) {
                //通过选择图库获取的图片没有写入路径uri，现在需要获取图片路径
                String imgPath = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.currPicUrl = imgPath;
                PhotoUtils.pictureUri = data.getData();
                processImg();
            } else {
                Log.i("hurong-->", "Uri  == null ");
            }
        }
    }

    private void processImg() {
        try {
            // Compresses the current picture into a new output file, with 200 passed as the
            // target-size argument. The compressed path is added to the list as photoType 1. An
            // IOException only shows a toast and adds nothing.
            String outputPath = FileUtils.getFileName(this);
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, outputPath);
            PhotoUtils.currPicCropUrl = outputPath;
            flFile.addItem(PhotoUtils.currPicCropUrl, "", "", 1);

        } catch (IOException e) {
            showToast("图片处理失败");
        }
    }

    @Override
    public void addImage() {
        // The chooser dialog is created on first use and then reused.
        if (cameraInActPopMenu == null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }

    @Override
    public void onItemCheckListener(int postion, String str) {
        switch (popType) {
            case 1:
                tvCertificateType.setText(str);
                certificateTypeChange(str);
                cerTypePop.dismiss();
                break;
            case 2:
                tvJiaCertype.setText(str);
                cardTypePop.dismiss();
                break;
            case 3:
                tvYiCertype.setText(str);
                cardTypePop.dismiss();
                break;
        }
    }

    /**
     * Only the two known labels change picType and documentType; any other string updates the
     * label text only.
     */
    private void certificateTypeChange(String str) {
        if (str.equals("不动产权证")) {
            picType = 1;
            tvCertificateImgHint.setText("不动产权证");
            recordAttrBean.setDocumentType(1);
        } else if (str.equals("房产证")) {
            picType = 2;
            tvCertificateImgHint.setText("房产证");
            recordAttrBean.setDocumentType(2);
        }

    }

    @Override
    public CreateRecordBean getCreateRecordBean() {
        // The form must be copied into recordAttrBean before it is attached, or the returned
        // record would hold stale values.
        saveRecordAttr();
        createRecordBean.setAttachmentCreateDTO(recordAttrBean);
        createRecordBean.setRoomProperty(attrType);
        return createRecordBean;
    }

    @Override
    public void createRecordSucc() {
        showToast("备案成功");
        ActTo.toActClearTop(mContext, RecordHouseListActivity.class);
        finish();
    }

    @Override
    public void createRecordFail(String msg) {
        showToast(msg);
    }

    @Override
    public void editRecordSucc() {
        showToast("编辑成功");
        ActTo.toActClearTop(mContext, RecordHouseListActivity.class);
        finish();
    }

    private void saveRecordAttr() {
        // documentType is overwritten with picType on every save, even for rented houses, where
        // picType keeps its last value.
        recordAttrBean.setDocumentType(picType);
        recordAttrBean.setCerPic(FilePhotoUtil.getPhotoByFile(flFile.getList()));
        // For an owned house, the property number is saved and the renter fields are blanked. The
        // owner fields keep whatever the bean held.
        if (attrType == 1) {
            recordAttrBean.setPropertyNumber(ViewUtil.getStrByET(etCertificateNum));
            recordAttrBean.setRenterCertificateNumber("");
            recordAttrBean.setRenterCertificateTypeCode("");
            recordAttrBean.setRenterPhoneNumber("");
            recordAttrBean.setRenterName("");
        } else {
            // Rental dates are not read here because setDateData has already stored them in the
            // bean; only the rent-payment date is re-read from its view.
            recordAttrBean.setOwnerName(ViewUtil.getStrByET(etJiaNameRent));
            recordAttrBean.setOwnerCertificateTypeCode(ViewUtil.getStrByTV(tvJiaCertype));
            recordAttrBean.setOwnerPhoneNumber(ViewUtil.getStrByET(etJiaPhoneRent));
            recordAttrBean.setOwnerCertificateNumber(ViewUtil.getStrByET(etJiaCernoRent));
            recordAttrBean.setRenterCertificateNumber(ViewUtil.getStrByET(etYiCernoRent));
            recordAttrBean.setRenterCertificateTypeCode(ViewUtil.getStrByTV(tvYiCertype));
            recordAttrBean.setRenterName(ViewUtil.getStrByET(etYiNameRent));
            recordAttrBean.setRenterPhoneNumber(ViewUtil.getStrByET(etYiPhoneRent));
            recordAttrBean.setRentDate(ViewUtil.getStrByTV(tvRentDate));
        }
    }

}
