/*
 * Builds a view for an inflated tag; InflaterFactory treats a null result as declining.
 */
package com.caltalin.lifecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewFactory {
    View createView(View parent, String name, Context context, AttributeSet attrs);
}
