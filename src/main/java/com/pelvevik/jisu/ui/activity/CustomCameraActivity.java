/*
 * Full-screen camera screen that wraps a JCameraView. It saves a captured photo, or a recorded
 * video's first frame, as a timestamped JPEG and returns that path to the caller through
 * setResult. Callers use the static startActivity, which asks for camera permission and launches
 * the screen for a result only if permission is granted. onCreate hides the system bars, binds the
 * view and configures it, and onResume and onPause pass through to the camera view. A camera error
 * finishes with code 103, a saved image with TACK_PICTURE_RESULT, and the left button finishes
 * without setting a result.
 */
package com.pelvevik.jisu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CustomCameraActivity extends BaseCommActivity {

    /**
     * Bound in findView during onCreate, before initCamera configures it.
     */
    JCameraView jCameraView;
    /**
     * Timestamps have one-second resolution, so two saves within the same second produce the same
     * file name.
     */
    private static final String FILENAME_FORMATE = "yyyyMMddHHmmss";

    /**
     * Result code sent back together with the saved image path; callers compare their resultCode
     * with it.
     */
    public static final int TACK_PICTURE_RESULT = 0x65;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFull();
        // The view must be looked up before initCamera, which uses jCameraView throughout.
        findView();
        initCamera();
    }

    private void findView() {
        jCameraView = findViewById(R.id.jcameraview);
    }

    private void setFull() {
        Window window = getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        // Hides the navigation bar through the window attributes; onStart later sets a fuller set
        // of flags on the decor view.
        int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;

        attrs.systemUiVisibility = flag;
        window.setAttributes(attrs);
    }

    private void initCamera() {
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        //设置只能录像或只能拍照或两种都可以
        jCameraView.setFeatures(257);
        jCameraView.setTip("请保持正脸在取景框内");

        //设置录制质量
        jCameraView.setMediaQuality(1600000);
        // The launch extras must carry screenProp, and its value picks which camera opens by
        // default.
        int cameraPos = getIntent().getExtras().getInt("screenProp");
        jCameraView.setDefaultCamera(cameraPos);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                MyLog.i("CJT", "camera error");
                Intent intent = new Intent();
                // Code 103 tells the caller that the camera failed, as distinct from
                // TACK_PICTURE_RESULT.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                showToast("给点录音权限可以?");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String str = new SimpleDateFormat(FILENAME_FORMATE, Locale.CHINA)
                        .format(System.currentTimeMillis());
                File file = new File(FileUtil.getImagePath(), "image-" + str + ".jpg");
                boolean ok = FileUtil.saveBitmap(bitmap, file.getPath());
                if (ok) {
                    // The capture is also published through static PhotoUtils fields, so other
                    // code can read the last photo without the result intent.
                    PhotoUtils.pictureUri = Uri.fromFile(file);
                    PhotoUtils.currPicUrl = file.getPath();
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getPath());
                    setResult(TACK_PICTURE_RESULT, intent);
                    finish();
                } else {
                    // On a failed save no result is set and the screen stays open.
                    ToastUtils.showToast(mContext, "保存图片失败");
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //保存视频首帧
                String str = new SimpleDateFormat(FILENAME_FORMATE, Locale.CHINA)
                        .format(System.currentTimeMillis());
                // Only the first frame is saved, as a .jpg in the video directory; the path
                // returned is this image, not the video at url.
                File file = new File(FileUtil.getVideoPath(), "video-" + str + ".jpg");
                boolean ok = FileUtil.saveBitmap(firstFrame, file.getPath());
                // Unlike a photo capture, this path does not update PhotoUtils.
                if (ok) {
                    Intent intent = new Intent();
                    intent.putExtra("path", file.getPath());
                    setResult(TACK_PICTURE_RESULT, intent);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, "保存图片失败");
                }
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Finishes without calling setResult, so the caller receives the default canceled
                // result.
                finish();
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                //swich
                jCameraView.changeSwtich();
            }
        });
        MyLog.i("CJT", DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start, so full-screen and sticky immersive mode come back whenever
        // the activity returns to the foreground.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }


    public static void startActivity(Activity activity, Bundle bundle, int requestCode) {
        // The launch is wrapped in the permission check; if permission is denied, nothing starts
        // and the caller gets no result.
        MGrantPermissionsUtils.permissionsCamera(activity,new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean isSucceed) {
                if (isSucceed) {
                    ActTo.toActWithResult(activity, CustomCameraActivity.class, bundle, requestCode);
                }
            }
        });
    }
}
