/*
 * Lists the students of one course and lets a teacher search them, open a student's details,
 * message a selection or give a selection the same score. setup reads the course id, course name
 * and list type ("school") from the intent, titles the screen by that type and loads the list. The
 * search key reloads it with a search term. Tapping tv_send switches selection mode on or off. The
 * DELETE flag tells the adapter to show checkboxes, and each row's checked state lives on its
 * StudentsBean in mStuData, which the adapter shares by reference. Checked ids are joined into a
 * comma-terminated string. The final comma is cut off before the string goes to
 * SendMessageActivity or the batch-score request.
 */
package com.calsafen.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.SearchSchoolStuBean;
import com.calsafen.common.domain.StudentsBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 学生管理
 */
public class StuManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search_stu)
    EditText  et_search_stu;
    @BindView(R.id.lv_stu)
    ListView  lv_stu;
    @BindView(R.id.tv_send)
    TextView  tv_send;
    @BindView(R.id.tv_teacher_score)
    TextView  tv_teacher_score;
    @BindView(R.id.rl_bottom)
    RelativeLayout  rl_bottom;
    @BindView(R.id.cb_all_stu)
    CheckBox        cb_all_stu;
    @BindView(R.id.tv_send_message)
    TextView        tv_send_message;
    @BindView(R.id.tv_people_num)
    TextView        tv_people_num;
    @BindView(R.id.tv_title)
    TextView        tv_title;
    /**
     * True while selection mode is on; tv_send flips it on each tap.
     */
    private boolean isClick = false;
    /**
     * Read by the adapter in getView to decide whether row checkboxes are visible.
     */
    private boolean DELETE = false;
    /**
     * Single list shared with the adapter through setData. Checkbox clicks and the select-all box
     * write to its beans, and the id-collecting loops read them.
     */
    private List<StudentsBean> mStuData;
    private SchoolStuListAdapter mAdapter;
    private String  mCourseId;
    private String  mSchool;
    private String  mCourseName;
    /**
     * Rebuilt from the checked beans on each button press. Each id is followed by a comma, for
     * example "5,9,".
     */
    private String  selectedIds;
    private String  selectedNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_manage;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(StuManageActivity.this, iv_back, tv_send, tv_teacher_score);

        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mSchool = getIntent().getStringExtra("school");
            mCourseName = getIntent().getStringExtra("courseName");
        }
        // The type code also goes to the server as "type" and to the adapter. "0" and "1" pick the
        // first two titles, and any other value picks the third.
        if (mSchool.equals("0")) {
            tv_title.setText("本校学生");
        } else if (mSchool.equals("1")) {
            tv_title.setText("外校学生");
        } else {
            tv_title.setText("非在校生");
        }
        mStuData = new ArrayList<>();
        mAdapter = new SchoolStuListAdapter(StuManageActivity.this);
        newData("");
        // Attaches the search-key and row-click listeners once. The list itself is filled by the
        // request started just above.
        searchStu();

    }

    /**
     * Clears the list when the answer arrives, so a search replaces earlier rows instead of
     * appending. Only page 1 with up to 200 students is requested.
     */
    private void newData(String s) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("search", s);
        params.put("type", mSchool);
        params.put("currentPage", "1");
        params.put("pageSize", "200");
        // On success the whole list is replaced by the returned students. On other codes only a
        // message is shown and the list stays as it was.
        Net.build(new ConstantNetUtils().SEARCH_SCHOOL_STU, params, new NetCallBack<Result<SearchSchoolStuBean>>() {
            @Override
            public void onResponse(Result<SearchSchoolStuBean> result, int id) {
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // Unlike StuDetailActivity, only FLAG_ACTIVITY_CLEAR_TOP is set here before
                    // the login screen is opened.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                // The list object is cleared and refilled rather than replaced, so the adapter's
                // reference to it stays valid.
                mStuData.clear();
                mStuData.addAll(result.getData().getStudents());
                mAdapter.setData(mStuData, mSchool);
                lv_stu.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Shows the number of rows received. With pageSize 200 this count is at most 200.
                tv_people_num.setText("总人数:" + mStuData.size() + "人");

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void searchStu() {
        et_search_stu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, using the whole text of the
                // field as typed. Other actions return false so the default handling still
                // happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开始搜索
                    newData(et_search_stu.getText().toString());
                    return true;
                }
                return false;
            }
        });
        lv_stu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StuManageActivity.this, StuDetailActivity.class);
                // position indexes mStuData, the same list the adapter draws from. Concatenating
                // with "" turns the id and name into strings.
                intent.putExtra("stuId", "" + mStuData.get(position).getUserId());
                intent.putExtra("stuName", "" + mStuData.get(position).getUserName());
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("courseName", mCourseName);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:

                // Entering selection mode: the icon is replaced by the cancel text, checkboxes
                // appear once the adapter redraws, the bottom bar takes the place of the count
                // label, and bindSelection attaches the select-all and send listeners.
                if (!isClick) {
                    tv_send.setText("取消");
                    tv_send.setCompoundDrawables(null, null, null, null);
                    isClick = !isClick;
                    DELETE = true;
                    mAdapter.notifyDataSetChanged();
                    rl_bottom.setVisibility(View.VISIBLE);
                    tv_people_num.setVisibility(View.GONE);
                    bindSelection();
                } else {
                    // Leaving selection mode clears every bean's check first. A checkbox left
                    // ticked would otherwise still count the next time selection mode is entered.
                    for (int i = 0; i < mStuData.size(); i++) {
                        mStuData.get(i).setCheck(false);

                    }
                    DELETE = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.sendmessage);
                    // setCompoundDrawables draws only within the drawable's bounds, so the bounds
                    // are set to its natural size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_send.setCompoundDrawables(drawable, null, null, null);
                    tv_send.setText("");
                    // If bindSelection has run, this also fires the select-all listener's
                    // unchecked branch, which clears the checks again and refreshes the list.
                    cb_all_stu.setChecked(false);
                    mAdapter.notifyDataSetChanged();
                    rl_bottom.setVisibility(View.GONE);
                    tv_people_num.setVisibility(View.VISIBLE);
                    isClick = !isClick;
                }


                break;
            case R.id.tv_teacher_score:
                // Collects the checked students' ids, each followed by a comma. For example, with
                // ids 5 and 9 checked the result is "5,9,". When nothing is checked a prompt is
                // shown and no popup opens.
                selectedIds = new String();

                for (int i = 0; i < mStuData.size(); i++) {

                    if (mStuData.get(i).isCheck()) {
                        selectedIds = selectedIds + mStuData.get(i).getUserId() + ",";
                    }

                }
                if (selectedIds.length() == 0) {
                    ToastUtil.showLongToastCenter("请选择学生!");
                    return;
                }

                sureToScore(selectedIds);

                break;
        }
    }


    /**
     * Runs on each entry into selection mode. Setting a listener again replaces the previous one,
     * so the listeners are not stacked.
     */
    private void bindSelection() {
        cb_all_stu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the same value to every bean, then redraws so the visible
                // checkboxes follow.
                if (isChecked) {
                    for (int i = 0; i < mStuData.size(); i++) {
                        mStuData.get(i).setCheck(true);

                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mStuData.size(); i++) {
                        mStuData.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIds = new String();
                selectedNames = new String();
                // Builds parallel comma-terminated id and name strings from the checked beans. The
                // empty-id check stops the send when nothing is selected.
                for (int i = 0; i < mStuData.size(); i++) {

                    if (mStuData.get(i).isCheck()) {
                        selectedIds = selectedIds + mStuData.get(i).getUserId() + ",";
                        selectedNames = selectedNames + mStuData.get(i).getUserName() + ",";
                    }

                }
                if (selectedIds.length() == 0) {
                    ToastUtil.showLongToastCenter("请选择学生!");
                    return;
                }

                openSendMessage(selectedIds, selectedNames);
            }
        });

    }

    private void openSendMessage(String ids, String names) {
        Intent intent = new Intent(StuManageActivity.this, SendMessageActivity.class);
        // Drops the final comma, so "5,9," becomes "5,9".
        intent.putExtra("deleteIds", ids.substring(0, ids.length() - 1));
        intent.putExtra("deleteNames", names);
        startActivity(intent);
    }

    /**
     * Opens a popup whose single score is applied to every id in selectedIds.
     */
    private void sureToScore(final String selectedIds) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_teacher_all_score, null);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        final EditText et_score = (EditText) view.findViewById(R.id.et_score);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The score field gets a HxUtils.InputFilterMinMax built with the bounds "0" and "100".
        et_score.setFilters(new InputFilter[]{new HxUtils.InputFilterMinMax("0", "100")});
        // The window's decor view serves only as the parent passed to showAtLocation.
        View rootview = getWindow().getDecorView();
        // These window attributes are captured so the dismiss listener can set alpha back to 1.0
        // on the same object.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        this.getWindow().setAttributes(params);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //设置点击屏幕其它地方弹出框消失
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(getDrawable());
        //设置弹出的窗口在屏幕中的位置
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        //设置窗口关闭时透明度变化
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty score stops the request and shows a prompt. Otherwise the typed text is
                // sent unchanged as "score".
                if (TextUtils.isEmpty(et_score.getText().toString())) {
                    ToastUtil.showLongToastCenter("请输入分数");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("courseId", mCourseId);
                // The final comma is stripped, so "5,9," goes out as "5,9" and one score is
                // applied to both students.
                params.put("userIds", selectedIds.substring(0, selectedIds.length() - 1));
                params.put("score", et_score.getText().toString());
                Net.build(new ConstantNetUtils().TEACHERSCORESTU, params, new NetCallBack<Result>() {

                    @Override
                    public void onResponse(Result result, int id) {
                        if ("316".equals(result.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
                        // On any code other than 200 or 316, the server's message is shown and the
                        // popup stays open so the score can be sent again.
                        if (!"200".equals(result.getCode())) {
                            ToastUtil.showLongToastCenter(result.getMessage());
                            return;
                        }
                        ToastUtil.showLongToastCenter("保存成功");
                        popupWindow.dismiss();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
            }
        });


    }

    /**
     * Row adapter for mStuData. It holds the list by reference, so changes to the beans show after
     * notifyDataSetChanged, and it reads the outer DELETE flag to decide whether checkboxes are
     * visible.
     */
    private class SchoolStuListAdapter extends BaseAdapter {
        private List<StudentsBean> mData;
        private String             type;
        private Context            context;

        public SchoolStuListAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<StudentsBean> data, String type) {
            this.mData = data;
            this.type = type;
        }

        @Override
        public int getCount() {
            // Reports zero rows until setData has been called.
            if (mData != null) {
                return mData.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are identified by position alone.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHodler mHodler;
            final ViewHodler viewHodler;
            // Recycled rows reuse the holder saved in the view's tag. Only newly inflated rows
            // look up their child views.
            if (convertView == null) {
                mHodler = new ViewHodler();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_search_stu, parent, false);
                mHodler.tv_name = (TextView) convertView.findViewById(R.id.tv_stu_name);
                mHodler.tv_stu_num = (TextView) convertView.findViewById(R.id.tv_stu_num);
                mHodler.tv_stu_score = (TextView) convertView.findViewById(R.id.tv_stu_score);
                mHodler.cb_stu = (CheckBox) convertView.findViewById(R.id.cb_stu);
                convertView.setTag(mHodler);

            } else {
                mHodler = (ViewHodler) convertView.getTag();
            }
            viewHodler = mHodler;
            mHodler.tv_name.setText(mData.get(position).getUserName());
            mHodler.tv_stu_score.setText(mData.get(position).getTotalScore() + "");
            // The student number is written only when the list type is not "2".
            if (!type.equals("2")) {
                mHodler.tv_stu_num.setText(mData.get(position).getStuNum());
            }
            // The checked state is set from the bean on every bind, because a recycled view still
            // carries the previous row's state.
            if (mData.get(position).isCheck()) {
                mHodler.cb_stu.setChecked(true);
            } else {

                mHodler.cb_stu.setChecked(false);
            }
            if (DELETE) {
                mHodler.cb_stu.setVisibility(View.VISIBLE);
            } else {
                mHodler.cb_stu.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, capturing this row's position, so a recycled
            // checkbox writes to the right bean. It reacts to clicks, not to changes of checked
            // state, so the setChecked calls above do not trigger it.
            viewHodler.cb_stu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHodler.cb_stu.isChecked()) {
                        mData.get(position).setCheck(true);
                    } else {
                        mData.get(position).setCheck(false);
                    }
                }
            });


            return convertView;
        }

        private class ViewHodler {
            TextView tv_name, tv_stu_num, tv_stu_score;
            CheckBox cb_stu;

        }
    }

    /**
     * Builds an oval ShapeDrawable painted in the platform's transparent color, used as the
     * batch-score popup's background.
     */
    private Drawable getDrawable() {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        Paint paint = shape.getPaint();
        paint.setColor(getResources().getColor(android.R.color.transparent));
        return shape;
    }
}
