/*
 * Moves module items between two grids on an edit screen, with a snapshot of the tapped cell
 * flying from its spot to the end of the other grid. A tap copies the cell into a reusable
 * floating ImageView and appends the item, hidden, to the receiving adapter. After 50 ms a task
 * measures the destination, starts a 300 ms translation in a full-window overlay and hides the
 * source position. When the animation ends the listener reveals the appended item and drops the
 * hidden source, and the animating flag blocks taps until then. commit saves both lists through
 * the module DAO and sends a local broadcast when the available adapter reports a change.
 */
package com.caltalin.module.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltalin.CaltalinManager;
import com.caltalin.module.adapter.EditModuleAdapter;
import com.caltalin.module.adapter.ModuleListAdapter;
import com.caltalin.module.widget.AvailableModuleGrid;
import com.caltalin.module.widget.UnavailableModuleGrid;
import com.caltalin.module.dao.ModuleItem;

public class ModuleEditController implements AdapterView.OnItemClickListener {
	/**
	 * Copy of the tapped cell shown in floatView; it is recycled when it is replaced and when the
	 * float view is removed.
	 */
	private Bitmap snapshot;
	/**
	 * Grid the moving item leaves, set by the show tasks; onAnimationEnd uses its type to pick
	 * which adapter reveals its appended item and which drops its hidden one.
	 */
	private GridView targetGrid;
	private UnavailableModuleGrid unavailableGrid;
	private AvailableModuleGrid availableGrid;
	private Activity activity;
	private ImageView floatView;
	private LinearLayout container;
	private ModuleListAdapter unavailableAdapter;
	private EditModuleAdapter availableAdapter;
	private GestureDetector gestureDetector;

	/**
	 * animating blocks new clicks from a move's click until its snapshot lands.
	 */
	private boolean dragLocked = false;
	private boolean animating = false;

	/**
	 * Window coordinates of the tapped cell and of the receiving grid's last visible cell, the two
	 * ends of the translation.
	 */
	private int[] startLocation = new int[2];
	private int[] endLocation = new int[2];

	private Handler handler = new Handler();
	/**
	 * Adapter index of the tapped item, applied later as the hidden position in the source
	 * adapter.
	 */
	private int position;

	/**
	 * Runs for a tap in the unavailable grid; the end point is the available grid's last visible
	 * cell.
	 */
	private Runnable showUnavailableTask = new Runnable() {
		@Override
		public void run() {
			// getChildAt returns null when no child sits at that index; the resulting exception is
			// caught here and the move completes without the animation.
			try {
				targetGrid = unavailableGrid;
				// The child index is relative to the first visible item: with positions 4 to 11 on
				// screen, the last visible cell is child 7.
				availableGrid.getChildAt(availableGrid.getLastVisiblePosition() - availableGrid.getFirstVisiblePosition()).getLocationInWindow(endLocation);
				animateFloatView();
				unavailableAdapter.setHiddenPosition(position);
			} catch (Exception e) {
				e.printStackTrace();
				// Same final steps as onAnimationEnd; clearing animating here keeps later taps
				// from being ignored for good.
				unavailableAdapter.setHiddenPosition(position);
				availableAdapter.setLastVisible(true);
				availableAdapter.notifyDataSetChanged();
				unavailableAdapter.removeHidden();
				animating = false;
			}
		}
	};
	/**
	 * Runs for a tap in the available grid; the item flies toward the unavailable grid's last
	 * visible cell.
	 */
	private Runnable showAvailableTask = new Runnable() {
		@Override
		public void run() {
			try {
				targetGrid = availableGrid;
				unavailableGrid.getChildAt(unavailableGrid.getLastVisiblePosition() - unavailableGrid.getFirstVisiblePosition()).getLocationInWindow(endLocation);
				animateFloatView();
				availableAdapter.setHiddenPosition(position);
			} catch (Exception e) {
				e.printStackTrace();
				availableAdapter.setHiddenPosition(position);
				unavailableAdapter.setLastVisible(true);
				unavailableAdapter.notifyDataSetChanged();
				availableAdapter.removeHidden();
				animating = false;
			}
		}
	};

