/*
 * Drives a form for creating a jurisdiction record. It fetches province, city, area and street
 * lists step by step, validates the form bean taken from the view, and submits it. All five
 * requests share mSubscription, so starting any of them cancels whichever one is still pending,
 * including an unfinished submission. BaseObserver returns each response tagged with its type
 * constant, and loadSuccessBackData or loadFail routes it to the matching view callback.
 */
package com.pelvevik.modulemy.mvp.presenter;

import android.text.TextUtils;

import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.bean.IDBean;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.CreateXqBean;
import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CerateXqPresenter extends BasePresenter<ICreateXqMvpView> implements OnDataCallbackListener {
    @Inject
    MyApi myApi;

    private Subscription mSubscription;

    /**
     * Tags carried through BaseObserver and compared in the dispatch methods, so the values need
     * only be distinct within this presenter.
     */
    public static final int TYPE_GET_PROVINCES = 1;
    public static final int TYPE_GET_CITY = 2;
    public static final int TYPE_GET_AREA = 3;
    public static final int TYPE_GET_STREET = 4;
    public static final int TYPE_CREATE_XIAOQU = 5;//上传小区信息

    @Inject
    public CerateXqPresenter(ICreateXqMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void getProvince() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The division base URL comes from the jisu.division system property, falling back to a
        // built-in default, and each lookup appends its own JSON path.
        mSubscription = myApi.getProvince(System.getProperty("jisu.division", "https://division.example/picasso-wan/") + "governance-api/v1/division/provinces.json")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PROVINCES, this, null));
    }

    /**
     * Because this reuses mSubscription, calling it while the province list is still loading
     * cancels that load, and the view then never gets loadProvinceState for it.
     */
    public void getCitiesByProvinceCode(String provinceCode) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = myApi.getCityByProvinceCode(System.getProperty("jisu.division", "https://division.example/picasso-wan/") + "governance-api/v1/division/cities.json", provinceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CITY, this, null));
    }

    /**
     * 区
     */
    public void getAreasByCityCode(String cityCode) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = myApi.getAreasByCityCode(System.getProperty("jisu.division", "https://division.example/picasso-wan/") + "governance-api/v1/division/areas.json", cityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_AREA, this, null));
    }

    /**
     * 街道
     */
    public void getStreetByAreasCode(String areaCode) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = myApi.getStreetsByAreaCode(System.getProperty("jisu.division", "https://division.example/picasso-wan/") + "governance-api/v1/division/streets.json", areaCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_STREET, this, null));
    }

    /**
     * Validation runs before any network work. On failure the message is shown as a toast and the
     * add button is re-enabled, as the success and failure callbacks also do.
     */
    public void createXiaoqu() {
        String str = check();
        if (!TextUtils.isEmpty(str)) {
            mRootView.showToast(str);
            mRootView.addBtnClickable(true);
            return;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRootView.showProgressDialog("提交中");
        mSubscription = myApi.createXiaoqu(HrefLinksDB.queryUrlByRel("dosser/create/jurisdiction"), mRootView.getCreateXqBean())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CREATE_XIAOQU, this, null));
    }

    /**
     * Checks the fields in a fixed order and returns the first message that applies, or an empty
     * string when every check passes, which createXiaoqu takes as leave to submit.
     */
    private String check() {
        CreateXqBean createXqBean = mRootView.getCreateXqBean();
        // An address equal to the literal "无法获取位置" is treated the same as an empty one.
        if (TextUtils.isEmpty(createXqBean.getJurisdictionAddress()) || createXqBean.getJurisdictionAddress().equals("无法获取位置")) {
            return "请选择小区位置";
        }
        if (createXqBean.getPosition() == null) {
            return "请选择小区位置";
        }
        if (TextUtils.isEmpty(createXqBean.getJurisdictionName())) {
            return "请输入小区名称";
        }
        // length() counts UTF-16 chars, so a 46-character name is rejected and a 45-character one
        // is accepted.
        if (createXqBean.getJurisdictionName().length() > 45) {
            return "小区名称字数不能大于45";
        }
        if (TextUtils.isEmpty(createXqBean.getAreaName())) {
            return "请选择省市区";
        }
        if (TextUtils.isEmpty(createXqBean.getVillage())) {
            return "请输入街/路/巷/村";
        }
        if (TextUtils.isEmpty(createXqBean.getStreetNumber())) {
            return "请输入门牌号";
        }
        return "";
    }

    @Override
    public void loadFail(String msg, int type, Object viewObj) {
        if (mRootView != null) {
            // Every lookup failure reports false with a null list, the same signal as an empty
            // result, so the view cannot tell the two apart.
            if (type == TYPE_GET_PROVINCES) {
                mRootView.loadProvinceState(false, null);
            } else if (type == TYPE_GET_CITY) {
                mRootView.loadCityState(false, null);
            } else if (type == TYPE_GET_AREA) {
                mRootView.loadAreaState(false, null);
            } else if (type == TYPE_GET_STREET) {
                mRootView.loadStreetState(false, null);
            } else if (type == TYPE_CREATE_XIAOQU) {
                mRootView.dismissProgressDialog();
                mRootView.createXqFail(msg);
                mRootView.addBtnClickable(true);
            }
        }
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T t, int type, Object viewObj) {
        if (mRootView != null) {
            if (type == TYPE_GET_PROVINCES) {
                loadProvinceSucc(t);
            } else if (type == TYPE_GET_CITY) {
                loadCitySucc(t);
            } else if (type == TYPE_GET_AREA) {
                loadAreaSucc(t);
            } else if (type == TYPE_GET_STREET) {
                loadStreetSucc(t);
            } else if (type == TYPE_CREATE_XIAOQU) {
                // Dismiss and re-enable run whatever createXiaoquSucc finds, so a response that is
                // not a success still unlocks the form but shows no message.
                mRootView.dismissProgressDialog();
                createXiaoquSucc(t);
                mRootView.addBtnClickable(true);
            }
        }
    }

    /**
     * Calls createXqSucc only when the response is successful, not null, and its bean parses; in
     * any other case the view gets no result call at all.
     */
    private void createXiaoquSucc(BaseResponse<IDBean> t) {
        if (t.isSuccess()) {
            if (!t.isNull()) {
                IDBean idBean = t.getBean(IDBean.class);
                if (idBean != null) {
                    //创建小区成功
                    mRootView.createXqSucc(idBean.getId());
                }
            }
        }
    }

    /**
     * Three cases lead to loadProvinceState(false, null): the response is not successful, the body
     * is null, or the list is empty. Only a non-empty list is passed on with true, and the city,
     * area and street handlers below repeat this shape with their own view method.
     */
    private void loadProvinceSucc(BaseResponse<CityBean> t) {
        if (t.isSuccess()) {
            if (!t.isNull()) {
                List<CityBean> cityBeanList = t.getList(CityBean.class);
                if (!JListKit.isEmpty(cityBeanList)) {
                    mRootView.loadProvinceState(true, cityBeanList);
                } else {
                    mRootView.loadProvinceState(false, null);
                }
            } else {
                mRootView.loadProvinceState(false, null);
            }
        } else {
            mRootView.loadProvinceState(false, null);
        }
    }

    private void loadCitySucc(BaseResponse<CityBean> t) {
        if (t.isSuccess()) {
            if (!t.isNull()) {
                List<CityBean> cityBeanList = t.getList(CityBean.class);
                if (!JListKit.isEmpty(cityBeanList)) {
                    mRootView.loadCityState(true, cityBeanList);
                } else {
                    mRootView.loadCityState(false, null);
                }
            } else {
                mRootView.loadCityState(false, null);
            }
        } else {
            mRootView.loadCityState(false, null);
        }
    }

    private void loadAreaSucc(BaseResponse<CityBean> t) {
        if (t.isSuccess()) {
            if (!t.isNull()) {
                List<CityBean> areaBeanList = t.getList(CityBean.class);
                if (!JListKit.isEmpty(areaBeanList)) {
                    mRootView.loadAreaState(true, areaBeanList);
                } else {
                    mRootView.loadAreaState(false, null);
                }
            } else {
                mRootView.loadAreaState(false, null);
            }
        } else {
            mRootView.loadAreaState(false, null);
        }
    }

    private void loadStreetSucc(BaseResponse<CityBean> t) {
        if (t.isSuccess()) {
            if (!t.isNull()) {
                List<CityBean> list = t.getList(CityBean.class);
                if (!JListKit.isEmpty(list)) {
                    mRootView.loadStreetState(true, list);
                } else {
                    mRootView.loadStreetState(false, null);
                }
            } else {
                mRootView.loadStreetState(false, null);
            }
        } else {
            mRootView.loadStreetState(false, null);
        }
    }
}
