/*
 * Callback pair that a caller uses to start or stop card reading.
 */
package com.pelvevik.modulebase.listenser;

public interface OnReadCardOptionListener {
    void stopRead();
    void startRead();
}