	public ModuleEditController(Activity activity) {
		this.activity = activity;
	}

	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			animating = true;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Revealing the receiving adapter's appended item and removing the source adapter's
			// hidden item together complete the move in the data.
			removeFloatView();
			if (targetGrid instanceof AvailableModuleGrid) {
				unavailableAdapter.setLastVisible(true);
				unavailableAdapter.notifyDataSetChanged();
				availableAdapter.removeHidden();
			} else {
				availableAdapter.setLastVisible(true);
				availableAdapter.notifyDataSetChanged();
				unavailableAdapter.removeHidden();
			}
			animating = false;
		}
	};

	@SuppressWarnings("deprecation")
	private void snapshotView(View v) {
		if (v == null)
			return;

		// Destroying the old cache first makes getDrawingCache render the cell as it looks now;
		// createBitmap copies it, so the snapshot survives disabling the cache.
		v.destroyDrawingCache();
		v.setDrawingCacheEnabled(true);
		if (snapshot != null && !snapshot.isRecycled())
			snapshot.recycle();
		snapshot = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		// One ImageView is created and reused for every move.
		if (floatView == null) {
			floatView = new ImageView(v.getContext());
		}
		floatView.setImageBitmap(snapshot);
	}

	private void showFloatView(final int[] location) {
		if (floatView == null)
			return;

		int x = location[0];
		int y = location[1];

		// Margins place the view at the given window coordinates inside the full-window container.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		floatView.setLayoutParams(params);
		getContainer().addView(floatView);
	}

	private void animateFloatView() {
		if (floatView == null)
			return;

		int[] loc = new int[2];
		floatView.getLocationInWindow(loc);

		showFloatView(loc);

		// Moves from the tapped cell to the receiving grid's last visible cell over 300 ms; with
		// fillAfter false no end transform is kept, and the view is removed when the animation
		// ends.
		TranslateAnimation translate = new TranslateAnimation(startLocation[0], endLocation[0],
				startLocation[1], endLocation[1]);
		translate.setDuration(300L);
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(false);
		set.addAnimation(translate);
		floatView.startAnimation(set);
		set.setAnimationListener(animationListener);
	}

	private void removeFloatView() {
		getContainer().removeView(floatView);
		// The snapshot is recycled here, so snapshotView must build a new one before the view is
		// shown again.
		if (snapshot != null && !snapshot.isRecycled())
			snapshot.recycle();

	}

	private ViewGroup getContainer() {
		if (null != container) {
			return container;
		}
		// Created once: a MATCH_PARENT (-1) layout added last to the window's decor view, so float
		// views draw above the activity content.
		ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
		container = new LinearLayout(activity);
		container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		viewGroup.addView(container);
		return container;
	}

	private void persistModules() {
		// Stored lists are cleared before both current adapter lists are saved, so the store ends
		// up mirroring the two grids.
		CaltalinManager.obj().module().getModuleDaoManager().clear();
		CaltalinManager.obj().module().getModuleDaoManager().saveAvailable(availableAdapter.getItems());
		CaltalinManager.obj().module().getModuleDaoManager().saveUnavailable(unavailableAdapter.getItems());
	}

	public void commit() {
		if (null == availableAdapter)
			return;

		/** 是否修改了数据 */
		if (!availableAdapter.isChanged())
			return;
		persistModules();
		// Sent only when the available adapter reports a change; receivers registered for this
		// action with LocalBroadcastManager get it.
		LocalBroadcastManager.getInstance(activity)
				.sendBroadcast(new Intent("caltalin.module.action.MODULE_CHANGED"));
	}

	public void setGrids(final AvailableModuleGrid available, final UnavailableModuleGrid unavailable) {
		// Null grids leave the controller unchanged; otherwise every call builds fresh adapters
		// from the module manager's current lists.
		if (available == null || unavailable == null) {
			return;
		}

		this.availableGrid = available;
		this.unavailableGrid = unavailable;

		if (null == gestureDetector) {
			gestureDetector = new GestureDetector(activity.getApplicationContext(), new SwipeBackGestureListener(
					activity));
		}

		availableAdapter = new EditModuleAdapter(activity, CaltalinManager.obj().module().available());
		availableGrid.setAdapter(availableAdapter);

		unavailableAdapter = new ModuleListAdapter(activity, CaltalinManager.obj().module().unavailable());
		unavailableGrid.setAdapter(unavailableAdapter);
		unavailableGrid.setOnItemClickListener(this);
		availableGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Taps during a move are dropped until onAnimationEnd or a show task's fallback clears the
		// flag.
		if (animating)
			return;

		snapshotView(view);

		if (null == floatView)
			return;
		this.position = pos;
		view.getLocationInWindow(startLocation);

		if (parent == availableGrid) {
			EditModuleAdapter adapter = (EditModuleAdapter) parent.getAdapter();
			ModuleItem mi = adapter.itemAt(pos);
			// Items not marked operable stay in the available grid, and no move starts.
			if (!mi.operable)
				return;
			// The item is appended hidden as the other adapter's last entry, so the grid makes
			// room before the float view lands there.
			unavailableAdapter.setLastVisible(false);
			unavailableAdapter.addItem(mi);

			// Any pending show task is cancelled so only this tap's move runs; the 50 ms delay
			// gives the grid time to lay out the appended item before it is measured.
			handler.removeCallbacksAndMessages(null);
			animating = true;
			handler.postDelayed(showAvailableTask, 50);

		} else if (parent == unavailableGrid) {
			ModuleListAdapter adapter = (ModuleListAdapter) parent.getAdapter();
			ModuleItem mi = adapter.itemAt(pos);
			availableAdapter.setLastVisible(false);
			availableAdapter.addItem(mi);

			handler.removeCallbacksAndMessages(null);
			animating = true;
			handler.postDelayed(showUnavailableTask, 50);
		}
	}
}
