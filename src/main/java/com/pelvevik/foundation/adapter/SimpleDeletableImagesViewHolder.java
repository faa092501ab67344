/*
 * Standard cell for the deletable-image grid. It inflates the add-photo item layout and keeps its
 * picture and delete views, which stay null until getView has run. It shows the add-photo drawable
 * in the add cell, turns deleting off and has no tag text.
 */
package com.pelvevik.foundation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.foundation.R;

class SimpleDeletableImagesViewHolder implements SimpleDeletableImagesAdapter.ImageViewHolder {
    private ImageView ivImage;
    private ImageView ivDelete;

    @Override
    public View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.fdt_item_add_photo, parent, false);
        ivImage = view.findViewById(R.id.iv_picture);
        ivDelete = view.findViewById(R.id.iv_delete);
        return view;
    }

    @Override
    public ImageView imageViewForDelete() {
        return ivDelete;
    }

    @Override
    public ImageView imageViewForDisplay() {
        return ivImage;
    }

    @Override
    public int defaultImageResource() {
        return R.drawable.fdt_img_add_photo;
    }

    @Override
    public boolean deleteEnable() {
        // With false, the adapter never makes the delete button visible or attaches its listener.
        return false;
    }

    @Override
    public TextView tagTextView() {
        return null;
    }
}
