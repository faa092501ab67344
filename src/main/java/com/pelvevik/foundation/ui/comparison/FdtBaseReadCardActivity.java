/*
 * Base activity for reading identity cards over NFC with the YZReader library and for uploading
 * images. onCreate lets the subclass set up first, then registers the API, subscribes a
 * ReaderCallback and stops the IC reader. NFC intents arriving while foreground dispatch is on
 * (enabled in onResume, disabled in onPause) go to YZReader with the current passport parameters.
 * The callback routes start, progress, success and failure to abstract hooks, and OSS upload
 * results reach subclasses through uploaded.
 */
package com.pelvevik.foundation.ui.comparison;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalin.toolkit.net.BaseUploadFile;
import com.caltalin.net.upload.UploadBean;
import com.pelvevik.foundation.net.oss.OSSUploadImageAPI;
import com.pelvevik.reader.ReaderCallback;
import com.pelvevik.reader.ReaderObserver;
import com.pelvevik.reader.YZReader;
import com.pelvevik.reader.bean.IDCardInfo;
import com.pelvevik.reader.bean.PassportParam;
import com.pelvevik.reader.utils.ReaderActivityUtils;

import java.util.List;

public abstract class FdtBaseReadCardActivity extends AppCompatActivity implements BaseUploadFile.OnOssUploadResultListener {

    /**
     * Both dialogs are created here but shown only by subclasses.
     */
    protected FdtNfcNotOpenDialog mNfcNotOpenDialog;
    protected FdtReadCardDialog mReadCardDialog;
    /**
     * Passport number, birth and end dates passed to readIntent; replaced with a fresh instance
     * after each successful read.
     */
    private PassportParam mPassportParam = new PassportParam();
    private final static String APP_KEY = "YOUR_APP_KEY";
    private final static String APP_SECRET = "YOUR_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subclass hook runs before the dialogs are created, so it must not use them.
        onCreate();

        mNfcNotOpenDialog = new FdtNfcNotOpenDialog();

        mReadCardDialog = new FdtReadCardDialog();

        tryRegisterNFC();//注册api

        init_NFC();//订阅回调，开启读卡，若要扫描卡片，需要先停止ic卡
        YZReader.stopICReader();
    }

    protected abstract void onCreate();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NFC actions are forwarded; any other intent reaching onNewIntent is ignored.
        if (ReaderActivityUtils.isNfcAction(intent.getAction())) {
            YZReader.readIntent(intent, mPassportParam.passportNo, mPassportParam.passportBirth, mPassportParam.passportEnd);
        }
    }

    private void tryRegisterNFC() {
        YZReader.registerApi(APP_KEY, APP_SECRET, "", null);
    }

    private void init_NFC() {
        YZReader.subscribeReader(new ReaderObserver(this, readerCallback));
    }

    /**
     * NFC开启读取
     */
    protected abstract void startRead();

    /**
     * 成功
     */
    protected abstract void readSuccess(IDCardInfo IDCardInfo, int nfcPassportDownLevel);

    protected abstract void readCardProgress(int progress);

    protected abstract void onReadFail(String message);

    ReaderCallback readerCallback = new ReaderCallback() {
        // Stored in readStart because readProgress receives no read type and forwards progress
        // only for type 1.
        int readType;

        @Override
        public void readStart(int readType, int nfcPassportDownLevel) {
            this.readType = readType;
            if (readType == 1) {
                startRead();
            }
        }

        @Override
        public void readProgress(int progress) {
            Log.i("hurong-->", "readProgress: " + progress);
            // Progress 0, and progress for any read type other than 1, is logged but not
            // forwarded.
            if (progress > 0 && readType == 1) {
                readCardProgress(progress);
            }
        }

        @Override
        public void readEnd(int cardType, int readStates, int serialType, String data, IDCardInfo IDCardInfo, String Msg) {
            // Serial types -24998 and 1003 lead to re-registration rather than to a success or
            // failure hook.
            if (serialType == -24998 || serialType == 1003) {
                tryRegisterNFC();//注册api
            } else if (serialType == 1 && IDCardInfo != null) {//读卡成功
                readSuccess(IDCardInfo, readStates);
                setPassportParam(new PassportParam());
            } else {
                // Failure is reported only when readStates is not 2 and cardType is not 2; other
                // unsuccessful reads end without any hook.
                if (readStates != 2) {
                    if (cardType != 2) {
                        onReadFail(Msg);
                    }
                }

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached on every resume so OSS results come back to this activity.
        OSSUploadImageAPI.oss(this).setOnOssUploadResultListener(this);
        ReaderActivityUtils.enableNfcForgroundDispatch(this);
    }


    @Override
    protected void onPause() {
        // Foreground dispatch is turned off before the activity pauses, as Android requires for
        // NFC foreground dispatch.
        ReaderActivityUtils.disableNfcForegroundDispatch(this);
        super.onPause();
    }

    /**
     * 子类调用upload时，传此数据
     */
    protected abstract void uploaded(List<UploadBean> uploadBeans);

    public void back(View v) {
        finish();
    }

    public void upload(List<UploadBean> beans) {
        // Null or empty input reports uploaded(null) at once, the same value an upload error
        // produces.
        if (beans == null || beans.size() == 0) {
            uploaded(null);
            return;
        }

        OSSUploadImageAPI.oss(this).uploadImageWithFlag(beans, true, 0, 0, 200,0);
    }

    /**
     * The batch completion calls uploaded with the results; an upload error calls uploaded(null).
     * The per-item callback does nothing.
     */
    @Override
    public void uploadComplete(List<UploadBean> fromObjects, List<UploadBean> uploadBeans, int i) {
        uploaded(uploadBeans);
    }

    @Override
    public void uploadReady() {

    }

    @Override
    public void uploadComplete(UploadBean uploadBean, UploadBean newObj, int position) {

    }

    @Override
    public void uploadError(Throwable e) {
        uploaded(null);
    }

    protected void setPassportParam(PassportParam param) {
        mPassportParam = param;
    }
}
