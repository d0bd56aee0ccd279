/*
 * A ListView adapter over a discussion bean's list entries. Each item_stu_pro row shows the
 * author's user name, the content, the creation time string and a reply counter. Rows are inflated
 * only when none is recycled, and all four fields are written on every call, so reused rows carry
 * nothing over.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.TeacherDiscussBean;

import java.util.List;

/**
 * Questions or discussion topics of a course: who, what, when and the number of replies.
 */
public class StuProListAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherDiscussBean.ListBean> mData;

    public StuProListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeacherDiscussBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing indexes mData before setData.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stu_pro, parent, false);
        }
        TeacherDiscussBean.ListBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateTimeStr());
        ((TextView) convertView.findViewById(R.id.tv_sum)).setText("回复:" + bean.getSubCount());
        return convertView;
    }
}
