/*
 * A bottom dialog that shows a room name above a grid of options, reports the tapped option's name
 * through OnOptionClickListener, then closes. The constructor builds the grid with
 * RoomOptionAdapter and registers the dialog as the grid's item click handler. The close icon
 * dismisses without reporting anything.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulework.mvp.model.OptionBean;
import com.pelvevik.modulework.ui.adapter.RoomOptionAdapter;

import java.util.List;

/**
 * 类说明：房间点击对话框
 */

public class RoomOptionDialog extends Dialog implements AdapterView.OnItemClickListener {
    TextView tvRoomName;
    GridView gvOption ;
    RoomOptionAdapter mAdapter;
    OnOptionClickListener listener;
    /**视图*/
    private void findView() {
        tvRoomName = findViewById(R.id.tv_room_name);
        gvOption = findViewById(R.id.gv_option);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**初始化对话框*/
    public RoomOptionDialog(Context context, List<OptionBean> optionList, String roomName, OnOptionClickListener optionListener) {
        super(context);
        setContentView(R.layout.work_room_option_pop);
        findView();

        this.listener = optionListener;
        mAdapter = new RoomOptionAdapter(context, optionList);
        tvRoomName.setText(roomName);
        gvOption.setAdapter(mAdapter);
        gvOption.setOnItemClickListener(this);

        //// 设置Window属性
        getWindow().getAttributes().gravity = Gravity.BOTTOM;   //  底部
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        this.setCanceledOnTouchOutside(false);
        // With the back key and outside touches disabled, the user leaves through the close icon
        // or by tapping an option.
        this.setCancelable(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's own list, and the option name at that index is what the
        // listener receives. The listener is called directly, so the constructor must be given
        // one.
        listener.onOptionClickListener(mAdapter.getList().get(position).getOptionName());
        dismiss();
    }

    public interface OnOptionClickListener {
        void onOptionClickListener(String optionName);
    }
}
