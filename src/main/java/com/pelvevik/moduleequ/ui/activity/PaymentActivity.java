/*
 * Lets the user choose between two payment types and pay for the booking passed in the
 * "bookingPaymentBean" intent extra. Tapping a payment row updates payType and moves the check
 * icon with payTypeChange. The pay button hands off to the presenter, which reads the type, amount
 * and order number back through the getters and also receives the intent and activity from
 * getMyIntent and getActivity. When payment finishes, payResult forwards the outcome to
 * PayResultActivity.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerPaymentComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.PaymentModule;
import com.pelvevik.moduleequ.mvp.model.BookingPaymentBean;
import com.pelvevik.moduleequ.mvp.model.PayMentResultBean;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;
import com.pelvevik.moduleequ.mvp.presenter.PaymentPresenter;
import com.pelvevik.moduleequ.mvp.view.IPayMentMvpView;

public class PaymentActivity extends BaseCommActivity<PaymentPresenter> implements IPayMentMvpView{
    LinearLayout llAddress;
    TextView tvPayMoney;
    ImageView imgWeixin;
    ImageView imgAlipay;

    /**
     * Static, so the field is shared by all instances and holds whichever booking was loaded last.
     * init overwrites it on each creation, and getPaymentAmount and getOrderNum read it.
     */
    public static BookingPaymentBean bookingPaymentBean;
    /**
     * Starts as PAY_BY_WEIXIN, so pressing pay without tapping a row still reports that type.
     */
    int payType = PayType.PAY_BY_WEIXIN;

    private void findView() {
        llAddress = findViewById(R.id.ll_address);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        imgWeixin = findViewById(R.id.img_weixin);
        imgAlipay = findViewById(R.id.img_alipay);
        findViewById(R.id.ll_pay_by_weixin).setOnClickListener(this);
        findViewById(R.id.ll_pay_by_alipay).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
    }

    /**
     * 支付类型
     */
    public interface PayType {
        /**
         * These are the raw codes getPaymentType hands to the presenter. payTypeChange recognises
         * only these two values.
         */
        public static final int PAY_BY_WEIXIN = 5;
        public static final int PAY_BY_ALIPAY = 6;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("支付");
        init();
        // Runs after init so the check icons already match the default payType before the first
        // tap.
        payTypeChange();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_pay_detail_activity);
    }

    /**
     * 初始化
     */
    private void init() {
        bookingPaymentBean = (BookingPaymentBean) getIntent().getSerializableExtra("bookingPaymentBean");
        tvPayMoney.setText("" + bookingPaymentBean.getPrice());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPaymentComponent.builder()
                .equApiComponent((EquApiComponent)EquModuleKit.getInstance().getComponent())
                .paymentModule(new PaymentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_pay_by_weixin) {
            payType = PayType.PAY_BY_WEIXIN;
            payTypeChange();
        } else if (v.getId() == R.id.ll_pay_by_alipay) {
            payType = PayType.PAY_BY_ALIPAY;
            payTypeChange();
        } else if (v.getId() == R.id.btn_pay) {
            // The presenter pulls the type, amount and order number through getPaymentType,
            // getPaymentAmount and getOrderNum instead of taking arguments, so the current payType
            // at press time decides the payment type.
            mPresenter.getOrderPayInfo();
        }
    }

    /**
     * 支付类型改变
     */
    private void payTypeChange() {
        // INVISIBLE keeps the hidden icon's space, so the rows do not shift. A payType other than
        // the two constants leaves both icons unchanged.
        if (payType == PayType.PAY_BY_WEIXIN) {
            imgAlipay.setVisibility(View.INVISIBLE);
            imgWeixin.setVisibility(View.VISIBLE);
        } else if (payType == PayType.PAY_BY_ALIPAY) {
            imgWeixin.setVisibility(View.INVISIBLE);
            imgAlipay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPaymentType() {
        return payType;
    }

    @Override
    public double getPaymentAmount() {
        return bookingPaymentBean.getPrice();
    }

    @Override
    public String getOrderNum() {
        // The booking's id is what the presenter receives as the order number.
        return bookingPaymentBean.getId();
    }

    @Override
    public void payResult(PayResultBean payResultBean) {
        Bundle bundle = new Bundle();
        // The key must match the one PayResultActivity.init reads with getSerializableExtra.
        bundle.putSerializable("payResultBean", payResultBean);
        ActTo.toAct(mContext, PayResultActivity.class, bundle);
    }

    @Override
    public void getPayMentSucc(PayMentResultBean payMentResultBean) {

    }

    @Override
    public Intent getMyIntent() {
        // Gives the presenter the launch intent, so it can read extras beyond the bean already
        // parsed by init.
        return getIntent();
    }

    @Override
    public Activity getActivity() {
        // Exposes this screen as an Activity for the presenter to use during payment.
        return this;
    }
}
