/*
 * Lists the device cost lines of a payment with their total. Data can come from two sources. A
 * "paymentDetailBean" intent extra is drawn immediately, and a non-empty "orderId" extra makes the
 * presenter fetch the details, which arrive through loadDateSucc. If both extras are present, the
 * intent data shows first and is then replaced by the server data.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerPaymentDetailComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.PaymentDetailModule;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;
import com.pelvevik.moduleequ.mvp.presenter.PaymentDetailPresenter;
import com.pelvevik.moduleequ.mvp.view.IPaymentDetailMvpView;
import com.pelvevik.moduleequ.ui.adapter.PaymentDetailAdapter;

import java.util.ArrayList;

public class PaymentDetailActivity extends BaseCommActivity<PaymentDetailPresenter> implements IPaymentDetailMvpView {
    RecyclerView rlPaymentDetail;
    TextView tvTotal;

    PaymentDetailAdapter mAdapter;



    private void findView() {
        rlPaymentDetail = findViewById(R.id.rl_payment_detail);
        tvTotal = findViewById(R.id.tv_total);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("支付明细");
        // Must run before initView, because initView adds rows to mAdapter, which is created here.
        initRecycleView();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_payment_detail_activity);
    }

    private void initView() {
        PaymentDetailBean paymentDetailBean = (PaymentDetailBean) getIntent().getSerializableExtra("paymentDetailBean");
        // The extra is optional. Without it the list and total stay empty until a server load
        // arrives, or stay empty for good if there is no orderId.
        if (paymentDetailBean != null) {
            tvTotal.setText(paymentDetailBean.getPrice() + "");
            mAdapter.addList(paymentDetailBean.getDeviceDetails());
        }
        // An orderId that is null or empty skips the request, so only the intent data, if any, is
        // shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            mPresenter.getPayDetail();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPaymentDetailComponent.builder()
                .equApiComponent((EquApiComponent) EquModuleKit.getInstance().getComponent())
                .paymentDetailModule(new PaymentDetailModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        rlPaymentDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PaymentDetailAdapter(mContext, new ArrayList<>());
        rlPaymentDetail.setAdapter(mAdapter);
    }

    @Override
    public void loadDateSucc(PaymentDetailBean paymentDetailBean) {
        tvTotal.setText("" + paymentDetailBean.getPrice());
        // Clearing first makes the response replace the rows drawn from the intent or an earlier
        // load instead of appending to them.
        mAdapter.clearList();
        mAdapter.addList(paymentDetailBean.getDeviceDetails());
    }

    @Override
    public String getOrderId() {
        // The presenter reads the order id here. getPayDetail is only called when this is
        // non-empty.
        return getIntent().getStringExtra("orderId");
    }
}
