package com.pelvevik.modulemy.ui.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.jisu.R;
import com.pelvevik.modulemy.MyHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Before
    @After
    public void releaseReader() {
        MyHost.releaseReader();
    }

    @Test
    public void landlordSavesAndEditsBusinessInformation() {
        StubServer.Account a = MyHost.landlord("13912000201", true);
        Activity info = MyHost.open(MyHost.myTab(a), R.id.iv_jinying);
        ((EditText) info.findViewById(R.id.et_name)).setText("");
        info.findViewById(R.id.rb_individual).performClick();
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("经营名称不能为空", AppHost.lastToast());
        info.findViewById(R.id.rb_company).performClick();
        ((EditText) info.findViewById(R.id.et_name)).setText("海滨民宿");
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("统一社会信用代码", AppHost.lastToast());
        info.findViewById(R.id.rb_individual).performClick();
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        Map<?, ?> saved = (Map<?, ?>) a.data.get("business");
        assertEquals("海滨民宿", saved.get("businessName"));
        ((EditText) info.findViewById(R.id.et_name)).setText("海滨客栈");
        info.findViewById(R.id.tv_save).performClick();
        AppHost.settle(800);
        assertEquals(saved.get("businessId"), ((Map<?, ?>) a.data.get("business")).get("businessId"));
        assertEquals("海滨客栈", ((Map<?, ?>) a.data.get("business")).get("businessName"));
        assertTrue(a.hasBusiness);
    }
}
