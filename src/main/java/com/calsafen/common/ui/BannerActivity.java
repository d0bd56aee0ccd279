/*
 * Shows a banner's web page full screen. setup reads the "bannerUrl" extra, loads it in wv_banner
 * with JavaScript turned on, and keeps any further navigation inside the view; the back icon
 * closes the screen.
 */
package com.calsafen.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;

public class BannerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wv_banner)
    WebView wv_banner;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private String mUrl;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, so mUrl can be null here.
            mUrl = getIntent().getStringExtra("bannerUrl");
        }
        ViewHelper.click(this, iv_back);
        wv_banner.loadUrl(mUrl);

        //默认情况下WebView是不开启JavaScript支持的，需要启动JavaScrip
        WebSettings webSettings = wv_banner.getSettings();
        //打开支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        //链接在当前WebView中打开
        wv_banner.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bannet;
    }

    /**
     * 重写WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
