/*
 * Shows a web page in a WebView. setup reads the webUrl string extra from the launching intent and
 * loads it into wv_sign, and the back image only calls onBackPressed. getLayoutId names the layout
 * that holds both bound views.
 */
package com.calsafen.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;

public class SignWebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wv_sign)
    WebView wv_sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signweb;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        ViewHelper.click(this, iv_back);

        Intent intent = getIntent();
        if (intent != null) {
            String webUrl = intent.getStringExtra("webUrl");
            wv_sign.loadUrl(webUrl);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
