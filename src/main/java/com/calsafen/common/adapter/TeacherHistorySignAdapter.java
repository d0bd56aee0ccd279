/*
 * A ListView adapter over sign-in record rows that keeps a holder in the view's tag. The first
 * getView for a view inflates item_teacher_history_sign and caches its four text views; later
 * calls reuse them. Each call writes the labelled course, knowledge point, class time and
 * attendance summary, and sets a click listener that opens the detail screen for that row.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ManageSignBean;
import com.calsafen.teacher.HistorySignDetailActivity;

import java.util.List;

/**
 * A teacher's past sign-ins: course, knowledge point, class time and how many signed in. A row
 * opens its detail (HistorySignDetailActivity) with the sign-in's id as "roomId".
 */
public class TeacherHistorySignAdapter extends BaseAdapter {

    private Context context;
    private List<ManageSignBean.RowsBean> mData;

    public TeacherHistorySignAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ManageSignBean.RowsBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_history_sign, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_cateory = (TextView) convertView.findViewById(R.id.tv_cateory);
            holder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.tv_sign_count = (TextView) convertView.findViewById(R.id.tv_sign_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ManageSignBean.RowsBean row = mData.get(position);
        // The labels are 课程名称 (course name), 知识点名称 (knowledge point name) and 上课时间 (class time).
        holder.tv_name.setText("课程名称:" + row.getCourseName());
        holder.tv_cateory.setText("知识点名称:" + row.getKnowName());
        holder.tv_order_time.setText("上课时间:" + row.getCallTime());
        // Signed, late and absent counts come before the student total: 20, 2, 3 and 25 give "签到20
        // 迟到2 缺勤3 / 25人".
        holder.tv_sign_count.setText("签到" + row.getSignCnt() + " 迟到" + row.getLateCnt()
                + " 缺勤" + row.getNoSignCnt() + " / " + row.getStuCnt() + "人");
        // Set again on every call, so a recycled view opens the record it shows now, not the one
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HistorySignDetailActivity.class);
                // The id is turned into a String, so the detail screen reads "roomId" as a string
                // extra.
                intent.putExtra("roomId", "" + row.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_cateory, tv_order_time, tv_sign_count;
    }
}
