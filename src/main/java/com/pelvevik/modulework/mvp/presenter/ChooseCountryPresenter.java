/*
 * Fetches the country dictionary from the server, caches it as JSON in preferences and hands it to
 * the choose-country view. loadDate shows the loading state and calls readData. readData cancels
 * any request still held in mSubscription and starts a new one, whose reply comes back through
 * loadSuccessBackData or loadFail. loadDataSuccess then checks the payload and the list: an empty
 * payload or an exception shows the fail state, and an empty list shows the no-data state.
 * Otherwise the list is cached and delivered.
 */
package com.pelvevik.modulework.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.pelvevik.jisu.api.BaseObserver;
import com.pelvevik.modulebase.mvp.BasePresenter;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.mvp.model.Dataprovider;
import com.pelvevik.modulework.api.WorkApi;
import com.pelvevik.modulework.mvp.model.CountryListBean;
import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;
import com.pelvevik.modulework.spUtil.CountrySpUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCountryPresenter extends BasePresenter<IChooseCountryMvpView> implements OnDataCallbackListener {
    /**
     * Type tag given to BaseObserver; both callbacks switch on it to recognise this request.
     */
    public static final int TYPE_GET_COUNTRYS = 1;
    /**
     * Holds the running request so that the next readData can cancel it first.
     */
    private Subscription mSubscription;

    @Inject
    WorkApi myApi;

    @Inject
    public ChooseCountryPresenter(IChooseCountryMvpView rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Entry point that shows the loading state before fetching; calling readData alone refetches
     * without it.
     */
    public void loadDate() {
        mRootView.showLoading();
        readData();
    }

    public void readData() {
        // Cancelling the earlier request means only the latest request's result reaches the view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        // Request body names the dictionary to fetch, here the single key "country".
        List<String> lists = new ArrayList<>();
        lists.add("country");
        String url = HrefLinksDB.queryUrlByRel("dosser/index/lrs_sys_dict_display");
        // Subscribes on the io scheduler and observes on the Android main thread, so the view
        // calls in the callbacks run on the UI thread.
        mSubscription = myApi.getCountrys(url, lists)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_COUNTRYS, this, null));
    }

    @Override
    public void loadFail(String msg, int type, Object extir) {
        // The view may be gone by the time the reply arrives; the reply is dropped then.
        if (mRootView == null) return;

        // Every failure type is shown both as a toast and as the view's failed state.
        mRootView.showToast(msg);
        mRootView.showLoadFail(msg);
    }

    @Override
    public <T extends BaseResponse> void loadSuccessBackData(T response, int type, Object extir) {
        if (mRootView == null) return;

        // Only TYPE_GET_COUNTRYS is handled; any other type is ignored.
        switch (type) {
            case TYPE_GET_COUNTRYS:
                loadDataSuccess(response);
                break;
        }
    }

    //加载列表数据成功之后，判断是否为空，不为空则缓存并回调
    private void loadDataSuccess(BaseResponse<CountryListBean> response) {
        // A response with no payload is treated as a load failure, not as an empty list.
        if (response.isNull()) {
            mRootView.showLoadFail();
            return;
        }

        CountryListBean bean = response.getBean(CountryListBean.class);

        // Any exception while extracting, caching or delivering the list, for example a null bean,
        // lands in the catch and shows the fail state.
        try {

            List<CountryListBean.CountryBean> list = Dataprovider.getRealList(bean.getCountry());
            if(JListKit.isEmpty(list)){
                mRootView.showNoData();
                return;
            }

            // The list is cached before it is delivered. If serialising or storing throws, the
            // view gets the fail state instead of the list.
            mRootView.showLoadSuccess();
            CountrySpUtil.setCountryList(mRootView.getContext(),JSON.toJSONString(list));
            mRootView.getCountryListSucc(list);

        } catch (Exception e){
            mRootView.showLoadFail();
        }

    }


}
