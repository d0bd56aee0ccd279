// Stand-in for the MPush client's Logger interface (not the real library): where the push
// client writes its log.
package com.mpush.api;

public interface Logger {

    void enable(boolean enable);

    void d(String format, Object... args);

    void i(String format, Object... args);

    void w(String format, Object... args);

    void e(Throwable e, String format, Object... args);
}
