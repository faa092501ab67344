// Stand-in for ExcelPanel's BaseExcelPanelAdapter<T, L, M>: the data of a two-axis table (T the top
// headers, L the left headers, M the cells, majorData.get(row).get(column)) and the holders that show
// it. The stand-in panel has no load-more header or footer, so there is nothing to disable.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected List<T> topData = new ArrayList<>();
    protected List<L> leftData = new ArrayList<>();
    protected List<List<M>> majorData = new ArrayList<>();
    ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        if (panel != null) {
            panel.refresh();
        }
    }

    public T getTopItem(int column) {
        return column >= 0 && column < topData.size() ? topData.get(column) : null;
    }

    public L getLeftItem(int row) {
        return row >= 0 && row < leftData.size() ? leftData.get(row) : null;
    }

    public M getMajorItem(int row, int column) {
        if (row < 0 || row >= majorData.size() || majorData.get(row) == null) {
            return null;
        }
        List<M> cells = majorData.get(row);
        return column >= 0 && column < cells.size() ? cells.get(column) : null;
    }

    public void disableHeader() {
    }

    public void disableFooter() {
    }

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract View onCreateTopLeftView();
}
