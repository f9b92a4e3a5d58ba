/*
 * Reads device details: two ways to get the Wi-Fi MAC address with its colons removed, the
 * manufacturer, and the model name with all whitespace removed. The class holds only static
 * methods, and its private constructor throws so it cannot be instantiated.
 */
package com.zenrezo.dgh.cractrain.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * 获取设备信息
 */

public class DeviceUtils {

    private DeviceUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    public static String getMacAddress(Context context) {
        // 获取mac地址
        String macAddress = "";
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The address comes from the current Wi-Fi connection info; a null result becomes an empty
        // string.
        macAddress = wifiMgr.getConnectionInfo().getMacAddress();
        macAddress = (null == macAddress ? "" : macAddress.replace(":", ""));
        return macAddress;
    }

    /**
     * 获取设备mac地址:
     * 读取系统文件获取
     */
    public static String getMacAddress() {
        String str = "";
        String macAddress = "";
        LineNumberReader lineNumberReader = null;
        try {
            // Reads the wlan0 address from sysfs through a shell process and keeps only the first
            // line read.
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            lineNumberReader = new LineNumberReader(ir);

            while (null != (str = lineNumberReader.readLine())) {
                if (null != str) {
                    macAddress = str.replace(":", "");
                    break;
                }
            }
        } catch (IOException ex) {
            // On an I/O failure the address stays empty and the empty string is returned.
            ex.printStackTrace();
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        macAddress = (macAddress == null) ? "" : macAddress;

        return macAddress;
    }

    /**
     * 获取设备制造商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备型号
     */
    public static String getModel() {
        String model = Build.MODEL;
        // Removes all whitespace, not just the ends: "Pixel 5" becomes "Pixel5".
        return (null == model ? "" : model.trim().replaceAll("\\s*", ""));
    }
}
