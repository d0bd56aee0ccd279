package com.calsafen.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.MiniVideoListBean;
import com.calsafen.common.utils.SpUtils;

import java.util.List;

/** The home feed's mini video list: cover, name, teacher and school. */
public class HorizontalMiniVideoAdapter extends RecyclerView.Adapter<HorizontalMiniVideoAdapter.ViewHolder> {
    private Context context;
    private List<MiniVideoListBean> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public HorizontalMiniVideoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MiniVideoListBean> mData) {
        this.mData = mData;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_mini, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MiniVideoListBean item = mData.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + item.getCover())
                .apply(options).into(holder.iv_image);
        holder.tv_title.setText(item.getName());
        holder.tv_info.setText(item.getTeacherName() + "  " + item.getSchoolName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title;
        TextView tv_info;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
        }
    }
}
