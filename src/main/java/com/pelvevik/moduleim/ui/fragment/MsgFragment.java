/*
 * Shows the message screen: a paged message list whose header row holds two summaries, and a
 * slide-down filter panel with a message-type grid and a start and end date. The injected
 * MsgListPresenter reads the filter through getMsgType, getStartTime and getEndTime, then answers
 * through loadDataSucc, getHyxxSucc, getXctbSucc and getDetailSucc. mPresenter must be injected
 * before init runs, since init ends by calling readData. The two summaries are cached in hyxx and
 * xctb, because a reply can come before the header views exist.
 */
package com.pelvevik.moduleim.ui.fragment;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.ImModuleKit;
import com.pelvevik.modulebase.mvp.model.bean.StateBean;
import com.pelvevik.modulebase.ui.BaseLoadDataFragment;
import com.pelvevik.modulebase.ui.adapter.StateGridAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.moduleim.di.component.DaggerMsgListComponent;
import com.pelvevik.moduleim.di.component.ImApiComponent;
import com.pelvevik.moduleim.di.module.MsgListModule;
import com.pelvevik.moduleim.mvp.model.MsgDeatailBean;
import com.pelvevik.moduleim.mvp.model.MsgListBean;
import com.pelvevik.moduleim.mvp.model.MsgSystemBean;
import com.pelvevik.moduleim.mvp.presenter.MsgListPresenter;
import com.pelvevik.moduleim.mvp.view.IMsgListMvpView;
import com.pelvevik.moduleim.ui.activity.MsgDetailActivity;
import com.pelvevik.moduleim.ui.activity.MsgSystemListActivity;
import com.pelvevik.moduleim.ui.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view, the pull-to-refresh listener and the load-more listener. It also gets the
 * list adapter's clicks through onClick, and the header view through viewHolderListener, because
 * the adapter is given this.
 */
public class MsgFragment extends BaseLoadDataFragment<MsgListPresenter> implements IMsgListMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener {
    LinearLayout llTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    RhRecyclerView rvMsg;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;
    GridView gvMsgState;
    TextView tvStartTime;
    TextView tvEndTime;
    LinearLayout llSelect;

    StateGridAdapter stateGridAdapter;
    private DatePickerDialog datePickerDialog;
    /**
     * Start and end dates as strings built by DateUtils; initFiltrate sets both to today, and the
     * presenter reads them through the getters.
     */
    private String startTime ;
    private String endTime  ;

