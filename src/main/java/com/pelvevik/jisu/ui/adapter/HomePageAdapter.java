/*
 * Fills home page grid or list rows, taking each row's image, title and hint from three parallel
 * sources at the same position. getView records the latest view bound at each position in views,
 * so getView(int) can return it later. Each time the last position (itemimgs.length - 1) is bound
 * while isShowedDefult is false, onViewShowListener is told; the notice repeats on every bind of
 * that position until setShowedDefult(true) is called.
 */
package com.pelvevik.jisu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends BaseWsAdapter<String> {

    /**
     * itemimgs and mItemsHint are indexed by the data position, so both must be at least as long
     * as the data list or bindData throws an index exception.
     */
    int[] itemimgs;
    List<String> mItemsHint;
    OnViewShowListener onViewShowListener;
    boolean isShowedDefult = false;
    /**
     * Latest view bound for each position, with null at positions not yet shown; because rows are
     * recycled, one View object can be stored under more than one position.
     */
    List<View> views;
    public void setShowedDefult(boolean showedDefult) {
        isShowedDefult = showedDefult;
    }
    public boolean isShowedDefult() {
        return isShowedDefult;
    }
    public HomePageAdapter(Context context, List<String> mDatas, List<String> mItemsHint, int[] itemimgs, OnViewShowListener onViewShowListener) {
        super(context, mDatas);
        this.itemimgs = itemimgs;
        this.mItemsHint = mItemsHint;
        this.onViewShowListener = onViewShowListener;
        views = new ArrayList<>();
    }

    private void bindData(ViewHolder vh, int position) {

        String s = mItems.get(position);
        vh.imgItem.setImageResource(itemimgs[position]);
        vh.tvItem.setText(s);
        vh.tvItem2.setText(mItemsHint.get(position));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vH = null;
        // A new row's ViewHolder constructor stores itself as the view's tag, which is how
        // recycled rows get their holder back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.home_page_item, null);
            vH = new ViewHolder(view);
        } else {
            vH = (ViewHolder) view.getTag();
        }
        // Pads with nulls so set(i) is valid: binding position 3 first on an empty list adds four
        // nulls, then replaces index 3.
        while (views.size() <= i) {
            views.add(null);
        }
        views.set(i, view);
        bindData(vH, i);

        if (!isShowedDefult) {
            if (i == itemimgs.length - 1) {
                onViewShowListener.onItemShow(i);
            }
        }
        return view;
    }

    public interface OnViewShowListener {
        void onItemShow(int position);
    }

    /**
     * Returns null for a position that has not been bound yet.
     */
    public View getView(int itemShowPostion) {
        if(views.size()>itemShowPostion){
            return views.get(itemShowPostion);
        }
        return null;
    }
    class ViewHolder {
        ImageView imgItem;
        TextView tvItem;
        TextView tvItem2;
        LinearLayout llItem;

        public ViewHolder(View rootView) {
            this.imgItem = rootView.findViewById(R.id.img_item);
            this.tvItem = rootView.findViewById(R.id.tv_item);
            this.tvItem2 = rootView.findViewById(R.id.tv_item2);
            this.llItem = rootView.findViewById(R.id.ll_item);
            rootView.setTag(this);
        }
    }
}
