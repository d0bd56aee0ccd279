/*
 * Shows one message: setup reads the name, time, content and image path from the launching
 * intent's string extras and writes them into the bound views. If there is an image path, it loads
 * the head image with Glide from the stored "serviceIot" base URL followed by that path. Tapping
 * the back icon goes through onBackPressed.
 */
package com.calsafen.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.common.views.CircleImageView;

public class TeacherMessageDetailActivity extends BaseActivity implements View.OnClickListener{
    private String name;
    private String time;
    private String content;
    private String image;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registers this activity as the back icon's click listener; onClick then dispatches on
        // the view id.
        ViewHelper.click(this,iv_back);
        // If an extra is absent its field stays null, and setText(null) shows empty text rather
        // than failing.
        if(getIntent() != null){
            name = getIntent().getStringExtra("name");
            time = getIntent().getStringExtra("time");
            content = getIntent().getStringExtra("content");
            image = getIntent().getStringExtra("image");
        }
        initData();
    }

    private void initData() {
        tv_name.setText(name);
        tv_time.setText(time);
        tv_content.setText(content);
        // Skips loading when the path is null or empty, so the image view keeps whatever the
        // layout gives it.
        if(!TextUtils.isEmpty(image)){
            final RequestOptions requestOptions = new RequestOptions();
            // The URL is plain concatenation, for example "base/" + "a.png" gives "base/a.png", so
            // no separator is added between the two parts.
            String baseUrl = SpUtils.getString(LeXunApplication.get(),"serviceIot");
            Glide.with(this).load(baseUrl+image).apply(requestOptions).into(iv_head_image);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_message_detail;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
