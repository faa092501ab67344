/*
 * Shows a full-width bottom dialog that lists check-in guests through SendSmsGuestListAdapter,
 * which keeps track of which guests are checked. On confirm it reads the checked guests from the
 * adapter. If none are checked it shows a toast and stays open; otherwise it hands them to the
 * listener and closes. Only the close icon or a successful confirm dismisses it, because
 * cancelling is disabled.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulework.mvp.model.CheckInInfoBean;
import com.pelvevik.modulework.ui.adapter.SendSmsGuestListAdapter;

import java.util.List;

public class SendSmsGuestListDialog extends Dialog {
    TextView tvTitlePop;
    RecyclerView rvCheckin;
    private OnSendSmsListener mListener;
    /**
     * Holds the selection state; the dialog reads it only when confirm is tapped.
     */
    private SendSmsGuestListAdapter mAdapter;
    private Context mContext;

    public interface OnSendSmsListener{
        void onSendSmsSureListener(List<CheckInInfoBean> list);
    }

    /**
     * The list goes straight to the adapter, and the listener must be non-null because confirm
     * calls it without a check.
     */
    public SendSmsGuestListDialog(Context context, List<CheckInInfoBean> list,OnSendSmsListener listener) {
        super(context);
        setContentView(R.layout.work_send_sms_pop);
        findView();
        this.mListener =listener;
        this.mContext = context;
        rvCheckin.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SendSmsGuestListAdapter(context,list);
        rvCheckin.setAdapter(mAdapter);

        initWindow();
    }

    private void findView() {
        tvTitlePop = findViewById(R.id.tv_title_pop);
        rvCheckin = findViewById(R.id.rv_checkin);

        findViewById(R.id.img_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
    }

    private void initWindow() {
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT width makes the dialog a sheet along the screen's
        // bottom edge.
        window.getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        } else if (view.getId() == R.id.btn_sure) {
            List<CheckInInfoBean> checkedList = mAdapter.getCheckedList();
            // When JListKit.isEmpty reports no checked guests, the dialog stays open and asks for
            // a selection.
            if (JListKit.isEmpty(checkedList)) {
                ToastUtils.showToast(mContext,"请选择人员");
                return;
            }
            // The listener runs before dismiss(), so it sees the dialog still showing.
            mListener.onSendSmsSureListener(checkedList);
            dismiss();

        }
    }
}
