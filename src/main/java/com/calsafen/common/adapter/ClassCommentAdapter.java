/*
 * Shows course reviews in a RecyclerView, one row per EvaListBean, with the star score, text,
 * author name, avatar and a relative posting time. onCreateViewHolder looks up the row's views
 * once and keeps them in ViewHolder; onBindViewHolder fills them from the entry at that position.
 * The avatar URL is the serviceIot string from SpUtils joined to the entry's image path, loaded
 * through Glide with a placeholder. A click listener, if set before binding, receives the row view
 * and its position.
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
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.EvaListBean;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;

import java.text.ParseException;
import java.util.List;

public class ClassCommentAdapter extends RecyclerView.Adapter<ClassCommentAdapter.ViewHolder>{

    private Context context;
    private List<EvaListBean> mData;
    /**
     * Typed as HomePageRcyBottomAdapter's listener interface, not the one nested in this class,
     * and set only through setOnItemClickLitener.
     */
    private HomePageRcyBottomAdapter.OnItemClickLitener mOnItemClickLitener;

    public ClassCommentAdapter(Context context){
        this.context = context;
    }

    public void setData(List<EvaListBean> data){
        this.mData=data;
    }

    @Override
    public ClassCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_class_comment,parent,false);
        final ViewHolder viewHolder=new ViewHolder(itemView);
        //星星
        viewHolder.ratingBar=(XLHRatingBar)itemView.findViewById(R.id.ratingBar);

        viewHolder.tv_date=(TextView)itemView.findViewById(R.id.tv_time);
        viewHolder.tv_content=(TextView) itemView.findViewById(R.id.tv_content);
        viewHolder.iv_head=(ImageView)itemView.findViewById(R.id.iv_head);
        viewHolder.tv_teacher=(TextView)itemView.findViewById(R.id.tv_teachername);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ClassCommentAdapter.ViewHolder holder, final int position) {
        holder.tv_content.setText(mData.get(position).getAbout());
        holder.ratingBar.setCountSelected(mData.get(position).getScore());
        try {
            // createTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and turned into an
            // elapsed-time label. On a ParseException only the stack trace is printed, and tv_date
            // keeps its earlier text, which in a recycled holder belongs to another row.
            holder.tv_date.setText(HxUtils.timeAgo(HxUtils.stringToDate(mData.get(position).getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException  e) {
            e.printStackTrace();
        }
        holder.tv_teacher.setText(mData.get(position).getUserName());
        RequestOptions options=new RequestOptions();
        options.placeholder(context.getResources().getDrawable(R.drawable.headimage));
        Glide.with(context).load(SpUtils.getString(LeXunApplication.get(),"serviceIot")+mData.get(position).getUserImage()).apply(options).into(holder.iv_head);
        // Rows bound while no listener is set get no click handler, and the captured position is
        // the one at bind time.
        if (mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(mData!=null)return mData.size();
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        XLHRatingBar ratingBar;
        TextView tv_content;
        TextView tv_date;
        TextView tv_teacher;
        ImageView iv_head;
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
    /**
     * 点击事件的回调方法
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(HomePageRcyBottomAdapter.OnItemClickLitener onItemClickLitener){
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Ids equal positions, so they change whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
