/*
 * Shows the signed-in account's name, avatar and a QR code built from its account data, all read
 * once in onCreate from UserAccountInfoUtil.
 */
package com.pelvevik.modulemy.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulelogin.mvp.model.bean.AccountBean;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

public class MyErCodeActivity extends BaseCommActivity{

    RoundedImageView imgUserHead;
    TextView tvUserName;
    ImageView imgUserErcode;

    ImageLoader imageLoader;

    private void findView(){
        imgUserHead= findViewById(R.id.img_user_head);
        tvUserName= findViewById(R.id.tv_user_name);
        imgUserErcode= findViewById(R.id.img_user_ercode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        setTitle("我的二维码");
        // Must be assigned before initView, which uses it to load the avatar.
        imageLoader=mApplication.appComponent().imageLoader();
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_ercode_activity);
    }
    private void initView(){
        AccountBean accountBean= UserAccountInfoUtil.getUserInfo(mContext);
        tvUserName.setText(accountBean.getName());
        imageLoader.displayImage(mContext,
                accountBean.getHead_photo_url(),
                imgUserHead,
                R.mipmap.icon_checkin_defult);
        // The QR payload is the literal prefix code= followed by getIdQrCode(). The bitmap is
        // generated at 480 by 480 pixels and set on the image view as-is.
        String content="code="+accountBean.getIdQrCode();
        Bitmap codeBitmap= BitmapUtil.generateBitmap(content,480,480);
        imgUserErcode.setImageBitmap(codeBitmap);
    }
}
