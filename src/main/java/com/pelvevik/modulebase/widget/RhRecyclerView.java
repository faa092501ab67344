/*
 * RecyclerView that wraps whatever adapter is set on it in AutoLoadAdapter. The wrapper adds an
 * optional header row at position 0 and at most one footer row at the end. When scrolling stops
 * near the bottom, the scroll listener marks loading, shows the loading footer and calls the
 * load-more listener. The caller then calls notifyData, directly or through setLoadMoreEnable, to
 * clear the loading flag, hide the footer and refresh. With load-more disabled, the footer can
 * instead show a no-more-data message. scrollToPoint separately brings a chosen row to the top.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.modulebase.R;

import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

public class RhRecyclerView extends RecyclerView {
    // 头部View
    private int headerResource = -1;
    // 是否正在加载更多
    private boolean isLoadingMore = false;
    // 加载更多接口
    private OnLoadMoreListener loadMoreListener;
    // 原有的Adapter，这里使用了装饰模式
    private AutoLoadAdapter autoLoadAdapter;
    //是否支持加载更多功能（默认不支持）
    private boolean loadMoreEnable = false;
    // 底部View
    private int footerResource = -1;

    public void setHeadHoler(RecyclerView.ViewHolder headHoler) {
        this.headHoler = headHoler;
    }

    private RecyclerView.ViewHolder headHoler;

    // 底部View的显示标志位
    private boolean footer_visible = false;

    //没有更多数据布局是否可见
    private boolean loadNoDataEnable = false;

    public RhRecyclerView(Context context) {
        this(context, null);
    }

    public RhRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shows the no-more-data footer only when load-more is off and loadNoDataEnable is true.
     * loadNoDataEnable is set only by setLoadMoreEnable(false).
     */
    boolean isShowNoData = false;

    public void setShowNoData(boolean isShow) {
        isShowNoData = isShow;
    }

    public RhRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {//SCROLL_STATE_SETTLING 正在滚动
                //SCROLL_STATE_DRAGGING 用户手指正在滑动状态
                //SCROLL_STATE_IDLE 不滚动状态
                super.onScrollStateChanged(recyclerView, newState);
                // This runs on every scroll state change, including idle. The cast needs a
                // LinearLayoutManager or a subclass; any other manager throws a
                // ClassCastException.
                if (getAdapter() != null && getLayoutManager() != null) {
                    int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                    int totalItemCount = getAdapter().getItemCount();
                    // 列表不为空时才判断是否接近底部
                    if (totalItemCount != 0) {
                        // Fires when the last visible row is within four rows of the end. With 20
                        // rows, a last visible position of 15 gives 19 >= 19 and fires, while 14
                        // gives 18 < 19 and does not. The counts include the header and footer
                        // rows. isLoadingMore blocks repeat calls until notifyData clears it.
                        if ((lastVisibleItem + 4) >= totalItemCount - 1 && !isLoadingMore && loadMoreEnable) {
                            loading();
                            if (footerResource != -1) {
                                // 显示底部View
                                footer_visible = true;
                                // Setting footer_visible makes getItemCount count the footer, so
                                // its position equals the old count. Reporting one insertion there
                                // adds only that row.
                                getAdapter().notifyItemInserted(totalItemCount);
                            }
                            // 通知加载更多
                            if (loadMoreListener != null) {
                                loadMoreListener.loadMoreListener();
                            }
                        }
                    }
                }

            }
        });
        // The footer is on by default. setFooterResource(-1) turns it off; any other value only
        // acts as a switch, because onCreateViewHolder always inflates this same layout.
        footerResource = R.layout.view_recycleview_footer;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        SlideInBottomAnimationAdapter bsi = new SlideInBottomAnimationAdapter(adapter);
        bsi.setDuration(100);
        // getAdapter() therefore returns the wrapper, and its item count includes header and
        // footer rows. The inner adapter sees positions shifted back by one when a header is set.
        super.setAdapter(autoLoadAdapter = new AutoLoadAdapter(adapter));
    }

    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These extreme values keep the header and footer types apart from the inner adapter's
         * types, so the inner adapter must not use them itself.
         */
        private final int TYPE_FOOTER = Integer.MAX_VALUE;
        private final int TYPE_HEADER = Integer.MIN_VALUE + 1;
        private RecyclerView.Adapter dataAdapter;

        public AutoLoadAdapter(RecyclerView.Adapter da) {
            dataAdapter = da;
        }


        @Override
        public int getItemViewType(int position) {
            // The header is checked first, then the footer at the last position. With 5 data rows,
            // a header and a visible footer, position 0 is the header, 1–5 are data and 6 is the
            // footer.
            if (position == 0 && headerResource != -1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1 && loadMoreEnable && footerResource != -1 && footer_visible) {
                return TYPE_FOOTER;
            } else if (position == getItemCount() - 1 && !loadMoreEnable && loadNoDataEnable && isShowNoData && footerResource != -1) {
                return TYPE_FOOTER;
            }
            // Converts the outer position to the inner adapter's position by removing the header
            // slot.
            if (headerResource != -1 && position > 0) {
                return dataAdapter.getItemViewType(position - 1);
            } else {
                return dataAdapter.getItemViewType(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View foot_view = LayoutInflater.from(getContext()).inflate(R.layout.view_recycleview_footer,
                        parent, false);
                return new FooterViewHolder(foot_view);
            } else if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(getContext()).inflate(headerResource, parent, false);
                return new HeaderViewHolder(view);
            } else {
                // Any type other than header or footer belongs to the inner adapter, which creates
                // its own holder.
                return dataAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the position, so it must match the one used when the
            // holder was created.
            int viewType = getItemViewType(position);
            if (viewType != TYPE_FOOTER && viewType != TYPE_HEADER) {
                // Binding uses the same one-row header offset as getItemViewType, so data position
                // 1 binds inner item 0.
                if (headerResource != -1) {
                    dataAdapter.onBindViewHolder(holder, position - 1);
                } else {
                    dataAdapter.onBindViewHolder(holder, position);
                }

            } else if (viewType == TYPE_FOOTER) {
                // 显示加载更多布局
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // What the footer shows is decided at bind time: the spinner and loading text when
                // load-more is on, the no-data text otherwise.
                if (loadMoreEnable) {
                    footerViewHolder.pb_bar.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_load.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_no_data.setVisibility(View.GONE);
                } else {
                    footerViewHolder.pb_bar.setVisibility(View.GONE);
                    footerViewHolder.tv_load.setVisibility(View.GONE);
                    footerViewHolder.tv_no_data.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The two footer conditions need opposite values of loadMoreEnable, so at most one
            // footer is added. For example, 10 data rows plus a header plus either footer gives
            // 12.
            int realCount = dataAdapter.getItemCount();
            if (loadMoreEnable && footerResource != -1 && footer_visible) {
                realCount++;
            }
            if (!loadMoreEnable && loadNoDataEnable && isShowNoData && footerResource != -1) {
                realCount++;
            }
            if (headerResource != -1) {
                realCount++;
            }
            return realCount;
        }

       public class FooterViewHolder extends RecyclerView.ViewHolder {

            ProgressBar pb_bar;
            TextView tv_load;
            TextView tv_no_data;

            public FooterViewHolder(View v) {
                super(v);
                pb_bar = v.findViewById(R.id.pb_bar);
                tv_load = v.findViewById(R.id.tv_load);
                tv_no_data = v.findViewById(R.id.tv_no_data);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            public HeaderViewHolder(View v) {
                super(v);
                // The header view goes to the listener only if one was set before the header
                // holder was created, so the caller can wire up views in it.
                if (loadMoreListener != null) {
                    loadMoreListener.viewHolderListener(v);
                }

            }
        }
    }

    public void setheaderResource(int headerResource) {
        this.headerResource = headerResource;
    }

    /**
     * 设置是否开启上拉加载功能
     *
     * @param loadMoreEnable true 为开启上拉加载 ， false 为不开启上拉加载
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // Enabling load-more turns off the no-data footer, and disabling it turns that footer on.
        // The refresh then applies the change.
        this.loadMoreEnable = loadMoreEnable;
        loadNoDataEnable = !loadMoreEnable;
        notifyData();
    }

    /**
     * 设置foot
     *
     * @param footerResource 底部布局资源，-1 表示不使用底部布局
     */
    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
    }

    /**
     * 加载更多完毕
     */
    private void loadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * 加载更多
     */
    private void loading() {
        isLoadingMore = true;
    }

    /**
     * 设置加载更多监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {

        /**
         * 加载更多
         */
        void loadMoreListener();

        /**
         * header 添加listener回调
         *
         * @param view adapter 的view
         */
        void viewHolderListener(View view);
    }

    /**
     * Does nothing until an adapter is set, including leaving the loading flag untouched.
     * Otherwise it re-arms the near-bottom trigger, hides the loading footer and rebinds every
     * row.
     */
    public void notifyData() {
        if (getAdapter() != null) {
            loadMoreComplete();
            if (footerResource != -1 && loadMoreEnable) {
                this.footer_visible = false;
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Set when the target row lay below the screen. The next onScrolled call consumes it to finish
     * the move.
     */
    boolean move = false;
    // The listener of the latest scrollToPoint call; each call replaces the one before.
    private OnScrollListener pointListener;

    /**
     * p is an outer adapter position, so it counts the header row if there is one. Each call adds
     * one listener that stays attached, and only the latest is kept.
     */
    public void scrollToPoint(final int p) {
        final LinearLayoutManager manager = ((LinearLayoutManager) getLayoutManager());
        int fpos = manager.findFirstVisibleItemPosition();
        int lpos = manager.findLastVisibleItemPosition();
        if (p <= fpos) { //滑动到第一个可见项之前

            scrollToPosition(p);

        } else if (p <= lpos) { //要跳转的项在当前屏幕内

            // Children are indexed from the first visible row. With fpos 3 and p 5, child 2 is the
            // target, and scrolling by its top lifts it to the top unless the list end limits the
            // scroll.
            int top = getChildAt(p - fpos).getTop(); //要置顶项到顶部的距离
            scrollBy(0, top); //滑动这段距离

        } else { //要滑动的项在当前屏幕之后

            // scrollToPosition only makes p visible, usually at the bottom. The second step runs
            // once the scroll reports back.
            scrollToPosition(p);
            move = true; //要滑动到置顶的项的标识
        }
        removeOnScrollListener(pointListener);
        this.addOnScrollListener(pointListener = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果达到了要置顶的项，执行以下移动操作
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕中的位置，p即原始位置
                    int pos = p - manager.findFirstVisibleItemPosition();
                    if (pos >= 0 && pos < recyclerView.getChildCount()) {
                        //确保获得的滑动位置在合法范围内
                        int top = recyclerView.getChildAt(pos).getTop(); //滑动距离
                        recyclerView.scrollBy(0, top); //滑动
                    }
                }
            }
        });
    }

}
