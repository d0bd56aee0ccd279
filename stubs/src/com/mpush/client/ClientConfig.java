// Stand-in for the MPush client's ClientConfig (not the real library): the builder-style
// settings of a push connection; create() makes the client for them.
package com.mpush.client;

import com.mpush.api.Client;
import com.mpush.api.ClientListener;
import com.mpush.api.Logger;

public class ClientConfig {

    private String publicKey;
    private String allotServer;
    private String serverHost;
    private int serverPort;
    private String deviceId;
    private String clientVersion;
    private String osName = "android";
    private String osVersion;
    private String userId;
    private String tags;
    private String sessionStorageDir;
    private boolean enableHttpProxy;
    private boolean logEnabled;
    private Logger logger;
    private ClientListener clientListener;

    public static ClientConfig build() {
        return new ClientConfig();
    }

    /** A client for these settings. */
    public Client create() {
        return new PushClient(this);
    }

    public ClientConfig setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public ClientConfig setAllotServer(String allotServer) {
        this.allotServer = allotServer;
        return this;
    }

    public ClientConfig setServerHost(String serverHost) {
        this.serverHost = serverHost;
        return this;
    }

    public ClientConfig setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public ClientConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ClientConfig setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public ClientConfig setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public ClientConfig setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public ClientConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ClientConfig setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public ClientConfig setSessionStorageDir(String sessionStorageDir) {
        this.sessionStorageDir = sessionStorageDir;
        return this;
    }

    public ClientConfig setEnableHttpProxy(boolean enableHttpProxy) {
        this.enableHttpProxy = enableHttpProxy;
        return this;
    }

    public ClientConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public ClientConfig setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public ClientConfig setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
        return this;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getAllotServer() {
        return allotServer;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getTags() {
        return tags;
    }

    public String getSessionStorageDir() {
        return sessionStorageDir;
    }

    public boolean isEnableHttpProxy() {
        return enableHttpProxy;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Logger getLogger() {
        return logger;
    }

    public ClientListener getClientListener() {
        return clientListener;
    }
}
