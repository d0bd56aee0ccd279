/*
 * Stand-in for the Umeng share and social sign-in SDK (a sign-in service, not rebuilt): 
 * a platform entry of the share board.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
