/*
 * Launch screen that decides where the app opens. It finishes at once when the launch only brings
 * an existing task to the front, and sends first-time users to WelcomeGuideActivity. Otherwise it
 * shows a splash image, either from the server or bundled, and after one second enterHomeActivity
 * picks MainActivity or LoginActivity. The choice depends on network state, stored user
 * preferences and DataProvider's phone. When a server is stored, it also sends a config request
 * that can force the login screen.
 */
package com.calsafen.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.ConfigBean;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 启动页
 */
public class SplashActivity extends Activity {
    boolean mIsFrist = true;
    ImageView iv_splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // This flag means an existing task is being resumed rather than started fresh, so the
        // splash is skipped to avoid restarting the app flow.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // If "first_open" is false or was never set, the guide opens; returning here skips
        // setContentView and the delayed routing.
        if (!SpUtils.getBoolean(SplashActivity.this, "first_open")) {
            startActivity(new Intent(SplashActivity.this, WelcomeGuideActivity.class));
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题
        setContentView(R.layout.activity_splash);
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        // There are three cases. With a stored URL and no network, the bundled startup_page is
        // shown. With a stored URL and a network, Glide loads the "serviceIot" address followed by
        // the stored relative URL. With no stored URL, the splash drawable is shown.
        if (!TextUtils.isEmpty(SpUtils.getString(SplashActivity.this, "splashurl"))) {
            if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {
                iv_splash.setImageResource(R.drawable.startup_page);
            } else {
                RequestOptions options = new RequestOptions();
                String surl = SpUtils.getString(LeXunApplication.get(), "serviceIot") + SpUtils.getString(SplashActivity.this, "splashurl");
                Glide.with(SplashActivity.this)
                        .load(surl)
                        .apply(options)
                        .into(iv_splash);
            }
        } else {
            iv_splash.setImageDrawable(getResources().getDrawable(R.drawable.splash));
        }
        // The Handler is created on the main thread, so enterHomeActivity runs there after 1000
        // ms.
        new Handler().postDelayed(new Runnable() {
            // 在handler中执行要在主线程(UI线程)中想让它执行的代码,延迟1s发送
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 1000);
    }

    private void enterHomeActivity() {
        /**
         * 第一次请求判断网络连接
         * */
        if (!HxUtils.isNetworkAvalible(LeXunApplication.get())) {//网络连接失败
            ToastUtil.showLongToastCenter("请连接网络");
            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // The config call is async and the routing below runs right away. A later "316" response
        // starts LoginActivity with CLEAR_TASK, replacing whichever screen was already chosen.
        if (!TextUtils.isEmpty(SpUtils.getString(LeXunApplication.get(), "serviceIot"))) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("key", "app.online.time");
            Net.build(new ConstantNetUtils().GETCONFIG, params, new NetCallBack<Result<ConfigBean>>() {
                @Override
                public void onResponse(Result<ConfigBean> response, int id) {
                    if (response.getCode().equals("316")) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        return;
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                }
            });
        }

        // A teacher with a stored userId goes straight to MainActivity; other users also need a
        // phone in DataProvider.
        if (SpUtils.getInt(LeXunApplication.get(), "usertype") == ConstantUtil.TEACHER && !"".equals(SpUtils.getString(LeXunApplication.get(), "userId"))) {
            startActivity(new Intent(LeXunApplication.get(), MainActivity.class));
            finish();
        } else {
            // The null check comes last, but it still works: "".equals(null) and
            // "---".equals(null) are both false, so a null phone reaches that check without an
            // exception and falls through to LoginActivity.
            if (!"".equals(SpUtils.getString(LeXunApplication.get(), "userId")) && !"".equals(DataProvider.getPhone()) && !"---".equals(DataProvider.getPhone()) && DataProvider.getPhone() != null) {
                startActivity(new Intent(LeXunApplication.get(), MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                finish();
            }
        }
    }
}
