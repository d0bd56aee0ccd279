/*
 * Lets a teacher create a new course discussion or edit an existing one, posting the text to one
 * of two endpoints. setup reads the course id, mode, existing content and discussion id from the
 * launching intent and picks the URL. onClick then checks the text, builds the form fields for
 * that mode and sends them through Net.build. A successful response shows a toast and closes the
 * screen.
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

/**
 * 添加讨论
 */

public class AddDiscussActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    TextView iv_back;

    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Course id, sent as cbiId with every request.
     */
    private String mCouseId;
    private String mAddOrEdit;
    private String mContent;
    private String mDiscussId;
    /**
     * Endpoint chosen once in setup and reused on every send.
     */
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_discuss;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes clicks on both views to onClick below.
        ViewHelper.click(this,iv_back,tv_send);

        if (getIntent() != null) {
            mCouseId = getIntent().getStringExtra("courseId");
            mAddOrEdit = getIntent().getStringExtra("addoredit");
            mContent = getIntent().getStringExtra("content");
            mDiscussId = getIntent().getStringExtra("discussId");
        }
        // Mode "2" means edit: the title changes and the old content is prefilled. Any other value
        // keeps the layout's title and targets the add endpoint.
        if (mAddOrEdit.equals("2")) {
            tv_title.setText("编辑讨论");
            et_comment.setText(mContent);
            mUrl = new ConstantNetUtils().TEACHER_EDIT_DISCUSS;
        } else {
            mUrl = new ConstantNetUtils().TEACHER_ADD_DISCUSS;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Blank text stops here with a prompt toast and sends nothing.
                if (TextUtils.isEmpty(et_comment.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入内容");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Edit sends the discussion id, while add sends type "2" and parentId "-1"
                // instead. Both then carry content and cbiId, so an edit posts {id, content,
                // cbiId}.
                if (mAddOrEdit.equals("2")) {
                    params.put("id", mDiscussId);
                } else {
                    params.put("type", "2");
                    params.put("parentId", "-1");
                }
                params.put("content", et_comment.getText().toString());
                params.put("cbiId", mCouseId);
                Net.build(mUrl, params, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        ToastUtil.showLongToastCenter("提交成功");
                        onBackPressed();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }
                });


                break;
        }
    }
}
