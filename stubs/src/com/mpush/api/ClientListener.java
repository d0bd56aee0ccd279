// Stand-in for the MPush client's ClientListener (not the real library): what the push client
// reports to the app.
package com.mpush.api;

public interface ClientListener {

    void onConnected(Client client);

    void onDisConnected(Client client);

    void onBind(boolean success, String userId);

    void onUnbind(boolean success, String userId);

    void onReceivePush(Client client, byte[] content, int messageId);
}
