/*
 * Inflates the loading, empty and error panels once into this frame. Every public show call ends
 * in show, which leaves at most one panel visible. The empty and error texts are built by join
 * from an optional title and message. Each retry button passes the text its panel currently shows
 * to every registered listener, in the order they were added.
 */
package com.pelvevik.modulebase.widget.statuslayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.widget.statuslayout.listener.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of three states over the content: loading, empty or error; empty and error can offer
 * a retry button that notifies the retry listeners.
 */
public class StatusLayout extends FrameLayout {

    private final View loadingView, emptyView, errorView;
    private final TextView tvLoading, tvEmpty, tvError;
    private final ImageView imgEmpty, imgError;
    private final Button btnEmptyRetry, btnErrorRetry;
    private final List<OnRetryListener> retryListeners = new ArrayList<>();

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.status_layout_loading, this, false);
        emptyView = inflater.inflate(R.layout.status_layout_empty, this, false);
        errorView = inflater.inflate(R.layout.status_layout_error, this, false);
        // Children added later draw on top, but show keeps at most one of these three visible.
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        tvLoading = loadingView.findViewById(R.id.id_tv_status_loading);
        tvEmpty = emptyView.findViewById(R.id.id_tv_status_empty);
        tvError = errorView.findViewById(R.id.id_tv_status_error);
        imgEmpty = emptyView.findViewById(R.id.img_status_empty);
        imgError = errorView.findViewById(R.id.img_status_error);
        btnEmptyRetry = emptyView.findViewById(R.id.id_btn_status_retry);
        // Both buttons have the same id, so each lookup runs on its own panel to find that panel's
        // button.
        btnErrorRetry = errorView.findViewById(R.id.id_btn_status_retry);
        btnEmptyRetry.setOnClickListener(v -> retry(tvEmpty));
        btnErrorRetry.setOnClickListener(v -> retry(tvError));
        // Passing null hides all three panels, so the layout starts with no status shown.
        show(null);
    }

    /**
     * Listeners get the panel's current text, for example "title\nmsg" when both were given.
     */
    private void retry(TextView tv) {
        for (OnRetryListener l : retryListeners) {
            l.onRetry(tv.getText().toString());
        }
    }

    /**
     * Compares by reference: the chosen panel becomes VISIBLE and the others GONE, and null or any
     * other view hides all three.
     */
    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
    }

    /**
     * ("Oops", "Try later") gives "Oops\nTry later", (null, "x") gives "x" and ("t", "") gives
     * "t". When both are empty it returns title as passed.
     */
    private static String join(String title, String msg) {
        return TextUtils.isEmpty(msg) ? title : TextUtils.isEmpty(title) ? msg : title + "\n" + msg;
    }

    /**
     * Nothing checks for duplicates, so a listener added twice is called twice per click.
     */
    public void addOnRetryListener(OnRetryListener listener) {
        retryListeners.add(listener);
    }

    /**
     * Both arguments are drawable resource ids, applied to the empty and error images.
     */
    public void setEmptyAndErrorImg(int emptyImg, int errorImg) {
        imgEmpty.setImageResource(emptyImg);
        imgError.setImageResource(errorImg);
    }

    public void setRetryTextColor(int color) {
        btnEmptyRetry.setTextColor(color);
        btnErrorRetry.setTextColor(color);
    }

    /**
     * The loading panel has no retry button.
     */
    public void showLoading(String msg) {
        tvLoading.setText(msg);
        show(loadingView);
    }

    public void showEmpty(String msg, boolean showRetry) {
        showEmpty(null, msg, showRetry);
    }

    public void showEmpty(String title, String msg, boolean showRetry) {
        tvEmpty.setText(join(title, msg));
        btnEmptyRetry.setVisibility(showRetry ? VISIBLE : GONE);
        show(emptyView);
    }

    /**
     * Uses the txt_status_failed string and shows the retry button.
     */
    public void showError() {
        showError(getContext().getString(R.string.txt_status_failed), true);
    }

    public void showError(String msg, boolean showRetry) {
        showError(null, msg, showRetry);
    }

    public void showError(String title, String msg, boolean showRetry) {
        tvError.setText(join(title, msg));
        btnErrorRetry.setVisibility(showRetry ? VISIBLE : GONE);
        show(errorView);
    }
}
