/*
 * Lists jurisdictions with their name and address, and sends every row tap to one listener
 * supplied by the caller. The adapter keeps no selection of its own. It stores the row position as
 * the tag of the clickable layout, so the shared listener can tell which item was tapped by
 * reading the tag as an Integer index into the caller's list.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.XqListBean;

import java.util.List;

/**
 * 选择辖区列表适配器
 */

public class ChooseXqListAdapter extends BaseRecyclerAdapter<XqListBean> {

    View.OnClickListener mListener;


    public ChooseXqListAdapter(Context context, List<XqListBean> items,
                               View.OnClickListener mListener

    ) {
        super(context, items);
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.myinfo_xq_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        XqListBean xqListBean = mItems.get(position);

        holder.tvXqName.setText(xqListBean.getJurisdictionName());
        holder.tvXqAddress.setText(xqListBean.getJurisdictionAddress());
        // The tag is rewritten on each bind, so a recycled row reports the position it currently
        // shows and not the one it was created for.
        holder.llItem.setTag(position);

        holder.llItem.setOnClickListener(mListener);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvXqName;
        TextView tvXqAddress;
        LinearLayout llItem;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvXqName = itemView.findViewById(R.id.tv_xq_name);
            tvXqAddress = itemView.findViewById(R.id.tv_xq_address);
            llItem = itemView.findViewById(R.id.ll_item);
            // The holder itself goes on the root view's tag, which is a separate view from llItem,
            // so it does not clash with the position tag.
            itemView.setTag(this);
        }
    }


}
