/*
 * Gesture listener that turns a mostly horizontal rightward drag into a back press; every other
 * callback declines the event.
 */
package com.caltalin.module.edit;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeBackGestureListener implements GestureDetector.OnGestureListener {
	private Activity activity;

	SwipeBackGestureListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Fires when the finger is more than 100 px right of where the gesture began and less than
		// 60 px off vertically, e.g. (20,300) to (150,340) gives dx 130 and dy 40.
		if (e2.getX() - e1.getX() > 100 && Math.abs(e1.getY() - e2.getY()) < 60) {
			activity.onBackPressed();
			return true;
		} else
			return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
