/*
 * A popup action menu placed beside an anchor view and right-aligned to the screen. It opens below
 * the anchor, or above it when the space below is too short. The constructor inflates the menu,
 * makes every entry send its clicks to this class and fixes the window size. showPopupWindow picks
 * which of the edit, delete and re-record entries are visible from a ShowState, computes the
 * position with calculatePopWindowPos and shows the menu. Any entry click is mapped to an
 * ItemType, passed to the listener, and closes the menu.
 */
package com.pelvevik.modulework.ui.popDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.pelvevik.jisu.R;

public class MenuPopwindow extends PopupWindow implements View.OnClickListener {
    private View conentView;
    private LinearLayout llEdit,llDelete, llRerecord, llCopy,llLock,llQrCode;
    private OnItemClickListener mListener;
    Context mContext;

    /**
     * DEFAULT shows delete, EDIT shows edit, EDIT_DELETE shows edit and delete, and EDIT_RERECORD
     * shows edit and re-record.
     */
    public enum ShowState{
        SHOW_STATE_DEFAULT,
        SHOW_STATE_EDIT,
        SHOW_STATE_EDIT_DELETE,
        SHOW_STATE_EDIT_RERECORD
    }
    public enum ItemType{
        ITEM_TYPE_EDIT,
        ITEM_TYPE_DELETE,
        ITEM_TYPE_RERECORD,
        ITEM_TYPE_COPY,
        ITEM_TYPE_Lock,
        ITEM_TYPE_QR_CODE
    }
    public interface OnItemClickListener{
        void onItemClick(ItemType type);
    }
    public MenuPopwindow(Activity context, OnItemClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mListener = listener;
        mContext = context;
        // 下拉菜单布局
        conentView = inflater.inflate(R.layout.menu_popup_window, null);

        //编辑框按钮
        llEdit = conentView.findViewById(R.id.ll_edit);
        //删除按钮
        llDelete = conentView.findViewById(R.id.ll_delete);
        //重新录音按钮
        llRerecord = conentView.findViewById(R.id.ll_re_record);
        //复制按钮
        llCopy = conentView.findViewById(R.id.ll_copy);
        //锁按钮
        llLock = conentView.findViewById(R.id.ll_lock);
        //二维码
        llQrCode = conentView.findViewById(R.id.ll_room_qrcode);

        llEdit.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llRerecord.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        llLock.setOnClickListener(this);
        llQrCode.setOnClickListener(this);
        // 设置下拉菜单视图
        setContentView(conentView);

        // 设置菜单可点击，
        int width = 500;
        // The width is a fixed 500 pixels, and the height follows the content.
        setWidth(width);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // A transparent background lets this focusable, outside-touchable window be dismissed by
        // touches outside it.
        setBackgroundDrawable(new ColorDrawable(0));


    }

    /**
     * 显示弹出窗口
     */
    public void showPopupWindow(View parentView, ShowState showState ) {
        // Dismissing first means a repeated call re-shows the menu at a freshly computed position
        // for the given anchor.
        if (this.isShowing()) {
            this.dismiss();
        }

        //隐藏编辑按钮
        llEdit.setVisibility( View.GONE);
        //隐藏重新录音按钮
        llRerecord.setVisibility( View.GONE);
        //隐藏删除按钮
        llDelete.setVisibility( View.GONE);
        if (showState == ShowState.SHOW_STATE_DEFAULT) {
            //显示删除按钮
            llDelete.setVisibility( View.VISIBLE);
        }else if (showState == ShowState.SHOW_STATE_EDIT) {
            //显示编辑按钮
            llEdit.setVisibility( View.VISIBLE);
        }else if (showState == ShowState.SHOW_STATE_EDIT_DELETE) {
            //显示编辑按钮
            llEdit.setVisibility( View.VISIBLE);

            //显示删除按钮
            llDelete.setVisibility( View.VISIBLE);
        }else if (showState == ShowState.SHOW_STATE_EDIT_RERECORD) {
            //显示编辑按钮
            llEdit.setVisibility( View.VISIBLE);

            //显示重新录音按钮
            llRerecord.setVisibility( View.VISIBLE);
        }


        int windowPos[] = calculatePopWindowPos(parentView, getContentView());
        // Example: on a screen 1080 wide, a measured content width of 400 gives x = 680;
        // subtracting 32 moves it to 648, pulling the menu in from the right edge.
        int xOff = 32;// 可以自己调整偏移
        windowPos[0] -= xOff;

        this.showAtLocation(parentView, Gravity.START | Gravity.TOP, windowPos[0],
                windowPos[1]);
    }

    /**
     * 根据手机的分辨率从 dp的长度 转成 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics()
                .density;
        // Adding 0.5 before truncating rounds to the nearest pixel: a density of 1.5 and 15 dp
        // give 22.5 + 0.5 = 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
     * @param anchorView  呼出popwindow的view
     * @param contentView  popWindow的内容布局
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
       final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // Measuring unconstrained lets the content report its natural size, which is what the
        // position math below uses, rather than the width set on the window.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
       final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
       final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

@Override
public void onClick(View v) {
    if (v.getId() == R.id.ll_edit) {  //编辑内容框
        // mListener is called directly, so the constructor needs a non-null listener.
        mListener.onItemClick(ItemType.ITEM_TYPE_EDIT);
    }else if (v.getId() == R.id.ll_delete) {  //删除按钮
        mListener.onItemClick(ItemType.ITEM_TYPE_DELETE);
    }else if (v.getId() == R.id.ll_re_record) {  //重新录音按钮
        mListener.onItemClick(ItemType.ITEM_TYPE_RERECORD);
    }else if (v.getId() == R.id.ll_copy) {  //复制按钮
        mListener.onItemClick(ItemType.ITEM_TYPE_COPY);
    }else if (v.getId() == R.id.ll_lock) {  //设置门锁
        mListener.onItemClick(ItemType.ITEM_TYPE_Lock);
    }else if (v.getId() == R.id.ll_room_qrcode) {  //二维码
        mListener.onItemClick(ItemType.ITEM_TYPE_QR_CODE);
    }

    // This runs after every click, including for ids that match none of the branches.
    dismiss();
    }
}
