/*
 * Stand-in for the Umeng share and social sign-in SDK (a sign-in service, not rebuilt): 
 * a thumbnail by address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
