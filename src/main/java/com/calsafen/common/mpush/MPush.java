/*
 * Connects the MPush client to the app through the one shared instance I. checkInit stores the
 * application context, and setClientConfig attaches this object as the listener plus an MPushLog
 * logger. startPush then creates or reuses the client and starts it, and bindAccount ties a user
 * to it. That order matters: startPush does nothing without a config, and bindAccount does nothing
 * without a client. Each received push is parsed with Gson, announced by a broadcast and shown as
 * a notification.
 */
package com.calsafen.common.mpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.calsafen.R;
import com.calsafen.common.ui.MainActivity;
import com.google.gson.Gson;
import com.mpush.api.Client;
import com.mpush.api.ClientListener;
import com.mpush.client.ClientConfig;

import java.nio.charset.Charset;

/**
 * The app's push entry: MPush.I.checkInit(ctx).setClientConfig(cc), startPush(), bindAccount().
 * A pushed message (JSON of MPushMessage's fields) is handed on as the "lexun.message" broadcast
 * and as a notification whose tap opens MainActivity with the extra flag = 2 (the message tab).
 */
public final class MPush implements ClientListener {
    public static final MPush I = new MPush();
    /**
     * Serves as the notification channel id and has the same text as the broadcast action sent in
     * onReceivePush.
     */
    private static final String CHANNEL = "lexun.message";

    private Context context;
    private ClientConfig clientConfig;
    private Client client;

    private MPush() {
    }

    public MPush checkInit(Context context) {
        // Keeps only the application context, so an activity passed in is not held by this
        // process-wide instance.
        this.context = context.getApplicationContext();
        return this;
    }

    /** New settings: a running client of the old settings stops. */
    public void setClientConfig(ClientConfig clientConfig) {
        // A new config does not reach an existing client, so the old one is stopped and dropped,
        // and the next startPush builds one from the new settings.
        if (client != null) {
            client.stop();
            client = null;
        }
        this.clientConfig = clientConfig.setClientListener(this).setLogger(new MPushLog());
    }

    public void startPush() {
        if (clientConfig == null) {
            return;
        }
        if (client == null) {
            client = clientConfig.create();
        }
        client.start();
    }

    public void bindAccount(String userId, String tags) {
        if (client != null) {
            client.bindUser(userId, tags);
        }
    }

    @Override
    public void onConnected(Client client) {
    }

    @Override
    public void onDisConnected(Client client) {
    }

    @Override
    public void onBind(boolean success, String userId) {
    }

    @Override
    public void onUnbind(boolean success, String userId) {
    }

    @Override
    public void onReceivePush(Client client, byte[] content, int messageId) {
        // Returns quietly before checkInit has run or when no payload arrives.
        if (context == null || content == null) {
            return;
        }
        // Reads the bytes as UTF-8 JSON into Message by field name. An empty body gives null and
        // returns below, while malformed JSON makes Gson throw out of this method.
        Message message = new Gson().fromJson(new String(content, Charset.forName("UTF-8")), Message.class);
        if (message == null) {
            return;
        }
        // The broadcast carries no extras and goes out before the notification is built.
        context.sendBroadcast(new Intent("lexun.message"));
        notify(message, messageId);
    }

    private void notify(MPushMessage message, int messageId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O, and creating an existing channel again leaves it as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The server's nid wins, so nid 5 replaces notification 5, while a null nid with messageId
        // 17 gives 17.
        int nid = message.getNid() == null ? messageId : message.getNid();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("flag", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT lets a repeated nid refresh the extras of the pending intent with
        // that request code; FLAG_IMMUTABLE is added from Android M.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setTicker(message.getTicker())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, nid, intent, flags));
        if (message.getNumber() != null) {
            builder.setNumber(message.getNumber());
        }
        manager.notify(nid, builder.build());
    }

    /** A pushed message as the push server sends it. */
    private static class Message implements MPushMessage {
        private String content;
        private String msgId;
        private String title;
        private String largeIcon;
        private String ticker;
        private Integer nid;
        private Byte flags;
        private Integer number;

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getMsgId() {
            return msgId;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getLargeIcon() {
            return largeIcon;
        }

        @Override
        public String getTicker() {
            return ticker;
        }

        @Override
        public Integer getNid() {
            return nid;
        }

        @Override
        public Byte getFlags() {
            return flags;
        }

        @Override
        public Integer getNumber() {
            return number;
        }
    }
}
