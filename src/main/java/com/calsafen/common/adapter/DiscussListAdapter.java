/*
 * Binds a list of discussion entries to rows of item_discuss, one entry per row, and reuses each
 * inflated row through a ViewHolder kept as the row's tag. setData hands over the list, and every
 * bind reads from it by position. Each row shows an avatar, the name, a relative creation time, a
 * count and the content. Glide loads the avatar from the stored "serviceIot" prefix joined to the
 * entry's image path.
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
import com.calsafen.common.domain.DiscussListBean;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;

import java.text.ParseException;
import java.util.List;

public class DiscussListAdapter extends BaseAdapter {

    private Context context;
    private List<DiscussListBean> mData;

    public DiscussListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DiscussListBean> mData) {
        // Keeps the caller's list itself, and the view shows a new list only after
        // notifyDataSetChanged, which this method does not call.
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty, so the adapter can be attached before
        // setData is called.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list with no null check, so it expects setData to have
        // run.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and has its child views looked up; a recycled row gets its
        // holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_min = (TextView) convertView.findViewById(R.id.tv_minago);
            holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //加载图片
        RequestOptions requestOptions = new RequestOptions();
        // The headimage drawable is shown in the avatar view while the image loads.
        requestOptions.placeholder(context.getResources().getDrawable(R.drawable.headimage));
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImage()).apply(requestOptions).into(holder.iv_head);
        holder.tv_name.setText(mData.get(position).getName());
        // The creation time must match the pattern yyyy-MM-dd HH:mm:ss. If parsing fails, the
        // stack trace is printed and tv_min keeps whatever text the row held before.
        try {
            holder.tv_min.setText(HxUtils.timeAgo(HxUtils.stringToDate
                    (mData.get(position).getCreateTimeStr(), "yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tv_sum.setVisibility(View.VISIBLE);
        holder.tv_sum.setText(mData.get(position).getSubCount());
        holder.tv_content.setText(mData.get(position).getContent());
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_head;
        TextView tv_name, tv_min, tv_sum, tv_content;
    }
}
