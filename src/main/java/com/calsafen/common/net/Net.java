/*
 * Static helpers that send HTTP requests through the OkHttpUtils builders and hand the outcome to
 * a caller's callback instead of returning it. Most request methods first turn a string map into a
 * form body by URL-encoding each value and joining key=value pairs with '&'. They then attach the
 * stored session id as a SESSION header and inside a Cookie header, and some also add ip and
 * version headers. Several of them check connectivity first and show a toast instead of sending
 * when offline. isNetworkAvailable is a separate check over every network the system reports.
 */
package com.calsafen.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class Net {

    /**
     * 网络请求接口
     */


    /**
     * @param url
     * @param mContext
     * @param http
     */
    public static void getDataPost(String url, Context mContext, final LoadNetHttp http) {
        // Sends an empty-body POST with no connectivity check. The SESSION header and the cookie's
        // JLXCKID part take DataProvider's session id, while the cookie's SESSION part takes the
        // id saved in SpUtils under "sessionId", so the two sources may carry different values.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("SESSION", DataProvider.getSessionId())
                .addHeader("Cookie", "JLXCKID=" + DataProvider.getSessionId() + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error reaches the caller only as the exception's message
                        // text, which can be null.
                        http.failure(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body is dropped without notice: neither success nor
                        // failure is called, so a caller waiting on either gets nothing.
                        if (!TextUtils.isEmpty(response)) {
                            http.success(response);
                        }
                    }
                });
    }

    /**
     * Form-posts the map as an url-encoded body with session, ip and version headers. With an
     * empty map it falls back to the no-map overload above, which leaves out the ip and version
     * headers and uses DataProvider's session id in some places.
     */
    public static void getDataPost(String url, Context mContext, Map<String, String> map, final LoadNetHttp http) {
        //构造请求参数
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String key : map.keySet()) {
            if (index > 0) {
                sb.append("&");
            }
            try {
                // Only values are URL-encoded; keys go in as they are. For example {name="a b",
                // id="7"} becomes name=a+b&id=7, in the map's own iteration order.
                sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run. If it did, the pair would be left out while index still counts
                // it, so the next pair would still get its '&'.
                e.printStackTrace();
            }
            index++;
        }
        // Used for the header and the cookie's first part; the cookie's SESSION part reads the
        // same key again, so all three carry the same stored id.
        String sessionId = SpUtils.getString(LeXunApplication.get(),"sessionId");
        String content = sb.toString();
        // This check comes after the loop, so an empty map has already produced an empty string by
        // the time it picks the fallback.
        if(map != null && !map.isEmpty()){
            OkHttpUtils.getInstance();
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(content)
                    .addHeader("SESSION",sessionId)
                    .addHeader("Cookie", "JLXCKID=" + sessionId+ ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                    .addHeader("ip",DataProvider.getIp())
                    .addHeader("version","android"+DataProvider.getSystemVersion())
                    .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            http.failure(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Unlike the no-map overload, success is called here even for an empty
                            // response string.
                            http.success(response);
                        }
                    });
        }else{
            Net.getDataPost(url,mContext, http);
        }

    }

    /**
     * 适合多文件上传
     *
     * @param url
     * @param mContext
     * @param map
     * @param callback
     */
    public static void fileListPost(String url, Context mContext, Map<String, File> map, NetCallBack callback) {
        // Uploads the map's files as a multipart POST with a fixed fileAddress parameter and no
        // session headers or connectivity check. The name passed to files() is the key set's
        // string form, for example "[a, b]" for keys a and b.
        OkHttpUtils
                .post()
                .files(map.keySet().toString(), map)
                .url(url)
                .tag(mContext)
                .addParams("fileAddress", "product/comment")
                .build()
                .execute(callback);
    }

    /**
     * 适合单文件
     *
     * @param url
     * @param mContext
     * @param file
     * @param callback
     */
    public static void filePost(String url, Context mContext, File file, NetCallBack callback) {
        // Uploads one file under the form field mFile with a fixed file name, whatever the file's
        // own name is, plus the current user's id as userId. The SESSION header comes from
        // SpUtils, while the cookie's JLXCKID part comes from DataProvider.
        OkHttpUtils
                .post()
                .addFile("mFile", "messenger_01.png", file)
                .addHeader("SESSION", SpUtils.getString(LeXunApplication.get(), "sessionId"))
                .addHeader("Cookie", "JLXCKID=" + DataProvider.getSessionId() + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                .addParams("userId", DataProvider.getUser_Id())
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * @param context
     * @return true 表示开启
     */
    public static boolean isNetworkAvailable(Context context) {

        // Returns true as soon as any network the system lists is CONNECTED. A missing service or
        // a null array falls through to false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * @param url
     * @param context
     * @param netCallBack
     */
    public static void getFile(final String url, Context context,
                               NetCallBack netCallBack) {

    }

    /**
     * Form-posts the map with session, ip and version headers after a connectivity check. When
     * offline it shows a toast and returns. With an empty map nothing is sent. In both cases the
     * callback is never invoked.
     */
    public static void build(String url, Map<String, String> map,
                             NetCallBack callback) {
        //构造请求参数
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String key : map.keySet()) {
            if (index > 0) {
                sb.append("&");
            }
            try {
                // Same value-only encoding as in the map overload of getDataPost.
                sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            index++;
        }
        String content = sb.toString();
        String sessionId = SpUtils.getString(LeXunApplication.get(),"sessionId");
        String ip = DataProvider.getIp();
        String version = DataProvider.getSystemVersion();
        // The body and header values are already built at this point, so that work is done even
        // when nothing is sent.
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            ToastUtil.showLongToastCenter("请连接网络");
            return;
        }
        if(map != null && !map.isEmpty()){
            // Logs the endpoint with the encoded parameters appended as a query string, although
            // the request itself carries them in the body.
            Log.i("wsf","url:"+url+"?"+content);
            OkHttpUtils.getInstance();
             OkHttpUtils
                     .postString()
                    .url(url)
                    .addHeader("SESSION",sessionId)
                    .addHeader("Cookie",  "JLXCKID=" + sessionId + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                    .addHeader("ip",ip)
                    .addHeader("version","android"+version)
                    .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                    .content(content)
                    .build()
                    .execute(callback);
        }

    }
    /**
     * GET counterpart of build, with the same connectivity check, headers and empty-map behaviour.
     */
    public static void buildGet(String url, Map<String, String> map,
                                NetCallBack callback) {
        //构造请求参数
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String key : map.keySet()) {
            if (index > 0) {
                sb.append("&");
            }
            try {
                sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            index++;
        }
        String content = sb.toString();
        String sessionId = SpUtils.getString(LeXunApplication.get(),"sessionId");
        String ip = DataProvider.getIp();
        String version = DataProvider.getSystemVersion();
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            ToastUtil.showLongToastCenter("请连接网络");
            return;
        }
        if(map != null && !map.isEmpty()){
            OkHttpUtils.getInstance();
            OkHttpUtils
                    .get()
                    .url(url)
                    .addHeader("SESSION",sessionId)
                    .addHeader("Cookie",  "JLXCKID=" + sessionId + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                    .addHeader("ip",ip)
                    .addHeader("version","android"+version)
                    .params(map)
                    .build()
                    .execute(callback);
        }

    }

    /**
     * Form-posts the map with no session, ip or version headers. Offline calls show the toast, and
     * offline or empty-map calls send nothing.
     */
    public static void checkIsToWebView(String url, Map<String, String> map,
                                        NetCallBack callback){
        //构造请求参数
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String key : map.keySet()) {
            if (index > 0) {
                sb.append("&");
            }
            try {
                sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            index++;
        }
        String content = sb.toString();
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            ToastUtil.showLongToastCenter("请连接网络");
            return;
        }
        if(map != null && !map.isEmpty()){
            OkHttpUtils.getInstance();
            OkHttpUtils
                    .postString()
                    .url(url).mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                    .content(content)
                    .build()
                    .execute(callback);
        }
    }

    /**
     * Parameterless GET with the session, ip and version headers. Unlike buildGet it always sends
     * once the connectivity check passes, because there is no map to test.
     */
    public static void buildGetNoMap(String url,
                                NetCallBack callback) {

        String sessionId = SpUtils.getString(LeXunApplication.get(),"sessionId");
        String ip = DataProvider.getIp();
        String version = DataProvider.getSystemVersion();
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            ToastUtil.showLongToastCenter("请连接网络");
            return;
        }
        OkHttpUtils.getInstance();
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("SESSION",sessionId)
                .addHeader("Cookie",  "JLXCKID=" + sessionId + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                .addHeader("ip",ip)
                .addHeader("version","android"+version)
                .build()
                .execute(callback);
    }

    /**
     * Empty-body POST whose SESSION header and both cookie parts all take the id stored in
     * SpUtils. With no connectivity check, a failed send comes back through the callback's error
     * path rather than a toast.
     */
    public static void buildNoMap(String url, Context context, NetCallBack callback) {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("SESSION", SpUtils.getString(LeXunApplication.get(),"sessionId"))
                .addHeader("Cookie", "JLXCKID=" + SpUtils.getString(LeXunApplication.get(), "sessionId") + ";SESSION=" + SpUtils.getString(LeXunApplication.get(), "sessionId"))
                .tag(context)
                .build()
                .execute(callback);

    }

    /**
     * Form-posts the map with ip and version headers but no SESSION header or cookie. Offline or
     * empty-map calls send nothing and never reach the callback.
     */
    public static void buildLogin(String url, Map<String, String> map,
                             NetCallBack callback) {
        //构造请求参数
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String key : map.keySet()) {
            if (index > 0) {
                sb.append("&");
            }
            try {
                sb.append(String.format("%s=%s", key, URLEncoder.encode(map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            index++;
        }
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            ToastUtil.showLongToastCenter("请连接网络");
            return;
        }
        String content = sb.toString();
        // login parameters carry credentials, so only the url is logged
        Log.i("wsf",url);
        if(map != null && !map.isEmpty()){
            OkHttpUtils.getInstance();
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("ip",DataProvider.getIp())
                    .addHeader("version","android"+DataProvider.getSystemVersion())
                    .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                    .content(content)
                    .build()
                    .execute(callback);
        }
    }

    /**
     * @param url
     * @param mContext
     * @param callback
     */
    public static void getService(String url, Context mContext,
                                  NetCallBack callback) {
        // Bare POST with no body, headers or connectivity check, tagged with the context.
        Log.i("wsf","getservices:"+url);
        OkHttpUtils.post().url(url).tag(mContext).build().execute(callback);
    }
}
