package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A re-sign card record: its title, the coins it cost, the card text and when. */
public class CardRecordsBean {

    private String title;
    private int count;
    private String reissueCard;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getReissueCard() {
        return reissueCard;
    }

    public String getCreateTime() {
        return createTime;
    }

}
