// Stand-in for EspTouch's ByteUtil.
package com.espressif.iot.esptouch.util;

import java.nio.charset.Charset;

public class ByteUtil {
    public static byte[] getBytesByString(String string) {
        return string.getBytes(Charset.forName("UTF-8"));
    }
}
