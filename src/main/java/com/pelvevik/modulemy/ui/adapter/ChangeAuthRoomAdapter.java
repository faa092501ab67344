/*
 * Lists rooms with a check mark, keeping each row's checked state on its ChangeAuthRoomBean rather
 * than in the view, so the state survives view recycling. Tapping a row flips that bean's flag,
 * counts all checked beans, reports the count to OnCheckChangeListener and redraws the list.
 * checkAll sets every flag at once. getCheckedRooms and getCheckedRoomIds filter mItems by the
 * same flag in list order.
 */
package com.pelvevik.modulemy.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeAuthRoomAdapter extends BaseRecyclerAdapter<ChangeAuthRoomBean> {

    ImageLoader imageLoader;
    OnCheckChangeListener listener;
    /**
     * The listener is called on every row toggle, so it must be non-null.
     */
    public ChangeAuthRoomAdapter(Context mContext, List<ChangeAuthRoomBean> beans,ImageLoader imageLoader,OnCheckChangeListener listener) {
        super(mContext, beans);
        this.imageLoader=imageLoader;
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.myinfo_change_auth_roomitem, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((MyViewHolder) holder,position);
    }

    private void bindData(MyViewHolder holder,final int position){
        final ChangeAuthRoomBean bean=mItems.get(position);
        holder.tvRoomName.setText(bean.getPlaceName());
        holder.tvRoomAddress.setText(bean.getJurisdictionName());
        holder.tvRoomDetail.setText(bean.getPlaceDetailAddr());
        // An empty photo URL shows the default image directly; otherwise the loader shows that
        // same image as its placeholder until the photo arrives.
        if (TextUtils.isEmpty(bean.getPhotoUrl())) {
            holder.ivPic.setImageResource(R.mipmap.icon_record_defult);
        } else {
            imageLoader.displayImage(bean.getPhotoUrl(), R.mipmap.icon_record_defult, holder.ivPic);
        }
        // The check icon is set on every bind from the bean's flag, because recycled holders still
        // carry the previous row's icon.
        if(bean.isChecked()){
            holder.imgCheck.setImageResource(R.drawable.icon_cb_blackyellow_select);
        }else {
            holder.imgCheck.setImageResource(R.drawable.icon_cb_gray_normal);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean and the count is recomputed by scanning the
                // whole list. For example, with 5 rooms and 2 checked, tapping an unchecked row
                // reports 3.
                mItems.get(position).setChecked(!bean.isChecked());
                List<ChangeAuthRoomBean> checkedList=getCheckedRooms();
                listener.checkChangeListener(checkedList.size());
                // A full redraw lets every visible row's icon pick up the current flags.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a new list in mItems order, or an empty list when nothing is checked.
     */
    public List<ChangeAuthRoomBean> getCheckedRooms(){
        List<ChangeAuthRoomBean> checkedRooms=new ArrayList<>();
        for(ChangeAuthRoomBean bean:mItems){
            if(bean.isChecked()){
                checkedRooms.add(bean);
            }
        }
        return checkedRooms;
    }

    /**
     * 获取选中id
     * @return
     */
    public List<String> getCheckedRoomIds(){
        List<String> checkedRoomIds=new ArrayList<>();
        for(ChangeAuthRoomBean bean:mItems){
            if(bean.isChecked()){
                checkedRoomIds.add(bean.getId());
            }
        }
        return checkedRoomIds;
    }

    /**
     * 全选/取消全选
     * @param checkState
     */
    public void checkAll(boolean checkState){
        // checkAll does not call the listener, so a caller showing the checked count has to update
        // it itself.
        for(int i=0;i<mItems.size();i++){
            mItems.get(i).setChecked(checkState);
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivPic;
        TextView tvRoomName;
        TextView tvRoomAddress;
        TextView tvRoomDetail;
        ImageView imgCheck;
        LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic= itemView.findViewById(R.id.iv_pic);
            tvRoomName= itemView.findViewById(R.id.tv_room_name);
            tvRoomAddress= itemView.findViewById(R.id.tv_room_address);
            tvRoomDetail= itemView.findViewById(R.id.tv_room_detail);
            imgCheck= itemView.findViewById(R.id.img_check);
            llItem= itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 选择改变监听事件
     */
    public interface OnCheckChangeListener{
        /**
         * Receives the number of checked rooms after each single-row toggle.
         */
        void checkChangeListener(int checkCount);
    }
}
