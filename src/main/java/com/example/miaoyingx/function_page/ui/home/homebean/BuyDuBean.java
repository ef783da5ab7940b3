package com.example.miaoyingx.function_page.ui.home.homebean;

/** One study plan on sale (BuyActivity's list). */
public class BuyDuBean {

    private int id;
    private String name;
    private String descriptors;
    private int recommend;
    private int count;
    private double price;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescriptors() {
        return descriptors;
    }

    /** 0 marks the plan as recommended. */
    public int getRecommend() {
        return recommend;
    }

    /** How many have joined the plan. */
    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
