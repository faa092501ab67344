/*
 * Binds a lock device to a room. The room id arrives as an intent extra, and the device number is
 * either typed or filled in from a QR scan. The sure button hands off to the presenter, which
 * reads both values back through getRoomId and getImei. A successful bind closes the screen, and a
 * failed one leaves it open with the entered value still in place.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.WorkModuleKit;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulemy.ui.activity.changAuth.ScanCodeActivity;
import com.pelvevik.modulework.di.component.DaggerBindDeviceComponent;
import com.pelvevik.modulework.di.component.WorkApiComponent;
import com.pelvevik.modulework.di.module.BindDeviceModule;
import com.pelvevik.modulework.mvp.presenter.BindDevicePresenter;
import com.pelvevik.modulework.mvp.view.IBindDeviceMvpView;

public class BindDeviceActivity extends BaseCommActivity<BindDevicePresenter> implements IBindDeviceMvpView {
    /**
     * Request code for the scanner; onActivityResult only handles results that carry it.
     */
    private static final int RESULT_QRCODE = 1;
    EditText etQrcode;

    private void findView() {
        etQrcode = findViewById(R.id.et_qrcode);
        findViewById(R.id.img_scan).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sure).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_cancle).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bind_device);
    }

    private String roomId="";
    private void init() {
        setTitle("新增设备");
        // Can become null if the launching intent has no roomId extra, which replaces the empty
        // default.
        roomId=getIntent().getStringExtra("roomId");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerBindDeviceComponent.builder()
                .bindDeviceModule(new BindDeviceModule(this))
                .workApiComponent((WorkApiComponent) WorkModuleKit.getInstance().getComponent())
                .build()
                .inject(this);
    }


    //扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a cancelled scan, are ignored.
        if (requestCode==RESULT_QRCODE&&resultCode==RESULT_OK){
            String qrCode=data.getStringExtra("qrCode");
            Log.i("devtag---》","qrCode: "+qrCode);
            String lockNo=qrCode;
            // If the scanned text contains exactly one "scene=" with text after it, only that tail
            // is kept, so "x?scene=123" yields "123". Otherwise, for example with no marker or
            // with two markers, the whole text is used.
            String[] strs=qrCode.split("scene=");
            if (strs.length==2){
                lockNo=strs[1];
            }
            Log.i("devtag---》","imei: "+qrCode);
            // The value only fills the field; binding waits for the sure button.
            etQrcode.setText(lockNo);

        }

    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.img_scan) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ScanCodeActivity.startActivity(this, bundle, RESULT_QRCODE);
        } else if(v.getId()==R.id.btn_sure){
            mPresenter.bindLock();
        }else if(v.getId()==R.id.btn_cancle){
            finish();
        }
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getImei() {
        // Reads the field when the call is made, so any manual edits made after a scan are what
        // gets bound.
        return etQrcode.getText().toString();
    }

    @Override
    public void bindLockSucc() {
        finish();
    }

    @Override
    public void bindLockFail() {

    }


}
