/*
 * Home-screen prompts. showRealDialog reads the stored real-name status and, unless the user is
 * already verified, shows a dialog that depends on that status. Confirming the first variant
 * starts an ID card read. showBusinessDialog asks the user to complete business info unless it is
 * already present, and opens InformationActivity on confirm.
 */
package com.pelvevik.jisu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.ComUtils;
import com.pelvevik.modulelogin.mvp.model.enums.LoginRoleEnum;
import com.pelvevik.modulelogin.sharedUtil.UserAccountInfoUtil;
import com.pelvevik.modulemy.ui.activity.information.InformationActivity;

public class MyComUtils {
    /**
     * 首页的实名认证弹窗
     */
    public static void showRealDialog(Context mContext, Activity mActivity) {

        // Nothing is shown once the user is real-name verified.
        if (!UserAccountInfoUtil.IsRealName(mContext)) {
            // States 0 and 2 ask the user to verify, 3 means under review, and 4 means failed. Any
            // other value shows no dialog. getRealState is read again for each comparison.
            if (UserAccountInfoUtil.getRealState(mContext) == 0 || UserAccountInfoUtil.getRealState(mContext) == 2) {
                ComUtils.showRealNameDialog(mContext, "请进行实名认证", "", "实名认证", R.mipmap.icon_renzheng_dialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button reacts. The boss role reads the card with
                            // type 1, and every other role uses type 4.
                            if (UserAccountInfoUtil.getLoginRole(mContext) == LoginRoleEnum.ROLE_BOSS.getIndex()) {
                                // 读卡类型 1 / 4
                                FoundationManager.getInstance().readCard(mActivity, "idCard", 1);
                            } else {
                                FoundationManager.getInstance().readCard(mActivity, "idCard", 4);

                            }
                        }
                    }
                }).show();
            } else if (UserAccountInfoUtil.getRealState(mContext) == 3) {
                //等待审核
                ComUtils.showRealNameDialog(mContext, "实名认证审核中", "", "确定", R.mipmap.icon_renzheng_dialog, null).show();
            } else if (UserAccountInfoUtil.getRealState(mContext) == 4) {
                //实名认证失败
                ComUtils.showRealNameDialog(mContext, "未实名认证", "", "确定", R.mipmap.icon_renzheng_dialog, null).show();
            }
        }


    }

    /**
     * 首页经营信息弹窗
     */
    public static void showBusinessDialog(Context mContext, Activity activity) {
        // Returns at once when business info already exists, so the dialog appears only while it
        // is missing.
        if (UserAccountInfoUtil.getHasBusiness(mContext)) return;
        ComUtils.showRealNameDialog(mContext, "请进行先完善经营信息", "", "经营信息", R.mipmap.icon_renzheng_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button opens the information screen; other buttons just
                    // close the dialog.
                    ActTo.toAct(mContext, InformationActivity.class);
                }
            }
        }).show();
    }
}
