package com.calsafen.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calsafen.R;
import com.calsafen.common.views.HalfRatingBar;

/**
 * Rating dialog: five stars, Cancel and OK. A star change goes to the rating listener; OK reports
 * true to the close listener, Cancel reports nothing, and both close the dialog.
 */
public class SroceDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private HalfRatingBar.OnRatingChangeListener ratingListener;

    public SroceDialog(Context context, int themeResId, OnCloseListener listener,
                       HalfRatingBar.OnRatingChangeListener ratingListener) {
        super(context, themeResId);
        this.listener = listener;
        this.ratingListener = ratingListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score);
        ((HalfRatingBar) findViewById(R.id.rb_score)).setOnRatingChangeListener(ratingListener);
        findViewById(R.id.tv_score_ok).setOnClickListener(this);
        findViewById(R.id.tv_score_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v.getId() == R.id.tv_score_ok) {
            listener.onClick(this, true);
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
