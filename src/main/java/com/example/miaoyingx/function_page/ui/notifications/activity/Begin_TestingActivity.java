/*
 * Shows a 20-second countdown driven by a Handler that re-posts itself every second, and starts a
 * POST to the BeginTesting endpoint. initDatas starts the countdown and the request.
 * CountDownHandler and addTimeUsed share the timeDown counter and the two message codes 6666
 * (tick) and 1111 (stop). The back icon finishes the screen, and ll_no opens Test_ResultActivity.
 * onDestroy drops any pending ticks.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.BeginTestingBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class Begin_TestingActivity extends Baseacivity {


    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.PB)
    ProgressBar PB;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tx_challenge_down)
    TextView txChallengeDown;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    private CountDownHandler mCountDownHandler;
    /**
     * Seconds left in the countdown; it is reset to 20 once the display reaches 0.
     */
    private int timeDown=20;





    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {
        initView();
        initData();

    }
//初始化数据
    private void initData() {
        // The request body is empty, and convert parses the response into BeginTestingBean with
        // Gson.
        HashMap<String, Object> param = new HashMap<>();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.BeginTesting)
                .setParamser(param)
                .post()
                .build()
                .enqueue(new BaseHttpCallBack<BeginTestingBean>() {
                    @Override
                    public BeginTestingBean convert(JsonElement jsonElement) {

                        return new Gson().fromJson(jsonElement, BeginTestingBean.class);
                    }

                    @Override
                    public void error(String s, int i) {

                    }

                    @Override
                    public void onSucess(BeginTestingBean beginTestingBean) {

                    }
                });
    }

    private void initView() {
        txChallengeDown.setText(String.valueOf(timeDown));
        mCountDownHandler = new CountDownHandler(this);
        // Sending 6666 with no delay starts the ticks, so 20 is shown only until the first tick
        // replaces it with 19.
        mCountDownHandler.sendEmptyMessage(6666);



    }


    /**
     * Each tick shows the value after decrementing. Starting from 20, ticks at 0 s, 1 s and so on
     * show 19, 18 and onward, and the tick at 19 s finds timeDown equal to 1, shows 0, queues the
     * stop message and resets the counter.
     */
    public void addTimeUsed(){
         if(timeDown==1){
             txChallengeDown.setText(String.valueOf(0));
             mCountDownHandler.sendEmptyMessage(1111);
             timeDown=20;
         }else {
             txChallengeDown.setText(String.valueOf(timeDown-1));
             timeDown--;
         }
    }




    @Override
    protected int setLayout() {
        return R.layout.activity_begin__testing;
    }



    /**
     * Constructed without a Looper, the handler runs on the looper of the thread that creates it.
     * It holds the activity directly to call addTimeUsed.
     */
    public static class CountDownHandler extends Handler{
        private Begin_TestingActivity context;
        public CountDownHandler(Begin_TestingActivity context) {
            this.context=context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                // addTimeUsed queues 1111 before the delayed 6666 is sent, so 1111 runs first and
                // removes that pending tick, leaving the countdown stopped at 0.
                case 6666:
                    context.addTimeUsed();
                    Message msg2 = Message.obtain();
                    msg2.what = 6666;
                    sendMessageDelayed(msg2, 1000);
                    break;
                case 1111:
                    context.mCountDownHandler.removeMessages(6666);

                    break;

            }

        }

    }


    @OnClick({R.id.iv_syudy_return, R.id.ll_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.ll_no:
                // This screen is not finished here, so the countdown keeps ticking behind
                // Test_ResultActivity.
                startActivity(new Intent(this, Test_ResultActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears all pending ticks so the handler stops calling into the destroyed activity.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The back icon is also bound to this method. The binding calls it just before
     * onViewClicked(View), which does the finish.
     */
    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
    }
}
