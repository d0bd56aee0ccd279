// Stand-in for the TimePickerDialog library's OnDateSetListener (not the real library): hears the
// time confirmed in the dialog, in milliseconds since the epoch.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
