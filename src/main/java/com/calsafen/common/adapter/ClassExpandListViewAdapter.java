/*
 * Backs an ExpandableListView of course chapters, where each group is a CourseCatalogListBean and
 * its children are the ListBean lessons at the same index in the child list. setData must run
 * before the list asks for counts, since every count and view method reads group and child
 * directly. Group rows show the chapter number, title, an expand arrow and a finished mark. Child
 * rows show a chapter.lesson number, a title prefixed by course type, and an icon for watch
 * progress. One Holder class serves both row kinds, and each fills only the fields its own layout
 * has.
 */
package com.calsafen.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.CourseCatalogListBean;
import com.calsafen.common.domain.ListBean;

import java.util.List;

public class ClassExpandListViewAdapter extends BaseExpandableListAdapter {
    private List<CourseCatalogListBean> group;
    /**
     * Parallel to group: child.get(i) must hold the lessons of group.get(i), or counts and titles
     * will mismatch.
     */
    private List<List<ListBean>> child;
    private Context context;
    public ClassExpandListViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CourseCatalogListBean> group, List<List<ListBean>> child){
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        // Returns group.size() either way, as a size is never negative.
        if(group.size() <= 0){
            return 0;
        }else{
            return group.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups because only childPosition is used; hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CourseCatalogListBean bean = null;
        if(group.size()>0)
           bean=group.get(groupPosition);
           Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classinfo_group, null);
            holder = new Holder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_group);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.iv_finish = (ImageView) convertView.findViewById(R.id.iv_finish);
            holder.tv_position=(TextView)convertView.findViewById(R.id.tv_group_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The last chapter hides its chapter number label.
        if(groupPosition==group.size()-1){
            holder.tv_position.setVisibility(View.GONE);
        }else{
            holder.tv_position.setVisibility(View.VISIBLE);
        }
        if(!bean.isChapterIsFinish()){
            holder.iv_finish.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_finish.setVisibility(View.VISIBLE);
        }
        if (isExpanded) {// 更改图片
            holder.iv_arrow.setBackgroundResource(R.drawable.up_top);
        } else {
            holder.iv_arrow.setBackgroundResource(R.drawable.up_arrow);
        }
        holder.tv_position.setText("第"+bean.getCatalogOrder()+"章");
        holder.tv_title.setText(bean.getTitle());
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ListBean bean=child.get(groupPosition).get(childPosition);
        Holder holder;
        if(convertView==null){
            holder = new Holder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_classdetail_child,null);
            holder.imageView=(ImageView) convertView.findViewById(R.id.iv_child);
            holder.tv_child_title=(TextView)convertView.findViewById(R.id.tv_child_title);
            holder.time=(TextView)convertView.findViewById(R.id.tv_cateory);
            convertView.setTag(holder);
        }else{
            holder=(Holder)convertView.getTag();
        }
        // The last lesson of each chapter hides its number and progress icon, and in the last
        // chapter every lesson hides them. The VISIBLE branch undoes a hide left on a recycled
        // view.
        if(!isLastChild){
            holder.time.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        }
        else{
            holder.time.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        if(groupPosition==group.size()-1){
            holder.time.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        // For catalog order 3 and childPosition 1 the label reads 3.2, counting lessons from 1.
        holder.time.setText(group.get(groupPosition).getCatalogOrder()+"."+(childPosition+1));
        // Checked in order: course type 2 with a class type other than 1 gets the offline elective
        // prefix, and type 1 with a class type other than 1 gets the offline required prefix. Type
        // 2 with class type 1 gets the elective prefix, and anything else, including an empty
        // type, shows the bare title.
        if(!TextUtils.isEmpty(bean.getCourseType())&&bean.getCourseType().equals("2")&&1!=bean.getClassType()){//课程类型 1、必修 2、选修
            holder.tv_child_title.setText("(线下选修)"+bean.getTitle());
        }else if(!TextUtils.isEmpty(bean.getCourseType())&&bean.getCourseType().equals("1")&&1!=bean.getClassType()){
            holder.tv_child_title.setText("(线下必修)"+bean.getTitle());
        }else if(!TextUtils.isEmpty(bean.getCourseType())&&bean.getCourseType().equals("2")){
            holder.tv_child_title.setText("(选修)"+bean.getTitle());
        }else{
            holder.tv_child_title.setText(bean.getTitle());
        }
        // Finished videos get the finish icon; unfinished ones get half_watch when totalHour is
        // nonzero and no_watch when it is 0.
        if(bean.getVideoIsFinish()==1){
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.finish));
        }else{
            if(bean.getTotalHour()!=0){
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.half_watch));
            }else{
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_watch));
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stored as the convertView tag so a recycled row skips findViewById; group and child views
     * only use their own fields.
     */
    class Holder {
        TextView tv_title;
        ImageView iv_arrow;
        TextView time;
        ImageView imageView;
        TextView tv_child_title;
        ImageView iv_finish;
        TextView tv_position;
    }
}
