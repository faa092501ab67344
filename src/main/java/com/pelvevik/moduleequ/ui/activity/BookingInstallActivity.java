/*
 * Runs an install-booking form. It sets the install area either from a cached or broadcast
 * location or from a province/city/area wheel dialog, loads the bookable devices for that area's
 * division code, keeps a running price total and submits the booking through the presenter. Region
 * data loads lazily in a chain: loadProvinceState requests cities, loadCityState requests areas,
 * and loadAreaState fills that level; each level is cached as children inside provinceList. Two
 * index sets exist: the committed provinceP/cityP/areaP and the dialog's working
 * provincePNew/cityPNew/areaPNew. The presenter reads the form back through getCreateBookingBean
 * and getTotalMoney.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.baiduMap.BDLbsService;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.eventbus.LocationChangeEvent;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulelogin.ui.WebActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerBookingInstallComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.BookingInstallModule;
import com.pelvevik.moduleequ.mvp.model.BookingDeviceBean;
import com.pelvevik.moduleequ.mvp.model.BookingPaymentBean;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateBookingBean;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;
import com.pelvevik.moduleequ.mvp.presenter.BookingInstallPresenter;
import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;
import com.pelvevik.moduleequ.ui.adapter.BookingEquipAdapter;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.ui.popDialog.CityWheelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for the booking presenter, as the listener the device adapter calls when
 * quantities change, and as the listener for wheel scrolls in the city dialog.
 */
