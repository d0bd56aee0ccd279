/*
 * A ListView adapter for course beans: getView fills an item_stu_info_course row with each
 * course's name and join time. The list is set through setData and read on every call, so
 * replacing it needs a notify call before the rows change.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.CoursesInfoBean;

import java.util.List;

/**
 * The courses of a profile: name and join time.
 */
public class StuInfoBottomListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CoursesInfoBean> mData;

    public StuInfoBottomListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CoursesInfoBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list means no rows, which keeps getView and getItem from being reached before
        // setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled view; the lookups below run on every call
            // because no holder is kept.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stu_info_course, parent, false);
        }
        TextView tv_course_name = (TextView) convertView.findViewById(R.id.tv_course_name);
        TextView tv_join_time = (TextView) convertView.findViewById(R.id.tv_join_time);
        tv_course_name.setText(mData.get(position).getCourseName());
        tv_join_time.setText(mData.get(position).getJoinTime());
        return convertView;
    }
}
