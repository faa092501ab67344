/*
 * Shows a grid of rooms against dates in an ExcelPanel, where tapping a cell can open check-in and
 * a popup filters rooms by order state and room type. Dagger injects the presenter in
 * setupFragmentComponent; onCreateView then finds the views, sets the date window, builds the
 * adapter and asks the presenter to load. Results come back through getRoomFutureSucc and
 * loadRoomTypesSucc. The query values (beginDate, endDate, RoomType, OrderState) live in fields
 * exposed by the view-interface getters, so they are set before each onRefresh. The isShowFit flag
 * links a room-type load started by a filter click to opening the popup once that load succeeds.
 */
package com.pelvevik.modulework.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.MyComUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataFragment;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulemy.ui.activity.record.RecordHouseListActivity;
import com.pelvevik.modulework.di.component.DaggerFutureStayinComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.FutureStayinModule;
import com.pelvevik.modulework.mvp.model.RoomListBean;
import com.pelvevik.modulework.mvp.model.RoomTypeBean;
import com.pelvevik.modulework.mvp.model.enums.OrderStateEnum;
import com.pelvevik.modulework.mvp.model.futureStayin.LeftTitle;
import com.pelvevik.modulework.mvp.model.futureStayin.TopTitle;
import com.pelvevik.modulework.mvp.presenter.FutureStayinPresenter;
import com.pelvevik.modulework.mvp.view.IFutureStayinMvpView;
import com.pelvevik.modulework.ui.activity.CheckInAcitity;
import com.pelvevik.modulework.ui.adapter.FutureStayinAdapter;
import com.pelvevik.modulework.ui.popDialog.FiltrateRoomPop;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view for FutureStayinPresenter and receives filter results from FiltrateRoomPop.
 */
public class FutureStayinFragment extends BaseLoadDataFragment<FutureStayinPresenter> implements IFutureStayinMvpView, FiltrateRoomPop.OnFiltrateSureBack {
    private ExcelPanel roomStayin;
    private RelativeLayout rlContent;
    FutureStayinAdapter mAdapter;

    private LinearLayout flOther;
    private TextView tvFit;
    private TextView tvTitleTime;

    StatusLayout statusLayout;

    DatePickerDialog dateDialog;

    FiltrateRoomPop filtrateRoomPop;
    boolean isShowFit = false;

    /**
     * Both lists start empty and are replaced, not merged, whenever the filter popup confirms.
     */
    List<Integer> OrderState = new ArrayList<>();
    List<String> RoomType = new ArrayList<>();

    /**
     * Headers of the last loaded grid; a tapped cell's column index selects its date from here.
     */
    List<TopTitle> topTitles;
    private RoomItemClick roomItemClick = new RoomItemClick() {
        @Override
        public void onRoomItemClick(int leftIndex, int topIndex, RoomListBean roomListBean) {
            Bundle bundle;
            OrderStateEnum stateEnum = OrderStateEnum.valueOf(roomListBean.getOrderState());
            switch (stateEnum) {
                case waitCheckIn:
                case checking:
                    bundle = new Bundle();
                    bundle.putSerializable("roomListBean", roomListBean);
                    ActTo.toAct(mContext, CheckInAcitity.class, bundle);
                    break;
                case empty:
                    bundle = new Bundle();
                    bundle.putSerializable("roomListBean", roomListBean);
                    String titleDay = topTitles.get(topIndex).getDate();
                    // The column date is passed on only when choiceDate of that date and today
                    // returns less than 1; otherwise the tap on an empty cell does nothing.
                    if (DateUtils.choiceDate(titleDay, DateUtils.getNowDateYMD()) < 1) {
                        bundle.putString("date", titleDay);
                        ActTo.toAct(mContext, CheckInAcitity.class, bundle);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void findView(View root) {
        roomStayin = root.findViewById(R.id.room_stayin);
        rlContent = root.findViewById(R.id
                .rl_content);
        statusLayout = root.findViewById(com.pelvevik.modulebase.R.id.status_layout);

        flOther = root.findViewById(R.id.fl_other);
        tvFit = root.findViewById(R.id.tv_fit);
        tvTitleTime = root.findViewById(R.id.tv_title_time);

        // The fragment itself handles these clicks and sorts them by view id in onClick.
        flOther.setOnClickListener(this);
        tvTitleTime.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.work_future_stayin_frag, null);
        findView(view);
        // initDate runs first because the load started in initView reads beginDate and endDate,
        // and findView must already have found tvTitleTime.
        initDate();
        initView();
        return view;
    }

    String beginDate, endDate;

    private void initDate() {
        // Default window of 30 days inclusive: if today is the 10th, it runs from the 8th to 27
        // days after the 10th.
        beginDate = DateUtils.getNextDayDate(DateUtils.getNowDateYMD(), -2);
        endDate = DateUtils.getNextDayDate(DateUtils.getNowDateYMD(), 27);
        tvTitleTime.setText(DateUtils.getNowDateYMD());

    }

    private void initView() {
        setLoadView(statusLayout, rlContent);
        initBlackStatusLayout();
        initDateDialog();
        initList();
        readData();
        MyComUtils.showRealDialog(mContext, mActivity);
        showGestureDialog();
    }

    private void initList() {
        mAdapter = new FutureStayinAdapter(mContext, roomItemClick, this);
        roomStayin.setAdapter(mAdapter);
        mAdapter.disableFooter();
        mAdapter.disableHeader();
    }

    /**
     * The flag is cleared before the dialog shows, so calls from both initView and onResume show
     * it only once per flag set. Confirming opens the gesture screen in reset mode; cancelling
     * turns the gesture off.
     */
    private void showGestureDialog() {
        if (LoginManager.getInstance().isShowSetGestureDialog()) {
            LoginManager.getInstance().setShowSetGestureDialog(false);
            ComUtils.showSimpleDialog(mContext, "提示", "已清除手势，是否重新设置",
                    "设置", "取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                //跳转
                                startActivity(new Intent(mContext,
                                        FoundationManager.getInstance().gestureClass()).putExtra("SP.KEY.GESTURE.RESET"
                                        , true));
                            } else {
                                FoundationManager.getInstance().setGesture(false);
                            }
                        }
                    }).show();
        }

    }

