package com.calsafen.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on: -1 none, 0 mobile data, 1 Wi-Fi.
 */
public class NetErrorCheck {

    public static int getNetWorkState(Context context) {
        NetworkInfo info = HxUtils.connectedNetwork(context);
        if (info == null) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
