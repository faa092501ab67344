/*
 * LinearLayout that can hide its ordinary children behind an empty, error or loading layout, with
 * the bookkeeping left to an EmptyStateManager. Once its own children are inflated, it inflates
 * the three state layouts into itself and passes each one to the effective option's page callback.
 * Every child, state layouts included, goes through addView, which lets the manager pick out the
 * state layouts.
 */
package com.caltalin.empty.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caltalin.CaltalinManager;
import com.caltalin.empty.api.EmptyStateView;
import com.caltalin.empty.api.IEmptyActivityOption;

@SuppressWarnings("unused")
public class EmptyLinearLayout extends LinearLayout implements EmptyStateView {
	private EmptyStateManager stateManager;

	public EmptyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initStateManager();
	}

	public EmptyLinearLayout(IEmptyActivityOption option, Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The option is applied before the children are inflated, so onFinishInflate picks state
		// layouts from it rather than from the application option.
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
		// Runs for every child; the manager keeps and hides the child only while
		// inflateStateLayouts has a state set.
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
		// The state views must exist before the page callbacks run; any view whose layout was
		// missing is passed as null.
		stateManager.inflateStateLayouts(this);
		stateManager.getEffectiveOption().emptyStatePage(stateManager.getEmptyView(), this);
		stateManager.getEffectiveOption().errorStatePage(stateManager.getErrorView(), this);
		stateManager.getEffectiveOption().loadingStatePage(stateManager.getLoadingView(), this);
	}

	public void setEmptyOption(IEmptyActivityOption option) {
		stateManager.setOption(option);
	}

}
