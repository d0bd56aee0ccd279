/*
 * Shows one public-column announcement. The "publicId" extra is sent as "annouId". On code "200"
 * the title fills both title views and the content is rendered from HTML. Code "316" opens the
 * login screen and closes this one; any other code shows the server's message.
 */
package com.calsafen.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.PublicColumnBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 公共专栏的详情界面
 */
public class PublicColumnDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    /**
     * Stays null when the intent has no "publicId" extra.
     */
    private String mInfoId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            mInfoId = getIntent().getStringExtra("publicId");
        }
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("annouId", mInfoId);
        Net.build(new ConstantNetUtils().PUBLIC_COLUMN, map, new NetCallBack<Result<PublicColumnBean>>() {
            @Override
            public void onResponse(Result<PublicColumnBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    //登录失效，重新登录
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    // finish removes this screen, so it is not left behind the login screen.
                    finish();
                } else if ("200".equals(response.getCode())) {
                    tv_title.setText(response.getData().getTitle());
                    // The same title fills both the header and the second title view.
                    tv_second_title.setText(response.getData().getTitle());
                    // Html.fromHtml turns the content's markup into styled text for the TextView.
                    tv_content.setText(Html.fromHtml(response.getData().getContent()));
                } else {
                    ToastUtil.showLongToastCenter(response.getMessage());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
