/*
 * Shows a web registration page for a user who signed in through QQ or WeChat, using the id, type
 * and name passed in the intent. The page can call two methods exposed as "AndroidWebView".
 * showInfoFromJs stores the returned user and session in SpUtils and DataProvider, then opens
 * MainActivity and finishes this screen. cancel shows a toast and starts LoginActivity in a fresh
 * task. The back icon runs onBackPressed.
 */
package com.calsafen.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.UserBean;
import com.calsafen.common.domain.WebViewToAndroidBean;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.utils.ToastUtil;

public class WebViewRegisterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.wv_register)
    WebView wv_register;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * These fields hold the intent extras read in setup.
     */
    private String uid;
    private String loginType;
    private String iconUrl;
    private String name;
    private String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_register;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back);
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("uid");
            loginType = getIntent().getStringExtra("type");
            iconUrl = getIntent().getStringExtra("headImage");
            name = getIntent().getStringExtra("name");
        }
        toWebViewRegister();
    }

    private void toWebViewRegister() {
        wv_register.getSettings().setJavaScriptEnabled(true);
        // loginType must not be null, or equals throws; any type other than "qq" is sent as "wx".
        if (loginType.equals("qq")){
            // uid and name are escaped with Uri.encode, so spaces or "&" in a name cannot break
            // the query string.
            url = new ConstantNetUtils().WEBVIEWREGISTER + "?unionId=" + Uri.encode(uid) + "&loginType=" + "qq" + "&userName=" + Uri.encode(name);
        }else {
            url = new ConstantNetUtils().WEBVIEWREGISTER + "?unionId=" + Uri.encode(uid) + "&loginType=" + "wx" + "&userName=" + Uri.encode(name);
        }
        wv_register.loadUrl(url);
        wv_register.addJavascriptInterface(new JsInterface(WebViewRegisterActivity.this), "AndroidWebView");
        wv_register.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }
        @JavascriptInterface
        public void showInfoFromJs(String json) {
            // The argument is the JSON of a WebViewToAndroidBean; it must carry a user object.
            WebViewToAndroidBean info = JSON.parseObject(json, WebViewToAndroidBean.class);

            // Appending "" turns a null value into the text "null", e.g. a missing id is stored as
            // "null"; mobile and image are stored as they come.
            SpUtils.setString(LeXunApplication.get(), "userId", info.getUser().getId() + "");
            SpUtils.setString(LeXunApplication.get(), "userName", info.getUser().getName() + "");
            SpUtils.setString(LeXunApplication.get(), "schoolId", info.getUser().getSchoolId() + "");
            SpUtils.setString(LeXunApplication.get(), "sessionId", info.getSESSION() + "");
            SpUtils.setString(LeXunApplication.get(), "phone", info.getUser().getMobile());
            SpUtils.setString(LeXunApplication.get(), "headImage", info.getUser().getImage());

            // The in-memory DataProvider copy gets the same id, school, session and phone as the
            // stored values.
            DataProvider.user = new UserBean(info.getUser().getId() + "");
            DataProvider.setSchoolId(info.getUser().getSchoolId() + "");
            DataProvider.setSessionId(info.getSESSION() + "");
            DataProvider.setPhone(info.getUser().getMobile());

            Intent intent = new Intent(WebViewRegisterActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing here keeps Back in MainActivity from returning to the registration page.
            WebViewRegisterActivity.this.finish();
        }

        @JavascriptInterface
        public void cancel() {
            ToastUtil.showLongToastCenter("取消");
            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
            // CLEAR_TASK only works together with NEW_TASK; it clears the current task so
            // LoginActivity starts in a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
