/*
 * Runs the first stage of a sentence review. A list of multiple-choice questions for one group is
 * either restored from shared preferences or fetched from the server, and an index walks through
 * it one question at a time. A right answer is recorded on the server and removes the question. A
 * wrong answer opens a study page and, on return, moves the question to the end of the list.
 * Skipping just removes it. When the list empties, or a pass ends with at least one right answer,
 * learning time is uploaded and the next screen opens. A Handler counts seconds, and onDestroy
 * saves the list, group and index so a later visit can resume.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.TestTwoActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.MatchAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.AddRecordBean;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.TestOneBean;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.LearningCompleteActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.MasterBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestOneActivity extends Baseacivity {
    @BindView(R.id.iv_matching_return)
    ImageView ivMatchingReturn;
    @BindView(R.id.tv_matching_title)
    TextView tvMatchingTitle;
    @BindView(R.id.lin_studybuy)
    LinearLayout linStudybuy;
    @BindView(R.id.recy_matching)
    RecyclerView recyMatching;
    @BindView(R.id.ima_matching)
    ImageView imaMatching;
    @BindView(R.id.lin_skip)
    LinearLayout linSkip;
    @BindView(R.id.macth_cons)
    RelativeLayout macthCons;
    @BindView(R.id.tx_studytime)
    TextView txStudytime;
    @BindView(R.id.tx_reviewtime)
    TextView txReviewtime;
    @BindView(R.id.tx_matchings)
    TextView txMatchings;
    @BindView(R.id.re_timeWarning)
    RelativeLayout reTimeWarning;
    @BindView(R.id.tx_Ptime) TextView txPtime;
    /**
     * Remaining questions of this pass. Right answers and skips remove entries, and wrong answers
     * rotate the current one to the end.
     */
    private List<TestOneBean> testList = new ArrayList<>();
    private MatchAdapter matchAdapter;
    private PopupWindow popupWindowTest;
    private CountDownHandler mCountDownHandler;
    /**
     * Index of the question on screen. Removal paths lower it by one before calling Next, because
     * Next adds one back.
     */
    private int TestListNumber;
    private String groupId;
    private Integer AnswerNumber;
    /**
     * Set once the test is finished, so onDestroy clears the saved list instead of storing it for
     * a resume.
     */
    private Boolean Right = false;
    /**
     * Request code that ties the StudyDetailsActivity result back to onActivityResult.
     */
    private static int TESTONE = 1001;
    /**
     * Start value for each tick chain. It is never changed here, so every chain counts from 0.
     */
    private int timeDown = 0;
    private int timeCount = 0;
    /**
     * Total review seconds, shown in whole minutes by txPtime.
     */
    private int timetotle = 0;
    /**
     * The adapter is built with this same list object. It is cleared and refilled in place for
     * each question, then the adapter is notified.
     */
    private List<String> optionlist=new ArrayList<>();
    /**
     * Only its size is read. Non-empty means at least one question in this pass was answered right
     * and recorded.
     */
    private ArrayList<Integer> rightList;
    private int LearnSentenceNum;
    private String bookname;
    private String bookid;

    @Override
    protected int setLayout () {
        return R.layout.activity_mactching;
    }


    @Override
    protected void initDatas () {
        //获取已存的数据
        if (mygxsp.getString("Testonelist","")!=null&&!mygxsp.getString("Testonelist","").equals("")) {
            List<TestOneBean>testOneBeans= new Gson().fromJson(mygxsp.getString("Testonelist", ""),new TypeToken<List<TestOneBean>>(){}.getType());
            for (int i = 0; i <testOneBeans.size() ; i++) {
                testList.add(testOneBeans.get(i));
            }
            // The index stored by onDestroy. It must parse as an int and point inside the restored
            // list, or this path throws.
            TestListNumber=Integer.parseInt(mygxsp.getString("TestoneNumber",""));
            optionlist.clear();
            optionlist.addAll(testList.get(TestListNumber).getOptions());
            AnswerNumber = testList.get(TestListNumber).getAnswerNum();
            groupId = mygxsp.getString("TestoneGrould", "");
            txMatchings.setText(testList.get(TestListNumber).getAnalysis());
            Intent mintent = getIntent();
            bookname = mintent.getStringExtra("bookName");
            // On resume the running total comes from the "daylearn" extra. A fresh start reads
            // "timetotle" instead.
            timetotle = mintent.getIntExtra("daylearn",0);
            LearnSentenceNum = mintent.getIntExtra("LearnSentenceNum", 0);
            bookid = mintent.getStringExtra("bookId");
            txStudytime.setText(String.valueOf(LearnSentenceNum));
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyMatching.setLayoutManager(manager);
            recyMatching.setNestedScrollingEnabled(false);
            recyMatching.setHasFixedSize(true);
            matchAdapter = new MatchAdapter(optionlist, AnswerNumber, this);
            recyMatching.setAdapter(matchAdapter);
        }else {
            // The stored index is reset at once, so a later resume from this run starts from 0
            // unless onDestroy writes a new value.
            edit.putString("TestoneNumber","0").commit();
            TestListNumber = 0;
            Intent mintent = getIntent();
            bookid = mintent.getStringExtra("bookId");
            bookname = mintent.getStringExtra("bookName");
            groupId = mintent.getStringExtra("groupId");
            timetotle=mintent.getIntExtra("timetotle",0);
            LearnSentenceNum = mintent.getIntExtra("LearnSentenceNum", 0);
            txStudytime.setText(String.valueOf(LearnSentenceNum));
            // Adapter setup is deferred to the network callback, once the questions have arrived.
            onTestOne();
        }

        //判断是否要展示购买页面
        if (mygxsp.getString("isPay","").equals("0")){
            linStudybuy.setVisibility(View.GONE);
        }else {
            linStudybuy.setVisibility(View.VISIBLE);
        }

        rightList = new ArrayList<>();
        //模式复习的时间时间计时
        txPtime.setText(String.valueOf(timetotle / 60));
        txPtime.setText(String.valueOf(timetotle / 60));
        // Starts the per-second tick chain with counter 0 and no delay. See the 8888 case in
        // CountDownHandler.
        mCountDownHandler  = new CountDownHandler(this);
        Message msgs = mCountDownHandler.obtainMessage();
        msgs.arg1 = 0;
        msgs.arg2 = 1;
        msgs.what = 8888;
        msgs.obj = timeDown;
        mCountDownHandler.sendMessageDelayed(msgs, 0);

    }

    @Override
    protected void processLogic () {
        onClick();
    }

    private void onClick () {
        ivMatchingReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                //点击方回
                finish();
            }
        });
        linSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Every click handler here acts only when IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()) {
                    if (!testList.isEmpty()) {
                        // A skip drops the question without recording it. Only right answers fill
                        // rightList.
                        testList.remove(TestListNumber);
                        // If nothing remains, a pass with at least one recorded right answer goes
                        // to TestTwoActivity. One without any goes to LearningCompleteActivity,
                        // which gets no time or sentence-count extras.
                        if (testList.size() == 0) {
                            Right = true;
                            if (rightList.size() > 0) {
                                addLearnTime();
                                rightList.clear();
                                Intent intent = new Intent(TestOneActivity.this, TestTwoActivity.class);
                                intent.putExtra("bookId", bookid);
                                intent.putExtra("bookName", bookname);
                                intent.putExtra("groupId", groupId);
                                intent.putExtra("timetotle", timetotle);
                                intent.putExtra("LearnSentenceNum", LearnSentenceNum);
                                startActivity(intent);
                                finish();
                            } else {
                                addLearnTime();
                                Intent intent = new Intent(TestOneActivity.this, LearningCompleteActivity.class);
                                intent.putExtra("bookId", bookid);
                                intent.putExtra("bookName", bookname);
                                intent.putExtra("groupId", groupId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // Lowered so Next's increment lands on the same slot, which now holds
                            // the following question.
                            TestListNumber = TestListNumber - 1;
                            Next();
                        }

                    }
                }
            }
        });
        imaMatching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (IsClickUtils.ischeck()) {
                    if (!testList.isEmpty()) {
                        // Passes true to the adapter's Help and redraws the options. Nothing is
                        // sent to the server.
                        matchAdapter.Help(true);
                        matchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        linStudybuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (IsClickUtils.ischeck()) {
                    //点击购买
                    startActivity(new Intent(TestOneActivity.this, BuyActivity.class));
                }
            }
        });
    }
      /**
       * Returning from StudyDetailsActivity after a wrong answer: the timers come back with the
       * seconds counted there. The missed question moves to the end and the index is lowered so
       * Next shows the question that took its place. Example: [A,B,C] at index 0 becomes [B,C,A]
       * at index -1, and Next shows B. Next also restarts the tick chain that AnswerError stopped.
       */
      @Override
      protected void onActivityResult (int requestCode, int resultCode, Intent data) {
          if (requestCode == TESTONE && data != null) {
              timetotle = data.getIntExtra("timetotle", 0);
              timeCount = data.getIntExtra("timeCount", 0);
              TestOneBean testOne = testList.get(TestListNumber);
              testList.remove(TestListNumber);
              testList.add(testList.size(),testOne);
              TestListNumber=TestListNumber-1;
              Next();
          }
          super.onActivityResult(requestCode, resultCode, data);
      }
    /**
     * Advances to the next question, or ends the pass when the index is already on the last one.
     * At the end, any recorded right answer sends the user to TestTwoActivity. Otherwise the pass
     * restarts at question 0. Example: after a right answer on C in [A,B,C] at index 2, the list
     * is [A,B] at index 1, which is the last, so the pass ends.
     */
    public void Next() {
        if (TestListNumber!=testList.size()-1) {
            TestListNumber = TestListNumber + 1;
            optionlist.clear();
            optionlist.addAll(testList.get(TestListNumber).getOptions());
            AnswerNumber = testList.get(TestListNumber).getAnswerNum();
            matchAdapter.AnswerNums(AnswerNumber);
            txMatchings.setText(testList.get(TestListNumber).getAnalysis());
            matchAdapter.notifyDataSetChanged();
            // Restarts the tick chain from 0 for the new question, hiding the time warning again.
            TimeStatic();
        }else {
            TestListNumber=0;
            if (rightList.size()>0){
                addLearnTime();
                rightList.clear();
                Right=true;
                Intent intent = new Intent(TestOneActivity.this, TestTwoActivity.class);
                intent.putExtra("bookId",bookid);
                intent.putExtra("bookName", bookname);
                intent.putExtra("groupId",groupId);
                intent.putExtra("timetotle",timetotle);
                intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                startActivity(intent);
                finish();
            }else {
                optionlist.clear();
                optionlist.addAll(testList.get(TestListNumber).getOptions());
                AnswerNumber = testList.get(TestListNumber).getAnswerNum();
                matchAdapter.AnswerNums(AnswerNumber);
                txMatchings.setText(testList.get(TestListNumber).getAnalysis());
                matchAdapter.notifyDataSetChanged();
                TimeStatic();
            }
        }
    }

    /**
     * Runs one second after a wrong answer. It stops the tick chain so time on the study page is
     * not counted twice, then hands both counters over and expects them back in onActivityResult.
     */
    public void AnswerError() {
        mCountDownHandler.removeMessages(222);
        mCountDownHandler.removeMessages(8888);
        Intent intent1 = new Intent(TestOneActivity.this, StudyDetailsActivity.class);
        intent1.putExtra("sentenceId", testList.get(TestListNumber).getSentenceId());
        intent1.putExtra("bookName", bookname);
        intent1.putExtra("timetotle", timetotle);
        intent1.putExtra("timeCount", timeCount);
        intent1.putExtra("LearnSentenceNum", LearnSentenceNum);
        intent1.putExtra("type", 1);
        startActivityForResult(intent1, TESTONE);
        // Dismisses the popup shown by istruepopu for this answer.
        popupWindowTest.dismiss();
    }

    /**
     * Runs one second after a right answer. It records the current sentence as done on the server
     * and, only on success, removes it from the list and moves on. On failure the question stays
     * and the popup is closed.
     */
    public void AddRight() {
        showloading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("seentenceId", testList.get(TestListNumber).getSentenceId());
        param.put("status", "1");
        param.put("type", "1");
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.addRecord).setParamser(param)
            .get()
            .setHeadres(HeaderUtils.getInstance())
            .build()
            .enqueue(new BaseHttpCallBack<AddRecordBean>() {
                @Override public AddRecordBean convert (JsonElement response) {
                    return new Gson().fromJson(response, AddRecordBean.class);
                }

                @Override public void onSucess (AddRecordBean response) {
                    loadDiss();
                    // Drops any 111 message still queued.
                    mCountDownHandler.removeMessages(111);
                    // Any element will do; the list's size is what Next and the skip handler
                    // check.
                    rightList.add(1);
                    testList.remove(TestListNumber);
                    if (testList.size() == 0) {
                        addLearnTime();
                        rightList.clear();
                        Right = true;
                        Intent intent = new Intent(TestOneActivity.this, TestTwoActivity.class);
                        intent.putExtra("bookId", bookid);
                        intent.putExtra("bookName", bookname);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("timetotle", timetotle);
                        intent.putExtra("LearnSentenceNum", LearnSentenceNum);
                        startActivity(intent);
                        finish();
                    } else {
                        // Lowered before Next so its increment lands on the slot the removed
                        // question left. Example: removing A from [A,B,C] at index 0 leaves [B,C],
                        // index -1, and Next shows B.
                        TestListNumber = TestListNumber - 1;
                        Next();
                    }
                    popupWindowTest.dismiss();
                }

                @Override public void error (String error, int code) {
                    loadDiss();
                    if (popupWindowTest != null) {
                        popupWindowTest.dismiss();
                    }
                    mCountDownHandler.removeMessages(111);
                    // Codes 1118 and 2016 clear the stored token and send the user to
                    // LoginActivity. Any other error is just shown as a toast.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(TestOneActivity.this, "账号异地登录");
                        startActivity(new Intent(TestOneActivity.this, LoginActivity.class));
                        finish();
                    }else{
                        ToastUtil.show(TestOneActivity.this, error);
                    }
                }
            });
    }

    /**
     * Fetches the group's questions. Only a non-empty reply fills the list and builds the adapter,
     * showing the question at TestListNumber, which is 0 on this path.
     */
    private void onTestOne() {
        showloading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.TestOne).setParamser(param)
            .get()
            .setHeadres(HeaderUtils.getInstance())
            .build()
            .enqueue(new BaseHttpCallBack<List<TestOneBean>>() {
                @Override
                public List<TestOneBean> convert(JsonElement response) {
                    return JsonUtils.jsonToClassList(response, TestOneBean.class);
                }

                @Override
                public void onSucess(List<TestOneBean> response) {
                    loadDiss();
                    if (response.size()>0){
                        testList.addAll(response);
                        txMatchings.setText(testList.get(TestListNumber).getAnalysis());
                        optionlist.addAll(testList.get(TestListNumber).getOptions());
                        AnswerNumber = testList.get(TestListNumber).getAnswerNum();
                        LinearLayoutManager manager = new LinearLayoutManager(TestOneActivity.this);
                        recyMatching.setLayoutManager(manager);
                        recyMatching.setNestedScrollingEnabled(false);
                        recyMatching.setHasFixedSize(true);
                        matchAdapter = new MatchAdapter(optionlist, AnswerNumber, TestOneActivity.this);
                        recyMatching.setAdapter(matchAdapter);
                        matchAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void error(String error, int code) {
                    loadDiss();
                    if (code==1118||code==2016){
                        edit.putString("token","").commit();
                        ToastUtil.show(TestOneActivity.this, "账号异地登录");
                        startActivity(new Intent(TestOneActivity.this, LoginActivity.class));
                        finish();
                    }else{
                        ToastUtil.show(TestOneActivity.this, error);
                    }
                }
            });
    }
    /**
     * Uploads the seconds counted since the last upload. Only a successful reply resets timeCount,
     * so after a failure the next upload sends the larger total again.
     */
    private void addLearnTime(){
        showloading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("time", timeCount);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.addLearnTime).setParamser(param)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MasterBean>() {
                    @Override
                    public MasterBean convert (JsonElement response) {
                        return new Gson().fromJson(response, MasterBean.class);
                    }

                    @Override
                    public void onSucess(MasterBean response) {
                        loadDiss();
                        timeCount=0;
                    }

                    @Override
                    public void error (String error, int code) {
                        loadDiss();
                        if (code == 1118 || code == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(TestOneActivity.this, "账号异地登录");
                            startActivity(new Intent(TestOneActivity.this, LoginActivity.class));
                            finish();
                        }else{
                            ToastUtil.show(TestOneActivity.this, error);
                        }
                    }
                });
    }
    /**
     * Shows the result popup at once and acts one second later: 111 records a right answer through
     * AddRight, and 222 opens the study page through AnswerError.
     */
    public void Answer(Boolean answer) {
        istruepopu(answer);
        if (answer) {
            Message msg = Message.obtain();
            msg.arg1 = 0;
            msg.arg2 = 1;
            msg.what = 111;
            msg.obj = 0;
            mCountDownHandler.sendMessageDelayed(msg, 1000);
        }else{
            Message msg = Message.obtain();
            msg.arg1 = 0;
            msg.arg2 = 1;
            msg.what = 222;
            msg.obj = 1;
            mCountDownHandler.sendMessageDelayed(msg, 1000);
        }
    }
    /**
     * Builds a full-screen popup that ignores outside touches. A right answer shows the image and
     * a congratulation text, a wrong one hides the image. Each call replaces popupWindowTest,
     * which AddRight and AnswerError later dismiss.
     */
    public void istruepopu(boolean istrue) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popu_test, null, false);
        popupWindowTest = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowTest.setContentView(popView);
        popupWindowTest.setOutsideTouchable(false);
        ImageView imaTest = (ImageView) popView.findViewById(R.id.ima_test);
        TextView txTest = (TextView) popView.findViewById(R.id.tx_test);
        LinearLayout linTest = (LinearLayout) popView.findViewById(R.id.lin_test);
        if (istrue) {
            imaTest.setVisibility(View.VISIBLE);
            txTest.setText("恭喜你，回答正确");
        } else {
            imaTest.setVisibility(View.GONE);
            txTest.setText("很遗憾，再接再厉");
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_mactching, null);
        popupWindowTest.showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs the activity's timed work. Code 8888 is the per-second tick, 111 leads to AddRight and
     * 222 to AnswerError. It keeps a plain reference to the activity, and onDestroy removes all
     * its messages.
     */
    public static class CountDownHandler extends Handler {

        private TestOneActivity context;

        public CountDownHandler(TestOneActivity context){
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TestOneActivity instance = context;
            switch (msg.what) {
                case 8888:
                    // obj carries the tick's counter as a boxed Integer, so the cast unboxes it.
                    int i = (int) msg.obj;
                    Message msgs = Message.obtain();
                    msgs.arg1 = 0;
                    msgs.arg2 = 1;
                    msgs.what = 8888;
                    msgs.obj = i + 1;
                    // The chain goes on while the counter is below 60. The message with counter 60
                    // shows the warning and sends no successor, so the timer stops until
                    // TimeStatic or AnswerError's return restarts it. The final tick is still
                    // counted below.
                    if (i < 60) {
                        sendMessageDelayed(msgs, 1000);
                        instance.reTimeWarning.setVisibility(View.GONE);
                    } else {
                        instance.reTimeWarning.setVisibility(View.VISIBLE);
                    }
                    instance.timetotle = instance.timetotle + 1;
                    instance.timeCount=instance.timeCount+1;
                    // The minute display only changes on whole minutes. Example: 119 to 120 gives
                    // 120 % 60 == 0, so "2" is shown.
                    if ((instance.timetotle) % 60 == 0) {
                        instance.txPtime.setText(String.valueOf(instance.timetotle / 60));
                    }

                    break;
                case 111:
                    instance.AddRight();
                    break;
                case 222:
                    instance.AnswerError();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Removes the pending tick first so only one chain runs, then starts a new one from timeDown
     * with no delay.
     */
    private void TimeStatic(){
        mCountDownHandler.removeMessages(8888);
        final Message msg1 = mCountDownHandler.obtainMessage();
        msg1.arg1 = 0;
        msg1.arg2 = 1;
        msg1.what = 8888;
        msg1.obj = timeDown;
        mCountDownHandler.sendMessageDelayed(msg1, 0);
    }
    /**
     * Saves progress for the next visit. A finished test stores an empty list, so initDatas starts
     * afresh. Otherwise the time is uploaded and the remaining questions, group and index are
     * stored for a resume.
     */
    @Override
    protected void onDestroy () {
        super.onDestroy();
        if (Right) {
            edit.putString("Testonelist","").commit();
            edit.putString("TestoneGrould",groupId).commit();
            edit.putString("TestoneNumber", String.valueOf(TestListNumber)).commit();
        }else {
            addLearnTime();
            // A test left before any question arrived keeps nothing ("" starts afresh next time).
            String testOnelist=testList.isEmpty()?"":new Gson().toJson(testList);
            edit.putString("Testonelist",testOnelist).commit();
            edit.putString("TestoneGrould",groupId).commit();
            edit.putString("TestoneNumber", String.valueOf(TestListNumber)).commit();
        }
        mCountDownHandler.removeMessages(8888);
        mCountDownHandler.removeMessages(111);
        mCountDownHandler.removeMessages(222);
        // Clears every pending message, so no tick or delayed answer reaches the destroyed
        // activity.
        mCountDownHandler.removeCallbacksAndMessages(null);
        // Posts 10 on the "isState" channel of LiveDataBus after each exit from this screen.
        LiveDataBus.get().with("isState").postValue(10);
    }
}
