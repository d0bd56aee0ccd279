/*
 * A RecyclerView adapter that leaves the choice of fields to three abstract hooks and does all the
 * view work itself. The host passes a list to setData and may set a click listener. Each bind asks
 * the hooks for the item's picture path, title and info. The constructor and hooks are
 * package-private, so subclasses must be in this package.
 */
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
import com.calsafen.common.utils.SpUtils;

import java.util.List;

/**
 * Rows of a picture from the server, a title and a line of info (iv_image, tv_title, tv_info in
 * the row layout). Subclasses say what each shows.
 */
public abstract class ImageRowAdapter<T> extends RecyclerView.Adapter<ImageRowAdapter.ViewHolder> {
    private Context context;
    /**
     * Inflated for every row; it must contain iv_image, tv_title and tv_info, or the holder gets
     * null views and setText fails.
     */
    private final int layoutId;
    private List<T> mData;
    private OnItemClickLitener mOnItemClickLitener;

    ImageRowAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Keeps the reference without notifying, so callers call notifyDataSetChanged afterwards to
     * redraw.
     */
    public void setData(List<T> mData) {
        this.mData = mData;
    }

    /** The picture's path below the server base. */
    abstract String image(T item);

    abstract String title(T item);

    abstract String info(T item);

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        T item = mData.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
        // The URL is the string saved under "serviceIot" with the item's path appended as it is,
        // with no separator added; img_fault shows until the picture arrives.
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + image(item))
                .apply(options).into(holder.iv_image);
        holder.tv_title.setText(title(item));
        holder.tv_info.setText(info(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read at click time, so a row that moved since binding
                    // reports where it is now.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind reads mData before setData.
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
