package com.pelvevik.foundation.util;

import android.content.Context;

import java.io.File;

/**
 * The folder of temporary photos (camera output and compressed copies).
 */
public class FileUtils {
    public static final String PIC_TEMP_DIR = FdtFileHelper.getRootPath() + File.separator + "pic_temp";

    static {
        new File(PIC_TEMP_DIR).mkdirs();
    }

    /**
     * A new, unused jpg path in the temporary photo folder.
     */
    public static String getFileName(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "pic_temp");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * Deletes every temporary photo; the folder stays.
     */
    public static void deleteAll() {
        com.blankj.utilcode.util.FileUtils.deleteFilesInDir(PIC_TEMP_DIR);
    }
}
