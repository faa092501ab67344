/*
 * Inflates the deletable-thumbnail item layout and keeps its picture and delete image views;
 * getView must run before either field is used.
 */
package com.caltalin.toolkit.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltalin.adroit.R;

class SimpleDeletableImagesViewHolder {
    ImageView ivDelete;
    ImageView ivImage;

    View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adroit_item_deletable_thumbnail, parent, false);
        ivImage = view.findViewById(R.id.iv_picture);
        ivDelete = view.findViewById(R.id.iv_delete);
        return view;
    }
}
