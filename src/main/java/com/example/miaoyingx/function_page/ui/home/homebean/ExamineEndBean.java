/*
 * Holds a challenge-end result: a pass flag plus tip, day and content strings. All members are
 * plain accessors with no checks, and toString prints all five fields.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

//复试闯关结束返回bean
public class ExamineEndBean {

    /**
     * content : 需要回复的话
     * day : 天数
     * dayContent : 当天内容
     * isPass : 是否通过到下一步判断
     * tip : 闯关提示语
     */

    private String dayContent;
    private String tip;
    /**
     * False unless set; read it through isIsPass.
     */
    private boolean isPass;
    /**
     * day is a String here, not an int, so any numeric use requires the caller to parse it.
     */
    private String day;
    private String content;

    public String getDayContent() {
        return dayContent;
    }

    public void setDayContent(String dayContent) {
        this.dayContent = dayContent;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ExamineEndBean{" +
                "dayContent='" + dayContent + '\'' +
                ", tip='" + tip + '\'' +
                ", isPass=" + isPass +
                ", day='" + day + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
