/*
 * Shows the rewards layout and closes on the back icon. Each tap on the first description expands
 * or collapses the second one, and a flag tracks which state it is in.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class RewardsActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    /**
     * True while tvDesc2 is collapsed; it starts true, so the first tap on tvDesc1 reveals the
     * text and the second tap hides it again.
     */
    private boolean flag=true;


    @Override
    protected int setLayout() {
        return R.layout.activity_rewards;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.iv_syudy_return, R.id.tv_desc1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.tv_desc1:
                if (flag){
                    tvDesc2.setVisibility(View.VISIBLE);
                    flag=false;
                }else {
                    tvDesc2.setVisibility(View.GONE);
                    flag=true;
                }

                break;

        }
    }

    /**
     * Bound to the same back icon as the switch above, so a tap on that icon runs both handlers.
     */
    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
        finish();
    }
}
