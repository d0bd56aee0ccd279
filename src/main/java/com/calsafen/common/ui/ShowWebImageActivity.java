/*
 * Shows a single image full screen. The image location comes from the "image" intent extra and
 * Glide loads it into the one ImageView with default request options. Tapping the image closes the
 * screen as a back press would.
 */
package com.calsafen.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;

public class ShowWebImageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.show_webimage_imageview)
    ImageView show_webimage_imageview;

    //传递的图片地址
    private String imagePath = null;//图片路径, 图片绝对地址

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, show_webimage_imageview);
        imagePath = getIntent().getStringExtra("image");
        RequestOptions options = new RequestOptions();
        Glide.with(this)
                .load(imagePath)
                .apply(options)
                .into(show_webimage_imageview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_show_wv_pic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.show_webimage_imageview) {
            // Uses the superclass back handling, so tapping the image behaves like pressing back.
            super.onBackPressed();
        }
        return;
    }

}
