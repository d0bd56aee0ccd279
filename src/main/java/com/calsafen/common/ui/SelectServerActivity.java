/*
 * Opens a screen that shows the server-selection layout; nothing else is set up.
 */
package com.calsafen.common.ui;

import android.app.Activity;
import android.os.Bundle;

import com.calsafen.R;

public class SelectServerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
    }
}
