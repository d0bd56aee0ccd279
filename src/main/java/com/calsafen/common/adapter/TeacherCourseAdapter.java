/*
 * A ListView adapter for a teacher's course entries. The first getView for a view inflates
 * item_teacher_course, looks up its four child views and stores them as the view's tag; recycled
 * views get the holder back from the tag. Each call writes the name, the date range and the
 * student count, then starts a Glide load of the cover from the stored server base plus the cover
 * path.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.TeacherCourseBean;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

/**
 * A teacher's courses: cover, name, dates and number of students.
 */
public class TeacherCourseAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherCourseBean.CourseListBean> mData;

    public TeacherCourseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeacherCourseBean.CourseListBean> mData) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_course, parent, false);
            holder = new ViewHolder();
            holder.iv_cover = convertView.findViewById(R.id.iv_cover);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            // The tag lets the else branch find the views again without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeacherCourseBean.CourseListBean bean = mData.get(position);
        holder.tv_name.setText(bean.getName());
        // Begin and end are joined by " 至 " (to).
        holder.tv_time.setText(bean.getBeginTime() + " 至 " + bean.getEndTime());
        // The count follows the label 学生人数 (number of students), e.g. "学生人数:30".
        holder.tv_num.setText("学生人数:" + bean.getUserCounts());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.img_fault);
        // A new load into a recycled ImageView replaces the request already made for it, so a
        // fast-scrolled row shows its own cover, with the placeholder in the meantime.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + bean.getCover())
                .apply(options).into(holder.iv_cover);
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_cover;
        TextView tv_name;
        TextView tv_time;
        TextView tv_num;
    }
}
