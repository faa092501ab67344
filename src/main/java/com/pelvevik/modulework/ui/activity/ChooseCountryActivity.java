/*
 * Shows the country and region list and returns the picked entry to the caller as the "country"
 * extra with RESULT_OK. initView chooses a data source: the list cached by CountrySpUtil is used
 * when it is non-empty and DateUtils.isDayBefore(saved time, 2) is true; otherwise the presenter's
 * loadDate fetches it. Pull-to-refresh calls the presenter's readData instead. Every list that
 * arrives goes through getCountryListSucc, which filters it by the selType taken from the intent
 * and refills both the adapter and the SelectLetterView index.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulemy.widget.SelectLetterView;
import com.pelvevik.modulework.di.component.DaggerChooseCountryComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.ChooseCountryModule;
import com.pelvevik.modulework.mvp.model.CountryListBean;
import com.pelvevik.modulework.mvp.model.enums.SelTypeEnum;
import com.pelvevik.modulework.mvp.presenter.ChooseCountryPresenter;
import com.pelvevik.modulework.mvp.view.IChooseCountryMvpView;
import com.pelvevik.modulework.spUtil.CountrySpUtil;
import com.pelvevik.modulework.ui.adapter.ChooseCountryListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * describe: 选择国家
 */
public class ChooseCountryActivity extends BaseLoadDataActivity<ChooseCountryPresenter>
        implements IChooseCountryMvpView, SwipeRefreshLayout.OnRefreshListener {

    private void findView() {
        svLetter = findViewById(R.id.sv_letter);
        rvCountryList = findViewById(R.id.rv_country_list);
        srfRefresh = findViewById(R.id.srf_refresh);
    }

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
    protected void initContentView() {
        setContentView(R.layout.choose_country_actity);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("国家地区");
    }

    /**
     * Replaced in initView by the intent's "selType" extra; it decides how getCountryListSucc
     * filters.
     */
    private SelTypeEnum selType = SelTypeEnum.PASSPORT;

    private void initView() {

    // A missing extra falls back to the PASSPORT index, so the full list is shown.
    selType = SelTypeEnum.valueOf(getIntent().getIntExtra("selType", SelTypeEnum.PASSPORT.getIndex()));
        List<CountryListBean.CountryBean> list = CountrySpUtil.getCountryList(mContext);
        String time = CountrySpUtil.getSaveTime(mContext);
        // An empty cache always triggers a load, whatever the saved time.
        if (JListKit.isEmpty(list)) {
            readData();
        } else {
            // When isDayBefore(time, 2) returns false the cache is bypassed and fresh data is
            // requested; when true the cached list is displayed directly.
            if (!DateUtils.isDayBefore(time, 2)) {
                readData();
            } else {
                getCountryListSucc(list);
            }
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        DaggerChooseCountryComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .chooseCountryModule(new ChooseCountryModule(this))
                .build()
                .inject(this);
    }

    ListView rvCountryList;
    ChooseCountryListAdapter adapter;

    SelectLetterView svLetter;
    SwipeRefreshLayout srfRefresh;

    /**
     * The adapter starts with an empty list and gets this activity as its click listener, which is
     * how item taps reach onClick; the letter view is bound to the list view so it can move
     * through it.
     */
    void initListView() {

        srfRefresh.setOnRefreshListener(this);

        adapter = new ChooseCountryListAdapter(mContext, new ArrayList<>(), this);

        svLetter.setList(adapter.getList());
        rvCountryList.setAdapter(adapter);
        svLetter.setPuListView(rvCountryList);
    }

    @Override
    public void initSelectToolbar() {
        super.initSelectToolbar();
        etSelect.setHint("国家中文名或拼音");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_item) {
            // The item's tag holds its index in the adapter's current (already filtered) list.
            int position = (int) v.getTag();
            result(adapter.getList().get(position));
        }
    }

    /**
     * Puts the chosen bean into the result intent and closes the screen.
     */
    private void result(CountryListBean.CountryBean city) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("country", city);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }


    @Override
    public void onRefresh() {
        // Refresh goes through the presenter's readData, while initial and stale-cache loads use
        // loadDate.
        mPresenter.readData();
    }

    @Override
    public void showLoadFail() {
        // Stops the refresh spinner before the base class shows its failure state, so it does not
        // keep spinning.
        srfRefresh.setRefreshing(false);
        super.showLoadFail();
    }

    @Override
    public void getCountryListSucc(List<CountryListBean.CountryBean> resultData) {

        // Any selType not named below leaves this list empty, so the screen shows no entries.
        List<CountryListBean.CountryBean> temp = new ArrayList<>();
        if (selType == SelTypeEnum.PASSPORT || selType == SelTypeEnum.GREEN_CARD_FOREIGNER
                || selType == SelTypeEnum.GREEN_CARD_FOREIGNER_OLD) {
            // These types show every entry; temp is the same list object as resultData.
            temp = resultData;
        } else if (selType == SelTypeEnum.TAIWAN || selType == SelTypeEnum.GREEN_CARD_TW) {
            temp = new ArrayList<>();


            // Keeps only entries whose name contains the Taiwan string, for example a single
            // matching entry out of the whole list.
            for (int i = 0; i < resultData.size(); i++) {
                if (resultData.get(i).getName().indexOf("台湾") != -1) {
                    temp.add(resultData.get(i));
                }
            }
        } else if (selType == SelTypeEnum.GANG_AO || selType == SelTypeEnum.GREEN_CARD_HK_CA) {
            temp = new ArrayList<>();


            // Each entry is checked against the Macau name and then the Hong Kong name, and is
            // added once for each match.
            for (int i = 0; i < resultData.size(); i++) {
                if (resultData.get(i).getName().indexOf("澳门") != -1) {
                    temp.add(resultData.get(i));
                }if (resultData.get(i).getName().indexOf("香港") != -1) {
                    temp.add(resultData.get(i));
                }
            }
        }
        srfRefresh.setRefreshing(false);
        // The adapter is cleared before the filtered list is added so that entries from an earlier
        // load or refresh do not stay; the letter index is given the same filtered list.
        adapter.clearList();
        svLetter.setList(temp);
        adapter.addList(temp);
    }
}
