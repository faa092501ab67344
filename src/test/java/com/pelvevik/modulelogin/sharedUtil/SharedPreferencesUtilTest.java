package com.pelvevik.modulelogin.sharedUtil;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {

    @Test
    public void storedValuesComeBackByTheirType() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.setParam(context, "count", 3);
        SharedPreferencesUtil.setParam(context, "name", "guest");
        assertEquals(3, SharedPreferencesUtil.getParam(context, "count", 0));
        assertEquals("guest", SharedPreferencesUtil.getParam(context, "name", ""));
        assertEquals(false, SharedPreferencesUtil.getParam(context, "missing", false));
    }
}
