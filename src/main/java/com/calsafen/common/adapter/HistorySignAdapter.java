/*
 * Binds a list of sign-in records to rows of item_history_sign and reuses inflated rows through a
 * ViewHolder tag. Each row shows the course name and the knowledge name. It also shows a status
 * label chosen from the record's sign type, with its own text and background colours. The
 * student's sign time and the call time follow, each after a fixed prefix.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ListBean;
import com.calsafen.common.utils.MyLogUtil;

import java.util.List;

public class HistorySignAdapter extends BaseAdapter {

    private Context context;
    private List<ListBean> mData;

    public HistorySignAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list. getCount reads its size with no null check, so a list must be set
     * before the adapter is attached, and later changes appear only after notifyDataSetChanged.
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and has its five text views looked up; a recycled row gets
        // its holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_sign, parent, false);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_cateory = (TextView) convertView.findViewById(R.id.tv_cateory);
            holder.tv_staus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_sign_time = (TextView) convertView.findViewById(R.id.tv_sign_time);
            holder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(mData.get(position).getCourseName());
        holder.tv_cateory.setText(mData.get(position).getKnowName());
        // Logs each row's sign type under the tag "statussqueq" while binding.
        MyLogUtil.d("statussqueq", (mData.get(position).getSignType()) + "");
        // Sign type 1 gets the signed-in label in black on text_bottom, and 2 gets the late label
        // in orange on pink. Any other value, 0 included, gets the absent label in the same orange
        // on pink. Text and colours are set in every branch so a recycled row never keeps another
        // status's look.
        if (1 == (mData.get(position).getSignType())) {
            holder.tv_staus.setText("已签到");
            holder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_black));
            holder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.text_bottom));
        } else if (2 == (mData.get(position).getSignType())) {
            holder.tv_staus.setText("迟到");
            holder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_orange));
            holder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.pink));
        } else {
            holder.tv_staus.setText("缺勤");
            holder.tv_staus.setTextColor(context.getResources().getColor(R.color.tv_orange));
            holder.tv_staus.setBackgroundColor(context.getResources().getColor(R.color.pink));
        }
        // Both times are shown as stored after their prefixes; a null value would appear as
        // "null".
        holder.tv_sign_time.setText("签到时间:" + mData.get(position).getStuSignTime());
        holder.tv_order_time.setText("点名时间:" + mData.get(position).getCallTime());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_cateory, tv_sign_time, tv_order_time, tv_staus;
    }
}
