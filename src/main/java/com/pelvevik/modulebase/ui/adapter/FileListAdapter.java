/*
 * Backs a grid of attachment cells with the caller's FileInfoBean list. addItem(bean, index)
 * inserts a cell and, for a local file with no URL, starts an OSS upload whose success stores the
 * returned path as the URL and whose failure removes the bean. getView chooses by fileType: 1
 * shows only the add view, any other value the picture and delete button. The size listener hears
 * each removal, by delete tap or failed upload.
 */
package com.pelvevik.modulebase.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.imageloader.GlideImageLoader;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;
import com.pelvevik.modulebase.mvp.model.bean.FileInfoBean;
import com.pelvevik.modulebase.ui.BaseWsAdapter;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.utils.UploadFileOSS;

import java.util.List;

/**
 * Grid cells of FileRelativeLayout: a file (type 2) shows its picture with a delete button, the
 * add tile (type 1) asks the add listener for a new picture. A local file added without a URL is
 * uploaded to OSS and gets the URL; one whose upload fails leaves the grid.
 */
public class FileListAdapter extends BaseWsAdapter<FileInfoBean> {

    /**
     * One loader shared by all cells of this adapter.
     */
    private final ImageLoader imageLoader = new GlideImageLoader();
    private onFileSizeChangeListener listener;
    private onAddItemClickListener addListener;

    public FileListAdapter(Context context, List<FileInfoBean> items) {
        super(context, items);
    }

    public void setListener(onFileSizeChangeListener listener) {
        this.listener = listener;
    }

    public void setAddListener(onAddItemClickListener addListener) {
        this.addListener = addListener;
    }

    public void addItem(FileInfoBean bean) {
        // Appends without uploading, unlike addItem(bean, index).
        mItems.add(bean);
        notifyDataSetChanged();
    }

    public void addItem(FileInfoBean bean, int index) {
        // A negative index is clamped to 0, so -1 inserts at the front; an index past the size
        // still throws from the list.
        mItems.add(Math.max(index, 0), bean);
        notifyDataSetChanged();
        // Only beans with a local path and no URL are sent, so a bean re-added after a successful
        // upload is not uploaded twice.
        if (!TextUtils.isEmpty(bean.getLocalPath()) && TextUtils.isEmpty(bean.getPhotoUrl())) {
            upload(bean);
        }
    }

    private void upload(final FileInfoBean bean) {
        // The bean is passed along as the callback object, but the success handler uses the
        // captured bean instead.
        UploadFileOSS.upladFileOSS(mContext, bean.getLocalPath(), 2, bean, new OnUploadOssCallbackListener() {
            @Override
            public void uploadPercent(int percent) {
            }

            @Override
            public void uploadSuccessBackData(int flag, String path, String endPoint, Object object) {
                // The cell keeps showing the local file, since getView prefers the local path over
                // this URL.
                bean.setPhotoUrl(path);
            }

            @Override
            public void uploadFail(String message, String path) {
                ToastUtils.showToast(mContext, message);
                // If the user already deleted this cell, remove finds nothing and the listener is
                // not told twice.
                if (mItems.remove(bean)) {
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.remove();
                    }
                }
            }
        });
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file_list, parent, false);
        }
        // No view holder, so views are looked up on each bind and every visibility is reset for
        // recycled cells.
        FileInfoBean bean = mItems.get(position);
        ImageView ivPic = convertView.findViewById(R.id.iv_pic);
        View ivDelete = convertView.findViewById(R.id.iv_delete);
        View ivAdd = convertView.findViewById(R.id.iv_add);
        boolean isAdd = bean.getFileType() == 1;
        ivAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        ivPic.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.addImage();
                    }
                }
            });
        } else {
            // The local path wins, so a picked file shows the same before and after upload; beans
            // without one show the remote URL.
            String path = TextUtils.isEmpty(bean.getLocalPath()) ? bean.getPhotoUrl() : bean.getLocalPath();
            imageLoader.displayImage(mContext, path, ivPic, R.mipmap.default_photo);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from this bind; each change redraws all cells, so later
                    // taps get fresh positions.
                    removeItem(position);
                    if (listener != null) {
                        listener.remove();
                    }
                }
            });
        }
        return convertView;
    }

    public interface onAddItemClickListener {
        void addImage();
    }

    public interface onFileSizeChangeListener {
        void remove();
    }
}
