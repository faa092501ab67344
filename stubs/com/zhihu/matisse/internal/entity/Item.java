// Stand-in for Matisse's Item: one picked image, with its type and size in bytes.
package com.zhihu.matisse.internal.entity;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;

public class Item {
    public final String mimeType;
    public final long size;
    private final Uri mUri;

    public Item(ContentResolver resolver, Uri uri) {
        mUri = uri;
        String type = resolver.getType(uri);
        mimeType = type != null ? type : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
        long length = 0;
        // Reads the size by opening the URI, 0 on failure; Matisse's Item takes MediaStore's size
        // column.
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
            length = fd.getLength() >= 0 ? fd.getLength() : fd.getParcelFileDescriptor().getStatSize();
        } catch (IOException | RuntimeException e) {
            length = 0;
        }
        size = length;
    }

    public Uri getContentUri() {
        return mUri;
    }
}
