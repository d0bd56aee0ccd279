/*
 * Pages through a user's certificates for an Android PagerAdapter, with one inflated certificate
 * card per page. setData swaps in the list that the page count and the cards are read from.
 * instantiateItem builds a fresh view for each position and fills it from that certificate, plus
 * the user name and sex kept in SpUtils. It then adds the view to the container and returns the
 * view itself as the page key. isViewFromObject matches on that identity, and destroyItem removes
 * the same view.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.domain.MyCertificateBean;
import com.calsafen.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Starts empty so getCount is 0 before setData; setData replaces the reference rather than
     * copying, and nothing here notifies the pager of the change.
     */
    private List<MyCertificateBean> mData;

    public CertificateAdapter(Context context){
        this.mContext=context;
        mData=new ArrayList<MyCertificateBean>();
    }
    public void setData( List<MyCertificateBean> datas){
        this.mData=datas;
    }
    @Override
    public int getCount() {
        if(mData==null)return 0;
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and added to the container below, so each call yields a new,
        // unrecycled view.
        final View view= View.inflate(mContext, R.layout.item_certificate,null);
        ImageView iv_certificate=view.findViewById(R.id.iv_certificate);
        final TextView tv_classname=view.findViewById(R.id.tv_classname);
        final TextView tv_teacher=view.findViewById(R.id.tv_teacher);
        final TextView tv_study_time=view.findViewById(R.id.tv_study_time);
        final TextView tv_grade=view.findViewById(R.id.tv_grade);
        final TextView tv_level=view.findViewById(R.id.tv_level);
        final TextView tv_date=view.findViewById(R.id.tv_date);

        final TextView tv_no1=view.findViewById(R.id.tv_no1);
        final TextView tv_no2=view.findViewById(R.id.tv_no2);
        final TextView tv_no3=view.findViewById(R.id.tv_no3);
        final TextView tv_no4=view.findViewById(R.id.tv_no4);
        final TextView tv_no5=view.findViewById(R.id.tv_no5);
        final TextView tv_no6=view.findViewById(R.id.tv_no6);
        final TextView tv_no7=view.findViewById(R.id.tv_no7);
        final TextView tv_no8=view.findViewById(R.id.tv_no8);
        final TextView tv_no9=view.findViewById(R.id.tv_no9);
        final TextView tv_no10=view.findViewById(R.id.tv_no10);
        String teacher="";
        // The director name wins when present; the teacher name is used only when the director
        // name is null.
        if(mData.get(position).getDirectorName()==null){
            teacher=mData.get(position).getTeacherName();
        }else{
            teacher=mData.get(position).getDirectorName();
        }
        tv_classname.setText("课程名称:"+mData.get(position).getCourseName());
        tv_teacher.setText("授课老师:"+teacher);
        tv_study_time.setText("学习时长:"+mData.get(position).getStudyHour()+"小时");
        tv_grade.setText("学习成绩:"+mData.get(position).getCourseGrade()+"分");

        // Type 1 prints the qualified grade and type 2 the excellent grade; any other type leaves
        // tv_level as the layout defines it.
        if(1==mData.get(position).getCertificateType()){
            tv_level.setText("证书等级:合格");
        }else if(2==mData.get(position).getCertificateType()){
            tv_level.setText("证书等级:优秀");
        }
        tv_date.setText("获得日期:"+mData.get(position).getCreateTime());
        tv_no1.setText(SpUtils.getString(LeXunApplication.get(),"userName"));
        tv_no2.setText(SpUtils.getString(LeXunApplication.get(),"sex"));
        tv_no3.setText(mData.get(position).getStudentId()+"");//code
        // Slices a date shaped like 2018-07-10: characters 0-4 give 2018, 5-7 give 07 and 8-10
        // give 10, so createTime must be at least ten characters in that layout.
        tv_no4.setText(mData.get(position).getCreateTime().substring(0,4));//year 日期 2018-07-10
        tv_no5.setText(mData.get(position).getCreateTime().substring(5,7));//month
        tv_no6.setText(mData.get(position).getCreateTime().substring(8,10) );//day
        tv_no7.setText(mData.get(position).getCourseName());//course
        tv_no8.setText(mData.get(position).getSchoolName());//schoolName
        tv_no9.setText(mData.get(position).getProfessionalName());//professionalName
        tv_no10.setText(mData.get(position).getCertificateId()+"");//certificateNo
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
