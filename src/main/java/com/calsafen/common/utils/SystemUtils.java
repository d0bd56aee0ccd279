package com.calsafen.common.utils;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about the device.
 */
public class SystemUtils {
    /** The oldest Android API level the app fully supports. */
    private static final int SUPPORTED_API = 19;

    /** The device's first non-loopback IPv4 address, or "" without one. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getSystemVersionInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSystemVersionApi() {
        return SUPPORTED_API;
    }
}
