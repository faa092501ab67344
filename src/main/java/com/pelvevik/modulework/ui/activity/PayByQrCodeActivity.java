/*
 * Displays a payment QR code from the list in the intent and lets the user toggle between the type
 * 1 (Alipay) and type 2 (WeChat) entries. init loads the list and entryId, resolves colours and
 * the code size, and shows the first entry. It then starts the presenter, which reaches the list,
 * entryId and outcome through the view interface methods. showPayCode writes the payment type to
 * switch to into the tag of llChangePayType, and onChangePayClicked reads it back. Back and the
 * toolbar's left button ask for confirmation before calling closePay, and payResult closes the
 * screen with a state and title.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.di.component.DaggerPayByQrCodeComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.PayByQrCodeModule;
import com.pelvevik.modulework.mvp.model.QrCodesBean;
import com.pelvevik.modulework.mvp.presenter.PayByQrCodePresenter;
import com.pelvevik.modulework.mvp.view.IPayByQrCodeMvpView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PayByQrCodeActivity extends BaseCommActivity<PayByQrCodePresenter> implements IPayByQrCodeMvpView {


    TextView tvPayMoney;
    TextView tvPayTip;
    TextView tvNextPay;
    ImageView imgPayCode;
    ImageView imgPayIcon;
    LinearLayout llChangePayType;


    /**
     * Null or empty if the extra is missing or has no entries; each read is guarded by
     * JListKit.isEmpty.
     */
    List<QrCodesBean> list;

    int color_weixin;
    int color_alipay;

    /**
     * Only a default: init replaces it with the scaled dimension, and it serves as both width and
     * height of the square code.
     */
    int width = 360;// 二维码宽
    String entryId = "";


    private void findView() {
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvPayTip = findViewById(R.id.tv_pay_tip);
        tvNextPay = findViewById(R.id.tv_next_pay);
        imgPayCode = findViewById(R.id.img_pay_code);
        imgPayIcon = findViewById(R.id.img_pay_icon);
        llChangePayType = findViewById(R.id.ll_change_pay_type);
        llChangePayType.setOnClickListener(this::onChangePayClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("验证付款");
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_paybyqrcode_activity);
    }

    private void init() {
        // Unchecked cast: the extra must be a serializable list of QrCodesBean.
        list = (List<QrCodesBean>) getIntent().getSerializableExtra("qrCodeBeanList");
        entryId = getIntent().getStringExtra("entryId");

        color_weixin = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.weixin_green);
        color_alipay = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.alipay_blue);

        width = AutoUtils.getPercentWidthSize(mContext.getResources()
                .getDimensionPixelSize(com.pelvevik.modulebase.R.dimen.noid_qrcode));// 修改二维码宽

        // Only the first entry is shown at start; with an empty list the code image stays blank
        // and the toggle tag stays null.
        if (!JListKit.isEmpty(list)) showPayCode(list.get(0));

        // Started last, after list and entryId are assigned, since getQrCodesBean and getEntryId
        // return them.
        mPresenter.startThread();
    }


    // 切换付款方式
    public void onChangePayClicked(View view) {
        // The tag is null until showPayCode has run once, so clicks before that are ignored.
        if (view.getTag() == null || JListKit.isEmpty(list)) return;
        // Example: showing a type 2 code sets the tag to 1, so a click looks for the first type 1
        // entry. If none exists, nothing changes.
        int tag = (int) view.getTag();
        for (QrCodesBean item : list) {
            if (item.getPaymentType() == tag) {
                showPayCode(item);
                break;
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the work module's shared component and a module
        // bound to this view; this supplies mPresenter.
        super.setupActivityComponent(appComponent);
        DaggerPayByQrCodeComponent.builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .payByQrCodeModule(new PayByQrCodeModule(this))
                .build()
                .inject(this);
    }


    /**
     * Type 1 gets the Alipay label, colour and icon with toggle target 2. Type 2 gets the WeChat
     * set with target 1. Any other type keeps the WeChat defaults with an empty label and target
     * 1.
     */
    private void showPayCode(QrCodesBean qrCodesBean) {
        // （支付宝=1，微信=2）
        String pay_type = "";
        int titleColor = color_weixin;
        int logo1 = R.mipmap.icon_weixin;
        int logo2 = com.pelvevik.modulebase.R.mipmap.icon_alipay_logo;
        int changeItem = 1;
        switch (qrCodesBean.getPaymentType()) {
            case 1:
                pay_type = "支付宝";
                titleColor = color_alipay;
                logo1 = R.mipmap.icon_alipay;
                logo2 = com.pelvevik.modulebase.R.mipmap.icon_weixin_logo;
                changeItem = 2;
                break;
            case 2:
                pay_type = "微信支付";
                titleColor = color_weixin;
                logo1 = R.mipmap.icon_weixin;
                logo2 = com.pelvevik.modulebase.R.mipmap.icon_alipay_logo;
                changeItem = 1;
                break;
            default:
                break;
        }

        tvNextPay.setText(pay_type);
        tvNextPay.setTextColor(titleColor);
        imgPayIcon.setImageResource(logo1);
        llChangePayType.setTag(changeItem);
        tvPayMoney.setText("￥ " + qrCodesBean.getAmount());
        // logo2 is decoded on every call and passed with the code text to generateBitmap, which
        // draws a width by width image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), logo2);
        imgPayCode.setImageBitmap(BitmapUtil.generateBitmap(qrCodesBean.getQrCode(), width, width, bitmap));
    }

    /**
     * Blocks the calling thread for 1500 ms before closing; an interrupt only prints the trace,
     * and the result is still sent.
     */
    private void result(int state, String title) {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("state", state);// 支付结果
        intent.putExtra("title", title);// 状态标题
        // RESULT_OK is used for every outcome; the caller must read state and title to tell the
        // outcomes apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Routes the toolbar back button through the same confirmation dialog.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * Never calls super, so back does not close the screen directly. Only the positive button
     * reaches closePay; cancelling keeps the payment screen open.
     */
    @Override
    public void onBackPressed() {
        ComUtils.showSimpleDialog(mContext, "确认放弃支付", "", "确定", "取消",
                com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) mPresenter.closePay();
                    }
                }).show();
    }


    @Override
    public List<QrCodesBean> getQrCodesBean() {
        return list;
    }

    @Override
    public String getEntryId() {
        return entryId;
    }

    /**
     * Goes straight to result, including its delay.
     */
    @Override
    public void payResult(int state, String title) {
        result(state, title);
    }


}