public class BookingInstallActivity extends BaseCommActivity<BookingInstallPresenter> implements IBookingInstallMvpView,
        BookingEquipAdapter.OnNumChangeListener, CityWheelDialog.OnWheelChangeListener {
    TextView tvInstallArea;
    LinearLayout llInstallArea;
    EditText etUserName;
    EditText etUserPhone;
    CheckBox cbServiceCharges;
    TextView tvTotalMoney;
    TextView tvSure;
    GridViewInScrollView gvEquipment;
    ImageLoader imageLoader;
    BookingEquipAdapter mAdapter;
    /**
     * Stays null until the first successful showCityDialog, so every later use checks it for null
     * and for isShowing before touching it.
     */
    CityWheelDialog cityWheelDialog;
    /**
     * Holds the latest location, taken first from shared preferences and then replaced by each
     * LocationChangeEvent.
     */
    BDLocationBean bdLocationBean;
    /**
     * Collects the area codes and names, the address, the contact details and the chosen devices
     * that the presenter submits.
     */
    CreateBookingBean createBookingBean;
    //城市列表
    private List<CityBean> provinceList;
    //当前选中的，省，市，区
    private int provinceP = 0, cityP = 0, areaP = 0;
    //弹窗中的当前选中的，省，市，区
    private int provincePNew = 0, cityPNew = 0, areaPNew = 0;
    //是否是定位修改的地址
    private boolean isChangeAddress;
    //是否显示弹出框
    private boolean isShowWheel;

    /**
     * Each of the four clickable views reports to this activity, and onClick routes them by view
     * id.
     */
    private void findView() {
        tvInstallArea = findViewById(R.id.tv_install_area);
        llInstallArea = findViewById(R.id.ll_install_area);
        etUserName = findViewById(R.id.et_user_name);
        etUserPhone = findViewById(R.id.et_user_phone);
        cbServiceCharges = findViewById(R.id.cb_service_charges);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvSure = findViewById(R.id.tv_sure);
        gvEquipment = findViewById(R.id.gv_equipment);
        findViewById(R.id.ll_install_area).setOnClickListener(this);
        findViewById(R.id.tv_service_charges).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_total_money).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        EventBus.getDefault().register(this);
        initToolbar();
        setTitle("预约申请");
        imageLoader = mApplication.appComponent().imageLoader();
        // The adapter must exist before init runs, because initAddress can request devices whose
        // results load into mAdapter.
        initRecycleView();
        BDLbsService.getInstance(mContext).getLocationInfo();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_booking_install_activity);
    }

    /**
     * The bean is created before initBd because initAddress writes the location codes into it. For
     * a logged-in user, the name and phone fields are prefilled from the stored account.
     */
    private void init() {
        createBookingBean = new CreateBookingBean();
        initBd();
        if (UserAccountInfoUtil.getIsLogin(mContext)) {
            etUserName.setText(UserAccountInfoUtil.getUserInfo(mContext).getName());
            etUserPhone.setText(UserAccountInfoUtil.getUserInfo(mContext).getPhone_number());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent mAppComponent) {
        super.setupActivityComponent(mAppComponent);
        // Builds the Dagger component from the equipment module's API component and a module bound
        // to this view, then injects this activity.
        DaggerBookingInstallComponent
                .builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance().getComponent())
                .bookingInstallModule(new BookingInstallModule(BookingInstallActivity.this))
                .build()
                .inject(this);
    }

    private void initBd() {
        // A null result leaves the area unset until a location event arrives or the user picks an
        // area in the dialog.
        bdLocationBean = AppSpUtil.getBDLocation(mContext);
        if (bdLocationBean != null) {
            initAddress();
        }
    }

    private void initRecycleView() {
        mAdapter = new BookingEquipAdapter(mContext, new ArrayList<>(), this, imageLoader);
        gvEquipment.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops location events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LocationChangeEvent localBean) {
        this.bdLocationBean = localBean.getBean();
        // An event whose address equals this fixed text changes nothing on screen, but it still
        // replaces bdLocationBean.
        if (!bdLocationBean.getAddress().equals("无法获取位置")) {
            initAddress();
        }
    }

    /**
     * Derives the codes by prefix of acCode: for "110105" the province code is "11", the city code
     * "1101" and the division code the full "110105". It sets isChangeAddress so that the loaders
     * match wheel indexes to these codes, resets the total text to 0.0 and requests the devices
     * for the division.
     */
    private void initAddress() {
        //初始化地址
        isChangeAddress = true;
        createBookingBean.setAddess(bdLocationBean.getProvince() + bdLocationBean.getCity() + bdLocationBean.getDistrict());
        tvInstallArea.setText(createBookingBean.getAddess());
        createBookingBean.setProvinceName(bdLocationBean.getProvince());
        createBookingBean.setProvinceCode(bdLocationBean.getAcCode().substring(0, 2));
        createBookingBean.setCityName(bdLocationBean.getCity());
        createBookingBean.setCityCode(bdLocationBean.getAcCode().substring(0, 4));
        createBookingBean.setAreaName(bdLocationBean.getDistrict());
        createBookingBean.getDivisionCode();
        createBookingBean.setDivisionCode(bdLocationBean.getAcCode());
        initCityChoose();
        tvTotalMoney.setText(String.format(StringUtils.getStringFromValueXml(mContext, R.string.booking_install), "0.0"));
        mPresenter.getBookingDevice(createBookingBean.getDivisionCode());
    }

    /**
     * With no provinces cached, it starts the load chain, and the loaders do the matching because
     * isChangeAddress is set. Otherwise it matches the province, then the city, then the area
     * index against the bean's codes, fetching the first level that is not cached yet. Any code
     * with no match leaves that index at its earlier value.
     */
    private void initCityChoose() {
        if (JListKit.isEmpty(provinceList)) {
            mPresenter.getProvince();
        } else {
            for (int i = 0; i < provinceList.size(); i++) {
                //初始化省的下标
                if (provinceList.get(i).getCode().equals(createBookingBean.getProvinceCode())) {
                    provinceP = i;
                    provincePNew = i;
                    break;
                }
            }
            if (JListKit.isEmpty(provinceList.get(provincePNew).getChild())) {
                //初始化市数据
                mPresenter.getCitiesByProvinceCode(createBookingBean.getProvinceCode());
            } else {
                //初始化市下标
                for (int i = 0; i < provinceList.get(provincePNew).getChild().size(); i++) {
                    if (provinceList.get(provincePNew).getChild().get(i).getCode().equals(createBookingBean.getCityCode())) {
                        cityP = i;
                        cityPNew = i;
                        break;
                    }
                }

                // Only a null area list starts a fetch here; an empty but non-null list goes on to
                // the matching loop, which finds nothing.
                if (provinceList.get(provincePNew).getChild().get(cityPNew).getChild() == null) {
                    //初始化区数据
                    mPresenter.getAreasByCityCode(provinceList.get(provincePNew).getChild().get(cityPNew).getCode());
                } else {
                    //初始化区下标
                    for (int i = 0; i < provinceList.get(provincePNew).getChild().get(cityPNew).getChild().size(); i++) {
                        if (provinceList.get(provincePNew).getChild().get(cityPNew).getChild().get(i).getCode().equals(createBookingBean.getDivisionCode())) {
                            areaP = i;
                            areaPNew = i;
                            break;
                        }
                    }
                    // Clearing the flag here, once all three levels are matched from cache, stops
                    // later loader callbacks from overwriting the user's choices.
                    isChangeAddress = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_install_area) {
            //安装地区
            showCityDialog();
        } else if (v.getId() == R.id.tv_service_charges) {
            //服务资费
            toServiceCharges();
        } else if (v.getId() == R.id.tv_total_money) {
            //费用明细
            toPaymentDetail();
        } else if (v.getId() == R.id.tv_sure) {
            //确定
            sure();
        }
    }

    private void toPaymentDetail() {
        // A payment breakdown only makes sense with at least one device counted, so an empty
        // selection just shows a toast.
        if (mAdapter.getTotleCount() == 0) {
            showToast("请选择安装设备");
        } else {
            PaymentDetailBean paymentDetailBean = new PaymentDetailBean();
            paymentDetailBean.setPrice(mAdapter.getTotlePrice());
            paymentDetailBean.setDeviceDetails(mAdapter.getDeviceDetailsBeans());
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentDetailBean", paymentDetailBean);
            ActTo.toAct(mContext, PaymentDetailActivity.class, bundle);
        }
    }

    private void toServiceCharges() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "服务资费");
        // The base URL comes from the system property jisu.mixVendor, with the default given here
        // as fallback. The address is URI-encoded because it can contain non-ASCII region names.
        bundle.putString("url", System.getProperty("jisu.mixVendor", "https://mix.vendor.example/") + "views/service-charges-app/index.html?code=" + createBookingBean.getDivisionCode() + "&name=" + Uri.encode(createBookingBean.getAddess()));
        ActTo.toAct(mContext, WebActivity.class, bundle);
    }

    /**
     * The device list is copied into the bean before any check, so the bean the presenter reads
     * always holds the adapter's current selection. The booking is submitted only when the count
     * is above zero and the service-charges box is checked.
     */
    private void sure() {
        createBookingBean.setInstallDeviceList(mAdapter.getInstallDeviceListBeans());
        if (mAdapter.getTotleCount() <= 0) {
            showToast("请选择安装设备");
        } else if (!cbServiceCharges.isChecked()) {
            showToast("请阅读并同意《服务资费》");
        } else {
            mPresenter.createBookingInstall();
        }
    }

    private void showCityDialog() {
        // Reset on every call, so only the province fetch started just below makes loadAreaState
        // reopen the dialog.
        isShowWheel = false;
        if (JListKit.isEmpty(provinceList)) {
            isShowWheel = true;
            mPresenter.getProvince();
        } else {
            int[] selectedPos = {provinceP, cityP, areaP};
            // The working indexes start from the last confirmed choice, so scrolling that is
            // cancelled does not carry into the next opening.
            provincePNew = provinceP;
            cityPNew = cityP;
            areaPNew = areaP;
            cityWheelDialog = new CityWheelDialog(mContext, provinceList, selectedPos, this, new CityWheelDialog.OnCitySureListener() {

                @Override
                public void onCitySureListener(int province, int city, int area, String address) {
                    // Confirming commits the dialog's indexes and rewrites every area field of the
                    // bean from the cached tree. It then clears the device list and requests
                    // devices for the new division code.
                    provinceP = province;
                    cityP = city;
                    areaP = area;
                    createBookingBean.setProvinceCode(provinceList.get(provinceP).getCode());
                    createBookingBean.setProvinceName(provinceList.get(provinceP).getName());
                    createBookingBean.setCityCode(provinceList.get(provinceP).getChild().get(cityP).getCode());
                    createBookingBean.setCityName(provinceList.get(provinceP).getChild().get(cityP).getName());
                    createBookingBean.setDivisionCode(provinceList.get(provinceP).getChild().get(cityP).getChild().get(areaP).getCode());
                    createBookingBean.setAreaName(provinceList.get(provinceP).getChild().get(cityP).getChild().get(areaP).getName());
                    createBookingBean.setAddess(address);
                    tvInstallArea.setText(address);
                    // The total is reset to 0.0 because the device list is cleared on the next
                    // line and refilled only when the new devices load.
                    tvTotalMoney.setText(String.format(StringUtils.getStringFromValueXml(mContext, R.string.booking_install), "0.0"));
                    mAdapter.clearList();
                    mPresenter.getBookingDevice(createBookingBean.getDivisionCode());
                }
            });
            cityWheelDialog.show();
        }
    }

    @Override
    public void onNumChange() {
        // Recomputes the total from the adapter each time and formats it into the booking_install
        // string resource.
        double totalMoney = mAdapter.getTotlePrice();
        tvTotalMoney.setText(String.format(StringUtils.getStringFromValueXml(mContext, R.string.booking_install), totalMoney + ""));
    }

    @Override
    public String getTotalMoney() {
        double money = mAdapter.getTotlePrice();
        // Concatenating with an empty string gives Double.toString, so 12.5 becomes "12.5" and
        // zero becomes "0.0".
        return money + "";
    }

    @Override
    public CreateBookingBean getCreateBookingBean() {
        // The contact fields are re-read from the inputs on every call, so the presenter gets the
        // latest edits, not the prefilled values.
        createBookingBean.setContactName(ViewUtil.getStrByET(etUserName));
        createBookingBean.setContactPhone(ViewUtil.getStrByET(etUserPhone));
        return createBookingBean;
    }

    @Override
    public void loadProvinceState(boolean isSuccess, List<CityBean> list) {
        //获取省列表
        if (isSuccess && !JListKit.isEmpty(list)) {
            provinceList = list;
            if (isChangeAddress && !TextUtils.isEmpty(createBookingBean.getProvinceCode())) {
                for (int i = 0; i < list.size(); i++) {
                    //初始化省的下标
                    if (list.get(i).getCode().equals(createBookingBean.getProvinceCode())) {
                        provinceP = i;
                        provincePNew = i;
                        break;
                    }
                }
            }
            // Continues the chain with the cities of the province at provinceP, which the matching
            // above may just have set.
            mPresenter.getCitiesByProvinceCode(list.get(provinceP).getCode());
        }
    }

    @Override
    public void loadCityState(boolean isSuccess, List<CityBean> list) {
        //获取市列表
        if (isSuccess && !JListKit.isEmpty(list)) {
            // The loaded cities are stored as children of the province at provincePNew, which is
            // the cache that later checks in initCityChoose and onProvinceChange read.
            provinceList.get(provincePNew).setChild(list);
            if (isChangeAddress && !TextUtils.isEmpty(createBookingBean.getCityCode())) {
                for (int i = 0; i < list.size(); i++) {
                    //初始化市的下标
                    if (list.get(i).getCode().equals(createBookingBean.getCityCode())) {
                        cityP = i;
                        cityPNew = i;
                        break;
                    }
                }
            }
            //根据市Code获取区
            mPresenter.getAreasByCityCode(list.get(cityPNew).getCode());
        }
    }

    @Override
    public void loadAreaState(boolean isSuccess, List<CityBean> list) {
        //获取区列表
        if (isSuccess && !JListKit.isEmpty(list)) {
            // Attaches the areas under the working province and city, which completes the third
            // level of the cache.
            provinceList.get(provincePNew).getChild().get(cityPNew).setChild(list);
            if (isChangeAddress && !TextUtils.isEmpty(createBookingBean.getDivisionCode())) {
                // The flag is cleared only when a division code exists, so location matching
                // happens once per initAddress.
                isChangeAddress = false;
                for (int i = 0; i < list.size(); i++) {
                    //初始化区的下标
                    if (list.get(i).getCode().equals(createBookingBean.getDivisionCode())) {
                        areaP = i;
                        areaPNew = i;
                        break;
                    }
                }
            }
            // This reopens the dialog once, after the data from a first-time province fetch has
            // arrived, because showCityDialog clears isShowWheel.
            if (isShowWheel) {
                showCityDialog();
            } else if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                // A cityPNew of 0 is treated as a province switch, since onProvinceChange resets
                // it to 0, so the whole city column is refilled; any other value refreshes only
                // the area column.
                if (cityPNew == 0) {
                    //更新市
                    cityWheelDialog.setCityData(provinceList.get(provincePNew).getChild());
                } else {
                    //更新区
                    cityWheelDialog.setAreaData(provinceList.get(provincePNew).getChild().get(cityPNew).getChild());
                }
            }
        }
    }

    @Override
    public void createBookingInstallSucc(BookingResultBean bookingResultBean) {
        // A positive price opens the payment screen with the device count, price and booking id. A
        // price of zero shows a success dialog whose "createSucc" tag sends the user home when it
        // is dismissed.
        if (bookingResultBean.getPrice() > 0) {
            Bundle bundle = new Bundle();
            BookingPaymentBean bookingPaymentBean = new BookingPaymentBean();
            bookingPaymentBean.setCount(mAdapter.getTotleCount());
            bookingPaymentBean.setPrice(bookingResultBean.getPrice());
            bookingPaymentBean.setId(bookingResultBean.getId());
            bundle.putSerializable("bookingPaymentBean", bookingPaymentBean);
            ActTo.toAct(mContext, PaymentActivity.class, bundle);
        } else {
            showTipDialog("预定成功", "预约成功，客服正加速赶来为你服务", R.mipmap.icon_succ, "createSucc");
        }
    }

    @Override
    public void createBookingInstallFail(String s) {
        // The null tag means closing this dialog triggers no navigation in onTipDialogDissmiss.
        showTipDialog("创建失败", s, R.mipmap.icon_fail, null);
    }

    @Override
    public void loadBookingDeviceListSucc(List<BookingDeviceBean> list) {
        // The list is replaced, not appended to, and the total is recomputed for the new devices.
        mAdapter.clearList();
        mAdapter.addList(list);
        onNumChange();
    }

    //地址联动 省变动时
    @Override
    public void onProvinceChange(int provincePNew, String sssss) {
        // Only the dialog's working indexes change here. provinceP changes only on confirm.
        this.provincePNew = provincePNew;
        // The city and area default to the first entries of the newly chosen province.
        this.cityPNew = 0;
        this.areaPNew = 0;
        // Cities come from the cache when present; otherwise they are fetched, and loadAreaState
        // refills the dialog once the chain returns.
        if (JListKit.isEmpty(provinceList.get(provincePNew).getChild())) {
            mPresenter.getCitiesByProvinceCode(provinceList.get(this.provincePNew).getCode());
            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                // Both columns are emptied so the old province's cities and areas cannot be picked
                // while the new ones load.
                cityWheelDialog.clearCity();
                cityWheelDialog.clearArea();
            }
        } else {
            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                cityWheelDialog.setCityData(provinceList.get(this.provincePNew).getChild());
            }
        }
    }

    //地址联动 城市变动时
    @Override
    public void onCityChange(int cityPNew, String ssss) {
        this.cityPNew = cityPNew;
        // Areas come from the cache when present; otherwise they are fetched, and the area column
        // is emptied until they arrive.
        if (JListKit.isEmpty(provinceList.get(provincePNew).getChild().get(cityPNew).getChild())) {
            mPresenter.getAreasByCityCode(provinceList.get(this.provincePNew).getChild().get(this.cityPNew).getCode());
            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                cityWheelDialog.clearArea();
            }
        } else {
            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                cityWheelDialog.setAreaData(provinceList.get(this.provincePNew).getChild().get(this.cityPNew).getChild());
            }
        }
    }

    @Override
    public void onAreaChange(int areaPNew, String ssss) {
        // Only the working index is recorded; the confirm callback receives its own indexes.
        this.areaPNew = areaPNew;
    }

    @Override
    public void onTipDialogDissmiss(Object tag) {
        super.onTipDialogDissmiss(tag);
        // Only the success dialog's tag leads home, and finishing removes this form from the back
        // stack.
        if (tag != null && tag.equals("createSucc")) {
            ActTo.toAct(mContext, HomeActivity.class);
            finish();
        }
    }
}
