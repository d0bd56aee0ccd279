/*
 * Binds today's sign rows to RecyclerView holders, then in a separate pass updates each bound
 * row's status, icon and buttons from the current time. onBindViewHolder sets the fixed texts
 * (course, category, class time and the sign and late windows) and records the holder with its
 * position. notifyData then compares the clock with each row's late-end, late-start and sign-start
 * times and wires up the two sign buttons. setData recreates the holder list, so it must run
 * before binding and before notifyData. Click listeners exist only after notifyData has run, and a
 * click stores the row id under "signId" through SpUtils before reporting to the
 * OnItemClickLitener.
 */
package com.calsafen.common.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.SignListBean;
import com.calsafen.common.utils.HxUtils;
import com.calsafen.common.utils.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodaySignRcyAdapter extends RecyclerView.Adapter<TodaySignRcyAdapter.ViewHolder>{
    /**
     * The Activity is used for inflation, resource lookups and the SpUtils write on click.
     */
    private Activity context;
    /**
     * These dates are shared across binds: each onBindViewHolder overwrites them with its row's
     * parsed times.
     */
    private Date signDate;
    private Date lateStartDate;
    private Date lateEndDate;
    private List<SignListBean> mData;
    /**
     * Holds the holders bound since the last setData, each once. It is null until setData first
     * runs, so onBindViewHolder and notifyData depend on setData having been called.
     */
    private List<ViewHolder> myViewHolder;

    public TodaySignRcyAdapter(Activity activity){
        this.context = activity;
    }

    public void setData(List<SignListBean> data) {
        // A new list drops the holders bound to the previous data, so notifyData only reaches
        // holders that are rebound afterwards.
        myViewHolder = new ArrayList<>();
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_sign,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_tosign_num = (TextView) view.findViewById(R.id.tv_tosign_num);
        viewHolder.linearlayout_tosign = (LinearLayout) view.findViewById(R.id.linearlayout_tosign);
        viewHolder.iv_knock = (ImageView) view.findViewById(R.id.iv_no);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.title);
        viewHolder.tv_category = (TextView) view.findViewById(R.id.tv_category);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.tv_staus = (TextView) view.findViewById(R.id.tv_status);
        viewHolder.tv_sign_time = (TextView) view.findViewById(R.id.tv_signtime);
        viewHolder.tv_miss_time = (TextView) view.findViewById(R.id.tv_missclass);
        viewHolder.tv_tosign = (TextView) view.findViewById(R.id.tv_tosign);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The position is stored so that notifyData and the click handlers it installs look up the
        // row this holder shows now.
        viewHolder.setDataPosition(position);
        // A reused holder may have shown an ended row; notifyData hides the buttons again if this
        // one has ended too.
        viewHolder.linearlayout_tosign.setVisibility(View.VISIBLE);
        if(!myViewHolder.contains(viewHolder)){
            myViewHolder.add(viewHolder);
        }
        viewHolder.tv_title.setText(mData.get(position).getCourseName());
        viewHolder.tv_category.setText(mData.get(position).getKnowName());
        viewHolder.tv_name.setText("上课时间:"+ mData.get(position).getCourseStartTime());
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
        // The sign window ends at HxUtils.timeReduce(lateStartClock, 1) instead of at the late
        // start itself, while the late window starts at the unchanged late-start clock.
        viewHolder.tv_sign_time.setText("签到:"+signStartTime+"至"+ HxUtils.timeReduce(lateStartClock,1));
        viewHolder.tv_miss_time.setText("迟到:"+lateStartClock+"至"+lateEndClock);
    }
    @Override
    public int getItemCount() {
        // Returning 0 while mData is null means RecyclerView binds nothing before setData, so the
        // holder list is never used before it exists.
        if(mData!=null){
            return mData.size();

        }
        return 0;
    }
    /**
     * With no listener set, a click does nothing at all, not even the signId write.
     */
    public OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public interface OnItemClickLitener
    {
        void onItemClick(boolean boo);
    }
    public void notifyData() {
        // This uses the same pattern as the stored times, so compare_date always gets two strings
        // in the same format.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(mData != null&&mData.size() > 0 && myViewHolder.size() > 0){
            // Holder i is checked against the row it is bound to now (its position), for the time
            // checks and the click ids.
            for (int i = 0; i < myViewHolder.size(); i++) {
                // The chain tests the late end first, then the late start, then the sign start,
                // and only the first match applies. When compare_date gives 1 for (now, late end),
                // the row is shown as ended and its button row is hidden, whatever the other times
                // are. A result of 0 for the late end or the late start falls through to the next
                // test.
                if(1 == HxUtils.compare_date(sdf2.format(new Date()),mData.get(myViewHolder.get(i).position).getLateEndTime())){
                    myViewHolder.get(i).tv_staus.setText("签到结束");
                    myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                    myViewHolder.get(i).linearlayout_tosign.setVisibility(View.GONE);
                }else if(1 == HxUtils.compare_date(sdf2.format(new Date()),mData.get(myViewHolder.get(i).position).getLateStartTime())){
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime());
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                    myViewHolder.get(i).tv_tosign_num.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                }else if(0 == HxUtils.compare_date(sdf2.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime())||
                        1 == HxUtils.compare_date(sdf2.format(new Date()),mData.get(myViewHolder.get(i).position).getSignStartTime())){
                    // This branch is reached on 0 or 1 for (now, sign start). It uses the same
                    // styling as the late branch, and here the status text is set last.
                    myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.blueknock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.text_bottom));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                    myViewHolder.get(i).tv_tosign_num.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                    myViewHolder.get(i).tv_staus.setText(mData.get(myViewHolder.get(i).position).getTime());
                }
                // This runs after the chain, not as part of it. When compare_date gives 1 for
                // (sign start, now), it overrides whatever the chain set, putting back the grey
                // icon, grey text and status text while keeping the blue button shapes.
                if(mData.size() > 0 && 1 == HxUtils.compare_date(mData.get(myViewHolder.get(i).position).getSignStartTime(),sdf2.format(new Date()))){
                    myViewHolder.get(i).tv_staus.setText("未开始");
                    myViewHolder.get(i).iv_knock.setImageDrawable(context.getResources().getDrawable(R.drawable.knock));
                    myViewHolder.get(i).tv_staus.setTextColor(context.getResources().getColor(R.color.tv_grey));
                    myViewHolder.get(i).tv_tosign.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                    myViewHolder.get(i).tv_tosign_num.setBackground(context.getResources().getDrawable(R.drawable.shape_havey_blue));
                }
                // The position is copied to a final local so both listeners target the row this
                // holder shows now. A later rebind changes the holder's position but not these
                // listeners until notifyData runs again.
                final int finalI = myViewHolder.get(i).position;
                // Listeners are replaced on every notifyData call, so each button keeps exactly
                // one. The number button reports false and the main button reports true.
                myViewHolder.get(i).tv_tosign_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickLitener!=null) {
                            // The id is written before the callback runs, so the callback can read
                            // it back from SpUtils under "signId".
                            SpUtils.setInt(context, "signId", mData.get(finalI).getId());
                            mOnItemClickLitener.onItemClick(false);
                        }
                    }
                });
                myViewHolder.get(i).tv_tosign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickLitener!=null){
                            SpUtils.setInt(context, "signId", mData.get(finalI).getId());
                            mOnItemClickLitener.onItemClick(true);}
                    }
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the row when the list changes.
        return position;
    }

    /**
     * Holds the row's child views and the data position it was last bound to. It is static, so it
     * keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private int position;
        ImageView iv_knock;
        TextView tv_title;
        TextView tv_category;
        TextView tv_name;
        TextView tv_staus;
        TextView tv_sign_time;
        TextView tv_miss_time;
        TextView tv_tosign,tv_tosign_num;
        LinearLayout linearlayout_tosign;

        private void setDataPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
