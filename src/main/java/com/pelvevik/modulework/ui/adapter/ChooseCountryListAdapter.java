/*
 * A ListView adapter for choosing a nationality, with countries grouped by initial letter. Each
 * row shows a country name, plus a letter header and divider only when its initial differs from
 * the previous row's. The grouping only works if the list is sorted by initial; otherwise a letter
 * can head more than one group. Rows share one click listener that reads the position from
 * ll_item's tag, and views are recycled through a holder stored as the row view's tag.
 */
package com.pelvevik.modulework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulework.mvp.model.CountryListBean;

import java.util.List;

/**
 * 选择国籍
 */
public class ChooseCountryListAdapter extends BaseWsAdapter<CountryListBean.CountryBean> {

    View.OnClickListener onClickListener;

    public ChooseCountryListAdapter(Context context, List<CountryListBean.CountryBean> mList, View.OnClickListener onClickListener) {
        super(context, mList);
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params are not applied.
            // The holder constructor stores itself as the view tag, which the else branch reads
            // back.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_country_item, null);
            holder = new MyViewHolder(convertView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }

    private void bindData(MyViewHolder holder, final int i) {
        CountryListBean.CountryBean bean = mItems.get(i);
        holder.tvLetter.setText(bean.getInitial());
        // A header shows at position 0 and wherever the initial changes, e.g. initials A, A, B
        // give headers at 0 and 2. Both states are set explicitly because recycled rows may carry
        // either one. A null initial would throw NullPointerException from equals.
        if (i > 0) {
            if (bean.getInitial().equals(mItems.get(i - 1).getInitial())) {
                holder.tvLetter.setVisibility(View.GONE);
                holder.lineLetter.setVisibility(View.GONE);
            } else {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.lineLetter.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.lineLetter.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(bean.getName());
        // The bind-time position lets the shared listener find the tapped country in the same
        // list.
        holder.llItem.setTag(i);
        holder.llItem.setOnClickListener(onClickListener);
    }

    /**
     * A plain holder rather than a RecyclerView one; getView finds it again through the row view's
     * tag.
     */
    class MyViewHolder {

        TextView tvLetter;
        View lineLetter;
        TextView tvName;
        LinearLayout llItem;

        public MyViewHolder(View view) {
            tvLetter = view.findViewById(R.id.tv_letter);
            lineLetter = view.findViewById(R.id.line_letter);
            tvName = view.findViewById(R.id.tv_name);
            llItem = view.findViewById(R.id.ll_item);
            view.setTag(this);
        }
    }
}
