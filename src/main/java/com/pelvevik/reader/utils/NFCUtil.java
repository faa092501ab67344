/*
 * Turns card serial numbers into hex strings, reversing byte order when ReaderManager's
 * ISNEED_REVERSAL flag is set. Both methods read that flag through getInstance, so calling them
 * creates the manager, and starts its polling thread, if it does not exist yet.
 */
package com.pelvevik.reader.utils;

import android.text.TextUtils;

import com.pelvevik.reader.api.ReaderManager;

import java.util.ArrayList;
import java.util.List;

public class NFCUtil {

    /**
     * @desc 处理SN数据：按字节（每两位十六进制）倒序排列
     */
    public static String ChangeSNID(String A) {

        if (!ReaderManager.getInstance().getISNEED_REVERSAL()) {
            return A;
        }

        String str = "";
        List<String> list = new ArrayList();
        int x = 0;
        int y = 2;
        // Each pass takes the next two characters, since x and y grow by one as i does: "A1B2C3"
        // splits into A1, B2, C3 and comes back as "C3B2A1". A trailing odd character is dropped.
        for (int i = 0; i < (A.length() / 2); i++) {
            String item = A.substring(x + i, y + i);
            x++;
            y++;
            list.add(item);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            str += list.get(i);
        }
        return str;
    }

    public static final String byte2hex(byte[] b) {
        if (b == null) {
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }

        String hs = "";
        String stmp = "";

        // Masking with 0xFF turns negative bytes into 0 to 255, and each is padded to two
        // lowercase digits: {0x01, (byte) 0xAB} gives "ab01" reversed and "01ab" otherwise, and an
        // empty array gives "".
        if (ReaderManager.getInstance().getISNEED_REVERSAL()) {
            for (int n = b.length - 1; n >= 0; n--) {
                //转为两位十六进制
                stmp = Integer.toHexString(b[n] & 0xFF);
                if (stmp.length() == 1) {
                    hs = hs + "0" + stmp;
                } else {
                    hs = hs + stmp;
                }
            }
        } else {
            for (int n = 0; n < b.length; n++) {
                //转为两位十六进制
                stmp = Integer.toHexString(b[n] & 0xFF);
                if (stmp.length() == 1) {
                    hs = hs + "0" + stmp;
                } else {
                    hs = hs + stmp;
                }
            }
        }

        if (TextUtils.isEmpty(hs)) {
            return "";
        } else {
            return hs;
        }
    }
}
