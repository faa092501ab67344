/*
 * Single-choice list of employees showing name, phone, photo and a checkbox icon. Unlike the room
 * list, the choice is held in the adapter as one index, selectPosition, and not on the beans. A
 * tap stores the row's index and redraws every row, so the previously checked row is cleared and
 * the new one is marked. A caller reads the choice with getSelectPosition and maps it back to an
 * item in its own list.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseRecyclerAdapter;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;

import java.util.List;

/**
 * 选择人员适配器（单选）
 */

public class ChosePersonnelListAdapter extends BaseRecyclerAdapter<EmployeeBean> {

    /**
     * -1 means nothing is selected; it matches no row because row indexes start at 0.
     */
    int selectPosition = -1;

    ImageLoader imageLoader;

    public ChosePersonnelListAdapter(Context context, List<EmployeeBean> items, ImageLoader imageLoader
    ) {
        super(context, items);
        this.imageLoader = imageLoader;
    }


    /**
     * Does not redraw; a caller that sets the index directly must call notifyDataSetChanged itself
     * for the icons to change.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(mInflater.inflate(R.layout.myinfo_employee_card_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder, position);
    }

    private void bindData(MyViewHolder holder, int position) {
        EmployeeBean employeeBean = mItems.get(position);

        holder.tvEmpoyeeName.setText(employeeBean.getName());
        holder.tvEmpoyeePhone.setText(employeeBean.getPhoneNumber());

        // The mipmap icon is passed as the fallback image for the photo; how an empty or failing
        // URL is handled is left to the ImageLoader.
        imageLoader.displayImage(mContext, employeeBean.getBareheadedPhotoUrl(), holder.imgEmployee,
                R.mipmap.icon_checkin_defult);

        // Comparing each row with the single stored index keeps at most one row checked, even
        // after holders are recycled.
        if (position == selectPosition) {
            holder.imgSelect.setImageResource(R.drawable.icon_cb_yellow_select);
        } else {
            holder.imgSelect.setImageResource(R.drawable.icon_cb_yellow_round_normal);
        }


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectPosition(position);
                notifyDataSetChanged();
            }
        });


    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imgEmployee;
        TextView tvEmpoyeeName;
        TextView tvEmpoyeePhone;
        ImageView imgSelect;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgEmployee = itemView.findViewById(R.id.img_employee);
            tvEmpoyeeName = itemView.findViewById(R.id.tv_empoyee_name);
            tvEmpoyeePhone = itemView.findViewById(R.id.tv_empoyee_phone);
            imgSelect = itemView.findViewById(R.id.img_select);
            llItem = itemView.findViewById(R.id.ll_item);

        }
    }


}
