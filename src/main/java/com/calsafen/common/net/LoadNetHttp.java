/*
 * Callback pair that receives a request's response text or an error message.
 */
package com.calsafen.common.net;

public interface LoadNetHttp {
    void success(String result);
    void failure(String str);
}
