/*
 * Backs a grid of up to a fixed number of photos plus a trailing add cell. Callers add, remove,
 * clear and read photos, and each change calls notifyDataSetChanged so the grid redraws. add and
 * remove also report the new count to an optional listener. getView keeps one root view and one
 * delete listener per position and passes the cell to display. Subclasses supply the holder that
 * inflates a cell and the code that loads a photo into an ImageView.
 */
package com.pelvevik.foundation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.caltalin.adroit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SimpleDeletableImagesAdapter<T extends PhotoBean> extends BaseAdapter {
    protected Context mContext;
    /**
     * Defaults to 15; the constructor taking maxImages replaces it, but the collections below were
     * already given 15 as their initial capacity.
     */
    protected int mMaxImages = 15;
    /**
     * Root view cached per position; getView reuses these and ignores the convertView the list
     * passes in.
     */
    protected Map<Integer, View> mMap = new ArrayMap<>(mMaxImages);
    protected List<T> mPhotosBeanList = new ArrayList<>(mMaxImages);
    protected List<View.OnClickListener> mListeners = new ArrayList<>(mMaxImages);
    private OnImageCountChangedListener mListener;

    public SimpleDeletableImagesAdapter(Context context) {
        mContext = context;
    }

    public SimpleDeletableImagesAdapter(Context context, int maxImages) {
        mContext = context;
        mMaxImages = maxImages;
    }

    public void add(T photosBean) {
        // When the list is full, the new photo replaces the last one instead of growing the list:
        // with a maximum of 3 and three photos, index 2 is overwritten.
        if (mPhotosBeanList.size() >= mMaxImages) {
            mPhotosBeanList.set(mMaxImages - 1, photosBean);
        } else {
            mPhotosBeanList.add(photosBean);
        }
        if (mListener != null) {
            this.mListener.changed(this.mMaxImages, getImageSize());
        }
        notifyDataSetChanged();
    }

    public T get(int position) {
        return mPhotosBeanList.get(position);
    }

    public void remove(int position) {
        mPhotosBeanList.remove(position);
        if (mListener != null) {
            this.mListener.changed(this.mMaxImages, getImageSize());
        }
        notifyDataSetChanged();
    }

    /**
     * Stamps each photo with its current index before returning the adapter's own list, so numbers
     * follow removals; changing the returned list changes the adapter.
     */
    public List<T> list() {
        for (int i = 0; i < mPhotosBeanList.size(); i++) {
            mPhotosBeanList.get(i).setNumber(i);
        }
        return mPhotosBeanList;
    }

    public void clear() {
        mPhotosBeanList.clear();
        notifyDataSetChanged();
    }

    public boolean max() {
        return mPhotosBeanList.size() >= mMaxImages;
    }

    public String getImageUrl(int index) {
        // Any index outside the list yields null instead of an exception.
        if (index < 0 || (mPhotosBeanList == null || index > (mPhotosBeanList.size() - 1))) {
            return null;
        }
        return mPhotosBeanList.get(index).getUrl();
    }

    public int getImageSize() {
        return mPhotosBeanList.size();
    }

    @Override
    public int getCount() {
        // Adds one add cell while below the maximum: 3 photos with a maximum of 15 give 4 cells,
        // and 15 photos give exactly 15 cells with no add cell.
        if (mPhotosBeanList.size() < mMaxImages) {
            return mPhotosBeanList.size() + 1;
        }
        return mMaxImages;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the photos (the add cell) return the position itself as an Integer.
        if (position < mPhotosBeanList.size()) {
            return mPhotosBeanList.get(position);
        } else {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageViewHolder holder;
        final View rootView;
        // A cached view is reused together with the holder stored in its tag, so the holder and
        // the delete listener are created only the first time a position is drawn.
        if (mMap.containsKey(position) && mMap.get(position) != null && mMap.get(position) != null) {
            rootView = mMap.get(position);
            holder = (ImageViewHolder) rootView.getTag();
        } else {
            holder = viewHolder();
            rootView = holder.getView(mContext, parent);
            rootView.setTag(holder);
            mMap.put(position, rootView);

            // Removes the photo at the position captured when the listener was made, then drops
            // that position's cached view and listener so they are rebuilt on the next draw.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                    mMap.remove(position);
                    mListeners.remove(position);
                    notifyDataSetChanged();
                }
            };
            mListeners.add(position, onClickListener);
        }

        display(holder, position);
        return rootView;
    }

    private void display(ImageViewHolder holder, int position) {
        // The last cell is the add cell only while the list is below the maximum; at the maximum
        // it holds a photo and takes the second branch.
        if (position == getCount() - 1 && mPhotosBeanList.size() < mMaxImages) {
            holder.imageViewForDelete().setVisibility(View.GONE);
            // A value of 0 or less from the holder falls back to the library's take-photo icon.
            int defaultImageRes = viewHolder().defaultImageResource();
            holder.imageViewForDisplay().setImageResource(defaultImageRes <= 0 ? R.mipmap.adroit_ic_take_photo : defaultImageRes);
        } else if (position < mPhotosBeanList.size()) {
            displayImage(mPhotosBeanList.get(position), holder.imageViewForDisplay());
            // Delete image.
            if (viewHolder().deleteEnable()) {
                holder.imageViewForDelete().setVisibility(View.VISIBLE);
                holder.imageViewForDelete().setOnClickListener(mListeners.get(position));
                if (holder.tagTextView() != null) {
                    holder.tagTextView().setText(mPhotosBeanList.get(position).getTag());
                }
            }
        }
    }

    public void setOnImageCountChangedListener(OnImageCountChangedListener listener) {
        this.mListener = listener;
    }

    protected abstract void displayImage(T image, ImageView imageView);

    protected abstract ImageViewHolder viewHolder();

    public interface OnImageCountChangedListener {
        // call back the current changed image number and the max images.
        void changed(int maxImages, int currentSize);
    }

    public interface ImageViewHolder {
        View getView(Context context, ViewGroup parent);

        ImageView imageViewForDelete();

        ImageView imageViewForDisplay();

        // Return default image resource when the adapter is in the state of can add. Return 0 to be set default image.
        int defaultImageResource();

        boolean deleteEnable();

        TextView tagTextView();
    }
}
