/*
 * A reusable row that inflates an icon, a tip image and a name/value pair of text views into
 * itself, fills them from XML attributes, and lets callers replace each part later. Only the
 * two-argument constructor, the one used when inflating from XML, inflates the row and looks up
 * the child views; the other constructors leave those fields null, so the setters need an instance
 * built with attributes.
 */
package com.pelvevik.moduleequ.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.jisu.R;

public class DeviceInfoLayout extends RelativeLayout{

    Context context;
    ImageView imgIcon;
    ImageView imgTip;

    TextView tvName;
    TextView tvValue;

    public DeviceInfoLayout(Context context) {
        super(context);
    }

    public DeviceInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Passing this as the root attaches the inflated views as children, which is what lets the
        // findViewById calls below find them on this layout.
        LayoutInflater.from(context).inflate(R.layout.view_device_item, this);
        imgIcon = findViewById(R.id.img_src);
        imgTip = findViewById(R.id.img_tip);
        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);

        // The styleable comes from the modulebase R, while the layout, ids and default icon come
        // from com.pelvevik.jisu.R.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.pelvevik.modulebase.R.styleable.DeviceInfoLayout);
        tvName.setText(ta.getString(com.pelvevik.modulebase.R.styleable.DeviceInfoLayout_name));
        tvValue.setText(ta.getString(com.pelvevik.modulebase.R.styleable.DeviceInfoLayout_value));
        // When the imgIcon attribute is absent, getResourceId returns the fallback, so the row
        // shows the default device icon.
        imgIcon.setImageResource(ta.getResourceId(com.pelvevik.modulebase.R.styleable.DeviceInfoLayout_imgIcon, R.mipmap.icon_electric_device));
        // The tip image is hidden unless isShowTip is explicitly true; GONE also removes the space
        // it would take.
        if (ta.getBoolean(com.pelvevik.modulebase.R.styleable.DeviceInfoLayout_isShowTip, false)){
            imgTip.setVisibility(VISIBLE);
        }else {
            imgTip.setVisibility(GONE);
        }
        // All attribute values are read before recycle, because the TypedArray must not be used
        // once it is recycled.
        ta.recycle();

    }

    public DeviceInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNameValueText(String name, String value){
        tvName.setText(name);
        tvValue.setText(value);
    }

    public void setValueText(String value){
        tvValue.setText(value);
    }

    public void setValueTextColor(int color){
        tvValue.setTextColor(color);
    }

    public void setIconResourceId(int resId){
        imgIcon.setImageResource(resId);
    }

    /**
     * Uses the same visible-or-gone rule as the constructor, so a false argument frees the tip's
     * space rather than leaving a blank gap.
     */
    public void isShowTip(boolean isShow){
        if (isShow){
            imgTip.setVisibility(VISIBLE);
        }else {
            imgTip.setVisibility(GONE);
        }
    }
}
