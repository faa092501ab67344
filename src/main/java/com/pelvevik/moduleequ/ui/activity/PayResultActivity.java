/*
 * Shows the outcome of a payment whose PayResultBean arrives in the "payResultBean" intent extra.
 * A state of 1 draws the success panel and asks the presenter to re-query the order's pay state.
 * The presenter gets the order number through getOrderId, and its answer comes back through
 * loadPayStateSucc, which can repaint the screen as failed. Any other state shows the failure
 * panel at once. Both buttons and the back key leave the screen in different ways: one rebuilds
 * the stack to home plus the booking list, and the others finish this screen.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerPayResultComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.PayResultModule;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;
import com.pelvevik.moduleequ.mvp.model.pay.OrderStateBean;
import com.pelvevik.moduleequ.mvp.presenter.PayResultPresenter;
import com.pelvevik.moduleequ.mvp.view.IPayResultMvpView;

public class PayResultActivity extends BaseCommActivity<PayResultPresenter> implements IPayResultMvpView {
    TextView tvPayMoney;
    TextView tvOrderNumSucc;
    LinearLayout llPaySuccess;
    TextView tvFailMsg;
    TextView tvOrderNumFail;
    LinearLayout llPayFail;
    /**
     * Set by init from the intent extra. getOrderId, paySucc and payFail all read its order
     * number, so init must run before the presenter query or any redraw.
     */
    PayResultBean payResultBean;

    private void findView() {
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvOrderNumSucc = findViewById(R.id.tv_order_num_succ);
        llPaySuccess = findViewById(R.id.ll_pay_success);
        tvFailMsg = findViewById(R.id.tv_fail_msg);
        tvOrderNumFail = findViewById(R.id.tv_order_num_fail);
        llPayFail = findViewById(R.id.ll_pay_fail);
        findViewById(R.id.btn_to_booking_list).setOnClickListener(this);
        findViewById(R.id.btn_repay).setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("支付结果");
        init();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_pay_result_activity);
    }

    /**
     * 初始化内容
     */
    private void init() {
        payResultBean = (PayResultBean) getIntent().getSerializableExtra("payResultBean");
        // Only state 1 takes the success path, and only that path triggers the server check. Every
        // other state goes straight to failure with the bean's own message.
        if (payResultBean.getState() == 1) {
            paySucc();
            // The reply may overturn the success shown just above: loadPayStateSucc repaints as
            // failed unless the server reports pay state 2.
            mPresenter.queryOrderPayState();
        } else {
            payFail(payResultBean.getFailMsg());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPayResultComponent.builder()
                .equApiComponent((EquApiComponent)EquModuleKit.getInstance().getComponent())
                .payResultModule(new PayResultModule(this))
                .build()
                .inject(this);
    }
    /**
     * 支付成功
     */
    private void paySucc() {
        llPayFail.setVisibility(View.GONE);
        llPaySuccess.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns the price into a String, so the CharSequence
        // overload of setText is used rather than one that treats a number as a resource id.
        tvPayMoney.setText("" + payResultBean.getPrice());
        tvOrderNumSucc.setText("订单编号： " +  payResultBean.getOrderNum());
    }

    /**
     * 支付失败
     */
    private void payFail(String msg) {
        llPayFail.setVisibility(View.VISIBLE);
        llPaySuccess.setVisibility(View.GONE);
        tvFailMsg.setText(msg);
        tvOrderNumFail.setText("订单编号： " +  payResultBean.getOrderNum());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_to_booking_list) {
            // Every open activity is finished first, then home and the booking list are started in
            // that order, so the booking list is opened last and sits above home.
            AppManager.getAppManager().finishAllActivity();
            ActTo.toAct(mContext, HomeActivity.class);
            ActTo.toAct(mContext, BookingOrderListActivity.class);
        } else if (v.getId() == R.id.btn_repay) {
            finish();
        }
    }

    @Override
    public String getOrderId() {
        return payResultBean.getOrderNum();
    }

    @Override
    public void loadPayStateSucc(OrderStateBean data) {
        // Only pay state 2 confirms success. Any other state shows the failure panel, using the
        // server's state name as the message; the order number still comes from the original bean.
        if (data.getPayState() == 2) {
            paySucc();
        } else {
            payFail(data.getPayStateName());
        }
    }

    @Override
    public void loadPayStateFail(String msg) {

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, and HomeActivity is then started on top of
        // whatever remains.
        super.onBackPressed();
        ActTo.toAct(mContext, HomeActivity.class);
    }
}
