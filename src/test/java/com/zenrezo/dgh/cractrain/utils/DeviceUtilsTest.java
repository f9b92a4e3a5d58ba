/*
 * Runs on the host JVM under Robolectric and checks how DeviceUtils formats device details: the
 * Wi-Fi MAC read through a shadowed WifiManager, the MAC read without a context, and the Build
 * manufacturer and model.
 */
package com.zenrezo.dgh.cractrain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void deviceInfoRunsOnTheHost() {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The MAC is set on the shadow before the info is given to the manager, and colons are
        // expected to be dropped, so "00:11:22:33:44:55" becomes "001122334455".
        shadowOf(info).setMacAddress("00:11:22:33:44:55");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("001122334455", DeviceUtils.getMacAddress(context));
        // A null MAC on the same info object must come back as an empty string.
        shadowOf(info).setMacAddress(null);
        assertEquals("", DeviceUtils.getMacAddress(context));

        assertFalse(DeviceUtils.getMacAddress().contains(":"));

        ShadowBuild.setManufacturer("Maker");
        // Spaces at the ends and inside the model are expected to be removed, so " A B 1 " becomes
        // "AB1".
        ShadowBuild.setModel(" A B 1 ");
        assertEquals("Maker", DeviceUtils.getManufacturer());
        assertEquals("AB1", DeviceUtils.getModel());
    }
}
