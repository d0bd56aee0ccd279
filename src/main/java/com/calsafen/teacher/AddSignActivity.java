/*
 * Lets a teacher create a sign-in record. setup wires the views and loads the course list into the
 * first drop-down. Picking a course, or flipping the switch once a course is known, loads that
 * course's knowledge points into the second drop-down. Three number pickers, the value
 * purchase_num3 computed from two of them, and a date-time chosen in a picker dialog describe the
 * sign-in window. Tapping tv_save checks these choices and posts them to ADD_SIGN, closing the
 * screen on code "200". mCourseList and mKnowList keep the fetched items so drop-down positions
 * map back to ids, and mCourseId and mCataId carry the chosen ids into the save request.
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.calsafen.common.constant.ConstantNetUtils;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.GetCourseBean;
import com.calsafen.common.net.Net;
import com.calsafen.common.net.NetCallBack;
import com.calsafen.common.net.Result;
import com.calsafen.common.ui.LoginActivity;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.ToastUtil;
import com.calsafen.common.views.NumberPickerView;
import com.calsafen.common.views.XCDropDownListView;
import com.calsafen.common.widget.ExpandViewRect;
import com.suke.widget.SwitchButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddSignActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    /**
     * One year as 365 days in milliseconds (31,536,000,000), used as the picker's upper bound from
     * now; starting with 365L keeps the whole product in long arithmetic.
     */
    long oneYear = 365L * 1000 * 60 * 60 * 24L;
    /**
     * Built anew on every tap of a time view in onClick, with this activity as its callback
     * through onDateSet.
     */
    TimePickerDialog mDialogAll;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.purchase_num1)
    NumberPickerView purchase_num1;
    @BindView(R.id.purchase_num2)
    NumberPickerView purchase_num2;
    @BindView(R.id.purchase_num3)
    TextView purchase_num3;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.purchase_num4)
    NumberPickerView purchase_num4;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rl_choose_time;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView dropDownListView1;
    /**
     * Id of the last course picked in the first drop-down; it stays null until a pick, which is
     * what keeps the switch listener from fetching.
     */
    private String mCourseId;
    /**
     * Courses from newData in server order, so a position in the first drop-down indexes the same
     * course here.
     */
    private List<GetCourseBean.ListBean> mCourseList;
    /**
     * Id of the chosen knowledge point, set on a click in the second drop-down and set again on
     * save by matching the shown name.
     */
    private String mCataId;
    /**
     * Knowledge points of the current course, replaced on every getCataData response so positions
     * match the second drop-down.
     */
    private List<GetCourseBean.ListBean> mKnowList;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Routes taps on these five views to onClick, where the three time views share one case.
        ViewHelper.click(this
                , iv_calendar
                , iv_back
                , tv_save
                , tv_choose_time
                , rl_choose_time);
        ExpandViewRect.expandViewTouchDelegate(iv_back, 20, 20, 20, 50);
        // Starts checked, so the first knowledge-point request sends type "1".
        switch_button.setChecked(true);
        // Both lists must exist before setPurchase_num and newData run, because their listeners
        // and callback read and fill them.
        mCourseList = new ArrayList<>();
        mKnowList = new ArrayList<>();
        setPurchase_num();
        newData();
        // Placeholders asking the user to choose a course and a knowledge point, shown until a
        // pick replaces them.
        dropDownListView.setEditText("请选择课程");
        dropDownListView1.setEditText("请选择知识点");
    }

    /**
     * Asks GET_COURSE for the courses of this school and user with type "true". Code "316" opens
     * LoginActivity in a new task that clears the old one. Any other code but "200" shows the
     * server message. On "200" the courses fill the first drop-down.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", DataProvider.getSchoolId());
        map.put("userId", DataProvider.getUser_Id());
        map.put("type", "true");
        // 发送数据
        Net.buildGet(new ConstantNetUtils().GET_COURSE, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> result, int id) {
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                // Appends without clearing; newData runs only from setup, so the list holds a
                // single response whose order matches the names below.
                mCourseList.addAll(result.getData().getList());
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    list.add(result.getData().getList().get(i).getName());
                }
                dropDownListView.setItemsData(list);
            }

            // Network failures show nothing, and the course drop-down stays empty.
            @Override
            public void myError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Fetches the knowledge points of course mCourse, sending type "1" while the switch is on and
     * "0" while it is off. The empty-list toast follows the same switch, saying the course has no
     * offline points or no points at all. It is called on a course pick and on each switch change
     * once mCourseId is set.
     */
    private void getCataData(String mCourse) {
        Map<String, String> map = new HashMap<>();
        map.put("cbId", mCourse);
        if (switch_button.isChecked()) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        // 发送数据
        Net.buildGet(new ConstantNetUtils().GET_CATA, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> result, int id) {
                if ("316".equals(result.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(result.getCode())) {
                    ToastUtil.showLongToastCenter(result.getMessage());
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                // On an empty list a toast is shown, and mKnowList and the second drop-down are
                // emptied, so no point of an earlier course stays chosen.
                if (result.getData().getList().size() == 0) {
                    if (switch_button.isChecked()) {
                        ToastUtil.showLongToastCenter("该课程没有线下知识点");
                    } else {
                        ToastUtil.showLongToastCenter("该课程没有知识点");
                    }
                    mKnowList.clear();
                    dropDownListView1.setItemsData(list);
                    dropDownListView1.setEditText("请选择知识点");
                    return;
                }
                // 只保留当前课程的知识点，使位置与下拉列表一致
                mKnowList.clear();
                mKnowList.addAll(result.getData().getList());
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    list.add(result.getData().getList().get(i).getName());
                }
                dropDownListView1.setItemsDataFirst(list);
            }

            // A failed request leaves the previous points and mKnowList untouched.
            @Override
            public void myError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Wires the two drop-downs and the switch, then sets up the three number pickers. Each picker
     * gets a range of 1 to 100, a default of 10 and toasts for out-of-range input. Changes to
     * purchase_num1 or purchase_num2 recompute purchase_num3.
     */
    private void setPurchase_num() {

        dropDownListView.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mCourseList; the id is stored for the switch listener and
                // the save request before the course's points are fetched.
                mCourseId = mCourseList.get(position).getId() + "";
                getCataData(mCourseList.get(position).getId() + "");
            }
        });

        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // With no course chosen yet there is nothing to refetch.
                if (mCourseId != null) {
                    getCataData(mCourseId);
                }
            }
        });

        dropDownListView1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                mCataId = mKnowList.get(position).getId() + "";
            }
        });

        //设置数字选择器
        purchase_num1.setMaxValue(100)//设置最大值
                .setCurrentInventory(100)//设置当前库存
                .setMinDefaultNum(1)//设置最小值
                .setCurrentNum(10)//设置默认值
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {  // 输入时候的异常监听回调
                    @Override
                    public void onWarningForInventory(int maxInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }

                    @Override
                    public void onWarningMinInput(int minNum) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int minInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
        // purchase_num3 shows purchase_num2 - purchase_num1 + 1. For example, purchase_num1 at 5
        // and purchase_num2 at 12 give 8, while swapped they give -6, which save refuses.
        purchase_num1.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int newVal) {
                purchase_num3.setText(purchase_num2.getNumText() - purchase_num1.getNumText() + 1 + "");
            }
        });
        // Same formula, so a change to either picker keeps purchase_num3 current.
        purchase_num2.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int newVal) {
                purchase_num3.setText(purchase_num2.getNumText() - purchase_num1.getNumText() + 1 + "");
            }
        });
        // Same range, default and warnings as purchase_num1.
        purchase_num2.setMaxValue(100)//设置最大值
                .setCurrentInventory(100)//设置当前库存
                .setMinDefaultNum(1)//设置最小值
                .setCurrentNum(10)//设置默认值
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {  // 输入时候的异常监听回调
                    @Override
                    public void onWarningForInventory(int maxInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }

                    @Override
                    public void onWarningMinInput(int minNum) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int minInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
        // purchase_num4 has no change listener; it only feeds the upper check on save and the
        // lateMax value.
        purchase_num4.setMaxValue(100)//设置最大值
                .setCurrentInventory(100)//设置当前库存
                .setMinDefaultNum(1)//设置最小值
                .setCurrentNum(10)//设置默认值
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {  // 输入时候的异常监听回调
                    @Override
                    public void onWarningForInventory(int maxInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }

                    @Override
                    public void onWarningMinInput(int minNum) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int minInventory) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sign;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_choose_time:
            case R.id.iv_calendar:
            case R.id.rl_choose_time:
                // The dialog allows times from the current moment up to one year later. It starts
                // at now and has wheels from year down to minute. Confirming calls onDateSet.
                mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + oneYear)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.ALL)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build();
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_save:
                // Checks run in this order: course text, point text, point id lookup, time, then
                // purchase_num3. The first failing check shows a toast and stops the save.
                if (TextUtils.isEmpty(dropDownListView.getEditText())) {
                    ToastUtil.showLongToastCenter("请选择课程");
                    return;
                }
                if (TextUtils.isEmpty(dropDownListView1.getEditText())) {
                    ToastUtil.showLongToastCenter("请选择知识点");
                    return;
                }
                // mCataId is taken again from the item whose name equals the shown text. With
                // duplicate names the last match wins; with no match the earlier value stays.
                for (int i = 0; i < mKnowList.size(); i++) {
                    if (mKnowList.get(i).getName().equals(dropDownListView1.getEditText() )) {
                        mCataId = mKnowList.get(i).getId() + "";
                    }
                }
                // The text keeps its placeholder, which asks the user to choose a class time,
                // until onDateSet replaces it.
                if (tv_choose_time.getText().toString().equals("请选择上课时间")) {
                    ToastUtil.showLongToastCenter("请选择上课时间");
                    return;
                }
                // purchase_num3 must be at least 1 and below purchase_num4. With purchase_num4 at
                // 10, a value of 8 passes, while -6, 0 and 10 are each refused.
                if (Integer.parseInt(purchase_num3.getText().toString()) < 0) {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                if (Integer.parseInt(purchase_num3.getText().toString()) == 0) {
                    ToastUtil.showShortToastCenter("签到区间设置不合理");
                    return;
                }
                if (Integer.parseInt(purchase_num3.getText().toString()) >= purchase_num4.getNumText()) {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                // id is always "0" here, and callTime is the shown yyyy-MM-dd HH:mm text.
                // signStart, signTimeLength, lateMin and lateMax come from purchase_num1,
                // purchase_num2, purchase_num3 and purchase_num4.
                Map<String, String> map = new HashMap<>();
                map.put("id", "0");
                map.put("userId", DataProvider.getUser_Id());
                map.put("courseId", mCourseId);
                map.put("courseName", dropDownListView.getEditText());
                map.put("callTime", tv_choose_time.getText().toString());
                map.put("signStart", purchase_num1.getNumText() + "");
                map.put("signTimeLength", purchase_num2.getNumText() + "");
                map.put("lateMin", purchase_num3.getText().toString());
                map.put("lateMax", purchase_num4.getNumText() + "");
                map.put("knowId", mCataId);
                map.put("knowName", dropDownListView1.getEditText());

                // 发送数据
                Net.build(new ConstantNetUtils().ADD_SIGN, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result result, int id) {
                        if ("316".equals(result.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        // The screen closes only on code "200"; other codes show the server's
                        // message. myError does nothing, so a failed request leaves the screen
                        // open without a message.
                        if (!"200".equals(result.getCode())) {
                            ToastUtil.showLongToastCenter(result.getMessage());
                            return;
                        }
                        ToastUtil.showShortToastCenter("新增签到成功");
                        // Leaves the screen after the success toast.
                        onBackPressed();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }
                });
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        try {
            tv_choose_time.setTextColor(getResources().getColor(R.color.tv_black));
            tv_choose_time.setText(HxUtils.longToString(millseconds, "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
