/*
 * Shows the detail screen for one booking order in two passes. onCreate draws the header from the
 * BookingOrderBean passed in the "bookingOrderBean" extra. Each onResume then asks the presenter
 * for full details, and loadDateSucc redraws the whole screen from the returned
 * BookingOrderDetailBean. Type 1 orders fill the install sections and type 2 orders fill the
 * repair section, and every type fills the work order list. The pay and cancel buttons show only
 * in state 1, and they open PaymentActivity or CancleOrderActivity using the id from the passed-in
 * bean.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.NoScrollRecyclerView;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerBookingOrderDetailComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.BookingOrderDetailModule;
import com.pelvevik.moduleequ.mvp.model.BookingOrderBean;
import com.pelvevik.moduleequ.mvp.model.BookingOrderDetailBean;
import com.pelvevik.moduleequ.mvp.model.BookingPaymentBean;
import com.pelvevik.moduleequ.mvp.model.InstallOrderBean;
import com.pelvevik.moduleequ.mvp.model.RepairOrderBean;
import com.pelvevik.moduleequ.mvp.presenter.BookingOrderDetailPresenter;
import com.pelvevik.moduleequ.mvp.view.IBookingOrderDetailMvpView;
import com.pelvevik.moduleequ.ui.adapter.OrderDetailDeviceListAdapter;
import com.pelvevik.moduleequ.ui.adapter.OrderDetailRepAdapter;
import com.pelvevik.moduleequ.ui.adapter.OrderInstallDetailAdapter;
import com.pelvevik.moduleequ.ui.adapter.OrderInstallWorkAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约单详情
 */
