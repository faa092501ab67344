/*
 * Edits the user's permanent address. onCreate loads the saved address, and fillData shows it and
 * keeps it in mCollection. The region field opens an AddressPicker for province, city and area,
 * and the town field opens a TownPicker tied to the chosen area code. submit checks the required
 * fields and posts the address. It takes each code and name from a picker if one was built,
 * otherwise from mCollection, otherwise an empty string, and adds coordinates from the
 * PositionBean extra. Both requests share one listener that tells them apart by tag; a successful
 * save notifies FoundationManager and closes the screen.
 */
package com.pelvevik.foundation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.PositionBean;
import com.pelvevik.foundation.model.request.AppPractitionerAddressDTO;
import com.pelvevik.foundation.model.response.AppPractitionerAddressBean;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.AddressPicker;
import com.pelvevik.foundation.util.TownPicker;
import com.pelvevik.foundation.util.Util;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FdtPermanentAddressActivity extends FdtBaseActivity {

    /**
     * Key of the PositionBean extra; the certification screen forwards its own extra under this
     * key.
     */
    public static final String EXTRA_INTENT_KEY_POSITION_INFO = "extra.intent.key.POSITION_INFO";

    /**
     * Tags 1001 and 1002 separate the load and submit replies in dataCallbackListener.
     */
    private int TYPE_PERMANENT_ADDRESS = 1001;
    private int TYPE_SUBMIT_ADDRESS = 1002;
    /**
     * The address loaded from the server. It stays null until a load returns a bean, and it is the
     * fallback for codes and names the pickers have not supplied.
     */
    private AppPractitionerAddressBean mCollection;

    /**
     * Both pickers are null until their field is first tapped and are replaced on every later tap.
     * Once set, their values override mCollection in submit.
     */
    private AddressPicker mPicker;
    private TownPicker mTownPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.et_province).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });
        findViewById(R.id.et_town).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTownPickerView();
            }
        });
        // Loading starts right after the click handlers are set. Until it returns, mCollection is
        // null, and the town field will not open unless a region has been picked.
        ApiWork.getApiClient().permanent_address(FoundationManager.getInstance().url_obtain_permanent_address())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new FdtBaseObserver<>(TYPE_PERMANENT_ADDRESS, dataCallbackListener, null));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_certification_address);
    }

    private void fillData(FdtBaseResponse<AppPractitionerAddressBean> response) {
        // A null bean leaves the fields empty and mCollection null.
        AppPractitionerAddressBean bean = response.getBean(AppPractitionerAddressBean.class);
        if (bean == null) {
            return;
        }
        mCollection = bean;
        // Province, city and area names are joined with no separator into the single region field.
        Util.text(findViewById(R.id.et_province), bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
        Util.text(findViewById(R.id.et_town), bean.getStreetName());
        Util.text(findViewById(R.id.et_street), bean.getVillage());
        Util.text(findViewById(R.id.et_number), bean.getStreetNumber());
        Util.text(findViewById(R.id.et_building), bean.getBuildingNumber());
        Util.text(findViewById(R.id.et_unit), bean.getUnitNumber());
        Util.text(findViewById(R.id.et_floor), bean.getFloor());
    }

    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public void loadFail(String msg, int what, Object extra) {
            // A failure of either request shows the message as received.
            showShort(msg);
        }

        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T data, int what, Object extra) {
            if (what == TYPE_PERMANENT_ADDRESS) {
                fillData(data);
            }
            if (what == TYPE_SUBMIT_ADDRESS) {
                // FoundationManager is notified before the toast and finish.
                FoundationManager.getInstance().addressSaveSucc();
                Toast.makeText(FdtPermanentAddressActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };

    private void showShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void submit(View view) {
        // Region, town, street/village and door number are required and checked in this order; the
        // first empty one stops with a toast. Building, unit and floor may be empty.
        if (TextUtils.isEmpty(Util.text((EditText) findViewById(R.id.et_province)))) {
            Toast.makeText(this, "请选择省、市、区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(Util.text((EditText) findViewById(R.id.et_town)))) {
            Toast.makeText(this, "请选择乡镇/街道", Toast.LENGTH_SHORT).show();
            return;
        }
        String village = Util.text((EditText) findViewById(R.id.et_street));
        if (TextUtils.isEmpty(village)) {
            Toast.makeText(this, "请填写街/路/巷/村", Toast.LENGTH_SHORT).show();
            return;
        }
        String number = Util.text((EditText) findViewById(R.id.et_number));
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(this, "请填写门牌号", Toast.LENGTH_SHORT).show();
            return;
        }

        AppPractitionerAddressDTO req = new AppPractitionerAddressDTO();
        // Each value prefers the picker, then the loaded address, then an empty string. With no
        // picker but mCollection loaded, the province code is mCollection's; with neither, it is
        // "".
        req.setProvinceCode(mPicker == null ? mCollection == null ? "" : mCollection.getProvinceCode() : mPicker.getProvinceCode());
        req.setProvinceName(mPicker == null ? mCollection == null ? "" : mCollection.getProvinceName() : mPicker.getProvinceName());
        req.setAreaCode(mPicker == null ? mCollection == null ? "" : mCollection.getAreaCode() : mPicker.getAreaCode());
        req.setAreaName(mPicker == null ? mCollection == null ? "" : mCollection.getAreaName() : mPicker.getAreaName());
        req.setCityCode(mPicker == null ? mCollection == null ? "" : mCollection.getCityCode() : mPicker.getCityCode());
        req.setCityName(mPicker == null ? mCollection == null ? "" : mCollection.getCityName() : mPicker.getCityName());
        // Street code and name follow the same order but use the town picker.
        req.setStreetCode(mTownPicker == null ? mCollection == null ? "" : mCollection.getStreetCode() : mTownPicker.getTownCode());
        req.setStreetName(mTownPicker == null ? mCollection == null ? "" : mCollection.getStreetName() : mTownPicker.getTownName());
        req.setVillage(village);
        req.setStreetNumber(number);
        req.setBuildingNumber(Util.text((EditText) findViewById(R.id.et_building)));
        req.setUnitNumber(Util.text((EditText) findViewById(R.id.et_unit)));
        req.setFloor(Util.text((EditText) findViewById(R.id.et_floor)));

        // Coordinates are added only when the screen was started with a PositionBean; otherwise
        // those request fields stay unset.
        PositionBean bean = getIntent().getParcelableExtra(EXTRA_INTENT_KEY_POSITION_INFO);
        if (bean != null) {
            req.setGcjLan(bean.getGcjLat());
            req.setGcjLon(bean.getGcjLon());
            req.setWgsLan(bean.getWgsLat());
            req.setWgsLog(bean.getWgsLon());
        }

        ApiWork.getApiClient().submit_address(FoundationManager.getInstance().url_submit_permanent_address(), req)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new FdtBaseObserver(TYPE_SUBMIT_ADDRESS, dataCallbackListener, null));
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = mPicker.getProvinceName() + mPicker.getCityName() + mPicker.getAreaName();
                // The listener ignores the positions it receives and reads the selected names from
                // mPicker.
                Util.text(findViewById(R.id.et_province), tx);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setOutSideCancelable(false);//点击外部不取消
        // Each tap builds a new AddressPicker that replaces any earlier one.
        mPicker = new AddressPicker(this, builder);
    }

    /**
     * 城镇选择
     */
    private void showTownPickerView() {// 弹出选择器
        // A town picker needs an area code, taken from the picker or from the loaded address.
        if (mPicker == null && mCollection == null) {
            Toast.makeText(this, "请先选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picker's area code takes precedence over the loaded one.
        String countyCode = mPicker == null ? mCollection.getAreaCode() : mPicker.getAreaCode();
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Util.text(findViewById(R.id.et_town), mTownPicker.getTownName());
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setOutSideCancelable(false);//点击外部不取消
        // The town picker is built for the county code read at tap time.
        mTownPicker = new TownPicker(this, builder, countyCode);
    }
}
