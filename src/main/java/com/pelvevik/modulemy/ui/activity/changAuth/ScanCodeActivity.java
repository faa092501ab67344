/*
 * Scans a QR code, either live from the camera preview or from a picture picked from the album,
 * and routes the decoded text by the intent's "type" extra. onCreate builds the decoding config,
 * beep and inactivity helpers, and onResume opens the camera once a preview surface exists, which
 * creates the CaptureActivityHandler that drives decoding. With type 1 the text must start with
 * "code=" and the rest goes to the presenter, whose answer arrives in getUserInfoSucc and opens
 * the rooms screen. With type 2 the raw text is returned to the caller as an activity result.
 * hasSurface and handler are shared between the surface callbacks and the pause/resume steps.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsDialog;
import com.pelvevik.modulebase.utils.permissions.MGrantPermissionsUtils;
import com.pelvevik.modulebase.widget.capture.ScanActivity;
import com.pelvevik.modulebase.widget.capture.android.BeepManager;
import com.pelvevik.modulebase.widget.capture.android.CaptureActivityHandler;
import com.pelvevik.modulebase.widget.capture.android.FinishListener;
import com.pelvevik.modulebase.widget.capture.android.InactivityTimer;
import com.pelvevik.modulebase.widget.capture.bean.ZxingConfig;
import com.pelvevik.modulebase.widget.capture.camera.CameraManager;
import com.pelvevik.modulebase.widget.capture.decoding.DecodeImgCallback;
import com.pelvevik.modulebase.widget.capture.decoding.DecodeImgThread;
import com.pelvevik.modulebase.widget.capture.twodimcodeview.ViewfinderView;
import com.pelvevik.modulemy.di.component.DaggerScanCodeComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.ScanCodeModule;
import com.pelvevik.modulemy.mvp.model.ChangeAuthUserBean;
import com.pelvevik.modulemy.mvp.presenter.ScanCodePresenter;
import com.pelvevik.modulemy.mvp.view.IScanCodeMvpView;

import java.io.IOException;

public class ScanCodeActivity extends ScanActivity<ScanCodePresenter>
        implements IScanCodeMvpView, SurfaceHolder.Callback {
    /**
     * Tag for the warnings logged when opening the camera fails.
     */
    private static final String TAG = ScanCodeActivity.class.getSimpleName();
    ViewfinderView viewfinderView;
    /**
     * True from surfaceCreated until surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the callback, and onPause removes the callback only while
     * it is false.
     */
    private boolean hasSurface;
    private BeepManager beepManager;
    SurfaceView previewView;
    private CameraManager cameraManager;
    /**
     * Null until initCamera has opened the driver; onResume clears it and onPause quits it, so
     * getHandler and the flash toggle can receive null before the camera is ready.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    /**
     * Rewinds the player to the start when playback ends, so a later play begins from the
     * beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private SurfaceHolder surfaceHolder;
    ImageView lightImg;
    TextView titleRightTv;



    private void findView() {
        viewfinderView = findViewById(R.id.viewfinder_view);
        previewView = findViewById(R.id.preview_view);
        lightImg = findViewById(R.id.light_img);
        titleRightTv = findViewById(R.id.title_right_tv);
        findViewById(R.id.title_left_tv).setOnClickListener(this);
        findViewById(R.id.light_img).setOnClickListener(this);
        findViewById(R.id.title_right_layout).setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
        titleRightTv.setText("相册");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_scan_code);
    }

    private void init() {
        try {
            // If the intent carries no extras or the value is not a ZxingConfig, the exception is
            // only logged and config stays as it was, so the null check below supplies a default
            // config.
            config = (ZxingConfig) getIntent().getExtras().get("zxingConfig");
        } catch (Exception e) {
            Log.i("config", e.toString());
        }
        if (config == null) {
            config = new ZxingConfig(this);
        }
        viewfinderView.setZxingConfig(config);

        // This manager is replaced by a fresh one in every onResume, so it only matters until the
        // first resume.
        cameraManager = new CameraManager(getApplication(), config);

        hasSurface = false;

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        beepManager.setPlayBeep(config.isPlayBeep());
        beepManager.setVibrate(config.isShake());

        // The flash toggle is shown only when the system reports the camera-flash feature.
        if (isSupportCameraLedFlash(getPackageManager())) {
            lightImg.setVisibility(View.VISIBLE);
        } else {
            lightImg.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every system feature and returns true on the first one named FEATURE_CAMERA_FLASH; a
     * null manager, a null feature array or no match gives false, and null entries are skipped.
     */
    public static boolean isSupportCameraLedFlash(PackageManager pm) {
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerScanCodeComponent
                .builder()
                .myApiComponent(((MyApiComponent)MyModuleKit.getInstance().getComponent()))
                .scanCodeModule(new ScanCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is created on each resume and handed to the viewfinder, and handler is
        // cleared so initCamera builds a new handler bound to this manager.
        cameraManager = new CameraManager(getApplication(), config);
        viewfinderView.setCameraManager(cameraManager);
        handler = null;

        surfaceHolder = previewView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
        }

        beepManager.updatePrefs();
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before the camera driver is closed, and it is nulled so
        // the next resume creates a fresh one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }

        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // The callback was added in onResume only when no surface existed yet, so it is removed
        // only in that same case.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that is gone.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;

    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    /**
     * Values compared with the "type" extra; a missing extra reads as 0, which matches neither, so
     * the decoded text is then ignored.
     */
    public interface TYPE {
        int changeAuth = 1;
        int bindDevice = 2;
    }

    @Override
    public void handleDecode(Result rawResult) {
        // Reports activity to the inactivity timer on each decode.
        inactivityTimer.onActivity();

        String ret = rawResult.getText();

        if (getIntent().getIntExtra("type", 0) == TYPE.changeAuth) {
            // replace removes every occurrence of "code=", not only the prefix: "code=ab12"
            // becomes "ab12". Text without the prefix only shows a toast and the activity stays
            // open.
            if (ret.startsWith("code=")){
                scanSucc(ret.replace("code=",""));
            }else {
                showToast("请扫描房东二维码");
            }
        } else if (getIntent().getIntExtra("type", 0) == TYPE.bindDevice) {
            scanLockCodeSucc(ret);
        }


    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void switchFlashImg(int flashState) {
        // The selected icon is shown only when flashState equals 8; every other value shows the
        // plain icon.
        if (flashState == 8) {
            lightImg.setBackgroundResource(com.pelvevik.modulebase.R.mipmap.scan_icon_light_sel);
        } else {
            lightImg.setBackgroundResource(com.pelvevik.modulebase.R.mipmap.scan_icon_light);
        }
    }

    /**
     * 扫码成功
     */
    private void scanSucc(String ErCode) {
        // The presenter's successful answer comes back through getUserInfoSucc.
        mPresenter.checkErCode(ErCode);
    }

    /**
     * 扫码成功
     */
    private void scanLockCodeSucc(String qrCode){
        // The raw decoded text goes back under "qrCode" with RESULT_OK, so this path is meant for
        // a caller that started the screen for a result.
        Intent intent = new Intent();
        intent.putExtra("qrCode",qrCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3 is handled, and only with RESULT_OK; other results are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getData() != null) {
                        // The path and URI are kept in PhotoUtils' static fields, and the path is
                        // what DecodeImgThread decodes.
                        PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                        PhotoUtils.pictureUri = data.getData();

                        // The decoded image result goes through handleDecode, so it is checked
                        // against the same type rules as a camera scan. The picture is decoded on
                        // its own thread; both answers are handed back to the UI thread.
                        DecodeImgThread decodeImgThread = new DecodeImgThread(
                                PhotoUtils.currPicUrl, new DecodeImgCallback() {
                            @Override
                            public void onImageDecodeSuccess(final Result result) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleDecode(result);
                                    }
                                });
                            }

                            @Override
                            public void onImageDecodeFailed() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("抱歉，解析失败,换个图片试试");
                                    }
                                });
                            }

                        });
                        decodeImgThread.start();
                    } else {
                        // A missing URI is only logged; nothing is shown to the user.
                        Log.i("hurong-->", "Uri  == null ");
                    }
                }
                break;
        }
    }


    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder is a programming error rather than a camera failure, so it is thrown
        // instead of being shown in the dialog.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early when the camera is already open, for example when onResume and
        // surfaceCreated both reach this method.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);

            // The handler is created only after openDriver succeeds, so a failed open leaves
            // handler null.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // Both I/O and runtime failures end in the same dialog, which closes the activity.
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(com.pelvevik.modulebase.R.string.msg_camera_framework_bug));
        builder.setPositiveButton(com.pelvevik.modulebase.R.string.button_ok, new FinishListener(this));
        // FinishListener is attached to both the OK button and cancel, so either way of dismissing
        // the dialog leads to the same exit.
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.title_left_tv) {
            finish();
        } else if (v.getId() == R.id.title_right_layout) {
            // Opens the album picker; its answer returns through onActivityResult.
            PhotoUtils.takeAblum(ScanCodeActivity.this);

        } else if (v.getId() == R.id.light_img) {
            // Passes the current handler, which is null if the camera has not opened yet.
            cameraManager.switchFlashLight(handler);
        }
    }

    @Override
    public void getUserInfoSucc(ChangeAuthUserBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("changeAuthUser",data);
        ActTo.toAct(mContext, CheckAuthRoomsActivity.class,bundle);
        finish();
    }

    /**
     * Asks for camera permission first and starts the scanner for a result with the given request
     * code only when permission is granted; on refusal nothing is started.
     */
    public static void startActivity(Activity activity, Bundle bundle,int RESULT_QRCODE) {
        MGrantPermissionsUtils.permissionsCamera(activity, new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean isPass) {
                if (isPass) {
                    ActTo.toActWithResult(activity, ScanCodeActivity.class, bundle,RESULT_QRCODE);
                }
            }
        });
    }
    /**
     * Same permission check, but started without a result, which suits the type 1 flow that ends
     * in getUserInfoSucc.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        MGrantPermissionsUtils.permissionsCamera(activity, new MGrantPermissionsDialog.IPermissionCallback() {
            @Override
            public void onFinish(boolean isPass) {
                if (isPass) {
                    ActTo.toAct(activity, ScanCodeActivity.class, bundle);
                }
            }
        });
    }
}
