/*
 * Shows one message in full. The "infoId" extra is posted to MESSAGE_DETAIL, and the returned HTML
 * is rendered in a WebView. On Wi-Fi the raw content loads with no base URL. Otherwise the content
 * first passes through HxUtils.getNewContent and loads against the app's asset folder. After each
 * page load, imgReset injects a script: on Wi-Fi it limits image width, and otherwise it makes
 * images tappable through the "imagelistner" bridge, which opens ShowWebImageActivity with the
 * image's alt text. Code "316" sends the user to LoginActivity instead.
 */
package com.calsafen.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.InfoDetailBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.HxUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InfoDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_info;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_click)
    TextView tv_click;
    /**
     * Holds the message body as HTML. It is a WebView even though its name starts with tv_.
     */
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Defaults to 0 when there is no intent or no "infoId" extra, and that 0 is still sent to the
     * server.
     */
    private int mInfoId;
    private String url;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            mInfoId = getIntent().getIntExtra("infoId", 0);
        }
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("infoId", mInfoId + "");
        Net.build(new ConstantNetUtils().MESSAGE_DETAIL, params, new NetCallBack<Result<InfoDetailBean>>() {
            @Override
            public void onResponse(Result<InfoDetailBean> result, int id) {
                // Code "316" leads to the login screen. FLAG_ACTIVITY_CLEAR_TASK only takes effect
                // together with FLAG_ACTIVITY_NEW_TASK, and together they drop the existing back
                // stack.
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                // Any code other than 200 leaves the screen empty and shows no message.
                if (!"200".equals(result.getCode())) {
                    return;
                }
                tv_title.setText(result.getData().getTitle());
                tv_second_title.setText(result.getData().getTitle());
                url = result.getData().getContent();
                WebSettings settings = tv_content.getSettings();
                settings.setAllowFileAccess(false);
                // The two file-URL settings exist only from API 16, which is why they sit behind
                // this version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setAllowUniversalAccessFromFileURLs(false);
                }
                if (HxUtils.isWifi(LeXunApplication.get())) {
                    tv_content.loadDataWithBaseURL(null, result.getData().getContent(), "text/html", "UTF-8", null);
                } else {
                    // With the asset folder as base, relative URLs in the rewritten HTML resolve
                    // against the app's bundled assets.
                    tv_content.loadDataWithBaseURL("file:///android_asset/", HxUtils.getNewContent(result.getData().getContent()),
                            "text/html", "UTF-8", null);
                }
                // Both the scripts imgReset injects and the bridge calls need JavaScript enabled
                // in this WebView.
                settings.setJavaScriptEnabled(true);
                tv_content.setWebViewClient(new MyWebViewClient());
                // The name "imagelistner" must match window.imagelistner in the script that
                // imgReset injects for the non-Wi-Fi case.
                tv_content.addJavascriptInterface(new JavaScriptInterface(getApplicationContext()), "imagelistner");
                // If createTime does not parse with the pattern, the exception is printed and the
                // time, source and click line stays unset.
                try {
                    tv_create_time.setText("时间:" +
                            HxUtils.dateToString(HxUtils.stringToDate(result.getData().getCreateTime(),
                                    "yyyy-MM-dd"), "yyyy-MM-dd")
                            + "  来源:" + result.getData().getSource() + "  点击:" + result.getData().getClickRate() + "次");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Returning true from shouldOverrideUrlLoading keeps links inside the page from navigating the
     * WebView. onPageFinished reapplies the image script after every load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    private void imgReset1() {
        tv_content.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {     if(objs[i].src.indexOf('img_fault.png')<0) {     } else {         objs[i].src = objs[i].alt;     }}" +
                "})()");
    }

    private void imgReset() {
        // Checks tv_content for null, since the page can finish loading after unbind has cleared
        // the field.
        if (tv_content != null) {
            if (HxUtils.isWifi(this)) {
                tv_content.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {var img = objs[i];       " +
                        "img.style.maxWidth = '90%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            } else {
                // Each image gets a click handler that passes its alt attribute to the bridge. An
                // image whose alt is empty passes an empty string.
                tv_content.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()  " +
                        "{        " +
                        "window.imagelistner.openImage(this.alt);      " +
                        "}  " +
                        "}})()");
            }
        }

    }

    public class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 通过获取图片url 跳转到ShowWebImageActivity 来显示
         */
        @JavascriptInterface
        public void openImage(String img) {
            // The value from the page becomes the "image" extra, and the outer activity starts
            // ShowWebImageActivity.
            Intent intent = new Intent();
            intent.putExtra("image", img);
            intent.setClass(getApplicationContext(), ShowWebImageActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
