/*
 * Downloads the full city list, filters it, stores it in local preferences as JSON and hands it to
 * the view. loadDate shows the view's loading state and then calls readData, while readData only
 * issues the request. The single success callback checks for a missing response, an empty filtered
 * list or an exception, and shows fail, no-data or success states to match.
 */
package com.pelvevik.modulemy.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.api.MyApi;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.Dataprovider;
import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;
import com.pelvevik.modulemy.spUtil.CitySpUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCityPresenter extends BasePresenter<IChooseCityMvpView>
        implements OnDataCallbackListener {


    @Inject
    MyApi myApi;

    private Subscription mSubscription;
    /**
     * Type code for the city list request, the only one the success callback handles.
     */
    public static final int TYPE_GET_CITY_LIST = 0x001;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Inject
    public ChooseCityPresenter(IChooseCityMvpView rootView) {
        super(rootView);
    }

    public void loadDate(){
        mRootView.showLoading();
        // Callers that invoke readData directly skip the loading state shown here.
        readData();
    }

    public void readData() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The base address comes from the system property named here and falls back to the given
        // default; the fixed path is appended to it, and an empty string is passed as the second
        // argument.
        mSubscription = myApi.getAllCities(System.getProperty("jisu.division", "https://data.example/picasso-wan/") + "governance-api/v1/division/city_names.json","")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CITY_LIST, this, null));
    }


    @Override
    public void loadFail(String msg, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        // Every failure both toasts the message and switches the view to its load-fail state,
        // whatever the type code.
        mRootView.showToast(msg);
        mRootView.showLoadFail(msg);
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object o) {
        if (mRootView == null) {
            return;
        }
        if (type == TYPE_GET_CITY_LIST) {
            loadDataSuccess(response);
        }
    }

    private void loadDataSuccess(BaseResponse response) {
        // A null response body counts as a load failure, not as an empty list.
        if (response.isNull()) {
            mRootView.showLoadFail();
        } else {
            // Any exception while parsing, filtering or storing the list is reported as a load
            // failure.
            try {
                List<CityBean> cityBeans = response.getList(CityBean.class);
                cityBeans = Dataprovider.getRealList(cityBeans);
                if (JListKit.isEmpty(cityBeans)) {
                    mRootView.showNoData();
                } else {
                    mRootView.showLoadSuccess();
                    // The filtered list is saved before it is delivered, so the stored copy
                    // matches what the view receives.
                    CitySpUtil.setCityList(mRootView.getContext(), JSON.toJSONString(cityBeans));
                    mRootView.getCityListSucc(cityBeans);
                }
            } catch (Exception e) {
                mRootView.showLoadFail();
            }

        }
    }


}
