/*
 * Hosts two child fragments in room_frame and shows one of them according to a room mode stored
 * through UserConfigSpUtil: mode 0 shows the FutureStayinFragment and mode 1 shows the
 * RoomListFragment. Switching hides one child and shows the other, so both keep their state. The
 * toggle flips the stored mode, updates the label and calls setSelect. Card reads and refreshes
 * when shown go to the child that matches the stored mode.
 */
package com.pelvevik.modulework.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.listenser.OnReadCardOptionListener;
import com.pelvevik.modulebase.ui.BaseCommFragment;

import java.util.ArrayList;
import java.util.List;

public class RoomHomeFragment extends BaseCommFragment {
    OnReadCardOptionListener onReadCardOptionListener;

    /**
     * Set this before the second child is created or restored; init and setSelect pass it on at
     * those points.
     */
    public void setOnReadCardOptionListener(OnReadCardOptionListener onReadCardOptionListener) {
        this.onReadCardOptionListener = onReadCardOptionListener;
    }

    public RoomHomeFragment() {
    }

    TextView tvType;

    private void findView(View v) {
        tvType = v.findViewById(R.id.tv_type);
        v.findViewById(R.id.ll_change_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeClicked();
            }
        });   // 房间分类
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.work_room_frag, null);
        findView(view);
        init();
        return view;
    }


    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {

    }

    private void init() {
        // Resetting nowposition to -1 makes the following setSelect run even when the mode is the
        // same as before the view was recreated. Children that the child FragmentManager restored
        // are found again by their tags, so they are reused instead of being added twice.
        fraglist.clear();
        nowposition = -1;
        if (tabFragment1 == null) {
            tabFragment1 = (FutureStayinFragment) getChildFragmentManager().findFragmentByTag("room_tab_0");
        }
        if (tabFragment2 == null) {
            tabFragment2 = (RoomListFragment) getChildFragmentManager().findFragmentByTag("room_tab_1");
            if (tabFragment2 != null) {
                tabFragment2.setOnReadCardOptionListener(onReadCardOptionListener);
            }
        }
        fraglist.add(tabFragment1);
        fraglist.add(tabFragment2);
        //初始化页面
        initRoomMode();
        setSelect(UserConfigSpUtil.getRoomModel(mContext));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //切换为可视状态，重新设定数据
            if (UserConfigSpUtil.getRoomModel(mContext) == 0) {
                tabFragment1.onRefresh();
            } else {
                tabFragment2.onRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 近期远期
     */
    public void onChangeClicked() {
        // 1 - mode flips the stored value between 0 and 1, for example 0 becomes 1. It is saved
        // before initRoomMode and setSelect read it back.
        UserConfigSpUtil.setRoomModel(mContext, 1 - UserConfigSpUtil.getRoomModel(mContext));
        initRoomMode();
        setSelect(UserConfigSpUtil.getRoomModel(mContext));
    }

    /**
     * 初始化模式切换
     */
    private void initRoomMode() {
        final int roomMode = UserConfigSpUtil.getRoomModel(mContext);
        // The label names the other mode: mode 1 shows "远期" and mode 0 shows "近期".
        if (1 - roomMode == 0) {
            tvType.setText("远期");
        } else {
            tvType.setText("近期");
        }
    }


    /**
     * Slot 0 holds tabFragment1 and slot 1 holds tabFragment2; a slot is null until that child is
     * found or created.
     */
    private List<Fragment> fraglist = new ArrayList<>();
    public FutureStayinFragment tabFragment1;
    public RoomListFragment tabFragment2;
    private FragmentTransaction mFt;
    // fragment当前所在的位置
    private int nowposition = -1;

    public void setSelect(int position) {
        // Selecting the position already shown does nothing, which avoids an empty transaction.
        if (nowposition == position) {
            return;
        }
        nowposition = position;
        //开启一个事务，通过调用getChildFragmentManager()方法
        mFt = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fraglist.size(); i++) {
            if (fraglist.get(i) != null) {
                /*如果fragmentList.get(i)不为空，则隐藏fragmentList.get(i)，
                 * 因为add方法不能添加一个已经被add过的fragment，不隐藏的话
                 * 下次切换fragment时会出现重叠现象。
                 * */
                mFt.hide(fraglist.get(i));
            }
        }
        //展示特定位置的fragment
        switch (position) {
            case 0:
                //判断下是否已经添加过 了
                if (fraglist.get(position) == null) {
                    tabFragment1 = new FutureStayinFragment();
                    // The null placeholder is swapped for the new child at the same index, so slot
                    // positions stay aligned with the mode values.
                    fraglist.remove(position);
                    fraglist.add(position, tabFragment1);
                    mFt.add(R.id.room_frame, fraglist.get(position), "room_tab_0");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;
            case 1:
                //判断下是否已经添加过 了
                if (fraglist.get(position) == null) {
                    tabFragment2 = new RoomListFragment();
                    tabFragment2.setOnReadCardOptionListener(onReadCardOptionListener);
                    fraglist.remove(position);
                    fraglist.add(position, tabFragment2);
                    mFt.add(R.id.room_frame, fraglist.get(position), "room_tab_1");
                } else {
                    mFt.show(fraglist.get(position));
                }
                break;


            // Any position other than 0 or 1 leaves every child hidden.
            default:
                break;
        }
        mFt.commit();

    }

    public void onReadSnidSucc(String snid) {
        // Card reads follow the stored mode, which is the same rule setSelect uses to choose the
        // visible child.
        if (UserConfigSpUtil.getRoomModel(mContext) == 0) {
            tabFragment1.onReadSnidSucc(snid);
        } else {
            tabFragment2.onReadSnidSucc(snid);
        }
    }
}
