package com.calsafen.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.calsafen.R;
import com.calsafen.common.utils.SpUtils;

/**
 * The guide shown on the first start. Its button marks the guide as seen ("first_open") and goes
 * on to the login screen.
 */
public class WelcomeGuideActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome_guide);
        findViewById(R.id.btn_enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SpUtils.setBoolean(this, "first_open", true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
