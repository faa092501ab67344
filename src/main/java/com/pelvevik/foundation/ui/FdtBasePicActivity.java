/*
 * Base page for picking, showing and uploading photos in a grid: a subclass supplies the grid, its
 * adapter and a bean factory, and it receives the final list of image URLs through uploaded.
 * Clicking the last grid cell opens the Matisse picker for one image or a camera shot, and the
 * result comes back through onActivityResult as a new bean in the adapter. upload splits the
 * adapter's beans into web URLs, which are kept as they are, and other paths, which are sent to
 * the OSS upload API; uploadComplete rebuilds beans from the uploaded results, appends the web
 * ones and passes the URLs on. The activity re-registers itself as the upload listener in every
 * onResume.
 */
package com.pelvevik.foundation.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caltalin.toolkit.net.BaseUploadFile;
import com.caltalin.net.upload.UploadBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.adapter.PhotoBean;
import com.pelvevik.foundation.adapter.SimpleDeletableImagesAdapter;
import com.pelvevik.foundation.net.oss.OSSUploadImageAPI;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 拍照
 *
 */

public abstract class FdtBasePicActivity<B extends PhotoBean, T extends SimpleDeletableImagesAdapter<B>> extends FdtBaseActivity
        implements AdapterView.OnItemClickListener, BaseUploadFile.OnOssUploadResultListener {
    /**
     * Request code passed to forResult and checked in onActivityResult; results with other codes
     * are ignored.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 80;

    public T mPicsAdapter;

    /**
     * Cleared at the start of each upload and read again in uploadComplete, carrying the web beans
     * across the asynchronous upload.
     */
    private List<B> mWebPhotoBeanList = new ArrayList<>(5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is set up after super.onCreate, so the grid view already exists in the
        // layout set by initContentView.
        mPicsAdapter = adapter();
        gridView().setAdapter(mPicsAdapter);
        gridView().setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again each time the page comes back to the foreground, so this instance is the one
        // that receives upload results.
        OSSUploadImageAPI.oss(this).setOnOssUploadResultListener(this);
    }

    protected void add(B photoBean) {
        if (photoBean == null) {
            return;
        }
        mPicsAdapter.add(photoBean);
        mPicsAdapter.notifyDataSetChanged();
    }

    protected void add(List<B> photoBeanList) {
        if (photoBeanList == null || photoBeanList.size() == 0) {
            return;
        }
        for (B photoBean : photoBeanList) {
            mPicsAdapter.add(photoBean);
        }
        // Notified once after the whole batch; a null or empty list leaves the adapter untouched.
        mPicsAdapter.notifyDataSetChanged();
    }

    protected int size() {
        return mPicsAdapter.getImageSize();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the last cell opens the picker, and only while the adapter's max() is false; clicks
        // on other cells do nothing here.
        if (position == mPicsAdapter.getCount() - 1) {
            if (!mPicsAdapter.max()) {
                // The picker allows a single image with camera capture, and captured photos go
                // through the FileProvider authority package name + ".provider"; GIFs pass through
                // GifSizeFilter and images load through Glide4Engine.
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false) // 选择mime的类型
                        .countable(false)
                        .showSingleMediaType(true)
                        .maxSelectable(1)   //最大选择数量
                        .capture(true)   //拍摄
                        .captureStrategy(new CaptureStrategy(true, getPackageName() + ".provider")) //图片存储的地址
                        .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dimen_dp_120))   //列表中显示的图片大小
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)    //图片显示方向
                        .thumbnailScale(0.85f)   //缩放比例
                        .originalEnable(false)  //不启用原图选项
                        .imageEngine(new Glide4Engine())    //加载引擎
                        .forResult(REQUEST_CODE_TAKE_PHOTO);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is set before the result checks, so it is also true after a cancelled or
        // unrelated result.
        FoundationManager.sEnterTakePhotoPage = true;
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) {
            return;
        }
        // Because maxSelectable is 1, the first path is the chosen or captured image; it becomes a
        // bean with an empty id.
        List<String> paths = Matisse.obtainPathResult(data);
        onActivityResult(createBean(paths.get(0), ""));
    }

    /**
     * Unlike add(B), this overload does not check for null.
     */
    protected void onActivityResult(B photoBean) {
        mPicsAdapter.add(photoBean);
        mPicsAdapter.notifyDataSetChanged();
    }

    public void upload(View view) {
        // Cleared so that web beans from an earlier call are not appended again.
        mWebPhotoBeanList.clear();
        List<B> images = mPicsAdapter.list();
        int size = images.size();
        // An empty adapter leads to uploaded(null) rather than an empty list.
        if (size == 0) {
            uploadedBean(null);
            return;
        }
        List<UploadBean> list = new ArrayList<>(size);
        for (B photoBean : images) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.url = photoBean.getUrl();
            uploadBean.id = photoBean.getTag();
            Matcher m = Patterns.WEB_URL.matcher(uploadBean.url);
            if (m.matches()) {
                mWebPhotoBeanList.add(photoBean);
            } else {
                list.add(uploadBean);
            }
        }
        // When there are only web images, their URLs go straight to uploaded without calling the
        // upload API.
        if (list.size() == 0) {
            uploadedBean(mWebPhotoBeanList);
            return;
        }
        OSSUploadImageAPI.oss(this)
                .uploadImageWithFlag(list, true, 0, 0, 200, 0);
    }

    @Override
    public void uploadComplete(UploadBean url, UploadBean down, int current) {

    }

    @Override
    public void uploadComplete(List<UploadBean> urls, List<UploadBean> downs, int current) {
        // Each returned result becomes a bean through createBean with its url and id; the web
        // beans follow, so in the example above the order becomes a, c, b.
        List<B> list = new ArrayList<>(downs.size());
        for (UploadBean uploadBean : downs) {
            list.add(createBean(uploadBean.url, uploadBean.id));
        }
        list.addAll(mWebPhotoBeanList);
        uploadedBean(list);
    }

    /**
     * A null input gives uploaded(null), which signals that there were no images; otherwise the
     * URLs keep the list order.
     */
    protected void uploadedBean(List<B> list) {
        if (list == null) {
            uploaded(null);
            return;
        }
        List<String> urls = new ArrayList<>(list.size());
        for (B photoBean : list) {
            urls.add(photoBean.getUrl());
        }
        uploaded(urls);
    }

    @Override
    public void uploadError(Throwable err) {

    }

    @Override
    public void uploadReady() {

    }

    @Deprecated
    protected abstract void uploaded(List<String> urls);

    protected abstract GridView gridView();

    protected abstract T adapter();

    /**
     * Called with an empty id for picker results, and with the returned url and id for uploaded
     * results.
     */
    protected abstract B createBean(String url, String id);

    public static class GifSizeFilter extends Filter {

        private int mMinWidth;
        private int mMinHeight;
        private int mMaxSize;

        public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
            mMinWidth = minWidth;
            mMinHeight = minHeight;
            mMaxSize = maxSize;
        }

        @Override
        public Set<MimeType> constraintTypes() {
            // Only GIF items are constrained, so other images skip this filter.
            return new HashSet<MimeType>() {{
                add(MimeType.GIF);
            }};
        }

        @Override
        public IncapableCause filter(Context context, Item item) {
            // needFiltering is false for items whose type is outside constraintTypes; a null
            // result means the item is accepted.
            if (!needFiltering(context, item))
                return null;

            Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
            // With the values from onItemClick, a GIF is refused when it is narrower or shorter
            // than 320 px or larger than 5 * 1024 * 1024 = 5242880 bytes, and the refusal is shown
            // as a dialog.
            if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
                return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_gif, mMinWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
            }
            return null;
        }
    }

    public static class Glide4Engine implements ImageEngine {

        @Override
        public void loadThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
            // Thumbnails load as bitmaps, so a GIF thumbnail shows a still frame, cropped to a
            // resize-by-resize square.
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resize, resize)
                            .placeholder(placeholder)
                            .centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resize, resize)
                            .placeholder(placeholder)
                            .centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
            // Full images are fitted inside resizeX by resizeY without cropping and load at high
            // priority.
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resizeX, resizeY)
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(imageView);
        }

        @Override
        public void loadGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
            // asGif keeps GIFs animated, which matches supportAnimatedGif returning true.
            Glide.with(context)
                    .asGif()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resizeX, resizeY)
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(imageView);
        }

        @Override
        public boolean supportAnimatedGif() {
            return true;
        }
    }
}
