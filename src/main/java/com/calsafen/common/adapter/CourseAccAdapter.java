/*
 * Lists course announcements in a list view, each row showing title, sender and how long ago it
 * was created. Rows are recycled through a holder kept in the view tag, and getCount treats a null
 * list as empty.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.CourseAnnouncementBean;
import com.calsafen.common.utils.HxUtils;

import java.text.ParseException;
import java.util.List;

public class CourseAccAdapter extends BaseAdapter {
    private Context context;
    private List<CourseAnnouncementBean> mData;

    public  CourseAccAdapter(Context context){
        this.context=context;
    }

    public void setData(List<CourseAnnouncementBean> mData){
        this.mData=mData;

    }

    @Override
    public int getCount() {
        if(mData==null){
            return 0;
        }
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
        if(convertView == null){
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_public, parent, false);
            holder.tv_title = row.findViewById(R.id.tv_title);
            holder.tv_time = row.findViewById(R.id.tv_time);
            holder.tv_create_name = row.findViewById(R.id.tv_create_name);

            row.setTag(holder);
        }else{
            holder =(ViewHolder)convertView.getTag();
        }

        holder.tv_title.setText(mData.get(position).getTitle());
        // The sender name follows the label 发件人.
        holder.tv_create_name.setText("发件人:"+mData.get(position).getCreatorname());
        // The creation time string is parsed with the given pattern and turned into relative text
        // by timeAgo. On a ParseException only the stack trace is printed, and tv_time keeps
        // whatever text the row already had.
        try {
            holder.tv_time. setText(HxUtils. timeAgo(HxUtils. stringToDate(mData.get(position).getCreatetime(),
                    "yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return row;
    }
    private class ViewHolder {
        TextView tv_title ;
        TextView tv_time ;
        TextView tv_create_name ;

    }
}
