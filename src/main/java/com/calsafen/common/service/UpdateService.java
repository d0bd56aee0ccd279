/*
 * Downloads an apk from the starting intent's "apkUrl" extra on a background thread and saves it
 * as update.apk in the cache directory. Back on the main thread, it either hands the file to the
 * package installer or shows a failure toast. Each start then stops the service with its own start
 * id.
 */
package com.calsafen.common.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.calsafen.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the apk at the "apkUrl" extra to a file, then offers it to the system installer.
 */
public class UpdateService extends Service {
    /**
     * Bound to the main looper so the download thread can post the toast, the installer launch and
     * stopSelf back onto the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra ends this start at once, without downloading.
        final String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (apkUrl == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtil.showShortToastCenter("正在下载新版本");
        // Every run writes to the same file, so each download overwrites the previous apk.
        final File apk = new File(getCacheDir(), "update.apk");
        // OkHttp's execute blocks until the response arrives, so the download runs on its own
        // thread instead of the main thread.
        new Thread() {
            @Override
            public void run() {
                final boolean done = download(apkUrl, apk);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            install(apk);
                        } else {
                            ToastUtil.showShortToastCenter("下载失败");
                        }
                        // stopSelf with this start id only stops the service if no later start has
                        // arrived, so an overlapping request keeps it running.
                        stopSelf(startId);
                    }
                });
            }
        }.start();
        // If the system kills the service mid-download, it does not restart it.
        return START_NOT_STICKY;
    }

    private boolean download(String url, File apk) {
        // try-with-resources closes the response, and with it the body, on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; bytes are copied
                // in chunks of up to 8 KB.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is required because the activity is started from a Service rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
