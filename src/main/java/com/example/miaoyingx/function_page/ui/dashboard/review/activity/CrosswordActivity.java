/*
 * Runs a timed crossword challenge screen: on setup it starts a 20-second countdown driven by a
 * Handler and requests crossword data from the server with an empty POST body. CountDownHandler
 * and addTimeUsed share the timeDown counter. Message 6666 performs one tick and schedules the
 * next a second later, and message 1111 cancels the pending tick. The return button closes the
 * screen, and onDestroy clears every queued message so no tick runs after the activity is gone.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.CrossWordBean;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class CrosswordActivity extends Baseacivity {
    @BindView(R.id.iv_crossword_return)
    ImageView ivCrosswordReturn;
    @BindView(R.id.tv_crossword_title)
    TextView tvCrosswordTitle;
    @BindView(R.id.crossword_cons)
    RelativeLayout crosswordCons;
    @BindView(R.id.tx_CWmodle)
    TextView txCWmodle;
    @BindView(R.id.tx_di)
    TextView txDi;
    @BindView(R.id.tx_challengenumber)
    TextView txChallengenumber;
    @BindView(R.id.iv_hengxian)
    ImageView ivHengxian;
    @BindView(R.id.tx_challenge_down)
    TextView txChallengeDown;
    @BindView(R.id.re_timeWarning)
    RelativeLayout reTimeWarning;
    @BindView(R.id.recy_CW)
    RecyclerView recyCW;
    @BindView(R.id.tx_crosswords)
    TextView txCrosswords;
    @BindView(R.id.tx_CWname)
    TextView txCWname;
    @BindView(R.id.recy_crossword)
    RecyclerView recyCrossword;
    @BindView(R.id.lin_CW_delete)
    LinearLayout linCWDelete;
    @BindView(R.id.lin_CW_next)
    LinearLayout linCWNext;
    @BindView(R.id.ima_crossword)
    ImageView imaCrossword;



    private CountDownHandler mCountDownHandler;
    @Override
    protected void initDatas() {
        // Shows the starting value 20 before the first tick; that tick is handled as soon as the
        // queue reaches it, so the label changes to 19 almost at once rather than a second later.
        txChallengeDown.setText(String.valueOf(timeDown));
        mCountDownHandler = new CountDownHandler(this);
        mCountDownHandler.sendEmptyMessage(6666);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_crossword;
    }

    @Override
    protected void processLogic() {
        NextTopic();


        onClick();
    }


    private void onClick() {
        ivCrosswordReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrosswordActivity.this.finish();
            }
        });
        //单词消除
        linCWDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //下一题
        linCWNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    //查询横纵向问题
    private void NextTopic() {
        HashMap<String, Object> map = new HashMap<>();
        // The request body is an empty map; error shows the server message as a toast, and convert
        // parses the data element into a CrossWordBean with Gson.
        HttpClient build=new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.crossword)
                .setParamser(map)
                .post()
                .build();
        build.enqueue(new BaseHttpCallBack<CrossWordBean>() {
            @Override
            public void error(String msg, int code) {
                ToastUtil.show(CrosswordActivity.this,msg);
            }

            @Override
            public CrossWordBean convert(JsonElement data) {
                Gson gson=new Gson();
                return gson.fromJson(data, CrossWordBean.class);
            }

            @Override
            public void onSucess(CrossWordBean crossWordBean) {

            }
        });
    }

    /**
     * Seconds left in the current round, from 20 down to 1; the label shows 0 only on the final
     * tick, when this counter is reset to 20 instead.
     */
    private int timeDown = 20;

    /**
     * Called once per tick. Trace: from 20 the ticks show 19, 18, … 1; the tick that finds 1 shows
     * 0, asks the handler to stop, and resets to 20 instead of decrementing to 0.
     */
    public void addTimeUsed() {
        if(timeDown == 1){
            //时间到了
            txChallengeDown.setText(String.valueOf(0));
            // The stop message is queued now, but handleMessage then queues the next tick 1000 ms
            // later; because 1111 is handled after that, its removeMessages catches the delayed
            // tick and the countdown halts.
            mCountDownHandler.sendEmptyMessage(1111);
            timeDown = 20;

        }else{
            timeDown--;
            txChallengeDown.setText(String.valueOf(timeDown));

        }
    }

    /**
     * Drives the countdown on the Looper of the thread that creates it, keeping a direct reference
     * to the activity to reach addTimeUsed and the handler field.
     */
    public static class CountDownHandler extends Handler {
        private CrosswordActivity context;

        public CountDownHandler(CrosswordActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 6666:
                    context.addTimeUsed();
                    Message msgs = Message.obtain();
                    msgs.what = 6666;
                    // Re-arms itself: each tick schedules the next, so the chain continues until a
                    // 1111 message or onDestroy removes the pending one.
                    sendMessageDelayed(msgs,1000);
                    break;
                case 1111:
                    context.mCountDownHandler.removeMessages(6666);
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all pending ticks and stop messages, so addTimeUsed never touches
        // the views of a destroyed activity.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
