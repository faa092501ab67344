package com.pelvevik.modulelogin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void landlordLogsInWithAccountAndPassword() {
        Activity home = AppHost.loginAsLandlord("13800000001", "secret1");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        assertEquals("登录成功", AppHost.lastToast());
    }
}
