/*
 * A two-button confirm dialog whose title, content and positive label are set through chained
 * setters before it is shown, because onCreate reads them only once, when the view is built. Taps
 * on either button go to the listener, with false for Cancel and true for OK.
 */
package com.calsafen.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calsafen.R;

/**
 * Confirm dialog with a title, a text and Cancel/OK. Cancel reports false and closes; OK reports
 * true and leaves closing to the listener.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {
    private OnCloseListener listener;
    private String title;
    private String content;
    private String positiveName;

    public DeleteDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public DeleteDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DeleteDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public DeleteDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        // Touches outside do not dismiss it; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.tv_dialog_title);
        TextView contentTxt = (TextView) findViewById(R.id.tv_dialog_content);
        TextView submitTxt = (TextView) findViewById(R.id.tv_dialog_ok);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        // An empty title or button label keeps the layout's own text, while content is always set,
        // so a null content leaves the text blank.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (listener != null) {
            listener.onClick(this, true);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
