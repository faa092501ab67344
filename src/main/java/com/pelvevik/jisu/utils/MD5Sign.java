/*
 * Builds a request signature from a parameter map. Entries are sorted by key, and entries with
 * values are joined as key=value&. The sign key is appended as key=…, and the MD5 hex digest of
 * the whole string is upper-cased. md5 does the hashing and hex encoding for getSign.
 */
package com.pelvevik.jisu.utils;

import android.text.TextUtils;

import com.pelvevik.modulebase.utils.MyLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MD5Sign {
    public static String getSign(Map<String, String> params) {
        try {
            //先将参数以其参数名的字典序升序进行排序
            List<Map.Entry<String, String>> infoIds =
                    new ArrayList<Map.Entry<String, String>>(params.entrySet());
            // String.compareTo is case-sensitive, so uppercase keys sort before lowercase ones,
            // e.g. "B" comes before "a".
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                    return (o1.getKey().toString().compareTo(o2.getKey()));
                }
            });
            // 然后把所有参数用&连接起来
            StringBuilder buf = new StringBuilder();
            for (Map.Entry<String, String> map : infoIds) {
                if (map.getKey() != null || map.getKey() != "") {
                    String key = map.getKey();
                    String value = map.getValue();
                    // Entries with a null value are left out. For example, {b=2, a=1, c=null}
                    // builds "a=1&b=2&key=…".
                    if (value == "" || value == null) {
                        continue;
                    }
                    buf.append(key + "=" + value + "&");
                }
            }
            // 最后再加上平台对应私钥MD5加密转大写
            String signKey = "YOUR_SIGN_KEY";
            // The key is appended last and has no trailing "&".
            buf.append("key=" + signKey);
            String sl = buf.toString();
            // 日志中隐藏私钥
            MyLog.d("签名前-->", sl.replace(signKey, "***"));
            // md5 returns lowercase hex, which is upper-cased for the final sign.
            String md5 = md5(sl).toUpperCase();
            MyLog.d("签名后-->", md5);
            return md5;
        } catch (Exception e) {
            // Any exception while sorting or building, such as a null key in compareTo, makes
            // getSign return null, so callers must handle null.
            return null;
        }

    }

    /**
     * MD5摘要，返回小写16进制字符串
     */
    public static String md5(String input) {
        // Null or empty input returns "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            //拿到一个MD5转换器（如果想要其他加密算法SHA1。。）
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //输入的字符串转换成字节数组
            byte[] bytes = digest.digest(input.getBytes());
            //字节数组转换成16进制字符串
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255, e.g. -1 becomes 255, which is
                // "ff". Single digits get a leading zero, e.g. 10 becomes "0a", so 16 bytes always
                // give 32 characters.
                String temp = Integer.toHexString(b & 0xff);   //byte类型数据转换为整型数据
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
