// Stand-in for the MPush client's Client interface (not the real library): a push connection
// that is started, stopped and bound to a user account.
package com.mpush.api;

public interface Client {

    void start();

    void stop();

    boolean isRunning();

    void bindUser(String userId, String tags);

    void unbindUser();
}
