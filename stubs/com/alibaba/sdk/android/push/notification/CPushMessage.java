// Stand-in for Aliyun push's CPushMessage: one pass-through push message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String mTitle, mContent;

    public CPushMessage(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
