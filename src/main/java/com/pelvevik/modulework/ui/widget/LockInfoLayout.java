/*
 * A compound view that fills the view_lock_info layout from one LockInfoBean. It shows the room,
 * IMEI, lock, protect and signal states, battery percent, start and end dates, and report time. It
 * colors the lock state, shows the wifi-setting row and picks the signal icon by model, and swaps
 * the auth toggle image. Taps on six controls are forwarded to a single listener as ClickType
 * codes. Views and colors are bound only in the two-argument constructor used for XML inflation,
 * so updateLockInfo needs an instance built that way.
 */
package com.pelvevik.modulework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.moduleequ.widget.DeviceInfoLayout;
import com.pelvevik.modulework.mvp.model.LockInfoBean;

public class LockInfoLayout extends LinearLayout {
    TextView txtRoomName;
    TextView txtNumber;
    ImageView imgAuth;
    LinearLayout llWifiSetting;
    DeviceInfoLayout dilLock;
    DeviceInfoLayout dilElectric;
    DeviceInfoLayout dilSignal;
    DeviceInfoLayout dilInsurd;
    TextView txtStartDate;
    TextView txtEndDate;
    TextView textRefreshTime;

    /**
     * Resolved once in the constructor and reused on every update to color the lock-state value.
     */
    private int colorRed; //离线
    private int colorYellow; //禁用
    private int colorBlack; //正常

    Context mContext;

    /**
     * Must be set before any tap, because onViewClicked calls it without a null check.
     */
    private OnViewClickLisenter mOnClickLisenter;

    /**
     * Codes handed to the listener, one for each tappable control.
     */
    public interface ClickType {
        int TYPE_UNBIND = 1;
        int TYPE_AUTH = 2;
        int TYPE_SETNETWORK = 3;
        int TYPE_STARTDATE = 4;
        int TYPE_ENDDATE = 5;
        int TYPE_QUERY = 6;
    }

    public interface OnViewClickLisenter {
        void onClickLisenter(int type);
    }

    public void setOnClickLisenter(OnViewClickLisenter clickLisenter) {
        this.mOnClickLisenter = clickLisenter;
    }

    public LockInfoLayout(Context context) {
        super(context);
    }

    public LockInfoLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        // Inflating with this as root adds the layout's views as children, so findView can locate
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_lock_info, this);

        findView();

        // Colors are resolved after the views are bound, using the same context.
        colorRed = ColorUtils.getColorFromValueXml(mContext, R.color.color_orange_f86544);
        colorYellow = ColorUtils.getColorFromValueXml(mContext, R.color.color_yellow);
        colorBlack = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);
    }

    public LockInfoLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    private void findView() {
        txtRoomName = findViewById(R.id.txt_room_name);
        txtNumber = findViewById(R.id.txt_number);
        imgAuth = findViewById(R.id.img_auth);
        dilLock = findViewById(R.id.dil_lock);
        dilElectric = findViewById(R.id.dil_electric);
        dilSignal = findViewById(R.id.dil_signal);
        dilInsurd = findViewById(R.id.dil_insurd);
        txtStartDate = findViewById(R.id.txt_start_date);
        txtEndDate = findViewById(R.id.txt_end_date);
        textRefreshTime = findViewById(R.id.txt_refresh_time);

        llWifiSetting = findViewById(R.id.ll_wifi_setting);

        findViewById(R.id.txt_unbind).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_auth).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_set_network).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_start_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_end_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.txt_query).setOnClickListener(this::onViewClicked);
    }

    /**
     * Same as updateLockInfo; both names fill the view from the bean.
     */
    public void setLockInfo(LockInfoBean lockInfo) {
        updateLockInfo(lockInfo);
    }

    /**
     * 填充设备信息
     */
    public void updateLockInfo(LockInfoBean device) {
        // The device must be non-null, and so must its model, because getModel() is dereferenced
        // for equals below.
        txtRoomName.setText(device.getPlaceName());
        txtNumber.setText("编号：" + device.getImei());
        //门锁状态  1.正常  2.禁用   3.离线
        dilLock.setValueText(device.getLockStateStr());
        dilInsurd.setValueText(device.getProtectStateStr());
        dilSignal.setValueText(device.getSignalStr());
        // Power is formatted by DoubleUtils.changeDoubleToIntStr and suffixed with "%".
        dilElectric.setValueText(DoubleUtils.changeDoubleToIntStr(device.getPower()) + "%");
        txtStartDate.setText(device.getStartDate());
        txtEndDate.setText(device.getEndDate());
        textRefreshTime.setText("更新时间："+device.getReportTime());

        // Lock states other than 1 to 3 leave the color from the previous update, because this
        // view is reused across calls.
        if (device.getLockState() == 1) {
            dilLock.setValueTextColor(colorBlack);
        } else if (device.getLockState() == 2) {
            dilLock.setValueTextColor(colorYellow);
        } else if (device.getLockState() == 3) {
            dilLock.setValueTextColor(colorRed);
        }

        //LG101U、LG101T、LG101M无wifi设置，型号不同展示显示不同
        if (!device.getModel().equals("LG101U") &&
                !device.getModel().equals("LG101T") &&
                !device.getModel().equals("LG101M")) {
            //显示
            llWifiSetting.setVisibility(VISIBLE);
            // Models other than LG101U, LG101T and LG101M get the wifi row and the device signal
            // icon.
            dilSignal.setIconResourceId(R.mipmap.icon_signal_device);
        } else {
            //隐藏
            llWifiSetting.setVisibility(GONE);
            // The three listed models hide the row entirely (GONE frees its space) and use the 5G
            // signal icon.
            dilSignal.setIconResourceId(R.mipmap.icon_5g_signal);
        }

        // An auth state of 0 shows the open image; any other value shows the closed one.
        if (device.getAuthState() == 0) {
            imgAuth.setImageResource(R.drawable.icon_cb_open);
        } else {
            imgAuth.setImageResource(R.drawable.icon_cb_close);
        }
    }


    /**
     * Each tappable control maps to one ClickType; ll_start_time and ll_end_time are whole rows,
     * not just their text.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.txt_unbind) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_UNBIND);
        } else if (view.getId() == R.id.img_auth) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_AUTH);
        } else if (view.getId() == R.id.txt_set_network) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_SETNETWORK);
        } else if (view.getId() == R.id.ll_start_time) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_STARTDATE);
        } else if (view.getId() == R.id.ll_end_time) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_ENDDATE);
        } else if (view.getId() == R.id.txt_query) {
            mOnClickLisenter.onClickLisenter(ClickType.TYPE_QUERY);
        }
    }
}
