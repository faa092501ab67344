/*
 * Shows one message's details taken from the launching intent: type name, creation time formatted
 * by DateUtils.getMdhmTimeStr, content, sender name and sender unit.
 */
package com.pelvevik.moduleim.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.moduleim.mvp.model.MsgDeatailBean;

public class MsgDetailActivity extends BaseCommActivity {


    TextView tvMsgType;
    TextView tvMsgTime;
    TextView tvMsg;
    TextView tvSendName;
    TextView tvSendUnit;

    private void findView() {
        tvMsgType = findViewById(R.id.tv_msg_type);
        tvMsgTime = findViewById(R.id.tv_msg_time);
        tvMsg = findViewById(R.id.tv_msg);
        tvSendName = findViewById(R.id.tv_send_name);
        tvSendUnit = findViewById(R.id.tv_send_unit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before initView writes into them; swapping these calls would
        // leave the fields null.
        findView();
        initToolbar();
        setTitle("消息详情");
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_msg_detail_activity);
    }

    private void initView(){
        // The intent must carry a serialized MsgDeatailBean under this exact key; without it the
        // bean is null and the setText calls below throw.
        MsgDeatailBean msgDeatailBean = (MsgDeatailBean) getIntent().getSerializableExtra("MsgDeatailBean");
        tvMsgType.setText(msgDeatailBean.getTypeName());
        tvMsgTime.setText(DateUtils.getMdhmTimeStr(msgDeatailBean.getCreatedAt()));
        tvMsg.setText(msgDeatailBean.getContent());
        tvSendName.setText(msgDeatailBean.getSendName());
        tvSendUnit.setText(msgDeatailBean.getSendUnitName());

    }
}
