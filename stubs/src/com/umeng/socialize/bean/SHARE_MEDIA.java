/*
 * Stand-in for the Umeng share and social sign-in SDK (a sign-in service, not rebuilt): 
 * the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
