package com.pelvevik.modulebase.okhttp;

/**
 * 事件总线, one per process; provided by ApiModule and handed to ReceptionApi.
 */
public class RxBus {
    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }
}
