/*
 * Shows an order list as a three-page pager under a title bar, with a filter panel that drops down
 * from the title. The pager and the OrderListSelViewLayout tab strip are kept in step both ways:
 * swiping selects a tab, and tapping a tab moves the pager. Three OrderListFragment pages are
 * built once, and each one reports its count back into its own tab. The filter panel holds a state
 * grid and a start and end time picked through DateAndTimeDialog; confirming it sends these to the
 * third page only. Search text goes to the current page, and card reads, refreshes and resumes go
 * to the page at selectPosition.
 */
package com.pelvevik.modulework.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.listenser.OnReadCardOptionListener;
import com.pelvevik.modulebase.mvp.model.bean.StateBean;
import com.pelvevik.modulebase.ui.BaseCommFragment;
import com.pelvevik.modulebase.ui.adapter.StateGridAdapter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.widget.DateAndTimeDialog;
import com.pelvevik.modulework.ui.widget.OrderListSelViewLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListVPFragment extends BaseCommFragment implements DateAndTimeDialog.OnDateTimeSureListener, OrderListSelViewLayout.OnOptionClickListener {
    GridView gvOrderState;
    TextView tvStartTime;
    TextView tvEndTime;
    LinearLayout llSelect;
    LinearLayout llTitleLeft;
    TextView tvTitle;

    TextView tvTitleRight;
    ViewPager myViewPager;
    OrderListSelViewLayout orderListSelView;
    private FragmentAdapter mFragmentAdapter;

    /**
     * Built by initFiltrate from getRecordState; its checked states feed both the pages' first
     * query and later filter runs.
     */
    StateGridAdapter stateGridAdapter;

    /**
     * 是否显示右边筛选框
     */
    boolean isShowFiltrate;
    /**
     * 开始日期
     */
    private String startTime;
    /**
     * 结束日期
     */
    private String endTime;
    /**
     * 时间弹窗 [opt]
     */
    private DateAndTimeDialog dateAndTimeDialog;
    /**
     * [opt] 1： 开始时间
     * [opt] 2： 结束时间
     */
    int dateType;


    EditText etSearch;

    int colorGray;
    int colorWhite;
    int colorMain;

    OnReadCardOptionListener onReadCardOptionListener;

    /**
     * Must be called before the view is created, because initViewPager passes this listener into
     * each page's constructor.
     */
    public void setOnReadCardOptionListener(OnReadCardOptionListener onReadCardOptionListener) {
        this.onReadCardOptionListener = onReadCardOptionListener;
    }

    public OrderListVPFragment() {
    }

    private void findView(View v) {
        gvOrderState = v.findViewById(R.id.gv_order_state);
        tvStartTime = v.findViewById(R.id.tv_start_time);
        tvEndTime = v.findViewById(R.id.tv_end_time);
        llSelect = v.findViewById(R.id.ll_select);
        llTitleLeft = v.findViewById(R.id.ll_title_left);
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitleRight = v.findViewById(R.id.tv_title_right);
        myViewPager = v.findViewById(R.id.myViewPager);
        orderListSelView = v.findViewById(R.id.orderlist_selview);
        etSearch = v.findViewById(R.id.et_search);

        // Every button here goes to onViewClicked, which branches on the view id.
        v.findViewById(R.id.ll_start_time).setOnClickListener(this::onViewClicked);  // 开始时间
        v.findViewById(R.id.rl_end_time).setOnClickListener(this::onViewClicked);  // 结束时间
        v.findViewById(R.id.btn_reset).setOnClickListener(this::onViewClicked);  // 重置
        v.findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);  // 确定
        v.findViewById(R.id.tv_title_right).setOnClickListener(this::onViewClicked);
        v.findViewById(R.id.view_bottom).setOnClickListener(this::onViewClicked);
        v.findViewById(R.id.btn_search).setOnClickListener(this::onViewClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.work_order_list_vp, null);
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

    /**
     * initFiltrate must run before initViewPager, because getOrderState reads stateGridAdapter
     * while the pages are built. With isShowFiltrate still false, setRightFiltrate starts with the
     * panel hidden and the white icon.
     */
    private void init() {
        tvTitle.setText("订单列表");
        llTitleLeft.setVisibility(View.INVISIBLE);

        setRightFiltrate();
        initFiltrate();
        dateAndTimeDialog = new DateAndTimeDialog(mActivity, this);
        initViewPager();
        orderListSelView.setClickListener(this);
    }

    /**
     * Index of the current pager page, updated only in onPageSelected; it chooses which page gets
     * refresh, resume and card-read calls.
     */
    private int selectPosition = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the page in view is refreshed when this fragment is shown again; the other pages
        // keep their data.
        if (hidden == false) {
            //切换为可视状态，重新设定fragment的数据
            mFragmentList.get(selectPosition).onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the current page. The ViewPager also drives the page's own lifecycle,
        // so the page may be resumed twice.
        mFragmentList.get(selectPosition).onResume();
    }

    /**
     * Serves the given list directly, so it always holds the three pages in the order they were
     * added.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        List<OrderListFragment> fragmentList = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm, List<OrderListFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    private List<OrderListFragment> mFragmentList = new ArrayList<>();
    private OrderListFragment oneFragment;
    private OrderListFragment twoFragment;
    private OrderListFragment threeFragment;

    private void initViewPager() {
        colorGray = ColorUtils.getColorFromValueXml(mContext, R.color.gray_999999);
        colorWhite = ColorUtils.getColorFromValueXml(mContext, com.pelvevik.modulebase.R.color.common_white);
        colorMain = ColorUtils.getColorFromValueXml(mContext, R.color.color_main);

        // Guards against building a second set of pages when the view is recreated while this
        // fragment instance survives; the old pages and their count callbacks are reused.
        if (mFragmentList.isEmpty()) {
        // The second argument tells the three pages apart (1, 2, 3), and each page starts with the
        // states currently checked in the grid.
        oneFragment = new OrderListFragment(onReadCardOptionListener, 1, getOrderState());
        oneFragment.setOnGetCountSuccLisenter(new OrderListFragment.OnGetCountSuccLisenter() {
            @Override
            public void onGetCountSucc(int count) {
                orderListSelView.updateOneItemCount(count);
            }
        });

        twoFragment = new OrderListFragment(onReadCardOptionListener, 2, getOrderState());
        twoFragment.setOnGetCountSuccLisenter(new OrderListFragment.OnGetCountSuccLisenter() {
            @Override
            public void onGetCountSucc(int count) {
                orderListSelView.updateTwoItemCount(count);
            }
        });

        threeFragment = new OrderListFragment(onReadCardOptionListener, 3, getOrderState());
        threeFragment.setOnGetCountSuccLisenter(new OrderListFragment.OnGetCountSuccLisenter() {
            @Override
            public void onGetCountSucc(int count) {
                orderListSelView.updateThreeItemCount(count);
            }
        });


        mFragmentList.add(oneFragment);
        mFragmentList.add(twoFragment);
        mFragmentList.add(threeFragment);
        }

        // The adapter uses the child FragmentManager, so the pages belong to this fragment rather
        // than to the activity.
        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
        // A limit of 2 keeps all three pages alive, so a page keeps its search text and counts
        // when the user swipes away from it.
        myViewPager.setOffscreenPageLimit(2);
        myViewPager.setAdapter(mFragmentAdapter);
        myViewPager.setCurrentItem(0);

        showFiltrate(false);
        orderListSelView.selectItem(OrderListSelViewLayout.ClickEnum.CLICK_ENUM_ONE);

        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For each page, this selects the matching tab and puts that page's own search
                // text back into the shared search box. Only page 2 shows the filter button.
                selectPosition = position;
                if (position == 0) {
                    orderListSelView.selectItem(OrderListSelViewLayout.ClickEnum.CLICK_ENUM_ONE);
                    etSearch.setText(oneFragment.getMatchSearch());
                    showFiltrate(false);
                } else if (position == 1) {
                    orderListSelView.selectItem(OrderListSelViewLayout.ClickEnum.CLICK_ENUM_TWO);
                    etSearch.setText(twoFragment.getMatchSearch());
                    showFiltrate(false);
                } else if (position == 2) {
                    orderListSelView.selectItem(OrderListSelViewLayout.ClickEnum.CLICK_ENUM_THREE);
                    etSearch.setText(threeFragment.getMatchSearch());
                    showFiltrate(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化筛选条件
     */
    private void initFiltrate() {
        // A new adapter is created each time, so a reset clears the checked states back to the
        // flags that getRecordState gives.
        stateGridAdapter = new StateGridAdapter(mContext, getRecordState(), false);
        gvOrderState.setAdapter(stateGridAdapter);
        // Empty strings mean no time limit; the show methods then display a blank field.
        startTime = "";
        endTime = "";
        showStartTime();
        showEndTime();
    }

    /**
     * The card-read result goes to whichever page is currently selected.
     */
    public void onReadSnidSucc(String snid) {
        mFragmentList.get(selectPosition).onReadSnidSucc(snid);
    }

    /**
     * [opt] 显示开始时间
     */
    private void showStartTime() {
        if (!TextUtils.isEmpty(startTime)) {
            tvStartTime.setText(DateUtils.getYMdhmTimeStr(startTime));
        } else {
            tvStartTime.setText("");
        }
    }

    /**
     * [opt] 显示结束时间
     */
    private void showEndTime() {
        if (!TextUtils.isEmpty(endTime)) {
            tvEndTime.setText(DateUtils.getYMdhmTimeStr(endTime));
        } else {
            tvEndTime.setText("");
        }
    }

    /**
     * [opt] 获取入住记录状态
     */
    private List<StateBean> getRecordState() {
        // The grid order (all, 1, 2, 0, 3, 4) is not the numeric order of the state codes; the
        // codes, not the positions, are what getCheckedStateList returns.
        List<StateBean> list = new ArrayList<>();
        StateBean stateBean = new StateBean("全部", -1, true);  // 全部
        list.add(stateBean);
        stateBean = new StateBean("入住中", 1, true);  // 入住中
        list.add(stateBean);
        stateBean = new StateBean("已离店", 2, true);  // 离店
        list.add(stateBean);
        stateBean = new StateBean("待入住", 0, true);  // 预定
        list.add(stateBean);
        stateBean = new StateBean("已取消", 3, true);  // 取消
        list.add(stateBean);
        stateBean = new StateBean("未入住", 4, true);  // 未入住
        list.add(stateBean);
        return list;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_start_time) {
            dateType = 1;
            dateAndTimeDialog.showDialog(startTime);
        } else if (view.getId() == R.id.rl_end_time) {
            dateType = 2;
            dateAndTimeDialog.showDialog(endTime);
        } else if (view.getId() == R.id.btn_reset) {
            initFiltrate();
        } else if (view.getId() == R.id.btn_sure) {
            toFiltrate();
        } else if (view.getId() == R.id.tv_title_right) {
            // Tapping the title button toggles the panel, and tapping the dimmed area below it
            // always closes the panel.
            isShowFiltrate = !isShowFiltrate;
            setRightFiltrate();
        } else if (view.getId() == R.id.view_bottom) {
            isShowFiltrate = false;
            setRightFiltrate();
        } else if (view.getId() == R.id.btn_search) {
            onSearchClick();
        }
    }

    private void onSearchClick() {
        hideKeyboard();
        String etStr = etSearch.getText().toString();
        // Uses the pager's live current item rather than selectPosition; any index other than 0 or
        // 1 sends the text to the third page.
        if (myViewPager.getCurrentItem() == 0) {
            oneFragment.setMatchSearch(etStr);
        } else if (myViewPager.getCurrentItem() == 1) {
            twoFragment.setMatchSearch(etStr);
        } else {
            threeFragment.setMatchSearch(etStr);
        }
    }

    private void showFiltrate(boolean isshow) {
        if (isshow) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
    }

    /**
     * 进行筛选
     */
    private void toFiltrate() {
        // Closes the panel before applying the filter. Only the third page receives the states and
        // times; the first two pages keep the states they were built with.
        isShowFiltrate = false;
        setRightFiltrate();
        threeFragment.toFiltrate(getOrderState(), startTime, endTime);
    }

    /**
     * [opt] 获取选中的订单状态
     */
    private List<Integer> getOrderState() {
        return stateGridAdapter.getCheckedStateList();
    }

    private void setRightFiltrate() {
        if (isShowFiltrate) {
            llSelect.setVisibility(View.VISIBLE);
            showRight(R.mipmap.icon_filtrate_selected);
        } else {
            llSelect.setVisibility(View.GONE);
            showRight(R.mipmap.icon_filtrate_white);
        }
    }


    private void showRight(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws a drawable only within its bounds, so without this 84×84 box
        // the icon would not appear.
        drawable.setBounds(0, 0, 84, 84);
        tvTitleRight.setText("筛选");
        tvTitleRight.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onDateTimeSureListener(String time) {
        // dateType records which field opened the dialog. A pick is stored only if
        // DateUtils.choiceTime, given start and then end, returns at least 1. Otherwise a toast is
        // shown and the old value stays. When the other end of the range is empty, no check is
        // made.
        if (dateType == 1) {
            if (!TextUtils.isEmpty(endTime)) {
                if (DateUtils.choiceTime(time, endTime) < 1) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
            }
            startTime = time;
            showStartTime();
        } else if (dateType == 2) {
            if (!TextUtils.isEmpty(startTime)) {
                if (DateUtils.choiceTime(startTime, time) < 1) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
            }
            endTime = time;
            showEndTime();
        }
    }

    @Override
    public void OnClickListener(OrderListSelViewLayout.ClickEnum ce) {
        // Moving the pager with smooth scroll fires onPageSelected, which then updates the tab,
        // the search text and the filter button.
        if (ce == OrderListSelViewLayout.ClickEnum.CLICK_ENUM_ONE) {
            myViewPager.setCurrentItem(0, true);
        } else if (ce == OrderListSelViewLayout.ClickEnum.CLICK_ENUM_TWO) {
            myViewPager.setCurrentItem(1, true);
        } else if (ce == OrderListSelViewLayout.ClickEnum.CLICK_ENUM_THREE) {
            myViewPager.setCurrentItem(2, true);
        }

    }
}
