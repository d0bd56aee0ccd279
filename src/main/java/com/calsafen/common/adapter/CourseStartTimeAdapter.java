/*
 * Lists course sessions, each with name, a title line and an answer time window. Rows are recycled
 * through a holder in the view tag. The title line depends on the user type saved in preferences:
 * teachers see the plain title, and other users see it with a lecture-number prefix.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.constant.ConstantUtil;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

public class CourseStartTimeAdapter extends BaseAdapter {
    private Context context;
    private List<ListBean> mData;

    public CourseStartTimeAdapter(Context context) {
        this.context = context;
    }

    /**
     * getCount and getItem read this list without checking it, so a non-null list must be set
     * before the adapter is attached.
     */
    public void setData(List<ListBean> mData) {
        this.mData = mData;

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_course_starttime, parent, false);
            holder.tv_title = row.findViewById(R.id.tv_classname);
            holder.tv_name = row.findViewById(R.id.tv_smallname);
            holder.tv_time = row.findViewById(R.id.tv_time);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the end time is empty tv_time is left empty, also in a recycled row.
        if (!TextUtils.isEmpty(mData.get(position).getAnswerEndTimeStr())) {
            // The string is split on spaces and time[1] is the part after the first one, so a
            // non-empty end string must contain a space. If that part is 10:30, the row reads the
            // begin string, a dash, then 10:30.
            String time[] = mData.get(position).getAnswerEndTimeStr().split(" ");
            holder.tv_time.setText(mData.get(position).getAnswerBeginTimeStr() + "-" + time[1]);
        } else {
            holder.tv_time.setText("");
        }
        holder.tv_title.setText(mData.get(position).getName());
        // The user type is read on every bind, so a changed value shows on the next bind.
        if (SpUtils.getInt(context, "usertype") == ConstantUtil.TEACHER) {
            holder.tv_name.setText(mData.get(position).getTitle());
        } else {
            // Other users see 第N讲: before the title, where N is the catalog order passed through
            // doubleToString.
            holder.tv_name.setText("第" + HxUtils.doubleToString(mData.get(position).getCatalogOrder()) + "讲:" + mData.get(position).getTitle());
        }
        return row;
    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_time;
    }
}
