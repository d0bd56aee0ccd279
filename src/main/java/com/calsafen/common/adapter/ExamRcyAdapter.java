/*
 * Shows a list of exam questions as rows and records each answer in the question objects
 * themselves. Each row inflates one layout that holds widgets for five kinds of question (single
 * choice, multiple choice, true/false, fill-in blanks, subjective text), and binding shows only
 * the widgets for the row's type. Binding first restores any stored answer into the widgets unless
 * the adapter is locked. It then attaches listeners and reads the widgets back, writing the answer
 * through setMyAnswer. Adapter-wide strings and flags track whether anything was entered, for
 * isExamEmpty, and an optional callback receives the whole list after every bind. setData and
 * setLock must be called before rows are bound.
 */
package com.calsafen.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calsafen.R;
import com.calsafen.common.domain.ExamListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers live in the beans, not in the holders. The widgets are the input and the beans are the
 * record, so anything that reads answers should go through getData or the callback.
 */
public class ExamRcyAdapter extends RecyclerView.Adapter<ExamRcyAdapter.ViewHolder> {
    /**
     * The question list, held by reference. Answers are written straight into its beans, so the
     * caller sees them in the same objects it passed to setData.
     */
    private List<ExamListBean.TxarrBean> mData;
    private Context context;
    /**
     * Scratch buffer for the multiple-choice letters built during a bind. It is shared by all rows
     * and reset before each use.
     */
    private String checkedLetters="";
    /**
     * Last trimmed text seen in the subjective field and in each of the six blank slots, taken
     * across all rows. Only isExamEmpty reads them, and they start empty, so a fresh adapter
     * counts as empty.
     */
    String et_zg="", et_frist="",
    et_second="",
    et_third="",
    et_four="",
    et_five="", et_six="";
    /**
     * Each flag stays true until a radio or checkbox listener of its kind fires once. Nothing in
     * this adapter sets them back to true.
     */
    boolean single_option=true,judge_option=true,more_option=true;
    /**
     * Comma pieces of the last restored fill-in answer. setData resets it to an empty list.
     */
    private List<String> et_tk;
    /**
     * When true, stored answers are not put back into the widgets on bind. Because it is a Boolean
     * that !islock unboxes, setLock must be called before any row with a stored answer is bound.
     */
    private Boolean islock;

    public ExamRcyAdapter(Context context) {
        this.context = context;
    }
    /**
     * Takes the list by reference and clears et_tk. It calls no notify method itself.
     */
    public void setData(List<ExamListBean.TxarrBean> mData) {
        this.mData = mData;
        et_tk=new ArrayList<>();
    }

    public void setLock(Boolean islock){
        this.islock=islock;
    }
    /**
     * Returns the same list the answers were written into, so it reflects every answer stored so
     * far.
     */
    public List<ExamListBean.TxarrBean> getData() {
        return this.mData;
    }

