/*
 * RelativeLayout counterpart of the state-switching container: an EmptyStateManager records the
 * empty, error and loading layouts it inflates into itself after inflation. The manager then
 * toggles between those layouts and the remaining children. Start shows content, stop shows empty,
 * pause shows error and resume shows loading.
 */
package com.caltalin.empty.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caltalin.CaltalinManager;
import com.caltalin.empty.api.EmptyStateView;
import com.caltalin.empty.api.IEmptyActivityOption;

@SuppressWarnings("unused")
public class EmptyRelativeLayout extends RelativeLayout implements EmptyStateView {
	private EmptyStateManager stateManager;

	public EmptyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initStateManager();
	}

	public EmptyRelativeLayout(IEmptyActivityOption option, Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The per-activity option set here takes precedence over the application option passed to
		// the manager, as long as it is set before inflation finishes.
		setEmptyOption(option);
	}

	/**
	 * Inits the state manager.
	 */
	private void initStateManager() {
		stateManager = new EmptyStateManager(CaltalinManager.obj().empty().appOption());
	}

	@Override
	public void stop() {
		stateManager.showEmpty(this);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Ordinary children are ignored by the manager; only roots added during
		// inflateStateLayouts become state views and start hidden.
		stateManager.addStateView(child);
	}

	@Override
	public void pause() {
		stateManager.showError(this);
	}

	@Override
	public void resume() {
		stateManager.showLoading(this);
	}

	@Override
	public void start() {
		stateManager.showContent(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The page callbacks receive this container as the parent and may get null for a state
		// whose layout resource was not found.
		stateManager.inflateStateLayouts(this);
		stateManager.getEffectiveOption().emptyStatePage(stateManager.getEmptyView(), this);
		stateManager.getEffectiveOption().errorStatePage(stateManager.getErrorView(), this);
		stateManager.getEffectiveOption().loadingStatePage(stateManager.getLoadingView(), this);
	}

	public void setEmptyOption(IEmptyActivityOption option) {
		stateManager.setOption(option);
	}
}
