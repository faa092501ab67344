/*
 * A picture slot that switches between an add prompt and a picture with a delete button. addPic
 * shows a local file and uploads it, sending upload percentages to the picture's progress display
 * and keeping the returned URL. setNetPic shows a picture that is already uploaded, with no
 * upload. The delete button brings the prompt back and clears the URL, which callers read through
 * getImgNetUrl.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.imageloader.GlideImageLoader;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.utils.UploadFileOSS;

public class AddPicLayout extends LinearLayout {
    ProgressImageView iv_pic;
    ImageView iv_add;
    TextView  tv_add;
    ImageView iv_delete;
    TextView  tv_name;

    Context     context;
    ImageLoader imageLoader;

    /**
     * Set only by setNetPic or by a successful upload while the picture is shown, and cleared by a
     * delete, so it stays null while an upload is running, after every attempt fails, or after the
     * picture is deleted.
     */
    public String getImgNetUrl() {
        return imgNetUrl;
    }

    String imgNetUrl;


    public void setPicName(String picName) {
        tv_name.setText(picName);
    }

    /**
     * Only the two-argument constructor inflates the layout, finds the child views and creates the
     * image loader; this one and the three-argument one leave those fields null.
     */
    public AddPicLayout(Context context) {
        super(context);
    }


    public AddPicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageLoader = new GlideImageLoader();
        LayoutInflater.from(context).inflate(R.layout.view_pic_add_layout, this);
        iv_pic = findViewById(R.id.iv_pic);
        iv_add = findViewById(R.id.iv_add);
        tv_add = findViewById(R.id.tv_add);
        iv_delete = findViewById(R.id.iv_delete);
        tv_name = findViewById(R.id.tv_name);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_add.setVisibility(VISIBLE);
                tv_add.setVisibility(VISIBLE);
                iv_pic.setVisibility(GONE);
                iv_delete.setVisibility(GONE);
                imgNetUrl = null;
            }
        });
        // Reads the optional picName attribute and recycles the array right after; if the
        // attribute is absent the label gets null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddPicLayout);
        String   picName      = typedArray.getString(R.styleable.AddPicLayout_picName);
        typedArray.recycle();

        tv_name.setText(picName);
    }

    public AddPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void addPic(String filePath) {

        iv_pic.setVisibility(VISIBLE);
        iv_delete.setVisibility(VISIBLE);
        iv_add.setVisibility(GONE);
        tv_add.setVisibility(GONE);
        // The local file is shown at once, with login_bg as the placeholder, before the upload
        // finishes.
        imageLoader.displayImage(context, filePath, iv_pic, R.mipmap.login_bg);
        iv_pic.setUseProgress(true);
        uploadPic(filePath, 0);
    }

    public void setNetPic(String imgNetUrl) {
        iv_pic.setVisibility(VISIBLE);
        iv_delete.setVisibility(VISIBLE);
        iv_add.setVisibility(GONE);
        tv_add.setVisibility(GONE);
        imageLoader.displayImage(context, imgNetUrl, iv_pic, R.mipmap.login_bg);
        // A remote picture needs no upload, so the progress display is switched off and the URL is
        // kept at once.
        iv_pic.setUseProgress(false);
        this.imgNetUrl = imgNetUrl;
    }

    private void uploadPic(String filePath, final int count) {
        UploadFileOSS.upladFileOSS(context, filePath, count, null, new OnUploadOssCallbackListener() {
            @Override
            public void uploadFail(String errorMessage, String path) {
                // Retries with the path the failure reports while count is below 4, so attempts
                // run with counts 0 through 4: five tries in all, after which nothing more
                // happens.
                if (count < 4) {
                    uploadPic(path, count + 1);
                }
            }

            @Override
            public void uploadSuccessBackData(int fileType, String imgNetUrl, String objectName, Object imageFile) {
                // An upload that ends after its picture was deleted keeps no URL.
                if (iv_pic.getVisibility() == VISIBLE) {
                    AddPicLayout.this.imgNetUrl = imgNetUrl;
                }
                // Progress is switched off after every successful upload, even when the URL is
                // dropped because the picture was deleted.
                iv_pic.setUseProgress(false);

            }

            @Override
            public void uploadPercent(int percent) {

                // Each percent from the uploader is passed straight to the picture view.
                iv_pic.setProgress(percent);

            }
        });
    }
}
