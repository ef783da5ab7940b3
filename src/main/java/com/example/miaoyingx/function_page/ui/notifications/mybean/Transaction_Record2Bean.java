/*
 * Holds one order record's name, creation time and price, all as strings; the class has getters
 * only, so nothing here can change a record once built.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** An order (expense) record. */
public class Transaction_Record2Bean {

    private String name;
    private String createTime;
    private String price;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

}
