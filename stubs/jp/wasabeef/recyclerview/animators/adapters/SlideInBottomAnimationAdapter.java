// Stand-in for recyclerview-animators' SlideInBottomAnimationAdapter (androidx RecyclerView): wraps an
// adapter and slides each newly bound item in from the bottom.
package jp.wasabeef.recyclerview.animators.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's AnimationAdapter, this one registers no observers on the wrapped adapter,
 * so that adapter's notify calls never reach the RecyclerView.
 */
public class SlideInBottomAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private int mDuration = 300;
    private int mLastPosition = -1;
    private RecyclerView mRecyclerView;

    @SuppressWarnings("unchecked")
    public SlideInBottomAnimationAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        if (position > mLastPosition) {
            holder.itemView.setTranslationY(mRecyclerView == null ? 0 : mRecyclerView.getHeight());
            holder.itemView.animate().translationY(0).setDuration(mDuration).start();
            mLastPosition = position;
        } else {
            holder.itemView.setTranslationY(0);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }
}
