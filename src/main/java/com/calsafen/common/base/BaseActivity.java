package com.calsafen.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds its views and calls setup.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String versionName = "";
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setup(savedInstanceState);
    }

    /** Called once the views are bound. */
    protected void setup(@Nullable Bundle savedInstanceState) {
    }

    /** Starts the screen of this class for a result. */
    public void startActivityForResult(Class<? extends Activity> target, int requestCode) {
        startActivityForResult(new Intent(this, target), requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
