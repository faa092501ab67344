/*
 * Shows the rooms for a chosen date in a grid and turns taps on rooms into check-in, order and
 * card-making actions. onRefresh asks the presenter to reload rooms and room types. The presenter
 * answers through the view callbacks here (clearRecyclerView, loadDataSucc, showNoData,
 * setRefreshFalse, loadRoomTypesSucc) and reads its query values back through getDate,
 * getRoomTypes and getOrderState. A room tap stores selectPosition, and every later option,
 * extension, activity-result and card handler reads the adapter item at that index, so these flows
 * depend on a tap having come first. Card making by reader is gated by isMackCardNFC:
 * showMackCardDialog sets it and starts reading, onReadSnidSucc stores the serial, and the guest
 * choice then sends mackCardByNFC.
 */
package com.pelvevik.modulework.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.MyComUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnReadCardOptionListener;
import com.pelvevik.modulebase.ui.BaseLoadDataFragment;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;
import com.pelvevik.modulework.di.component.DaggerRoomListComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.RoomListModule;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.OptionBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.presenter.RoomListPresenter;
import com.pelvevik.modulework.mvp.view.IRoomListMvpView;
import com.pelvevik.modulework.ui.activity.CheckInAcitity;
import com.pelvevik.modulework.ui.activity.ChooseliveTimeActivity;
import com.pelvevik.modulework.ui.activity.OrderDetailActivity;
import com.pelvevik.modulework.ui.activity.SuspectReportActivity;
import com.pelvevik.modulework.ui.adapter.RoomListAdapter;
import com.pelvevik.modulework.ui.popDialog.FiltrateRoomPop;
import com.pelvevik.modulework.ui.popDialog.MackCardDialog;
import com.pelvevik.modulework.ui.popDialog.MackCardGuestListDialog;
import com.pelvevik.modulework.ui.popDialog.RoomOptionDialog;
import com.pelvevik.modulework.ui.popDialog.SendSmsGuestListDialog;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends BaseLoadDataFragment<RoomListPresenter> implements IRoomListMvpView, SwipeRefreshLayout.OnRefreshListener
        , RoomOptionDialog.OnOptionClickListener, MackCardDialog.OnMackCardListener, SendSmsGuestListDialog.OnSendSmsListener
        , MackCardGuestListDialog.OnMackCardChooseListener, FiltrateRoomPop.OnFiltrateSureBack {

    TextView tvTitleTime;

    GridViewInScrollView gvRoom;
    SwipeRefreshLayout srfRefresh;
    RelativeLayout rlContent;
    StatusLayout statusLayout;

    RoomListAdapter mAdapter;
    /**
     * Index into the adapter list of the last tapped room, or -1 before any tap. The option,
     * extension, activity-result and card handlers all index the list with it, so they rely on
     * itemClick having run first.
     */
    int selectPosition = -1;

    RoomOptionDialog optionDialog;
    DatePickerDialog dateDialog;
    MackCardDialog mackCardDialog;
    SendSmsGuestListDialog sendSmsGuestListDialog;
    MackCardGuestListDialog mackCardGuestListDialog;

    /**
     * Supplied by the host through the setter and possibly null, which is why each startRead and
     * stopRead call checks it first.
     */
    OnReadCardOptionListener onReadCardOptionListener;
    /**
     * The chosen date as text from DateUtils, starting as today. The presenter reads it through
     * getDate, and it is compared with today to decide what a room tap allows.
     */
    String selectDate;

    ImageLoader imageLoader;
    TextView tvFit;
    LinearLayout flOther;
    /**
     * Request code for the stay-extension screen, matched again in onActivityResult.
     */
    final int REQOEST_CODE_TIME = 2001;
    /**
     * True only from opening the card dialog until a serial arrives, the card type changes or the
     * dialog is dismissed. While it is false, serial reads are ignored.
     */
    boolean isMackCardNFC = false;
    /**
     * Set when the filter was tapped before any room types were cached, so that the next
     * loadRoomTypesSucc opens the popup once. onRefresh clears it so that background type loads
     * never open the popup.
     */
    boolean isShowFit = false;
    /**
     * Last card serial read. It starts empty, and its length picks the auth type in
     * onMackCardChooseListener.
     */
    String SSIN = "";
    public void setOnReadCardOptionListener(OnReadCardOptionListener onReadCardOptionListener) {
        this.onReadCardOptionListener = onReadCardOptionListener;
    }

    /**
     * Binds the views and sends clicks on the filter, date area and title text to onClick.
     */
    private void findView(View v) {
        tvTitleTime = v.findViewById(R.id.tv_title_time);
        gvRoom = v.findViewById(R.id.gv_room);
        srfRefresh = v.findViewById(R.id.srf_refresh);
        rlContent = v.findViewById(R.id.rl_content);
        statusLayout = v.findViewById(com.pelvevik.modulebase.R.id.status_layout);
        tvFit = v.findViewById(R.id.tv_fit);
        flOther = v.findViewById(R.id.fl_other);
        v.findViewById(R.id.fl_other).setOnClickListener(this);
        v.findViewById(R.id.fl_date).setOnClickListener(this);
        v.findViewById(R.id.tv_title_time).setOnClickListener(this);
    }
    @androidx.annotation.NonNull
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.work_room_list_frag, null);
        findView(v);
        imageLoader = mActivity.mApplication.appComponent().imageLoader();
        initView();
        return v;
    }

    /**
     * The order of steps matters: the adapter must exist before readData can deliver results into
     * it, and the date dialog must exist before any date tap reaches onClick.
     */
    private void initView() {
        srfRefresh.setOnRefreshListener(this);
        mAdapter = new RoomListAdapter(mContext, new ArrayList<>(), this);
        gvRoom.setAdapter(mAdapter);
        tvTitleTime.setText(DateUtils.getNowDateStr());
        selectDate = DateUtils.getNowDateYMD();

        setLoadView(statusLayout, rlContent);
        initBlackStatusLayout();
        initDateDialog();
        readData();
        // 扫描一下是否实名
        MyComUtils.showRealDialog(mContext,mActivity);
        showGestureDialog();
    }

    /**
     * Runs only once per flag: the flag is cleared before the dialog is built, so the repeated
     * calls from onResume don't show it again. The positive button opens the gesture screen in
     * reset mode. Any other button turns gestures off.
     */
    private void showGestureDialog() {
        if(LoginManager.getInstance().isShowSetGestureDialog()){
            LoginManager.getInstance().setShowSetGestureDialog(false);
            ComUtils.showSimpleDialog(mContext, "提示", "已清除手势，是否重新设置", "设置", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            startActivity(new Intent(mContext,FoundationManager.getInstance().gestureClass())
                            .putExtra("SP.KEY.GESTURE.RESET",true));
                            break;
                        default:
                            FoundationManager.getInstance().setGesture(false);
                            break;
                    }
                }
            }).show();
        }
    }

    /**
     * False for the first onResume, so the load already started by initView isn't doubled. Later
     * resumes refresh the list. onActivityResult clears it again to skip exactly one refresh.
     */
    boolean needRefresh = false;
    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh)onRefresh();
        needRefresh = true;
        showGestureDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment is shown again after being hidden.
        if(!hidden)onRefresh();
    }

    /**
     * Only the positive button acts, opening the house record list. The other buttons fall through
     * and do nothing.
     */
    private void showRecordDialog() {
        ComUtils.showSimpleDialog(mContext, "当前无法进行业务办理", "请先进行房屋备案", "房屋备案", "忽略", R.mipmap.work_icon_renzheng_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        ActTo.toAct(mContext, RecordHouseListActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the work module's shared component and a module wrapping this
        // view, then injects this fragment's fields.
        DaggerRoomListComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .roomListModule(new RoomListModule(this))
                .build()
                .inject(this);
    }

    //读取sn号成功
    @Override
    public void onReadSnidSucc(String s) {
        // A serial is only used while a card-making read is pending. Reads at any other time are
        // dropped.
        if(isMackCardNFC){
            SSIN = s;
        showMackCardGuestListDialog();
        }
    }


    private void initDateDialog() {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added. Picking March gives 2, which
                // becomes 3.
                setDateData(year, month + 1, dayOfMonth);
            }
        };
        int[] nowDate = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        // Created once and reused, so its initial date is whatever "now" was when the view was set
        // up.
        dateDialog = new DatePickerDialog(mContext, R.style.MyDatePickerDialogTheme, onDateSetListener, nowDate[0], nowDate[1], nowDate[2]);

    }

    private void setDateData(int year, int month, int dayOfMonth) {
        selectDate = DateUtils.getDateStrByYMD(year, month, dayOfMonth);
        tvTitleTime.setText(DateUtils.getDateStrByMD(month, dayOfMonth));
        // Same choiceDate test that itemClick uses. When it is non-negative, the filter entry is
        // shown and room taps allow actions. Otherwise the filter is hidden.
        if (DateUtils.choiceDate(DateUtils.getNowDateYMD(), selectDate) >= 0) {
            flOther.setVisibility(View.VISIBLE);
        } else {
            flOther.setVisibility(View.GONE);
        }
        // Reloads for the new date, which the presenter reads through getDate.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Filter tap: if no room types are cached yet, it loads them and lets loadRoomTypesSucc
        // open the popup. Otherwise it opens the popup at once.
        if(v.getId()==R.id.fl_other){
            if (JListKit.isEmpty(mPresenter.getRoomTypeBeanList())) {
                isShowFit = true;
                mPresenter.loadRoomTypes();
            } else {
                showFiltrateRoomDialog();
            }
        }else if(v.getId()==R.id.fl_date|| v.getId()==R.id.tv_title_time){
            dateDialog.show();
        }else if(v.getId()==R.id.ll_item){
            // The tag is cast to int, so every item view must carry an Integer position tag.
            itemClick((int)v.getTag());
        }else if(v.getId()==R.id.ll_item_add){
            addRoomRecord();
        }
    }

    private void addRoomRecord() {
// Employees get no action. Everyone else must pass the real-name check and then the business
// check, each shown as its own dialog on failure, before reaching the house record list.
if(UserAccountInfoUtil.getLoginRole(mContext)==LoginRoleEnum.ROLE_EMPLOYEE.getIndex())
        { // 员工身份
            return;
        }if(!UserAccountInfoUtil.IsRealName(mContext)){
            MyComUtils.showRealDialog(mContext,mActivity);
        }else if(!UserAccountInfoUtil.getHasBusiness(mContext)){
            MyComUtils.showBusinessDialog(mContext,mActivity);
        }else {
            ActTo.toAct(mContext, RecordHouseListActivity.class);
        }
    }

    private void itemClick(int position) {
        selectPosition = position;
        RoomListBean bean = mAdapter.getList().get(position);
        // Non-negative branch: an empty room (no order id) opens check-in, and a room with an
        // order shows its options. In the other branch, only rooms with an order react, by opening
        // the order detail.
        if (DateUtils.choiceDate(DateUtils.getNowDateYMD(), selectDate) >= 0) {
            //视为今天  动态 根据item bean判断
            if (TextUtils.isEmpty(bean.getOrderId())) {
                //空房
                Bundle bundle = new Bundle();
                // The room and the selected date are passed under the keys roomListBean and date.
                bundle.putSerializable("roomListBean", bean);
                bundle.putString("date", selectDate);
                ActTo.toAct(mContext, CheckInAcitity.class, bundle);
            } else {
                //有订单，选择各种操作
                showOptionDialog(bean.getPlaceName(), bean.getOptionList());
            }
        } else {
            //不能是空房
            if (!TextUtils.isEmpty(bean.getOrderId())) {
                toOrderDetail(bean);
            }

        }

    }

    private void toOrderDetail(RoomListBean bean) {
        // Converts by a fastjson round trip: fields whose names match in OrderInfoBean are copied,
        // and the rest are left at their defaults.
        OrderInfoBean orderInfoBean = JSON.parseObject(JSON.toJSONString(bean
        ), OrderInfoBean.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfoBean", orderInfoBean);

        ActTo.toAct(mContext, OrderDetailActivity.class, bundle);
    }

    private void showOptionDialog(String placeName, List<OptionBean> optionList) {
        // No dialog is shown when the room has no options.
        if (!JListKit.isEmpty(optionList)) {
            optionDialog = new RoomOptionDialog(mContext, optionList, placeName, this);
            optionDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the rooms, then always reloads the room types. isShowFit is cleared first so
        // this type load doesn't open the filter popup.
        mPresenter.readData(3);
        isShowFit = false;
        mPresenter.loadRoomTypes(); // 默认增加请求
    }

    @Override
    public void clearRecyclerView() {
        mAdapter.clearList();
    }


    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    /**
     * Employees see an empty grid. Everyone else gets a single column holding one
     * RoomListBean(true) item, which acts as the add-record entry.
     */
    @Override
    public void showNoData() {
        showLoadSuccess();
        mAdapter.clearList();
        if(UserAccountInfoUtil.getLoginRole(mContext)==LoginRoleEnum.ROLE_EMPLOYEE.getIndex())
        { // 员工身份
            return;
        }
        RoomListBean bean=new RoomListBean(true);
                gvRoom.setNumColumns(1);
        mAdapter.addItem(bean);
    }

    @Override
    public void loadDataSucc(List<RoomListBean> bean) {
        // The column count follows the room count: 1 to 3 rooms use one column, 4 to 8 use two,
        // and 9 or more use three. For example, 5 rooms give 2 columns. An empty or null list
        // leaves the grid unchanged.
        if (!JListKit.isEmpty(bean)) {
            if (bean.size() < 4) {
                gvRoom.setNumColumns(1);
            } else if (bean.size() > 3 && bean.size() < 9) {
                gvRoom.setNumColumns(2);
            } else {
                gvRoom.setNumColumns(3);
            }
            mAdapter.addList(bean);
        }
    }

    @Override
    public void loadRoomTypesSucc(List<RoomTypeBean> roomTypeBeanList) {
        // Opens the popup only when the type load was started by a filter tap.
        if (isShowFit) {
            isShowFit = false;
            showFiltrateRoomDialog();
        }
    }

    @Override
    public String getDate() {
        return selectDate;
    }

    /**
     * Filter selections start empty and are replaced as a whole by onFiltrateSure. The presenter
     * reads them through the two getters below.
     */
    List<String> roomType = new ArrayList<>();
    List<Integer> orderState = new ArrayList<>();

    //房型
    @Override
    public List<String> getRoomTypes() {
        return roomType;
    }

    //状态
    @Override
    public List<Integer> getOrderState() {
        return orderState;
    }

    @Override
    public void editOrderStateSucc(int state) {
        // Any order state change reloads the whole list.
        onRefresh();
    }

    @Override
    public void dismissMackCardDialog() {
        // Clearing the flag makes late serial reads be ignored. The guest list is dismissed only
        // if it is showing.
        isMackCardNFC = false;
        if(mackCardGuestListDialog!=null&&mackCardGuestListDialog.isShowing())mackCardGuestListDialog.dismiss();
        if(mackCardDialog!=null)mackCardDialog.dismiss();
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the extension screen. The new enterTime and checkOutTime
        // extras are sent with the order id of the selected room. needRefresh is cleared so the
        // onResume that follows does not reload as well.
        if (requestCode == REQOEST_CODE_TIME && resultCode == Activity.RESULT_OK) {
            needRefresh = false;
            String enterTime = data.getStringExtra("enterTime");
            String checkOutTime = data.getStringExtra("checkOutTime");
            mPresenter.checkInDelay(new CheckInDedayBean(checkOutTime, enterTime), mAdapter.getList().get(selectPosition).getOrderId());
        }
    }

    @Override
    public void onOptionClickListener(String optionName) {
        // Option names are compared literally with these labels, so unmatched names do nothing. 退房
        // sends state 2 and 取消订单 sends state 3 through checkOut.
        if (optionName.equals("退房")) {
            checkOut(mAdapter.getList().get(selectPosition).getOrderId(), 2, "是否确认退房");
        } else if (optionName.equals("取消订单")) {
            checkOut(mAdapter.getList().get(selectPosition).getOrderId(), 3, "确认取消订单");
        } else if (optionName.equals("延住")) {
            toExtend();
        } else if (optionName.equals("制卡")) {
            showMackCardDialog();
        } else if (optionName.equals("详情")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("roomListBean", mAdapter.getList().get(selectPosition));
            ActTo.toAct(mContext, CheckInAcitity.class, bundle);
        }else if (optionName.equals("嫌疑举报")) {
            RoomListBean bean = mAdapter.getList().get(selectPosition);
            SuspectReportActivity.toSuspectReportActivity(mContext,bean);
        }
    }

    /**
     * The third argument becomes the dialog title. On confirm, the whole selected item and the
     * state go to closeNoPayOrder. Cancel does nothing.
     */
    private void checkOut(String orderID, int state, String optionName) {
        ComUtils.showSimpleDialog(mContext, optionName, "", "确定", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        mPresenter.closeNoPayOrder(mAdapter.getList().get(selectPosition), state);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        }).show();
    }

    private void toExtend() {
        Bundle bundle = new Bundle();
        // Type 2 together with the room's current check-out and entry dates prefill the time
        // chooser. Its answer comes back through onActivityResult.
        bundle.putInt("type", 2);
        bundle.putString("checkOutTime", mAdapter.getList().get(selectPosition).getCheckOutDate());
        bundle.putString("enterTime", mAdapter.getList().get(selectPosition).getEnterDate());
        Intent intent = new Intent(mContext, ChooseliveTimeActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQOEST_CODE_TIME);
    }

    FiltrateRoomPop filtrateRoomPop;

    private void showFiltrateRoomDialog() {
        // The popup is created once, anchored to tvFit, and reused. It receives the presenter's
        // cached room types on each show.
        if (filtrateRoomPop == null) {
            filtrateRoomPop = new FiltrateRoomPop(mContext, tvFit, this);
        }
        filtrateRoomPop.showAsDropUp(mPresenter.getRoomTypeBeanList());
    }

    private void showSendSmsDialog(List<CheckInInfoBean> checkInInfoBeanList) {
        sendSmsGuestListDialog = new SendSmsGuestListDialog(mContext, checkInInfoBeanList, this);
        sendSmsGuestListDialog.show();
    }

    private void showMackCardDialog() {
        // Needs at least one checked-in guest. It then opens the card dialog, sets the send-SMS
        // visibility from the room, arms the serial flag and starts the reader.
        if (JListKit.isNotEmpty(mAdapter.getList().get(selectPosition).getCheckedList())) {
            mackCardDialog = new MackCardDialog(mContext, this);
            mackCardDialog.show();
            mackCardDialog.visibilitySendSms(mAdapter.getList().get(selectPosition).visibilitySendSms());
            isMackCardNFC = true;
            if(onReadCardOptionListener!=null)
                onReadCardOptionListener.startRead();
        } else
            showToast("当前无有效入住");
    }
    private void showMackCardGuestListDialog() {
        // Clearing the flag first stops a second read from opening this again. With a single
        // guest, the list is skipped and the card is made directly. With several, any list already
        // showing is replaced.
        isMackCardNFC = false;
        List<CheckInInfoBean> checkInInfoBeanList = mAdapter.getList().get(selectPosition).getCheckedList();
        if(JListKit.isEmpty(checkInInfoBeanList)){
            showToast("当前无有效入住");
            return;
        }
        if(checkInInfoBeanList.size()==1){
            onMackCardChooseListener(checkInInfoBeanList.get(0));
            return;
        }

        if(mackCardGuestListDialog!=null&&mackCardGuestListDialog.isShowing())mackCardGuestListDialog.dismiss();
        mackCardGuestListDialog = new MackCardGuestListDialog(mContext, checkInInfoBeanList, this);
        mackCardGuestListDialog.show();
    }

    @Override
    public void onMackCardTypeChange(int type) {
        // Any type change stops reading. Only type 1 goes on: one guest is sent straight to
        // onSendSmsSureListener, and several open the guest chooser.
        isMackCardNFC = false;
        if(onReadCardOptionListener!=null)onReadCardOptionListener.stopRead();
        if (type == 1) { //短信制卡
            List<CheckInInfoBean> checkInInfoBeanList = mAdapter.getList().get(selectPosition).getCheckedList();
            if(JListKit.isEmpty(checkInInfoBeanList)){
                showToast("当前无有效入住");
                return;
            }
            if(checkInInfoBeanList.size()==1){
                onSendSmsSureListener(checkInInfoBeanList);
                return;
            }
            showSendSmsDialog(checkInInfoBeanList);
        }
    }

    @Override
    public void onSendSmsSureListener(List<CheckInInfoBean> checkInInfoBeanList) {
        // Collects the guests' entry ids. The request is sent only when at least one id was
        // gathered.
        List<String> entryPassengerIdList = new ArrayList<>();
        for (CheckInInfoBean c : checkInInfoBeanList) {
            entryPassengerIdList.add(c.getEntryId());
        }
        if (JListKit.isNotEmpty(entryPassengerIdList))
            mPresenter.mackCardBySmsCode(new MackCardCodeBean(entryPassengerIdList));
    }

    @Override
    public void onMackCardChooseListener(CheckInInfoBean checkInInfoBean) {
        MackCardAddLockBean bean = new MackCardAddLockBean();
        bean.setCardNumber(SSIN);
        bean.setEntryPassengerId(checkInInfoBean.getEntryId());
        // The auth type follows the serial length: exactly 16 characters gives 5, and any other
        // length gives 4, including an empty serial when nothing was read.
        if (SSIN.length() == 16)
            bean.setAuthType(5);
        else
            bean.setAuthType(4);
        mPresenter.mackCardByNFC(bean);
    }

    @Override
    public void onFiltrateSure(List<Integer> state, List<String> types) {
        // Replaces both filter lists and reloads, so the presenter reads the new values through
        // the getters.
        orderState = state;
        roomType = types;
        onRefresh();
    }

}
