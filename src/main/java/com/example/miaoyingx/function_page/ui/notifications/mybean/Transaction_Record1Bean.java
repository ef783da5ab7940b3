/*
 * balance is kept as the String received, so any arithmetic on it must parse it first. createTime
 * is likewise an unparsed string.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A balance (income) record. */
public class Transaction_Record1Bean {

    private String name;
    private String createTime;
    private String balance;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBalance() {
        return balance;
    }

}
