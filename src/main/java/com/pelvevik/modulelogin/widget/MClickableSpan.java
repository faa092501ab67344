/*
 * Base for clickable spans drawn in one fixed colour with no underline: updateDrawState applies
 * the default link styling, then overrides both; subclasses supply onClick.
 */
package com.pelvevik.modulelogin.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MClickableSpan extends ClickableSpan {

    private int textColor;

    public MClickableSpan(int textColor){
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
