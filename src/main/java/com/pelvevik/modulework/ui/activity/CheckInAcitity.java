/*
 * Runs check-in registration for one room. A room record arrives in the intent and is shown with
 * its stay times, guest list and order details. From here the operator can switch rooms, change
 * times, add guests by ID-card read or without a card, make door cards and change a guest's state.
 * All rendering reads roomListBean, which is replaced by loadCheckInInfoSucc after each presenter
 * reload and re-rendered by initView. The presenter reads values back through getOrderId,
 * getPlaceId and getCheckInByCardBean. Picker and preview results return through onActivityResult,
 * card reads arrive through readSuccess and readICCarDSucc, and EventBus delivers CheckInSuccEvent
 * while registered between onCreate and onDestroy.
 */
package com.pelvevik.modulework.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.foundation.util.FdtBitmapUtil;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.jisu.utils.CardDataConvertUtil;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.jisu.utils.MP3Helper;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.modulebase.widget.NoScrollRecyclerView;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulework.di.component.DaggerCheckInComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.CheckInModule;
import com.pelvevik.modulework.mvp.model.ChangeRoomBean;
import com.pelvevik.modulework.mvp.model.CheckInByCardBean;
import com.pelvevik.modulework.mvp.model.CheckInDedayBean;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.model.MackCardAddLockBean;
import com.pelvevik.modulework.mvp.model.MackCardCodeBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.PhotoListBean;
import com.pelvevik.modulework.mvp.model.RoomIdAuthConfigBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;
import com.pelvevik.modulework.mvp.model.enums.OrderStateEnum;
import com.pelvevik.modulework.mvp.model.eventbus.CheckInSuccEvent;
import com.pelvevik.modulework.mvp.presenter.CheckInPresenter;
import com.pelvevik.modulework.mvp.view.ICheckInMvpView;
import com.pelvevik.modulework.spUtil.RoomListSpUtil;
import com.pelvevik.modulework.ui.adapter.CheckInListAdapter;
import com.pelvevik.modulework.ui.popDialog.MackCardDialog;
import com.pelvevik.reader.bean.IDCardInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the listener for the refresh layout, guest-row options, the room popup,
 * the card dialog and tip-dialog dismissals, so most user actions come back as callbacks on this
 * instance.
 */
public class CheckInAcitity extends BaseLoadDataActivity<CheckInPresenter> implements ICheckInMvpView, SwipeRefreshLayout.OnRefreshListener, CheckInListAdapter.OnOptionClickListener, StringNormalPop.OnItemCheckListener, MackCardDialog.OnMackCardListener, TipDialog.OnTipDialogDissmissListener {

    TextView tvCheckinRoom;
    LinearLayout llCheckinRoom;
    TextView tvCheckinTime;
    RelativeLayout llCheckinTime;
    Button btnNocardCheckin;
    NoScrollRecyclerView rvCheckin;
    SwipeRefreshLayout srfRefresh;
    TextView tvCheckinWeek;
    TextView tvCheckinDays;
    TextView tvCheckoutTime;
    TextView tvCheckoutWeek;
    TextView tvOrderId;
    TextView tvCheckinState;
    TextView tvOrderSource;
    TextView tvOrderTotal;
    TextView tvOrderPaymode;
    TextView tvOrderRemark;
    LinearLayout llOrderDetail;
    RelativeLayout rlAddCheckin;
    RelativeLayout rlEditOrder;
    LinearLayout llNfcRead;

    CheckInListAdapter mAdapter;

