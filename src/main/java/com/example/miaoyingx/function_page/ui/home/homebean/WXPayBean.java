package com.example.miaoyingx.function_page.ui.home.homebean;

/** An order made for WeChat Pay: the prepay id and nonce that the pay request carries. */
public class WXPayBean {

    private String prepay_id;
    private String nonce_str;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }
}
