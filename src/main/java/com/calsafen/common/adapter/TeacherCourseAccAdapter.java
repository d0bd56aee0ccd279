/*
 * A ListView adapter over announcement entries: each item_teacher_public row shows one entry's
 * title, content and creation time. The list comes from setData and is read on every getView, so a
 * new list needs a notify call before it shows.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherPublicColumnBean;

import java.util.List;

/**
 * A course's announcements for the teacher: title, content and time.
 */
public class TeacherCourseAccAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherPublicColumnBean.CalistBean> mData;

    public TeacherCourseAccAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeacherPublicColumnBean.CalistBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getView and getItem are not reached before setData.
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
            // Inflates only when there is no recycled row; all three texts are rewritten below, so
            // nothing stale is left.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_public, parent, false);
        }
        TeacherPublicColumnBean.CalistBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreatetime());
        return convertView;
    }
}
