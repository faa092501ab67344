/*
 * Receives WeChat payment results that the WeChat open SDK delivers in this activity's intent, and
 * forwards them to a result screen. onCreate binds the views, styles the status bar and toolbar,
 * then creates the API handle and passes it the launch intent. onNewIntent does the same for a
 * later intent, so it relies on onCreate having set api. The SDK then calls onResp, which builds a
 * PayResultBean from the order held statically by PaymentActivity, opens PayResultActivity with it
 * and finishes.
 */
package com.pelvevik.jisu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.Constant;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.StatusBarUtils;
import com.pelvevik.moduleequ.mvp.model.PayResultBean;
import com.pelvevik.moduleequ.ui.activity.BookingOrderListActivity;
import com.pelvevik.moduleequ.ui.activity.PayResultActivity;
import com.pelvevik.moduleequ.ui.activity.PaymentActivity;

public class WXPayEntryActivity extends BaseCommActivity implements IWXAPIEventHandler {
	
	TextView tvPayMoney;
	TextView tvOrderNumSucc;
	LinearLayout llPaySuccess;
	TextView tvFailMsg;
	TextView tvOrderNumFail;
	LinearLayout llPayFail;

	/**
	 * Error code that marks a successful payment; onResp uses it as a switch label.
	 */
	public static final int WXSuccess = 0;

	private IWXAPI api;

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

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
	protected void initContentView() {
		setContentView(R.layout.equ_pay_result_activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		findView();
		StatusBarUtils.with(this)
				.setColor(ColorUtils.getColorFromValueXml(this, R.color.color_black_35373e))
				.init();
		initToolbar();
		setTitle("支付结果");

		// Must be created before handleIntent here and before onNewIntent reuses it; handleIntent
		// calls back onReq or onResp on this activity.
		api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		Log.d(TAG, "onPayFinish, errStr = " + resp.errStr);

		// 5 is the WeChat pay response type
		if (resp.getType() == 5) {
			PayResultBean payResultBean;
			// Example: errCode -2 gives state 2 with the cancel text, 0 gives state 1 with the
			// order price, and any other code, such as -1, gives state 2 with the generic failure
			// text. All three carry the order id from PaymentActivity's static booking bean.
			switch (resp.errCode){
				case -2:
					payResultBean=new PayResultBean(2,"用户取消", PaymentActivity.bookingPaymentBean.getId());
					break;
				case WXSuccess:
					payResultBean=new PayResultBean(1, PaymentActivity.bookingPaymentBean.getPrice(), PaymentActivity.bookingPaymentBean.getId());
					break;
				default:
					payResultBean=new PayResultBean(2,"微信支付失败", PaymentActivity.bookingPaymentBean.getId());
			}

			Bundle bundle = new Bundle();
			bundle.putSerializable("payResultBean",payResultBean);
			// Opens the result screen, then closes this entry activity so it does not stay on the
			// back stack.
			ActTo.toAct(mContext,PayResultActivity.class,bundle);
			finish();
		}
	}

	private void init(PayResultBean payResultBean) {
		// State 1 shows the success panel with the price and order number; any other state shows
		// the failure panel with its message.
		if (payResultBean.getState()== 1){
			llPayFail.setVisibility(View.GONE);
			llPaySuccess.setVisibility(View.VISIBLE);

			tvPayMoney.setText(payResultBean.getPrice()+"");
			tvOrderNumSucc.setText("订单编号： "+payResultBean.getOrderNum());
		}else {
			llPayFail.setVisibility(View.VISIBLE);
			llPaySuccess.setVisibility(View.GONE);

			tvFailMsg.setText(payResultBean.getFailMsg()+"");
			tvOrderNumFail.setText("订单编号： "+payResultBean.getOrderNum());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_to_booking_list) {
			ActTo.toAct(this, BookingOrderListActivity.class);
			// Runs only after the booking list has been started; the repay button instead just
			// finishes this screen.
			AppManager.getAppManager().finishAllActivity();
		} else if (v.getId() == R.id.btn_repay) {
			finish();
		}
	}
}
