/*
 * Base activity for screens that include the shared header views mainheader_title and
 * mainheader_leftimg. Subclasses must set a content view containing those ids before calling the
 * header setters. Otherwise findViewById returns null and setVisibility throws.
 */
package com.pelvevik.setup.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvevik.setup.R;

public class BaseActivity extends Activity {
	/**
	 * One listener shared by the header back button; a click finishes the current activity.
	 */
	View.OnClickListener headeronclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	protected void setHeaderTitle(String titleText) {
		View lv = findViewById(R.id.mainheader_title);
		lv.setVisibility(View.VISIBLE);
		if (lv instanceof TextView) {
			((TextView) lv).setText(titleText);
		}
	}
	
	protected void setHeaderleftTurnBack(String text) {
		View lv = findViewById(R.id.mainheader_leftimg);
		lv.setVisibility(View.VISIBLE);
		if (lv instanceof Button) {
			((Button) lv).setText(text);
			// The back action is attached only when the view is a Button. Any other view type is
			// made visible but stays inert.
			lv.setOnClickListener(headeronclick);
		}
	}
	//返回按钮字体大小
	protected void setHeaderleftTurnBackWZ(int size) {
		View lv = findViewById(R.id.mainheader_leftimg);
		lv.setVisibility(View.VISIBLE);
		if (lv instanceof Button) {
			((Button) lv).setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
		}
	}

}
