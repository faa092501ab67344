/*
 * Cancels a booking order. The user picks a reason from the cancel_order_reason string array, can
 * add a remark, and confirms in a dialog. Confirming calls the presenter, which gets the request
 * from getCancleOrderBean, built from the "orderId" extra, the selected labels and the remark. On
 * success a tip dialog appears, and dismissing it closes the screen.
 */
package com.pelvevik.moduleequ.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.mvp.model.bean.SubjectListBean;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.LineBreakLayout;
import com.pelvevik.moduleequ.di.EquModuleKit;
import com.pelvevik.moduleequ.di.component.DaggerCancleOrderComponent;
import com.pelvevik.moduleequ.di.component.EquApiComponent;
import com.pelvevik.moduleequ.di.module.CancleOrderModule;
import com.pelvevik.moduleequ.mvp.model.CancleOrderBean;
import com.pelvevik.moduleequ.mvp.presenter.CancleOrderPresenter;
import com.pelvevik.moduleequ.mvp.view.ICancleOrderMvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单页面
 */
public class CancleOrderActivity extends BaseCommActivity<CancleOrderPresenter> implements ICancleOrderMvpView {

    LineBreakLayout lblCancleReason;
    EditText etRemark;

    private void findView() {
        lblCancleReason = findViewById(R.id.lbl_cancle_reason);
        etRemark = findViewById(R.id.et_remark);

        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSure();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("取消订单");
        setTitleRight("客服", R.mipmap.icon_service_phone, 84, 84);
        initLineBreak();
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.equ_cancle_order_activity);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCancleOrderComponent
                .builder()
                .equApiComponent(((EquApiComponent)EquModuleKit.getInstance().getComponent()))
                .cancleOrderModule(new CancleOrderModule(this))
                .build()
                .inject(this);
    }

    private void initLineBreak(){
        // Each string from the array resource becomes one selectable label, in array order.
        List<String> list = StringUtils.getStringListFromValueXml(mContext,R.array.cancle_order_reason);
        List<SubjectListBean> lable = new ArrayList<>();
        for(int i = 0; i<list.size(); i++){
            lable.add(new SubjectListBean(list.get(i)));
        }
        lblCancleReason.setLables(lable,true,false);
    }

    public void clickSure(){
        // A selected position of -1 means no reason was picked, so nothing is sent.
        if(lblCancleReason.getSelectPosition() == -1){
            showToast("请选择取消原因");
            return;
        }
        ComUtils.showSimpleDialog(mContext,"确认取消订单",
                "","确定","取消", com.pelvevik.modulebase.R.mipmap.icon_tip_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive "确定" button
                        // sends the cancel request.
                        if(which == -1)
                            mPresenter.cancleOrder();
                    }
                }).show();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        mPresenter.getSalePhone();
    }

    @Override
    public CancleOrderBean getCancleOrderBean() {
        // Built fresh on each call, so it reflects the selection and remark at the moment the
        // presenter asks.
        CancleOrderBean bean = new CancleOrderBean(getIntent().getStringExtra("orderId"));
        bean.setCancelReason(lblCancleReason.getSelectLables());
        // The remark is optional and is read through ViewUtil whether or not the user typed
        // anything.
        bean.setCancelNote(ViewUtil.getStrByET(etRemark));
        return bean;
    }

    @Override
    public void cancleSucc() {
        // The "succ" tag goes along with the dialog, but onTipDialogDissmiss finishes the screen
        // whatever the tag.
        showTipDialog("取消成功","",R.mipmap.icon_succ,"succ");
    }

    @Override
    public void onTipDialogDissmiss(Object o) {
        super.onTipDialogDissmiss(o);
        // Closes the screen on dismissal; a BookingOrderDetailActivity beneath it reloads the
        // order in its onResume.
        finish();
    }
}
