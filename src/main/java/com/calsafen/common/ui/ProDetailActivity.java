/*
 * Shows a text detail screen. The title and body arrive as the intent extras "title" and
 * "content"; setup reads them, then initData writes them into the views. The back icon closes the
 * screen.
 */
package com.calsafen.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;

public class ProDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private String mTiltle;
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            // Absent extras leave these fields null, and setText with a null title shows empty
            // text.
            mTiltle = getIntent().getStringExtra("title");
            mContent = getIntent().getStringExtra("content");
        }
        initData();
    }


    private void initData() {
        tv_title.setText(mTiltle);
        // The same title fills both the header and the second title line.
        tv_second_title.setText(mTiltle);
        // Two full-width spaces are put before the body as a first-line indent.
        tv_content.setText("　　" + mContent);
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
