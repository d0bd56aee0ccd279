/*
 * Modal confirmation dialog with two layouts chosen by type: 0 shows a row with submit and cancel
 * buttons, while 1 shows a single close button and wraps the content as a score in HTML. The
 * fluent setters only store texts. onCreate inflates dialog_commom and initView then copies those
 * texts into the views, so the setters must be called before the dialog is first shown. Button
 * clicks are reported to OnCloseListener, with true for submit and false for the others.
 */
package com.calsafen.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsafen.R;

public class CommomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    private TextView closeTxt;
    // 1提交结果、0选择
    private int type = 0;
    private LinearLayout chooseLinearLayout;

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    public CommomDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;

    }

    /**
     * Only this constructor sets the listener and the type; the others leave type at 0 and the
     * listener null, so a click then just dismisses the dialog or does nothing.
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener,int type) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        this.type = type;
    }


    /**
     * Returns this for chaining; a null or empty title keeps the layout's own title text.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does not cancel the dialog, so it ends through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        // 初始化界面控件
        initView();
    }

    private void initView(){
        contentTxt = (TextView)findViewById(R.id.content);
        titleTxt = (TextView)findViewById(R.id.title);
        submitTxt = (TextView)findViewById(R.id.submit);
        closeTxt = (TextView)findViewById(R.id.close);
        chooseLinearLayout =  (LinearLayout)findViewById(R.id.ll_choose);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView)findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        closeTxt.setOnClickListener(this);
        // For type 1 the content is the score; for example, content "85" renders as a large red
        // "85分" inside the success sentence.
        if(type==1) {
            contentTxt.setText(Html.fromHtml("提交成功！您获得的总分为:<font color='#FF0000'><big>"+
                    content+ "分</big></font>是否关闭当前窗口？"));
        }else{
            contentTxt.setText(content);
        }
        //如果用户自定了按钮文字和title
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }


        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        //根据类型显示选择按钮或关闭按钮
        if (type == 0) {
            chooseLinearLayout.setVisibility(View.VISIBLE);
            closeTxt.setVisibility(View.GONE);
        }else if(type==1){
            chooseLinearLayout.setVisibility(View.GONE);
            closeTxt.setVisibility(View.VISIBLE);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and cancel behave alike: both report false to the listener and then dismiss
            // the dialog.
            case R.id.close:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;

            // Submit does not dismiss the dialog; the listener receives the dialog and has to
            // close it itself if needed.
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            default:
                break;
        }
    }
}
