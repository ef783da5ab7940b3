/*
 * Runs the phrase-matching challenge screen: it shows a 20-second countdown and requests phrase
 * data from the server with an empty POST body. Timing works through CountDownHandler and
 * addTimeUsed, which share timeDown. Message 6666 performs one tick and schedules the next a
 * second later, and message 1111 removes the pending tick once the count runs out. Clicks on the
 * return and help icons reach onViewClicked through ButterKnife's @OnClick, isTrue builds a
 * right-or-wrong pop-up, and onDestroy clears the handler's queue.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.PhraseBean;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class Match_the_phraseActivity extends Baseacivity {

    @BindView(R.id.iv_challenge_return)
    ImageView ivChallengeReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tx_challenge_down)
    TextView txChallengeDown;
    @BindView(R.id.tx_challengenumber)
    TextView txChallengenumber;
    @BindView(R.id.iv_hengxian)
    ImageView ivHengxian;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tx_di)
    TextView txDi;
    private CountDownHandler mCountDownHandler;

    @Override
    protected void initDatas() {
        // Displays 20 first; the 6666 message sent next is handled as soon as the queue reaches
        // it, so the label moves to 19 on that first tick rather than a second later.
        txChallengeDown.setText(String.valueOf(timeDown));
        mCountDownHandler = new CountDownHandler(this);
        mCountDownHandler.sendEmptyMessage(6666);
    }
    /**
     * Counts from 20 down to 1 across ticks; the final tick resets it to 20 rather than storing 0.
     */
    private int timeDown = 20;

    /**
     * Example: the first tick at 0 s shows 19, so tick k shows 20 minus k; the nineteenth tick at
     * 18 s leaves 1, and the tick at 19 s shows 0 and stops the chain.
     */
    public void addTimeUsed() {
        if(timeDown == 1){
            //时间到了
            txChallengeDown.setText(String.valueOf(0));
            // Queued behind the delayed tick that handleMessage adds right after this call
            // returns, so when 1111 is handled it finds and removes that tick.
            mCountDownHandler.sendEmptyMessage(1111);
            timeDown = 20;

        }else{
            timeDown--;
            txChallengeDown.setText(String.valueOf(timeDown));
        }
    }

    @Override
    protected void processLogic() {

        //请求词组
        PhraseNext();
    }



    @Override
    protected int setLayout() {
        return R.layout.activity_math_the_phrase;
    }

    @OnClick({R.id.iv_challenge_return, R.id.iv_help})
    public void onViewClicked(View view) {

        // Dispatches on the clicked view's id, so both ids listed in @OnClick arrive here.
        switch (view.getId()) {
            //退出
            case R.id.iv_challenge_return:
                finish();
                break;
            //帮助
            case R.id.iv_help:

                break;
        }

    }


    //查询词组
    private void PhraseNext() {
        HashMap<String, Object> map = new HashMap<>();
        // Empty parameter map; convert parses the response into a PhraseBean with Gson, and a
        // failure shows its message as a toast.
        HttpClient build=new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.phrase)
                .setParamser(map)
                .post()
                .build();
        build.enqueue(new BaseHttpCallBack<PhraseBean>() {
            @Override
            public void error(String msg, int code) {
                ToastUtil.show(Match_the_phraseActivity.this,msg);

            }

            @Override
            public PhraseBean convert(JsonElement data) {
                Gson gson=new Gson();
                return gson.fromJson(data, PhraseBean.class);
            }

            @Override
            public void onSucess(PhraseBean phraseBean) {

            }
        });
    }

    //判断对错弹窗
    private void isTrue(boolean b) {

        // Inflated without a parent, so the root's XML layout parameters are not applied; the
        // pop-up's WRAP_CONTENT size governs instead.
        View inflate = LayoutInflater.from(this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        TextView txIsture = inflate.findViewById(R.id.tx_istrue);
        ImageView imaIstrue = inflate.findViewById(R.id.ima_istrue);
        // The layout's defaults are the buy pop-up's: this result has no line and 取消 / 确定.
        ((TextView) inflate.findViewById(R.id.tv_qiehuan)).setText("");
        ((TextView) inflate.findViewById(R.id.btn_no)).setText(R.string.review_cancel);
        ((TextView) inflate.findViewById(R.id.btn_yes)).setText(R.string.review_ok);
        // b picks the result: true sets one fixed message and shows the istrue image; false sets
        // another message and hides the image with GONE so it takes no space.
        if(b){
            txIsture.setText("\u606d\u559c\u4f60\uff0c\u56de\u7b54\u6b63\u786e");
            imaIstrue.setVisibility(View.VISIBLE);
            imaIstrue.setBackgroundResource(R.mipmap.istrue);
        }else{
            txIsture.setText("\u5f88\u9057\u61be\uff0c\u518d\u63a5\u518d\u5389");
            imaIstrue.setVisibility(View.GONE);
        }
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部关闭。
        popupWindow.setOutsideTouchable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_math_the_phrase, null);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Countdown driver bound to this activity; it runs on the Looper of the thread that creates it
     * and calls back into addTimeUsed and the activity's handler field.
     */
    public static class CountDownHandler extends Handler {
        private Match_the_phraseActivity context;

        public CountDownHandler(Match_the_phraseActivity context) {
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
                    // Self-rescheduling: only removeMessages(6666) or onDestroy breaks this
                    // one-second chain.
                    sendMessageDelayed(msgs,1000);
                    break;
                case 1111:
                    // Removes only the pending ticks; addTimeUsed has already reset the counter to
                    // 20, so sending 6666 again would start a fresh 20-second round.
                    context.mCountDownHandler.removeMessages(6666);
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending message and callback, so no tick reaches addTimeUsed
        // after destruction.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
