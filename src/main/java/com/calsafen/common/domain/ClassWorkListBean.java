/*
 * Serializable holder for one work item and its questions. The outer bean keeps an id, an answer
 * string, option and popup counts and a done flag. Its nested ListBean keeps each question's
 * content, the answer attached to it, the student's own answer and a right flag. Nothing computes
 * isDone or isRigth from the answers; both hold whatever a caller sets. No serialVersionUID is
 * declared, so the runtime derives one from the class structure, and adding or removing a field
 * makes earlier serialized forms unreadable.
 */
package com.calsafen.common.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @describe: 课后作业题
 */

public class ClassWorkListBean implements Serializable {

    /**
     * isDone is not among the keys listed below. It starts as false and changes only through
     * setDone.
     */
    private boolean isDone;

    /**
     * answerStr : null
     * id : 5169
     * optionCount : 0
     * popupTime : 0
     * list : []
     */

    private String answerStr;
    private int id;
    private int optionCount;
    private int popupTime;
    /**
     * The list holds the nested ListBean defined in this file. For the outer bean to serialize,
     * the List object assigned here must itself be Serializable, as ArrayList is.
     */
    private List<ListBean> list;

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public ClassWorkListBean() {
    }

    public String getAnswerStr() {
        return answerStr;
    }

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public int getPopupTime() {
        return popupTime;
    }

    public void setPopupTime(int popupTime) {
        this.popupTime = popupTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is static, so its instances exist and serialize without an enclosing
     * ClassWorkListBean. Code outside this class names it ClassWorkListBean.ListBean.
     */
    public static class ListBean implements Serializable {
        /**
         * answer : 0-1-3
         * answerStr : null
         * cbiId : 0
         * ccId : 5169
         * id : 514
         * optionCount : 0
         * optionTexts : A.电影《流浪地球》的故事情节是根据刘慈欣的科幻小说《迈向群星》改编的。B. 刘慈欣因其科幻小说《三体》获得2018年雨果奖最佳长篇小说。C. 刘慈欣的科幻小说《三体》曾被美国媒体评为“代表（▲）未来文学的奖项”。D. 刘慈欣说过：“一个人的智慧，就像（▲）没有枝节的光。\n"
         * quesContent : <p>刘慈欣的科幻小说《迈向群星》被改编成电影《流浪地球》，并上映。</p><p>错 </p>
         * type : 4
         */

        private String answer;
        private String answerStr;
        private int cbiId;
        private int ccId;
        private int id;
        private int optionCount;
        private String optionTexts;
        private String quesContent;
        private int type;
        /**
         * isRigth starts as false and is reached through isRigth() and setRigth(). Nothing in this
         * class compares myAnswer with answer to set it.
         */
        private boolean isRigth;
        /**
         * myAnswer starts as an empty string rather than null, so comparing or appending to it
         * works before any answer is set. Calling setMyAnswer(null) removes that guarantee.
         */
        private String myAnswer="";

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswerStr() {
            return answerStr;
        }

        public void setAnswerStr(String answerStr) {
            this.answerStr = answerStr;
        }

        public int getCbiId() {
            return cbiId;
        }

        public void setCbiId(int cbiId) {
            this.cbiId = cbiId;
        }

        public int getCcId() {
            return ccId;
        }

        public void setCcId(int ccId) {
            this.ccId = ccId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOptionCount() {
            return optionCount;
        }

        public void setOptionCount(int optionCount) {
            this.optionCount = optionCount;
        }

        public String getOptionTexts() {
            return optionTexts;
        }

        public void setOptionTexts(String optionTexts) {
            this.optionTexts = optionTexts;
        }

        public String getQuesContent() {
            return quesContent;
        }

        public void setQuesContent(String quesContent) {
            this.quesContent = quesContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isRigth() {
            return isRigth;
        }

        public void setRigth(boolean rigth) {
            isRigth = rigth;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }
    }
}
