/*
 * Shows a searchable list of XqListBean items for one city and, when the user taps one, opens
 * CreateRecordActivity with that item and closes itself. The injected SelectXqPresenter drives
 * loading. It pulls its inputs from this view through getSearchStr, getCityCode, getPositionBean
 * and isLocation. It pushes results back through loadDataSucc, clearRecyclerView, setRefreshFalse
 * and setRecyclerViewLoadmore. The city comes from two sources: a location-based CityBean that
 * getCodeByCityName resolves at toolbar setup and returns through getCityCodeSucc, and a CityBean
 * chosen in ChooseCityActivity and returned in onActivityResult. mPresenter is used inside
 * initToolbar, so Dagger injection through setupActivityComponent has to be done before onCreate
 * reaches that call.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulemy.di.component.DaggerSelectXqComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.SelectXqModule;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.presenter.SelectXqPresenter;
import com.pelvevik.modulemy.mvp.view.ISelectXqMvpView;
import com.pelvevik.modulemy.ui.adapter.ChooseXqListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectXqListActivity extends BaseLoadDataActivity<SelectXqPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, ISelectXqMvpView {


    /**
     * Built in initRecycleView with this activity as its click listener, so row clicks arrive in
     * onClick with id ll_item and the row position as the view tag.
     */
    ChooseXqListAdapter mAdapter;
    /**
     * The same request code is used when ChooseCityActivity is launched and when its result is
     * matched in onActivityResult.
     */
    private static final int CHOOSE_CITY_RESULTE_CODE = 10001;
    RhRecyclerView rvList;
    SwipeRefreshLayout srfRefresh;
    EditText etSelect;
    ImageView imgDelete;
    LinearLayout llError;

    /**
     * chooseCity holds the city returned by the picker; locationCity holds the city the presenter
     * resolved from the saved location, delivered through getCityCodeSucc.
     */
    CityBean chooseCity,locationCity;
    /**
     * Set from the picker result; when true, getCityCode ignores chooseCity and uses locationCity.
     */
    boolean isLocation = false;

    ImageLoader imageLoader;
    /**
     * Loaded from shared storage in initToolbar and handed to the presenter as the PositionBean.
     * Null means no saved location, and the title and getLocationCity then use the hard-coded
     * default city.
     */
    BDLocationBean bdLocationBean;

    /**
     * Binds the view fields and routes the add, search and clear-text buttons to onClick. It has
     * to run before any init method that reads these fields.
     */
    private void findView() {
        rvList= findViewById(R.id.rv_list);
        srfRefresh= findViewById(R.id.srf_refresh);
        etSelect= findViewById(com.pelvevik.modulebase.R.id.et_select);
        imgDelete= findViewById(com.pelvevik.modulebase.R.id.img_delete);
        llError= findViewById(R.id.ll_error);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(com.pelvevik.modulebase.R.id.tv_select).setOnClickListener(this);;
        findViewById(com.pelvevik.modulebase.R.id.img_delete).setOnClickListener(this);;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first because initToolbar, initRecycleView and initView all use fields that
        // findView assigns.
        findView();
        imageLoader=mApplication.appComponent().imageLoader();
        initToolbar();
        initEmptyAndErrorRes(com.pelvevik.modulebase.R.mipmap.icon_tip_red,com.pelvevik.modulebase.R.mipmap.icon_state_error);
        initRecycleView();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_xq_select_activity);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("搜索");
        bdLocationBean=AppSpUtil.getBDLocation(mContext);
        // The default city name is set first, then replaced by the saved city when one exists, so
        // the title always shows some city.
        setTitleRight("成都", R.mipmap.icon_jiantou_down,48,48);
        if(bdLocationBean!=null){
            setTitleRight(bdLocationBean.getCity(), R.mipmap.icon_jiantou_down,48,48);
        }
        //接口获取城市code
        mPresenter.getCodeByCityName();
    }

    private void initView() {
        // Only afterTextChanged does work: the clear icon is visible only while the box has text.
        // INVISIBLE rather than GONE keeps the icon's space so the layout does not shift.
        etSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(ViewUtil.getStrByET(etSelect))){
                    imgDelete.setVisibility(View.INVISIBLE);
                }else {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from this module's API component and a SelectXqModule bound
        // to this view, then injects this activity's fields, including mPresenter.
        DaggerSelectXqComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .selectXqModule(new SelectXqModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Opens the city picker; the chosen city comes back in onActivityResult under
        // CHOOSE_CITY_RESULTE_CODE.
        ActTo.toActWithResult(this, ChooseCityActivity.class, CHOOSE_CITY_RESULTE_CODE);
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging starts off; the presenter turns it on through setRecyclerViewLoadmore when more
        // data can be loaded.
        rvList.setLoadMoreEnable(false);
        rvList.setOnLoadMoreListener(this);
        mAdapter = new ChooseXqListAdapter(mContext, new ArrayList<XqListBean>(),this);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the city picker is handled, so a cancelled pick leaves the current
        // city unchanged.
        if(requestCode==CHOOSE_CITY_RESULTE_CODE&&resultCode==RESULT_OK){
            isLocation=data.getBooleanExtra("isLocation",false);
            chooseCity= (CityBean) data.getSerializableExtra("city");
            if(isLocation){
                // Choosing the location entry replaces the returned city with locationCity. If
                // that has not been resolved yet, chooseCity becomes null and the title falls back
                // to getLocationCity, the saved city name or the default.
                chooseCity=locationCity;
            }
            setTitleRight(chooseCity!=null?chooseCity.getName():getLocationCity(), R.mipmap.icon_jiantou_down,48,48);
        }
    }

    @Override
    public void readData() {
        // Both the search button and the base class's load entry point go through this presenter
        // call.
        mPresenter.loadDate();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_item) {
            // The tag is the adapter position that the list adapter puts on each row.
            checkXq((Integer) v.getTag());
        }else if(v.getId()==R.id.tv_add){
            //去新增小区
            ActTo.toAct(mContext, CreateXqActivity.class);
        }else if(v.getId()==com.pelvevik.modulebase.R.id.tv_select){
            //去搜索
            readData();
        }else if(v.getId()==com.pelvevik.modulebase.R.id.img_delete){
            //置空搜索框
            etSelect.setText("");
        }
    }

    /**
     * Passes the chosen item as the "xqListBean" extra with "isEdit" false.
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing CreateRecordActivity in the
     * task, and finish then closes this screen as well.
     */
    private void checkXq(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("xqListBean", (Serializable) mAdapter.getList().get(position));
        bundle.putBoolean("isEdit", false);
        Intent intent = new Intent();
        intent.setClass(this, CreateRecordActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void viewHolderListener(View view) {

    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean enable) {
        rvList.setLoadMoreEnable(enable);
    }



    @Override
    public void loadDataSucc(List<XqListBean> beans) {
        // A null or empty page changes nothing. Non-empty pages are appended, so a fresh search
        // depends on the presenter calling clearRecyclerView first.
        if (!JListKit.isEmpty(beans)) {
            mAdapter.addList(beans);
            rvList.notifyData();
        }
    }

    @Override
    public void onRetry(String msg) {
        // When the status layout's retry label is the add-item text, it opens CreateXqActivity the
        // same way tv_add does; any other label falls through to the base retry.
        if(msg.equals("新增小区")){
            //去新增小区
            ActTo.toAct(mContext, CreateXqActivity.class);
        }else {
            super.onRetry(msg);
        }
    }

    @Override
    public PositionBean getPositionBean() {
        return bdLocationBean;
    }

    @Override
    public String getSearchStr() {
        return ViewUtil.getStrByET(etSelect);
    }

    @Override
    public String getCityCode() {
        // The picked city wins only when the location entry was not chosen. Otherwise the resolved
        // location city's code is used, or null if none is known yet. For example, if no city was
        // ever picked, isLocation is false and chooseCity is null, so locationCity's code is
        // returned.
        if(!isLocation&&chooseCity!=null){
            return chooseCity.getCode();
        }
        return locationCity!=null?locationCity.getCode():null;
    }

    @Override
    public boolean isLocation() {
        return isLocation;
    }

    @Override
    public String getLocationCity() {
        // Uses the same default city as the toolbar title when no location has been saved.
        if(bdLocationBean==null){
            return "成都";
        }
        return bdLocationBean.getCity();
    }

    @Override
    public void getCityCodeSucc(CityBean locationCityBean) {
        locationCity=locationCityBean;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes mode 3 to the presenter, while load-more passes mode 2.
        mPresenter.readData(3);
    }


    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }

    @Override
    public void showStatusLayout() {
        super.showStatusLayout();
        // The extra error panel follows the base status layout: it is shown with it and hidden
        // again in showLoadSuccess.
        llError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadSuccess() {
        super.showLoadSuccess();
        llError.setVisibility(View.GONE);
    }
}
