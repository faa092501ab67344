/*
 * Shows bookable devices in a getView-based adapter, each row with a name, an image and a
 * NumLayout quantity picker, and keeps the chosen quantity in each BookingDeviceBean. getView
 * reuses rows through a ViewHolder kept in the view tag and hands each row to bindData. bindData
 * writes quantity changes back to the bean and then fires OnNumChangeListener. The owner can then
 * re-read the totals, because getTotlePrice, getTotleCount, getInstallDeviceListBeans and
 * getDeviceDetailsBeans recompute from the current amounts in mItems on each call.
 */
package com.pelvevik.moduleequ.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.jisu.utils.DoubleUtils;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulebase.widget.NumLayout;
import com.pelvevik.moduleequ.mvp.model.BookingDeviceBean;
import com.pelvevik.moduleequ.mvp.model.InstallDeviceListBean;
import com.pelvevik.moduleequ.mvp.model.PaymentDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BookingEquipAdapter
 * @Description: 预约设备列表
 */
public class BookingEquipAdapter extends BaseWsAdapter<BookingDeviceBean> {

    ImageLoader imageLoader;
    OnNumChangeListener onNumChangeListener;

    public BookingEquipAdapter(Context context, List<BookingDeviceBean> items, OnNumChangeListener onNumChangeListener,
                               ImageLoader imageLoader) {
        super(context, items);
        this.onNumChangeListener = onNumChangeListener;
        this.imageLoader = imageLoader;
    }

    class ViewHolder {
        LinearLayout llItem;
        TextView tvName;
        NumLayout numCount;
        ImageView imgPic;

        /**
         * Looks up the row's views once and stores the holder as the row's tag, which getView
         * reads back when the row is recycled.
         */
        public ViewHolder(View convertView) {
            tvName = convertView.findViewById(R.id.tv_name);
            numCount = convertView.findViewById(R.id.num_count);
            imgPic = convertView.findViewById(R.id.img_pic);
            llItem = convertView.findViewById(R.id.ll_item);
            convertView.setTag(this);
        }
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A fresh row gets its own holder here, while a recycled convertView skips the view
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.equ_equipment_item, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, postion);
        return convertView;
    }

    private void bindData(ViewHolder holder, int position) {
        BookingDeviceBean bean = mItems.get(position);
        holder.tvName.setText(bean.getModelName());
        holder.numCount.setNum(bean.getAmount());
        imageLoader.displayImage(bean.getMainPictureUrl(), R.mipmap.icon_device_list, holder.imgPic);

        // A new listener is set on every bind, so a recycled row updates the bean it now shows,
        // not the one it held before. The amount is stored before the callback so that totals read
        // by the owner already include the new value.
        holder.numCount.setOnNumChangeListener(new NumLayout.OnNumChangeListener() {
            @Override
            public void onNumChangeListener(int num) {
                bean.setAmount(num);
                onNumChangeListener.onNumChange();
            }
        });

    }

    public interface OnNumChangeListener {
        void onNumChange();

    }

    /**
     * Sums amount times price over every item, zero amounts included. For amounts 2 and 1 at
     * prices 10.5 and 3.0 the sum is 24.0, which then goes through DoubleUtils.changeDoubleToTwo.
     */
    public double getTotlePrice() {
        double totlePrice = 0;
        for (int i = 0; i < mItems.size(); i++) {
            totlePrice += mItems.get(i).getAmount() * mItems.get(i).getPrice();

        }
        return DoubleUtils.changeDoubleToTwo(totlePrice);
    }

    /**
     * Builds one InstallDeviceListBean per item with a positive amount, carrying that amount and
     * the item's id as the price category id. Items left at 0 are skipped, so an untouched list
     * yields an empty result.
     */
    public List<InstallDeviceListBean> getInstallDeviceListBeans() {
        List<InstallDeviceListBean> list = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getAmount() > 0){
                InstallDeviceListBean installDeviceListBean = new InstallDeviceListBean();
                installDeviceListBean.setInstallNumber(mItems.get(i).getAmount());
                installDeviceListBean.setPriceCategoryId(mItems.get(i).getId());
                list.add(installDeviceListBean);
            }

        }
        return list;
    }

    /**
     * Uses the same positive-amount filter, but each kept item becomes a DeviceDetailsBean of
     * amount, price and model name.
     */
    public List<PaymentDetailBean.DeviceDetailsBean> getDeviceDetailsBeans() {
        List<PaymentDetailBean.DeviceDetailsBean> list = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++){
            if (mItems.get(i).getAmount() > 0){
                PaymentDetailBean.DeviceDetailsBean detailsBean = new PaymentDetailBean.DeviceDetailsBean(mItems.get(i).getAmount(),
                        mItems.get(i).getPrice(), mItems.get(i).getModelName());
                list.add(detailsBean);
            }
        }
        return list;
    }

    /**
     * Adds up all amounts; with no items it returns 0.
     */
    public int getTotleCount(){
        int count = 0;
        for (int i = 0; i < mItems.size(); i++) {
            count+=mItems.get(i).getAmount();
        }
        return count;
    }

}
