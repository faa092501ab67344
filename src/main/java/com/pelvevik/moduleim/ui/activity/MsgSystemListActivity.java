/*
 * Shows a pull-to-refresh, load-more list of MsgSystemBean entries for one of two message
 * categories chosen by the "type" intent extra. Dagger injects the presenter, and the activity
 * exposes the category through getMsgType and takes list updates through clearRecyclerView,
 * loadDataSucc, setRefreshFalse and setRecyclerViewLoadmore. Refresh and load-more pass the codes
 * 3 and 2 to the presenter. Tapping an item opens its web detail page, whose address is built from
 * a stored link template.
 */
package com.pelvevik.moduleim.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.ImModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.db.HrefLinksDB;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.moduleim.di.component.DaggerMsgSystemListComponent;
import com.pelvevik.moduleim.di.component.ImApiComponent;
import com.pelvevik.moduleim.di.module.MsgSystemListModule;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;
import com.pelvevik.moduleim.mvp.presenter.MsgSystemListPresenter;
import com.pelvevik.moduleim.mvp.view.IMsgSystemListMvpView;
import com.pelvevik.moduleim.ui.adapter.MsgSystemListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgSystemListActivity extends BaseLoadDataActivity<MsgSystemListPresenter> implements IMsgSystemListMvpView,
        SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {

    RhRecyclerView rvMsg;
    SwipeRefreshLayout srfRefresh;

    MsgSystemListAdapter mAdapter;

    ImageLoader imageLoader;

    /**
     * Category code from the intent; 0, which is also the default when the extra is absent,
     * selects the first title, and any other value selects the second.
     */
    int type = 0;

    private void findView() {
        rvMsg = findViewById(R.id.rv_msg);
        srfRefresh = findViewById(R.id.srf_refresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Fetched before init so that the adapter created in initRecycleView receives a non-null
        // loader.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_msg_system_list_activity);
    }

    private void init(){
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            setTitle("行业消息");
        }else{
            setTitle("协查通报");
        }
        initBlackStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    public void viewHolderListener(View view){

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the component from the IM module's shared component and a module that holds this
        // activity as the view, then injects this activity's dependencies.
        DaggerMsgSystemListComponent.builder()
                        .imApiComponent((ImApiComponent)ImModuleKit.getInstance().getComponent())
                        .msgSystemListModule(new MsgSystemListModule(this))
                        .build()
                        .inject(this);
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        // 列表
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts disabled; only setRecyclerViewLoadmore turns it on again.
        rvMsg.setLoadMoreEnable(false);
        rvMsg.setOnLoadMoreListener(this);

        // The activity itself is passed as the item click listener, so taps reach onClick below.
        mAdapter = new MsgSystemListAdapter(mContext, new ArrayList<>(), this,imageLoader);
        rvMsg.setAdapter(mAdapter);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_item:
                // The tag is the adapter position stored during binding, and it is used to pick
                // the tapped bean from the adapter's list.
                int index = (int)v.getTag();
                MsgSystemBean msgSystemBean = mAdapter.getList().get(index);

                String url = HrefLinksDB.queryUrlByRel("webview/show/message");
                // The template's {id} placeholder is replaced by the message id; for example, a
                // template ending in show/{id} with id 42 becomes show/42, which is passed to
                // MsgDetailWebActivity as its "url" extra.
                url = url.replace("{id}",msgSystemBean.getMessageId());
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                ActTo.toAct(mContext, MsgDetailWebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void readData() {
        // Initial load; refresh and load-more go through readData(int) instead.
        mPresenter.loadDate();
    }


    @Override
    public void onRefresh() {
        // 3: 刷新
        mPresenter.readData(3);
    }

    @Override
    public void loadMoreListener() {
        // 2: 加载更多
        mPresenter.readData(2);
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
    public void setRecyclerViewLoadmore(boolean isLoadMore){
        rvMsg.setLoadMoreEnable(isLoadMore);
    }

    @Override
    public void loadDataSucc(List<MsgSystemBean> list) {
        // Pages are appended, never replaced, and an empty page changes nothing, so clearing
        // before a refresh is left to clearRecyclerView.
        if (!JListKit.isEmpty(list)){
            mAdapter.addList(list);
            rvMsg.notifyData();
        }
    }

    @Override
    public int getMsgType() {
        return type;
    }

}
