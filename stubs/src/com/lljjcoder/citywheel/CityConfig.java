// Stand-in for the city picker library's CityConfig (not the real library): the look and the
// wheels of a CityPickerView, made with its Builder. Colours are "#RRGGBB" strings.
package com.lljjcoder.citywheel;

import android.content.Context;

public class CityConfig {

    /** What the beans carry: BASE, the names (the only kind the stand-in's data has). */
    public enum CityInfoType {
        BASE
    }

    /** Which wheels show: province and city, or province, city and district. */
    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    final Context context;
    String title = "";
    String titleBackgroundColor = "#E9E9E9";
    String titleTextColor = "#585858";
    String confirmTextColor = "#0000FF";
    String cancelTextColor = "#000000";
    int textSize = 18;
    int itemPadding = 5;
    boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
    boolean showBackground = true;
    WheelType wheelType = WheelType.PRO_CITY_DIS;

    private CityConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final CityConfig config;

        public Builder(Context context) {
            config = new CityConfig(context);
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder textSize(int textSize) {
            config.textSize = textSize;
            return this;
        }

        /** The platform wheels always show three rows; the count is taken but has no effect. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** Space around each wheel in dp. */
        public Builder itemPadding(int padding) {
            config.itemPadding = padding;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        /** Dims the screen behind the picker. */
        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** The stand-in's data has names only, so every type gives BASE beans. */
        public Builder setCityInfoType(CityInfoType type) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
