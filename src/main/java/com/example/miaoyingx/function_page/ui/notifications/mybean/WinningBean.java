/*
 * Holds the five strings that WinningAdapter shows for one row. The constructor sets all five at
 * once, and each setter replaces one.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

public class WinningBean {
    private String jiangji;

    private String name;

    private String tongxuepaiming;
    private String jinagli;
    private String shijian;

    /**
     * Arguments are stored unchecked, so a null reaches the adapter; there a null jinagli becomes
     * "+null" plus the suffix through string concatenation.
     */
    public WinningBean(String jiangji, String name, String tongxuepaiming, String jinagli, String shijian) {
        this.jiangji = jiangji;
        this.name = name;
        this.tongxuepaiming = tongxuepaiming;
        this.jinagli = jinagli;
        this.shijian = shijian;
    }

    public String getJiangji() {
        return jiangji;
    }

    public void setJiangji(String jiangji) {
        this.jiangji = jiangji;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTongxuepaiming() {
        return tongxuepaiming;
    }

    public void setTongxuepaiming(String tongxuepaiming) {
        this.tongxuepaiming = tongxuepaiming;
    }

    public String getJinagli() {
        return jinagli;
    }

    public void setJinagli(String jinagli) {
        this.jinagli = jinagli;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }
}
