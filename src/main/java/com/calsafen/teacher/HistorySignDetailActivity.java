/*
 * Shows the details of one roll call for a room. setup reads the room id from the launching
 * intent, registers the back image with ViewHelper.click and calls newData, which sends a GET with
 * that id to the sign-detail endpoint. Its callback does one of three things: it sends the user to
 * log in, it shows the server's message, or it fills the labels with course data, time ranges,
 * counts and three name lists for signed, late and absent students. The back image is the only
 * click target, and it returns through onBackPressed.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.SignDetailBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * 成功点名详情
 *
 */


public class HistorySignDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_cateory)
    TextView tv_cateory;
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;
    @BindView(R.id.tv_start_class)
    TextView tv_start_class;
    @BindView(R.id.tv_sign_range)
    TextView tv_sign_range;
    @BindView(R.id.tv_late_range)
    TextView tv_late_range;
    @BindView(R.id.tv_course_people)
    TextView tv_course_people;
    @BindView(R.id.tv_signed)
    TextView tv_signed;
    @BindView(R.id.tv_signed_list)
    TextView tv_signed_list;
    @BindView(R.id.tv_late)
    TextView tv_late;
    @BindView(R.id.tv_late_list)
    TextView tv_late_list;
    @BindView(R.id.tv_no_signed)
    TextView tv_no_signed;
    @BindView(R.id.tv_no_signed_list)
    TextView tv_no_signed_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Comes from the "roomId" intent extra. It stays null when the intent has no such extra, and
     * is put into the request map as it is.
     */
    private String mRoomId;
    /**
     * These three fields build the HTML for the signed, late and absent name lists, and newData
     * only appends to them.
     */
    private String userSignName;
    private String userLateName;
    private String userNoSignName;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back);
        if (getIntent() != null){
            mRoomId = getIntent().getStringExtra("roomId");
        }
        // Must run before newData, because its loops concatenate onto these fields. If newData ran
        // again without this reset, the new names would follow the earlier ones.
        userSignName = new String();
        userLateName = new String();
        userNoSignName = new String();
        newData();

    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", mRoomId);
        // The request carries one parameter, roomId. The parsed Result wraps a SignDetailBean, and
        // its code picks which branch below runs.
        Net.buildGet(new ConstantNetUtils().SIGNDETAIL, map, new NetCallBack<Result<SignDetailBean>>() {
            @Override
            public void onResponse(Result<SignDetailBean> response, int sourceId) {
                // Result code "316" means the token has expired, so the screen is not filled and
                // the user is sent to log in. Any other code but "200" shows the server's message.
                if ("316".equals(response.getCode())) {
                    /** token失效*/
                    Intent intent = new Intent(LeXunApplication.get(),LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the current task before the login
                    // screen starts, so Back cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                } else {
                    // Each label is a fixed Chinese prefix joined to a bean value. Java string
                    // concatenation turns a null value into the text "null".
                    tv_name.setText("课程名称:" + response.getData().getCourseName());
                    tv_cateory.setText("知识点名称:" + response.getData().getKnowName());
                    tv_course_num.setText("课堂编号:" +response.getData().getCourseNum());
                    tv_sign_time.setText("点名时间:" + response.getData().getSignStartTime());
                    tv_start_class.setText(Html.fromHtml("签到信息：上课时间（" + response.getData().getCallTime() + ")"));
                    // The start and end times are joined with "~". For example, "08:00" and
                    // "08:10" give "签到:(08:00~08:10)". The late range below is built the same way.
                    tv_sign_range.setText("签到:(" + response.getData().getSignTime() + "~"+response.getData().getSignETime() + ")");
                    tv_late_range.setText("迟到:(" + response.getData().getLateSTime() + "~"+response.getData().getLateETime() + ")");
                    // For example, a stuCnt of 30 gives "课程人数:30人".
                    tv_course_people.setText("课程人数:" + response.getData().getStuCnt()+"人");
                    tv_signed.setText("已签到（" + response.getData().getSignCnt() + "):");

                    // An empty list hides the name view rather than showing empty text. The late
                    // and absent lists below follow the same rule.
                    if (response.getData().getSignList().size() > 0) {
                        for (int i = 0; i < response.getData().getSignList().size(); i++) {
                            // Each name is followed by four &#160; entities, which Html.fromHtml
                            // turns into non-breaking spaces. For example, names A and B give "A"
                            // plus four spaces, then "B" plus four spaces.
                            userSignName = userSignName + response.getData().getSignList().get(i).getUserName() + "&#160;&#160;&#160;&#160;";
                        }
                        tv_signed_list.setText(Html.fromHtml(userSignName));
                    } else {
                        tv_signed_list.setVisibility(View.GONE);
                    }

                    // Only the count sits inside the font tag, so fromHtml colours just the
                    // number. For example, a lateCnt of 2 gives "迟到（2):" with the 2 coloured.
                    tv_late.setText(Html.fromHtml("迟到（<font color='#f1c40f'>" + response.getData().getLateCnt() + "</font>):"));

                    if (response.getData().getLateList().size() > 0) {
                        for (int i = 0; i < response.getData().getLateList().size(); i++) {
                            userLateName = userLateName + response.getData().getLateList().get(i).getUserName() + "&#160;&#160;&#160;&#160;";
                        }
                        tv_late_list.setText(Html.fromHtml(userLateName));
                    } else {
                        tv_late_list.setVisibility(View.GONE);
                    }


                    // Same pattern as the late count, with a different colour for the absent
                    // count.
                    tv_no_signed.setText(Html.fromHtml("缺勤（<font color='#e74b3c'>" + response.getData().getNoSignCnt() + "</font>):"));
                    if (response.getData().getNosignList().size() > 0) {
                        for (int i = 0; i < response.getData().getNosignList().size(); i++) {
                            userNoSignName = userNoSignName + response.getData().getNosignList().get(i).getUserName() + "&#160;&#160;&#160;&#160;";
                        }
                        tv_no_signed_list.setText(Html.fromHtml(userNoSignName));
                    } else {
                        tv_no_signed_list.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int sourceId) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the iv_back id is handled. Clicks from any other view fall through the switch and
        // do nothing.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The views in this layout are the ones bound to the annotated fields above.
        return  R.layout.activity_history_detail;
    }
}
