/*
 * Collects a feedback title, content and contact detail, then posts them with the stored school
 * and user ids. onClick handles back and send. Send checks the three fields in order and stops at
 * the first empty one with a prompt, so only one message shows per tap. The response callback
 * returns to login in a cleared task on "316", shows the server's message for any code other than
 * "200", and on "200" confirms and leaves the screen.
 */
package com.calsafen.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The back control is bound from the iv_back id as a TextView, and onClick matches it by that
     * same id.
     */
    @BindView(R.id.iv_back)
    TextView tv_back;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_back, tv_send);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:

                // TextUtils.isEmpty checks the untrimmed text, so a field holding only spaces
                // passes this check.
                if (TextUtils.isEmpty(et_title.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(et_comment.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtil.showLongToastCenter("请输入联系方式");
                    return;
                }

                // The form text goes in as typed. schoolId and userId come from DataProvider, not
                // from the form.
                Map<String, String> map = new HashMap<>();
                map.put("title",et_title.getText().toString());
                map.put("content",et_comment.getText().toString());
                map.put("contactWay",et_phone.getText().toString());
                map.put("schoolId",DataProvider.getSchoolId());
                map.put("userId",DataProvider.getUser_Id());


                Net.build(new ConstantNetUtils().FEEDBACK, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        if (!"200".equals(response.getCode())) {
                            // Codes other than "200" show the server's own message, and the form
                            // stays filled for another try.
                            ToastUtil.showLongToastCenter(response.getMessage());
                            return;
                        }
                        ToastUtil.showLongToastCenter("提交成功");
                        onBackPressed();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });


                break;
            default:
                break;
        }
    }
}
