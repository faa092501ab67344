// Stand-in for ExcelPanel: a two-axis table. The top-left view is fixed; the top headers scroll
// sideways with the cells, the left headers (a RecyclerView) up and down with the rows (a
// RecyclerView of rows, each holding one cell per top header).
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and fills the table in this stub from the adapter: setAdapter links the adapter to the
 * panel, wraps it in two RecyclerView adapters (left headers, and rows built from cell holders
 * that grow or shrink to the top-header count) and calls refresh, which rebuilds the top headers
 * and reloads both lists; the adapter's setAllData calls refresh again only once it has been
 * linked. Vertical scrolls are mirrored between the two lists, and the mSyncing flag stops the
 * mirrored scroll from echoing back. Horizontal scrolls are mirrored between the two SyncScroll
 * views through peer. Measuring runs twice, so that the second pass can use the wider of the
 * top-left view and the left list.
 */
public class ExcelPanel extends FrameLayout {
    private final FrameLayout mTopLeft;
    private final LinearLayout mTopRow;
    private final RecyclerView mLeft, mMajor;
    private BaseExcelPanelAdapter<?, ?, ?> mAdapter;
    private boolean mSyncing;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        mTopLeft = new FrameLayout(context);
        header.addView(mTopLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        SyncScroll topScroll = new SyncScroll(context);
        mTopRow = new LinearLayout(context);
        topScroll.addView(mTopRow);
        header.addView(topScroll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout body = new LinearLayout(context);
        mLeft = list(context);
        body.addView(mLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        SyncScroll majorScroll = new SyncScroll(context);
        mMajor = list(context);
        majorScroll.addView(mMajor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        body.addView(majorScroll, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        topScroll.peer = majorScroll;
        majorScroll.peer = topScroll;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        root.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(root);
    }

    private RecyclerView list(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!mSyncing) {
                    mSyncing = true;
                    (recyclerView == mLeft ? mMajor : mLeft).scrollBy(0, dy);
                    mSyncing = false;
                }
            }
        });
        return list;
    }

    /** The top-left view and the left headers get the width of the wider of the two. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTopLeft.getLayoutParams().width = mLeft.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.max(mTopLeft.getMeasuredWidth(), mLeft.getMeasuredWidth());
        mTopLeft.getLayoutParams().width = mLeft.getLayoutParams().width = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        mAdapter = adapter;
        adapter.panel = this;
        mTopLeft.removeAllViews();
        mTopLeft.addView(adapter.onCreateTopLeftView());
        mLeft.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return mAdapter.onCreateLeftViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                mAdapter.onBindLeftViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return mAdapter.leftData == null ? 0 : mAdapter.leftData.size();
            }
        });
        mMajor.setAdapter(new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder(new LinearLayout(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int row) {
                int columns = columns();
                while (holder.cells.size() < columns) {
                    RecyclerView.ViewHolder cell = mAdapter.onCreateCellViewHolder(holder.row, 0);
                    holder.cells.add(cell);
                    holder.row.addView(cell.itemView);
                }
                while (holder.cells.size() > columns) {
                    holder.cells.remove(holder.cells.size() - 1);
                    holder.row.removeViewAt(holder.row.getChildCount() - 1);
                }
                for (int column = 0; column < columns; column++) {
                    mAdapter.onBindCellViewHolder(holder.cells.get(column), row, column);
                }
            }

            @Override
            public int getItemCount() {
                return mAdapter.majorData == null ? 0 : mAdapter.majorData.size();
            }
        });
        refresh();
    }

    private int columns() {
        return mAdapter.topData == null ? 0 : mAdapter.topData.size();
    }

    void refresh() {
        mTopRow.removeAllViews();
        for (int column = 0; column < columns(); column++) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateTopViewHolder(mTopRow, 0);
            mAdapter.onBindTopViewHolder(holder, column);
            mTopRow.addView(holder.itemView);
        }
        mLeft.getAdapter().notifyDataSetChanged();
        mMajor.getAdapter().notifyDataSetChanged();
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    /** Keeps its scroll position and its peer's the same. */
    private static class SyncScroll extends HorizontalScrollView {
        SyncScroll peer;

        SyncScroll(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (peer != null && peer.getScrollX() != l) {
                peer.scrollTo(l, 0);
            }
        }
    }
}
