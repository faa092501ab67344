/*
 * Three callbacks, each receiving text: a numbered progress step, user info, and upgrade info.
 */
package com.obdeLor;

/*读卡过程回调*/
public interface ActiveCallBack {
    void readProgress(int step, String msg);

    void setUserInfo(String info);

    void upgradeInfo(String info);
}
