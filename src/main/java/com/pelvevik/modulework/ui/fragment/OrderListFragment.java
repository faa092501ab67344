/*
 * Shows one paged list of orders and runs the actions offered on each row. The presenter reads the
 * filters (order type, states, time window, search text) through this view's getters and pushes
 * results back through clear, append, refresh-stop, load-more and count callbacks. A row tap
 * records selectPosition, and the dialogs, confirm buttons and the extension result handled later
 * all act on the order at that index. Card making is a chain of steps: showMackCardDialog sets
 * isMackCardNFC and starts an NFC read, onReadSnidSucc stores the card number in SSIN, and picking
 * a guest sends the NFC request to the presenter.
 */
package com.pelvevik.modulework.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnReadCardOptionListener;
import com.pelvevik.modulebase.ui.BaseLoadDataFragment;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulework.di.component.DaggerOrderListComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.OrderListModule;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.presenter.OrderListPresenter;
import com.pelvevik.modulework.mvp.view.IOrderListMvpView;
import com.pelvevik.modulework.ui.activity.CheckInAgainActivity;
import com.pelvevik.modulework.ui.activity.ChooseliveTimeActivity;
import com.pelvevik.modulework.ui.activity.OrderDetailActivity;
import com.pelvevik.modulework.ui.adapter.OrderListAdapter;
import com.pelvevik.modulework.ui.popDialog.CallPhoneListDialog;
import com.pelvevik.modulework.ui.popDialog.MackCardDialog;
import com.pelvevik.modulework.ui.popDialog.MackCardGuestListDialog;
import com.pelvevik.modulework.ui.popDialog.SendSmsGuestListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view and also listens for pull-to-refresh, load-more, row option clicks and the
 * card, SMS and guest-choice dialogs, so every callback shares the fields below.
 */
public class OrderListFragment extends BaseLoadDataFragment<OrderListPresenter> implements IOrderListMvpView, SwipeRefreshLayout.OnRefreshListener, RhRecyclerView.OnLoadMoreListener, MackCardDialog.OnMackCardListener, SendSmsGuestListDialog.OnSendSmsListener, MackCardGuestListDialog.OnMackCardChooseListener, OrderListAdapter.OnOptionClickListener {
    OrderListAdapter mAdapter;
    RhRecyclerView rvOrder;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;
    private ImageLoader imageLoader;
    private String startTime = "";
    private String endTime = "";
    private String matchSearch = "";
    CallPhoneListDialog callPhoneListDialog;
    MackCardDialog mackCardDialog;
    SendSmsGuestListDialog sendSmsGuestListDialog;
    MackCardGuestListDialog mackCardGuestListDialog;
    private OnGetCountSuccLisenter onGetCountSuccLisenter;
    /**
     * Stays -1 until the first row option click, and onActivityResult and the dialog callbacks
     * index the adapter list with it.
     */
    int selectPosition = -1;
    final int REQOEST_CODE_TIME = 2001;
    /**
     * isInitSucc becomes true once readData has run, and onResume checks it. isMackCardNFC lets an
     * NFC read reach the guest-choice step only while the card dialog is open.
     */
    boolean isInitSucc, isMackCardNFC;
    /**
     * Holds the last card number read, which onMackCardChooseListener copies into the lock
     * request.
     */
    String SSIN = "";
    OnReadCardOptionListener onReadCardOptionListener;

    /**
     * Leaves onReadCardOptionListener null, OrderType 0 and orderState an empty list, so card
     * reading is never started from this instance.
     */
    public OrderListFragment() {
    }

    int OrderType;
    List<Integer> orderState = new ArrayList<>();

    /**
     * Keeps the caller's state list as it is, and toFiltrate later swaps it for the new selection.
     */
    public OrderListFragment(OnReadCardOptionListener onReadCardOptionListener, int OrderType, List<Integer> orderState) {
        this.onReadCardOptionListener = onReadCardOptionListener;
        this.OrderType = OrderType;
        this.orderState = orderState;
    }

