/*
 * Lets a teacher publish a new course announcement or edit an existing one with a title and body.
 * setup reads course id, title, content, mode and announcement id from the intent. It then sets
 * the heading, prefills the fields when editing and picks the add or update URL. onClick checks
 * both inputs, disables the send button, posts the form through Net.build and re-enables the
 * button from either callback; success shows a toast and closes the screen.
 */
package com.calsafen.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddPublicColumnActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    TextView iv_back;

    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private String mCouseId;

    /**
     * Set once in setup: ADDPUBLIC for mode "1", UPDATEPUBLIC otherwise.
     */
    private String mUrl;
    private String addOrEdit;
    private String mTitle;
    private String mContent;
    /**
     * Id of the announcement being edited; sent only in mode "2".
     */
    private String mPublicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_public_column;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);

        if (getIntent() != null) {
            mCouseId = getIntent().getStringExtra("courseId");
            mTitle = getIntent().getStringExtra("title");
            mContent = getIntent().getStringExtra("content");
            addOrEdit = getIntent().getStringExtra("addoredit");
            mPublicId = getIntent().getStringExtra("publicid");
        }
        // Only "1" counts as add. Every other mode value prefills the title and body fields from
        // the intent and uses the update endpoint.
        if (addOrEdit.equals("1")) {
            tv_title.setText("发布公告");
            mUrl = new ConstantNetUtils().ADDPUBLIC;
        } else {
            tv_title.setText("编辑公告");
            et_title.setText(mTitle);
            et_comment.setText(mContent);
            mUrl = new ConstantNetUtils().UPDATEPUBLIC;
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;


            case R.id.tv_send:
                // Title is checked before content, so with both empty only the title prompt
                // appears; either blank field stops the send.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入内容");
                    return;
                }
                // Blocks repeat taps while the request is in flight; both callbacks restore it.
                tv_send.setClickable(false);

                Map<String, String> params = new HashMap<>();
                params.put("title", et_title.getText().toString());
                params.put("content", et_comment.getText().toString());
                // In mode "2" the request carries {title, content, id, courseid, status};
                // otherwise id is left out.
                if (addOrEdit.equals("2") ) {
                    params.put("id", mPublicId);
                }
                params.put("courseid", mCouseId);
                // Status is always "publish", for add and edit alike.
                params.put("status", "publish");
                Net.build(mUrl, params, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        tv_send.setClickable(true);
                        ToastUtil.showLongToastCenter("提交成功");
                        onBackPressed();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        tv_send.setClickable(true);
                    }
                });
                break;
        }
    }
}
