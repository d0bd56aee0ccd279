/*
 * An expandable-list adapter over two parallel lists: group holds chapter beans, and child holds
 * the lesson beans of each chapter at the same index. setData takes both together, and child needs
 * an entry for every group index. Chapter rows show the order and title with an arrow that follows
 * the expanded state. Lesson rows show a section number and a marked title.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.CatalogsBean;
import com.calsafen.common.domain.ListBean;

import java.util.List;

/**
 * A course's chapters (groups) and their lessons (children) for the teacher; child.get(i) holds
 * the lessons of group i.
 */
public class TeacherCataExpandListViewAdapter extends BaseExpandableListAdapter {
    private List<CatalogsBean> group;
    private List<List<ListBean>> child;
    private Context context;

    public TeacherCataExpandListViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CatalogsBean> group, List<List<ListBean>> child) {
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects a non-null inner list for every group index, since it is indexed by the group
        // position directly.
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
        // Ids are plain positions and hasStableIds is false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_cata_group, parent, false);
        }
        CatalogsBean bean = group.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_group_title)).setText("第" + bean.getCatalogOrder() + "章");
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(bean.getTitle());
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_cata_child, parent, false);
        }
        ListBean bean = child.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_cateory)).setText(group.get(groupPosition).getCatalogOrder() + "." + (childPosition + 1));
        ((TextView) convertView.findViewById(R.id.tv_child_title)).setText(1 == bean.getClassType() ? bean.getTitle() : "(线下)" + bean.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true so that clicks on lessons reach the list's child-click listener.
        return true;
    }
}