    /**
     * findView must run before init, because init hands these views to the load-state helper and
     * the adapter setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.work_order_list_frag, null);
        findView(view);
        init();
        return view;
    }

    private void findView(View view) {
        rvOrder = view.findViewById(R.id.rv_order);
        srfRefresh = view.findViewById(R.id.srf_refresh);
        rlContent = view.findViewById(R.id.rl_content);
        statusLayout = view.findViewById(com.pelvevik.modulebase.R.id.status_layout);
    }

    /**
     * The adapter is created before readData, so results that arrive early always have a list to
     * go into.
     */
    private void init() {
        imageLoader = BaseApplication.getInstance().appComponent().imageLoader();
        setLoadView(statusLayout, rlContent);
        initBlackStatusLayout();
        initRecycleView();
        readData();
    }

    /**
     * init sets isInitSucc from onCreateView, so this resume refresh also runs after the first
     * display and again whenever the user returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isInitSucc) {
            onRefresh();
        }
    }

    /**
     * Load-more starts off and the presenter turns it on through setRecyclerViewLoadmore once a
     * page has loaded.
     */
    private void initRecycleView() {
        srfRefresh.setOnRefreshListener(this);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setLoadMoreEnable(false);
        rvOrder.setOnLoadMoreListener(this);
        mAdapter = new OrderListAdapter(mContext, imageLoader, new ArrayList<>(), this);
        rvOrder.setAdapter(mAdapter);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerOrderListComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .orderListModule(new OrderListModule(this))
                .build().inject(this);
    }

    /**
     * Reads that arrive while no card dialog is open are dropped, and the number is not stored.
     */
    @Override
    public void onReadSnidSucc(String SSIN) {
        if (isMackCardNFC) {
            this.SSIN = SSIN;
            showMackCardGuestListDialog();
        }
    }

    @Override
    public void viewHolderListener(View holder) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pull-to-refresh, filter changes, search changes and resumes all end here and pass code 3 to
     * the presenter.
     */
    @Override
    public void onRefresh() {
        showToast("");
        mPresenter.readData(3);
    }

    /**
     * Sets the flag first, so even a failed first load still allows refreshes on resume.
     */
    @Override
    public void readData() {
        isInitSucc = true;
        mPresenter.loadDate();
    }

