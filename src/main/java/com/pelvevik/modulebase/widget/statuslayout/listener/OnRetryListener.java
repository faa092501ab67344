package com.pelvevik.modulebase.widget.statuslayout.listener;

public interface OnRetryListener {
    /** msg is the text shown when retry was pressed. */
    void onRetry(String msg);
}
