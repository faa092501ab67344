/*
 * Shows a bottom dialog that lists check-in records and, when a row is tapped, hands that row's
 * phone number to PhoneUtil to start a call. The constructor builds the list with
 * CallPhoneListAdapter and passes the dialog itself to the adapter as its click listener. onClick
 * then tells close taps from row taps by view id.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.PhoneUtil;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.ui.adapter.CallPhoneListAdapter;

import java.util.List;

public class CallPhoneListDialog extends Dialog implements View.OnClickListener {

    Button btnSure;
    TextView tvTitlePop;
    RecyclerView rvCheckin;
    /**列表的适配器*/
    CallPhoneListAdapter mAdapter;
    Context mContext;
    /**视图*/
    private void findView() {
        btnSure = findViewById(R.id.btn_sure);
        tvTitlePop = findViewById(R.id.tv_title_pop);
        rvCheckin = findViewById(R.id.rv_checkin);
        findViewById(R.id.img_close).setOnClickListener(this);
    }
    /**初始化对话框*/
    public CallPhoneListDialog(Context context, List<CheckInInfoBean> checkInList) {
        super(context);
        // The layout is the SMS-sending pop. Its title text is replaced and its confirm button
        // hidden below, so it serves as a call list.
        setContentView(R.layout.work_send_sms_pop);
        mContext = context;
        findView();


        rvCheckin.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CallPhoneListAdapter(context, checkInList,this);
        rvCheckin.setAdapter(mAdapter);

        tvTitlePop.setText("拨打电话");
        btnSure.setVisibility(View.GONE);
        //// 设置Window属性
        getWindow().getAttributes().gravity = Gravity.BOTTOM;   //  底部
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The back key and outside touches do not close it, so the close icon is the only exit the
        // dialog wires.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_close) { //关闭
            dismiss();
        }else if (v.getId() == R.id.ll_item) { //点击列表操作
            // Row views must carry their list position as an Integer tag. That index is read
            // against the adapter's list, and the dialog stays open after dialing.
            int index = (Integer)v.getTag();
            PhoneUtil.callPhoneToDial(mAdapter.getList().get(index).getPhoneNumber(),mContext);
        }
    }
}
