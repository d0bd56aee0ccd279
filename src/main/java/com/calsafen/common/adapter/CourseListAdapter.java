/*
 * Shows courses in a list view, each with cover, name, teacher, school, learner count and score.
 * Rows are recycled through a holder kept in the view tag, and each shown field is set again from
 * the course at that position.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.text.Html;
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
import com.calsafen.common.domain.CourseListBean;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {
    private Context context;
    private List<CourseListBean> mData;

    public  CourseListAdapter(Context context){
        this.context=context;
    }

    /**
     * getCount and getItem read this list without checking it, so a non-null list must be set
     * before the adapter is attached.
     */
    public void setData(List<CourseListBean> mData){
        this.mData=mData;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;
        // A new row caches its views in a holder stored as its tag; a recycled row returns that
        // holder.
        if(convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_courselist, parent, false);
            holder.iv_cover = row.findViewById(R.id.image);
            holder.tv_title = row.findViewById(R.id.tv_title);
            holder.tv_name = row.findViewById(R.id.tv_name);
            holder.tv_score = row.findViewById(R.id.tv_score);
            holder.tv_school = row.findViewById(R.id.tv_school);
            holder.tv_people = row.findViewById(R.id.tv_people);
            holder.tv_grade = row.findViewById(R.id.tv_see_grade);
            row.setTag(holder);
        }else{
            holder =(ViewHolder)convertView.getTag();
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The image address is the string stored under serviceIot followed by the course's cover
        // path, with img_fault as the placeholder.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+
                mData.get(position).getCover()).apply(requestOptions).into(holder.iv_cover);
        holder.tv_title.setText(mData.get(position).getName());
        holder.tv_name.setText(mData.get(position).getTeacherName());
        holder.tv_school.setText(mData.get(position).getSchoolName());
        // Appending an empty string turns the count into a String before setText.
        holder.tv_people.setText(mData.get(position).getUserCounts()+"");
        // The score is shown in colour #ff7a3f through an HTML font tag and followed by the unit
        // 分.
        holder.tv_score.setText(Html.fromHtml("<font color='#ff7a3f'>"+ mData.get(position).getScore()+"" +
                "</font>分"));
        return row;
    }
    private class ViewHolder {
        ImageView iv_cover ;
        TextView tv_title ;
        TextView tv_name ;
        TextView tv_school ;
        TextView tv_grade ;
        TextView tv_people ;
        TextView tv_score ;

    }
}
