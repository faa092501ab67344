/*
 * Binds the deletable-image grid to the photo model: each picture cell loads the model's photo_url
 * through the shared Glide loader and shows a default icon while loading.
 */
package com.pelvevik.foundation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pelvevik.foundation.R;
import com.pelvevik.foundation.imageload.GlideImageLoader;

public class DeletableImagesAdapter extends SimpleDeletableImagesAdapter<com.pelvevik.foundation.model.PhotoBean>
{

    public DeletableImagesAdapter(Context context)
    {
        super(context);
    }

    public DeletableImagesAdapter(Context context, int maxImages)
    {
        super(context, maxImages);
    }

    protected ImageViewHolder viewHolder()
    {
        // Returns a fresh holder on each call; the base adapter also calls this just to read the
        // add-cell image and the delete setting, and this holder turns deleting off.
        return new SimpleDeletableImagesViewHolder();
    }

    protected void displayImage(com.pelvevik.foundation.model.PhotoBean image, ImageView imageView)
    {
        GlideImageLoader.getInstance().displayImage(image.photo_url, R.mipmap.icon_pic_default, imageView);
    }
}
