/*
 * First step of registration: the close label goes back, and the next-step button opens
 * RegTwoActivity.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;

public class RegActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_first;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Both views route their clicks to onClick, which tells them apart by view id.
        ViewHelper.click(this, tv_close, btn_next_step);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.btn_next_step:
                // This screen is not finished, so back from RegTwoActivity returns here.
                startActivity(new Intent(RegActivity.this, RegTwoActivity.class));
                break;
        }
    }
}
