/*
 * Compresses and restores whole byte arrays in memory, either as a gzip stream (gZip and unGZip)
 * or as a zip archive with one entry (zip and unZip). Each method wraps a byte-array stream in the
 * matching java.util.zip stream, copies all the data through it and returns the collected bytes.
 * The methods share no state. Any exception is printed and turns into a null return instead of
 * propagating, so callers must check for null.
 */
package com.pelvevik.modulebase.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip压缩工具类
 */
public class ZipUtil {

    /**
     * 使用gzip进行压缩
     */
    public static byte[] gZip(byte[] bytes) {
        // Stays null if any step throws, for example when bytes is null and write fails.
        byte[] zipBuff = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(bytes);
            // finish writes the last compressed block and the gzip trailer, so the array read
            // below must be taken after it or the output would be cut short.
            gzipOutputStream.finish();
            gzipOutputStream.close();
            zipBuff = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zipBuff;
    }

    /**
     * 使用gzip进行解压缩
     */
    public static byte[] unGZip(byte[] gzipBuff) {
        byte[] unGzip = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(gzipBuff);
            GZIPInputStream gunzip = new GZIPInputStream(byteArrayInputStream);
            // Decompressed data arrives in chunks of at most 1024 bytes, and read may return
            // fewer; 2500 bytes might come as 1024, 1024 and 452 before -1 ends the loop.
            byte[] buffer = new byte[1024];
            // Holds the number of bytes read, not a position; only the first offset bytes of
            // buffer are valid.
            int offset = -1;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while ((offset = gunzip.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
            // Input that is not gzip makes the GZIPInputStream constructor throw, so null is
            // returned.
            unGzip = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            gunzip.close();
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unGzip;
    }

    /**
     * 使用zip进行压缩
     */
    public static byte[] zip(byte[] bytes) {
        byte[] zipBuff = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            // The entry name is fixed; unZip never reads entry names.
            ZipEntry zipEntry = new ZipEntry("zip");
            // Records the uncompressed length in the entry header.
            zipEntry.setSize(bytes.length);
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(bytes);
            zipOutputStream.closeEntry();
            zipOutputStream.close();
            zipBuff = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zipBuff;
    }

    /**
     * 使用zip进行解压缩
     */
    public static byte[] unZip(byte[] zipBuff) {
        byte[] unZip = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zipBuff);
            ZipInputStream zipInputStream = new ZipInputStream(byteArrayInputStream);
            ZipEntry zipEntry = null;
            // Each entry gets a fresh output buffer and overwrites unZip, so only the last entry's
            // bytes are returned; an archive with no entries gives null.
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                byte[] buffer = new byte[1024];
                int offset = -1;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // On a ZipInputStream, read returns -1 at the end of the current entry, not the
                // whole archive.
                while ((offset = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, offset);
                }
                unZip = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            }
            zipInputStream.close();
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unZip;
    }


}
