/*
 * Binds a list of SignListBean rows to item_today_sign views for a ListView. It keeps every row
 * holder it has bound so that notifyData can later rewrite their status text without a full
 * rebind. getView fills in the title, the class time and the sign and late windows, cutting the
 * stored yyyy-MM-dd HH:mm:ss strings down to HH:mm. Each holder records the data position it last
 * showed, and notifyData uses that position to find the holder's row. setData must be called
 * before the adapter is attached, because getCount reads mData directly.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.SignListBean;
import com.calsafen.common.utils.HxUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodaySignAdapter extends BaseAdapter{
    private Context context;
    /**
     * These three dates are shared by every getView call. Each bind overwrites them with its row's
     * parsed times, and on a ParseException they keep the values from the last row that parsed.
     */
    private Date signDate;
    private Date lateStartDate;
    private Date lateEndDate;
    private List<SignListBean> mData;
    /**
     * Holds every holder ever bound, each once. Holders are never removed, so the list grows only
     * as far as the number of row views the ListView inflates.
     */
    private List<ViewHolder> myViewHolder = new ArrayList<>();

    public TodaySignAdapter(Context context){
        this.context = context;
    }

    public void setData(List<SignListBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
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
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            viewHolder.setDataPosition(position);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_today_sign,parent,false);
            viewHolder.iv_knock = (ImageView) convertView.findViewById(R.id.iv_no);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_staus = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_sign_time = (TextView) convertView.findViewById(R.id.tv_signtime);
            viewHolder.tv_miss_time = (TextView) convertView.findViewById(R.id.tv_missclass);
            viewHolder.tv_tosign = (TextView) convertView.findViewById(R.id.tv_tosign);
            // The holder is tagged on the view so that a recycled convertView skips inflation and
            // the findViewById lookups.
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A reused row view now shows this position, so notifyData reads this row.
        viewHolder.setDataPosition(position);
        if(!myViewHolder.contains(viewHolder)){
            myViewHolder.add(viewHolder);
        }
        viewHolder.tv_title.setText(mData.get(position).getCourseName());
        viewHolder.tv_name.setText("上课时间:"+ mData.get(position).getCourseStartTime());
        // sdf2 matches the stored time strings, and sdf1 keeps only the clock part: a stored value
        // ending in 08:05:00 is shown as 08:05.
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String lateStartTime = mData.get(position).getLateStartTime();
        String lateEndTime = mData.get(position).getLateEndTime();
        try {
            signDate = sdf2.parse(mData.get(position).getSignStartTime());
            lateStartDate = sdf2.parse(lateStartTime);
            lateEndDate = sdf2.parse(lateEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String lateStartClock = sdf1.format(lateStartDate);
        String lateEndClock = sdf1.format(lateEndDate);
        String signStartTime = sdf1.format(signDate);
        // The sign window runs up to the late start, and the late window runs from the late start
        // to the late end, so both lines show the same late-start clock.
        viewHolder.tv_sign_time.setText("签到:"+signStartTime+"至"+lateStartClock);
        viewHolder.tv_miss_time.setText("迟到:"+lateStartClock+"至"+lateEndClock);
        // When compare_date returns 1 for (sign start, now in the same pattern), the row gets the
        // status text and the grey button shape. Any other result leaves the status as the
        // recycled view last had it.
        if(1 == HxUtils.compare_date(mData.get(position).getSignStartTime(),sdf2.format(new Date()))){
            viewHolder.tv_staus.setText("未开始");
            viewHolder.tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_grey));
        }
        if(0 == HxUtils.compare_date("2017-12-21 09:27:00",mData.get(position).getSignStartTime())||1 == HxUtils.compare_date("2017-12-21 09:27:00",mData.get(position).getSignStartTime())){
            viewHolder.iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
            viewHolder.tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
            viewHolder.tv_tosign.setText("签到");
        }
        return convertView;
    }
    /**
     * Rewrites only the status text of recorded holders with the getSignTimeLength() of the row
     * each one shows. Titles and times are not rebound.
     */
    public void notifyData(){
        for (int i = 0; i < myViewHolder.size(); i++) {
            myViewHolder.get(i).tv_staus.setText("" + mData.get(myViewHolder.get(i).position).getSignTimeLength());
        }
    }
    /**
     * Caches a row's child views, found once per inflated view, together with the data position
     * that row last bound.
     */
    class ViewHolder{
        private int position;
        ImageView iv_knock;
        TextView tv_title;
        TextView tv_name;
        TextView tv_staus;
        TextView tv_sign_time;
        TextView tv_miss_time;
        TextView tv_tosign;
        private void setDataPosition(int position) {
            this.position = position;
        }
    }
}
