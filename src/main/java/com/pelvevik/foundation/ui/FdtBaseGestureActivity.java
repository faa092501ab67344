/*
 * Gesture-lock screen that either records a new pattern or checks a drawn one against the stored
 * pattern, choosing the mode once in onCreate through isSetting. The pattern is kept in private
 * SharedPreferences under the current user id joined to a fixed key, so each user id has its own
 * pattern. In setting mode the pattern must be drawn twice, each time with at least 6 characters,
 * and a match is saved before finish(TextView) is called. In verify mode each draw goes to success
 * or error, which subclasses implement, together with the forget and change-account actions.
 */
package com.pelvevik.foundation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltalin.lock.PatternLockView;
import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;

public abstract class FdtBaseGestureActivity extends FdtBaseActivity {
    private final String SHARED_PREFERENCE_NAME_GESTURE = "SP.NAME.GESTURE";
    private final String SHARED_PREFERENCE_KEY_GESTURE_PASSWORD = "SP.KEY.GESTURE.PASSWORD";
    /**
     * Public so callers can use it as the name of a boolean Intent extra; true forces setting mode
     * even when a pattern is already stored.
     */
    public static final String SHARED_PREFERENCE_KEY_GESTURE_RESET = "SP.KEY.GESTURE.RESET";
    /**
     * In verify mode this holds the stored pattern; in setting mode it holds the first draw, and
     * "" means no first draw has been made yet.
     */
    private String mGesturePwd;
    private PatternLockView lock9View;
    private TextView tvPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvPrompt = findViewById(R.id.tv_prompt);
        lock9View = findViewById(R.id.lock_9_view);
        mGesturePwd = password();
        if (isSetting()) {
            ((TextView) findViewById(R.id.tv_info)).setText("为了保证信息安全，请设定手势密码。该手势密码每次启动应用时都要求使用。");
            // Cleared so that, when an existing pattern is being reset, the first draw counts as
            // the first entry and not as a confirmation.
            mGesturePwd = "";
            tvPrompt.setText("请连续2次画出相同图形确定密码");
            setting();
        } else {
            ((TextView) findViewById(R.id.tv_info)).setText("手势密码验证");
            tvPrompt.setText("请输入手势密码进行登录验证");
            verify();
            findViewById(R.id.tv_forget).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_change_account).setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            // INVISIBLE, rather than GONE, keeps the space of the back icon in the layout.
            findViewById(R.id.img_back).setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });

        findViewById(R.id.tv_change_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changAccount();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.fdt_ac_gesture);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed normally finishes the page first; in verify mode exitToHome then
        // also brings up the launcher.
        exitToHome();
    }

    public void exitToHome(View view) {
        exitToHome();
    }

    private void exitToHome() {
        if (isSetting()) {
            finish();
        } else {
            // In verify mode leaving goes to the home screen through ACTION_MAIN with
            // CATEGORY_HOME, instead of only going back down the task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 手势密码设置
     */
    private void setting() {
        lock9View.setCallBack(new PatternLockView.CallBack() {
            @Override
            public void onFinish(PatternLockView view, String password) {
                // A draw that is too short is rejected without touching mGesturePwd, so a valid
                // first draw survives a short second draw.
                if (password.length() < 6) {
                    tvPrompt.setText("请至少绘制6个点作为手势密码");
                    return;
                }
                if (TextUtils.isEmpty(mGesturePwd)) {
                    // 第一次绘制
                    mGesturePwd = password;
                    tvPrompt.setText("再次画出相同图形确认密码设定");
                } else {
                    // Example: a first draw P of 6 or more characters is stored; a second draw P
                    // matches, is saved and ends the flow; a second draw Q resets mGesturePwd to
                    // "", and the next draw starts over.
                    if (mGesturePwd.equals(password)) {
                        tvPrompt.setText("手势密码设置成功");
                        save();
                        finish(tvPrompt);
                    } else {
                        tvPrompt.setText("两次画出的图形不一致，请连续2次画出相同图形确定密码");
                        mGesturePwd = "";
                    }
                }
            }
        });
    }

    /**
     * This is recomputed from preferences and the intent on each call, so after save() it becomes
     * false unless the reset extra is set; exitToHome reads it too.
     */
    protected boolean isSetting() {
        // 尚未设置手势密码时需要设置
        // 带有重置标记时重新设定手势密码
        return TextUtils.isEmpty(password()) || getIntent().getBooleanExtra(SHARED_PREFERENCE_KEY_GESTURE_RESET, false);
    }

    private String password() {
        // A missing entry yields "", which isSetting treats as no pattern stored.
        return getSharedPreferences(
                SHARED_PREFERENCE_NAME_GESTURE,
                MODE_PRIVATE)
                .getString(FoundationManager.getInstance().getUserId() +
                        SHARED_PREFERENCE_KEY_GESTURE_PASSWORD, "");
    }

    private void save() {
        // An empty pattern is never written.
        if (TextUtils.isEmpty(mGesturePwd)) {
            return;
        }
        getSharedPreferences(
                SHARED_PREFERENCE_NAME_GESTURE,
                MODE_PRIVATE).edit()
                .putString(FoundationManager.getInstance().getUserId()
                        + SHARED_PREFERENCE_KEY_GESTURE_PASSWORD, mGesturePwd)
                .apply();
    }

    /**
     * 手势密码验证
     */
    private void verify() {
        lock9View.setCallBack(new PatternLockView.CallBack() {
            @Override
            public void onFinish(PatternLockView view, String password) {
                // mGesturePwd was loaded once in onCreate; view.error() runs after the subclass
                // hook so the lock view can show its error state.
                if (mGesturePwd.equals(password)) {
                    success(tvPrompt);
                } else {
                    error(tvPrompt);
                    view.error();
                }
            }
        });
    }

    protected abstract String title();

    protected abstract void success(TextView tv);

    protected abstract void error(TextView tv);

    /**
     * Called only after a matching second draw has been saved; the subclass decides how to leave
     * the page.
     */
    protected abstract void finish(TextView tv);

    /**
     * This is a no-op by default; both links get click listeners in either mode, but this class
     * makes them visible only in verify mode.
     */
    protected void forgetPassword() {
    }

    protected void changAccount() {
    }
}
