/*
 * Drives the booking-install screen: it fetches provinces, then cities and areas for a chosen
 * code, submits a new install order after validating the form, and loads the device list for an
 * existing order. Each request resolves its URL by rel name through HrefLinksDB, runs on the io
 * scheduler, and reports back through a BaseObserver tagged with one of the TYPE_ constants.
 * loadFail and loadSuccessBackData branch on that tag and forward results to the view; when
 * mRootView is null they do nothing. All requests share one subscription, so starting any request
 * cancels the one still pending.
 */
package com.pelvevik.moduleequ.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.moduleequ.api.EquApi;
import com.pelvevik.moduleequ.mvp.model.BookingDeviceBean;
import com.pelvevik.moduleequ.mvp.model.BookingResultBean;
import com.pelvevik.moduleequ.mvp.model.CreateBookingBean;
import com.pelvevik.moduleequ.mvp.view.IBookingInstallMvpView;
import com.pelvevik.modulelogin.utils.StringUtils;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter: 预约安装
 */

@SuppressWarnings("all")
public class BookingInstallPresenter extends BasePresenter<IBookingInstallMvpView> implements OnDataCallbackListener {

    /**
     * These tags are passed to BaseObserver and matched in both callbacks; each request type needs
     * a distinct value, or its result would be routed to the wrong handler.
     */
    public static final int TYPE_GET_PROVINCES = 0x001;//获取省、州
    public static final int TYPE_GET_CITY = 0x002;//获取城市
    public static final int TYPE_GET_AREA = 0x003;//获取地区
    public static final int TYPE_CREATE_BOOKING = 0x004;//创建预约单
    public static final int TYPE_GET_DEVICE_LIST = 0x005;//获取预约设备列表

    @Inject
    EquApi equApi;

    /**
     * Holds the single request in flight. Every public loader unsubscribes it before replacing it,
     * so, for example, opening a city list while provinces are still loading drops the province
     * result.
     */
    private Subscription mSubscription;

    @Inject
    public BookingInstallPresenter(IBookingInstallMvpView rootView) {
        super(rootView);
    }

