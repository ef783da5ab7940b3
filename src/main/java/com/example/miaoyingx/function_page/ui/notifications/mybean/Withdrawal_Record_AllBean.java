/*
 * Holds one withdrawal's amount, time, remark and audit status as read-only values.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A withdrawal; auditStatus 1 waiting, 2 passed, 3 refused. */
public class Withdrawal_Record_AllBean {

    private String withdrawalAmount;
    private String createTime;
    private String remark;
    /**
     * A plain int, so an unset status reads as 0, which matches none of the three listed states.
     */
    private int auditStatus;

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

}
