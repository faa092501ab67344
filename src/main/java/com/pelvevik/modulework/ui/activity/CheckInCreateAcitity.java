/*
 * Collects one guest's check-in details for a room and hands them to the presenter, either to
 * submit a new check-in or, when the intent's type is 3, to update an existing one. Data comes
 * from typed fields, from a card bean passed in the intent, or from an NFC card read in
 * readSuccess. The chosen certificate type (selTypeEnum) decides which rows show, which characters
 * the ID field accepts and whether the custom keyboard is attached. An 18-character ID number or a
 * birth date drives the under-18 check, which can open a guardian form whose result is kept in
 * minorCheckInFilingBean. The presenter reads everything back through the view getters, chiefly
 * getCheckInByCardBean, and a success tip tagged "success" posts a CheckInSuccEvent and closes the
 * screen.
 */
package com.pelvevik.modulework.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.foundation.util.FdtBitmapUtil;
import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.FaceCameraActivity;
import com.pelvevik.jisu.utils.CardDataConvertUtil;
import com.pelvevik.keyboard.KingKeyboard;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.mvp.model.bean.FileInfoBean;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.FileListAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.IDCardUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.UploadFileOSS;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.CameraInActDialog;
import com.pelvevik.modulebase.widget.FileRelativeLayout;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.ProgressImageView;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulework.di.component.DaggerCheckInCreateComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.CheckInCreateModule;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.CountryListBean;
import com.pelvevik.modulework.mvp.model.MinorCheckInFilingBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.enums.OrderPayTypeEnum;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;
import com.pelvevik.modulework.mvp.model.enums.SelTypeEnum;
import com.pelvevik.modulework.mvp.model.eventbus.CheckInSuccEvent;
import com.pelvevik.modulework.mvp.presenter.CheckInCreatePresenter;
import com.pelvevik.modulework.mvp.view.ICheckInCreateMvpView;
import com.pelvevik.foundation.util.FaceDetectorUtil;
import com.pelvevik.modulework.util.IDCard;
import com.pelvevik.modulework.util.IdCardNumUtil;
import com.pelvevik.reader.bean.IDCardInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: CheckInCreateAcitity
 * @Description: 添加/编辑入住人
 */
