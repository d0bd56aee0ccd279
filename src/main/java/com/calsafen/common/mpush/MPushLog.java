/*
 * Sends the push library's Logger calls to Android's Log under the tag MPUSH, and formats a
 * message only while enabled. Logging stays off until enable(true) is called.
 */
package com.calsafen.common.mpush;

import android.util.Log;

import com.mpush.api.Logger;

public final class MPushLog implements Logger {
    public static final String sTag = "MPUSH";
    private boolean enable = false;

    @Override
    public void enable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void d(String format, Object... args) {
        // String.format runs only when enabled, so disabled calls skip the formatting, and a
        // format string that does not match args throws only while logging is on.
        if (enable) Log.d(sTag, String.format(format, args));
    }

    @Override
    public void i(String format, Object... args) {
        if (enable) Log.i(sTag, String.format(format, args));
    }

    @Override
    public void w(String format, Object... args) {
        if (enable) Log.w(sTag, String.format(format, args));
    }

    @Override
    public void e(Throwable e, String format, Object... args) {
        // Passing e lets Log.e append its stack trace to the message.
        if (enable) Log.e(sTag, String.format(format, args), e);
    }
}
