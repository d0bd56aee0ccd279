// Stand-in for the city picker library's CityPickerView (not the real library): a dialog at the
// bottom of the screen with a title bar (cancel, title, confirm) over wheels for province and city
// (and district with WheelType.PRO_CITY_DIS), built in code from the CityConfig. The places come
// from the small data file cities.json beside this class (a handful of provinces). Confirm hands
// the chosen beans to the OnCityItemClickListener; cancel or Back calls its onCancel.
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static List<ProvinceBean> provinces;

    private final CityConfig config;
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel, cityWheel, districtWheel;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** The provinces of cities.json, read once. */
    static synchronized List<ProvinceBean> provinces() {
        if (provinces != null) return provinces;
        List<ProvinceBean> list = new ArrayList<>();
        try (InputStream in = CityPickerView.class.getResourceAsStream("cities.json")) {
            if (in == null) throw new IOException("cities.json is missing");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray provinceArray = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceBean province = new ProvinceBean(p.getString("name"));
                JSONArray cityArray = p.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean(c.getString("name"));
                    JSONArray districtArray = c.getJSONArray("districts");
                    for (int k = 0; k < districtArray.length(); k++) {
                        city.getDistricts().add(new DistrictBean(districtArray.getString(k)));
                    }
                    province.getCities().add(city);
                }
                list.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the city data", e);
        }
        provinces = list;
        return list;
    }

    public void show() {
        final Dialog dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(config.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(config.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText("取消", config.cancelTextColor);
        TextView title = barText(config.title, config.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText("确定", config.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(config.context);
        wheels.setGravity(Gravity.CENTER);
        provinceWheel = wheel(wheels);
        cityWheel = wheel(wheels);
        boolean withDistricts = config.wheelType == CityConfig.WheelType.PRO_CITY_DIS;
        if (withDistricts) districtWheel = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> names = new ArrayList<>();
        for (ProvinceBean p : provinces()) names.add(p.getName());
        setValues(provinceWheel, names, config.provinceCyclic);
        fillCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceBean province = provinces().get(provinceWheel.getValue());
                CityBean city = province.getCities().get(cityWheel.getValue());
                DistrictBean district = districtWheel == null || city.getDistricts().isEmpty()
                        ? null : city.getDistricts().get(districtWheel.getValue());
                dialog.dismiss();
                if (listener != null) listener.onSelected(province, city, district);
            }
        });
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                if (listener != null) listener.onCancel();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (config.showBackground) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        for (CityBean c : provinces().get(provinceWheel.getValue()).getCities()) names.add(c.getName());
        setValues(cityWheel, names, config.cityCyclic);
        fillDistricts();
    }

    private void fillDistricts() {
        if (districtWheel == null) return;
        CityBean city = provinces().get(provinceWheel.getValue()).getCities().get(cityWheel.getValue());
        List<String> names = new ArrayList<>();
        for (DistrictBean d : city.getDistricts()) names.add(d.getName());
        if (names.isEmpty()) names.add("");
        setValues(districtWheel, names, config.districtCyclic);
    }

    private static void setValues(NumberPicker wheel, List<String> names, boolean cyclic) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private TextView barText(String text, String color) {
        TextView view = new TextView(config.context);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(config.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has no setTextSize below API level 29, so on older devices the configured
        // text size is ignored and the wheels keep the platform size. The library's own wheels
        // apply it on every level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                    config.context.getResources().getDisplayMetrics()));
        }
        int pad = dp(config.itemPadding);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(pad, pad, pad, pad);
        row.addView(wheel, lp);
        return wheel;
    }

    private int dp(int value) {
        return (int) (value * config.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
