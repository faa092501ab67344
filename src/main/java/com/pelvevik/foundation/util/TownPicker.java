/*
 * Shows a one-column picker of towns for a district code and reports the chosen town. The
 * constructor builds the picker with this object as its selection listener, then requests the
 * towns on an IO thread and handles the reply on the main thread. On success with request code
 * 1001, the list is stored, loaded into the picker and shown. Selection changes record the first
 * column's index, which the getters use to read the town's code or name.
 */
package com.pelvevik.foundation.util;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.model.response.TownBean;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TownPicker implements OnOptionsSelectChangeListener {

    private OptionsPickerView mPicker;
    /**
     * Starts empty, so the getters return an empty string until the request succeeds.
     */
    private List<TownBean> towns = new ArrayList<>();

    private Context mCxt;
    private int mIndex;

    public TownPicker(Context cxt, OptionsPickerBuilder builder, String districtCode) {
        mCxt = cxt;
        mPicker = builder.setOptionsSelectChangeListener(this).build();
        towns(districtCode);
    }

    private void towns(String districtCode) {
        ApiWork.getApiClient().towns(FoundationManager.getInstance().url_get_towns(), districtCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FdtBaseObserver(1001,
                        new FdtOnDataCallbackListener() {
                            @Override
                            public <T extends FdtBaseResponse> void loadSuccessBackData(T response, int code, Object data) {
                                // 1001 is the code passed to the observer below, so only this
                                // request's reply fills and shows the picker.
                                switch (code) {
                                    case 1001:
                                        towns = response.getList(TownBean.class);
                                        mPicker.setPicker(towns);
                                        mPicker.show();
                                        break;
                                }
                            }

                            @Override
                            public void loadFail(String message, int code, Object data) {
                            }
                        },
                        null));
    }

    @Override
    public void onOptionsSelectChanged(int options1, int option2, int options3) {
        // Only the first column is tracked, and mIndex stays 0 until the user scrolls, which
        // selects the first town.
        mIndex = options1;
    }

    public String getTownCode() {
        String code = "";
        // An empty list or an index beyond it throws IndexOutOfBoundsException, which is caught
        // here so the code stays empty.
        try {
            code = towns.get(mIndex).code;
        } catch (IndexOutOfBoundsException e) {
        }

        return code;
    }

    public String getTownName() {
        String name = "";
        try {
            name = towns.get(mIndex).name;
        } catch (IndexOutOfBoundsException e) {
        }
        return name;
    }
}
