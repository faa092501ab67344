/*
 * Callback contract of three methods, each given an Android Context: one hook for login success
 * and two for moving to other screens.
 */
package com.pelvevik.modulebase.listenser;

import android.content.Context;

public interface LoginModuleListener {
    void loginSucc(Context context);

    void toSettingActivity(Context context);

    void toMainActivity(Context context);

}