    /**
     * Function: 预约安装提交
     */
    public void createBookingInstall() {
        // Validation runs before any network work. A non-empty hint means the form is incomplete,
        // so the hint is shown as a toast and nothing is sent or cancelled.
        String checkHint = check();
        if (!TextUtils.isEmpty(checkHint)) {
            mRootView.showToast(checkHint);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Both callbacks for TYPE_CREATE_BOOKING dismiss this dialog, so it stays up until the
        // order request finishes or fails.
        mRootView.showProgressDialog("提交中");
        mSubscription = equApi.createInstallOrder(HrefLinksDB.queryUrlByRel("dosser/create/install_order")
                , mRootView.getCreateBookingBean())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CREATE_BOOKING, this, null));
    }

    /**
     * Returns the first problem found as a hint, or "" when the form passes. The checks run in a
     * fixed order: area, contact name, phone present, phone format via StringUtils.isMobileNO,
     * then a non-empty device list. A form missing both the name and the devices therefore reports
     * only the name.
     */
    private String check() {
        CreateBookingBean createBookingBean = mRootView.getCreateBookingBean();
        if (createBookingBean.getDivisionCode().equals("")) {
            return "请选择安装区域";
        }
        if (createBookingBean.getContactName().equals("")) {
            return "联系人不能为空";
        }
        if (createBookingBean.getContactPhone().equals("")) {
            return "联系电话不能为空";
        }
        if (!StringUtils.isMobileNO(createBookingBean.getContactPhone())) {
            return "请输入正确电话";
        }

        if (JListKit.isEmpty(createBookingBean.getInstallDeviceList())) {
            return "请选择设备";
        }
        return "";
    }


    /**
     * The province result arrives under TYPE_GET_PROVINCES and ends in loadProvinceState.
     */
    public void getProvince() {

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        mSubscription = equApi.getProvince(HrefLinksDB.queryUrlByRel("dosser/list/division_provinces"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PROVINCES, this, null));
    }


    /**
     * provinceCode is passed through unchecked, and the result is routed by TYPE_GET_CITY to
     * loadCityState.
     */
    public void getCitiesByProvinceCode(String provinceCode) {

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        mSubscription = equApi.getCityByProvinceCode(HrefLinksDB.queryUrlByRel("dosser/list/division_cities"), provinceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CITY, this, null));
    }

    /**
     * Follows the same pattern one level down: areas for cityCode, routed by TYPE_GET_AREA to
     * loadAreaState.
     */
    public void getAreasByCityCode(String cityCode) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        mSubscription = equApi.getAreasByCityCode(HrefLinksDB.queryUrlByRel("dosser/list/division_areas"), cityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AREA, this, null));
    }

    /**
     * Function: 获取预约设备列表
     */
    public void getBookingDevice(String installOrderId) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = equApi.getBookingEquipmentList(HrefLinksDB.queryUrlByRel("dosser/read_device_list/install_order"), installOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_DEVICE_LIST, this, null));
    }

    @Override
    public void loadFail(String msg, int flag, Object extra) {
        if (mRootView != null) {
            if (flag == TYPE_GET_PROVINCES) {
                mRootView.loadProvinceState(false, null);
            } else if (flag == TYPE_GET_CITY) {
                mRootView.loadCityState(false, null);
            } else if (flag == TYPE_GET_AREA) {
                mRootView.loadAreaState(false, null);
            } else if (flag == TYPE_CREATE_BOOKING) {
                mRootView.dismissProgressDialog();
                mRootView.createBookingInstallFail(msg);
            } else if (flag == TYPE_GET_DEVICE_LIST) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("获取预约设备类型失败");
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T module, int flag, Object extra) {
        if (mRootView != null) {
            if (flag == TYPE_GET_PROVINCES) {
                loadProvinceSucc(module);
            } else if (flag == TYPE_GET_CITY) {
                loadCitySucc(module);
            } else if (flag == TYPE_GET_AREA) {
                loadAreaSucc(module);
            } else if (flag == TYPE_CREATE_BOOKING) {
                mRootView.dismissProgressDialog();
                createBookingInstallSucc(module);
            } else if (flag == TYPE_GET_DEVICE_LIST) {
                mRootView.dismissProgressDialog();
                getBookingDeviceSucc(module);
            }
        }
    }

    /**
     * When the response is unsuccessful or empty, the view gets the fail callback.
     */
    private void createBookingInstallSucc(BaseResponse<BookingResultBean> module) {
        if (module.isSuccess() && !module.isNull()) {
            BookingResultBean beans = module.getBean(BookingResultBean.class);
            mRootView.createBookingInstallSucc(beans);
        } else {
            mRootView.createBookingInstallFail("提交失败");
        }
    }

    /**
     * Forwards the list only when the response succeeded, its body is non-empty and it yields at
     * least one bean; in every other case the view receives no call.
     */
    private void getBookingDeviceSucc(BaseResponse<BookingDeviceBean> module) {
        if (module.isSuccess() && !module.isNull()) {
            List<BookingDeviceBean> beanList = module.getList(
                    BookingDeviceBean.class);
            if (JListKit.isNotEmpty(beanList)) {
                mRootView.loadBookingDeviceListSucc(beanList);
            }
        }
    }


    /**
     * A failed response, an empty body and an empty parsed list all end the same way, as
     * loadProvinceState(false, null); only a non-empty list reaches the view with true.
     */
    private void loadProvinceSucc(BaseResponse<CityBean> module) {
        if (module.isSuccess() && !module.isNull()) {
            List<CityBean> beans = module.getList(CityBean.class);
            if (!JListKit.isEmpty(beans)) {
                mRootView.loadProvinceState(true, beans);
            } else {
                mRootView.loadProvinceState(false, null);
            }
        } else {
            mRootView.loadProvinceState(false, null);
        }
    }

    /**
     * Mirrors loadProvinceSucc for cities: success needs a successful, non-empty response and at
     * least one parsed CityBean.
     */
    private void loadCitySucc(BaseResponse<CityBean> module) {
        if (module.isSuccess() && !module.isNull()) {
            List<CityBean> beans = module.getList(CityBean.class);
            if (!JListKit.isEmpty(beans)) {
                mRootView.loadCityState(true, beans);
            } else {
                mRootView.loadCityState(false, null);
            }
        } else {
            mRootView.loadCityState(false, null);
        }
    }

    /**
     * Applies the same rule for areas and reports through loadAreaState.
     */
    private void loadAreaSucc(BaseResponse<CityBean> module) {
        if (module.isSuccess() && !module.isNull()) {
            List<CityBean> beans = module.getList(CityBean.class);
            if (!JListKit.isEmpty(beans)) {
                mRootView.loadAreaState(true, beans);
            } else {
                mRootView.loadAreaState(false, null);
            }
        } else {
            mRootView.loadAreaState(false, null);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
