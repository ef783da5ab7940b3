/*
 * Holds one banner string in the field banImge, while the setter's parameter is spelled BanImge.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

//首页顶部banner
public class HomeBannerBean {

    /**
     * BanImge : 网页路径
     */

    private String banImge;

    public String getBanImge() {
        return banImge;
    }

    public void setBanImge(String BanImge) {
        this.banImge = BanImge;
    }
}
