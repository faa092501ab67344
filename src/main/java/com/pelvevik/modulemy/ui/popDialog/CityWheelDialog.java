/*
 * A three-level province, city and area picker shown at the bottom of the screen, built from
 * nested CityBean lists. The constructor fills all three wheels from defaultPos. Each wheel's
 * selection updates that level's index and name and is forwarded to OnWheelChangeListener. The
 * dialog never refills a lower wheel by itself: only setCityData, setAreaData, clearCity and
 * clearArea change them, so new child data has to be pushed in through those. OK reports the three
 * indices and the joined names.
 */
package com.pelvevik.modulemy.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.wheelview.WheelView;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityWheelDialog extends Dialog {

    TextView tvTitleBar;
    WheelView wvProvince;
    WheelView wvCity;
    WheelView wvArea;
    TextView tvOk;
    private OnWheelChangeListener wheelChangeListener;
    private OnCitySureListener listener;
    private String provinceStr;
    private String cityStr;
    private String areaStr;

    /**
     * Current index on each wheel, reported by OK. They stay in step with provinceStr, cityStr and
     * areaStr.
     */
    private int provinceP = 0;
    private int cityP = 0;
    private int areaP = 0;

    public CityWheelDialog(Context context, List<CityBean> provinceList, int[] defaultPos, OnWheelChangeListener wheelChangeListener, OnCitySureListener listener) {
        super(context);

        setContentView(R.layout.myinfo_pop_city_wheel);

        findView();
        this.wheelChangeListener = wheelChangeListener;
        this.listener = listener;

        initWheelView(provinceList, defaultPos);

        // The dialog is bottom-aligned and spans the full width, with its height fitted to the
        // content.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Neither back nor a touch outside closes it; only the cancel image and OK do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void findView() {
        tvTitleBar = findViewById(R.id.tv_title_bar);
        wvProvince = findViewById(R.id.wv_province);
        wvCity = findViewById(R.id.wv_city);
        wvArea = findViewById(R.id.wv_area);
        tvOk = findViewById(R.id.tv_ok);
        findViewById(R.id.img_cancel).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_ok).setOnClickListener(this::onViewClicked);
    }

    //defaultPos: 省、市、区的默认下标
    private void initWheelView(List<CityBean> provinceList, int[] defaultPos) {
        // defaultPos must hold three indices that are valid at each level, and the area list at
        // that position must not be empty. For example, {0,0,0} selects the first province, its
        // first city, and that city's first area. Otherwise a get call throws.
        List<String> provinceData = getCityNames(provinceList);
        List<String> cityData = getCityNames(provinceList.get(defaultPos[0]).getChild());
        List<String> areaData = getCityNames(provinceList.get(defaultPos[0]).getChild().get(defaultPos[1]).getChild());
        wvProvince.setItems(provinceData, defaultPos[0]);
        wvCity.setItems(cityData, defaultPos[1]);
        wvArea.setItems(areaData, defaultPos[2]);
        provinceStr = provinceData.get(defaultPos[0]);
        cityStr = cityData.get(defaultPos[1]);
        areaStr = areaData.get(defaultPos[2]);

        provinceP = defaultPos[0];
        cityP = defaultPos[1];
        areaP = defaultPos[2];
        // Each listener records the new index and name before notifying, so OK sees the selection
        // even if the callback does nothing.
        wvProvince.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                provinceP = position;
                provinceStr = item;
                wheelChangeListener.onProvinceChange(position, item);
            }
        });
        wvCity.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                cityP = position;
                cityStr = item;
                wheelChangeListener.onCityChange(position, item);
            }
        });
        wvArea.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                areaP = position;
                areaStr = item;
                wheelChangeListener.onAreaChange(position, item);
            }
        });
    }

    //设置二级数据
    public void setCityData(List<CityBean> list) {
        // An empty or null list is ignored, leaving the old city entries and OK state. The area
        // wheel resets to the first city's children. If that city has none, the area wheel,
        // areaStr and areaP are cleared and OK is disabled until setAreaData or a later
        // setCityData brings areas.
        if (!JListKit.isEmpty(list)) {
            List<String> cityData = getCityNames(list);
            List<String> areaData = getCityNames(list.get(0).getChild());
            wvCity.setItems(cityData, 0);
            cityStr = cityData.get(0);
            cityP = 0;
            if (!JListKit.isEmpty(areaData)) {
                wvArea.setItems(areaData, 0);
                areaStr = areaData.get(0);
                areaP = 0;
            } else {
                wvArea.setItems(areaData, 0);
                areaStr = "";
                areaP = 0;
            }
            tvOk.setEnabled(!JListKit.isEmpty(areaData));
        }
    }

    //设置三级数据
    public void setAreaData(List<CityBean> list) {
        // A null or empty list is ignored and the OK state is left unchanged, so after clearArea
        // OK stays disabled. A non-empty list selects its first entry and enables OK.
        if (!JListKit.isEmpty(list)) {
            List<String> areaData = getCityNames(list);
            wvArea.setItems(areaData, 0);
            areaStr = areaData.get(0);
            areaP = 0;
            tvOk.setEnabled(true);
        }
    }

    /**
     * Disables OK and empties the city wheel, but leaves the area wheel, cityStr and cityP
     * unchanged.
     */
    public void clearCity() {
        tvOk.setEnabled(false);
        wvCity.setItems(null, 0);
    }

    /**
     * Disables OK and empties the area wheel; areaStr and areaP keep their old values until the
     * next set call.
     */
    public void clearArea() {
        tvOk.setEnabled(false);
        wvArea.setItems(null, 0);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            // The three names are joined with no separator. If the area name is empty, the address
            // is just the province and city names.
            String address = provinceStr + cityStr + areaStr;
            listener.onCitySureListener(provinceP, cityP, areaP, address);
            dismiss();
        }
    }

    /**
     * 获取城市名单
     */
    private List<String> getCityNames(List<CityBean> child) {
        // A null or empty input gives an empty list, never null. Names keep the input order, so
        // list positions match wheel positions.
        List<String> cities = new ArrayList<>();
        if (!JListKit.isEmpty(child)) {
            for (int i = 0; i < child.size(); i++) {
                cities.add(child.get(i).getName());
            }
        }
        return cities;
    }

    public interface OnWheelChangeListener {
        void onProvinceChange(int position, String selectStr);

        void onCityChange(int position, String selectStr);

        void onAreaChange(int position, String selectStr);
    }

    public interface OnCitySureListener {
        void onCitySureListener(int provincePos, int cityPos, int areaPos, String address);
    }
}