    // True while nothing has been typed or selected in any question
    public boolean isExamEmpty(){
        // The joined string is empty only when every slot is empty. For example, et_second = "x"
        // makes it "x" and the result false. The three flags cover the choice questions, which
        // have no text to test.
        return (et_frist+
                et_second+
                et_third+
                et_third+
                et_four+
                et_five+
                et_six+
                et_zg).equals("")&&single_option&&judge_option&&more_option;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is not used. Every row inflates the same layout holding the widgets for all
        // five question kinds, and onBindViewHolder hides the ones the row's type does not need.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_showexam, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_answer);
        holder.ll_more = (LinearLayout) view.findViewById(R.id.ll_more_select);
        holder.ll_pop_all = (LinearLayout) view.findViewById(R.id.ll_pop_all);
        holder.rg_one = (RadioGroup) view.findViewById(R.id.rg_one_select);
        holder.rg_true = (RadioGroup) view.findViewById(R.id.rg_true_select);
        holder.tv_answer = (CheckBox) view.findViewById(R.id.checkBox1);
        holder.tv_answer2 = (CheckBox) view.findViewById(R.id.checkBox2);
        holder.tv_answer3 = (CheckBox) view.findViewById(R.id.checkBox3);
        holder.tv_answer4 = (CheckBox) view.findViewById(R.id.checkBox4);
        holder.tv_answer5 = (CheckBox) view.findViewById(R.id.checkBox5);
        holder.tv_answer6 = (CheckBox) view.findViewById(R.id.checkBox6);
        holder.rb_answer = (RadioButton) view.findViewById(R.id.tv_answer_content1);
        holder.rb_answer2 = (RadioButton) view.findViewById(R.id.tv_answer_content2);
        holder.rb_answer3 = (RadioButton) view.findViewById(R.id.tv_answer_content3);
        holder.rb_answer4 = (RadioButton) view.findViewById(R.id.tv_answer_content4);
        holder.rb_false = (RadioButton) view.findViewById(R.id.tv_answer_false);
        holder.rb_true = (RadioButton) view.findViewById(R.id.tv_answer_true);
        holder.et_zg = (EditText) view.findViewById(R.id.et_zg);
        holder.ll_lay=(LinearLayout)(view.findViewById(R.id.ll_lay));
        holder.et_first = (EditText) view.findViewById(R.id.et_first);
        holder.et_second = (EditText) view.findViewById(R.id.et_second);
        holder.et_third = (EditText) view.findViewById(R.id.et_third);
        holder.et_four = (EditText) view.findViewById(R.id.et_four);
        holder.et_five = (EditText) view.findViewById(R.id.et_five);
        holder.et_six = (EditText) view.findViewById(R.id.et_six);
        // The holder is stored as the root view's tag so the shared checkbox listener can find it
        // from a checkbox's grandparent view.
        view.setTag(holder);
        // Alpha 120 out of 255 makes the row background a little under half opaque.
        holder.ll_pop_all.getBackground().setAlpha(120);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Restore a previously given answer into the views
        if(!TextUtils.isEmpty(mData.get(position).getMyAnswer())&&!islock){
            // Single choice: "A", "B" and "C" map to the first three buttons, and any other letter
            // checks the fourth.
            if(mData.get(position).getType().equals("1")){
                if(mData.get(position).getMyAnswer().equals("A")){
                    holder.rb_answer.setChecked(true);
                }else if(mData.get(position).getMyAnswer().equals("B")){
                    holder.rb_answer2.setChecked(true);
                }else if(mData.get(position).getMyAnswer().equals("C")){
                    holder.rb_answer3.setChecked(true);
                }else {
                    holder.rb_answer4.setChecked(true);
                }
            }else if(mData.get(position).getType().equals("2")){
                // The stored multiple-choice answer is split into its letters, with or without commas;
                // for example, "AC" or "A,C" checks boxes 1 and 3. Pieces other than A to F are
                // ignored.
                for(int i=0;i<Arrays.asList(mData.get(position).getMyAnswer().split(",?")).size();i++){
                    if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("A")){
                        holder.tv_answer.setChecked(true);
                    }else if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("B")){
                        holder.tv_answer2.setChecked(true);
                    }else if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("C")){
                        holder.tv_answer3.setChecked(true);
                    }else if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("D")){
                        holder.tv_answer4.setChecked(true);
                    }else if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("E")){
                        holder.tv_answer5.setChecked(true);
                    }else if(Arrays.asList(mData.get(position).getMyAnswer().split(",?")).get(i).equals("F")){
                        holder.tv_answer6.setChecked(true);
                    }
                }
            }else if(mData.get(position).getType().equals("3")){
                // "A" or "0" is false and "B" or "1" is true for a true/false question; any other
                // value leaves both buttons unchecked.
                if(mData.get(position).getMyAnswer().equals("A")||mData.get(position).getMyAnswer().equals("0")){
                    holder.rb_false.setChecked(true);
                }else if(mData.get(position).getMyAnswer().equals("B")||mData.get(position).getMyAnswer().equals("1")){
                    holder.rb_true.setChecked(true);
                }
            }else if(mData.get(position).getType().equals("5")){
                // Subjective answers are restored verbatim into the one text field.
                holder.et_zg.setText(mData.get(position).getMyAnswer()+"");
            }else if(mData.get(position).getType().equals("4")){
                // Fill-in answers are split on commas, and the first N blanks are filled, where N
                // is the number of pieces from 1 to 6. split drops trailing empty pieces, so "x,,"
                // fills only the first blank, and more than six pieces fill none.
                et_tk = Arrays.asList(mData.get(position).getMyAnswer().split(","));
                for(int i=0;i<Arrays.asList(mData.get(position).getMyAnswer().split(",")).size();i++){

                    if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size()!=0) {
                        if (et_tk.size() == 1) {

                            holder.et_first.setText(et_tk.get(0));

                        }
                        if (et_tk.size() == 2) {

                            holder.et_first.setText(et_tk.get(0));

                            holder.et_second.setText(et_tk.get(1));

                        }

                        if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 3) {

                            holder.et_first.setText(et_tk.get(0));

                            holder.et_second.setText(et_tk.get(1));

                            holder.et_third.setText(et_tk.get(2));

                        }
                        if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 4) {

                            holder.et_first.setText(et_tk.get(0));

                            holder.et_second.setText(et_tk.get(1));

                            holder.et_third.setText(et_tk.get(2));

                            holder.et_four.setText(et_tk.get(3));
                        }
                        if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 5) {

                            holder.et_first.setText(et_tk.get(0));

                            holder.et_second.setText(et_tk.get(1));

                            holder.et_third.setText(et_tk.get(2));

                            holder.et_four.setText(et_tk.get(3));

                            holder.et_five.setText(et_tk.get(4));

                        }

                        if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 6) {

                            holder.et_first.setText(et_tk.get(0));

                            holder.et_second.setText(et_tk.get(1));

                            holder.et_third.setText(et_tk.get(2));

                            holder.et_four.setText(et_tk.get(3));

                            holder.et_five.setText(et_tk.get(4));

                            holder.et_six.setText(et_tk.get(5));

                        }
                    }
                }
            }
        }


        // Each branch shows only its type's widget group and writes a heading of number, title,
        // kind label and score. For position 0, title "Q" and score 5 this gives "1.Q(多选)(5分)";
        // position+1 is summed before "." is appended.
        if ("2".equals(mData.get(position).getType() + "")) {
            holder.tv_content.setText(position+1 + "." + mData.get(position).getTitle()+"(多选)"+"("+mData.get(position).getScore()+"分)");
            holder.ll_more.setVisibility(View.VISIBLE);
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.et_zg.setVisibility(View.GONE);
            holder.ll_lay.setVisibility(View.GONE);
            // Option 0 is always read, so a multiple-choice question needs at least one option.
            // Option texts are parsed as HTML.
            holder.tv_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
            // Boxes 2 to 4 are hidden when their option is absent or empty. Box 2 is not made
            // visible in this branch, so it shows only as the layout has it.
            if (mData.get(position).getOption().size()>1&&!TextUtils.isEmpty(mData.get(position).getOption().get(1))) {
                holder.tv_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
            } else {
                holder.tv_answer2.setVisibility(View.GONE);
            }
            if (mData.get(position).getOption().size()>2&&!TextUtils.isEmpty(mData.get(position).getOption().get(2))) {
                holder.tv_answer3.setVisibility(View.VISIBLE);
                holder.tv_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
            } else {
                holder.tv_answer3.setVisibility(View.GONE);
            }
            if (mData.get(position).getOption().size()>3&&!TextUtils.isEmpty(mData.get(position).getOption().get(3))) {
                holder.tv_answer4.setVisibility(View.VISIBLE);
                holder.tv_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));
            } else {
                holder.tv_answer4.setVisibility(View.GONE);
            }
            // With four or fewer options, boxes 5 and 6 are left as the layout has them.
            if(mData.get(position).getOption().size()>4){
                if(!(mData.get(position).getOption().get(4)==null||TextUtils.isEmpty(mData.get(position).getOption().get(4)))){
                    holder.tv_answer5.setVisibility(View.VISIBLE);
                    holder.tv_answer5.setText(Html.fromHtml(mData.get(position).getOption().get(4)));
                }else {
                    holder.tv_answer5.setVisibility(View.GONE);
                }
            }
            if(mData.get(position).getOption().size()>5){
                if(!(mData.get(position).getOption().get(5)==null||TextUtils.isEmpty(mData.get(position).getOption().get(5)))){
                    holder.tv_answer6.setVisibility(View.VISIBLE);
                    holder.tv_answer6.setText(Html.fromHtml(mData.get(position).getOption().get(5)));
                }else {
                    holder.tv_answer6.setVisibility(View.GONE);
                }
            }

        } else if ("1".equals(mData.get(position).getType() + "")) {
            holder.tv_content.setText(position+1 + "." + mData.get(position).getTitle()+"(单选)"+"("+mData.get(position).getScore()+"分)");
            holder.ll_more.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.et_zg.setVisibility(View.GONE);
            holder.rg_one.setVisibility(View.VISIBLE);
            holder.ll_lay.setVisibility(View.GONE);
            // Buttons are filled only when option 0 is present, and the option count then picks
            // how many of the four buttons show. Counts other than 1 to 4 leave option 0 as plain
            // text on the first button and visibility untouched.
            if(!(mData.get(position).getOption().get(0)==null||TextUtils.isEmpty(mData.get(position).getOption().get(0)))){
                // This sets plain text first; each size branch below replaces it with the
                // HTML-parsed version.
                holder.rb_answer.setText(mData.get(position).getOption().get(0));
                if(mData.get(position).getOption().size()==1){
                    holder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                    holder.rb_answer.setVisibility(View.VISIBLE);
                    holder.rb_answer2.setVisibility(View.GONE);
                    holder.rb_answer3.setVisibility(View.GONE);
                    holder.rb_answer4.setVisibility(View.GONE);
                }else if(mData.get(position).getOption().size()==2){
                    holder.rb_answer.setVisibility(View.VISIBLE);
                    holder.rb_answer2.setVisibility(View.VISIBLE);
                    holder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                    holder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                    holder.rb_answer3.setVisibility(View.GONE);
                    holder.rb_answer4.setVisibility(View.GONE);
                }else if(mData.get(position).getOption().size()==3){
                    holder.rb_answer.setVisibility(View.VISIBLE);
                    holder.rb_answer2.setVisibility(View.VISIBLE);
                    holder.rb_answer3.setVisibility(View.VISIBLE);
                    holder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                    holder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                    holder.rb_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
                    holder.rb_answer4.setVisibility(View.GONE);
                }else if(mData.get(position).getOption().size()==4){
                    holder.rb_answer.setVisibility(View.VISIBLE);
                    holder.rb_answer2.setVisibility(View.VISIBLE);
                    holder.rb_answer3.setVisibility(View.VISIBLE);
                    holder.rb_answer4.setVisibility(View.VISIBLE);
                    holder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                    holder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                    holder.rb_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
                    holder.rb_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));
                }
            }


        } else if("3".equals(mData.get(position).getType())){
            // True/false rows show the false and true buttons as the layout defines them; no
            // option texts are read for them.
            holder.ll_lay.setVisibility(View.GONE);
            holder.tv_content.setText(position+1 + "." + mData.get(position).getTitle()+"(判断)"+"("+mData.get(position).getScore()+"分)");
            holder.ll_more.setVisibility(View.GONE);
            holder.rg_one.setVisibility(View.GONE);
            holder.et_zg.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.VISIBLE);
        }else if("4".equals(mData.get(position).getType())){
            holder.ll_more.setVisibility(View.GONE);
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            holder.et_zg.setVisibility(View.GONE);
            holder.ll_lay.setVisibility(View.VISIBLE);
            // getOptionCount is a string, and "1" to "6" show that many blanks. Blanks are only
            // ever made visible here, never hidden, so other values leave them as the layout has
            // them.
            if(mData.get(position).getOptionCount().equals("1")){
                holder.et_first.setVisibility(View.VISIBLE);
            }else if((mData.get(position).getOptionCount()).equals("2")){
                holder.et_first.setVisibility(View.VISIBLE);
                holder.et_second.setVisibility(View.VISIBLE);
            }else if((mData.get(position).getOptionCount()).equals("3")){
                holder.et_first.setVisibility(View.VISIBLE);
                holder.et_second.setVisibility(View.VISIBLE);
                holder.et_third.setVisibility(View.VISIBLE);
            }else if((mData.get(position).getOptionCount()).equals("4")){
                holder.et_first.setVisibility(View.VISIBLE);
                holder.et_second.setVisibility(View.VISIBLE);
                holder.et_third.setVisibility(View.VISIBLE);
                holder.et_four.setVisibility(View.VISIBLE);
            }else if((mData.get(position).getOptionCount()).equals("5")){
                holder.et_first.setVisibility(View.VISIBLE);
                holder.et_second.setVisibility(View.VISIBLE);
                holder.et_third.setVisibility(View.VISIBLE);
                holder.et_four.setVisibility(View.VISIBLE);
                holder.et_five.setVisibility(View.VISIBLE);
            }else if((mData.get(position).getOptionCount()).equals("6")){
                holder.et_first.setVisibility(View.VISIBLE);
                holder.et_second.setVisibility(View.VISIBLE);
                holder.et_third.setVisibility(View.VISIBLE);
                holder.et_four.setVisibility(View.VISIBLE);
                holder.et_five.setVisibility(View.VISIBLE);
                holder.et_six.setVisibility(View.VISIBLE);
            }
            holder.tv_content.setText(position+1 + "." + mData.get(position).getTitle()+"(填空)"+"("+mData.get(position).getScore()+"分)");
        }else if("5".equals(mData.get(position).getType())){
            holder.ll_more.setVisibility(View.GONE);
            holder.ll_lay.setVisibility(View.GONE);
            holder.rg_one.setVisibility(View.GONE);
            holder.rg_true.setVisibility(View.GONE);
            // Subjective rows show a single free-text field.
            holder.et_zg.setVisibility(View.VISIBLE);
            holder.tv_content.setText(position+1 + "." + mData.get(position).getTitle()+"(主观)"+"("+mData.get(position).getScore()+"分)");
        }

        // Collect the current answer from the views
        if(mData.get(position).getType().equals("1")){

            // The listener captures position, which holds because each position has its own view
            // type and so its own holder. The checked button id maps to "A" to "D" in button
            // order.
            holder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    single_option=false;
                    switch (checkedId) {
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
                    }
                }
            });
        }else if(mData.get(position).getType().equals("3")){
            holder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // The false button stores "A" and the true button "B", the same letters the
                    // restore block accepts.
                    judge_option=false;
                    switch (checkedId) {
                        case R.id.tv_answer_false:
                            mData.get(position).setMyAnswer("A");
                            break;
                        case R.id.tv_answer_true:
                            mData.get(position).setMyAnswer("B");
                            break;
                    }
                }
            });
            // Reading the buttons straight away rewrites a restored "0" or "1" as "A" or "B". For
            // example, a stored "1" checks rb_true above and is stored back as "B". With nothing
            // checked, the stored answer is kept.
            if(holder.rb_false.isChecked()){
                mData.get(position).setMyAnswer("A");
            }else if (holder.rb_true.isChecked()){
                mData.get(position).setMyAnswer("B");
            }
        }else if(mData.get(position).getType().equals("2")){

            // All six boxes share the one adapter-level listener. It finds its row through the
            // view tag rather than through a captured position.
            holder.tv_answer.setOnCheckedChangeListener(listener);
            holder.tv_answer2.setOnCheckedChangeListener(listener);
            holder.tv_answer3.setOnCheckedChangeListener(listener);
            holder.tv_answer4.setOnCheckedChangeListener(listener);
            holder.tv_answer5.setOnCheckedChangeListener(listener);
            holder.tv_answer6.setOnCheckedChangeListener(listener);
            // checkedLetters is shared by the whole adapter, so it is reset on every bind of a
            // multiple-choice question. Letters are appended in A to F order with no separator;
            // for example, boxes 1 and 3 checked gives "AC". If nothing is checked, the stored
            // answer is left as it was.
            checkedLetters="";
            if (holder.tv_answer.isChecked()) {

                // Each setMyAnswer stores the running prefix, so the last one reached with a tick
                // holds the full string.
                mData.get(position).setMyAnswer(checkedLetters+="A");
            }
            if (holder.tv_answer2.isChecked()) {

                mData.get(position).setMyAnswer(checkedLetters+="B");
            }
            if (holder.tv_answer3.isChecked()) {

                mData.get(position).setMyAnswer(checkedLetters+="C");
            }
            if (holder.tv_answer4.isChecked()) {

                mData.get(position).setMyAnswer(checkedLetters+="D");
            }
            if (holder.tv_answer5.isChecked()) {

                mData.get(position).setMyAnswer(checkedLetters+="E");
            }
            if (holder.tv_answer6.isChecked()) {

                mData.get(position).setMyAnswer(checkedLetters+="F");
            }
        }else if(mData.get(position).getType().equals("4")){
            // et_frist to et_six are shared by every fill-in question, so each one holds the last
            // text typed into that blank slot of any question. The row's own answer is stored
            // from its blanks on each change.
            holder.et_first.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text goes to the shared slot for isExamEmpty, while saveBlanks
                    // stores the untrimmed texts. So "  a " counts as "a" for emptiness but is
                    // saved as "  a ".
                    et_frist=holder.et_first.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });
            holder.et_second.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    et_second=holder.et_second.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });
            holder.et_third.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // As with the other blanks, position is the one captured at this bind; this
                    // relies on the one-view-type-per-position scheme in getItemViewType.
                    et_third=holder.et_third.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });
            holder.et_four.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    et_four=holder.et_four.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });
            holder.et_five.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    et_five=holder.et_five.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });
            holder.et_six.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    et_six=holder.et_six.getText().toString().trim();
                    saveBlanks(holder, position);
                }
            });


            // The fill-in answer is read from the fields at bind time and joined with commas in
            // blank order, untrimmed; for example, "x", "" and "z" give "x,,z". The watchers above
            // store it the same way (saveBlanks) and update the adapter-wide strings used by
            // isExamEmpty.
            if(mData.get(position).getOptionCount().equals("1")){
                // One blank stores its text with no comma, and an empty blank stores "". When
                // islock kept the restore from running, a fresh holder's empty blanks replace any
                // stored answer here; for example, two blanks give ",".
                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+"");
            }else if((mData.get(position).getOptionCount()).equals("2")){

                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+","+holder.et_second.getText().toString());

            }else if((mData.get(position).getOptionCount()).equals("3")){

                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+","+holder.et_second.getText().toString()+","+holder.et_third.getText().toString());

            }else if((mData.get(position).getOptionCount()).equals("4")){

                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+","+holder.et_second.getText().toString()+","+holder.et_third.getText().toString()+","+holder.et_four.getText().toString());

            }else if((mData.get(position).getOptionCount()).equals("5")){
                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+","+holder.et_second.getText().toString()+","+holder.et_third.getText().toString()+","+holder.et_four.getText().toString()+","+holder.et_five.getText().toString());
            }else if((mData.get(position).getOptionCount()).equals("6")){
                mData.get(position).setMyAnswer(holder.et_first.getText().toString()+","+holder.et_second.getText().toString()+","+holder.et_third.getText().toString()+","+holder.et_four.getText().toString()+","+holder.et_five.getText().toString()+","+holder.et_six.getText().toString());
            }
        }else if(mData.get(position).getType().equals("5")){
            // Untrimmed here but trimmed in the watcher. This shared string only feeds
            // isExamEmpty.
            et_zg=holder.et_zg.getText().toString()+"";

            holder.et_zg.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    et_zg=holder.et_zg.getText().toString().trim();
                    // The stored answer keeps surrounding spaces, unlike et_zg. Typing "  ok "
                    // gives et_zg "ok" and an answer of "  ok ".
                    mData.get(position).setMyAnswer(holder.et_zg.getText().toString()+"");
                }
            });
            // Stores the field's text at bind time. With nothing restored this is "", which
            // replaces the stored answer.
            mData.get(position).setMyAnswer(holder.et_zg.getText().toString()+"");

        }

            // Runs after every bind, whatever the type, and hands over the whole live list rather
            // than the bean that changed. Answers set later by listeners are not reported through
            // this call.
            if (onDataNotifiListener != null) {
                onDataNotifiListener.onItemClick(mData);
            }

    }

    @Override
    public int getItemCount() {
        // setData must be called before the adapter is queried, since mData starts null.
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, matching the one-view-type-per-position scheme.
        return position;
    }

    // Every position gets its own view type, so holders are never shared between questions
    @Override
    public int getItemViewType(int position) {
        // The captured positions in the listeners rely on this. It also means no holder is pooled
        // between rows, so a new holder is inflated for each position the pool cannot supply.
        return position;
    }

    /**
     * Stores the typed fill-in answer of the row: its first getOptionCount blanks joined with
     * commas, untrimmed, as onBindViewHolder reads them.
     */
    private void saveBlanks(ViewHolder holder, int position) {
        // The six blanks in slot order; the option count picks how many are joined, never more
        // than six.
        EditText[] blanks = {holder.et_first, holder.et_second, holder.et_third, holder.et_four, holder.et_five, holder.et_six};
        String answer = blanks[0].getText().toString();
        // optionCount must parse as an integer. For example, "3" with texts "a", "" and "c" gives
        // "a,,c", while "1" or less gives just the first blank's text.
        for (int i = 1; i < Integer.parseInt(mData.get(position).getOptionCount()) && i < blanks.length; i++) {
            answer += "," + blanks[i].getText().toString();
        }
        mData.get(position).setMyAnswer(answer);
    }

    /**
     * A plain view cache whose fields are filled by onCreateViewHolder, not by the constructor.
     * tv_answer to tv_answer6 are checkboxes, not text views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_more;
        LinearLayout ll_pop_all;
        RadioGroup rg_one,rg_true;
        CheckBox tv_answer,tv_answer2,tv_answer3,tv_answer4,tv_answer5,tv_answer6;
        RadioButton rb_answer,rb_answer2,rb_answer3,rb_answer4;
        RadioButton rb_false,rb_true;
        TextView tv_content;
        EditText et_zg;
        EditText et_first;
        EditText et_second;
        EditText et_third;
        EditText et_four;
        EditText et_five;
        EditText et_six;
        LinearLayout ll_lay;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One listener instance serves every checkbox of every multiple-choice row. It clears
     * more_option and stores the row's ticks as its answer, in A to F order with no separator
     * ("" with none ticked).
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            more_option=false;
            // The layout must nest each checkbox two levels below the row root, because the tag
            // set in onCreateViewHolder is read from the grandparent. getLayoutPosition picks the
            // row at event time.
            ViewHolder row = (ViewHolder) ((View) buttonView.getParent().getParent()).getTag();
            // Rebuilds the whole answer from the six boxes rather than toggling one letter. For
            // example, boxes 2 and 5 ticked give "BE".
            mData.get(row.getLayoutPosition()).setMyAnswer((row.tv_answer.isChecked() ? "A" : "") + (row.tv_answer2.isChecked() ? "B" : "")
                    + (row.tv_answer3.isChecked() ? "C" : "") + (row.tv_answer4.isChecked() ? "D" : "")
                    + (row.tv_answer5.isChecked() ? "E" : "") + (row.tv_answer6.isChecked() ? "F" : ""));
        }
    };

    /**
     * Optional; when it is null, binds skip the callback.
     */
    OnDataNotifiListener onDataNotifiListener;

    /**
     * Receives the whole question list after each bind. Despite its name, onItemClick is called
     * from binding, not from clicks.
     */
    public interface OnDataNotifiListener {

        void onItemClick(List<ExamListBean.TxarrBean> data);

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnDataNotifiListener(OnDataNotifiListener listener) {
        this.onDataNotifiListener = listener;
    }
}
