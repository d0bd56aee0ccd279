/*
 * Checks the screen that links a new QQ sign-in to an existing account. Each test opens
 * WebViewRegisterActivity with a uid, a type and a name, then does the page's part itself. It
 * posts the page's form with OkHttp, pulls the info object out of the returned script, and calls a
 * method on the object the activity registered as the AndroidWebView JavaScript interface, found
 * through the shadow and invoked by reflection. Results are read from the next started screen, the
 * saved preferences and a later post to the server.
 */
package com.calsafen.account;

import android.content.Intent;
import android.webkit.WebView;

import com.calsafen.R;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.ui.WebViewRegisterActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A5: the account-matching page. Robolectric's WebView runs no script, so the test does what the
 * page does: submits its form and hands the answer of its script to the AndroidWebView bridge.
 */
public class WebMatchTest extends AccountTestBase {

    private WebViewRegisterActivity open() {
        chooseServer();
        // These extras come back as the loaded URL's query: uid as unionId, type as loginType, and
        // name, percent-encoded, as userName.
        Intent intent = new Intent(app(), WebViewRegisterActivity.class)
                .putExtra("uid", "qq-new-55").putExtra("type", "qq").putExtra("name", "QQ 用户");
        return Robolectric.buildActivity(WebViewRegisterActivity.class, intent).setup().get();
    }

    /**
     * Posts account and password as a form body to the page's own URL and returns the whole
     * response text. The try-with-resources closes the response once the body is read.
     */
    private static String submit(String url, String account, String password) throws Exception {
        FormBody form = new FormBody.Builder().add("account", account).add("password", password).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            return r.body().string();
        }
    }

    private static void callBridge(WebView web, String method, Object... args) throws Exception {
        // Every argument is looked up as a String, so the method found must take exactly
        // args.length String parameters. For example, "cancel" with no arguments finds cancel(),
        // and showInfoFromJs with one string finds showInfoFromJs(String); setAccessible lets the
        // call reach a method that is not public.
        Object bridge = ((ShadowWebView) shadowOf(web)).getJavascriptInterface("AndroidWebView");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getDeclaredMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, args);
    }

    @Test
    public void matchingAnAccountLogsInAndLinksTheQqId() throws Exception {
        WebViewRegisterActivity screen = open();
        WebView web = screen.findViewById(R.id.wv_register);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base() + "web/toMatchUser?unionId=qq-new-55&loginType=qq&userName=QQ%20%E7%94%A8%E6%88%B7", url);
        // A wrong password must come back with the page's error text rather than the script.
        assertTrue(submit(url, "student", "wrong").contains("账号或密码错误"));
        // The group captures the object literal assigned to info. The greedy .* runs up to the
        // last "});" on that line, and this object is what the page's script would hand to
        // showInfoFromJs.
        Matcher script = Pattern.compile("var info = (\\{.*\\});").matcher(submit(url, "student", "123456"));
        assertTrue(script.find());
        callBridge(web, "showInfoFromJs", script.group(1));
        // After the bridge call the screen moves on to MainActivity, saves user id 1 and a
        // non-empty session, and the server then answers code 200 for this unionId and loginType.
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertEquals("1", SpUtils.getString(app(), "userId"));
        assertTrue(!SpUtils.getString(app(), "sessionId").isEmpty());
        assertEquals("200", post("web/uIdInterface", new FormBody.Builder()
                .add("unionId", "qq-new-55").add("loginType", "qq").build()).get("code").getAsString());
    }

    @Test
    public void cancelReturnsToLogin() throws Exception {
        WebViewRegisterActivity screen = open();
        // cancel takes no arguments, so the reflection looks up a method with no parameters.
        callBridge(screen.findViewById(R.id.wv_register), "cancel");
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
    }
}
