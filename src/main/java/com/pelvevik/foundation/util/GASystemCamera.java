/*
 * Starts the system camera app so that it writes a full-size photo into a new temporary JPEG in
 * the app's external Pictures folder. The file's path is kept in a static field for reading back
 * when the result arrives. If the file cannot be created, or no app handles the capture intent,
 * nothing is launched and no result will come.
 */
package com.pelvevik.foundation.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调用系统拍照，7.0 以上系统需配置 authorities 为 包名.provider 的 FileProvider
 */
public class GASystemCamera {
    /**
     * Shared by all callers and overwritten by each successful file creation, even when no camera
     * then starts.
     */
    private static String mCurrentPhotoPath;

    public static String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }

    public static void takeCamera(Activity activity, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("autofocus", true); // 自动对焦
        takePictureIntent.putExtra("fullScreen", true); // 全屏
        takePictureIntent.putExtra("showActionIcons", false);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = createImageFile(activity);
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            Uri photoURI;
            String fileProvider = activity.getPackageName() + ".provider";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(photoFile);
            } else {
                photoURI = FileProvider.getUriForFile(activity, fileProvider, photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // With no app to handle the intent, the launch is skipped silently instead of
            // crashing.
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    private static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique part between prefix and suffix, so two photos taken in the
        // same second get different files.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        // Save the file path
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
}
