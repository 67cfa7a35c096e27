/*
 * Checks that a package name with no installed app gives a null application name.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void aNameNoInstalledPackageHasGivesNoApplicationName() {
        assertNull(AppUtils.getApplicationName(RuntimeEnvironment.getApplication(), "com.example.not.installed"));
    }
}
