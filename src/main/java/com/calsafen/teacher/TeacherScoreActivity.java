/*
 * Shows a form where a teacher enters a score for one student in one course, then submits it.
 * setup copies the student, course, current scores, allowed range and weight from the launching
 * Intent's string extras into fields, and only then calls showDialogUpdate, which builds the
 * labels from those fields. On confirm, onClick checks the typed score against max and posts the
 * student id, course id and typed score to SAVE_TEACHER_SCORE. A "200" reply closes the screen.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TeacherScoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tv_name_score;
    @BindView(R.id.tv_score)
    TextView tv_teacher_score;
    @BindView(R.id.tv_arge)
    TextView tv_range;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.et_score)
    EditText et_score;
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Each field stays null when the Intent lacks its key, and string concatenation in
     * showDialogUpdate then shows the text "null".
     */
    private String userId;
    private String userName;
    private String totalScore;
    private String teachScore;
    private String courseId;
    private String min;
    private String max;
    private String weight;


    @Override
    protected int getLayoutId() {
        return R.layout.pop_teacher_score;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // onClick handles only the two view ids passed here, btn_sure and iv_back.
        ViewHelper.click(this, iv_back, btn_sure);

        // These extras must be read before showDialogUpdate runs, because every label is built
        // from these fields.
        if (getIntent() != null) {
            userName = getIntent().getStringExtra("userName");
            userId = getIntent().getStringExtra("stuId");
            courseId = getIntent().getStringExtra("courseId");
            totalScore = getIntent().getStringExtra("totalScore");
            teachScore = getIntent().getStringExtra("teachScore");
            min = getIntent().getStringExtra("min");
            max = getIntent().getStringExtra("max");
            weight = getIntent().getStringExtra("weight");
        }
        
        showDialogUpdate();
    }


    private void showDialogUpdate() {
        tv_name_score.setText(userName + "(总成绩" + totalScore + "分)");
        // Concatenating with "" turns a null value into the text "null" instead of passing null to
        // setText.
        tv_teacher_score.setText("" + teachScore);
        // For example, min "0" and max "100" give the label "0~100(分)".
        tv_range.setText(min + "~" + max + "(分)");
        tv_weight.setText("" + weight);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Rejects an empty entry or a lone decimal point before it reaches Double.valueOf,
                // which cannot parse "" or ".".
                if (TextUtils.isEmpty(et_score.getText().toString()) || ".".equals(et_score.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入分数");
                    return;
                }

                // The typed text is parsed as a double and max as an int. With max "100", "100.5"
                // gives 100.5 > 100 and is rejected, while "100" passes.
                if (Double.valueOf(et_score.getText().toString()) > Integer.parseInt(max)) {
                    ToastUtil.showLongToastCenter("评分超过最大值");
                    return;
                }
                // The request carries the typed text as it stands, not the parsed number, so an
                // entry such as "95." is sent unchanged.
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("courseId", courseId);
                map.put("teachScore", et_score.getText().toString());

                // The reply arrives in onResponse or myError.
                Net.build(new ConstantNetUtils().SAVE_TEACHER_SCORE, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result result, int id) {
                        // "316": send the user back to the login screen
                        if ("316".equals(result.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            // CLEAR_TASK works only together with NEW_TASK. Together they drop the
                            // current task's activities, so the login screen is left alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }

                        // Only "200" shows feedback and closes the screen. Any other code leaves
                        // the form open with the entry kept.
                        if (result.getCode().equals("200")) {
                            ToastUtil.showLongToastCenter("评分成功");
                            onBackPressed();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                // Without this break, a confirm click would fall through into the back case and
                // close the screen before any reply arrives.
                break;
            case R.id.iv_back:
                // Back closes the screen without sending anything.
                onBackPressed();
                break;
        }
    }
}
