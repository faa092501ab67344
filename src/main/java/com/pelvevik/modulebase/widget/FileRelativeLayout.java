/*
 * Hosts a grid of file cells backed by FileListAdapter: type-2 cells hold files, and a type-1 cell
 * at the end is the add slot. The grid and adapter are created in onFinishInflate, so setListener,
 * addItem and addAll work only after inflation. maxfileSize caps the cell count, slot included,
 * and 0 means no cap. Additions past the cap drop the last cell, and the adapter's remove callback
 * puts the slot back once there is room.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.FileInfoBean;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;
import com.pelvevik.modulebase.ui.adapter.FileListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileRelativeLayout extends RelativeLayout implements FileListAdapter.onFileSizeChangeListener {

    GridViewInScrollView                        gridViewInScrollView;
    /**
     * Passed to the adapter when it is created, and returned by getList.
     */
    List<FileInfoBean>                          list       = new ArrayList<>();
    ImageLoader                                 imageLoader;
    FileListAdapter                          adapter;
    private FileListAdapter.onAddItemClickListener addListener;

    int maxfileSize = 0;

    public FileRelativeLayout(Context context) {
        super(context);
    }

    public FileRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在 XML文件中配置组件时会用到
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取此对象后就可以得到view中的各个组件对象，以及绑定事件
        gridViewInScrollView = findViewById(R.id.gv_file);
        initGridview();
    }

    private void initGridview() {
        adapter = new FileListAdapter(getContext(), list);
        adapter.setListener(this);
        gridViewInScrollView.setAdapter(adapter);
    }

    public void setListener(FileListAdapter.onAddItemClickListener listener) {
        this.addListener = listener;
        adapter.setAddListener(listener);
    }


    public void setMaxFileSize(int maxfileSize) {
        this.maxfileSize = maxfileSize;
    }

    public void addItem(String localPath, String photoUrl, String photoName) {
        FileInfoBean listBean = new FileInfoBean();
        listBean.setLocalPath(localPath);
        listBean.setPhotoUrl(photoUrl);
        listBean.setPhotoName(photoName);
        listBean.setFileType(2);
        // Inserts before the last cell, which is the add slot when there is one. With a cap of 3
        // and cells [file, slot], one add gives [file, new, slot]. A second add makes four cells,
        // so the slot is removed, leaving three files.
        adapter.addItem(listBean, adapter.getCount() - 1);
        if (maxfileSize > 0 && adapter.getCount() > maxfileSize) {
            adapter.removeItem(adapter.getCount() - 1);
        }
    }

    public void addItem(String localPath, String photoUrl, String photoName, int photoType) {
        FileInfoBean listBean = new FileInfoBean();
        listBean.setLocalPath(localPath);
        listBean.setPhotoUrl(photoUrl);
        listBean.setPhotoName(photoName);
        listBean.setPhotoType(photoType);
        listBean.setFileType(2);
        // Same insert-and-cap rule as the three-argument addItem, plus the photo type.
        adapter.addItem(listBean, adapter.getCount() - 1);
        if (maxfileSize > 0 && adapter.getCount() > maxfileSize) {
            adapter.removeItem(adapter.getCount() - 1);
        }
    }

    public void addEmptyItem() {
        FileInfoBean listBean = new FileInfoBean();
        listBean.setFileType(1);
        listBean.setPhotoName("");
        // Appends without an index, so the add slot lands after every existing cell.
        adapter.addItem(listBean);
    }

    /**
     * Replaces the contents: each photo becomes a type-2 cell that copies type, name, URL and
     * order number, but not a local path.
     */
    public void addAll(List<PhotoListBean> list) {
        adapter.clearList();

        List<FileInfoBean> localList = new ArrayList<>();

        for (PhotoListBean item : list) {
            FileInfoBean listBean = new FileInfoBean();
            listBean.setPhotoType(item.getPhotoType());
            listBean.setPhotoName(item.getPhotoName());
            listBean.setPhotoUrl(item.getPhotoUrl());
            listBean.setOrderNumber(item.getOrderNumber());
            listBean.setFileType(2);
            localList.add(listBean);
        }
        adapter.addList(localList);


        // The slot is added only below the cap: with a cap of 3, two photos get a slot and three
        // do not; with no cap, no slot is added.
        if (maxfileSize > 0 && adapter.getCount() < maxfileSize) {
            addEmptyItem();
        }
    }

    public List<FileInfoBean> getList() {
        return list;
    }


    /**
     * 监听文件变化
     */
    @Override
    public void remove() {
        // After a removal leaves room, the add slot is restored only if the list is empty or the
        // last cell is a file, so it is never duplicated.
        if (maxfileSize > 0 && maxfileSize > adapter.getCount()) {
            // With a cap of 3 and cells [file, file, file], removing one leaves two files, so a
            // slot is appended. If [file, slot] is left, the last cell is type 1 and nothing is
            // added.
            if (adapter.getCount() == 0 || adapter.getList().get(adapter.getCount() - 1).getFileType() == 2) {
                addEmptyItem();
            }
        }
    }
}
