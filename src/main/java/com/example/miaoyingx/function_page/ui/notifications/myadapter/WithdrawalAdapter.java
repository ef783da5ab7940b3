/*
 * Fills each withdrawal-record row of a BaseAdapter list with the amount, creation time and
 * remark. It also sets an audit-status label whose text and color both follow the record's
 * getAuditStatus code.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Withdrawal_Record_AllBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class WithdrawalAdapter extends BaseAdapter<Withdrawal_Record_AllBean> {

    public WithdrawalAdapter(List<Withdrawal_Record_AllBean> mDatas, Context mContext, int mLayoutId) {
        super(mDatas, mContext, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        TextView tx_withdrawalMoney = (TextView) holder.getView(R.id.tx_withdrawal_money);//提现金额
        TextView tx_withdrawalTime = (TextView) holder.getView(R.id.tx_withdrawal_time);//提现申请时间
        TextView tx_withdrawalBasics = (TextView) holder.getView(R.id.tx_withdrawal_details);//提现详情
        TextView tx_withdrawal_type = (TextView) holder.getView(R.id.tx_withdrawal_type);//提现状态

        // The amount gets a currency sign in front, so an amount of 50 shows as "￥50".
        tx_withdrawalMoney.setText(String.valueOf("￥" + datas.get(position).getWithdrawalAmount()));
        tx_withdrawalTime.setText(datas.get(position).getCreateTime());
        tx_withdrawalBasics.setText(datas.get(position).getRemark());

        // Codes 1 and 3 both show red (#FF5555) and code 2 shows blue (#47B3FE), each with its own
        // label. Any other code leaves this view's text and color as they were before the bind.
        if (datas.get(position).getAuditStatus() == 1) {
            tx_withdrawal_type.setText("待审核");
            tx_withdrawal_type.setTextColor(Color.parseColor("#FF5555"));
        } else if (datas.get(position).getAuditStatus() == 2) {
            tx_withdrawal_type.setText("已通过");
            tx_withdrawal_type.setTextColor(Color.parseColor("#47B3FE"));
        } else if (datas.get(position).getAuditStatus() == 3) {
            tx_withdrawal_type.setText("已拒绝");
            tx_withdrawal_type.setTextColor(Color.parseColor("#FF5555"));
        }
    }
}
