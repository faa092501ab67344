/*
 * Lets the user pick a city and sends the choice back to the calling activity as a result. On
 * creation it shows the stored location's city and fills the list either from the cached city list
 * or by asking the presenter to load it. The presenter answers through getCityListSucc or
 * showLoadFail, and getCityListSucc also resolves the location row to a full list entry. Tapping a
 * list row or the location row returns that city and closes the screen.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulemy.di.component.DaggerChooseCityComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.ChooseCityModule;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.presenter.ChooseCityPresenter;
import com.pelvevik.modulemy.mvp.view.IChooseCityMvpView;
import com.pelvevik.modulemy.spUtil.CitySpUtil;
import com.pelvevik.modulemy.ui.adapter.ChooseCityListAdapter;
import com.pelvevik.modulemy.widget.SelectLetterView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseLoadDataActivity<ChooseCityPresenter>
        implements IChooseCityMvpView, SwipeRefreshLayout.OnRefreshListener {

    ListView rvCityList;
    SelectLetterView svLetter;
    SwipeRefreshLayout srfRefresh;
    TextView tvLocationCity;
    /*----------------数据----------------*/
    ChooseCityListAdapter adapter;
    /**
     * Starts as a bean holding only the shown location name; getLoactionCity may later swap it for
     * the matching list entry.
     */
    private CityBean locationCity;

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_choose_city_actity);
    }

    private void findView() {
        tvLocationCity = findViewById(R.id.tv_location_city);
        svLetter = findViewById(R.id.sv_letter);
        rvCityList = findViewById(R.id.rv_city_list);
        srfRefresh = findViewById(R.id.srf_refresh);
        findViewById(R.id.ll_location_city).setOnClickListener(this);
    }

    /**
     * findView must run first because the later init calls use the views. initListView must run
     * before initView, since initView may call getCityListSucc, which needs the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        initBlackStatusLayout();
        initListView();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("选择城市");
    }

    private void initView() {
        BDLocationBean locationBean = AppSpUtil.getBDLocation(mContext);
        if (locationBean != null) {
            tvLocationCity.setText(locationBean.getCity());
        }
        // The name comes from the label text, so when no stored location exists it is whatever the
        // layout put in that label.
        locationCity = new CityBean();
        locationCity.setName(ViewUtil.getStrByTV(tvLocationCity));
        List<CityBean> list = CitySpUtil.getCityList(mContext);
        String time = CitySpUtil.getSaveTime(mContext);
        // An empty cache always triggers a load. A non-empty cache is reused only when
        // DateUtils.isDayBefore(savedTime, 2) is true; otherwise it is reloaded.
        if (JListKit.isEmpty(list)) {
            readData();
        } else {
            if (!DateUtils.isDayBefore(time, 2)) {
                readData();
            } else {
                getCityListSucc(list);
            }
        }
    }

    void initListView() {
        srfRefresh.setOnRefreshListener(this);
        adapter = new ChooseCityListAdapter(mContext, new ArrayList<>(), this);
        // The letter index gets the adapter's list object here; getCityListSucc later gives it the
        // loaded list instead.
        svLetter.setList(adapter.getList());
        rvCityList.setAdapter(adapter);
        svLetter.setPuListView(rvCityList);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerChooseCityComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .chooseCityModule(new ChooseCityModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initSelectToolbar() {
        super.initSelectToolbar();
        etSelect.setHint("城市中文名或拼音");
    }

    /**
     * view点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_item) {
            // Each row view carries its adapter position as its tag, and that position is used to
            // index the adapter's list.
            int position = (int) v.getTag();
            result(false, adapter.getList().get(position));
        } else if (v.getId() == R.id.ll_location_city) {
            result(true, locationCity);
        }
    }

    /**
     * The caller reads the chosen bean under "city" and the "isLocation" flag, which tells whether
     * the location row was tapped rather than a list row.
     */
    private void result(boolean isLocation, CityBean madeBean) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("city", madeBean);
        b.putBoolean("isLocation", isLocation);
        intent.putExtras(b);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    /**
     * Pull-to-refresh goes through the presenter's readData, not loadDate, which the initial load
     * uses.
     */
    @Override
    public void onRefresh() {
        mPresenter.readData();
    }

    @Override
    public void showLoadFail() {
        srfRefresh.setRefreshing(false);
        super.showLoadFail();
    }


    /**
     * Stops the refresh spinner and replaces the adapter contents rather than appending. It then
     * rematches the location city against the new list.
     */
    @Override
    public void getCityListSucc(List<CityBean> cityBeanList) {
        srfRefresh.setRefreshing(false);
        adapter.clearList();
        svLetter.setList(cityBeanList);
        adapter.addList(cityBeanList);
        getLoactionCity(cityBeanList);
    }

    /**
     * 逆向查询定位城市
     *
     * @param cityBeanList
     */
    void getLoactionCity(List<CityBean> cityBeanList) {
        // The first city whose name contains the location name wins. For example, a location of
        // "Hangzhou" would match a list name of "Hangzhou City". With no match, locationCity keeps
        // its name-only bean.
        for (int i = 0; i < cityBeanList.size(); i++) {
            if (cityBeanList.get(i).getName().indexOf(locationCity.getName()) != -1) {
                locationCity = cityBeanList.get(i);
                return;
            }
        }
    }
}
