/*
 * Static helpers that build an explicit Intent for a given activity class and start it. They can
 * optionally attach a Bundle, ask for a result or reuse an existing instance. They also open the
 * large-image viewers with a single URL or a list of URLs.
 */
package com.pelvevik.modulebase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvevik.modulebase.mvp.model.bean.LookPicInfoBean;
import com.pelvevik.modulebase.ui.activity.LargePicActivity;
import com.pelvevik.modulebase.ui.activity.LargePicListActivity;

import java.util.List;

public class ActTo {
    public static void toAct(Context context, Class<?> mClass) {
        // Passes a null bundle, which the three-argument overload skips, so the Intent carries no
        // extras.
        toAct(context, mClass, null);
    }

    /**
     * The Activity parameter is needed because startActivityForResult belongs to Activity, not
     * Context.
     */
    public static void toActWithResult(Activity context, Class<?> mClass, int requestCode) {
        Intent intent = new Intent(context, mClass);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toActWithResult(Activity context, Class<?> mClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, mClass);
        // A null bundle is skipped because putExtras is only called when extras exist.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
    }

    public static void toAct(Context context, Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void toActClearTop(Context context, Class<?> mClass) {
        toActClearTop(context, mClass, null);
    }

    public static void toActClearTop(Context context, Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With both flags, if the target is already in the task, the activities above it are
        // finished and the existing instance receives the Intent through onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.startActivity(intent);
    }

    /**
     * 进入查看大图页面
     */
    public static void toLargeImageActivity(Context context, String url) {
        // A null or empty URL returns without starting anything.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.setClass(context, LargePicActivity.class);
        // The extra key is a plain string literal, not a shared constant.
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }

    public static void toLargeImageListActivity(Context context, List<String> list, int position) {
        // Returns without starting anything when JListKit.isEmpty reports the list empty.
        if (JListKit.isEmpty(list)) return;
        Intent intent = new Intent();
        intent.setClass(context, LargePicListActivity.class);
        LookPicInfoBean lookPicInfoBean = new LookPicInfoBean();
        for (String str : list) {
            lookPicInfoBean.biglist.add(str);
        }
        // position is not range-checked; position 5 with a list of 3 URLs is passed on unchanged.
        lookPicInfoBean.pos = position;
        // This compiles only because the bean is Serializable or Parcelable, which matches the
        // putExtra overloads.
        intent.putExtra("LookPicInfoBean", lookPicInfoBean);
        context.startActivity(intent);
    }
}