    /**
     * Skips the first onResume, since initView already loaded data. Each later resume reloads.
     */
    boolean needRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
        needRefresh = true;
        showGestureDialog();
    }

    /**
     * Resets isShowFit so this background room-type reload does not pop up the filter.
     */
    public void onRefresh() {
        mPresenter.readData(3);
        isShowFit = false;
        mPresenter.loadRoomTypes();

    }

    @Override
    public void readData() {
        mPresenter.loadDate();

    }

    ///tab切换  重新请求数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time this tab becomes visible again.
        if (!hidden)
            onRefresh();
    }

    private void showRecordDialog() {
        ComUtils.showSimpleDialog(mContext, "当前无法进行业务办理", "请先进行房屋备案",
                "房屋备案", "忽略", R.mipmap.work_icon_renzheng_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button opens the house record list; the other choice
                        // just closes the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            //跳转
                            ActTo.toAct(mContext, RecordHouseListActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the work module's shared component and a module wrapping this
        // view, which fills mPresenter.
        DaggerFutureStayinComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .futureStayinModule(new FutureStayinModule(this))
                .build().inject(this);
    }

    private void initDateDialog() {

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so picking March delivers 2 and 3 is passed
                // on.
                setDateData(year, month + 1, day);
            }
        };
        int[] date = DateUtils.getDateYMD(DateUtils.getNewNowtime(System.currentTimeMillis()));
        // The picker opens on the date given by the first three entries of getDateYMD for the
        // current time.
        dateDialog = new DatePickerDialog(mContext, R.style.MyDatePickerDialogTheme,
                dateListener, date[0], date[1], date[2]);

    }

    private void setDateData(int year, int monthOfYear, int dayOfMonth) {
        // A picked date becomes the start, and the end is 30 days later. Unlike initDate there is
        // no two-day lead, so picking the 5th gives the 5th through 30 days after it.
        beginDate = DateUtils.getDateStrByYMD(year, monthOfYear, dayOfMonth);
        endDate = DateUtils.getNextDayDate(beginDate, 30);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_other) {
            // If room types are not loaded yet, isShowFit is set so loadRoomTypesSucc opens the
            // popup once they arrive.
            if (JListKit.isEmpty(mPresenter.getRoomTypeBeanList())) {
                isShowFit = true;
                mPresenter.loadRoomTypes();
            } else
                showFiltrateRoomDialog();
        } else if (v.getId() == R.id.tv_title_time) {
            dateDialog.show();
        } else if (v.getId() == R.id.tv_date_topleft) {
            toNowDate();
        } else if (v.getId() == R.id.tv_room_topleft) {

        }
    }

    private void toNowDate() {
        // Restores the default window around today and resets the title before reloading.
        initDate();
        onRefresh();
    }

    private void showFiltrateRoomDialog() {
        // The popup is created once, anchored to tvFit, and reused with the current room-type list
        // on each show.
        if (filtrateRoomPop == null) {
            filtrateRoomPop = new FiltrateRoomPop(mContext, tvFit
                    , this
            );
        }
        filtrateRoomPop.showAsDropUp(mPresenter.getRoomTypeBeanList());

    }

    ///============回调
    @Override
    public void onFiltrateSure(List<Integer> orderStates, List<String> roomTypes) {
        // The popup's lists replace the current filters, and the reload then queries with them.
        this.OrderState = orderStates;
        this.RoomType = roomTypes;
        onRefresh();
    }

    @Override
    public void getRoomFutureSucc(List<TopTitle> topTitles, List<LeftTitle> leftTitles, List<List<RoomListBean>> roomListBeans) {
        this.topTitles = topTitles;
        // The title shows the window start rather than today, so after a date is picked it shows
        // the chosen date.
        tvTitleTime.setText(getBeginDate());
        mAdapter.setAllData(leftTitles, topTitles, roomListBeans);
    }

    @Override
    public void loadRoomTypesSucc(List<RoomTypeBean> roomTypeBeanList) {

        // The popup opens only when a filter click asked for this load; loads from onRefresh leave
        // the flag false.
        if (isShowFit) {
            showFiltrateRoomDialog();
        }
    }

    @Override
    public void clearRecyclerView() {

    }

    @Override
    public String getBeginDate() {
        return beginDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public List<String> getRoomTypes() {
        return RoomType;
    }

    @Override
    public List<Integer> getOrderState() {
        return OrderState;
    }

    /**
     * The adapter reports a cell tap with its row index, column index and the room bean shown in
     * that cell.
     */
    public interface RoomItemClick {
        void onRoomItemClick(int leftIndex, int topIndex, RoomListBean roomListBean);
    }
}
