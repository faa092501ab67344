/*
 * The constructor adds a hidden keyboard container to the activity's content frame. register
 * stores each field's type and hooks focus and click so the keyboard appears for it. current is
 * the field receiving keys, and each key edits that field's text at its selection. Only
 * KEYBOARD_ID_CARD fields ever show the keyboard; other types are stored but show nothing.
 */
package com.pelvevik.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-app keyboard shown at the bottom of the activity in place of the system one, for the
 * EditTexts registered with a keyboard type.
 */
public class KingKeyboard implements KeyboardView.OnKeyboardActionListener {
    /**
     * Digits, X, delete and done: an ID card number.
     */
    public static final int KEYBOARD_ID_CARD = 772;

    private final Activity activity;
    private final View container;
    private final KeyboardView keyboardView;
    /**
     * Keyboard type for each registered field; a field missing from this map never shows the
     * keyboard.
     */
    private final Map<EditText, Integer> types = new HashMap<>();
    /**
     * The field receiving key presses; null exactly while the container is hidden.
     */
    private EditText current;

    public KingKeyboard(Activity activity) {
        this.activity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        container = LayoutInflater.from(activity).inflate(R.layout.king_keyboard_container, content, false);
        container.setVisibility(View.GONE);
        // Added with bottom gravity and wrap-content height, so the keyboard sits over the bottom
        // of the content frame.
        content.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        keyboardView = container.findViewById(R.id.keyboardView);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void register(final EditText editText, int keyboardType) {
        types.put(editText, keyboardType);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    show(editText);
                } else if (current == editText) {
                    hide();
                }
            }
        });
        // Clicking shows the keyboard even when the field already has focus and no focus change
        // fires.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(editText);
            }
        });
        // A field that is focused at registration gets no focus event, so the keyboard is shown
        // here.
        if (editText.hasFocus()) {
            show(editText);
        }
    }

    public void unregister(EditText editText) {
        if (types.remove(editText) == null) {
            return;
        }
        editText.setShowSoftInputOnFocus(true);
        editText.setOnFocusChangeListener(null);
        editText.setOnClickListener(null);
        if (current == editText) {
            hide();
        }
    }

    private void show(EditText editText) {
        Integer type = types.get(editText);
        // Any other type leaves current and the container exactly as they were.
        if (type == null || type != KEYBOARD_ID_CARD) {
            return;
        }
        current = editText;
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.king_keyboard_id_card));
        container.setVisibility(View.VISIBLE);
    }

    private void hide() {
        container.setVisibility(View.GONE);
        current = null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (current == null) {
            return;
        }
        Editable text = current.getText();
        // A negative selection, meaning none, is clamped to 0 so the edits below stay in range.
        int start = Math.max(current.getSelectionStart(), 0), end = Math.max(current.getSelectionEnd(), 0);
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            current.clearFocus();
            hide();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With only a cursor, the character before it is removed; at position 0 nothing
                // happens.
                text.delete(start - 1, start);
            }
        } else {
            // Any other code is inserted as a character, replacing the selection; code 55 inserts
            // "7".
            text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
