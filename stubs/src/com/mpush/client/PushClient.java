// Stand-in for the MPush client's connection (not the real library): a plain client with no
// network. start() marks it connected and tells the listener; bindUser/unbindUser keep the bound
// account and report success; everything is written to the configured Logger when logging is on.
package com.mpush.client;

import com.mpush.api.Client;
import com.mpush.api.ClientListener;
import com.mpush.api.Logger;

public class PushClient implements Client {

    private final ClientConfig config;
    private boolean running;
    private String boundUserId;

    PushClient(ClientConfig config) {
        this.config = config;
        Logger logger = config.getLogger();
        if (logger != null) logger.enable(config.isLogEnabled());
    }

    private void log(String format, Object... args) {
        if (config.getLogger() != null) config.getLogger().i(format, args);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        log("push client started for %s (device %s)", config.getAllotServer(), config.getDeviceId());
        ClientListener listener = config.getClientListener();
        if (listener != null) listener.onConnected(this);
        if (config.getUserId() != null && !config.getUserId().isEmpty()) bindUser(config.getUserId(), config.getTags());
    }

    @Override
    public void stop() {
        if (!running) return;
        running = false;
        log("push client stopped");
        ClientListener listener = config.getClientListener();
        if (listener != null) listener.onDisConnected(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void bindUser(String userId, String tags) {
        boolean success = running && userId != null && !userId.isEmpty();
        if (success) {
            boundUserId = userId;
            config.setUserId(userId).setTags(tags);
        }
        log("bind user %s (%s): %s", userId, tags, success);
        ClientListener listener = config.getClientListener();
        if (listener != null) listener.onBind(success, userId);
    }

    @Override
    public void unbindUser() {
        String userId = boundUserId;
        boundUserId = null;
        log("unbind user %s", userId);
        ClientListener listener = config.getClientListener();
        if (listener != null) listener.onUnbind(userId != null, userId);
    }
}
