/*
 * Robolectric test that checks SampleModuleActivity starts and shows both its user grid and its
 * other grid.
 */
package com.caltalin.module.edit;

import static org.junit.Assert.assertNotNull;

import com.caltalin.adroit.R;
import com.pelvevik.jisu.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleModuleActivityTest {

    /**
     * Sets up the shared stub server once, before the screen is started.
     */
    @BeforeClass
    public static void server() {
        AppHost.server();
    }

    @Test
    public void opensWithBothModuleGrids() {
        SampleModuleActivity screen = AppHost.start(SampleModuleActivity.class, null);
        assertNotNull(screen.findViewById(R.id.userGridView));
        assertNotNull(screen.findViewById(R.id.otherGridView));
    }
}
