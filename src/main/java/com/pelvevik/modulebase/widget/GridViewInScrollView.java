/*
 * A GridView that measures all its rows, so its full height shows inside a scrolling parent.
 */
package com.pelvevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView控件增加高度适应内容高度。适用于GridView放在ListView或ScrollView中，
 */
public class GridViewInScrollView extends GridView {
	 
	public GridViewInScrollView(Context context) {
		super(context);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a measure spec hold the mode, so MAX_VALUE shifted right by 2 is the
		// largest size it can carry; AT_MOST with that size lets the grid take its full content
		// height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
