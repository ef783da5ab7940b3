/*
 * Shows the dashboard screen and sends each of its three buttons to its own activity. The match
 * and TianZi buttons open their rule screens directly, while the simulation button opens
 * SimulationActivity only after a network check passes. The buttons are fields that
 * DashboardFragment_ViewBinding fills in, so the listener wiring reached from initDatas depends on
 * that binding having already run; otherwise setOnClickListener would be called on null.
 */
package com.example.miaoyingx.function_page.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.MatchRuleActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TianZiRuleActivity;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;

public class DashboardFragment extends BaseFragment {

    /**
     * Not private, so the binding class in the same package can assign it directly; the same holds
     * for each bound field below.
     */
    @BindView(R.id.iv_bolang)
    ImageView ivBolang;
    @BindView(R.id.iv_hengxian)
    ImageView ivHengxian;
    @BindView(R.id.btn_pipeiduanju)
    Button btnPipeiduanju;
    @BindView(R.id.btn_tianzichengju)
    Button btnTianzichengju;
    @BindView(R.id.btn_monitiaozhan)
    Button btnMonitiaozhan;
    @BindView(R.id.re_review)
    ConstraintLayout reReview;

    @Override
    protected int setLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void initDatas() {
        onClick();
    }

    private void onClick() {
        //匹配短句
        btnPipeiduanju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),MatchRuleActivity.class);
                startActivity(intent);
            }
        });
        //天子诚句
        btnTianzichengju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TianZiRuleActivity.class));
            }
        });//模拟挑战
        btnMonitiaozhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both checks must pass: an APN type of 0, or a false result from
                // isNetworkConnected, shows a toast and returns without starting the activity.
                boolean noNetworkType = NetStateUtils.getAPNType(getActivity()) == 0;
                if (noNetworkType || !NetStateUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    return;
                }
                startActivity(new Intent(getActivity(), SimulationActivity.class));


            }
        });
    }

    /**
     * Left empty; this screen's setup runs through initDatas.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

    }


}
