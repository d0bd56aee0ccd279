/*
 * Lets the user give a course a star rating and a written comment, then posts both to the comment
 * endpoint. setup reads the course id and tId extras from the launching intent. It also attaches a
 * listener that keeps the latest rating as a whole-number string. Pressing send checks both inputs
 * and builds the request from them plus the logged-in user id, while a lock flag keeps a second
 * request from starting. A 200 reply shows a success toast and leaves the screen; any other reply
 * or a network error releases the lock so send works again.
 */
package com.calsafen.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.HalfRatingBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ClassCommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.star)
    HalfRatingBar ratingBar;
    private String mCourseId;
    private String mTid;
    /**
     * Null until the user first changes the rating bar; send treats null as no rating given.
     */
    private String mRatingCount;
    /**
     * Set when send is accepted and cleared only when the request fails or is rejected; after
     * success it stays set while the screen closes.
     */
    private boolean isLock = false;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        if (null != getIntent()) {
            // A missing extra leaves the field null, and that null is put into the request map as
            // is.
            mCourseId = getIntent().getStringExtra("courseId");
            mTid = getIntent().getStringExtra("tId");
        }
        changeListener();
    }

    private void changeListener() {
        // The listener is attached after this reset, so the reset never fills mRatingCount and an
        // untouched bar still counts as no rating.
        ratingBar.setStar(0);
        ratingBar.setOnRatingChangeListener(new HalfRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so a half-star rating of 3.5 is sent as "3" and 0.5 as "0".
                mRatingCount = (int) ratingCount + "";
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Each validation failure clears the lock before returning; without that, one
                // empty field would leave send unusable.
                if (!isLock) {
                    isLock = true;
                    if (mRatingCount == null) {
                        isLock = false;
                        ToastUtil.showLongToastCenter("请填写评分");
                        return;
                    }
                    if (TextUtils.isEmpty(et_comment.getText().toString())) {
                        isLock = false;
                        ToastUtil.showLongToastCenter(getResources().getString(R.string.pleasewritecomment));
                        return;
                    }
                    if (mRatingCount == null) {
                        mRatingCount = "0";
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("courseId", mCourseId);
                    map.put("about", et_comment.getText().toString());
                    map.put("score", mRatingCount);
                    map.put("type", "1");
                    map.put("tId", mTid);
                    Net.build(new ConstantNetUtils().SEND_COMMENT, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result result, int i) {
                            // A non-200 code shows no message and only frees the lock so the user
                            // can try again.
                            if (!result.getCode().equals("200")) {
                                isLock = false;
                                return;
                            }
                            ToastUtil.showLongToastCenter(getResources().getString(R.string.commentsucceed));
                            onBackPressed();
                        }

                        @Override
                        public void myError(Call call, Exception e, int i) {
                            isLock = false;
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_comment;
    }
}
