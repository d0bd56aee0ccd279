/*
 * Stand-in for the Umeng share and social sign-in SDK (a sign-in service, not rebuilt): 
 * no platform app is reached. The identity a platform answers with is taken from the JVM
 * setting "social.identity.qq" or "social.identity.weixin" in the form uid|name|iconurl; without
 * one the platform counts as not installed and a sign-in is cancelled.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    static String identity(SHARE_MEDIA platform) {
        return System.getProperty("social.identity." + (platform == SHARE_MEDIA.QQ ? "qq" : "weixin"));
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return identity(platform) != null;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String identity = identity(platform);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (identity == null) {
                    listener.onCancel(platform, 2);
                    return;
                }
                String[] parts = identity.split("\\|", -1);
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0]);
                data.put("unionid", parts[0]);
                data.put("name", parts.length > 1 ? parts[1] : "");
                data.put("iconurl", parts.length > 2 ? parts[2] : "");
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
