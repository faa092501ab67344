/*
 * Opens the system camera or image picker for an Activity once the matching runtime permission is
 * granted. The caller's onActivityResult tells the two apart by request code. Camera capture
 * depends on shared static state: takePicture first writes a timestamped path into currPicUrl,
 * then getTakePictureIntent turns that path into pictureUri and gives it to the camera as the
 * output target. Both fields therefore describe the latest capture when the result comes back. A
 * failure to launch shows a toast and is not thrown.
 */
package com.pelvevik.modulebase.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;

import java.io.File;

public class PhotoUtils {
    public static boolean aspectSquare = false;

    public static void setAspectSquare(boolean aspectSquare) {
        PhotoUtils.aspectSquare = aspectSquare;
    }

    /**
     * Request codes passed to startActivityForResult. The camera path uses 2 and the album path
     * uses 3.
     */
    public static final int RESULT_TAKE_CAMERA = 2;
    public static final int RESULT_TAKE_ALBUM = 3;
    public static final int RESULT_TAKE_CUT = 4;
    public static final int RESULT_TAKE_FILE = 5;
    /**
     * 拍照保存图片的URI
     **/
    public static Uri pictureUri;
    /**
     * 拍照保存图片原始的path
     **/
    public static String currPicUrl = "";
    /**
     * 拍照保存图片裁减之后的path
     **/
    public static String currPicCropUrl = "";

    /*****************************************************************/
    /***************************打开照相机*****************************/
    /*****************************************************************/

    /**
     * 打开照相机
     *
     * @param activity
     */
    public static void takePicture(final Activity activity) {
        MGrantPermissionsUtils.permissionsCamera(activity, new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean result) {
                if (result) {
                    // The flag is raised before the launch attempt and stays set even if the
                    // launch then fails.
                    FoundationManager.sEnterTakePhotoPage = true;
                    String errorMsg = "打开相机失败";
                    try {
                        // This must be assigned before getTakePictureIntent runs, because that
                        // method builds the output file from this field. The millisecond timestamp
                        // gives each call a new file name.
                        currPicUrl = FileUtils.PIC_TEMP_DIR + File.separator + System.currentTimeMillis() + ".jpg";
                        activity.startActivityForResult(getTakePictureIntent(activity), RESULT_TAKE_CAMERA);
                        // Cleared only after a successful launch. A missing camera app substitutes
                        // its own message, and any other exception keeps the generic one, so every
                        // failure ends in a toast.
                        errorMsg = "";
                    } catch (ActivityNotFoundException e) {
                        errorMsg = "没有找到相机程序";
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(activity, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 打开照相机Intent
     */
    private static Intent getTakePictureIntent(Context context) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File outFile = new File(currPicUrl);
        pictureUri = Uri.fromFile(outFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pictureUri = FileProvider.getUriForFile(context, "com.pelvevik.jisu.fileprovider", outFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to this URI, so the photo is
        // found at pictureUri and currPicUrl.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        return intent;
    }

    /*****************************************************************/
    /***************************打开相册*****************************/
    /*****************************************************************/

    /**
     * 打开相册
     *
     * @param activity
     */
    public static void takeAblum(Activity activity) {
        final Activity mActivity = activity;
        MGrantPermissionsUtils.permissionsMedia(activity, new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean result) {
                if (result) {
                    FoundationManager.sEnterTakePhotoPage = true;
                    // Unlike the camera path, the message starts empty and is filled only when
                    // starting the picker throws.
                    String errorMsg = "";
                    try {
                        Log.i("hurong-->", "打开相册");
                        mActivity.startActivityForResult(getTakeAblumIntent(), RESULT_TAKE_ALBUM);
                    } catch (Exception e) {
                        errorMsg = "打开相册失败";
                        Log.i("hurong-->", e.getMessage());
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(mActivity, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 打开相册Intent
     */
    private static Intent getTakeAblumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //内存卡
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

}