    /**
     * Load-more passes code 2 to the presenter.
     */
    @Override
    public void loadMoreListener() {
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
    public void setRecyclerViewLoadmore(boolean isLoadMore) {
        rvOrder.setLoadMoreEnable(isLoadMore);
    }

    /**
     * Only appends. A null or empty page leaves the list as it is, and clearing the list goes
     * through clearRecyclerView.
     */
    @Override
    public void loadDataSucc(List<OrderInfoBean> entryBeans) {
        if (!JListKit.isEmpty(entryBeans)) {
            mAdapter.addList(entryBeans);
            rvOrder.notifyData();
        }
    }

    public interface OnGetCountSuccLisenter {
        void onGetCountSucc(int count);
    }

    public void setOnGetCountSuccLisenter(OnGetCountSuccLisenter onGetCountSuccLisenter) {
        this.onGetCountSuccLisenter = onGetCountSuccLisenter;
    }

    /**
     * Replaces the state list and both times, then reloads. The search text is left unchanged.
     */
    public void toFiltrate(List<Integer> orderState, String startTime, String endTime) {
        this.orderState = orderState;
        this.startTime = startTime;
        this.endTime = endTime;
        onRefresh();
    }

    @Override
    public List<Integer> getOrderState() {
        return orderState;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getMatchSearch() {
        return matchSearch;
    }

    /**
     * Each new search text causes a full refresh right away.
     */
    @Override
    public void setMatchSearch(String matchSearch) {
        this.matchSearch = matchSearch;
        onRefresh();
    }

    @Override
    public void editOrderStateSucc(int OrderState) {
        optionSuccRefresh();
    }

    /**
     * After an action, a long list is reloaded with its current size so the rows already loaded
     * stay in place. For example, 45 loaded items call readData(3, 45), while 20 or fewer fall
     * back to onRefresh.
     */
    @Override
    public void optionSuccRefresh() {
        if (mAdapter.getList().size() > 20) {
            mPresenter.readData(3, mAdapter.getList().size());
        } else {
            onRefresh();

        }
    }

    /**
     * Clears the NFC flag before closing, so a card read that arrives after this point no longer
     * opens the guest list.
     */
    @Override
    public void dismissMackCardDialog() {
        isMackCardNFC = false;
        if (mackCardGuestListDialog != null && mackCardGuestListDialog.isShowing()) {
            mackCardGuestListDialog.dismiss();
        }
        if (mackCardDialog != null) {
            mackCardDialog.dismiss();
        }
    }

    @Override
    public int getOrderType() {
        return OrderType;
    }

    /**
     * The count is dropped when no listener has been set.
     */
    @Override
    public void setCount(int count) {
        if (onGetCountSuccLisenter != null) {
            onGetCountSuccLisenter.onGetCountSucc(count);
        }
    }

    /**
     * The order comes from selectPosition, which toExtend's row click set. The picker returns the
     * extras "enterTime" and "checkOutTime", and the delay bean takes the check-out date first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQOEST_CODE_TIME && resultCode == Activity.RESULT_OK) {
            //时间
            String enterDate = data.getStringExtra("enterTime");
            String checkOutDate = data.getStringExtra("checkOutTime");
            mPresenter.checkInDelay(new CheckInDedayBean(checkOutDate, enterDate), mAdapter.getList().get(selectPosition).getOrderId());
        }
    }

    private void showPhoneDialog(List<CheckInInfoBean> mList) {
        callPhoneListDialog = new CallPhoneListDialog(mContext, mList);
        callPhoneListDialog.show();
    }

    /**
     * Card making starts only if the order has checked-in guests. It then shows the dialog, sets
     * the SMS option's visibility from the order, sets the NFC flag and asks the host to start
     * reading.
     */
    private void showMackCardDialog() {
        if (JListKit.isNotEmpty(mAdapter.getList().get(selectPosition).getCheckedList())) {
            mackCardDialog = new MackCardDialog(mContext, this);
            mackCardDialog.show();
            mackCardDialog.visibilitySendSms(mAdapter.getList().get(selectPosition).visibilitySendSms());
            isMackCardNFC = true;
            if (onReadCardOptionListener != null) {
                onReadCardOptionListener.startRead();
            }
        } else {
            showToast("当前无有效入住");
        }
    }

    /**
     * Clears the flag at once, so a second read cannot open another list. A single guest skips the
     * dialog and the card is made for that guest straight away, and a list that is already open is
     * closed before its replacement is shown.
     */
    private void showMackCardGuestListDialog() {
        isMackCardNFC = false;
        List<CheckInInfoBean> mlist = mAdapter.getList().get(selectPosition).getCheckedList();
        if (JListKit.isEmpty(mlist)) {
            showToast("当前无有效入住");
            return;
        }
        if (mlist.size() == 1) {
            onMackCardChooseListener((mlist.get(0)));
            return;
        }
        if (mackCardGuestListDialog != null && mackCardGuestListDialog.isShowing()) {
            mackCardGuestListDialog.dismiss();
        }
        mackCardGuestListDialog = new MackCardGuestListDialog(mContext, mlist, this);
        mackCardGuestListDialog.show();
    }

    private void showSendSmsDialog(List<CheckInInfoBean> mList) {
        sendSmsGuestListDialog = new SendSmsGuestListDialog(mContext, mList, this);
        sendSmsGuestListDialog.show();
    }

    /**
     * Any type change stops the NFC path. Only type 1 moves on to SMS, sending directly for one
     * guest and otherwise opening the guest chooser.
     */
    @Override
    public void onMackCardTypeChange(int type) {
        isMackCardNFC = false;
        if (type == 1) {
            List<CheckInInfoBean> mlist = mAdapter.getList().get(selectPosition).getCheckedList();
            if (JListKit.isEmpty(mlist)) {
                showToast("当前无有效入住");
                return;
            }
            if (mlist.size() == 1) {
                onSendSmsSureListener(mlist);
                return;
            }
            showSendSmsDialog(mlist);
        }
    }

    /**
     * Collects each guest's entry id, and no request is sent when the list gives no ids.
     */
    @Override
    public void onSendSmsSureListener(List<CheckInInfoBean> mList) {
        List<String> ids = new ArrayList<>();
        for (CheckInInfoBean bean : mList) {
            ids.add(bean.getEntryId());
        }
        if (JListKit.isNotEmpty(ids)) {
            mPresenter.mackCardBySmsCode(new MackCardCodeBean(ids));
        }
    }

    /**
     * The auth type depends only on the stored number's length. A 16-character SSIN gives 5 and
     * any other length, such as 8, gives 4.
     */
    @Override
    public void onMackCardChooseListener(CheckInInfoBean mList) {
        MackCardAddLockBean mackCardAddLockBean = new MackCardAddLockBean();
        mackCardAddLockBean.setCardNumber(SSIN);
        mackCardAddLockBean.setEntryPassengerId(mList.getEntryId());
        if (SSIN.length() == 16) {
            mackCardAddLockBean.setAuthType(5);
        } else {
            mackCardAddLockBean.setAuthType(4);
        }
        mPresenter.mackCardByNFC(mackCardAddLockBean);
    }

    /**
     * selectPosition is stored before dispatching, because the confirm dialog, the card dialogs
     * and the extension result read it later, not this local bean.
     */
    @Override
    public void onOptionClick(int position, View v) {
        selectPosition = position;
        OrderInfoBean mRoomBean = mAdapter.getList().get(selectPosition);
        // Calling is skipped when the order lists no guests, so callPhone always gets at least one
        // entry.
        if (v.getId() == R.id.ll_call_phone) {//联系住客
            if (!JListKit.isEmpty(mRoomBean.getEntrypassengerVOList())) {
                callPhone(mRoomBean.getEntrypassengerVOList());
            }
        } else if (v.getId() == R.id.ll_extend) {//续住
            toExtend(mRoomBean);
        } else if (v.getId() == R.id.ll_re_checkin) {//重新入住
            toCheckInAgain(mRoomBean);
        } else if (v.getId() == R.id.ll_mack_card) {//制卡
            showMackCardDialog();
        } else if (v.getId() == R.id.ll_check_out) {//确认退房
            // Check-out and cancel share one confirm dialog and differ only in the state passed
            // on, 2 or 3.
            checkOut(mRoomBean.getOrderId(), 2, "是否确认退房");
        } else if (v.getId() == R.id.ll_cancel_order) {//取消订单
            checkOut(mRoomBean.getOrderId(), 3, "确认取消订单");
        } else if (v.getId() == R.id.ll_item) {//详情
            toDetail(mRoomBean);
        }
    }

    /**
     * More than one guest opens a chooser, and exactly one opens the dialer with that guest's
     * number.
     */
    private void callPhone(List<CheckInInfoBean> mlist) {
        if (mlist.size() > 1) {
            showPhoneDialog(mlist);
        } else {
            PhoneUtil.callPhoneToDial(mlist.get(0).getPhoneNumber(), mContext);
        }
    }

    /**
     * Only the positive button acts, sending the order at selectPosition with the given state.
     * Negative and any other button just close the dialog.
     */
    private void checkOut(String orderId, int state, String title) {
        ComUtils.showSimpleDialog(mContext,
                title,
                "",
                "确定",
                "取消",
                com.pelvevik.modulebase.R.mipmap.icon_tip_red,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switch (whichButton) {
                            case DialogInterface.BUTTON_POSITIVE:
                                mPresenter.closeNoPayOrder(mAdapter.getList().get(selectPosition), state);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * The detail screen gets the whole order as a Serializable under "orderInfoBean".
     */
    private void toDetail(OrderInfoBean mRoomBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfoBean", mRoomBean);
        ActTo.toAct(mContext, OrderDetailActivity.class, bundle);
    }

    /**
     * Uses the same "orderInfoBean" key as the detail screen.
     */
    private void toCheckInAgain(OrderInfoBean mRoomBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfoBean", mRoomBean);
        ActTo.toAct(mContext, CheckInAgainActivity.class, bundle);
    }

    /**
     * Type 2 and the order's current dates preload the time picker, and its result comes back
     * through onActivityResult under REQOEST_CODE_TIME.
     */
    private void toExtend(OrderInfoBean mRoomBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("checkOutTime", mRoomBean.getCheckOutDate());
        bundle.putString("enterTime", mRoomBean.getEnterDate());
        Intent intent = new Intent(mContext, ChooseliveTimeActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQOEST_CODE_TIME);
    }
}
