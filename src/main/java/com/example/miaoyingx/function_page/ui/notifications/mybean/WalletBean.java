/*
 * Carries the wallet screen's figures and re-sign card records. Everything is read through getters
 * only. Most amounts are strings, but the service charge is a boxed Double and the coin count a
 * plain int. The record list nests one RecordBean per card entry.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

import java.util.List;

/** The wallet: balance, coins, withdrawal totals, the Alipay account and the re-sign card records. */
public class WalletBean {

    private String amount;
    private String serviceChargeExplain;
    /**
     * Boxed Double, so it stays null when unset; unboxing a null into a double throws a
     * NullPointerException, so check it before arithmetic.
     */
    private Double serviceCharge;
    private String alipayName;
    private String alipayAccount;
    /**
     * A plain int, so an absent value reads as 0 rather than null, unlike the string amounts
     * around it.
     */
    private int coin;
    private String withdrawalIngAmount;
    private String withdrawalAmount;
    /**
     * Null until set; nothing in this class replaces it with an empty list, so callers must check
     * it before iterating.
     */
    private List<RecordBean> record;

    public String getAmount() {
        return amount;
    }

    public String getServiceChargeExplain() {
        return serviceChargeExplain;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public int getCoin() {
        return coin;
    }

    public String getWithdrawalIngAmount() {
        return withdrawalIngAmount;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * Static nested type, so each entry stands on its own without a reference to the enclosing
     * wallet.
     */
    public static class RecordBean {

        private String title;
        private String createTime;
        /**
         * The only numeric field in an entry; it defaults to 0 when unset.
         */
        private int count;
        private String reissueCard;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCount() {
            return count;
        }

        public String getReissueCard() {
            return reissueCard;
        }

    }
}
