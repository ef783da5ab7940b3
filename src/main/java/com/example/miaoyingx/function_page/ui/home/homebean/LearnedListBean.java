/*
 * Keeps three independent int counts for mastered and collected items, each a plain field with its
 * getter and setter; nothing relates them, and unset counts read 0.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

//学习过的单词数目
public class LearnedListBean {

    /**
     * isHaveMasteredCount : 学习掌握的单词总数
     * collectCount : 收藏的单词总数
     * isHaveMasteredLearnCount : 学习掌握的单词进度
     */

    private int isHaveMasteredCount;
    private int collectCount;
    /**
     * Separate from isHaveMasteredCount; this class never computes a progress value from the
     * total.
     */
    private int isHaveMasteredLearnCount;

    public int getIsHaveMasteredCount() {
        return isHaveMasteredCount;
    }

    public void setIsHaveMasteredCount(int isHaveMasteredCount) {
        this.isHaveMasteredCount = isHaveMasteredCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getIsHaveMasteredLearnCount() {
        return isHaveMasteredLearnCount;
    }

    public void setIsHaveMasteredLearnCount(int isHaveMasteredLearnCount) {
        this.isHaveMasteredLearnCount = isHaveMasteredLearnCount;
    }
}
