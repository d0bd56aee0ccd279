/*
 * Shows the comments for the course hosted by ClassDetailActivity: the average score as text and
 * stars, the total count, and the first page of comments. onAttach copies the course id, tId,
 * status, learn flag and media type from that activity. setup then configures the list and calls
 * newData. newData decides whether the write-comment button is visible and requests up to 30
 * comments from page 1. The button opens ClassCommentActivity with request code 123, and returning
 * from it runs newData again to refresh everything.
 */
package com.calsafen.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.adapter.ClassCommentAdapter;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseFragment;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.ClassCommentBean;
import com.calsafen.common.domain.EvaListBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.views.HalfRatingBar;
import com.calsafen.common.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ClassCommentFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.star)
    HalfRatingBar ratingBar;
    @BindView(R.id.rcy_comment)
    MyRecyclerView rcy_comment;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.iv_to_comment)
    ImageView iv_to_comment;
    private int mCourseId;
    private List<EvaListBean> mData;
    private ClassCommentAdapter mClassCommentAdapter;
    private String mTid;
    private String mStatus;
    private String mIsLearn;
    private String mMediaType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        ClassDetailActivity activity1 = (ClassDetailActivity) activity;
        mCourseId  = activity1.getCourseId();
        mTid = activity1.getTId() + "";
        mStatus  = activity1.getmStatus();
        mIsLearn = activity1.getmIsLearn();
        mMediaType = activity1.getmMediaType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the list reloads whether the user posted a comment or just
        // backed out.
        if(requestCode == 123)
            newData();
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        ViewHelper.click(this, iv_to_comment);
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcy_comment.setLayoutManager(linearLayoutManager);
        rcy_comment.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rcy_comment.setHasFixedSize(true);
        rcy_comment.setNestedScrollingEnabled(false);
        //不能评价
        ratingBar.setClickable(false);
        newData();
    }

    private void newData() {
        if (getActivity() instanceof ClassDetailActivity){
            // The learn flag is read from the activity at call time, not from the copy made in
            // onAttach; the button is hidden for status finish or coming or a flag of "1", and
            // shown otherwise.
            if ("finish".equals(mStatus) || "coming".equals(mStatus) || "1".equals(((ClassDetailActivity) getActivity()).getmIsLearn())){
                iv_to_comment.setVisibility(View.GONE);
            }else {
                iv_to_comment.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the status check and overrides it, so for example a finished course with
        // media type FREE still shows the button.
        if(mMediaType.equals("MINI") || mMediaType.equals("FREE")){
            iv_to_comment.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is built on every load but is only set on the list when comments come
        // back.
        mClassCommentAdapter = new ClassCommentAdapter(getActivity());

        Map<String, String> map = new HashMap<>();
        map.put("courseId", mCourseId + "");
        map.put("currentPage", "1");
        map.put("pageSize", "30");
        Net.build(new ConstantNetUtils().CLASS_COMMENT, map, new NetCallBack<Result<ClassCommentBean>>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Result<ClassCommentBean> result, int i) {
                // "316" sends the user to login and closes the host activity, unless the user
                // has already left it.
                if("316".equals(result.getCode())) {
                    // Without this check, startActivity and getActivity would fail once the
                    // fragment is no longer attached.
                    if (!isAdded()) {
                        return;
                    }
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    ClassCommentFragment.this.getActivity().finish();
                    return;
                }
                mData = result.getData().getEvaList();
                if(mData.size() >0){
                    rcy_comment.setVisibility(View.VISIBLE);
                    // The tId of the first returned comment replaces the one taken from the
                    // activity and is what the comment screen receives.
                    mTid = mData.get(0).gettId();
                    mClassCommentAdapter.setData(mData);
                    rcy_comment.setAdapter(mClassCommentAdapter);
                    mClassCommentAdapter.notifyDataSetChanged();
                }else{
                    // An empty result hides the list, but the score and count below are still
                    // updated.
                    rcy_comment.setVisibility(View.GONE);
                }
                tv_score.setText(result.getData().getScore() + "");
                ratingBar.setStar((float) result.getData().getScore());
                tv_all_comment.setText("共" + result.getData().getCount() + "条评价");
            }

            @Override
            public void myError(Call call, Exception e, int i) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_to_comment){
            Intent intent = new Intent(getActivity(), ClassCommentActivity.class);
            // The int course id goes out as a string because ClassCommentActivity reads it with
            // getStringExtra.
            intent.putExtra("courseId", mCourseId + "");
            intent.putExtra("tId", mTid);
            startActivityForResult(intent, 123);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classcomment;
    }
}
