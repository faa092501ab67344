/*
 * A ListView that measures itself tall enough to show every row instead of scrolling them.
 */
package com.pelvevik.setup.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
	

	
	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);

	}
	
	public MyListView(Context context,AttributeSet attrs){
		
		super(context,attrs);
	}
	
	public MyListView(Context context){
		
		super(context);
	}
	
	// expands to full height so it can sit inside a scrolling container
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 keeps the size inside the bits MeasureSpec reserves for size,
		// leaving the top two mode bits intact; AT_MOST then lets the list take its rows' total
		// height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	

}
