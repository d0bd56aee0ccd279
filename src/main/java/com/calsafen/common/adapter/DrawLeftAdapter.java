/*
 * Binds a list of categories to rows of item_drawleft, each with a name and an icon, and reuses
 * inflated rows through a ViewHolder tag. Each entry's check flag chooses the look: the focus icon
 * with text_bottom text, or the normal icon with grey text. The row at position 0 shows no icon.
 * Glide loads icons from the stored "serviceIot" prefix joined to the entry's image path.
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
import com.calsafen.common.domain.CategoryListBean;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

public class DrawLeftAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryListBean> mData;

    public DrawLeftAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the caller's list. getCount reads its size with no null check, so a list must be set
     * before the adapter is attached to a view.
     */
    public void setData(List<CategoryListBean> mData) {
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
        // Only a new row is inflated; a recycled row gets its holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drawleft, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_cate);
            holder.imageview = (ImageView) convertView.findViewById(R.id.iv_cate_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mData.get(position).getName());
        RequestOptions options = new RequestOptions();
        // The img_fault drawable shows in the icon view while the icon loads.
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        //position为0的时候
        if (position == 0) {
            holder.imageview.setVisibility(View.GONE);
        } else {
            holder.imageview.setVisibility(View.VISIBLE);
        }
        //获取集合里面的数据，如果选中的时候
        if (mData.get(position).isCheck()) {
            Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImageFocusUrl()).apply(options).into(holder.imageview);
           holder.textView.setTextColor(context.getResources().getColor(R.color.text_bottom));
        } else {
            Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImageUrl()).apply(options).into(holder.imageview);
            holder.textView.setTextColor(context.getResources().getColor(R.color.tv_grey_666));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        ImageView imageview;
    }
}
