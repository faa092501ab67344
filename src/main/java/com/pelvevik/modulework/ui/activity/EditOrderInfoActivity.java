/*
 * Edits an order's source, payment mode, total and remark, starting from an EditOrderInfoBean
 * passed in the intent. Source and payment mode are chosen from popups built over string arrays,
 * and the matching enum maps the chosen label to an index. popType records which popup is open, so
 * the shared selection callback knows which field to update. On confirm the presenter fetches the
 * edited bean through getEditOrderInfoBean. On success a tip dialog is shown, and when it is
 * dismissed two EventBus events are posted and the screen closes.
 */
package com.pelvevik.modulework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulework.di.component.DaggerEditOrderInfoComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.EditOrderInfoModule;
import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;
import com.pelvevik.modulework.mvp.model.enums.OrderPayTypeEnum;
import com.pelvevik.modulework.mvp.model.enums.OrderSourceEnum;
import com.pelvevik.modulework.mvp.model.eventbus.CheckInSuccEvent;
import com.pelvevik.modulework.mvp.model.eventbus.EditOrderSuccEvent;
import com.pelvevik.modulework.mvp.presenter.EditOrderInfoPresenter;
import com.pelvevik.modulework.mvp.view.IEditOrderInfoMvpView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditOrderInfoActivity extends BaseCommActivity<EditOrderInfoPresenter> implements IEditOrderInfoMvpView, StringNormalPop.OnItemCheckListener {


    TextView tvOrderSource;
    TextView tvOrderPaymode;
    EditText etOrderTotal;
    EditText etOrderRemark;

    EditOrderInfoBean editOrderInfoBean;

    /**
     * Seeded from the bean in initView, so a field the user never changes is sent back with its
     * original index.
     */
    int orderResource = 0;
    int payType = 0;

    List<String> listOrderResources = new ArrayList<>();
    List<String> listPayTypes = new ArrayList<>();


    private void findView() {
        tvOrderSource = findViewById(R.id.tv_order_source);
        tvOrderPaymode = findViewById(R.id.tv_order_paymode);
        etOrderTotal = findViewById(R.id.et_order_total);
        etOrderRemark = findViewById(R.id.et_order_remark);
        findViewById(R.id.tv_order_source).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_order_paymode).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_edit_order_info_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("修改订单信息");
        initView();
    }


    private void initView() {


        // The bean must be in the intent, because every field below is read from it without a null
        // check.
        editOrderInfoBean = (EditOrderInfoBean) getIntent().getSerializableExtra("editOrderInfoBean");

        tvOrderSource.setText(OrderSourceEnum.getNameByIndex(editOrderInfoBean.getOrderResource()));
        tvOrderPaymode.setText(OrderPayTypeEnum.getNameByIndex(editOrderInfoBean.getPayType()));
        etOrderRemark.setText(editOrderInfoBean.getRemark());
        etOrderTotal.setText(editOrderInfoBean.getMoneyTotal() + "");
        orderResource = editOrderInfoBean.getOrderResource();
        payType = editOrderInfoBean.getPayType();

        // These lists feed the popups, so an empty array makes showPop show nothing.
        listOrderResources = StringUtils.getStringListFromValueXml(mContext, R.array.order_source);
        listPayTypes = StringUtils.getStringListFromValueXml(mContext, R.array.checkin_pay_type);
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_order_source) {
            showPop(1, "请选择订单来源");
        } else if (view.getId() == R.id.tv_order_paymode) {
            showPop(2, "请选择支付方式");
        } else if (view.getId() == R.id.btn_sure) {
            // The presenter pulls the current form values through getEditOrderInfoBean instead of
            // receiving them here.
            mPresenter.editOrderInfo();
        }
    }

    StringNormalPop selPop;
    int popType = 0;

    /**
     * Type 1 opens the order-source list anchored to its text view and type 2 opens the payment
     * list. Any other type, or an empty list, shows nothing and leaves popType unchanged.
     */
    public void showPop(int type, String title) {
        List<String> list;
        TextView tv;
        if (type == 1) {
            list = listOrderResources;
            tv = tvOrderSource;
        } else if (type == 2) {
            list = listPayTypes;
            tv = tvOrderPaymode;
        } else {
            return;
        }
        if (!JListKit.isEmpty(list)) {
            popType = type;
            selPop = new StringNormalPop(mContext, this, tv, list, this);
            selPop.showAsDropUp(title);
        }
    }


    @Override
    public void onItemCheckListener(int position, String content) {
        // selPop is the popup created by the latest showPop call, which must have run before a
        // pick can arrive.
        selPop.dismiss();
        if (popType == 1) {

            // The enum maps the picked label back to the index stored in orderResource.
            orderResource = OrderSourceEnum.getIndexByName(content);
            tvOrderSource.setText(content);
        } else if (popType == 2) {
            tvOrderPaymode.setText(content);
            payType = OrderPayTypeEnum.getIndexByName(content);
        }
    }

    @Override
    public EditOrderInfoBean getEditOrderInfoBean() {
        // Writes the form into the same bean received from the intent, so the events posted later
        // carry the edited values. The total text is parsed with DoubleUtils.getDoubleTwoByString.
        editOrderInfoBean.setMoneyTotal(DoubleUtils.getDoubleTwoByString(ViewUtil.getStrByET(etOrderTotal)));
        editOrderInfoBean.setRemark(ViewUtil.getStrByET(etOrderRemark));
        editOrderInfoBean.setOrderResource(orderResource);
        editOrderInfoBean.setPayType(payType);
        return editOrderInfoBean;
    }

    @Override
    public void editSucc() {
        // The tag "editSucc" is handed back to onTipDialogDissmiss to identify this dialog.
        showTipDialog("修改成功", "", R.mipmap.icon_succ, "editSucc");
    }


    @Override
    public void onTipDialogDissmiss(Object object) {
        if (object.equals("editSucc")) {
            // Two events are posted: one carries only the order id, the other carries the whole
            // edited bean.
            EventBus.getDefault().post(new CheckInSuccEvent(editOrderInfoBean.getOrderId()));
            EventBus.getDefault().post(new EditOrderSuccEvent(editOrderInfoBean));
            finish();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerEditOrderInfoComponent
                .builder()
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .editOrderInfoModule(new EditOrderInfoModule(this))
                .build()
                .inject(this);
    }
}