public class BookingOrderDetailActivity extends BaseCommActivity<BookingOrderDetailPresenter>
        implements IBookingOrderDetailMvpView {

    TextView tvTypeName;
    TextView tvOrderState;
    TextView tvPayState;
    TextView tvTime;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvAddressArea;
    NoScrollRecyclerView rlDeviceList;

    Button btnPay;
    Button btnCancle;
    TextView tvInstallHint;
    NoScrollRecyclerView rlInstallList;
    LinearLayout llInstallDetail;

    LinearLayout llBookingDevice;
    TextView tvWorkHint;
    NoScrollRecyclerView rlWorkList;
    LinearLayout llWorkDetail;

    LinearLayout llRepDevice;
    NoScrollRecyclerView rlRepList;
    LinearLayout llInstallArea;
    TextView tvDescribe;
    RoundedImageView imgRep;
    TextView tvPicCount;
    LinearLayout llRepPic;

    /**
     * Summary passed in by the caller; pay, cancel and getOrderId all take the order id from it,
     * never from the loaded details.
     */
    BookingOrderBean bookingOrderBean;
    OrderDetailDeviceListAdapter mAdapter;
    OrderInstallDetailAdapter mInstallDetailAdapter;
    OrderInstallWorkAdapter mInstallWorkAdapter;
    OrderDetailRepAdapter mRepAadpter;
    /**
     * Stays null until the first loadDateSucc, which is why the photo click checks it before use.
     */
    BookingOrderDetailBean orderDetailBean;

    ImageLoader imageLoader;

    private void findView() {
        tvTypeName = findViewById(R.id.tv_type_name);
        tvOrderState = findViewById(R.id.tv_order_state);
        tvPayState = findViewById(R.id.tv_pay_state);
        tvTime = findViewById(R.id.tv_time);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvAddressArea = findViewById(R.id.tv_address_area);
        rlDeviceList = findViewById(R.id.rl_device_list);

        btnPay = findViewById(R.id.btn_pay);
        btnCancle = findViewById(R.id.btn_cancle);
        tvInstallHint = findViewById(R.id.tv_install_hint);
        rlInstallList = findViewById(R.id.rl_install_list);
        llInstallDetail = findViewById(R.id.ll_install_detail);

        tvWorkHint = findViewById(R.id.tv_work_hint);
        rlWorkList = findViewById(R.id.rl_work_list);
        llWorkDetail = findViewById(R.id.ll_work_detail);
        llBookingDevice = findViewById(R.id.ll_booking_device);
        rlRepList = findViewById(R.id.rl_rep_list);
        llRepDevice = findViewById(R.id.ll_rep_device);
        llInstallArea = findViewById(R.id.ll_install_area);

        tvDescribe = findViewById(R.id.tv_describe);
        imgRep = findViewById(R.id.img_rep);
        tvPicCount = findViewById(R.id.tv_pic_count);
        llRepPic = findViewById(R.id.ll_rep_pic);

        // These three views route clicks to this activity's onClick, which tells them apart by
        // view id.
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        findViewById(R.id.img_rep).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run before initRecycleView and initView, because both use the view fields
        // it assigns.
        findView();
        // The loader is fetched before initRecycleView because the device list adapter is built
        // with it.
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("详情");
        setTitleRight("客服", R.mipmap.icon_service_phone, 84, 84);
        initRecycleView();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.booking_order_detail_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from the payment or cancel screen redraws
        // the current state and pay status.
        mPresenter.loadOrderDetail();
    }

    private void initView() {
        // Callers must put a BookingOrderBean under "bookingOrderBean", as
        // BookingOrderListActivity does; the lines below read it straight away.
        bookingOrderBean = (BookingOrderBean) getIntent().getSerializableExtra("bookingOrderBean");
        tvTypeName.setText(bookingOrderBean.getTypeName());
        tvOrderState.setText(bookingOrderBean.getOrderStateName());
        tvTime.setText(bookingOrderBean.getCreatedAt());
        drawOrderStateView(bookingOrderBean.getState());
        drawPayTypeView(bookingOrderBean.getState());
        // For example, price 99 with pay name P gives "￥99 | P"; drawViewByDetail later replaces
        // this with the pay state name from the details.
        tvPayState.setText("￥" + bookingOrderBean.getPrice() + " | " + bookingOrderBean.getPayName());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the module's component around this view and injects this activity, which supplies
        // mPresenter.
        DaggerBookingOrderDetailComponent
                .builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance().getComponent())
                .bookingOrderDetailModule(new BookingOrderDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * States 0, 1 and 5 map to the gray shape and states 2 to 4 to the yellow one. State 6 and any
     * unlisted state return 0, and setBackgroundResource(0) removes the background.
     */
    private int getDrawableIndex(int state) {
        int picIndex = 0;
        switch (state) {
            case 0:
                picIndex = R.drawable.bg_gray_shape_8;
                break;
            case 1:
                picIndex = R.drawable.bg_gray_shape_8;
                break;
            case 2:
                picIndex = R.drawable.bg_yellow_shape_8;
                break;
            case 3:
                picIndex = R.drawable.bg_yellow_shape_8;
                break;
            case 4:
                picIndex = R.drawable.bg_yellow_shape_8;
                break;
            case 5:
                picIndex = R.drawable.bg_gray_shape_8;
                break;
            case 6:
                break;
        }
        return picIndex;
    }

    private void drawPayTypeView(int state) {
        // State 1 shows the pay and cancel buttons and hides the install and work detail blocks;
        // every other state does the reverse.
        if (state == 1) {
            btnPay.setVisibility(View.VISIBLE);
            btnCancle.setVisibility(View.VISIBLE);
            llInstallDetail.setVisibility(View.GONE);
            llWorkDetail.setVisibility(View.GONE);
        } else {
            llInstallDetail.setVisibility(View.VISIBLE);
            llWorkDetail.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);
        }
    }

    private void drawOrderStateView(int state) {
        tvOrderState.setBackgroundResource(getDrawableIndex(state));
    }

    private void initRecycleView() {
        rlDeviceList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderDetailDeviceListAdapter(mContext, new ArrayList<>(), imageLoader);
        rlDeviceList.setAdapter(mAdapter);
        rlInstallList.setLayoutManager(new LinearLayoutManager(mContext));
        mInstallDetailAdapter = new OrderInstallDetailAdapter(mContext, new ArrayList<>());
        rlInstallList.setAdapter(mInstallDetailAdapter);

        rlRepList.setLayoutManager(new LinearLayoutManager(mContext));
        mRepAadpter = new OrderDetailRepAdapter(mContext, new ArrayList<>());
        rlRepList.setAdapter(mRepAadpter);

        rlWorkList.setLayoutManager(new LinearLayoutManager(mContext));
        mInstallWorkAdapter = new OrderInstallWorkAdapter(mContext, new ArrayList<>());
        rlWorkList.setAdapter(mInstallWorkAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Pay and cancel both act on the passed-in summary bean, so they work before the details
        // arrive.
        if (v.getId() == R.id.btn_pay) {
            toPay();
        } else if (v.getId() == R.id.btn_cancle) {
            toCancleOrder();
        } else if (v.getId() == R.id.img_rep) {
            // details may not be loaded yet, or carry no repair info
            if (orderDetailBean != null && orderDetailBean.getRepairOrderShowVO() != null
                    && JListKit.isNotEmpty(orderDetailBean.getRepairOrderShowVO().getPhotos())) {
                ActTo.toLargeImageListActivity(mContext, orderDetailBean.getRepairOrderShowVO().getPhotos(), 0);
            }
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right toolbar action ("客服") asks the presenter for the service phone number.
        mPresenter.getSalePhone();
    }

    private void toCancleOrder() {
        Bundle bundle = new Bundle();
        // The cancel screen gets only the order id and reads it back with
        // getStringExtra("orderId").
        bundle.putString("orderId", bookingOrderBean.getId());
        ActTo.toAct(mContext, CancleOrderActivity.class, bundle);
    }

    private void toPay() {
        Bundle bundle = new Bundle();
        BookingPaymentBean bookingPaymentBean = new BookingPaymentBean();
        // The payment bean copies device count, price and id from the summary bean passed in, not
        // from the loaded details.
        bookingPaymentBean.setCount(bookingOrderBean.getDeviceAmount());
        bookingPaymentBean.setPrice(bookingOrderBean.getPrice());
        bookingPaymentBean.setId(bookingOrderBean.getId());
        bundle.putSerializable("bookingPaymentBean", bookingPaymentBean);
        ActTo.toAct(mContext, PaymentActivity.class, bundle);
    }

    @Override
    public String getOrderId() {
        // Valid only after initView has read the extra in onCreate.
        return bookingOrderBean.getId();
    }

    @Override
    public void loadDateSucc(BookingOrderDetailBean orderDetailBean) {
        // Kept in a field because the draw helpers and the photo click read it from there.
        this.orderDetailBean = orderDetailBean;
        drawViewByDetail();
    }

    private void drawViewByDetail() {
        // Overwrites the header that initView drew from the summary with the fresher detail
        // values.
        tvTypeName.setText(orderDetailBean.getTypeName());
        tvOrderState.setText(orderDetailBean.getStateName());
        drawOrderStateView(orderDetailBean.getState());
        drawPayTypeView(orderDetailBean.getState());
        tvPayState.setText("￥" + orderDetailBean.getPrice() + " | " + orderDetailBean.getPayStateName());
        // Each branch shows its own section and hides the other's. For a type other than 1 or 2
        // both sections keep whatever visibility they already had.
        if (orderDetailBean.getType() == 1) {
            llRepDevice.setVisibility(View.GONE);
            llBookingDevice.setVisibility(View.VISIBLE);
            llInstallArea.setVisibility(View.VISIBLE);
            drawBookingInstallInfo();
        } else if (orderDetailBean.getType() == 2) {
            llBookingDevice.setVisibility(View.GONE);
            llInstallArea.setVisibility(View.GONE);
            llRepDevice.setVisibility(View.VISIBLE);
            drawRepDeatil();
        }
        // Runs for every order type, outside the type branches.
        drawWorkOrderList();
    }

    private void drawBookingInstallInfo() {
        InstallOrderBean installOrderBean = orderDetailBean.getInstallOrderShowVO();
        tvUserName.setText(installOrderBean.getContactName());
        tvUserPhone.setText(installOrderBean.getContactPhone());
        tvAddressArea.setText(installOrderBean.getDivisionName());
        // Clearing before adding stops rows from doubling, because this runs again on each resume.
        mAdapter.clearList();
        // An empty item list hides the whole device block, but the install detail list below is
        // still drawn.
        if (JListKit.isEmpty(installOrderBean.getItems())) {
            llBookingDevice.setVisibility(View.GONE);
        }
        mAdapter.addList(installOrderBean.getItems());
        drawInstallList(installOrderBean.getInstallDetails());
    }

    private void drawWorkOrderList() {
        mInstallWorkAdapter.clearList();
        // An empty list shows "未完善"; otherwise the hint is the count, for example 3 work orders
        // show "3".
        if (JListKit.isEmpty(orderDetailBean.getWorkOrders())) {
            tvWorkHint.setText("未完善");
        } else {
            mInstallWorkAdapter.addList(orderDetailBean.getWorkOrders());
            tvWorkHint.setText("" + orderDetailBean.getWorkOrders().size());
        }
    }

    private void drawInstallList(List<InstallOrderBean.DeviceItemsBean> list) {
        mInstallDetailAdapter.clearList();
        if (JListKit.isEmpty(list)) {
            tvInstallHint.setText("未完善");
        } else {
            // The hint is blanked so a "未完善" from an earlier draw does not stay next to a filled
            // list.
            tvInstallHint.setText("");
            mInstallDetailAdapter.addList(list);
        }
    }

    private void drawRepDeatil() {
        RepairOrderBean repairOrderBean = orderDetailBean.getRepairOrderShowVO();
        // Without repair info the section keeps its previous contents and the adapter is not
        // cleared.
        if (repairOrderBean != null) {
            tvUserName.setText(repairOrderBean.getContactName());
            tvUserPhone.setText(repairOrderBean.getContactPhone());
            tvDescribe.setText(repairOrderBean.getDescribe());
            // Only the first photo is shown as a thumbnail, next to the total count; tapping it
            // opens the full photo list at index 0.
            if (JListKit.isNotEmpty(repairOrderBean.getPhotos())) {
                llRepPic.setVisibility(View.VISIBLE);
                tvPicCount.setVisibility(View.VISIBLE);
                tvPicCount.setText("" + repairOrderBean.getPhotos().size());
                imageLoader.displayImage(mContext, repairOrderBean.getPhotos().get(0), imgRep, R.mipmap.icon_id_defult);
            } else {
                llRepPic.setVisibility(View.GONE);
            }
            // The adapter is cleared every time but refilled only when the repair info has items.
            mRepAadpter.clearList();
            if (JListKit.isNotEmpty(repairOrderBean.getItems())) {
                mRepAadpter.addList(orderDetailBean.getRepairOrderShowVO().getItems());
            }
        }
    }

}
