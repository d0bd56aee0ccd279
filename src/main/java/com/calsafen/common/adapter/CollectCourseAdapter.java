/*
 * Fills a list view with favourite courses: cover, name, teacher, school, learning progress,
 * learner count, score and a flag label. Each getView reuses a recycled row through the holder
 * kept in its tag, then sets each shown field from the course at that position. Tapping a row's
 * grade text starts CourseActivity for a result from the hosting MainActivity.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.DataProvider;
import com.calsafen.common.domain.FavoriteCourseBean;
import com.calsafen.common.ui.MainActivity;
import com.calsafen.common.utils.SpUtils;
import com.calsafen.student.CourseActivity;

import java.util.List;

public class CollectCourseAdapter extends BaseAdapter {
    private Context context;
    private List<FavoriteCourseBean> mData;
    public  CollectCourseAdapter(Context context){
        this.context=context;
    }

    /**
     * getCount and getItem read this list without checking it, so a non-null list must be set
     * before the adapter is attached.
     */
    public void setData(List<FavoriteCourseBean> mData){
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
        // A new row is inflated and its views are cached in a holder stored as the row's tag. A
        // recycled row hands back that holder instead.
        if(convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_sort_course, parent, false);
            holder.iv_cover = row.findViewById(R.id.image);
            holder.tv_title = row.findViewById(R.id.tv_title);
            holder.tv_name = row.findViewById(R.id.tv_name);
            holder.tv_percent = row.findViewById(R.id.tv_percent);
            holder.pb_progressbar = row.findViewById(R.id.pb_progressbar);
            holder.tv_score = row.findViewById(R.id.tv_score);
            holder.tv_school = row.findViewById(R.id.tv_school);
            holder.tv_people = row.findViewById(R.id.tv_people);
            holder.tv_grade = row.findViewById(R.id.tv_see_grade);
            holder.tv_putAway = row.findViewById(R.id.tv_putaway);
            row.setTag(holder);
        }else{
            holder =(ViewHolder)convertView.getTag();
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The image address is the string stored under serviceIot followed by the course's cover
        // path. img_fault shows while the image loads.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+
                mData.get(position).getCover()).apply(requestOptions).into(holder.iv_cover);
        holder.tv_title.setText(mData.get(position).getName());
        holder.tv_name.setText(mData.get(position).getTeacherName());
        holder.tv_school.setText(mData.get(position).getTeacherSchoolName());
        holder.tv_percent.setText(mData.get(position).getLearnProgress()+"%");
        holder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
        // Shows the user count when the student count is null, and the student count otherwise.
        if(mData.get(position).getStuCount()==null){
            holder.tv_people.setText(mData.get(position).getUserCounts());
        }else {
            holder.tv_people.setText(mData.get(position).getStuCount());
        }
        // A putaway value of 0 shows the label and any other value hides it, so a recycled row
        // never keeps the previous course's state.
        if(mData.get(position).getPutaway()==0){
            holder.tv_putAway.setVisibility(View.VISIBLE);
        }else {
            holder.tv_putAway.setVisibility(View.GONE);
        }
        // position is captured at bind time. Request code 3456 lets MainActivity recognise the
        // result, and the cast requires context to be a MainActivity.
        holder.tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseActivity.class);
                intent.putExtra("courseId",""+mData.get(position).getId());
                intent.putExtra("coursename",""+mData.get(position).getName());
                intent.putExtra("stuId",DataProvider.getUser_Id());
                ((MainActivity)context).startActivityForResult(intent,3456);
            }
        });
        // The score is coloured #ff7a3f through an HTML font tag and followed by the unit 分. A
        // score of 5 reads 5分, with only the 5 coloured.
        holder.tv_score.setText(Html.fromHtml("<font color='#ff7a3f'>"+ mData.get(position).getScore()+"" +
                "</font>分"));
        return row;
    }
    private class ViewHolder {
        ImageView iv_cover ;
        TextView tv_title ;
        TextView tv_name ;
        TextView tv_school ;
        TextView tv_percent ;
        TextView tv_grade ;
        ProgressBar pb_progressbar ;
        TextView tv_people ;
        TextView tv_score ;
        TextView tv_putAway;
    }
}
