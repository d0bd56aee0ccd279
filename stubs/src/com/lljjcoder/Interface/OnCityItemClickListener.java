// Stand-in for the city picker library's OnCityItemClickListener (not the real library): hears
// the place confirmed in the CityPickerView, or that it was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /** district is null when the picker shows no district wheel (WheelType.PRO_CITY). */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