public class CheckInCreateAcitity extends BaseCommActivity<CheckInCreatePresenter> implements ICheckInCreateMvpView,
        TipDialog.OnTipDialogDissmissListener, FaceDetectorUtil.onFaceDetectorResulet, FileListAdapter.onAddItemClickListener, StringNormalPop.OnItemCheckListener {
    /**
     * Card data from the intent (type 2) or from an NFC read. It stays null during manual entry
     * until getCheckInByCardBean creates it, and the ID watcher only runs the duplicate-order
     * check while it is null.
     */
    CheckInByCardBean checkInByCardBean;
    /**
     * Launch mode read from the intent extra "type", defaulting to 1. Type 2 brings a prefilled
     * card bean, and type 3 edits an existing check-in, which also turns off the ID watcher.
     */
    int type;
    EditText etGuestName;
    EditText etGuestPhone;
    EditText etGuestIdCardNum;
    ProgressImageView imgPic;
    ImageView imgDefult;
    Button btnSure;
    LinearLayout llCardCode;
    TextView tvCountry;
    LinearLayout llCountry;
    EditText etFamilyNameEn;
    LinearLayout llFamilyNameEn;
    EditText etNameEn;
    LinearLayout llNameEn;
    TextView tvNameHint;
    TextView tvSex;
    LinearLayout llSex;
    TextView tvBirthday;
    LinearLayout llBirthday;
    ImageLoader imageLoader;
    GridViewInScrollView gvFile;
    FileRelativeLayout flFile;
    LinearLayout llCardPhoto;
    TextView tvOrderSource;
    EditText etOrderTotal;
    TextView tvOrderPaymode;
    EditText etOrderRemark;
    TextView tvCardType;
    LinearLayout llOrderDetail;
    RelativeLayout llJuveniles;
    TextView tvJuvenilesTip;

    /**
     * URL returned by the face photo upload. Once non-empty, getCheckInType returns 3 instead of
     * 1.
     */
    String photoUrl = "";
    /**
     * Local path of the compressed face photo that is previewed and uploaded.
     */
    String scanUrl = "";
    /**
     * ID head photo path, taken from the intent bean's first photo or written from NFC head data.
     * When set, it becomes photo index "0" in getPhotoList.
     */
    String idPhotoUrl = "";
    FaceDetectorUtil faceDetectorUtil;
    /**
     * Country id sent with the bean. It is cleared whenever the layout switches between ID and
     * other card types, and set again by the country chooser or from card data.
     */
    String nationId = "";
    private static final int TACK_PICTURE_REQUEST = 2001;
    private static final int CHOOSE_COUNTRY_CODE = 2002;
    /**
     * Order source sent only when the room has no order id; picking from the order-source popup
     * replaces it with an OrderSourceEnum index.
     */
    int orderResource = 13;
    /**
     * Pay type sent only when the room has no order id; picking from the pay-type popup replaces
     * it with an OrderPayTypeEnum index.
     */
    int payType = 0;
    /**
     * Current certificate type. It starts as ID card, matching the layout that init applies first.
     */
    SelTypeEnum selTypeEnum = SelTypeEnum.ID_CARD;
    /**
     * Set to true by getPhotoList once any attachment exists; nothing here sets it back to false.
     */
    boolean haveCredentials = false;
    List<String> listCardTypes = new ArrayList<>();
    List<String> listOrderResources = new ArrayList<>();
    List<String> listPayTypes = new ArrayList<>();
    List<String> listCustomerSex = new ArrayList<>();
    StringNormalPop selPop;
    /**
     * Remembers which list the open popup shows (1 sex, 2 card type, 3 order source, 4 pay type)
     * so onItemCheckListener knows which field to update.
     */
    int popType = 0;
    RoomListBean roomListBean;
    private KingKeyboard kingKeyboard;
    private final int EDIT_JUVENILES_REQUEST = 2003;
    /**
     * Existing check-in record passed in edit mode (type 3).
     */
    CheckInInfoBean checkInInfoBean;
    /**
     * Guardian form result from CheckInJuvenilesActivity. When non-null, the minor tip shows as
     * filled and the bean goes out with the submission.
     */
    MinorCheckInFilingBean minorCheckInFilingBean;

    /**
     * Binds every view and routes all clickable views to onViewClicked. It must run first in
     * onCreate, because the watcher and init read these fields. The ID field gets the custom
     * keyboard here, and setSelTypeEnum and changeCardType register and unregister it later.
     */
    private void findView() {
        etGuestName = findViewById(R.id.et_guest_name);
        etGuestPhone = findViewById(R.id.et_guest_phone);
        etGuestIdCardNum = findViewById(R.id.et_guest_id);
        imgPic = findViewById(R.id.img_pic);
        imgDefult = findViewById(R.id.img_defult);
        btnSure = findViewById(R.id.btn_sure);
        llCardCode = findViewById(R.id.ll_card_code);
        tvCountry = findViewById(R.id.tv_country);
        llCountry = findViewById(R.id.ll_country);
        etFamilyNameEn = findViewById(R.id.et_family_name_en);
        llFamilyNameEn = findViewById(R.id.ll_family_name_en);
        etNameEn = findViewById(R.id.et_name_en);
        llNameEn = findViewById(R.id.ll_name_en);
        tvNameHint = findViewById(R.id.tv_name_hint);
        tvSex = findViewById(R.id.tv_sex);
        llSex = findViewById(R.id.ll_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        llBirthday = findViewById(R.id.ll_birthday);
        gvFile = findViewById(com.pelvevik.modulebase.R.id.gv_file);
        flFile = findViewById(com.pelvevik.modulebase.R.id.fl_file);
        llCardPhoto = findViewById(R.id.ll_card_photo);
        tvOrderSource = findViewById(R.id.tv_order_source);
        etOrderTotal = findViewById(R.id.et_order_total);
        tvOrderPaymode = findViewById(R.id.tv_order_paymode);
        etOrderRemark = findViewById(R.id.et_order_remark);
        tvCardType = findViewById(R.id.tv_card_type);
        llOrderDetail = findViewById(R.id.ll_order_detail);
        llJuveniles = findViewById(R.id.ll_juveniles);
        tvJuvenilesTip = findViewById(R.id.tv_juveniles_tip);
        findViewById(R.id.tv_sex).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.tv_card_type).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.img_pic).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.tv_country).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.tv_birthday).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.tv_order_source).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.tv_order_paymode).setOnClickListener(v -> {
            onViewClicked(v);
        });
        findViewById(R.id.ll_juveniles).setOnClickListener(v -> {
            onViewClicked(v);
        });
        kingKeyboard = new KingKeyboard(this);
        kingKeyboard.register(etGuestIdCardNum, 772);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class sets up the content view and injection here. After this, findView binds
        // views before textChaneged adds the watcher, and the watcher is in place before init sets
        // any ID text, so prefilled numbers also go through it.
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        imageLoader = mApplication.appComponent().imageLoader();
        textChaneged();
        init();
        initNfc();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_checkin_create_activity);
    }

    /**
     * 身份证逻辑
     */
    private void selectIdCard() {
        llCountry.setVisibility(View.GONE);
        llBirthday.setVisibility(View.GONE);
        llNameEn.setVisibility(View.GONE);
        llFamilyNameEn.setVisibility(View.GONE);
        llSex.setVisibility(View.GONE);
        llCardPhoto.setVisibility(View.GONE);
        tvNameHint.setText("姓名");
        etGuestIdCardNum.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getStringFromValueXml(mContext, R.string.id_munber_digits)));
    }

    /**
     * Layout for foreign or cross-border cards read by NFC. The country and English given-name
     * rows show and any chosen country is cleared, while birthday, sex, family name and card photo
     * stay hidden because the card supplies them.
     */
    private void selectFIdCard() {
        tvCountry.setText("");
        nationId = "";
        llCountry.setVisibility(View.VISIBLE);
        llBirthday.setVisibility(View.GONE);
        llNameEn.setVisibility(View.VISIBLE);
        llFamilyNameEn.setVisibility(View.GONE);
        llSex.setVisibility(View.GONE);
        llCardPhoto.setVisibility(View.GONE);
        tvNameHint.setText("中文姓名");
        etGuestIdCardNum.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getStringFromValueXml(mContext, R.string.other_munber_digits)));
    }

    /**
     * Full manual layout: every extra row is shown, since none of these values can come from the
     * ID number. The country is cleared so a new one must be chosen.
     */
    private void selectOtherCard() {
        tvCountry.setText("");
        nationId = "";
        llCountry.setVisibility(View.VISIBLE);
        llBirthday.setVisibility(View.VISIBLE);
        llNameEn.setVisibility(View.VISIBLE);
        llFamilyNameEn.setVisibility(View.VISIBLE);
        llSex.setVisibility(View.VISIBLE);
        llCardPhoto.setVisibility(View.VISIBLE);
        tvNameHint.setText("中文姓名");
        etGuestIdCardNum.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getStringFromValueXml(mContext, R.string.other_munber_digits)));
    }

    /**
     * Watches the ID field so that a complete number starts the duplicate-order and under-18
     * checks. Text set in code, such as from card data, triggers it as well.
     */
    private void textChaneged() {
        etGuestIdCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In edit mode the number comes from the saved record, so neither check runs.
                if (type == 3) return;
                String trim = ViewUtil.getStrByET(etGuestIdCardNum);
                // Only exactly 18 characters count. Typing the 18th character fires the checks;
                // shorter or longer input does nothing.
                if (trim.length() == 18) {
                    // Duplicate check only when the room already has an order and no card bean
                    // exists, meaning the number was typed by hand. The presenter answers through
                    // checkOrderIdNum. roomListBean must be non-null here.
                    if (!TextUtils.isEmpty(roomListBean.getOrderId()) && checkInByCardBean == null) {
                        //同一订单不能重复入住
                        mPresenter.checkOrderIdNumber(ViewUtil.getStrByET(etGuestIdCardNum));
                    }
                    checkIsJuveniles(ViewUtil.getStrByET(etGuestIdCardNum));
                }
            }
        });
    }

    /**
     * Runs only for ID card numbers; other types hide the minor row and return. An invalid number
     * returns without changing the row. Under 18 (for example, age 17) shows the row, marks it red
     * as required unless the guardian form is already filled, and prompts again every time. At 18
     * or older the row is hidden.
     */
    private void checkIsJuveniles(String idCardNum) {
        if (selTypeEnum != SelTypeEnum.ID_CARD) {
            llJuveniles.setVisibility(View.GONE);
            return;
        }
        IDCardUtils idCardUtils = new IDCardUtils(idCardNum);
        if (!idCardUtils.validate()) {
            return;
        }
        if (StringUtils.getAgeFromByID(idCardNum) < 18) {
            llJuveniles.setVisibility(View.VISIBLE);
            if (minorCheckInFilingBean == null) {
                tvJuvenilesTip.setText("必填");
                tvJuvenilesTip.setTextColor(ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_red));
            }
            showJuvenilesDialog();
        } else {
            llJuveniles.setVisibility(View.GONE);
        }
    }

    /**
     * 根据生日判断是否是未成年人
     *
     * @param birthday
     */
    private void checkIsJuvenilesByBirthday(String birthday) {
        // An empty value or any length other than 8 returns without touching the row, so an
        // earlier result stays as it was.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(birthday) || birthday.length() != 8) {
            return;
        }
        if (StringUtils.getAgeFromByBirthDay(birthday) < 18) {
            llJuveniles.setVisibility(View.VISIBLE);
            if (minorCheckInFilingBean == null) {
                tvJuvenilesTip.setText("必填");
                tvJuvenilesTip.setTextColor(ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_red));
            }
            showJuvenilesDialog();
        } else {
            llJuveniles.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button opens the guardian form. The other button just closes the dialog and
     * leaves the row marked as required.
     */
    private void showJuvenilesDialog() {
        ComUtils.showSimpleDialog(mContext, "未成年人入住", "依据《未成年人保护法》，接待未成年人入住，需要询问记录未成年人监护人信息。", "去填写",
                "稍后填写", R.drawable.svg_juveniles_tip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            toJuveniles();
                        }
                    }
                }).show();
    }

    private void initNfc() {
        initReadCardApi();
    }

    /**
     * roomListBean comes from the intent and is dereferenced without a null check, so every caller
     * must supply it. The ID card layout is applied before the type-specific branches, which may
     * switch it.
     */
    private void init() {
        setTitle("添加入住人");
        type = getIntent().getIntExtra("type", 1);
        roomListBean = (RoomListBean) getIntent().getSerializableExtra("roomListBean");

        tvCardType.setText("身份证");
        selectIdCard();

        // Prefilled card entry. The card type is converted and the name and number are locked
        // through setUserInfoView; the ID watcher fires but skips the duplicate check because the
        // bean is now non-null.
        if (type == 2) {
            checkInByCardBean = (CheckInByCardBean) getIntent().getSerializableExtra("checkInByCardBean");
            if (checkInByCardBean != null) {
                checkInByCardBean.setSourceType(2);
                setSelTypeEnum(checkInByCardBean.cardType);
                tvCardType.setText(selTypeEnum.getName());
                setUserInfoView(checkInByCardBean.getName(), checkInByCardBean.getIdentificationNumber());
                if (!JListKit.isEmpty(checkInByCardBean.getPhotoList())) {
                    idPhotoUrl = checkInByCardBean.getPhotoList().get(0).getFileUrl();
                }
            }
        }

        // Edit mode: setUserInfoView runs before initEditView changes selTypeEnum, so the
        // foreign-card branch there does not read the still-null checkInByCardBean. The
        // presenter's orderId is set here so addSucc can post it.
        if (type == 3) {
            checkInInfoBean = (CheckInInfoBean) getIntent().getSerializableExtra("checkInInfoBean");
            btnSure.setText("确认");
            setTitle("编辑入住人");
            if (checkInInfoBean != null) {
                setUserInfoView(checkInInfoBean.getPassengerNameStr(), checkInInfoBean.getIdCardNumber());
                initEditView();
                mPresenter.orderId = roomListBean.getOrderId();
            }
        }
        // Order details are editable only when the room has no order. This matches
        // getOrderResource, getPayType and getMoneyTotal, which read the form only in that case.
        if (TextUtils.isEmpty(roomListBean.getOrderId())) {
            llOrderDetail.setVisibility(View.VISIBLE);
        } else {
            llOrderDetail.setVisibility(View.GONE);
        }
        flFile.setListener(this);
        // The attachment grid allows up to 3 files and gets its empty add item. getPhotoList skips
        // the last entry of this list.
        flFile.setMaxFileSize(3);
        flFile.addEmptyItem();
        etGuestPhone.requestFocus();

        // The popup lists are loaded last; showPop does nothing while a list is empty.
        listCardTypes = StringUtils.getStringListFromValueXml(mContext, R.array.checkin_card_type);
        listOrderResources = StringUtils.getStringListFromValueXml(mContext, R.array.order_source);
        listPayTypes = StringUtils.getStringListFromValueXml(mContext, R.array.checkin_pay_type);
        listCustomerSex = StringUtils.getStringListFromValueXml(mContext, R.array.sex);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the work module's API component and a module wrapping
        // this activity as the MVP view, then injects the presenter.
        super.setupActivityComponent(appComponent);
        DaggerCheckInCreateComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .checkInCreateModule(new CheckInCreateModule(this))
                .build().inject(this);
    }


    /**
     * Dispatches clicks by view id. The number codes passed to showPop select both the list and
     * the text view that shows the choice.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_card_type) {
            showPop(2, "请选择证件类型");
        } else if (view.getId() == R.id.img_pic) {
            FaceCameraActivity.startCamera(TACK_PICTURE_REQUEST);
        } else if (view.getId() == R.id.btn_sure) {
            sure();
        } else if (view.getId() == R.id.tv_country) {
            // The country can only be chosen for non-ID card types. The chooser receives the
            // current type index and returns its answer through CHOOSE_COUNTRY_CODE.
            if (selTypeEnum != SelTypeEnum.ID_CARD) {
                Bundle bundle = new Bundle();
                bundle.putInt("selType", selTypeEnum.getIndex());
                ActTo.toActWithResult(this, ChooseCountryActivity.class, bundle, CHOOSE_COUNTRY_CODE);
            }
        } else if (view.getId() == R.id.tv_birthday) {
            showSelDateDialog();
        } else if (view.getId() == R.id.tv_sex) {
            showPop(1, "请选择性别");
        } else if (view.getId() == R.id.tv_order_source) {
            showPop(3, "请选择订单来源");
        } else if (view.getId() == R.id.tv_order_paymode) {
            showPop(4, "请选择支付方式");
        } else if (view.getId() == R.id.ll_juveniles) {
            toJuveniles();
        }
    }

    /**
     * Passes the current guardian data, which may be null, so the form can prefill. The result
     * comes back in onActivityResult under EDIT_JUVENILES_REQUEST.
     */
    private void toJuveniles() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("minorCheckInFilingBean", minorCheckInFilingBean);
        ActTo.toActWithResult(this, CheckInJuvenilesActivity.class, bundle, EDIT_JUVENILES_REQUEST);
    }


    private void showSelDateDialog() {
        new DatePickerDialog(getContext(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added first. Picking year 2000, month
                // index 0, day 5 calls getDateStrByYMD(2000, 1, 5).
                String dateStrByYMD = DateUtils.getDateStrByYMD(year, monthOfYear + 1, dayOfMonth);
                // Dates outside the range from 1869-01-01 to today are rejected with a toast, and
                // the birthday field and minor check are left unchanged.
                if (DateUtils.amongDate("1869-01-01", DateUtils.getNowDateYMD(), dateStrByYMD)) {
                    tvBirthday.setText(dateStrByYMD);
                    checkIsJuvenilesByBirthday(ViewUtil.getStrByTV(tvBirthday));
                } else {
                    showToast("出生日期需在1869年到今天之间");
                }
            }
        }, DateUtils.getNowYear(), DateUtils.getNowMonth(), DateUtils.getNowDay()).show();
    }

    /**
     * The parameter type shadows the activity's type field inside this method. An unknown code or
     * an empty list shows nothing and leaves popType unchanged.
     */
    public void showPop(int type, String title) {
        List<String> list;
        TextView tv;
        if (type == 1) {
            list = listCustomerSex;
            tv = tvSex;
        } else if (type == 2) {
            list = listCardTypes;
            tv = tvCardType;
        } else if (type == 3) {
            list = listOrderResources;
            tv = tvOrderSource;
        } else if (type == 4) {
            list = listPayTypes;
            tv = tvOrderPaymode;
        } else {
            return;
        }
        if (JListKit.isEmpty(list)) return;
        popType = type;
        selPop = new StringNormalPop(mContext, this, tv, list, this);
        selPop.showAsDropUp(title);
    }


    /**
     * 列表添加图片
     */
    @Override
    public void addImage() {
        showCameraInActDialog();
    }

    /**
     * The ID number is checked with IDCard only for the ID card type and only when not empty;
     * other types and an empty field go straight to the presenter. Type 3 updates the existing
     * entry by its entry id, and any other type submits a new check-in.
     */
    private void sure() {
        String trim = ViewUtil.getStrByET(etGuestIdCardNum);
        if (!TextUtils.isEmpty(trim) && selTypeEnum == SelTypeEnum.ID_CARD) {
            IDCard idCard = new IDCard(getIdCardNum());
            if (!idCard.validate()) {
                showToast("证件号格式错误");
                return;
            }
        }
        if (type == 3) {
            mPresenter.updateCheckState(checkInInfoBean.getEntryId());
        } else {
            mPresenter.submit();
        }
    }

    /**
     * Created on first use and then reused for later attachment picks.
     */
    CameraInActDialog cameraInActPopMenu;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face camera reports success with result code 101, not RESULT_OK.
        if (requestCode == TACK_PICTURE_REQUEST && resultCode == 101) {
            processImg();
        }
        // Request codes 2 and 3 both add an attachment. Code 3 first copies the returned Uri and
        // its file path into PhotoUtils' static fields, which cerProcessImg reads.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            cerProcessImg();
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // A missing Uri is only logged, and nothing is added.
            if (data.getData() != null) {
                PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.pictureUri = data.getData();
                cerProcessImg();
            } else {
                Log.i("tester-->", "Uri  == null ");
            }
        }
        // Applies the chosen country; the result intent must carry a "country" bean, which is
        // dereferenced without a check.
        if (requestCode == CHOOSE_COUNTRY_CODE && resultCode == RESULT_OK) {
            CountryListBean.CountryBean countryBean = (CountryListBean.CountryBean) data.getSerializableExtra("country");
            nationId = countryBean.getId();
            tvCountry.setText(countryBean.getName());
        }
        if (requestCode == EDIT_JUVENILES_REQUEST && resultCode == RESULT_OK) {
            // A null result keeps the bean null and leaves the tip as it was; only a filled bean
            // turns the tip green.
            minorCheckInFilingBean = (MinorCheckInFilingBean) data.getSerializableExtra("minorCheckInFilingBean");
            if (minorCheckInFilingBean != null) {
                tvJuvenilesTip.setText("已填写");
                tvJuvenilesTip.setTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_green));
            }
        }
    }


    /**
     * Reads its source from the static PhotoUtils.pictureUri set by the photo dialog or the
     * request-3 branch, so it must run after one of those. The compressed copy is added to the
     * attachment grid as a type-2 item.
     */
    private void cerProcessImg() {
        //压缩
        try {
            String needCompressImgOutPath = FileUtils.getFileName(this);
            // The image is compressed with target 200 into a new file path. An IOException shows
            // a toast and adds nothing.
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, needCompressImgOutPath);
            PhotoUtils.currPicCropUrl = needCompressImgOutPath;
            flFile.addItem(PhotoUtils.currPicCropUrl, "", "", 2);
        } catch (IOException e) {
            showToast("图片处理失败");
        }
    }

    //处理拍照后压缩图片
    private void processImg() {
        //压缩
        try {
            String needCompressImgOutPath = FileUtils.getFileName(this);
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, needCompressImgOutPath);
            PhotoUtils.currPicCropUrl = needCompressImgOutPath;
            scanUrl = PhotoUtils.currPicCropUrl;
            imageLoader.displayImage(mContext, scanUrl, imgPic, R.mipmap.icon_camera_checkin);
            imgDefult.setVisibility(View.GONE);
            imgPic.setVisibility(View.VISIBLE);
            imgPic.setUseProgress(true);
            uploadPic();
        } catch (IOException e) {
            showToast("图片处理失败");
        }
    }


    /**
     * Lazily creates the photo source dialog and shows it.
     */
    private void showCameraInActDialog() {
        if (cameraInActPopMenu == null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }


    /**
     * Uploads scanUrl with a blocking progress dialog. On failure the user can retry, which calls
     * this method again with the same file, or cancel, which restores the default camera image;
     * photoUrl then keeps its earlier value. On success photoUrl is set, which switches
     * getCheckInType to 3.
     */
    private void uploadPic() {
        showProgressDialog("上传中...");
        UploadFileOSS.upladFileOSS(mContext, scanUrl, 1, null, new OnUploadOssCallbackListener() {
            @Override
            public void uploadFail(String code, String massage) {
                dismissProgressDialog();
                ComUtils.showSimpleDialog(mContext, "提示", "照片上传失败，是否重新上传", "是", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginManager.getInstance().setShowSetGestureDialog(false);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            uploadPic();
                        } else {
                            imgDefult.setVisibility(View.VISIBLE);
                            imgPic.setVisibility(View.GONE);
                        }
                    }
                }).show();
            }

            @Override
            public void uploadSuccessBackData(int index, String success, String name, Object ext) {
                dismissProgressDialog();
                photoUrl = success;
                imgPic.setUseProgress(false);
            }

            @Override
            public void uploadPercent(int percent) {
                // Upload progress drives the ring on the preview image, which was enabled before
                // the upload started.
                imgPic.setProgress(percent);
            }
        });
    }


    /**
     * Returns 3 once a face photo has been uploaded and 1 otherwise. It is only applied when
     * getCheckInByCardBean creates a new bean; card and intent beans keep source type 2.
     */
    @Override
    public int getCheckInType() {
        if (!TextUtils.isEmpty(photoUrl)) {
            return 3;
        }
        return 1;
    }


    /**
     * Builds the submission bean from the form, the room and any card data. Form values overwrite
     * the bean's fields on every call, so what the user edits wins over card values for name and
     * phone. For ID cards the birth date and gender are derived from the number itself.
     */
    @Override
    public CheckInByCardBean getCheckInByCardBean() {
        //没有set过证件信息的手动录入
        if (checkInByCardBean == null) {
            checkInByCardBean = new CheckInByCardBean();
            checkInByCardBean.setSourceType(getCheckInType());
        }
        if (!TextUtils.isEmpty(getIdCardNum())) {
            if (selTypeEnum == SelTypeEnum.ID_CARD) {
                checkInByCardBean.setBirthDate(IdCardNumUtil.getBrithDayByIdCardNum(getIdCardNum()));
                checkInByCardBean.setGenderCode(IdCardNumUtil.getGenderCode(getIdCardNum()));
                checkInByCardBean.setIdentificationNumber(getIdCardNum());
            }

        }
        checkInByCardBean.setPhotoList(getPhotoList());
        checkInByCardBean.setName(getCheckInName());
        checkInByCardBean.setCheckOutDate(roomListBean.getCheckOutDate());
        checkInByCardBean.setEnterDate(roomListBean.getEnterDate());
        checkInByCardBean.setFamilyNameEn(getEtFamilyNameEn());
        checkInByCardBean.setNameEn(getEtNameEn());
        checkInByCardBean.setMoneyTotal(getMoneyTotal());
        checkInByCardBean.setNationId(nationId);
        checkInByCardBean.setOrderId(roomListBean.getOrderId());
        checkInByCardBean.setPhoneNumber(getPhoneNum());
        checkInByCardBean.setOrderResource(getOrderResource());
        checkInByCardBean.setPayType(getPayType());
        checkInByCardBean.setRemark(ViewUtil.getStrByET(etOrderRemark));
        checkInByCardBean.setRoomId(roomListBean.getRoomId());
        // The type index is sent first and then remapped: both green card variants for Taiwan and
        // Hong Kong/Macau become 5, and both foreigner green cards become 6. selTypeByCode maps 5
        // and 6 back to one type each.
        checkInByCardBean.setCertificateTypeCode(selTypeEnum.getIndex());
        if (selTypeEnum == SelTypeEnum.GREEN_CARD_TW || selTypeEnum == SelTypeEnum.GREEN_CARD_HK_CA) {
            checkInByCardBean.setCertificateTypeCode(5);
        } else if (selTypeEnum == SelTypeEnum.GREEN_CARD_FOREIGNER || selTypeEnum == SelTypeEnum.GREEN_CARD_FOREIGNER_OLD) {
            checkInByCardBean.setCertificateTypeCode(6);
        }
        // Any certificate code other than 1 takes birth date, gender and number from the manual
        // fields. For example, a Taiwan green card gets code 5, and sex "女" gives gender "2".
        if (checkInByCardBean.getCertificateTypeCode() != 1) {
            checkInByCardBean.setBirthDate(getBirthDate());
            checkInByCardBean.setGenderCode("" + getGenderCode());
            checkInByCardBean.setIdentificationNumber("" + getIdCardNum());
        }
        if (minorCheckInFilingBean != null) {
            checkInByCardBean.setMinorCheckInFilingDTO(minorCheckInFilingBean);
        }
        return checkInByCardBean;
    }

    @Override
    public String getCheckInName() {
        return ViewUtil.getStrByET(etGuestName);
    }

    @Override
    public String getPhoneNum() {
        return ViewUtil.getStrByET(etGuestPhone);
    }

    @Override
    public String getIdCardNum() {
        return ViewUtil.getStrByET(etGuestIdCardNum);
    }

    @Override
    public String getEtFamilyNameEn() {
        return ViewUtil.getStrByET(etFamilyNameEn);
    }

    @Override
    public String getEtNameEn() {
        return ViewUtil.getStrByET(etNameEn);
    }

    /**
     * Maps the sex text to a code: "男" gives 1, "女" gives 2, and anything else, including nothing
     * chosen, gives 0.
     */
    @Override
    public int getGenderCode() {
        if (ViewUtil.getStrByTV(tvSex).equals("男")) {
            return 1;
        } else if (ViewUtil.getStrByTV(tvSex).equals("女")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * The form value is used only when the room has no order; otherwise the room's own order
     * source is sent.
     */
    @Override
    public int getOrderResource() {
        if (TextUtils.isEmpty(getOrderId())) {
            return orderResource;
        } else {
            return roomListBean.getOrderResource();
        }
    }

    /**
     * The pay type follows the same rule: the form value when there is no order, the room's value
     * otherwise.
     */
    @Override
    public int getPayType() {
        if (TextUtils.isEmpty(getOrderId())) {
            return payType;
        } else {
            return roomListBean.getPayType();
        }
    }

    /**
     * Without an order, the typed total is parsed, and an empty or unparsable value gives 0.0; for
     * example "12.5" gives 12.5 and "abc" gives 0.0. With an order, the room's total is returned.
     */
    @Override
    public Double getMoneyTotal() {
        if (TextUtils.isEmpty(getOrderId())) {
            Double d = 0.0;
            if (!TextUtils.isEmpty(etOrderTotal.getText().toString())) {
                try {
                    return Double.parseDouble(ViewUtil.getStrByET(etOrderTotal));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return d;
        } else {
            return roomListBean.getMoneyTotal();
        }
    }

    @Override
    public String getNationId() {
        return nationId;
    }

    @Override
    public String getBirthDate() {
        return ViewUtil.getStrByTV(tvBirthday);
    }

    /**
     * The face photo entry is always added, even when photoUrl is still empty. The loop skips the
     * last entry of the grid's list, so a list of 3 entries yields 2 attachments. Calling it has a
     * side effect on haveCredentials.
     */
    @Override
    public List<PhotoListBean> getPhotoList() {
        List<PhotoListBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(idPhotoUrl)) {
            // The ID photo is "0", the face photo "1", and attachments start at "2". With an ID
            // photo and two attachments the indexes come out as "0", "1", "2", "3".
            list.add(new PhotoListBean("0", 1, idPhotoUrl));
        }
        list.add(new PhotoListBean("1", 3, photoUrl));
        List<FileInfoBean> fileList = flFile.getList();
        // A size above 1 means there is at least one entry besides the last one.
        if (fileList.size() > 1) {
            haveCredentials = true;
        }
        for (int i = 0; i < fileList.size() - 1; i++) {
            list.add(new PhotoListBean("" + (i + 2), 2, fileList.get(i).getPhotoUrl()));
        }
        return list;
    }

    @Override
    public boolean getHaveCredentials() {
        return haveCredentials;
    }

    @Override
    public RoomListBean getRoomBean() {
        return roomListBean;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * When the presenter reports an error flag for an order, the user is offered a checkout of
     * that order; any other error does nothing here.
     */
    @Override
    public void checkInError(boolean b, String orderId) {
        if (b) {
            checkOut(orderId);
        }
    }

    private void checkOut(String orderId) {
        ComUtils.showSimpleDialog(mContext, "该房间有到期订单，是否退房？", "", "退房", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Confirming asks the presenter to set that order's state to 2.
                    mPresenter.editOrderState(orderId, 2);
                }
            }
        }).show();
    }

    @Override
    public void checkInSucc(String s) {
        // The "success" tag makes the dialog's dismissal call addSucc.
        showTipDialog(s, "", R.mipmap.icon_succ, "success");
    }

    @Override
    public void showTipDialog(int code, String error, String mess, int resId) {
        // Errors use the tag "error", which onTipDialogDissmiss ignores, so the screen stays open.
        showTipDialog(error, mess, resId, "error");
    }

    /**
     * On a duplicate, the card bean and the number are cleared. The cleared field fires the
     * watcher at length 0, so no check runs. With no duplicate and a card bean present, the card
     * data is applied now; for a typed number there is nothing more to do.
     */
    @Override
    public void checkOrderIdNum(boolean b) {
        if (b) {
            checkInByCardBean = null;
            etGuestIdCardNum.setText("");
            showTipDialog("提示", "不能重复入住", com.pelvevik.modulebase.R.mipmap.icon_tip_red, "");
        } else if (checkInByCardBean != null) {
            readCardSuccess();
        }
    }

    @Override
    public String getOrderId() {
        return roomListBean.getOrderId();
    }

    @Override
    public void onTipDialogDissmiss(Object tag) {
        // Only the "success" tag acts. The tag is dereferenced, so every tip shown here passes a
        // non-null tag.
        if (tag.equals("success")) {
            addSucc();
        }
    }

    private void addSucc() {
        // Posts the presenter's orderId so listeners can refresh, then closes the screen.
        EventBus.getDefault().post(new CheckInSuccEvent(mPresenter.orderId));
        finish();
    }

    @Override
    public void onFaceDetectorResulet(int msg) {
        // A positive detector result previews and uploads the face photo, as processImg does. Zero
        // or negative only asks for a clearer picture.
        if (msg > 0) {
            //人脸检测通过
            imageLoader.displayImage(mContext, scanUrl, imgPic, R.mipmap.icon_camera_checkin);
            imgDefult.setVisibility(View.GONE);
            imgPic.setVisibility(View.VISIBLE);
            imgPic.setUseProgress(true);
            uploadPic();
        } else {
            showToast("请拍摄清晰的人脸照片");
        }
    }


    /**
     * Applies card data to the locked fields. checkInByCardBean must be non-null here.
     */
    private void readCardSuccess() {
        checkInByCardBean.setSourceType(2);
        setUserInfoView(checkInByCardBean.getName(), checkInByCardBean.getIdentificationNumber());
    }


    /**
     * Locks the name and number so card data cannot be edited by hand. Setting the number fires
     * the ID watcher. For passports and green cards, the English name, country and nationId come
     * from the card bean. For other types, the English name and country text are cleared and
     * nationId is left unchanged.
     */
    private void setUserInfoView(String name, String idNum) {
        etGuestName.setText(name);
        etGuestIdCardNum.setText(idNum);
        etGuestName.setEnabled(false);
        etGuestIdCardNum.setEnabled(false);
        etNameEn.setText("");
        tvCountry.setText("");
        if (selTypeEnum == SelTypeEnum.GREEN_CARD_FOREIGNER || selTypeEnum == SelTypeEnum.GREEN_CARD_FOREIGNER_OLD ||
                selTypeEnum == SelTypeEnum.PASSPORT || selTypeEnum == SelTypeEnum.GREEN_CARD_HK_CA || selTypeEnum == SelTypeEnum.GREEN_CARD_TW) {
            etNameEn.setText(checkInByCardBean.getNameEn());
            etNameEn.setEnabled(false);
            tvCountry.setText(checkInByCardBean.getCountry());
            nationId = checkInByCardBean.getNationCode();
        }
    }

    private void initEditView() {
        etGuestPhone.setText(checkInInfoBean.getPhoneNumber());
        imgDefult.setVisibility(View.GONE);
        imgPic.setVisibility(View.VISIBLE);
        // The photo stays tappable for retaking only when the saved record has source type 2 and
        // auth state 2.
        if (checkInInfoBean.getSourceType() == 2 && checkInInfoBean.getAuthState() == 2) {
            imgPic.setClickable(true);
        } else {
            imgPic.setClickable(false);
        }
        // Code 1 uses the ID layout and any other code the full manual layout. Other codes also
        // set selTypeEnum and the type label.
        if (checkInInfoBean.getCertificateTypeCode() == 1) {
            selectIdCard();
        } else {
            selectOtherCard();
            selTypeEnum = selTypeByCode(checkInInfoBean.getCertificateTypeCode());
            tvCardType.setText(selTypeEnum.getName());
        }
    }

    /**
     * Turns a saved certificate code back into a type. Codes 5 and 6 each stand for two types, so
     * a record saved as a Hong Kong/Macau green card comes back as the Taiwan one. Any other code
     * is matched by index, and an unknown code keeps the current type.
     */
    private SelTypeEnum selTypeByCode(int code) {
        if (code == 5) return SelTypeEnum.GREEN_CARD_TW;
        if (code == 6) return SelTypeEnum.GREEN_CARD_FOREIGNER;
        for (SelTypeEnum e : SelTypeEnum.values()) {
            if (e.getIndex() == code) return e;
        }
        return selTypeEnum;
    }

    @Override
    protected void readSuccess(IDCardInfo info, int type) {
        // NFC read result. Reader data is merged into the existing or a new bean, and the head
        // image bytes are written to a file that becomes the ID photo.
        super.readSuccess(info, type);
        //赋值
        if (checkInByCardBean == null) {
            checkInByCardBean = new CheckInByCardBean();
        }
        checkInByCardBean = CardDataConvertUtil.mIdCardInfo2CheckInByCardBean(checkInByCardBean, info);
        checkInByCardBean.setSourceType(2);
        idPhotoUrl = FdtBitmapUtil.bytesToImageFile(info.getHeadData());
        //设置证件类型
        setSelTypeEnum(info.getType());
        cardTypeChangeByRead();
        tvCardType.setText(selTypeEnum.getName());
        IDCardUtils idCardUtils = new IDCardUtils(checkInByCardBean.getIdentificationNumber());
        // With an existing order and a valid number, the card data is applied only after the
        // presenter confirms there is no duplicate, through checkOrderIdNum. Otherwise it is
        // applied at once.
        if (!TextUtils.isEmpty(roomListBean.getOrderId())) {
            if (idCardUtils.validate()) {
                mPresenter.checkOrderIdNumber(checkInByCardBean.getIdentificationNumber());
            } else {
                readCardSuccess();
            }
        } else {
            readCardSuccess();
        }
        if (idCardUtils.validate()) {
            // Outside edit mode, setting an 18-character number already ran the check through the
            // ID watcher.
            if (this.type == 3 || ViewUtil.getStrByET(etGuestIdCardNum).length() != 18) {
                checkIsJuveniles(ViewUtil.getStrByET(etGuestIdCardNum));
            }
        } else {
            // Cards whose number does not validate as an ID number fall back to the birth date the
            // reader supplied, if any.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(checkInByCardBean.getBirthDate())) {
                checkIsJuvenilesByBirthday(checkInByCardBean.getBirthDate());
            }
        }
    }

    /**
     * Maps reader card codes 1 to 6 to types. The keyboard is unregistered first and registered
     * again only for code 1. An unknown code leaves selTypeEnum unchanged but still removes the
     * keyboard.
     */
    private void setSelTypeEnum(int enumType) {
        kingKeyboard.unregister(etGuestIdCardNum);
        switch (enumType) {
            case 1:
                selTypeEnum = SelTypeEnum.ID_CARD;
                kingKeyboard.register(etGuestIdCardNum, 772);
                break;
            case 2:
                selTypeEnum = SelTypeEnum.GREEN_CARD_TW;
                break;
            case 3:
                selTypeEnum = SelTypeEnum.GREEN_CARD_HK_CA;
                break;
            case 4:
                selTypeEnum = SelTypeEnum.GREEN_CARD_FOREIGNER;
                break;
            case 5:
                selTypeEnum = SelTypeEnum.GREEN_CARD_FOREIGNER_OLD;
                break;
            case 6:
                selTypeEnum = SelTypeEnum.PASSPORT;
                break;
        }
    }


    @Override
    protected void onReadFail(String msg) {
        super.onReadFail(msg);
        // A failed read shows a tip tagged "NFCFail", which does nothing on dismiss.
        showTipDialog("读取失败，请重新读取", "", R.mipmap.icon_fail, "NFCFail");
    }

    /**
     * Applies the popup choice for the field recorded in popType, then closes the popup.
     */
    @Override
    public void onItemCheckListener(int position, String str) {
        if (popType == 1) {
            tvSex.setText(str);
        } else if (popType == 2) {
            tvCardType.setText(str);
            // Choosing a card type unlocks the fields that card data had locked, even if the same
            // type is chosen again.
            etGuestName.setEnabled(true);
            etGuestIdCardNum.setEnabled(true);
            etNameEn.setEnabled(true);
            changeCardType(str);
        } else if (popType == 3) {
            // Order source and pay type are stored as enum indexes looked up by their display
            // name.
            orderResource = OrderSourceEnum.getIndexByName(str);
            tvOrderSource.setText(str);
        } else if (popType == 4) {
            tvOrderPaymode.setText(str);
            payType = OrderPayTypeEnum.getIndexByName(str);
        }
        selPop.dismiss();
    }

    private void changeCardType(String typeName) {
        // Choosing the current type again keeps the layout and any entered country.
        if (selTypeEnum == SelTypeEnum.valueOfName(typeName)) return;
        selTypeEnum = SelTypeEnum.valueOfName(typeName);
        // Switching to ID card clears the country and brings back the ID layout and keyboard. Any
        // other type shows the full manual layout without the keyboard.
        if (selTypeEnum == SelTypeEnum.ID_CARD) {
            nationId = "";
            selectIdCard();
            kingKeyboard.register(etGuestIdCardNum, 772);
        } else {
            selectOtherCard();
            kingKeyboard.unregister(etGuestIdCardNum);
        }
    }

    /**
     * Picks the layout for a card type set by a read. Passports and green cards get the reduced
     * foreign layout, because the reader fills the remaining fields. Types not listed keep the
     * current layout.
     */
    private void cardTypeChangeByRead() {
        switch (selTypeEnum) {
            case TAIWAN:
            case GANG_AO:
                selectOtherCard();
                break;
            case ID_CARD:
                nationId = "";
                selectIdCard();
                break;
            case GREEN_CARD_HK_CA:
            case GREEN_CARD_TW:
            case GREEN_CARD_FOREIGNER:
            case GREEN_CARD_FOREIGNER_OLD:
            case PASSPORT:
                selectFIdCard();
                break;
        }
    }

}
