/*
 * Drives the big-picture screens through ActTo under Robolectric. A plain host activity asks ActTo
 * to open one image or a list, the test takes the intent the host recorded, and AppHost.start
 * launches the target so its behaviour can be checked. The single-image test also covers an empty
 * path, which starts nothing, and a tap on the picture, which finishes the screen; the list test
 * checks the page counter.
 */
package com.pelvevik.modulebase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.jisu.AppHost;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.utils.ActTo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LargePicActivityTest {

    @Test
    public void pictureOpensLargeAndATapClosesIt() {
        // A bare Activity is enough as the launcher, since the tests only read the intents it
        // records.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ActTo.toLargeImageActivity(app, "");
        // An empty path is expected to start nothing, so no intent is queued.
        assertNull(shadowOf(app).getNextStartedActivity());
        ActTo.toLargeImageActivity(app, "http://127.0.0.1:1/a.jpg");
        LargePicActivity large = AppHost.start(LargePicActivity.class, shadowOf(app).getNextStartedActivity());
        large.findViewById(R.id.pv_image).performClick();
        assertTrue(large.isFinishing());
    }

    @Test
    public void pictureListOpensAndCountsThePages() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ActTo.toLargeImageListActivity(app, Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg"), 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LargePicListActivity list = AppHost.start(LargePicListActivity.class, intent);
        TextView index = list.findViewById(R.id.select_index);
        // The counter is one-based over the list size: with three URLs, index 0 reads 1/3, and
        // paging to index 2 reads 3/3.
        assertEquals("1/3", index.getText().toString());
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());
    }
}
