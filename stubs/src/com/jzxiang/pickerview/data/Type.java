// Stand-in for the TimePickerDialog library's Type (not the real library): which wheels the
// dialog shows. ALL: year, month, day, hour and minute.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
