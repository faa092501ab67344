/*
 * Loads a three-column province, city and district picker from the network, one level at a time.
 * The province list triggers a city request for the selected province, and the city list triggers
 * an area request for the selected city. All three lists are pushed into the picker, and the
 * picker shown, only when an area list arrives. A selection change resets the indices below the
 * changed column to 0 and reloads those levels. Counters tag each city and area request, so a late
 * response for an earlier selection is dropped instead of overwriting newer lists.
 */
package com.pelvevik.foundation.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.response.DivisionOfChinaAreaVO.AreaBean;
import com.pelvevik.foundation.model.response.DivisionOfChinaCityVO.CityBean;
import com.pelvevik.foundation.model.response.DivisionOfChinaSimpleVO.ProvinceBean;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPicker implements OnOptionsSelectChangeListener {

    /**
     * Each list is replaced whole by a response; while a list is empty, its getters return an
     * empty string.
     */
    private List<AreaBean> areas = new ArrayList<>();
    private List<CityBean> cities = new ArrayList<>();
    private List<ProvinceBean> provinces = new ArrayList<>();

    private Context mCxt;
    private OptionsPickerView mPicker;
    /**
     * Selected position in each column, kept in step with the picker by onOptionsSelectChanged.
     */
    private int mIndex1;
    private int mIndex2;
    private int mIndex3;
    /**
     * Generation counters: each city or area request takes the next number, and a response is
     * handled only while its number still equals the counter.
     */
    private int mCityRequest;
    private int mAreaRequest;

    /**
     * Tags passed to each observer and handed back as the method argument, used to route
     * responses.
     */
    private int TYPE_GET_PROVINCES = 1001;
    private int TYPE_GET_CITY = 1002;
    private int TYPE_GET_AREA = 1003;

    public AddressPicker(Context context, OptionsPickerBuilder Builder) {
        mCxt = context;
        // Registers this object as the selection listener before build(), then starts the load
        // chain; nothing is shown until the first area list arrives.
        mPicker = Builder.setOptionsSelectChangeListener(this).build();
        provinces();
    }

    private void getProvincesSucc(FdtBaseResponse<ProvinceBean> response) {
        this.provinces = response.getList(ProvinceBean.class);
        cities();
    }

    private void getCitySucc(FdtBaseResponse<CityBean> response) {
        this.cities = response.getList(CityBean.class);
        areas();
    }

    private void getAreaSucc(FdtBaseResponse<AreaBean> response) {
        this.areas = response.getList(AreaBean.class);
        // setNPicker takes three unlinked lists, so this code keeps them matching the current
        // selection and then reapplies the stored indices.
        mPicker.setNPicker(provinces, cities, areas);
        mPicker.setSelectOptions(mIndex1, mIndex2, mIndex3);
        // Shows only the first time; later reloads refresh the lists of a picker already on
        // screen.
        if (!mPicker.isShowing()) {
            mPicker.show();
        }
    }


    private void provinces(){
        // The province request is made once, from the constructor, and is not wrapped by latest().
        ApiWork.getApiClient().provinces(FoundationManager.getInstance().url_get_provinces())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_GET_PROVINCES, dataCallbackListener, null));
    }

    private void cities() {
        mAreaRequest++; // areas still loading belong to the old province
        // Raising mAreaRequest above and mCityRequest below together make every earlier city and
        // area response stale. Example: with mCityRequest at 1, picking another province sets it
        // to 2, and a late reply tagged 1 is ignored.
        ApiWork.getApiClient().cities(FoundationManager.getInstance().url_get_cities(), getProvinceCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_GET_CITY, latest(++mCityRequest), null));
    }

    private void areas() {
        // Reads the city code at call time, so the area list follows the city index set just
        // before.
        ApiWork.getApiClient().areas(FoundationManager.getInstance().url_get_areas(), getCityCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_GET_AREA, latest(++mAreaRequest), null));
    }

    /**
     * The returned listener keeps the counter value it was created with. When a reply arrives, it
     * compares that value with the current counter of its level, picked by the method tag. Equal
     * values pass the reply on to dataCallbackListener. Others are dropped, failures included, so
     * a stale failure cannot empty newer lists.
     */
    private FdtOnDataCallbackListener latest(final int request) {
        return new FdtOnDataCallbackListener() {
            @Override
            public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int method, Object json) {
                if (request == (method == TYPE_GET_CITY ? mCityRequest : mAreaRequest)) {
                    dataCallbackListener.loadSuccessBackData(response, method, json);
                }
            }

            @Override
            public void loadFail(String errorEvent, int method, Object extraMessage) {
                if (request == (method == TYPE_GET_CITY ? mCityRequest : mAreaRequest)) {
                    dataCallbackListener.loadFail(errorEvent, method, extraMessage);
                }
            }
        };
    }

    /**
     * Each getter catches an out-of-range index and returns an empty string. This covers lists not
     * yet loaded and lists emptied by a failure.
     */
    public String getProvinceCode() {
        try {
            return provinces.get(mIndex1).code;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public String getProvinceName() {
        try {
            return provinces.get(mIndex1).name;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public String getCityCode() {
        try {
            return cities.get(mIndex2).code;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public String getCityName() {
        try {
            return cities.get(mIndex2).name;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public String getAreaCode() {
        try {
            return areas.get(mIndex3).code;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    public String getAreaName() {
        try {
            return areas.get(mIndex3).name;
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
        // Only the highest changed column is handled. Example: going from (2, 3, 1) to (5, 3, 1)
        // sets (5, 0, 0) and reloads cities, which in turn reloads areas.
        if (mIndex1 != options1) {
            mIndex1 = options1;
            mIndex2 = 0;
            mIndex3 = 0;
            cities();
        } else if (mIndex2 != options2) {
            // A city change keeps the province, resets the district to 0 and reloads only the
            // areas.
            mIndex2 = options2;
            mIndex3 = 0;
            areas();
        } else if (mIndex3 != options3) {
            mIndex3 = options3;
        }
    }

    /**
     * Routes each reply by its method tag; the three checks are separate, but a tag matches at
     * most one of them.
     */
    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {

        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int method, Object json) {
            if (method == TYPE_GET_PROVINCES) {
                getProvincesSucc(response);
            }
            if (method == TYPE_GET_CITY) {
                getCitySucc(response);
            }
            if (method == TYPE_GET_AREA) {
                getAreaSucc(response);
            }
        }

        // The chain stops at a failure, and the picker keeps showing its old lists or is never
        // shown. The failed level and the levels below it are emptied, so their getters return "".
        @Override
        public void loadFail(String errorEvent, int method, Object extraMessage) {
            if (method == TYPE_GET_CITY) {
                cities = new ArrayList<>();
            }
            if (method == TYPE_GET_CITY || method == TYPE_GET_AREA) {
                areas = new ArrayList<>();
            }
        }
    };
}
