// Stand-in for Matisse's picker screen: hands over to the platform picker (ACTION_GET_CONTENT, and the
// camera when capture is on), checks what comes back against the types and filters asked for, copies
// each accepted image to a file and returns the files' paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final String STATE_CAPTURE = "capture";
    private SelectionCreator mSpec;
    private File mCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSpec = SelectionCreator.current;
        if (mSpec != null && mSpec.theme != 0) {
            setTheme(mSpec.theme);
        }
        super.onCreate(savedInstanceState);
        if (mSpec == null) {
            finish();
            return;
        }
        setRequestedOrientation(mSpec.orientation);
        if (savedInstanceState != null) {
            mCapture = (File) savedInstanceState.getSerializable(STATE_CAPTURE);
            return;
        }
        List<String> types = new ArrayList<>();
        for (MimeType type : mSpec.mimeTypes) {
            types.add(type.toString());
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSpec.maxSelectable > 1);
        Intent intent = pick;
        if (mSpec.capture && mSpec.captureStrategy != null) {
            try {
                mCapture = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Uri output = FileProvider.getUriForFile(this, mSpec.captureStrategy.authority, mCapture);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (IOException e) {
                mCapture = null;
            }
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_CAPTURE, mCapture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (mCapture != null && mCapture.length() > 0) {
            uris.add(Uri.fromFile(mCapture));
        }
        final ArrayList<String> paths = new ArrayList<>();
        IncapableCause cause = null;
        for (Uri uri : uris) {
            if (paths.size() >= mSpec.maxSelectable) {
                break;
            }
            Item item = new Item(getContentResolver(), uri);
            boolean accepted = false;
            for (MimeType type : mSpec.mimeTypes) {
                accepted |= type.toString().equals(item.mimeType);
            }
            for (Filter filter : mSpec.filters) {
                IncapableCause refused = accepted ? filter.filter(this, item) : null;
                if (refused != null) {
                    cause = refused;
                    accepted = false;
                }
            }
            String path = accepted ? copy(item, paths.size()) : null;
            if (path != null) {
                paths.add(path);
            }
        }
        if (cause != null && cause.form == IncapableCause.DIALOG) {
            new AlertDialog.Builder(this).setMessage(cause.message).setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            deliver(paths);
                        }
                    }).show();
            return;
        }
        if (cause != null) {
            Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
        }
        deliver(paths);
    }

    private void deliver(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }

    /** The file behind the image: the photo taken here as it is, a picked one copied to the cache. */
    private String copy(Item item, int index) {
        Uri uri = item.getContentUri();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "."
                + MimeTypeMap.getSingleton().getExtensionFromMimeType(item.mimeType));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
