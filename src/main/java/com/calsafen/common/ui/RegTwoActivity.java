/*
 * A form screen that collects education level, birth date, province and city, work category and
 * gender, and shows each pick on screen. setup sends taps on nine views to onClick, which opens a
 * popup, a date dialog or a city wheel; each callback writes the chosen value back into a
 * TextView, and gender is shown by swapping icons. The switch state decides which of two layout
 * blocks is visible and which education label a pick is written to. Picks stay in the labels and
 * the isBoy flag: the next-step and close taps start other activities without attaching any
 * extras.
 */
package com.calsafen.common.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.calsafen.R;
import com.calsafen.common.base.BaseActivity;
import com.calsafen.common.base.ViewHelper;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.suke.widget.SwitchButton;

import java.util.Calendar;

public class RegTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_isshcool)
    TextView tv_isshcool;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.rl_no_school)
    RelativeLayout rl_no_school;
    @BindView(R.id.rl_mid)
    RelativeLayout rl_mid;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_edu_level)
    RelativeLayout ll_edu_level;
    @BindView(R.id.ll_edu_level1)
    RelativeLayout ll_edu_level1;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_edu_level)
    TextView tv_edu_level;
    @BindView(R.id.tv_edu_level1)
    TextView tv_edu_level1;
    @BindView(R.id.ll_local)
    RelativeLayout ll_local;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.ll_work)
    RelativeLayout ll_work;
    @BindView(R.id.tv_work)
    TextView tv_work;
    /**
     * Reassigned every time showmPopupWindow inflates a new work popup; initView reads this field,
     * so it must run only after that assignment.
     */
    private NumberPickerView mPickerView;
    private TextView btn_sure;
    private TextView btn_cancel;
    /**
     * Holds the most recently opened work popup so its cancel and confirm listeners can dismiss
     * it; opening another one replaces the reference.
     */
    private PopupWindow mPopupWindow;
    /**
     * Recreated as the current time on every showDateDialog call, so the dialog always opens at
     * today rather than at the last chosen date.
     */
    private Calendar showDate;
    /**
     * Set by the gender taps in onClick; it starts true even though no focus icon is shown until a
     * tap.
     */
    private boolean isBoy = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_two;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Passes this activity and nine views to ViewHelper.click; onClick has a case for each of
        // these ids, so a view added here also needs its own case there.
        ViewHelper.click(this, tv_close, ll_edu_level1, ll_edu_level, tv_date, ll_local, ll_work, btn_next_step, tv_boy, tv_girl);
        initlistener();
    }

    private void initlistener() {
        //初始为true
        switch_button.setChecked(true);
        // The listener is registered after setChecked(true), so it is not called for that first
        // state and the starting visibility comes from the layout. Checked shows rl_mid and hides
        // rl_no_school; unchecked swaps them. eduLevel reads the same switch to pick its target
        // label: tv_edu_level while checked, tv_edu_level1 otherwise.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    rl_mid.setVisibility(View.VISIBLE);
                    rl_no_school.setVisibility(View.GONE);
                    tv_isshcool.setText("是");
                } else {
                    rl_mid.setVisibility(View.GONE);
                    rl_no_school.setVisibility(View.VISIBLE);
                    tv_isshcool.setText("否");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ll_edu_level and ll_edu_level1 fall through to the same education popup; which label
        // gets the value is decided later by the switch, not by the row that was tapped.
        switch (v.getId()) {
            case R.id.btn_next_step:   //点击完成
                // Only starts the next screen; none of the picked values travel with the Intent.
                startActivity(new Intent(this, SendToMailActivity.class));
                break;
            case R.id.tv_close:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.ll_edu_level:
            case R.id.ll_edu_level1:  //点击选择学历
                eduLevel();
                break;
            case R.id.tv_date://点击选择出生年月
                showDateDialog();
                break;
            case R.id.ll_local://点击选择城市
                selectProvince();
                break;
            case R.id.ll_work:
                showmPopupWindow();
                break;
            case R.id.tv_boy:
                // Both icons are reset to plain first, and only the tapped label then gets its
                // focus icon, so at most one gender shows as selected.
                isBoy = true;
                viewNormal();
                // setCompoundDrawables draws a drawable only within its bounds, so bounds are set
                // to the drawable's minimum size before attaching it.
                Drawable drawable = getResources().getDrawable(R.drawable.nan_focus);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_boy.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.tv_girl:
                isBoy = false;
                viewNormal();
                Drawable drawable1 = getResources().getDrawable(R.drawable.nv_focus);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_girl.setCompoundDrawables(drawable1, null, null, null);
                break;

        }
    }

    /**
     * Puts the plain icons back on both gender labels, clearing whichever focus icon was set; each
     * drawable gets bounds for the same reason as in onClick.
     */
    private void viewNormal() {
        Drawable drawable = getResources().getDrawable(R.drawable.nan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_boy.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.nv);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_girl.setCompoundDrawables(drawable1, null, null, null);
    }

    /**
     * Inflates a new work-category popup on every call and anchors it full width to the bottom of
     * the decor view. The value reaches tv_work while the wheel scrolls, through initView, so both
     * buttons here only dismiss.
     */
    private void showmPopupWindow() {
        //获得布局设计器对象
        LayoutInflater lf = LayoutInflater.from(this);
        //将xml中的对象实例化（填充）
        View layout = lf.inflate(R.layout.pop_work_sort, null);
        mPickerView = (NumberPickerView) layout.findViewById(R.id.picker);
        btn_sure = (TextView) layout.findViewById(R.id.btn_choose_sure);
        btn_cancel = (TextView) layout.findViewById(R.id.btn_choose_cancel);
        //实例化一个PopupWindow选择框
        mPopupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOutsideTouchable(true);
        // Must follow the findViewById calls above, because initView configures the wheel through
        // the mPickerView field.
        initView();
        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        //确定
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm behaves like cancel: tv_work already holds the last scrolled value, and
                // neither button changes or reverts it.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads the work string array into the wheel as its displayed values and colours the dividers
     * with text_bottom.
     */
    private void initView() {
        String[] works = getResources().getStringArray(R.array.work);
        mPickerView.setDividerColor(getResources().getColor(R.color.text_bottom));
        mPickerView.setDisplayedValues(works, true);
        // Called on each value change while the wheel is still scrolling, so tv_work follows the
        // wheel live and keeps whatever entry it last passed.
        mPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                String currValue = picker.getContentByCurrValue();
                tv_work.setText(currValue);
            }
        });
    }

    /**
     * Shows a bottom popup with five education options and dims the activity window until the
     * popup closes. The option whose text equals tv_edu_level's current text is coloured
     * text_bottom. Tapping an option writes its fixed string into the label chosen by the switch,
     * then dismisses the popup.
     */
    private void eduLevel() {
        LayoutInflater lf = LayoutInflater.from(this);
        View layout = lf.inflate(R.layout.pop_edu_level, null);
        TextView tv_zhuan = (TextView) layout.findViewById(R.id.tv_zhuan);
        TextView tv_ben = (TextView) layout.findViewById(R.id.tv_ben);
        TextView tv_shuo = (TextView) layout.findViewById(R.id.tv_shuo);
        TextView tv_bo = (TextView) layout.findViewById(R.id.tv_bo);
        TextView tv_other = (TextView) layout.findViewById(R.id.tv_other);
        final PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        popupWindow.setOutsideTouchable(true);

        View rootview = getWindow().getDecorView();
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // params is the window's attribute object; alpha 0.5 dims the whole activity behind the
        // popup, and the dismiss listener below sets it back to 1, so the dim ends whenever the
        // popup closes by any route.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //打开pop时，学历选中状态
        if (tv_edu_level.getText().toString().equals("专科"))
            tv_zhuan.setTextColor(getResources().getColor(R.color.text_bottom));
        if (tv_edu_level.getText().toString().equals("本科"))
            tv_ben.setTextColor(getResources().getColor(R.color.text_bottom));
        if (tv_edu_level.getText().toString().equals("硕士"))
            tv_shuo.setTextColor(getResources().getColor(R.color.text_bottom));
        if (tv_edu_level.getText().toString().equals("博士"))
            tv_bo.setTextColor(getResources().getColor(R.color.text_bottom));
        if (tv_edu_level.getText().toString().equals("其他"))
            tv_other.setTextColor(getResources().getColor(R.color.text_bottom));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // All five option listeners follow this pattern; dismissing also triggers the dismiss
        // listener above, which restores full window opacity.
        tv_zhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked())
                    tv_edu_level.setText("专科");
                else
                    tv_edu_level1.setText("专科");
                popupWindow.dismiss();
            }
        });
        tv_ben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked())
                    tv_edu_level.setText("本科");
                else
                    tv_edu_level1.setText("本科");
                popupWindow.dismiss();
            }
        });
        tv_shuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked())
                    tv_edu_level.setText("硕士");
                else
                    tv_edu_level1.setText("硕士");
                popupWindow.dismiss();
            }
        });
        tv_bo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked())
                    tv_edu_level.setText("博士");
                else
                    tv_edu_level1.setText("博士");
                popupWindow.dismiss();
            }
        });
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked())
                    tv_edu_level.setText("其他");
                else
                    tv_edu_level1.setText("其他");
                popupWindow.dismiss();
            }
        });
    }

    private void showDateDialog() {
        showDate = Calendar.getInstance();
        // Both the dialog and Calendar.MONTH count months from zero, so month is stored unchanged,
        // and the MM pattern prints it from one: year 1990, month 0, day 5 gives 1990-01-05.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                showDate.set(Calendar.MONTH, month);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Writes the date only when a date is set; closing the dialog any other way leaves
                // tv_date as it was.
                tv_date.setText(DateFormat.format("yyyy-MM-dd", showDate));
            }
        }, showDate.get(Calendar.YEAR), showDate.get(Calendar.MONTH), showDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    //选择省市
    private void selectProvince() {
        // PRO_CITY gives a two-level province and city wheel, so no district is chosen; the wheels
        // are cyclic and show five rows at a time.
        CityConfig cityConfig = new CityConfig.Builder(this).titleBackgroundColor("#E9E9E9")
                .textSize(18)
                .title("")
                .titleTextColor("#585858")
                .confirTextColor("#08b2e3")
                .cancelTextColor("#000000")
                .visibleItemsCount(5)
                .provinceCyclic(true)
                .cityCyclic(true)
                .showBackground(true)
                .districtCyclic(true)
                .itemPadding(15)
                .setCityInfoType(CityConfig.CityInfoType.BASE)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .build();
        CityPickerView cityPickerView = new CityPickerView(cityConfig);
        cityPickerView.show();
        // 监听选择点击事件及返回结果
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Joins the province and city names with no separator, so province A and city B
                // give AB; the district argument is not used.
                tv_city.setText(province.getName() + city.getName());
            }

            // A cancel leaves tv_city unchanged.
            @Override
            public void onCancel() {
            }
        });
    }
}
