/*
 * Renders a list of exam questions, one per row of pop_showexam, and records each answer into the
 * question's own entry through setMyAnswer. The type value chooses the widgets: "2" is multiple
 * choice with up to six check boxes, "1" single choice with up to four radio buttons, "3"
 * true/false, "4" a fill-in field created at bind time, and "5" a short-answer field. Listeners
 * are set on every bind and capture the row's position, so each writes to the entry its recycled
 * row currently shows. After each bind the whole list goes to the registered OnDataNotifiListener,
 * and getData returns the same list with the answers filled in.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ExamListBean;

import java.util.List;

public class ExamAdapter extends BaseAdapter {

    //多选的内容
    private String checkedLetters = "";

    /**
     * Optional listener that receives the whole list at the end of every getView.
     */
    OnDataNotifiListener onDataNotifiListener;

    private Context context;
    private List<ExamListBean.TxarrBean> mData;

    public ExamAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list, so answers written by the listeners land in it. getCount has no
     * null check, so a list must be set before the adapter is attached.
     */
    public void setData(List<ExamListBean.TxarrBean> mData) {
        this.mData = mData;
    }


    /**
     * Returns the same list instance, with each question's myAnswer as last recorded.
     */
    public List<ExamListBean.TxarrBean> getData() {
        return mData;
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
        // Widgets for all five question types live in one layout, and each bind hides or shows
        // them by type.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_showexam, parent, false);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_answer);
            //多选控件
            holder.ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more_select);
            holder.ll_pop_all = (LinearLayout) convertView.findViewById(R.id.ll_pop_all);
            //单选的控件的父布局
            holder.rg_one = (RadioGroup) convertView.findViewById(R.id.rg_one_select);
            //判断控件的父布局
            holder.rg_true = (RadioGroup) convertView.findViewById(R.id.rg_true_select);
            //多选控件
            holder.tv_answer = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.tv_answer2 = (CheckBox) convertView.findViewById(R.id.checkBox2);
            holder.tv_answer3 = (CheckBox) convertView.findViewById(R.id.checkBox3);
            holder.tv_answer4 = (CheckBox) convertView.findViewById(R.id.checkBox4);
            holder.tv_answer5 = (CheckBox) convertView.findViewById(R.id.checkBox5);
            holder.tv_answer6 = (CheckBox) convertView.findViewById(R.id.checkBox6);
            //单选筐i控件
            holder.rb_answer = (RadioButton) convertView.findViewById(R.id.tv_answer_content1);
            holder.rb_answer2 = (RadioButton) convertView.findViewById(R.id.tv_answer_content2);
            holder.rb_answer3 = (RadioButton) convertView.findViewById(R.id.tv_answer_content3);
            holder.rb_answer4 = (RadioButton) convertView.findViewById(R.id.tv_answer_content4);
            //判断错对
            holder.rb_false = (RadioButton) convertView.findViewById(R.id.tv_answer_false);
            holder.rb_true = (RadioButton) convertView.findViewById(R.id.tv_answer_true);
            //填空和简答
            holder.ll_tiankong = (LinearLayout) convertView.findViewById(R.id.ll_lay);
            holder.et_answer = (EditText) convertView.findViewById(R.id.et_zg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind sets the panel background's alpha to 120 out of 255.
        holder.ll_pop_all.getBackground().setAlpha(120);
        // What is typed into a fill-in or short-answer field of this bind is stored as this row's
        // answer.
        TextWatcher typed = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full current text on every change, so an emptied field stores "".
                mData.get(position).setMyAnswer(s.toString());
            }
        };
        //type转Str判断
        if ("2".equals("" + mData.get(position).getType())) {
            // The header numbers questions from 1 by position, so position 0 reads "1." before the
            // title.
            holder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(多选)");
            holder.ll_more.setVisibility(View.VISIBLE);
            //隐藏单选的布局
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.ll_tiankong.setVisibility(View.GONE);
            holder.et_answer.setVisibility(View.GONE);
            //设置数据 按照长度来设置
            holder.tv_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
            holder.tv_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
            //判断只有三个的时候要将第四个ABCD隐藏
            if (!TextUtils.isEmpty(mData.get(position).getOption().get(2))) {
                holder.tv_answer3.setVisibility(View.VISIBLE);
                holder.tv_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
            } else {
                holder.tv_answer3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.get(position).getOption().get(3))) {
                holder.tv_answer4.setVisibility(View.VISIBLE);
                holder.tv_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));
            } else {
                holder.tv_answer4.setVisibility(View.GONE);
            }
            //判断长度
            if (mData.get(position).getOption().size() > 4) {
                //是否有数据
                if (mData.get(position).getOption().get(4) != null &&
                        !TextUtils.isEmpty(mData.get(position).getOption().get(4))) {
                    holder.tv_answer5.setVisibility(View.VISIBLE);
                    holder.tv_answer5.setText(Html.fromHtml(mData.get(position).getOption().get(4)));
                } else {
                    holder.tv_answer5.setVisibility(View.GONE);
                }
            } else if (mData.get(position).getOption().size() == 4) {
                holder.tv_answer5.setVisibility(View.GONE);
            }
            //判断长度
            if (mData.get(position).getOption().size() > 5) {
                //是否有数据
                if (mData.get(position).getOption().get(5) != null &&
                        !TextUtils.isEmpty(mData.get(position).getOption().get(5))) {
                    holder.tv_answer6.setVisibility(View.VISIBLE);
                    holder.tv_answer6.setText(Html.fromHtml(mData.get(position).getOption().get(5)));
                } else {
                    holder.tv_answer6.setVisibility(View.GONE);
                }
            } else if (mData.get(position).getOption().size() == 5) {
                holder.tv_answer6.setVisibility(View.GONE);
            }
        } else if ("1".equals("" + mData.get(position).getType())) {

            holder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(单选)");
            //隐藏填空的布局
            holder.et_answer.setVisibility(View.GONE);
            //隐藏多选的布局
            holder.ll_more.setVisibility(View.GONE);
            //隐藏判断的布局
            holder.rg_true.setVisibility(View.GONE);
            holder.ll_tiankong.setVisibility(View.GONE);
            //显示单选布局
            holder.rg_one.setVisibility(View.VISIBLE);
            //判断是否有数据
            if (mData.get(position).getOption().get(0) != null &&
                    !TextUtils.isEmpty(mData.get(position).getOption().get(0))) {
                holder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                holder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                holder.rb_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
            }
            if (mData.get(position).getOption().size() > 3) {
                if (mData.get(position).getOption().get(3) != null &&
                        !TextUtils.isEmpty(mData.get(position).getOption().get(3))) {
                    holder.rb_answer4.setVisibility(View.VISIBLE);
                    holder.rb_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));
                } else {
                    holder.rb_answer4.setVisibility(View.GONE);
                }
            } else if (mData.get(position).getOption().size() == 3) {
                holder.rb_answer4.setVisibility(View.GONE);
            }
        } else if ("3".equals(mData.get(position).getType())) {
            //判断对错的，只显示判断布局
            holder.et_answer.setVisibility(View.GONE);
            holder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(判断)");
            holder.ll_more.setVisibility(View.GONE);
            //隐藏单选的布局
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.VISIBLE);

            holder.ll_tiankong.setVisibility(View.GONE);
        } else if ("4".equals(mData.get(position).getType())) {
            holder.et_answer.setVisibility(View.GONE);
            holder.ll_more.setVisibility(View.GONE);
            //隐藏单选的布局
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.ll_tiankong.setVisibility(View.VISIBLE);
            //填充填空的数据
            holder.tv_content.setText((mData.get(position).getOrder()) + mData.get(position).getTitle());
            //填空动态添加  属于EditText的viewGroup
            //动态添加item的
            // The row's one field replaces the fields of earlier binds and shows this row's answer.
            EditText editText = new EditText(context);
            // The text is set before the watcher is attached, so filling the field does not store
            // anything.
            editText.setText(mData.get(position).getMyAnswer());
            editText.addTextChangedListener(typed);
            // Removing all views also drops the previous bind's field together with its watcher.
            holder.ll_tiankong.removeAllViews();
            holder.ll_tiankong.addView(editText);

        } else if ("5".equals(mData.get(position).getType())) {
            holder.ll_more.setVisibility(View.GONE);
            //隐藏单选的布局
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.ll_tiankong.setVisibility(View.GONE);
            //填充填空的数据
            holder.et_answer.setVisibility(View.VISIBLE);
            holder.tv_content.setText((mData.get(position).getOrder()) + mData.get(position).getTitle());
        }

        //单选
        if (mData.get(position).getType().equals("1")) {
            //把选中的值放进集合中
            holder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Maps button ids to the letters A to D. A cleared group reports -1, which
                    // matches no case, so the recorded answer stays as it was.
                    switch (checkedId) {
                        case R.id.tv_answer_content1:
                            //记录答案
                            mData.get(position).setMyAnswer("A");
                            break;
                        case R.id.tv_answer_content2:
                            //记录答案
                            mData.get(position).setMyAnswer("B");
                            break;
                        case R.id.tv_answer_content3:
                            //记录答案
                            mData.get(position).setMyAnswer("C");
                            break;
                        case R.id.tv_answer_content4:
                            //记录答案
                            mData.get(position).setMyAnswer("D");
                            break;
                    }

                }
            });
            // A recycled group shows this question's own choice, none if it has no answer yet.
            holder.rg_one.check("A".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_content1
                    : "B".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_content2
                    : "C".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_content3
                    : "D".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_content4 : -1);
        } else if (mData.get(position).getType().equals("3")) {
            //判断 rg_true
            holder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // The false button records "A" and the true button records "B".
                    switch (checkedId) {
                        case R.id.tv_answer_false:
                            //记录答案
                            mData.get(position).setMyAnswer("A");
                            break;
                        case R.id.tv_answer_true:
                            //记录答案
                            mData.get(position).setMyAnswer("B");
                            break;
                    }

                }
            });
            // As with single choice, the listener is set first, then the group shows the recorded
            // "A" or "B", or nothing.
            holder.rg_true.check("A".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_false
                    : "B".equals(mData.get(position).getMyAnswer()) ? R.id.tv_answer_true : -1);

        } else if (mData.get(position).getType().equals("2")) {

            //多选
            // A recycled row's boxes show this question's own answer, and each tick or untick is
            // stored at once: the ticked letters in box order, "" with none ticked.
            final ViewHolder row = holder;
            String answer = mData.get(position).getMyAnswer() == null ? "" : mData.get(position).getMyAnswer();
            CompoundButton.OnCheckedChangeListener ticked = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String ticks = "";
                    // Rebuilds the answer from all boxes on each change, with box i standing for
                    // letter i of "ABCDEF"; for example, ticking boxes 2 and 4 gives "BD". ll_more
                    // must hold only CheckBox children, at most six.
                    for (int i = 0; i < row.ll_more.getChildCount(); i++) {
                        if (((CheckBox) row.ll_more.getChildAt(i)).isChecked()) {
                            ticks += "ABCDEF".charAt(i);
                        }
                    }
                    mData.get(position).setMyAnswer(ticks);
                }
            };
            for (int i = 0; i < holder.ll_more.getChildCount(); i++) {
                CheckBox box = (CheckBox) holder.ll_more.getChildAt(i);
                // The listener is detached while restoring, so setChecked does not store a
                // half-built answer, and is then reattached. A box is ticked when its letter
                // appears in the recorded answer, so "AC" ticks boxes 1 and 3.
                box.setOnCheckedChangeListener(null);
                box.setChecked(answer.indexOf("ABCDEF".charAt(i)) >= 0);
                box.setOnCheckedChangeListener(ticked);
            }
            // If no box is ticked, none of the calls below run, so the recorded answer is left
            // unchanged.
            checkedLetters = "";
            //判断给的答案那个被选
            if (holder.tv_answer.isChecked()) {
                // The multiple-choice answer is also rebuilt from the boxes' checked state at bind
                // time, with letters in box order. For example, boxes 1, 3 and 6 checked give
                // "ACF". Each setMyAnswer call stores the string built so far, so the last call
                // holds the full answer.
                mData.get(position).setMyAnswer(checkedLetters += "A");
            }
            if (holder.tv_answer2.isChecked()) {
                mData.get(position).setMyAnswer(checkedLetters += "B");
            }
            if (holder.tv_answer3.isChecked()) {
                mData.get(position).setMyAnswer(checkedLetters += "C");
            }
            if (holder.tv_answer4.isChecked()) {
                mData.get(position).setMyAnswer(checkedLetters += "D");
            }
            if (holder.tv_answer5.isChecked()) {
                mData.get(position).setMyAnswer(checkedLetters += "E");
            }
            if (holder.tv_answer6.isChecked()) {
                mData.get(position).setMyAnswer(checkedLetters += "F");
            }
        } else if (mData.get(position).getType().equals("5")) {
            //记录我写的答案,简答题直接记录EditText中的内容就好了
            // The field is recycled from other rows: it shows this row's answer, and only the
            // watcher of this bind stores what is typed.
            holder.et_answer.removeTextChangedListener((TextWatcher) holder.et_answer.getTag());
            // Detaching first matters: setText fires any attached watcher, which would write this
            // row's text into the answer of the row the field showed before.
            holder.et_answer.setText(mData.get(position).getMyAnswer());
            holder.et_answer.addTextChangedListener(typed);
            // The tag keeps this bind's watcher so the next bind of this field can detach it; on
            // the first bind there is no tagged watcher to remove.
            holder.et_answer.setTag(typed);
        }
        //通知数据已更新
        if (onDataNotifiListener != null) onDataNotifiListener.onItemClick(mData);
        return convertView;
    }

    //数据更新回调
    public interface OnDataNotifiListener {
        /**
         * Receives the adapter's own list after each bind.
         */
        void onItemClick(List<ExamListBean.TxarrBean> mData);
    }

    public void setOnDataNotifiListener(OnDataNotifiListener listener) {
        this.onDataNotifiListener = listener;
    }

    private class ViewHolder {
        TextView tv_content;
        //多选
        LinearLayout ll_more, ll_pop_all;
        CheckBox tv_answer, tv_answer2, tv_answer3, tv_answer4, tv_answer5, tv_answer6;
        //是否单选控件
        RadioGroup rg_one;//父布局
        RadioButton rb_answer, rb_answer2, rb_answer3, rb_answer4;//子布局

        //判断对错控件
        RadioGroup rg_true;
        RadioButton rb_false, rb_true;
        EditText et_answer;
        LinearLayout ll_tiankong;

    }
}
