/*
 * Adapter for a grid of photo thumbnails, each with a delete button, followed by a take-photo cell
 * while the count is below a limit. Photos live in mPhotosBeanList, and getCount adds the extra
 * cell. getView builds and caches one view per position along with a delete listener. display then
 * shows either the take-photo icon or a thumbnail drawn by the subclass's displayImage. add and
 * remove report the new count to an optional listener and refresh the grid.
 */
package com.caltalin.toolkit.adapter.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.caltalin.adroit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SimpleDeletableImagesAdapter<T extends SimpleDeletableImagesAdapter.PhotoBean> extends BaseAdapter {

    private OnImageCountChangedListener mListener;

    private Context mContext;

    private int mMaxImages;

    /**
     * Views cached by position; getView returns these instead of the framework's recycled view.
     */
    private Map<Integer, View> mMap;

    private List<T> mPhotosBeanList;

    /**
     * Delete click handlers, looked up by position in display.
     */
    private List<View.OnClickListener> mListeners;

    /**
     * 构造函数
     * 图片上限缺省值为10
     */
    public SimpleDeletableImagesAdapter(Context context) {
        // Sets the limit to 10 and uses it as the initial capacity in one expression.
        mPhotosBeanList = new ArrayList<>(mMaxImages = 10);
        mListeners = new ArrayList<>(10);
        mMap = new ArrayMap<>(10);
        mContext = context;
    }

    /**
     * 构造函数
     * 图片上限为max
     */
    public SimpleDeletableImagesAdapter(Context context, int max) {
        mPhotosBeanList = new ArrayList<>(10);
        mListeners = new ArrayList<>(10);
        mMap = new ArrayMap<>(10);
        mContext = context;
        mMaxImages = max;
    }

    private void display(SimpleDeletableImagesViewHolder holder, int index) {
        // The last cell is the take-photo cell only while below the limit; it hides the delete
        // button and shows the camera icon.
        if (index == getCount() - 1 && mPhotosBeanList.size() < mMaxImages) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImage.setImageResource(R.mipmap.adroit_ic_take_photo);
        } else if (index < mPhotosBeanList.size()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            displayImage(mPhotosBeanList.get(index), holder.ivImage);
            holder.ivDelete.setOnClickListener(mListeners.get(index));
        }
    }

    /**
     * At or above the limit, the new photo overwrites the last slot (index mMaxImages - 1) and the
     * list does not grow.
     */
    public void add(T e) {
        int size = mPhotosBeanList.size();
        if (size >= mMaxImages) {
            mPhotosBeanList.set(mMaxImages - 1, e);
        } else {
            mPhotosBeanList.add(e);
        }
        if (mListener != null) {
            mListener.changed(mMaxImages, getImageSize());
        }
        notifyDataSetChanged();
    }

    /**
     * Refreshes the grid but, unlike add and remove, does not call the count listener.
     */
    public void clear() {
        mPhotosBeanList.clear();
        notifyDataSetChanged();
    }

    protected abstract void displayImage(PhotoBean data, ImageView view);

    @Override
    public int getCount() {
        // With a limit of 10, 3 photos give 4 cells, the last being the take-photo cell; 10 photos
        // give exactly 10 cells.
        int size = mPhotosBeanList.size();
        if (size < mMaxImages) {
            return mPhotosBeanList.size() + 1;
        } else {
            return mMaxImages;
        }
    }

    public int getImageSize() {
        return mPhotosBeanList.size();
    }

    public String getImageUrl(int order) {
        // Returns null for any index outside the stored photos.
        if (order < 0 || mPhotosBeanList == null || order > mPhotosBeanList.size() - 1) {
            return null;
        }
        return mPhotosBeanList.get(order).photo_url;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the photos (the take-photo cell) return the position itself as an
        // Integer.
        if (position < mPhotosBeanList.size()) {
            return mPhotosBeanList.get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View reuse, ViewGroup container) {
        View view;
        SimpleDeletableImagesViewHolder holder;
        // The recycled view is ignored. A position gets a new view only the first time it is
        // shown, and later calls return the cached one.
        if (!mMap.containsKey(position) || mMap.get(position) == null || mMap.get(position) == null) {
            holder = new SimpleDeletableImagesViewHolder();
            view = holder.getView(mContext, container);
            view.setTag(holder);
            mMap.put(position, view);
            // Inserted at this position so display finds it by the same index. A click removes the
            // photo at the position captured when the cell was built, drops that position's cached
            // view and listener, and refreshes.
            mListeners.add(position, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                    mMap.remove(position);
                    mListeners.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            view = mMap.get(position);
            holder = (SimpleDeletableImagesViewHolder) view.getTag();
        }
        display(holder, position);
        return view;
    }

    public List<T> list() {
        // Writes each photo's current index into order_number before returning the live list.
        for (int i = 0; i < mPhotosBeanList.size(); i++) {
            mPhotosBeanList.get(i).order_number = i;
        }
        return mPhotosBeanList;
    }

    public boolean max() {
        return mPhotosBeanList.size() >= mMaxImages;
    }

    /**
     * After removal, reports the limit and the new count to the listener, then refreshes the grid.
     */
    public void remove(int index) {
        mPhotosBeanList.remove(index);
        if (mListener != null) {
            mListener.changed(mMaxImages, getImageSize());
        }
        notifyDataSetChanged();
    }

    public void setOnImageCountChangedListener(OnImageCountChangedListener listener) {
        mListener = listener;
    }

    public static class PhotoBean {
        public int order_number;
        public String photo_url;
    }

    public interface OnImageCountChangedListener {
        /**
         * Receives the limit as length and the current photo count as size.
         */
        void changed(int length, int size);
    }
}
