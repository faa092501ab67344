/*
 * Gives the base gesture screen its title and its reactions. A matching gesture closes the screen,
 * and a wrong one shows a retry message. Finishing a new gesture records that one is set.
 * Forgetting the gesture or switching account logs out and opens login.
 */
package com.pelvevik.jisu.ui.activity;

import android.widget.TextView;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.ui.FdtBaseGestureActivity;
import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;

/**
 * 手势密码：设定（带 SP.KEY.GESTURE.RESET 或尚无密码时）与解锁验证
 */
public class GestureActivity extends FdtBaseGestureActivity {

    @Override
    protected String title() {
        return "手势密码";
    }

    @Override
    protected void success(TextView tv) {
        finish();
    }

    @Override
    protected void error(TextView tv) {
        tv.setText("手势密码错误，请重新绘制");
    }

    @Override
    protected void finish(TextView tv) {
        // Records that a gesture now exists before the screen closes.
        FoundationManager.getInstance().setGesture(true);
        finish();
    }

    /**
     * 忘记手势：清除手势密码，重新登录
     */
    @Override
    protected void forgetPassword() {
        FoundationManager.getInstance().clearGesturePassword();
        changAccount();
    }

    @Override
    protected void changAccount() {
        UserAccountInfoUtil.setIsLogin(this, false);
        LoginManager.getInstance().clearAllActivity();
        LoginManager.getInstance().toLoginActivity(this);
        finish();
    }
}
