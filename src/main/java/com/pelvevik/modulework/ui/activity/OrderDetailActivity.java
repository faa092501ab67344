/*
 * Shows one order passed in the intent: header fields, a guest list, and a bottom section with
 * source, pay type, total and remark. onCreate binds views, registers with EventBus and then fills
 * everything from the intent extra, so findView has to run before init. editOrderInfoBean is the
 * shared state for the bottom section. It starts from the order's own values, is handed to
 * EditOrderInfoActivity by editOrderClicked, and is replaced by each EditOrderSuccEvent, after
 * which only that section is redrawn. The EventBus registration in onCreate is paired with
 * unregister in onDestroy.
 */
package com.pelvevik.modulework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.enums.OrderPayTypeEnum;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;
import com.pelvevik.modulework.mvp.model.eventbus.EditOrderSuccEvent;
import com.pelvevik.modulework.ui.adapter.OrderGuestListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订单详情
 */
public class OrderDetailActivity extends BaseCommActivity implements OrderGuestListAdapter.OnOptionClickListener {

    TextView tvRoomName;
    TextView tvEnterTime;
    TextView tvCheckoutTime;
    TextView tvOrderState;
    TextView tvCreateTime;
    RecyclerView rvCheckin;
    OrderGuestListAdapter mAdapter;

    // 底部
    TextView tvOrderSource;
    TextView tvOrderTotal;
    TextView tvOrderPaymode;
    TextView tvOrderRemark;
    RelativeLayout rlEditOrder;

    /**
     * Read once from the intent and never reassigned, so the header and guest list keep the
     * original order even after an edit event.
     */
    OrderInfoBean orderInfoBean;
    /**
     * Null until initOrderInfo first runs; then holds the values shown at the bottom and is
     * replaced wholesale by each EditOrderSuccEvent.
     */
    EditOrderInfoBean editOrderInfoBean;


    ImageLoader imageLoader;

    /**
     * Binds every view field that init reads. Only the edit button's container rlEditOrder is kept
     * as a field, for the visibility switch in initView.
     */
    private void findView() {
        tvRoomName = findViewById(R.id.tv_room_name);
        tvCreateTime= findViewById(R.id.tv_create_time);
        tvEnterTime = findViewById(R.id.tv_enter_time);
        tvCheckoutTime = findViewById(R.id.tv_checkout_time);
        tvOrderState = findViewById(R.id.tv_order_state);

        rvCheckin = findViewById(R.id.rv_checkin);
        tvOrderSource = findViewById(R.id.tv_order_source);
        tvOrderTotal = findViewById(R.id.tv_order_total);
        tvOrderPaymode = findViewById(R.id.tv_order_paymode);
        tvOrderRemark = findViewById(R.id.tv_order_remark);
        rlEditOrder = findViewById(R.id.rl_edit_order);

        findViewById(R.id.btn_edit_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOrderClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Paired with unregister in onDestroy, so the Event subscriber only receives while this
        // activity exists.
        EventBus.getDefault().register(this);
        // Must be set before init, because initRecycleView hands it to the guest adapter.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("订单详情");
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_order_detail_activity);
    }

    private void init() {
        // The caller has to put an OrderInfoBean under this key; every later step dereferences it.
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
        initView();
    }

    private void initView() {
        tvRoomName.setText(orderInfoBean.getPlaceName());
        tvEnterTime.setText(DateUtils.getMdhmTimeStr(orderInfoBean.getEnterDate()) );
        tvCheckoutTime.setText(DateUtils.getMdhmTimeStr(orderInfoBean.getCheckOutDate()));
        tvOrderState.setText(orderInfoBean.getOrderStateStr());
        tvCreateTime.setText("登记时间："+DateUtils.getYMdhmTimeStr(orderInfoBean.getCreatedAt())) ;
        tvOrderState.setBackgroundResource(orderInfoBean.getOrderStateBgRes());
        tvOrderState.setTextColor(orderInfoBean.getOrderStateTextColor(mContext));
        initOrderInfo();

        // Order states above 1 hide the edit area: state 2 hides it, while 0 or 1 shows it.
        // INVISIBLE keeps its space in the layout.
        if (orderInfoBean.getOrderState() > 1) {
            rlEditOrder.setVisibility(View.INVISIBLE);
        } else {
            rlEditOrder.setVisibility(View.VISIBLE);
        }

        initRecycleView();
    }

    private void initRecycleView() {
        rvCheckin.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the guest list, this activity as option listener and the order's
        // thirty-day flag; clicks come back through onOptionClick.
        mAdapter = new OrderGuestListAdapter(mContext, orderInfoBean.getEntrypassengerVOList(), this, imageLoader,orderInfoBean.withinThirtyDay());
        rvCheckin.setAdapter(mAdapter);

    }

    /**
     * Delivered on the main thread because it writes to views; the header and guest list are left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EditOrderSuccEvent event) {
        // 修改部分订单信息成功
        editOrderInfoBean = event.getEditOrderInfoBean();
        initOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null check applies the order's values only as the first default; once a bean exists,
     * built here or from an event, it is kept, so edited values survive.
     */
    private void initOrderInfo() {
        // 订单信息
        if(null==editOrderInfoBean){
            editOrderInfoBean = new EditOrderInfoBean(orderInfoBean.getMoneyTotal(), orderInfoBean.getOrderId(),
                    orderInfoBean.getOrderResource(), orderInfoBean.getPayType(), orderInfoBean.getRemark());
        }

        // Source and pay type are stored as indexes and turned into display names by the enum
        // lookups.
        tvOrderSource.setText(OrderSourceEnum.getNameByIndex(editOrderInfoBean.getOrderResource()));
        tvOrderPaymode.setText(OrderPayTypeEnum.getNameByIndex(editOrderInfoBean.getPayType()));
        tvOrderTotal.setText("￥ " + DoubleUtils.changeDoubleToTwoStr(editOrderInfoBean.getMoneyTotal()));
        tvOrderRemark.setText(editOrderInfoBean.getRemark());
    }

    /**
     * Dispatches on the literal label from the adapter. 电话 dials the guest's number, and 未成年人
     * opens JuvenilesInfoActivity with the minor filing record under minorCheckInFilingBean. Any
     * other label does nothing.
     */
    @Override
    public void onOptionClick(CheckInInfoBean checkin,String opType, int checkinAdapterPosition) {
        if(opType.equals("电话")){
            PhoneUtil.callPhoneToDial(checkin.getPhoneNumber(), mContext);
        }else if(opType.equals("未成年人")){
            Bundle bundle = new Bundle();
            bundle.putSerializable("minorCheckInFilingBean",checkin.getMinorCheckInFilingDTO());
            ActTo.toAct(mContext,JuvenilesInfoActivity.class,bundle);
        }
    }

    /**
     * Passes the current bean under editOrderInfoBean, so the edit screen starts from the latest
     * edited values rather than the original order.
     */
    public void editOrderClicked() {
        if (null == editOrderInfoBean) {
            editOrderInfoBean = new EditOrderInfoBean(orderInfoBean.getMoneyTotal(), orderInfoBean.getOrderId(),
                    orderInfoBean.getOrderResource(), orderInfoBean.getPayType(), orderInfoBean.getRemark());
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("editOrderInfoBean", editOrderInfoBean);
        ActTo.toAct(mContext, EditOrderInfoActivity.class, bundle);

    }
}
