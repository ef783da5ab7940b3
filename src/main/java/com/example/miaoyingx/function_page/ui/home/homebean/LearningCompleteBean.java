/*
 * Holds what a completed study session returns: time and sentence counts, a completion flag, popup
 * image fields, zero-buy fields and a list of SentenceListBean items. Every member is a bare
 * accessor, so no check ties isPop to popImg or isComplete to the counts. Unset references are
 * null, ints 0 and booleans false. It overrides no toString, so printing it gives the class name
 * and hash code.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

//学习完成bean
public class LearningCompleteBean {

    /**
     * popImg : 图片路径
     * popImgUrl : 点击跳转路径
     * isPop : 是否弹窗
     * isShowZeroBuy : 是否显示零元购
     * sentenceList : [{"sentence":"句子名称","audio":"音频路径","sentenceId":"id"}]
     */

    private String zeroBuyUrlTitle;
    private String zeroBuyUrl;
    private int learnTime;
    private int learnSentenceNum;
    private boolean isShowZeroBuy;
    private String zeroBuyName;
    private boolean isComplete;
    private String popImg;
    private String popImgUrl;
    /**
     * Accessors are isPop and setPop, unlike isIsComplete and isIsShowZeroBuy for the other flags.
     */
    private boolean isPop;
    /**
     * Null rather than empty when never set; the setter keeps the caller's list object rather than
     * a copy.
     */
    private List<SentenceListBean> sentenceList;

    public int getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(int learnTime) {
        this.learnTime = learnTime;
    }

    public int getLearnSentenceNum() {
        return learnSentenceNum;
    }

    public void setLearnSentenceNum(int learnSentenceNum) {
        this.learnSentenceNum = learnSentenceNum;
    }

    public String getZeroBuyUrlTitle() {
        return zeroBuyUrlTitle;
    }

    public void setZeroBuyUrlTitle(String zeroBuyUrlTitle) {
        this.zeroBuyUrlTitle = zeroBuyUrlTitle;
    }

    public String getZeroBuyUrl() {
        return zeroBuyUrl;
    }

    public void setZeroBuyUrl(String zeroBuyUrl) {
        this.zeroBuyUrl = zeroBuyUrl;
    }

    public boolean isIsShowZeroBuy() {
        return isShowZeroBuy;
    }

    public void setIsShowZeroBuy(boolean isShowZeroBuy) {
        this.isShowZeroBuy = isShowZeroBuy;
    }

    public String getZeroBuyName() {
        return zeroBuyName;
    }

    public void setZeroBuyName(String zeroBuyName) {
        this.zeroBuyName = zeroBuyName;
    }

    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getPopImg() {
        return popImg;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public String getPopImgUrl() {
        return popImgUrl;
    }

    public void setPopImgUrl(String popImgUrl) {
        this.popImgUrl = popImgUrl;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }

    public List<SentenceListBean> getSentenceList() {
        return sentenceList;
    }

    public void setSentenceList(List<SentenceListBean> sentenceList) {
        this.sentenceList = sentenceList;
    }

    /**
     * One sentence with its id and audio reference; sentenceId is a primitive int, so a missing id
     * reads 0, whereas StudyDayBean keeps its id as a nullable Integer.
     */
    public static class SentenceListBean {
        /**
         * sentence : 句子名称
         * audio : 音频路径
         * sentenceId : id
         */
        private String sentence;
        private int sentenceId;
        private String audio;

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public int getSentenceId() {
            return sentenceId;
        }

        public void setSentenceId(int sentenceId) {
            this.sentenceId = sentenceId;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
    }
}
