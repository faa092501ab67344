/*
 * Adapter for a plain list view that shows cities grouped under initial letters. A letter heading
 * and its divider are shown only on the first city of each run of equal initials, so the grouping
 * depends on the list already being ordered by initial. Every row shares one click listener, and
 * each row's click target carries its position as a tag so the listener can find the city.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulemy.mvp.model.CityBean;

import java.util.List;

public class ChooseCityListAdapter extends BaseWsAdapter<CityBean> {

    View.OnClickListener onClickListener;

    public ChooseCityListAdapter(Context context, List<CityBean> cityList,View.OnClickListener onClickListener) {
        super(context, cityList);
        this.onClickListener=onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused convertView already holds its MyViewHolder as a tag, set by the holder's
        // constructor, so views are looked up only when a row is first inflated.
        MyViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.myinfo_choose_city_item, null);
            holder = new MyViewHolder(convertView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        bindData(holder, position);
        return convertView;
    }

    private void bindData(MyViewHolder holder, int position) {
        CityBean bean = mItems.get(position);

        holder.tvLetter.setText(bean.getInitial());
        // Each row compares its initial with the previous row's. For initials A, A, B, the heading
        // shows at positions 0 and 2 and is hidden at position 1.
        if (position>0) {
            if(bean.getInitial().equals(mItems.get(position - 1).getInitial())){
                holder.tvLetter.setVisibility(View.GONE);
                holder.lineLetter.setVisibility(View.GONE);
            }else {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.lineLetter.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.lineLetter.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(bean.getName());
        // The position tag lets the shared click listener find the tapped city in the list.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(onClickListener);
    }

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
            // The holder stores itself as the view's tag, which getView reads back when the view
            // is reused.
            view.setTag(this);
        }
    }
}
