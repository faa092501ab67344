/*
 * Hosts two bottom tabs, a room list and an order list, and switches them inside one fragment
 * container. Tab views, icons and fragments sit in parallel lists indexed 0 and 1. setSelect
 * recolours the bar, hides every existing fragment, then shows the chosen one, or creates it on
 * first use and adds it under the tag "tab" plus its index. Those tags let initBootomBar pick up
 * fragments restored after recreation. Each resume opens the login screen when the user is not
 * logged in.
 */
package com.pelvevik.modulework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.modulework.ui.fragment.OrderListFragment;
import com.pelvevik.modulework.ui.fragment.RoomListFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkMainActivity extends BaseCommActivity {


    ImageView oneImg;
    TextView oneTv;
    ImageView twoImg;
    TextView twoTv;

    private void findView() {
        oneImg = findViewById(R.id.one_img);
        oneTv = findViewById(R.id.one_tv);
        twoImg = findViewById(R.id.two_img);
        twoTv = findViewById(R.id.two_tv);
        findViewById(R.id.ll_tab1).setOnClickListener(this);
        findViewById(R.id.ll_tab2).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_tab1) {
            setSelect(0);
        } else if (id == R.id.ll_tab2) {
            setSelect(1);
        }
    }

    /**
     * Indexed like the tabs; a null entry in fraglist means that tab's fragment has not been
     * created yet.
     */
    public Fragment tabFragment1, tabFragment2;
    private FragmentTransaction mFt;
    private List<Fragment> fraglist = new ArrayList<>();
    /**
     * Starts at -1 so that the first setSelect(0) from onCreate is not treated as a repeat.
     */
    private int nowposition = -1;
    int color_blue, color_gray;
    private List<TextView> tvlist = new ArrayList<>();
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Normal and selected icons, indexed like imglist and tvlist; their length bounds the reset
     * loop.
     */
    private int[] normalimgs = new int[]{R.mipmap.icon_roomlist_normal, R.mipmap.icon_order_normal};
    private int[] selimgs = new int[]{R.mipmap.icon_roomlist_selected, R.mipmap.icon_order_selected};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        // Colours must be read before setSelect(0), which paints the tabs with them.
        color_blue = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.blue_77aee9);
        color_gray = ColorUtils.getColorFromValueXml(mContext, R.color.gray_hint);
        initBootomBar();
        setSelect(0);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.work_home_activity);
    }


    /**
     * 设置tab选中状态
     *
     * @param position
     */
    private void setTabViewSelect(int position) {
        // Resets every tab to its normal icon and grey text, then highlights the entry at
        // nowposition. setSelect assigns nowposition before the call, so it equals position.
        for (int i = 0; i < normalimgs.length; i++) {
            imglist.get(i).setBackgroundResource(normalimgs[i]);
            tvlist.get(i).setTextColor(color_gray);
        }
        imglist.get(nowposition).setBackgroundResource(selimgs[nowposition]);
        tvlist.get(nowposition).setTextColor(color_blue);

    }


    private void initBootomBar() {
        tvlist.add(oneTv);
        tvlist.add(twoTv);

        imglist.add(oneImg);
        imglist.add(twoImg);

        // Fragments restored by the fragment manager after recreation are looked up by tag. Otherwise
        // the list holds null placeholders and each tab's fragment is created the first time it is selected.
        tabFragment1 = getSupportFragmentManager().findFragmentByTag("tab0");
        tabFragment2 = getSupportFragmentManager().findFragmentByTag("tab1");
        fraglist.add(tabFragment1);
        fraglist.add(tabFragment2);
    }


    /**
     * 设置tablayout页
     * 添加初始页
     * 修改当前显示页
     *
     * @param position
     */
    public void setSelect(int position) {
        // Reselecting the current tab returns early, so no transaction is started.
        if (nowposition == position) {
            return;
        } else {
            nowposition = position;
        }
        // 改变底部tab选中状态
        setTabViewSelect(nowposition);
        // 重置所有选中
        mFt = getSupportFragmentManager().beginTransaction();
        // Hiding every created fragment first leaves only the chosen one visible after the show or
        // add below.
        for (int i = 0; i < fraglist.size(); i++) {
            if (fraglist.get(i) != null) {
                mFt.hide(fraglist.get(i));
            }
        }
        // 添加初始页
        switch (position) {
            case 0:
                if (fraglist.get(position) == null) {
                    tabFragment1 = new RoomListFragment();
                    // Removing by index and adding at the same index replaces the null
                    // placeholder, so the list keeps two entries.
                    fraglist.remove(position);
                    fraglist.add(position, tabFragment1);
                    // The tag tab0 or tab1 matches what initBootomBar looks up after recreation.
                    mFt.add(com.pelvevik.modulebase.R.id.fragment_container, fraglist.get(position), "tab" + position);
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            case 1:
                if (fraglist.get(position) == null) {
                    tabFragment2 = new OrderListFragment();
                    fraglist.remove(position);
                    fraglist.add(position, tabFragment2);
                    mFt.add(com.pelvevik.modulebase.R.id.fragment_container, fraglist.get(position), "tab" + position);
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            default:
                break;
        }
        mFt.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back while logged out opens LoginActivity again. This
        // activity is not finished here.
        if (!UserAccountInfoUtil.getIsLogin(mContext)) {
            ActTo.toAct(mContext, LoginActivity.class);
        }
    }
}
