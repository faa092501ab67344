/*
 * Checks an existing order into a room again. The order arrives as a serialized extra. The screen
 * defaults check-in to now and checkout to a time derived from the saved leave-time setting, and
 * the user can pick another room from the list the presenter loads. Both date fields share one
 * dialog, and dateType records which field is being edited. Confirming sends a ChangeRoomBean to
 * the presenter. If the presenter reports that the room has an expired order, the user is offered
 * a checkout of that order, and success closes the screen once its tip dialog is dismissed.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.DateAndTimeDialog;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulework.di.component.DaggerCheckInAgainComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.CheckInAgainModule;
import com.pelvevik.modulework.mvp.model.ChangeRoomBean;
import com.pelvevik.modulework.mvp.model.OrderInfoBean;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.presenter.CheckInAgainPresenter;
import com.pelvevik.modulework.mvp.view.ICheckInAgainMvpView;

import java.util.List;

public class CheckInAgainActivity extends BaseCommActivity<CheckInAgainPresenter> implements ICheckInAgainMvpView,
        DateAndTimeDialog.OnDateTimeSureListener, StringNormalPop.OnItemCheckListener {

    TextView tvCheckinRoom;
    TextView tvEnterTime;
    TextView tvEnterYear;
    TextView tvCheckoutTime;
    TextView tvCheckoutYear;

    private void findView() {
        tvCheckinRoom = findViewById(R.id.tv_checkin_room);
        tvEnterTime = findViewById(R.id.tv_enter_time);
        tvEnterYear = findViewById(R.id.tv_enter_year);
        tvCheckoutTime = findViewById(R.id.tv_checkout_time);
        tvCheckoutYear = findViewById(R.id.tv_checkout_year);

        findViewById(R.id.ll_checkin_room).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_enter_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_checkout_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        initView();
        // Until loadDataSucc stores the rooms, tapping the room row does nothing.
        mPresenter.loadRoomList();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_checkin_again_activity);
    }

    OrderInfoBean orderInfoBean;
    String enterTime;
    String checkOutTime;

    private void initView() {
        // The extra must be present, because the lines below dereference orderInfoBean without a
        // check.
        orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
        dateAndTimeDialog = new DateAndTimeDialog(this, this);

        enterTime = DateUtils.getNowTime();
        // Checkout defaults to the check-in time shifted by the saved leave-time setting.
        checkOutTime = DateUtils.getLeaveTime(enterTime, UserConfigSpUtil.getLeaveTime(mContext));
        // The room starts as the order's own room, so confirming without picking another room
        // keeps it.
        roomId = orderInfoBean.getRoomId();
        tvCheckinRoom.setText(orderInfoBean.getPlaceName());
        setEnterTime();
        setCheckOutTime();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCheckInAgainComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .checkInAgainModule(new CheckInAgainModule(this))
                .build()
                .inject(this);
    }


    DateAndTimeDialog dateAndTimeDialog;
    int dateType;//1 入住时间 2 退房时间

    @Override
    public void onDateTimeSureListener(String selectedDate) {
        // Each pick is validated before it replaces the stored time, and a rejected pick leaves
        // both the value and its labels unchanged.
        if (dateType == 1) {
            if (DateUtils.choiceTime(DateUtils.getNowTime(), selectedDate) < 1) {
                showToast("入住时间不能早于当前时间");
                return;
            }
            enterTime = selectedDate;
            setEnterTime();
        } else if (dateType == 2) {
            // A checkout pick must pass two comparisons, one against the current check-in time and
            // one against now. Each must return at least 1.
            if (DateUtils.choiceTime(enterTime, selectedDate) < 1) {
                showToast("离店时间不能晚于入住时间");
                return;
            }
            if (DateUtils.choiceTime(DateUtils.getNowTime(), selectedDate) < 1) {
                showToast("离店时间不能早于当前时间");
                return;
            }
            checkOutTime = selectedDate;
            setCheckOutTime();
        }
    }

    private void setEnterTime() {
        tvEnterTime.setText(DateUtils.getMdhmTimeStr(enterTime));
        // Assumes the time string starts with a four-digit year; its first four characters become
        // the year label.
        tvEnterYear.setText(enterTime.substring(0, 4) + "年");
    }

    private void setCheckOutTime() {
        tvCheckoutTime.setText(DateUtils.getMdhmTimeStr(checkOutTime));
        tvCheckoutYear.setText(checkOutTime.substring(0, 4) + "年");
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.ll_checkin_room) {
            showRoomPop();
        } else if (v.getId() == R.id.ll_enter_time) {
            dateType = 1;
            dateAndTimeDialog.showDialog(enterTime);
        } else if (v.getId() == R.id.ll_checkout_time) {
            dateType = 2;
            dateAndTimeDialog.showDialog(checkOutTime);
        } else if (v.getId() == R.id.btn_sure) {
            sure();
        }
    }

    private void sure() {
        // The checks run again on confirm because check-in can be changed after checkout was
        // picked, and the current time keeps moving while the screen stays open.
        if (DateUtils.choiceTime(enterTime, checkOutTime) < 1) {
            showToast("离店时间不能晚于入住时间");
            return;
        }
        if (DateUtils.choiceTime(DateUtils.getNowTime(), checkOutTime) < 1) {
            showToast("离店时间不能早于当前时间");
            return;
        }
        // Argument order is checkout time, check-in time, order id, then room id.
        mPresenter.checkInAgain(new ChangeRoomBean(checkOutTime,enterTime,
                orderInfoBean.getOrderId(),roomId));
    }


    StringNormalPop roomPop;

    private void showRoomPop() {
        // The popup is built only once, on the first tap after rooms have loaded, from the
        // presenter's room names.
        if (roomPop == null) {
            if (JListKit.isEmpty(allRooms)) {
                return;
            }
            roomPop = new StringNormalPop(mContext, this, tvCheckinRoom, mPresenter.getAllRoomsStr(), this);
        }
        roomPop.showAsDropUp("更换房间");
    }

    private void checkOut(String orderId) {
        ComUtils.showSimpleDialog(mContext, "该房间有到期订单，是否退房？", "", "退房", "取消"
                , com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button acts, by asking the presenter to change the
                        // expired order's state. Cancelling leaves the screen as it was.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mPresenter.editOrderState(orderId, 2);
                        }
                    }
                }).show();
    }


    List<RoomListBean> allRooms;
    String roomId = "";

    @Override
    public void loadDataSucc(List<RoomListBean> data) {
        this.allRooms = data;
    }

    @Override
    public void checkInAgainSucc() {
        // This tag is matched in onTipDialogDissmiss to decide whether to finish.
        showTipDialog("入住成功", "", R.mipmap.icon_succ, "checkInAgainSucc");
    }

    @Override
    public void checkInAgainError(boolean checkout, String orderId, String msg) {
        // The checkout flag takes priority, so in that case msg is not shown.
        if (checkout) {
            checkOut(orderId);
        } else {
            showTipDialog("入住失败", msg, R.mipmap.icon_fail, "checkInAgainError");
        }
    }

    @Override
    public void onTipDialogDissmiss(Object extras) {
        super.onTipDialogDissmiss(extras);
        // Only the success tip closes the screen; the failure tip leaves it open so the user can
        // try again.
        if (extras.equals("checkInAgainSucc")) {
            finish();
        }
    }


    @Override
    public void onItemCheckListener(int position, String item) {
        roomPop.dismiss();
        // The position indexes allRooms directly, which requires the popup items to be in the same
        // order as allRooms.
        RoomListBean roomListBean = allRooms.get(position);
        // Rooms are compared by name. Choosing the order's own room restores its room id and
        // label.
        if (roomListBean.getPlaceName().equals(orderInfoBean.getPlaceName())) {
            roomId = orderInfoBean.getRoomId();
            tvCheckinRoom.setText(orderInfoBean.getPlaceName());
            return;
        }
        tvCheckinRoom.setText(roomListBean.getPlaceName());
        // This room id replaces the order's room id and is sent on the next confirm.
        roomId = roomListBean.getRoomId();

    }


}
