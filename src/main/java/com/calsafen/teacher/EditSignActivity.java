/*
 * Edits an existing sign-in record whose id arrives in the intent as "signId". setup calls
 * newData, which loads the record by that id, fills the course and knowledge-point drop-downs, the
 * class time and four timing numbers, and only then calls setPurchase_num to attach listeners and
 * seed the pickers from the loaded values. Toggling the switch calls getCataData, which replaces
 * both the drop-down items and mKnowList, so list positions keep matching names. Saving checks the
 * picked time and values, resolves knowId by name, and posts the fields with signId as "id".
 */
package com.calsafen.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.calsafen.common.domain.GetSignInfoBean;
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

public class EditSignActivity extends BaseActivity implements View.OnClickListener
        , OnDateSetListener {
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    /**
     * A new dialog is built on each calendar click; the chosen time comes back through onDateSet.
     */
    TimePickerDialog mDialogAll;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView dropDownListView1;
    @BindView(R.id.purchase_num1)
    NumberPickerView purchase_num1;
    @BindView(R.id.purchase_num2)
    NumberPickerView purchase_num2;
    @BindView(R.id.purchase_num3)
    TextView purchase_num3;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * 365 × 1000L × 60 × 60 × 24 = 31,536,000,000 ms. Because 365 × 1000L is already long, the
     * whole product is long; in int arithmetic it would overflow, since int tops out near 2.1
     * billion.
     */
    long oneYear = 365 * 1000L * 60 * 60 * 24 ;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.purchase_num4)
    NumberPickerView purchase_num4;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    private String courseName;
    /**
     * Set by a drop-down click or by the name lookup on save. It keeps its previous value, null at
     * first, when neither sets it.
     */
    private String knowId;
    /**
     * Kept in the same order as the drop-down items, so drop-down position i is index i here.
     */
    private List<GetSignInfoBean.KnowsBean> mKnowList;
    /**
     * Sent as "roomId" when loading and as "id" when saving.
     */
    private String signId;
    /**
     * These four hold server numbers turned into strings; setPurchase_num parses them back with
     * Integer.parseInt.
     */
    private String signTime;//开始时间
    private String signTimeLength;//签到时间
    private String lateMin;//迟到设置
    private String lateMax;//旷课设置
    private String courseId;//课程id
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // onClick below handles exactly these three view ids.
        ViewHelper.click(this, iv_calendar, iv_back, tv_save);
        ExpandViewRect.expandViewTouchDelegate(iv_back, 20, 20, 20, 50);
        // Set before setPurchase_num attaches its listener, so this initial state triggers no
        // knowledge-point reload.
        switch_button.setChecked(true);
        if (getIntent() != null) {
            // signId stays null when there is no intent.
            signId = getIntent().getStringExtra("signId");
        }
        // Created before newData so the response callback can append to it.
        mKnowList = new ArrayList<>();
        newData();
    }

    /**
     * 获取数据
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", signId);
        // The map sends signId under "roomId".
        Net.buildGet(new ConstantNetUtils().GET_SIGN, map, new NetCallBack<Result<GetSignInfoBean>>() {
            @Override
            public void onResponse(Result<GetSignInfoBean> response, int id) {
                // 316 opens the login screen; NEW_TASK | CLEAR_TASK replaces the whole task, so
                // back does not return to this screen.
                if ("316".equals(response.getCode())) {//未登录
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // On any other non-200 code the views stay unfilled and setPurchase_num never
                // runs, so no pickers or listeners are set.
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                // newData runs only once from setup, so appending starts from an empty list; names
                // go into strings in the same order.
                mKnowList.addAll(response.getData().getKnows());
                for (int i = 0; i < response.getData().getKnows().size(); i++) {
                    strings.add(response.getData().getKnows().get(i).getName());
                }
                dropDownListView1.setItemsData(strings);//下拉框知识点
                dropDownListView1.setEditText(response.getData().getSign().getKnowName());//下拉框知识点
                courseName = response.getData().getSign().getCourseName();
                dropDownListView.setEditText(courseName);
                // The "" + prefix turns the numeric id into a string for the request map.
                courseId = "" + response.getData().getSign().getCourseId();

                tv_choose_time.setText(response.getData().getSign().getCourseStartTime());
                // Example: a signStart of 5 is stored as "5" and becomes picker value 5 in
                // setPurchase_num.
                signTime = "" + response.getData().getSign().getSignStart();
                signTimeLength = "" + response.getData().getSign().getSignTimeLength();
                lateMin = "" + response.getData().getSign().getLateMin();
                lateMax = "" + response.getData().getSign().getLateMax();
                // Must come after the four fields above are set, because it parses them.
                setPurchase_num();
            }

            // Request failures are ignored, which leaves the screen unfilled and without
            // listeners.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 设置签到参数选择器及其监听
     */
    private void setPurchase_num() {
        // Each toggle reloads the knowledge points for courseId; getCataData reads the new switch
        // state to pick type 1 or 0.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                getCataData(courseId);
            }
        });
        dropDownListView1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes mKnowList, which getCataData refills together with the drop-down, so the
                // position points to the name shown.
                knowId = "" + mKnowList.get(position).getId();
            }
        });
        // Seeds the first picker with the loaded signStart; its three warning callbacks only show
        // toasts.
        purchase_num1.setMaxValue(100).setCurrentInventory(100).setMinDefaultNum(1).setCurrentNum(Integer.parseInt(signTime)).setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMinInput(int min) {
                Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMaxInput(int max) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }
        });
        purchase_num1.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int newVal) {
                // purchase_num3 = second − first + 1, recomputed on either change. Example: 5 and
                // 10 give "6".
                purchase_num3.setText((purchase_num2.getNumText() - purchase_num1.getNumText()) + 1 + "");
            }
        });
        purchase_num2.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int newVal) {
                purchase_num3.setText((purchase_num2.getNumText() - purchase_num1.getNumText()) + 1 + "");
            }
        });
        purchase_num2.setMaxValue(100).setCurrentInventory(100).setMinDefaultNum(1).setCurrentNum(Integer.parseInt(signTimeLength)).setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMinInput(int min) {
                Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMaxInput(int max) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }
        });
        // Starts as the stored lateMin, not the formula, until one of the two pickers changes.
        purchase_num3.setText(lateMin);
        // The fourth picker is seeded from lateMax and is the upper bound checked on save.
        purchase_num4.setMaxValue(100).setCurrentInventory(100).setMinDefaultNum(1).setCurrentNum(Integer.parseInt(lateMax)).setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMinInput(int min) {
                Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMaxInput(int max) {
                Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_calendar:
                // The picker allows a range from now to one year ahead and opens at the current
                // time.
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
                // Blocks saving while the time view still shows this literal prompt; normally the
                // time loaded from the server replaces it.
                if (tv_choose_time.getText().toString().equals("请选择上课时间")) {
                    ToastUtil.showLongToastCenter("请选择上课时间");
                    return;
                }
                if (TextUtils.isEmpty(dropDownListView1.getEditText())) {
                    ToastUtil.showLongToastCenter("请选择知识点");
                    return;
                }
                // Matches the typed or picked name against mKnowList. A later duplicate name wins,
                // and with no match knowId keeps its earlier value.
                for (int i = 0; i < mKnowList.size(); i++) {
                    if (mKnowList.get(i).getName().equals(dropDownListView1.getEditText())) {
                        knowId = "" + mKnowList.get(i).getId();
                    }
                }
                // Example: with pickers 5 and 10, purchase_num3 is 6. A purchase_num4 of 6 or less
                // fails the third check, and 7 passes.
                if (Integer.parseInt(purchase_num3.getText().toString()) < 0) {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                // Zero happens when the second picker is one below the first, e.g. 5 and 4 give 0.
                if (Integer.parseInt(purchase_num3.getText().toString()) == 0) {
                    ToastUtil.showShortToastCenter("签到区间设置不合理");
                    return;
                }
                if (Integer.parseInt(purchase_num3.getText().toString()) >= purchase_num4.getNumText()) {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                // Picker values go as decimal strings, while lateMin is sent as the text in
                // purchase_num3.
                Map<String, String> map = new HashMap<>();
                map.put("id", signId);
                map.put("userId", DataProvider.getUser_Id());
                map.put("courseId", courseId);
                // The course name is read from the drop-down text; courseId still comes from the
                // loaded record.
                map.put("courseName", dropDownListView.getEditText());
                map.put("callTime", tv_choose_time.getText().toString());
                map.put("signStart", purchase_num1.getNumText() + "");
                map.put("signTimeLength", purchase_num2.getNumText() + "");
                map.put("lateMin", purchase_num3.getText().toString());
                map.put("lateMax", purchase_num4.getNumText() + "");
                map.put("knowId", knowId);
                map.put("knowName", dropDownListView1.getEditText());
                Net.build(new ConstantNetUtils().ADD_SIGN, map, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // Only code 200 is shown as success and closes the screen; any other code
                        // but 316 shows the server's message and keeps the entries.
                        if ("316".equals(response.getCode())) {//未登录
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        if (!"200".equals(response.getCode())) {
                            ToastUtil.showLongToastCenter(response.getMessage());
                            return;
                        }
                        ToastUtil.showShortToastCenter("编辑签到成功");
                        // Leaves the screen after a successful save.
                        onBackPressed();
                    }

                    // Request failures are ignored; the entries stay on screen with no message.
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * get网络请求
     */
    private void getCataData(String courseId) {
        // Sends the course id as "cbId"; type is "1" while the switch is checked and "0"
        // otherwise.
        final Map<String, String> map = new HashMap<>();
        map.put("cbId", courseId);
        if (switch_button.isChecked()) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        Net.buildGet(new ConstantNetUtils().GET_CATA, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {//未登录
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                if (!"200".equals(response.getCode())) {
                    ToastUtil.showLongToastCenter(response.getMessage());
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                // An empty list only shows a toast and returns, so the previous drop-down items
                // and mKnowList stay.
                if (response.getData().getList().size() == 0) {
                    if (switch_button.isChecked()) {
                        ToastUtil.showLongToastCenter("该课程没有线下知识点");
                    } else {
                        ToastUtil.showLongToastCenter("该课程没有知识点");
                    }
                    return;
                }
                // mKnowList is refilled too, so a picked position and the name looked up on save
                // read the points now listed.
                mKnowList.clear();
                for (int i = 0; i < response.getData().getList().size(); i++) {
                    strings.add(response.getData().getList().get(i).getName());
                    // Each course item is copied into a KnowsBean so mKnowList keeps one element
                    // type across both loads.
                    GetSignInfoBean.KnowsBean know = new GetSignInfoBean.KnowsBean();
                    know.setId(response.getData().getList().get(i).getId());
                    know.setName(response.getData().getList().get(i).getName());
                    mKnowList.add(know);
                }
                dropDownListView1.setItemsDataFirst(strings);//下拉框
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        try {
            // Turns the text black, then shows the picked time as "yyyy-MM-dd HH:mm"; save sends
            // this text as "callTime".
            tv_choose_time.setTextColor(getResources().getColor(R.color.tv_black));
            tv_choose_time.setText(HxUtils.longToString(millseconds, "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            // If formatting throws ParseException, it is only printed; the color has already
            // changed but the old text stays.
            e.printStackTrace();
        }
    }
}