    /**
     * Binds the view fields and sends six clickable ids to onViewClicked; the status layout id
     * comes from the base module's R rather than this module's.
     */
    private void findView(View view) {
        llTitleLeft = view.findViewById(R.id.ll_title_left);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
        rvMsg = view.findViewById(R.id.rv_msg);
        srfRefresh = view.findViewById(R.id.srf_refresh);
        rlContent = view.findViewById(R.id.rl_content);
        statusLayout = view.findViewById(com.pelvevik.modulebase.R.id.status_layout);
        gvMsgState = view.findViewById(R.id.gv_msg_state);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        llSelect = view.findViewById(R.id.ll_select);
        view.findViewById(R.id.ll_start_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.rl_end_time).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.btn_reset).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_title_right).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.view_bottom).setOnClickListener(this::onViewClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.im_msg_list_frag, null);
        findView(rootView);
        init();
        return rootView;
    }

    /**
     * Order matters: setRightFiltrate hides the filter panel because isShowFiltrate starts false,
     * and initFiltrate fills the grid and dates before readData lets the presenter read them.
     */
    private void init() {
        tvTitle.setText("消息");
        llTitleLeft.setVisibility(View.INVISIBLE);
        tvTitleRight.setText("筛选");
        setRightFiltrate();
        setLoadView(statusLayout,rlContent);
        initBlackStatusLayout();
        initRecycleView();
        initFiltrate();
        initDateDialog();

        readData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onRefresh();
        }
    }
    private void initDateDialog() {
        // DatePicker months are zero-based, so picking March arrives as 2 and is stored as 3.
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                setDateData(year, month + 1, day);

            }
        };
        // One dialog, opened on the current date, serves both date fields; dateType records which
        // field the picked date goes to.
        int[] date = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        datePickerDialog = new DatePickerDialog(mContext, 0 , mDateSetListener, date[0], date[1], date[2]);
    }
    /**
     * 1 means the start date and 2 means the end date; onViewClicked sets it before showing the
     * dialog, and any other value makes setDateData do nothing.
     */
    int dateType;
    private void setDateData(int year, int month, int day) {
        String date = DateUtils.getDateStrByYMD(year,month,day);
        if(dateType == 1){
            if(!TextUtils.isEmpty(endTime)){
                // If DateUtils.choiceDate(new start, current end) returns less than 1, the pick is
                // rejected with a toast and the old start date stays. The end branch below runs
                // the same check with the arguments in the same order.
                if(DateUtils.choiceDate(date,endTime) < 1){
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
            }
            startTime = date;
            showStartTime();
        }else if(dateType == 2){
            if(!TextUtils.isEmpty(startTime)){
                if(DateUtils.choiceDate(startTime,date) < 1){
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
            }
            endTime = date;
            showEndTime();
        }
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerMsgListComponent.builder()
                .imApiComponent((ImApiComponent) ImModuleKit.getInstance().getComponent())
                .msgListModule(new MsgListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Also serves as reset: a new adapter rebuilt from getRecordState restores the default checks,
     * and both dates go back to today. Data is not reloaded until btn_sure is pressed.
     */
    private void initFiltrate(){
        stateGridAdapter = new StateGridAdapter(mContext,getRecordState(),false);
        gvMsgState.setAdapter(stateGridAdapter);
        startTime = DateUtils.getNowDateYMD();
        endTime = DateUtils.getNowDateYMD();
        showStartTime();
        showEndTime();
    }

    private void showStartTime() {
        tvStartTime.setText(DateUtils.getYMdhmTimeStr(startTime));
    }
    private void showEndTime() {
        tvEndTime.setText(DateUtils.getYMdhmTimeStr(endTime));
    }

    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more stays off until the presenter turns it on through setRecyclerViewLoadmore.
        rvMsg.setLoadMoreEnable(false);
        rvMsg.setOnLoadMoreListener(this);
        // The header layout holds the industry and system summary rows; its views reach this
        // fragment through viewHolderListener.
        rvMsg.setheaderResource(R.layout.im_msg_list_top);
        mAdapter = new MsgListAdapter(mContext, new ArrayList<>(), this);
        rvMsg.setAdapter(mAdapter);
    }

    /**
     * Each entry pairs a label with the type code that getMsgType returns when it is checked; the
     * first entry carries -1.
     */
    private List<StateBean> getRecordState() {
        List<StateBean> list = new ArrayList<>();
        list.add(new StateBean("全部", -1,true));
        list.add(new StateBean("入住信息", 4,true));
        list.add(new StateBean("无证核验", 5,true));
        list.add(new StateBean("备案消息", 2,true));
        list.add(new StateBean("变更审核", 3,true));
        list.add(new StateBean("门锁通知", 7,true));
        return list;
    }

    @Override
    public void onClick(View v) {
        // The industry row opens MsgSystemListActivity with type 0, and the system row opens it
        // with type 2.
        if(v.getId() == R.id.ll_msg_industry ){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            ActTo.toAct(mContext, MsgSystemListActivity.class, bundle);
        }else if(v.getId() == R.id.ll_msg_system){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ActTo.toAct(mContext, MsgSystemListActivity.class, bundle);
        }else if(v.getId() == R.id.ll_item){
            // Each list item carries its position as its tag; keeping it in selectPosition lets
            // getDetailSucc mark that same item as read.
            selectPosition = (int) v.getTag();
            mPresenter.getMsgDetail(mAdapter.getList().get(selectPosition).getId());
        }

    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.ll_start_time){
            dateType = 1;
            datePickerDialog.show();
        }else if(view.getId() == R.id.rl_end_time){
            dateType = 2;
            datePickerDialog.show();
        }else if(view.getId() == R.id.btn_reset){
            initFiltrate();
        }else if(view.getId() == R.id.btn_sure){
            toFiltrate();
        }else if(view.getId() == R.id.tv_title_right){
            // The title button toggles the panel; view_bottom only closes it, without applying the
            // filter.
            isShowFiltrate = !isShowFiltrate;
            setRightFiltrate();
        }else if(view.getId() == R.id.view_bottom){
            isShowFiltrate = false;
            setRightFiltrate();
        }


    }

    /**
     * Applying the filter closes the panel, then reloads the list with the current type checks and
     * dates.
     */
    private void toFiltrate() {
        isShowFiltrate = false;
        setRightFiltrate();
        onRefresh();
    }

    boolean isShowFiltrate ;
    private void setRightFiltrate() {
        if(isShowFiltrate){
            llSelect.setVisibility(View.VISIBLE);
            showRight(R.mipmap.icon_filtrate_selected);
        }else{
            llSelect.setVisibility(View.GONE);
            showRight(R.mipmap.icon_filtrate_white);
        }
    }
    private void showRight(int res){
        // setCompoundDrawables draws nothing without bounds, so the icon is given a fixed size of
        // 84 by 84 pixels.
        Drawable drawable= getResources().getDrawable(res);
        drawable.setBounds(0, 0, 84, 84);
        tvTitleRight.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onRefresh() {
        // A refresh passes 3 to readData and load-more passes 2, while the first load uses
        // loadDate. All three paths except load-more also fetch the two summaries again.
        mPresenter.readData(3);
        mPresenter.getHyxx();
        mPresenter.getxctb();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
        mPresenter.getHyxx();
        mPresenter.getxctb();
    }

    @Override
    public void loadMoreListener() {
        mPresenter.readData(2);
    }



    MsgListAdapter mAdapter;
    @Override
    public void viewHolderListener(View view) {
        // Called with the header view once it is created; binds the summary fields and routes both
        // rows to onClick.
        imgMsgSystem = view.findViewById(R.id.img_msg_system);
        tvMsgSystemTime = view.findViewById(R.id.tv_msg_system_time);
        tvMsgSystem = view.findViewById(R.id.tv_msg_system);
        llMsgSystem = view.findViewById(R.id.ll_msg_system);

        imgMsgIndustry = view.findViewById(R.id.img_msg_industry);
        tvMsgIndustryTime = view.findViewById(R.id.tv_msg_industry_time);
        tvMsgIndustry = view.findViewById(R.id.tv_msg_industry);
        llMsgIndustry = view.findViewById(R.id.ll_msg_industry);
        llMsgIndustry.setOnClickListener(this);
        llMsgSystem.setOnClickListener(this);
        // The header row is created only when the list is first laid out; summaries that arrived before it are shown now.
        if (hyxx != null) getHyxxSucc(hyxx);
        if (xctb != null) getXctbSucc(xctb);

    }
    ImageView imgMsgSystem;
    TextView tvMsgSystem ;
    TextView tvMsgSystemTime;
    LinearLayout llMsgSystem;

    ImageView imgMsgIndustry;
    TextView tvMsgIndustry;
    TextView tvMsgIndustryTime;
    LinearLayout llMsgIndustry;

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rvMsg.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void loadDataSucc(List<MsgListBean> list) {
        // Only appends rows; clearing old results is left to the presenter through
        // clearRecyclerView, and an empty list leaves the adapter unchanged.
        if (!JListKit.isEmpty(list)) {
            mAdapter.addList(list);
            rvMsg.notifyData();
        }
    }

    @Override
    public List<Integer> getMsgType() {
        return stateGridAdapter.getCheckedStateList();
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    int selectPosition = -1;
    @Override
    public void getDetailSucc(MsgDeatailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MsgDeatailBean",  bean);
        ActTo.toAct(mContext, MsgDetailActivity.class,bundle);

        // After opening the detail screen, the item at the recorded position is set to state 1 and
        // the list is redrawn.
        mAdapter.getList().get(selectPosition).setState(1);
        rvMsg.notifyData();
    }

    /**
     * The latest industry and system summaries, kept so that viewHolderListener can show them once
     * the header exists.
     */
    MsgSystemBean hyxx, xctb;

    @Override
    public void getXctbSucc(MsgSystemBean bean) {
        xctb = bean;
        // Until the header is bound, the summary is only cached.
        if (tvMsgSystem == null) return;
        // From API 24 on, the remark is parsed with FROM_HTML_MODE_LEGACY; older versions use the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvMsgSystem.setText(Html.fromHtml(bean.getRemark(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvMsgSystem.setText(Html.fromHtml(bean.getRemark()));
        }
        // The publish time is shown in the month-day-hour-minute form that getMdhmTimeStr
        // produces.
        tvMsgSystemTime.setText(DateUtils.getMdhmTimeStr(bean.getPublishedAt()) );
    }

    @Override
    public void getHyxxSucc(MsgSystemBean bean) {
        hyxx = bean;
        // Same caching rule as getXctbSucc, but for the industry row.
        if (tvMsgIndustry == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvMsgIndustry.setText(Html.fromHtml(bean.getRemark(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvMsgIndustry.setText(Html.fromHtml(bean.getRemark()));
        }
        tvMsgIndustryTime.setText(DateUtils.getMdhmTimeStr(bean.getPublishedAt()));
    }

}
