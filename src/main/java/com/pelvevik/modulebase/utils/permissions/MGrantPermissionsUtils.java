/*
 * Offers one entry point per permission group, each checking the current grant state and then
 * either reporting success at once or opening MGrantPermissionsDialog with that group's icon and
 * Chinese explanation and settings texts. The media entry point branches on the API level: 34 and
 * above, exactly 33, or the older storage permissions. Every shortcut except the notification one
 * is taken only when a callback is given; with a null callback the dialog path runs even if the
 * permissions are already granted. Results reach the callback through the dialog's stop-time
 * check.
 */
package com.pelvevik.modulebase.utils.permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.pelvevik.modulebase.R;

import java.util.ArrayList;
import java.util.List;

public class MGrantPermissionsUtils {


    public static void permissionsCamera(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        // With a callback and the camera already granted, success is reported and no dialog is
        // built.
        if (calback != null && PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            calback.onFinish(true);
            return;
        }
        MGrantPermissionsDialog.with(context)
                .permissions(Manifest.permission.CAMERA)
                .authIcon(R.drawable.svg_auth_camera)
                .authTitle("吉宿申请获取相机权限")
                .authTips("在下方弹窗选择允许后，你可以拍摄照片以完成房屋备案、登记旅客照片，完成人证核验、登记员工照片、扫一扫等功能。")
                .setTitle("相机权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启相机权限，以正常使用拍照、扫一扫等功能")
                .request(calback);
    }


    /**
     * Only fine location is checked for the shortcut, while both fine and coarse are requested,
     * and the dialog then requires both to report true.
     */
    public static void permissionsLocation(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        if (calback != null && PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            calback.onFinish(true);
            return;
        }
        MGrantPermissionsDialog.with(context)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .authIcon(R.drawable.svg_auth_location)
                .authTitle("吉宿申请获取定位权限")
                .authTips("在下方弹窗选择允许后，你可以在房屋备案时选择小区并设置房屋位置。")
                .setTitle("定位权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启定位权限，以正常设置房屋所在位置")
                .request(calback);
    }

    public static void permissionsMedia(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        // API 34 adds partial media access, API 33 splits media into images and video, and earlier
        // levels fall back to external storage.
        if (Build.VERSION.SDK_INT >= 34) {
            permissionsMedia14(context, calback);
        } else if (Build.VERSION.SDK_INT == 33) {
            permissionsMedia13(context, calback);
        } else {
            permissionsStorage(context, calback);
        }
    }

    /**
     * Requests only the media permissions not yet granted; with images granted but video and
     * user-selected access missing, just those two are requested.
     */
    private static void permissionsMedia14(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        List<String> permissionsList = new ArrayList<>();
        if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
            permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VIDEO)) {
            permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            permissionsList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }
        // With a null callback and nothing missing, the empty array makes the Builder return
        // without showing a dialog.
        if (calback != null && permissionsList.isEmpty()) {
            calback.onFinish(true);
            return;
        }
        MGrantPermissionsDialog.with(context)
                .permissions(permissionsList.toArray(new String[0]))
                .authIcon(R.drawable.svg_auth_album)
                .authTitle("吉宿申请获取相册权限")
                .authTips("在下方弹窗选择允许后，你可以在房屋备案时上传相册中的房屋照片。")
                .setTitle("相册权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启相册权限，以正常选择相册照片以设置房屋信息。")
                .request(calback);
    }

    private static void permissionsMedia13(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        List<String> permissionsList = new ArrayList<>();
        if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
            permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VIDEO)) {
            permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        if (calback != null && permissionsList.isEmpty()) {
            calback.onFinish(true);
            return;
        }
        // Unlike the API 34 path, both permissions are requested even if one is already granted;
        // the list is used only for the shortcut.
        MGrantPermissionsDialog.with(context)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                .authIcon(R.drawable.svg_auth_album)
                .authTitle("吉宿申请获取相册权限")
                .authTips("在下方弹窗选择允许后，你可以在房屋备案时上传相册中的房屋照片。")
                .setTitle("相册权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启相册权限，以正常选择相册照片以设置房屋信息。")
                .request(calback);
    }

    /**
     * The list decides only whether to skip straight to success; the dialog always requests both
     * read and write storage.
     */
    public static void permissionsStorage(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        List<String> permissionsList = new ArrayList<>();
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (calback != null && permissionsList.isEmpty()) {
            calback.onFinish(true);
            return;
        }
        MGrantPermissionsDialog.with(context)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .authIcon(R.drawable.svg_auth_storage)
                .authTitle("吉宿申请获取存储权限")
                .authTips("在下方弹窗选择允许后，你可以在房屋备案时保存拍摄的照片、上传文件中的照片、保存下载文件等功能。")
                .setTitle("存储权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启存储权限，以正常拍摄照片和上传照片、下载文件等功能。")
                .request(calback);
    }


    public static void permissionsNotification(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        // Below API 33 the notification permission is not requested at runtime, so that case, like
        // an existing grant, goes straight to success.
        if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            MGrantPermissionsDialog.with(context)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .authIcon(R.drawable.svg_auth_notification)
                    .authTitle("吉宿申请获取通知权限")
                    .authTips("在下方弹窗选择允许后，你可以在通知栏查看房客入住消息、行业消息等信息。")
                    .setTitle("通知权限未开启")
                    .setTips("在设置-应用-吉宿-权限中开启通知权限，以正常查看房客入住消息、行业消息等信息。")
                    .request(calback);
        } else if (calback != null) {
            calback.onFinish(true);
        }
    }

    /**
     * Reports success immediately when a callback is given and phone state access is already
     * granted; otherwise it opens the dialog for that single permission.
     */
    public static void permissionsPhoneStates(Context context, MGrantPermissionsDialog.IPermissionCallback calback) {
        if (calback != null && PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            calback.onFinish(true);
            return;
        }
        MGrantPermissionsDialog.with(context)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .authIcon(R.drawable.svg_auth_phone)
                .authTitle("吉宿申请获取电话权限")
                .authTips("在下方弹窗选择允许后，我们需要获取你的设备信息、以完成NFC服务授权、完成应用升级等功能。")
                .setTitle("电话权限未开启")
                .setTips("在设置-应用-吉宿-权限中开启电话权限，以正常使用NFC功能、升级应用。")
                .request(calback);
    }

}
