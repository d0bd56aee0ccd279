/*
 * Tests QQ and WeChat sign-in from the login and register screens. Each test sets
 * social.identity.qq or social.identity.weixin to an id, a name and a picture address joined by
 * "|", which the tests expect to act as the signed-in platform account. The @After method clears
 * both, so no identity reaches the next test. A known id reaches MainActivity with the user
 * stored, and an unknown one starts WebViewRegisterActivity carrying the identity in its extras.
 */
package com.calsafen.account;

import android.app.Activity;
import android.content.Intent;

import com.calsafen.R;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.ui.RegisterActivity;
import com.calsafen.common.ui.WebViewRegisterActivity;
import com.calsafen.common.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A4: QQ / WeChat sign-in through the sign-in stand-in, from the login and the register screens. */
public class SocialSignInTest extends AccountTestBase {

    @After
    public void forgetIdentities() {
        System.clearProperty("social.identity.qq");
        System.clearProperty("social.identity.weixin");
    }

    /**
     * setupActivity takes the screen through resume, so the button exists and responds before it
     * is clicked.
     */
    private <T extends Activity> T tap(Class<T> screen, int button) {
        T activity = Robolectric.setupActivity(screen);
        activity.findViewById(button).performClick();
        return activity;
    }

    @Test
    public void knownQqAccountLogsIn() {
        chooseServer();
        System.setProperty("social.identity.qq", "qq-openid-1001|小明QQ|http://127.0.0.1/qq.png");
        LoginActivity login = tap(LoginActivity.class, R.id.iv_qq);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("1", SpUtils.getString(app(), "userId"));
        assertEquals("13800000001", SpUtils.getString(app(), "phone"));
    }

    @Test
    public void unknownWechatAccountOpensTheMatchingPageWithItsIdentity() {
        chooseServer();
        System.setProperty("social.identity.weixin", "wx-new-77|微信用户|http://127.0.0.1/wx.png");
        Intent next = nextStarted(tap(LoginActivity.class, R.id.iv_wechat));
        assertEquals(WebViewRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-new-77", next.getStringExtra("uid"));
        // The type extra is "wx" for WeChat, while the uid, name and headImage extras carry the
        // three parts of the property.
        assertEquals("wx", next.getStringExtra("type"));
        assertEquals("微信用户", next.getStringExtra("name"));
        assertEquals("http://127.0.0.1/wx.png", next.getStringExtra("headImage"));
    }

    @Test
    public void registerScreenSignsInToo() {
        chooseServer();
        // The picture part after the last "|" is empty, and this account is expected to log in
        // with usertype 4.
        System.setProperty("social.identity.weixin", "wx-unionid-2002|李老师|");
        RegisterActivity register = tap(RegisterActivity.class, R.id.iv_wechat);
        assertEquals(MainActivity.class.getName(), nextScreen(register));
        assertEquals(4, SpUtils.getInt(app(), "usertype"));
    }

    @Test
    public void needsAServerAndASignedInPlatform() {
        // With no server chosen the click is refused at once, so the toast is asserted without
        // waiting.
        tap(LoginActivity.class, R.id.iv_qq);
        assertEquals("请先选择服务器!", ShadowToast.getTextOfLatestToast());
        chooseServer();
        tap(LoginActivity.class, R.id.iv_qq);
        // With a server chosen but no identity property set, sign-in is expected to end with the
        // cancel toast.
        waitFor(() -> "取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
