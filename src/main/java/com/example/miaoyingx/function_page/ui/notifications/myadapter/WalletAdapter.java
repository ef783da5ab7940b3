/*
 * Shows wallet records, the nested RecordBean type of WalletBean, through BaseAdapter. bindData
 * reads the record at the row position into four TextViews for title, coin count, reissue-card
 * value and creation time.
 */
package com.example.miaoyingx.function_page.ui.notifications.myadapter;

import android.content.Context;
import android.widget.TextView;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.WalletBean;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 我的钱包适配器
 */
public class WalletAdapter extends BaseAdapter<WalletBean.RecordBean> {
    public WalletAdapter(List<WalletBean.RecordBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // All four views are found by id in the inflated row layout, so that layout must define
        // these ids.
        TextView tx_wallet_name=holder.getView(R.id.tx_wallet_name);
        TextView tx_wallet_miaoyin=holder.getView(R.id.tx_wallet_miaoyin);
        TextView tx_wallet_replacement=holder.getView(R.id.tx_wallet_replacement);
        TextView tx_wallet_creattime=holder.getView(R.id.tx_wallet_creattime);

        //月卡名称
        tx_wallet_name.setText(datas.get(position).getTitle());
        //奖励妙音币
        tx_wallet_miaoyin.setText(datas.get(position).getCount() +"妙音币");
        //价格
        tx_wallet_replacement.setText(datas.get(position).getReissueCard());
        //创建时间
        tx_wallet_creattime.setText(datas.get(position).getCreateTime());
    }
}