    /**
     * Called from onCreate right after super.onCreate. The ids must exist in the layout set in
     * initContentView, or these fields stay null. Four views send their clicks to onViewClicked.
     */
    private void findView() {
        tvCheckinRoom = findViewById(R.id.tv_checkin_room);
        llCheckinRoom = findViewById(R.id.ll_checkin_room);
        tvCheckinTime = findViewById(R.id.tv_checkin_time);
        llCheckinTime = findViewById(R.id.ll_checkin_time);
        btnNocardCheckin = findViewById(R.id.btn_nocard_checkin);
        rvCheckin = findViewById(R.id.rv_checkin);
        srfRefresh = findViewById(R.id.srf_refresh);
        tvCheckinWeek = findViewById(R.id.tv_checkin_week);
        tvCheckinDays = findViewById(R.id.tv_checkin_days);
        tvCheckoutTime = findViewById(R.id.tv_checkout_time);
        tvCheckoutWeek = findViewById(R.id.tv_checkout_week);
        tvOrderId = findViewById(R.id.tv_order_id);
        tvCheckinState = findViewById(R.id.tv_checkin_state);
        tvOrderSource = findViewById(R.id.tv_order_source);
        tvOrderTotal = findViewById(R.id.tv_order_total);
        tvOrderPaymode = findViewById(R.id.tv_order_paymode);
        tvOrderRemark = findViewById(R.id.tv_order_remark);
        llOrderDetail = findViewById(R.id.ll_order_detail);
        rlAddCheckin = findViewById(R.id.rl_add_checkin);
        rlEditOrder = findViewById(R.id.rl_edit_order);
        llNfcRead = findViewById(R.id.ll_nfc_read);
        findViewById(R.id.ll_checkin_room).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_checkin_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_nocard_checkin).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_edit_order).setOnClickListener(this::onViewClicked);
    }
    /**
     * The room and order on screen. The whole object is replaced by loadCheckInInfoSucc and by a
     * room switch without an order, so nothing should hold an older instance and expect it to
     * update.
     */
    RoomListBean roomListBean;
    /**
     * Rooms cached in shared preferences, read once in init. A popup position is an index into
     * this list.
     */
    List<RoomListBean> allRooms;

    /**
     * Last times returned by the time picker; only onActivityResult uses these two fields.
     */
    String enterTime;
    String checkOutTime;

    StringNormalPop roomPop;

    /**
     * Set by getRoomIdAuthConfigSucc and cleared in changeRoom, so a config fetched for the
     * previous room is not reused.
     */
    RoomIdAuthConfigBean roomIdAuthConfigBean;
    ImageLoader imageLoader;
    /**
     * Room picked in the popup and waiting for confirmation. It is null when the pick is the
     * current room or the dialog ends without the positive button.
     */
    RoomListBean changeRoom;


    /**
     * chooseTime turns this into picker type 3 when true and type 2 when false.
     */
    boolean isBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // findView must come before init, because init uses srfRefresh and the other view fields.
        findView();
        EventBus.getDefault().register(this);
        initToolbar();
        // Must be set before init, because initRecycleView hands imageLoader to the adapter
        // constructor.
        imageLoader = mApplication.appComponent().imageLoader();
        init();
        initReadCardApi();
        //播放读卡提示音
        MP3Helper.getInstance().playDK();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_check_in_activty);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the check-in component from the work module's component, cast to
        // WorkApiComponent, plus a CheckInModule wrapping this view, then injects into this
        // instance. The cast throws if the kit holds another component type.
        DaggerCheckInComponent
                .builder()
        .workApiComponent((WorkApiComponent)WorkModuleKit.getInstance().getComponent())
                .checkInModule(new CheckInModule(this))
                .build()
                .inject(this);
    }

    /**
     * roomListBean must be in the intent, or the order-id check throws. With an order id, drawing
     * waits for the presenter reload to reach loadCheckInInfoSucc. Without one, the intent data is
     * drawn at once.
     */
    private void init() {

        srfRefresh.setOnRefreshListener(this);
        roomListBean = (RoomListBean) getIntent().getSerializableExtra("roomListBean");
        allRooms = RoomListSpUtil.getRoomList(mContext);

        // Must run before initView or the reload, since both call into mAdapter.
        initRecycleView();


        if (!TextUtils.isEmpty(roomListBean.getOrderId())) {
            mPresenter.getCheckinInfo();
        }else {
            initView();
        }

    }

    /**
     * Draws every widget from roomListBean. It is called at start, after each reload, and after a
     * room switch that has no order.
     */
    private void initView() {
        tvCheckinRoom.setText(roomListBean.getPlaceName());
        tvCheckinState.setText("" + OrderStateEnum.getNameByIndex(roomListBean.getOrderState()));
        tvCheckinState.setTextColor(roomListBean.getOrderStateColor(mContext));

        //初始化入住时间
        initCheckInTime();
        // An empty guest list shows the NFC read prompt in place of the list.
        if (JListKit.isEmpty(roomListBean.getEntrypassengerVOList())) {
            llNfcRead.setVisibility(View.VISIBLE);
            rvCheckin.setVisibility(View.GONE);
        } else {
            llNfcRead.setVisibility(View.GONE);
            rvCheckin.setVisibility(View.VISIBLE);
            mAdapter.clearList();
            mAdapter.addList(roomListBean.getEntrypassengerVOList());
        }

        // Order source, total, pay mode and remark are shown only when an order id exists.
        if (TextUtils.isEmpty(roomListBean.getOrderId())) {
            llOrderDetail.setVisibility(View.GONE);
        }else {
            llOrderDetail.setVisibility(View.VISIBLE);
            tvOrderSource.setText(OrderSourceEnum.getNameByIndex(roomListBean.getOrderResource()));
            tvOrderTotal.setText("￥ " + DoubleUtils.changeDoubleToTwoStr(roomListBean.getMoneyTotal()));
            tvOrderPaymode.setText(roomListBean.getPayTypeStr());
            tvOrderRemark.setText(roomListBean.getRemark());
        }

        // Order state above 1 makes the screen read-only: the add and edit areas are hidden and
        // the time and room views stop taking clicks. States 0 and 1 stay editable.
        if (roomListBean.getOrderState() > 1) {
            rlAddCheckin.setVisibility(View.INVISIBLE);
            rlEditOrder.setVisibility(View.INVISIBLE);
            llCheckinTime.setClickable(false);
            tvCheckinRoom.setClickable(false);
        } else {
            rlAddCheckin.setVisibility(View.VISIBLE);
            rlEditOrder.setVisibility(View.VISIBLE);
            llCheckinTime.setClickable(true);
            tvCheckinRoom.setClickable(true);
        }
    }

    /**
     * A date extra sets the enter time to that date plus the configured earliest check-in time. If
     * the date is today, the current time replaces it. Checkout is then derived from the enter
     * time and the configured leave time. With no date extra and no enter date on the bean, now is
     * used.
     */
    private void initCheckInTime() {
        String date = getIntent().getStringExtra("date");
        // Event and checkInSucc set the date extra to an empty string, so after a reload this
        // branch is skipped and the loaded times are kept.
        if (!TextUtils.isEmpty(date)) {
            roomListBean.setEnterDate(date + " " + UserConfigSpUtil.getEarliestCheckIn(mContext));
            if (date.equals(DateUtils.getNowDateYMD())) {
                roomListBean.setEnterDate(DateUtils.getNowTime());
            }
            roomListBean.setCheckOutDate(DateUtils.getLeaveTime(roomListBean.getEnterDate(),UserConfigSpUtil.getLeaveTime(mContext)));
        }
        // Also covers a bean from the intent that had no enter date and no date extra.
        if (TextUtils.isEmpty(roomListBean.getEnterDate())) {
            roomListBean.setEnterDate(DateUtils.getNowTime());
            roomListBean.setCheckOutDate(DateUtils.getLeaveTime(roomListBean.getEnterDate(),UserConfigSpUtil.getLeaveTime(mContext)));
        }

        // setTimeView also recomputes isBook, so the picker type follows every change made here.
        setTimeView();

    }

    private void setTimeView() {


        // Shows both times in month-day-hour-minute form with their weekdays; the day count comes
        // from the bean itself.
        tvCheckinTime.setText(DateUtils.getMdhmTimeStr(roomListBean.getEnterDate()));
        tvCheckoutTime.setText(DateUtils.getMdhmTimeStr(roomListBean.getCheckOutDate()));

        tvCheckinWeek.setText(DateUtils.getWeekStr(roomListBean.getEnterDate()));
        tvCheckoutWeek.setText(DateUtils.getWeekStr(roomListBean.getCheckOutDate()));

        tvCheckinDays.setText(roomListBean.getCheckInDay(mContext));
        isBook = setIsBook();

    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate. Without it, EventBus keeps a reference to the
        // destroyed activity and can still deliver events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecycleView() {
        rvCheckin.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list; initView fills it.
        mAdapter = new CheckInListAdapter(mContext, new ArrayList<>(), this,imageLoader);
        // isBook is computed here from the enter date at screen start, and again in setTimeView
        // whenever the times are shown after a change or reload. chooseTime relies on it.
        isBook = setIsBook();
        rvCheckin.setAdapter(mAdapter);
    }


    /**
     * A check-in finished elsewhere posts this event. Taking its order id and reloading makes
     * loadCheckInInfoSucc draw the new order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CheckInSuccEvent checkInSuccEvent) {
        String orderId = checkInSuccEvent.getOrderId();
        roomListBean.setOrderId(orderId);
        // An empty date extra keeps initCheckInTime from overwriting the server's times with the
        // launch date when initView runs after the reload.
        getIntent().putExtra("date", "");


        mPresenter.getCheckinInfo();

    }

    /**
     * A negative DateUtils.choiceTime result for the enter date against now means booking mode.
     * The same flag is pushed into the adapter so the rows and this field agree.
     */
    private Boolean setIsBook() {

        if (DateUtils.choiceTime(roomListBean.getEnterDate(), DateUtils.getNowTime()) < 0) {
            mAdapter.setBook(true);
            return true;
        }


        mAdapter.setBook(false);
        return false;


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Reload hook for the base class; it goes through the same presenter call as pull-to-refresh.
     */
    @Override
    public void readData() {
        mPresenter.getCheckinInfo();


    }


    /**
     * With no order there is nothing to reload, so the spinner is stopped at once.
     */
    @Override
    public void onRefresh() {
        if (!StringUtils.isEmpty(getOrderId())) {
            mPresenter.getCheckinInfo();
        }else {
            setRefreshFalse();
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("入住登记");
    }

    /**
     * Handles the four views wired in findView, matched by id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_checkin_room) {
            showRoomPop();
        } else if (view.getId() == R.id.ll_checkin_time) {
            chooseTime();
        } else if (view.getId() == R.id.btn_nocard_checkin) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("roomListBean", roomListBean);
            // Type 1 marks this entry to the create screen. The same screen gets type 2 after an
            // ID-card read (onTipDialogDissmiss) and type 3 when editing a guest (onOptionClick).
            bundle.putInt("type",1);
            ActTo.toAct(mContext, CheckInCreateAcitity.class, bundle);
        } else if (view.getId()==R.id.btn_edit_order){
            editOrder();
        }
    }

    private void editOrder() {
        // Copies total, order id, source, pay type and remark as they are at click time into the
        // bean passed to the edit screen.
        EditOrderInfoBean editOrderInfoBean =new EditOrderInfoBean(roomListBean.getMoneyTotal(),
                roomListBean.getOrderId(),roomListBean.getOrderResource(),roomListBean.getPayType(),
                roomListBean.getRemark());

        Bundle bundle = new Bundle();
        bundle.putSerializable("editOrderInfoBean", editOrderInfoBean);
        ActTo.toAct(mContext, EditOrderInfoActivity.class, bundle);
    }

    /**
     * Runs only after the auth config has arrived. isUsed 0 shows a tip. Otherwise the no-card
     * screen opens only while the order state is 0 or 1; a higher state does nothing.
     */
    private void addNocardCheckIn() {
        if (roomIdAuthConfigBean.getIsUsed() == 0) {
            showTipDialog("提示", "当前房屋未启用无证服务\n请联系管理员", com.pelvevik.modulebase.R.mipmap.icon_tip_red, "");

        }else {
            if (roomListBean.getOrderState() <= 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("roomListBean", roomListBean);
                bundle.putSerializable("roomIdAuthConfigBean", roomIdAuthConfigBean);
                ActTo.toAct(mContext, CheckInNoCardAcitity.class, bundle);
            }
        }
    }

    private void chooseTime() {
        //判断是先入住（呼叫单）还是订单
        Bundle bundle = new Bundle();
        // Type 1 with a room id means no order exists yet, so the new times are only stored
        // locally. With an order, isBook chooses 3 over 2. For example, an order with isBook false
        // sends type 2, and the result then goes out as a delay request.
        int type = 1;
        if (TextUtils.isEmpty(roomListBean.getOrderId())) {
            bundle.putString("roomId", roomListBean.getRoomId());
        }else {
            type = isBook ? 3 : 2;
        }
        bundle.putInt("type", type);
        bundle.putString("enterTime", roomListBean.getEnterDate());
        bundle.putString("checkOutTime", roomListBean.getCheckOutDate());
        // The result comes back to onActivityResult under REQOEST_CODE_TIME.
        ActTo.toActWithResult(this,ChooseliveTimeActivity.class, bundle, REQOEST_CODE_TIME);
    }

    /**
     * Request codes that onActivityResult uses to tell the time picker apart from the two
     * photo-preview paths, new guest (2002) and edit (2003).
     */
    final int REQOEST_CODE_TIME = 2001;
    final int REQOEST_PRECIEW_PHOTO = 2002;
    final int REQOEST_PRECIEW_PHOTO_EDIT = 2003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is assumed non-null whenever the result is RESULT_OK.
        if (requestCode == REQOEST_CODE_TIME && resultCode==Activity.RESULT_OK) {
            enterTime = data.getStringExtra("enterTime");
            checkOutTime = data.getStringExtra("checkOutTime");
            //type==1代表未生成订单之间修改
            if (data.getIntExtra("type",1) == 1) {
                // Only the local bean changes. getCheckInByCardBean copies these times into the
                // next check-in request.
                roomListBean.setEnterDate(enterTime);
                roomListBean.setCheckOutDate(checkOutTime);

                setTimeView();
            } else {
                //延期
                mPresenter.checkInDelay(new CheckInDedayBean(checkOutTime, enterTime));
            }
        }
        // The phone from the preview goes onto the bean built by the latest ID read. That bean
        // must exist, or setPhoneNumber throws.
        if (requestCode == REQOEST_PRECIEW_PHOTO && resultCode==Activity.RESULT_OK) {
            String imgNetUrl = data.getStringExtra("imgNetUrl");
            String phone = data.getStringExtra("phone");
            checkInByCardBean.setPhoneNumber(phone);

            // Must be set before checkInByCard, because getCheckInByCardBean picks which bean to
            // return by this flag.
            isEditCheckIn = false;
            mPresenter.checkInByCard();
        }
        // editCheckInBean has to be created first, as getCheckInByCardByInfo does, before this
        // result arrives, or the phone update throws.
        if (requestCode == REQOEST_PRECIEW_PHOTO_EDIT && resultCode==Activity.RESULT_OK) {
            String imgNetUrl = data.getStringExtra("imgNetUrl");
            String phone = data.getStringExtra("phone");
            editCheckInBean.setPhoneNumber(phone);

            isEditCheckIn = true;
            mPresenter.checkInByCard();
        }
    }

    private void showRoomPop() {
        // The popup is built once from allRooms and reused. allRooms is read only in init, so the
        // entries never change. With no cached rooms, nothing is shown.
        if (roomPop == null) {
            if (JListKit.isEmpty(allRooms)) {
                return;
            }
            roomPop = new StringNormalPop(mContext, this,
                    llCheckinRoom
                    , mPresenter.getAllRoomsStr(allRooms), this);

        }
        roomPop.showAsDropUp("更换房间");
    }



    /**
     * The guest whose row option was tapped last. The card-making callbacks (readICCarDSucc,
     * onMackCardTypeChange) act on this guest.
     */
    private CheckInInfoBean selectCheckIn;
    @Override
    public void onOptionClick(CheckInInfoBean checkInInfoBean, String option, int position) {
        selectCheckIn = checkInInfoBean;
        if (option.equals("电话")) {
            PhoneUtil.callPhoneToDial(checkInInfoBean.getPhoneNumber(), mContext);
        } else if (option.equals("授权入住")) {
            updateCheckState(checkInInfoBean, 1, "",
                    "依据《民宿经营管理办法》，经营人须对住客实名登记，确定人证一致？",
                    com.pelvevik.modulebase.R.mipmap.icon_tip_red);
        }
        else if (option.equals("编辑")) {

            Bundle bundle = new Bundle();
            // Type 3 opens the create screen in edit mode for this guest.
            bundle.putInt("type",3);
            bundle.putSerializable("roomListBean",roomListBean);
            bundle.putSerializable("checkInInfoBean",checkInInfoBean);
            ActTo.toAct(this,CheckInCreateAcitity.class,bundle);
        }
        else if (option.equals("取消")) {
            updateCheckState(checkInInfoBean, 3, "确定取消入住", "",
                    com.pelvevik.modulebase.R.mipmap.icon_tip_red);
        }  else if (option.equals("退房")) {
            updateCheckState(checkInInfoBean, 2, "是否确定退房", "",
                    com.pelvevik.modulebase.R.mipmap.icon_tip_red);
        }  else if (option.equals("制卡")) {
            showMackCardDialog();
        }else if (option.equals("未成年人")) {

            //查看未成年信息
            Bundle bundle = new Bundle();
            bundle.putSerializable("minorCheckInFilingBean", checkInInfoBean.getMinorCheckInFilingDTO());
            ActTo.toAct(mContext, JuvenilesInfoActivity.class, bundle);
        }
    }

    @Override
    public void getRoomIdAuthConfigSucc(RoomIdAuthConfigBean roomIdAuthConfigBean) {
        // Stores the config before calling addNocardCheckIn, which reads it without a null check.
        this.roomIdAuthConfigBean = roomIdAuthConfigBean;
        addNocardCheckIn();
    }

    //判断是否需要提示订单退房
    @Override
    public void checkInError(boolean ishasOrder, String orderId, String msg) {
        // With a pending order, the operator is offered checkout of that order; otherwise the
        // server message is shown as a failure tip.
        if (ishasOrder) {
            checkOut(orderId);
        } else {
            showTipDialog("入住失败", msg, R.mipmap.icon_fail, "");
        }

    }

    private void checkOut(String orderId) {
        ComUtils.showSimpleDialog(mContext, "该房间有到期订单，是否退房？", "", "退房", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the order to state 2; any other button just
                // closes the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mPresenter.editOrderState(orderId, 2);
                }
            }
        }).show();
    }

    @Override
    public void checkInSucc(String orderId) {
        // Same steps as the EventBus handler: store the order id, clear the date extra, reload,
        // then show the success tip.
        roomListBean.setOrderId(orderId);
        getIntent().putExtra("date", "");

        mPresenter.getCheckinInfo();

        showTipDialog("入住成功", "", R.mipmap.icon_succ, "");
    }

    @Override
    public void checkOrderIdNum(boolean isAdd) {

        // true means this ID number is already on the order. false shows a tip tagged NFCSucc, and
        // dismissing that tip opens the create screen.
        if (isAdd) {
            showTipDialog("提示", "不能重复入住", com.pelvevik.modulebase.R.mipmap.icon_tip_red, "");
        } else {
            showTipDialog("读取成功", "", R.mipmap.icon_succ, "NFCSucc");
        }

    }

    @Override
    public String getOrderId() {
        // Both getters read the current roomListBean, so after a switch or reload the presenter
        // sees the new room.
        return roomListBean.getOrderId();
    }

    @Override
    public String getPlaceId() {
        return roomListBean.getRoomId();
    }

    @Override
    public void setRefreshFalse() {
        srfRefresh.setRefreshing(false);
    }

    @Override
    public void onTipDialogDissmiss(Object o) {
        // Only the NFCSucc tag acts here. NFCFail and empty tags close without effect. Type 2
        // hands the card bean from the latest read to the create screen.
        if (o != null && o.equals("NFCSucc")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            bundle.putSerializable("roomListBean",roomListBean);
            bundle.putSerializable("checkInByCardBean",checkInByCardBean);
            ActTo.toAct(mContext,CheckInCreateAcitity.class, bundle);
        }
    }

    /**
     * Built from the latest ID-card read (new guest) or by getCheckInByCardByInfo (editing a
     * guest).
     */
    CheckInByCardBean checkInByCardBean;
    CheckInByCardBean editCheckInBean;
    @Override
    protected void readSuccess(IDCardInfo idCardInfo, int cardType) {
        super.readSuccess(idCardInfo, cardType);
        // 身份手机类型，返回数据
        if (cardType == 1) {
            checkInByCardBean = new CheckInByCardBean();
            checkInByCardBean = CardDataConvertUtil.mIdCardInfo2CheckInByCardBean(checkInByCardBean, idCardInfo);

            List<PhotoListBean> list = new ArrayList<>();
            if (idCardInfo.getHeadData() != null) {
                String filePath = FdtBitmapUtil.bytesToImageFile(idCardInfo.getHeadData());
                PhotoListBean photoListBean = new PhotoListBean("0", 1, filePath);
                list.add(photoListBean);
            }

            checkInByCardBean.setPhotoList(list);

            //判断是否重复入住
            if (!TextUtils.isEmpty(getOrderId())) {
                mPresenter.checkOrderIdNumber(checkInByCardBean.getIdentificationNumber());
            } else {
                showTipDialog("读取成功", "", R.mipmap.icon_succ, "NFCSucc");
            }


        }
    }

    //制卡NFC回显
    boolean isReadIcCard = false;
    /**
     * Card id from the last IC read during card making; its length picks the auth type in
     * onMackCardChooseListener.
     */
    String SSIN = "";
    @Override
    protected void readICCarDSucc(String ssin) {
        super.readICCarDSucc(ssin);

        // Only a read armed by showMackCardDialog counts. The flag is cleared first so a second
        // tap does not submit again. If no guest is selected, the id is stored but nothing is sent
        // and the reader stays open.
        if (isReadIcCard) {
            isReadIcCard = false;
            SSIN = ssin;
            if (selectCheckIn != null) {
                onMackCardChooseListener(selectCheckIn);
                closeReadIcCard();
            }
        }
    }

    @Override
    protected void onReadFail(String msg) {
        super.onReadFail(msg);

        // The NFCFail tag is ignored by onTipDialogDissmiss, so closing this tip only returns to
        // the screen.
        showTipDialog("读取失败，请重新读取", "", R.mipmap.icon_fail, "NFCFail");

    }

    /**
     * Wraps the one guest's entry id in a list, the form MackCardCodeBean takes, and asks the
     * presenter for SMS card making.
     */
    public void onSendSmsSureListener(CheckInInfoBean checkInInfoBean) {
        List<String> list=new ArrayList<>();
        list.add(checkInInfoBean.getEntryId());
        if(JListKit.isNotEmpty(list)){
            mPresenter.mackCardBySmsCode(new MackCardCodeBean(list));
        }
    }

    public void onMackCardChooseListener(CheckInInfoBean checkInInfoBean) {
        MackCardAddLockBean mackCardAddLockBean = new MackCardAddLockBean();
        mackCardAddLockBean.setCardNumber(SSIN);
        mackCardAddLockBean.setEntryPassengerId(checkInInfoBean.getEntryId());

        // A 16-character card id gives auth type 5 and any other length gives 4. For example, an
        // 8-character id is sent with type 4.
        if (SSIN.length() == 16) {
            mackCardAddLockBean.setAuthType(5);
        } else {
            mackCardAddLockBean.setAuthType(4);
        }
        mPresenter.mackCardByNFC(mackCardAddLockBean);

    }

    /**
     * A new dialog replaces the stored reference each time. SMS visibility follows the room, and
     * IC reading is armed so the next read reaches readICCarDSucc.
     */
    private void showMackCardDialog() {
        mackCardDialog = new MackCardDialog(mContext, this);
        mackCardDialog.show();
        mackCardDialog.visibilitySendSms(roomListBean.visibilitySendSms());
        //开启IC卡读取

        isReadIcCard = true;
        openReadIcCard();
    }

    MackCardDialog mackCardDialog;

    @Override
    public void dismissMackCardDialog() {
        // Safe to call before any card dialog was shown.
        if (mackCardDialog != null) {
            mackCardDialog.dismiss();
        }
    }

    @Override
    public void onMackCardTypeChange(int type) {
        //关闭读卡服务
        closeReadIcCard();

        // The reader is closed for every type change; only type 1 also starts SMS card making for
        // selectCheckIn.
        if (type == 1) {
            onSendSmsSureListener(selectCheckIn);
        }
    }


    /**
     * Nothing is sent unless the positive button is pressed. A guest with auth state 5 goes to
     * closePay, and the requested type is dropped for that guest.
     */
    private void updateCheckState(CheckInInfoBean checkInInfoBean, int type, String titile, String msg, int res) {

        ComUtils.showSimpleDialog(mContext, titile, msg, "确定", "取消", res, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (checkInInfoBean.getAuthState() == 5) {
                        //授权状态为5时关闭支付
                        mPresenter.closePay(checkInInfoBean);
                        return;
                    }
                    mPresenter.updateCheckState(checkInInfoBean.getEntryId(), type);

                }
            }
        }).show();

    }

    /**
     * Copies only name, phone and ID number. getCheckInByCardBean adds the order, room and times
     * later, at request time.
     */
    private void getCheckInByCardByInfo(CheckInInfoBean info) {
        editCheckInBean =new CheckInByCardBean();

        editCheckInBean.setName(info.getPassengerNameStr());
        editCheckInBean.setPhoneNumber(info.getPhoneNumber());
        editCheckInBean.setIdentificationNumber(info.getIdCardNumber());
    }

    @Override
    public CheckInByCardBean getCheckInByCardBean() {

        // Order, room and times are read from roomListBean at call time, so times changed locally
        // before an order exists are included. sourceType 2 is set only on the new-guest bean.
        if (isEditCheckIn) {
            editCheckInBean.setOrderId(roomListBean.getOrderId());
            editCheckInBean.setRoomId(roomListBean.getRoomId());
            editCheckInBean.setEnterDate(roomListBean.getEnterDate());
            editCheckInBean.setCheckOutDate(roomListBean.getCheckOutDate());
            return editCheckInBean;
        } else {
            checkInByCardBean.setOrderId(roomListBean.getOrderId());
            checkInByCardBean.setRoomId(roomListBean.getRoomId());
            checkInByCardBean.setEnterDate(roomListBean.getEnterDate());
            checkInByCardBean.setCheckOutDate(roomListBean.getCheckOutDate());
            checkInByCardBean.setSourceType(2);
            return checkInByCardBean;
        }
    }

    /**
     * Set in onActivityResult right before the submit, and read by getCheckInByCardBean.
     */
    boolean isEditCheckIn;

    @Override
    public void onItemCheckListener(int position, String selectedValue) {
        roomPop.dismiss();
        //切换弹框
        changeRoom = allRooms.get(position);
        // Rooms are matched by place name, not id. Picking the current name clears the pending
        // choice and shows no dialog.
        if (changeRoom.getPlaceName().equals(roomListBean.getPlaceName())) {
            changeRoom = null;
            return;
        }
        String msg =null;
        String title =null;
        // Without an order the switch is local and titled as a room switch; with one, the server
        // is asked to move the order.
        if (TextUtils.isEmpty(roomListBean.getOrderId())) {
            msg = "确认切换到\"" + changeRoom.getPlaceName() + "\"房间";
            title = "切换房间";
        } else {
            msg = "确认将\"" + roomListBean.getPlaceName() + "\"房换到\"" + changeRoom.getPlaceName() + "\"房间";
            title ="换房";
        }
        ComUtils.showSimpleDialog(mContext, title, msg, "确定", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    changeRoom();
                } else {
                    changeRoom = null;
                }

            }
        }).show();
    }

    private void changeRoom() {

        // The auth config belongs to the old room, so it is cleared in both branches.
        roomIdAuthConfigBean = null;

        if (TextUtils.isEmpty(roomListBean.getOrderId())) {
            // roomListBean becomes the cached allRooms element itself, so later local time edits
            // change that list entry too.
            roomListBean = changeRoom;

            initView();
        } else {
            //调接口换房
            ChangeRoomBean changeRoomBean = new ChangeRoomBean(roomListBean.getCheckOutDate(), roomListBean.getEnterDate(), roomListBean.getOrderId(), changeRoom.getRoomId());
            mPresenter.changeRoom(changeRoomBean);
        }


    }

    @Override
    public void loadCheckInInfoSucc(RoomListBean info) {
        // Replaces the on-screen room with the server copy before any branch reads it.
        this.roomListBean = info;
        // No guests means no live stay: order id, times and creation time are blanked and the
        // state is reset to 0. For example, a response with state 1 and an empty list shows the
        // NFC prompt with editable controls, and onRefresh then stops without reloading.
        if (JListKit.isEmpty(info.getEntrypassengerVOList())) {
            info.setOrderId("");
            info.setEnterDate("");
            info.setCheckOutDate("");
            info.setOrderState(0);
            info.setCreatedAt("");
        }

        if (info.getOrderState() > 1) {
            //订单状态大于1时跳转至订单详情

            OrderInfoBean orderInfoBean= JSON.parseObject(JSON.toJSONString(info), OrderInfoBean.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfoBean", orderInfoBean);
            ActTo.toAct(mContext, OrderDetailActivity.class, bundle);
            finish();
        } else {
            initView();
        }

    }
}
