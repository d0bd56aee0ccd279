/*
 * Shows a list of quiz questions in pop_showanswer rows and writes the user's choices back into
 * each ClassWorkListBean.ListBean as a letter string. The row's type selects one of three input
 * areas: a checkbox row for type 2, a four-button radio group for type 1 and a two-button group
 * for type 3. Option texts for the first two types come from JSON parsed into a SelectCBean.
 * getView restores the inputs from the stored answer, installs listeners that store each change at
 * once, and then reports the whole list to the OnDataNotifiListener. The answers live in the beans
 * themselves, so getData returns the same list with whatever has been picked.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calsafen.R;
import com.calsafen.common.domain.ClassWorkListBean;
import com.calsafen.common.domain.SelectCBean;

import java.util.List;

public class VideoTestAdapter extends BaseAdapter{
    private Context context;
    private List<ClassWorkListBean.ListBean> mData;
    /**
     * This scratch buffer holds the letters read from the checkboxes during one bind and is
     * emptied before each use. Being a field, it is shared by all rows.
     */
    private String checkedLetters="";

    public VideoTestAdapter(Context context){
        this.context = context;
    }

    public void setData(List<ClassWorkListBean.ListBean> data) {
        this.mData = data;
    }
    /**
     * Returns the list given to setData, with each bean's myAnswer updated by the listeners below.
     */
    public List<ClassWorkListBean.ListBean> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // setData must come first, because the count is read straight from mData.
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
            // A holder is created only when a view is inflated. Recycled views reuse the one in
            // their tag.
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_showanswer,parent,false);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_answer);
            viewHolder.ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more_select);
            viewHolder.ll_pop_all = (LinearLayout) convertView.findViewById(R.id.ll_pop_all);
            viewHolder.rg_one = (RadioGroup) convertView.findViewById(R.id.rg_one_select);
            viewHolder.rg_true = (RadioGroup) convertView.findViewById(R.id.rg_true_select);
            viewHolder.tv_answer = (CheckBox) convertView.findViewById(R.id.checkBox1);
            viewHolder.tv_answer2 = (CheckBox) convertView.findViewById(R.id.checkBox2);
            viewHolder.tv_answer3 = (CheckBox) convertView.findViewById(R.id.checkBox3);
            viewHolder.tv_answer4 = (CheckBox) convertView.findViewById(R.id.checkBox4);
            viewHolder.tv_answer5 = (CheckBox) convertView.findViewById(R.id.checkBox5);
            viewHolder.tv_answer6 = (CheckBox) convertView.findViewById(R.id.checkBox6);
            viewHolder.rb_answer = (RadioButton) convertView.findViewById(R.id.tv_answer_content1);
            viewHolder.rb_answer2 = (RadioButton) convertView.findViewById(R.id.tv_answer_content2);
            viewHolder.rb_answer3 = (RadioButton) convertView.findViewById(R.id.tv_answer_content3);
            viewHolder.rb_answer4 = (RadioButton) convertView.findViewById(R.id.tv_answer_content4);
            viewHolder.rb_false = (RadioButton) convertView.findViewById(R.id.tv_answer_false);
            viewHolder.rb_true = (RadioButton) convertView.findViewById(R.id.tv_answer_true);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
            // An alpha of 120 out of 255 leaves the row background about 47% opaque. It is applied
            // again on every bind.
            viewHolder.ll_pop_all.getBackground().setAlpha(120);
        SelectCBean selectCBean = null;
        // If the option text is empty or null, or the JSON fails to parse, selectCBean stays null.
        // The branches below then show bare letters or hide the optional choices.
        if (!TextUtils.isEmpty(mData.get(position).getOptionTexts())) {
            try {
                selectCBean = JSON.parseObject(mData.get(position).getOptionTexts( ), SelectCBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Types are compared as strings through "" + getType(), so the test matches whether the
        // type is held as a number or as text. A type other than 1, 2 or 3 leaves the title and
        // input areas as the recycled view last had them.
        if("2".equals("" + mData.get(position).getType())){
            // The concatenation adds position + 1 as integers before joining strings, so row 0 is
            // numbered "1.".
            viewHolder.tv_content.setText(position+1+"."+mData.get(position).getQuesContent()+"(多选)");
            viewHolder.ll_more.setVisibility(View.VISIBLE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            // A and B are always shown; with no parsed options they show their letter only.
            viewHolder.tv_answer.setText("A."+(selectCBean == null ? "" : selectCBean.getA()));
            viewHolder.tv_answer2.setText("B."+(selectCBean == null ? "" : selectCBean.getB()));
            // A missing C or D is made INVISIBLE and keeps its space, while a missing E or F below
            // is GONE and collapses.
            if(selectCBean != null && !TextUtils.isEmpty(selectCBean.getC())){
                viewHolder.tv_answer3.setVisibility(View.VISIBLE);
                viewHolder.tv_answer3.setText("C."+selectCBean.getC());
            }else{
                viewHolder.tv_answer3.setVisibility(View.INVISIBLE);
            }
            if(selectCBean != null && !TextUtils.isEmpty(selectCBean.getD())){
                viewHolder.tv_answer4.setVisibility(View.VISIBLE);
                viewHolder.tv_answer4.setText("D."+selectCBean.getD());
            }else{
                viewHolder.tv_answer4.setVisibility(View.INVISIBLE);
            }
            if(selectCBean != null && !TextUtils.isEmpty(selectCBean.getE())){
                viewHolder.tv_answer5.setVisibility(View.VISIBLE);
                viewHolder.tv_answer5.setText("E."+selectCBean.getE());
            }else{
                viewHolder.tv_answer5.setVisibility(View.GONE);
            }
            if(selectCBean != null && !TextUtils.isEmpty(selectCBean.getF())){
                viewHolder.tv_answer6.setVisibility(View.VISIBLE);
                viewHolder.tv_answer6.setText("F."+selectCBean.getF());
            }else{
                viewHolder.tv_answer6.setVisibility(View.GONE);
            }
        }else if("1".equals(""+mData.get(position).getType())) {
            viewHolder.tv_content.setText(position+1+"."+mData.get(position).getQuesContent()+"(单选)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.VISIBLE);
            // Each option with text shows itself and hides every later button, and a later option
            // with text shows itself again. With A, B and C filled and D empty: A hides B to D, B
            // shows itself and hides C and D, and C shows itself and hides D, so A to C end up
            // visible and D hidden.
            if(selectCBean != null && !TextUtils.isEmpty(selectCBean.getA())){
                viewHolder.rb_answer.setText("A."+selectCBean.getA());
                viewHolder.rb_answer.setVisibility(View.VISIBLE);
                viewHolder.rb_answer2.setVisibility(View.GONE);
                viewHolder.rb_answer3.setVisibility(View.GONE);
                viewHolder.rb_answer4.setVisibility(View.GONE);
            }
            if(selectCBean !=null && !TextUtils.isEmpty(selectCBean.getB())){
                viewHolder.rb_answer2.setText("B."+selectCBean.getB());
                viewHolder.rb_answer2.setVisibility(View.VISIBLE);
                viewHolder.rb_answer3.setVisibility(View.GONE);
                viewHolder.rb_answer4.setVisibility(View.GONE);
            }
            if(selectCBean !=null && !TextUtils.isEmpty(selectCBean.getC())){
                viewHolder.rb_answer3.setText("C."+selectCBean.getC());
                viewHolder.rb_answer3.setVisibility(View.VISIBLE);
                viewHolder.rb_answer4.setVisibility(View.GONE);
            }
            if(selectCBean !=null && !TextUtils.isEmpty(selectCBean.getD())){
                viewHolder.rb_answer4.setText("D."+selectCBean.getD());
                viewHolder.rb_answer4.setVisibility(View.VISIBLE);
            }
        }else if("3".equals(""+mData.get(position).getType())) {
            viewHolder.tv_content.setText(position+1+"."+mData.get(position).getQuesContent()+"(判断)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.VISIBLE);
        }

        // This listener is set on every bind, so a recycled group writes to the question it shows
        // now. An id outside the four options, including the -1 from a cleared group, changes
        // nothing.
        viewHolder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.tv_answer_content1:
                        mData.get(position).setMyAnswer("A");
                        break;
                    case R.id.tv_answer_content2:
                        mData.get(position).setMyAnswer("B");
                        break;
                    case R.id.tv_answer_content3:
                        mData.get(position).setMyAnswer("C");
                        break;
                    case R.id.tv_answer_content4:
                        mData.get(position).setMyAnswer("D");
                        break;
                    default:
                        break;
                }
            }
        });
        // True/false answers are stored as letters too: the false button stores A and the true
        // button stores B. Any other id leaves the answer unchanged.
        viewHolder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.tv_answer_false:
                        mData.get(position).setMyAnswer("A");
                        break;
                    case R.id.tv_answer_true:
                        mData.get(position).setMyAnswer("B");
                        break;
                }
            }
        });
        // A recycled row shows this question's own answer, not the one it showed before: the groups
        // and boxes are set from myAnswer (a single-choice or true/false letter also ticks its
        // hidden box, so the answer read back below stays the same), and each tick or untick is
        // stored at once, the ticked letters in A to F order.
        final ViewHolder row = viewHolder;
        // A null answer is treated as empty, so no group is checked and no box is ticked.
        String answer = mData.get(position).getMyAnswer() == null ? "" : mData.get(position).getMyAnswer();
        // check() runs after the listeners above are installed, so it fires them and writes the
        // same letter back. check(-1) clears the group, and both listeners ignore -1, so the
        // stored answer is kept.
        viewHolder.rg_one.check("A".equals(answer) ? R.id.tv_answer_content1 : "B".equals(answer) ? R.id.tv_answer_content2
                : "C".equals(answer) ? R.id.tv_answer_content3 : "D".equals(answer) ? R.id.tv_answer_content4 : -1);
        viewHolder.rg_true.check("A".equals(answer) ? R.id.tv_answer_false : "B".equals(answer) ? R.id.tv_answer_true : -1);
        // On any change this rebuilds the whole answer from every box, in child order A to F, and
        // stores it even when empty. For example, ticking A then C gives "A" then "AC", and
        // unticking A then leaves "C".
        CompoundButton.OnCheckedChangeListener ticked = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String ticks = "";
                // ll_more must hold only CheckBoxes, at most six, in A to F order, because each
                // child is cast and its index is looked up in "ABCDEF".
                for (int i = 0; i < row.ll_more.getChildCount(); i++) {
                    if (((CheckBox) row.ll_more.getChildAt(i)).isChecked()) {
                        ticks += "ABCDEF".charAt(i);
                    }
                }
                mData.get(position).setMyAnswer(ticks);
            }
        };
        for (int i = 0; i < viewHolder.ll_more.getChildCount(); i++) {
            CheckBox box = (CheckBox) viewHolder.ll_more.getChildAt(i);
            // The listener is detached while a box is restored, so restoring a state does not
            // rewrite the answer. It is attached again right after.
            box.setOnCheckedChangeListener(null);
            box.setChecked(answer.indexOf("ABCDEF".charAt(i)) >= 0);
            box.setOnCheckedChangeListener(ticked);
        }
        // The multiple-choice answer is also rebuilt from the checkbox states each time the row
        // is bound, in A to F order: A and C checked gives "AC". With none checked, myAnswer is
        // left as it was.
        checkedLetters = "";
        if(viewHolder.tv_answer.isChecked()){
            checkedLetters += "A";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        if(viewHolder.tv_answer2.isChecked()){
            checkedLetters += "B";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        if(viewHolder.tv_answer3.isChecked()){
            checkedLetters += "C";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        if(viewHolder.tv_answer4.isChecked()){
            checkedLetters += "D";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        if(viewHolder.tv_answer5.isChecked()){
            checkedLetters += "E";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        if(viewHolder.tv_answer6.isChecked()){
            checkedLetters += "F";
            mData.get(position).setMyAnswer(checkedLetters);
        }
        // This is called at the end of every getView, not only on user input, and it passes the
        // full list including any answer just rebuilt from the checkboxes.
        if (null != onDataNotifiListener) {
            onDataNotifiListener.onItemClick(mData);
        }
        return convertView;
    }

    /**
     * Caches the row's question text, the three input areas and their buttons, found once per
     * inflated view.
     */
    private class ViewHolder{
        TextView tv_content;
        LinearLayout ll_more,ll_pop_all;
        CheckBox tv_answer;
        RadioButton rb_answer;
        RadioButton rb_answer2;
        RadioButton rb_answer3;
        RadioButton rb_answer4;
        CheckBox tv_answer2;
        CheckBox tv_answer3;
        CheckBox tv_answer4;
        CheckBox tv_answer5;
        CheckBox tv_answer6;
        RadioGroup rg_one,rg_true;
        RadioButton rb_true,rb_false;
    }

    /**
     * This listener is optional; while it is null, binds report nothing.
     */
    OnDataNotifiListener onDataNotifiListener;
    public void setOnDataNotifiListener(OnDataNotifiListener listener) {
        this.onDataNotifiListener = listener;
    }
    public interface OnDataNotifiListener {
        void onItemClick(List<ClassWorkListBean.ListBean> beans);
    }
}
