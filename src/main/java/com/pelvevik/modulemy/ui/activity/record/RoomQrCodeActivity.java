/*
 * Draws a QR code image for one room and lets the user save it to the gallery. The room id and
 * name come from the "roomId" and "roomName" extras. showQrCode builds the bitmap through a
 * RoomQrCodeFactory at start and again on each checkbox change, keeping the latest in qrBitMap.
 * saveQrCode writes that bitmap to a file named after the room id and registers it with the media
 * store.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.pelvevik.foundation.util.FdtBitmapUtil;
import com.pelvevik.foundation.util.FdtFileHelper;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulemy.utils.RoomQrCodeFactory;

import java.io.File;
import java.io.FileNotFoundException;

/*
 * desc: 房间二维码
 */
public class RoomQrCodeActivity extends BaseCommActivity {

    ImageView imgQrCode;

    CheckBox cbBg;

    String roomId, roomName;

    RoomQrCodeFactory roomQrCodeFactory;

    /**
     * The latest rendered code. saveQrCode writes this exact bitmap, so a save reflects the
     * current checkbox choice.
     */
    Bitmap qrBitMap;

    private void findView() {
        imgQrCode = findViewById(R.id.img_qr_code);
        cbBg = findViewById(R.id.cb_bg);

        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrCode();
            }
        });

        cbBg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showQrCode();
            }
        });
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
        setContentView(R.layout.activity_room_qr_code);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("房间二维码");
    }

    private void init() {
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        showQrCode();
    }

    private void showQrCode() {
        // Created once with the intent values and reused for each re-render.
        if (roomQrCodeFactory == null) {
            roomQrCodeFactory = new RoomQrCodeFactory(roomId, roomName);
        }
        // A checked box means no background: checked sets hasBg to false.
        roomQrCodeFactory.setHasBg(!cbBg.isChecked());

        qrBitMap = roomQrCodeFactory.apply();
        imgQrCode.setImageBitmap(qrBitMap);
    }

    public void saveQrCode() {
        String dir = FdtFileHelper.getJisuPath(this);
        // e.g. roomId "A12" gives <dir>/A12.jpg, so saving the same room again uses the same path.
        String path = dir + "/" + roomId + ".jpg";  // 要保存的地址
        Log.i("qrcode-->", "saveQrCode: " + path);
        if (FdtBitmapUtil.saveBitmap(qrBitMap, path)) {
            try {
                // Adds the written file to the gallery provider. If this throws
                // FileNotFoundException, the scan broadcast below is still sent.
                MediaStore.Images.Media.insertImage(getContentResolver(), path, roomId + ".jpg", null);
                showToast("保存成功，请您到 相册/图库 中查看");
            } catch (FileNotFoundException e) {
                Log.i("qrcode-->", "保存失败: " + e.getMessage());
                showToast("保存失败!" + e.getMessage());
            }

            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));

        } else {
            // Shown when writing the bitmap fails; no gallery insert or scan is attempted.
            showToast("保存失败。");
        }

    }

}
