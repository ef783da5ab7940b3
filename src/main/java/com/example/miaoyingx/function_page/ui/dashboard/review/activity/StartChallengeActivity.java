/*
 * Runs a timed challenge: it fetches a list of questions from the startchallenge endpoint and
 * shows them one at a time. A question is shown either as a choice question (type 1, with options
 * in recyMatching) or as a fill-in question (type 2, where the title is split into characters and
 * its blanks are filled by tapping option tiles). CountDownHandler drives a per-question countdown
 * from the server's testCountDown value and calls Next() when it reaches zero; it also delivers
 * the delayed 777 and 888 messages posted by Answer(). Next() is the only place testNumber
 * advances: skips, wrong fill-ins, timeouts and successful addRecord calls all pass through it,
 * and after the last question it opens ExamineEndActivity. The flags titype and titypes track
 * whether an answer popup and its delayed message are still pending, so that they can be cancelled
 * before moving on.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.ChageAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.ExaminationAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.StartChallengeadapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.AddRecordBean;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.StartChallengeBean;
import com.example.miaoyingx.function_page.ui.home.activity.ExamineEndActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 开始挑战
 */
public class StartChallengeActivity extends Baseacivity {
    @BindView(R.id.iv_challenge_return)
    ImageView ivChallengeReturn;
    @BindView(R.id.tv_challenge_title)
    TextView tvChallengeTitle;
    @BindView(R.id.tx_di)
    TextView txDi;
    @BindView(R.id.tx_challengenumber)
    TextView txChallengenumber;
    @BindView(R.id.iv_hengxian)
    View ivHengxian;
    @BindView(R.id.tx_challenge_down)
    TextView txChallengeDown;
    @BindView(R.id.recy_challenge)
    RecyclerView recyChallenge;
    @BindView(R.id.tx_challenges)
    TextView txChallenges;
    @BindView(R.id.tx_challengename)
    TextView txChallengename;
    @BindView(R.id.recy_challenges)
    RecyclerView recyChallenges;
    @BindView(R.id.lin_challenge_delete)
    LinearLayout linChallengeDelete;
    @BindView(R.id.ima_challenge)
    ImageView imaChallenge;
    @BindView(R.id.lin_testTwo)
    LinearLayout linTestTwo;
    @BindView(R.id.tx_matchings)
    TextView txMatchings;
    @BindView(R.id.recy_matching)
    RecyclerView recyMatching;
    @BindView(R.id.lin_skip)
    LinearLayout linSkip;
    @BindView(R.id.lin_testOne)
    LinearLayout linTestOne;
    @BindView(R.id.lin_challenge_skip)
    LinearLayout linChallengeSkip;
    /**
     * Questions from the last successful startchallenge response, indexed by testNumber.
     */
    private List<StartChallengeBean.TestListBean> testList = new ArrayList<>();
    private StartChallengeadapter startChallengeadapter;
    private ChageAdapter chageAdapter;
    /**
     * One entry per character of the current fill-in title, with each '#' replaced by a whitespace
     * placeholder. itemSelet overwrites placeholders in place with option text, and joining the
     * list gives the sentence that is compared against the answer.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Number of '#' blanks in the current title. A fill-in question is judged once itemlist
     * reaches this size.
     */
    private int selectnumber = 0;
    /**
     * Built alongside titles: true where the title had a '#'. It is passed to
     * StartChallengeadapter.
     */
    private List<Boolean> subscriptlist = new ArrayList<>();
    /**
     * Option positions picked so far, given to ChageAdapter. itemSelet never grows it past
     * selectnumber and never adds a duplicate.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Option positions already placed into a blank. A tap on an option already in this list is
     * ignored, so each option fills at most one blank.
     */
    private List<Integer> itemlist = new ArrayList<>();
    private ArrayList<String> options = new ArrayList<>();
    private CountDownHandler mCountDownHandler;
    private PopupWindow popupWindowTest;
    /**
     * Index into testList of the question on screen, starting at 0.
     */
    private int testNumber;
    private String answer;
    private String title;
    /**
     * Answer index for the current choice question, handed to ExaminationAdapter.
     */
    private Integer AnswerNumber;
    private List<String> optionlist = new ArrayList<>();
    private ExaminationAdapter examinationAdapter;
    /**
     * Starts at -1 before any answer, is 0 while a correct-answer popup and its delayed 777
     * message are pending, and is 1 once they have been cancelled. titypes follows the same
     * pattern for the wrong-answer 888 message.
     */
    private int titype = -1;
    private int titypes = -1;
    private int timeDown;
    public static final Integer TYPE_INTEGER_DOWN = 0x1;
    /**
     * What-code of countdown ticks. CountDownHandler matches it with the literal case 2, so the
     * two must stay equal.
     */
    public static final Integer TYPE_INTEGER_START = 0X2;
    /**
     * Countdown seconds per question, taken from testCountDown. Every question restarts from this
     * value.
     */
    private int times;

    @Override
    protected int setLayout() {
        return R.layout.activity_startchallenge;
    }

    @Override
    protected void initDatas() {
        // The handler must exist before the request is made, because onSucess posts the first
        // countdown tick to it.
        mCountDownHandler = new CountDownHandler(this);
        onNextChallenge();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        // Closes the screen without recording anything.
        ivChallengeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartChallengeActivity.this.finish();
            }
        });
        // Resets the current fill-in question by rebuilding it through TestTwo, which clears every
        // pick and restores all blanks. The non-empty check is needed because TestTwo indexes
        // testList.
        linChallengeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (!testList.isEmpty()) {
                        TestTwo();
                    }
                }
            }
        });
        // Moves to the next question without recording an answer. linChallengeSkip below does the
        // same.
        linSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (!testList.isEmpty()) {
                        Next();
                    }
                }

            }
        });
        //跳过
        linChallengeSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (!testList.isEmpty()) {
                        Next();
                    }
                }

            }
        });

    }

    //开始挑战接口
    private void onNextChallenge() {
        // Every callback path calls loadDiss, so the loading indicator is dismissed on both
        // success and error.
        showloading();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.startchallenge)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<StartChallengeBean>() {
                    @Override
                    public void error(String msg, int state) {
                        loadDiss();
                        // The connectivity check runs first, so an offline failure shows the
                        // generic network message instead of the server's message.
                        if (NetStateUtils.getAPNType(StartChallengeActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StartChallengeActivity.this)) {
                            ToastUtil.show(StartChallengeActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 clear the stored token, send the user to
                            // LoginActivity and close this screen. AddRight handles these codes
                            // the same way.
                            if (1118 == state || 2016 == state) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(StartChallengeActivity.this, "账号异地登录");
                                startActivity(new Intent(StartChallengeActivity.this, LoginActivity.class));
                                StartChallengeActivity.this.finish();
                            } else {
                                ToastUtil.show(StartChallengeActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public StartChallengeBean convert(JsonElement data) {
                        return new Gson().fromJson(data, StartChallengeBean.class);
                    }

                    @Override
                    public void onSucess(StartChallengeBean data) {
                        loadDiss();
                        if (data != null) {
                            // An empty list leaves the screen unchanged, and no countdown is
                            // started.
                            if (data.getTestList().size() > 0) {
                                testList.clear();
                                testList.addAll(data.getTestList());
                                testNumber = 0;
                                times = data.getTestCountDown();
                                // The total is shown as "/N" next to the 1-based current number in
                                // txDi.
                                txChallengenumber.setText("/" + testList.size());
                                txDi.setText("1");

                                // Starts the countdown at once with obj = times. For example, with
                                // times 30 the screen shows 30 now and then 29, 28 and so on once
                                // a second down to 0, at which point the handler calls Next.
                                Message message = mCountDownHandler.obtainMessage();
                                message.arg1 = 0;
                                message.arg2 = 1;
                                message.what = TYPE_INTEGER_START;
                                message.obj = times;
                                mCountDownHandler.sendMessageDelayed(message, 0);


                                // The first question's type picks the layout. Next also reads
                                // testList.get(0), so every question is shown in that same layout.
                                if (testList.get(0).getTestType() == 1) {
                                    linTestOne.setVisibility(View.VISIBLE);
                                    linTestTwo.setVisibility(View.GONE);
                                    txMatchings.setText(testList.get(testNumber).getAnalysis());
                                    optionlist.addAll(testList.get(testNumber).getOptions());//选项
                                    AnswerNumber = testList.get(testNumber).getAnswerNum();
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StartChallengeActivity.this);
                                    recyMatching.setLayoutManager(linearLayoutManager);
                                    recyMatching.setNestedScrollingEnabled(false);
                                    recyMatching.setHasFixedSize(true);
                                    // The adapter is built once here; Next later refills
                                    // optionlist and calls AnswerNums on this same instance.
                                    examinationAdapter = new ExaminationAdapter(optionlist, AnswerNumber, StartChallengeActivity.this);
                                    recyMatching.setAdapter(examinationAdapter);
                                    examinationAdapter.notifyDataSetChanged();
                                } else if (testList.get(0).getTestType() == 2) {
                                    linTestOne.setVisibility(View.GONE);
                                    linTestTwo.setVisibility(View.VISIBLE);
                                    TestTwo();
                                }

                            }
                        }

                    }
                });
    }

    /**
     * 填空题：按 # 拆分题目并显示选项
     */
    public void TestTwo() {
        // Resets all per-question state, so rebuilding the same question (from the delete button)
        // starts with no blanks filled.
        selectnumber = 0;
        subscriptlist.clear();
        selectList.clear();
        itemlist.clear();
        titles.clear();
        options.clear();
        txChallenges.setText(testList.get(testNumber).getAnalysis());
        txChallengename.setText("——" + testList.get(testNumber).getSource());
        answer = testList.get(testNumber).getOriginTitle();
        title = testList.get(testNumber).getTitle();
        // Walks the title one character at a time. For example, title "ab#d" gives titles [a, b,
        // placeholder, d], subscriptlist [false, false, true, false] and selectnumber 1.
        for (int i = 0; i < testList.get(testNumber).getTitle().length(); i++) {
            //定义一个子字符串
            String s = title.substring(i, i + 1);
            //如果是特殊字符的话 记录一下位置
            if (s.equals("#")) {
                selectnumber = selectnumber + 1;
                subscriptlist.add(true);
                titles.add("" + "	" + "");
            } else {
                subscriptlist.add(false);
                titles.add(s);

            }
        }

        // Uses 13 columns for the title characters; the option tiles below use 4.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 13);
        recyChallenge.setLayoutManager(linearLayoutManager);
        recyChallenge.setHasFixedSize(true);
        recyChallenge.setNestedScrollingEnabled(false);
        startChallengeadapter = new StartChallengeadapter(StartChallengeActivity.this, titles, subscriptlist);
        recyChallenge.setAdapter(startChallengeadapter);
        options.addAll(testList.get(testNumber).getOptions());//选项
        GridLayoutManager linearLayoutManagers = new GridLayoutManager(this, 4);
        recyChallenges.setLayoutManager(linearLayoutManagers);
        recyChallenges.setHasFixedSize(true);
        recyChallenges.setNestedScrollingEnabled(false);
        // ChageAdapter is given selectList, which itemSelet grows as options are placed.
        chageAdapter = new ChageAdapter(StartChallengeActivity.this, options, selectList);
        recyChallenges.setAdapter(chageAdapter);

        // Only options not yet placed in a blank go on to itemSelet, so a repeated tap on a used
        // option does nothing.
        chageAdapter.setOnItemClickListener(new ChageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (itemlist.size() > 0) {
                    if (!itemlist.contains(position)) {
                        itemSelet(position);
                    }
                } else {
                    itemSelet(position);
                }

            }
        });
    }

    /**
     * Puts the tapped option's text into the first remaining blank and, once every blank is
     * filled, judges the sentence.
     */
    private void itemSelet(int position) {
        String titlenumber = "";
        String titlestr = "";
        // Joins titles so the code can check whether any placeholder remains. When none remains,
        // the tap has no effect.
        for (int i = 0; i < titles.size(); i++) {
            titlenumber = titles.get(i);
            titlestr = titlestr + titlenumber;
        }
        if (titlestr.contains("	")) {
            // Records the position only while fewer than selectnumber picks exist and the position
            // is not already listed.
            if (selectList.size() != selectnumber) {
                if (!selectList.contains(position)) {
                    selectList.add(position);
                }
            }
            // c is the offset of the first placeholder in the joined string. It is used as the
            // index into titles where the option text replaces that placeholder.
            int c = titlestr.indexOf("	");
            if (c != -1) {
                itemlist.add(position);
                titles.remove(c);
                titles.add(c, testList.get(testNumber).getOptions().get(position));
                startChallengeadapter.notifyDataSetChanged();
                chageAdapter.notifyDataSetChanged();
                // Example: for title "ab#d" with answer "abcd", tapping option "c" makes itemlist
                // size 1, which equals selectnumber. The joined text "abcd" then equals answer, so
                // AddRight records the question. Any other option gives a mismatch, and Next moves
                // on without recording.
                if (itemlist.size() == (selectnumber)) {
                    String tistring = "";
                    for (int i = 0; i < titles.size(); i++) {
                        String s = titles.get(i);
                        tistring = tistring + s;
                    }
                    if (tistring.equals(answer)) {
                        AddRight();
                    } else {
                        Next();

                    }
                }
            }
        }
    }

    /**
     * Shows the popup, then posts a message that arrives one second later: 777 (AddRight) for a
     * correct answer, 888 (Next) for a wrong one. titype or titypes is set to 0 so that Next and
     * the AddRight callbacks can dismiss the popup and remove that message if they run first.
     */
    public void Answer(Boolean result) {
        istruepopu(result);
        if (result) {
            titype = 0;
            Message message = Message.obtain();
            message.arg1 = 0;
            message.arg2 = 1;
            message.what = 777;
            message.obj = 0;
            mCountDownHandler.sendMessageDelayed(message, 1000);
        } else {
            titypes = 0;
            Message message = Message.obtain();
            message.arg1 = 0;
            message.arg2 = 1;
            message.what = 888;
            message.obj = 1;
            mCountDownHandler.sendMessageDelayed(message, 1000);
        }
    }

    public void AddRight() {
        showloading();
        // Records the current question's group and sentence ids with status "1" and type "3".
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", testList.get(testNumber).getGroupId());
        params.put("seentenceId", testList.get(testNumber).getSentenceId());
        params.put("status", "1");
        params.put("type", "3");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addRecord)
                .setParamser(params)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<AddRecordBean>() {
                    @Override
                    public void error(String msg, int state) {
                        loadDiss();
                        // Cancels a pending 777 so AddRight is not called again after the popup.
                        // On error nothing advances, so the countdown keeps running and moves on
                        // when it reaches zero.
                        if (titype == 0) {
                            if (popupWindowTest != null) {
                                popupWindowTest.dismiss();
                            }
                            mCountDownHandler.removeMessages(777);
                            titype = 1;
                        }
                        if (1118 == state || 2016 == state) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(StartChallengeActivity.this, "账号异地登录");
                            startActivity(new Intent(StartChallengeActivity.this, LoginActivity.class));
                            StartChallengeActivity.this.finish();
                        } else {
                            ToastUtil.show(StartChallengeActivity.this, msg);
                        }
                    }

                    @Override
                    public AddRecordBean convert(JsonElement data) {
                        return new Gson().fromJson(data, AddRecordBean.class);
                    }

                    @Override
                    public void onSucess(AddRecordBean data) {
                        loadDiss();
                        // Does the same popup and 777 cleanup as on error, then advances to the
                        // next question.
                        if (titype == 0) {
                            if (popupWindowTest != null) {
                                popupWindowTest.dismiss();
                            }
                            mCountDownHandler.removeMessages(777);
                            titype = 1;
                        }
                        Next();
                    }
                });
    }

    public void Next() {
        // Advances unless this is the last question. For example, with 5 questions testNumber 0 to
        // 3 advance, and at 4 the else branch ends the challenge.
        if (testNumber != testList.size() - 1) {
            testNumber = testNumber + 1;
            // The counter is shown 1-based.
            txDi.setText(String.valueOf(testNumber + 1));
            if (testList.get(0).getTestType() == 1) {
                linTestOne.setVisibility(View.VISIBLE);
                linTestTwo.setVisibility(View.GONE);
                // Clears a pending wrong-answer popup and its 888 message, so that message cannot
                // trigger a second advance.
                if (titypes == 0) {
                    if (popupWindowTest != null) {
                        popupWindowTest.dismiss();
                    }
                    mCountDownHandler.removeMessages(888);
                    titypes = 1;
                }

                txMatchings.setText(testList.get(testNumber).getAnalysis());
                optionlist.clear();
                optionlist.addAll(testList.get(testNumber).getOptions());//选项
                AnswerNumber = testList.get(testNumber).getAnswerNum();
                // Updates the existing adapter built in onSucess. That adapter exists when the
                // first question is type 1, which is the same condition checked here.
                examinationAdapter.AnswerNums(AnswerNumber);
                examinationAdapter.notifyDataSetChanged();
            } else if (testList.get(0).getTestType() == 2) {
                linTestOne.setVisibility(View.GONE);
                linTestTwo.setVisibility(View.VISIBLE);
                TestTwo();
            }
        } else {
            // On the last question: closes any popup, opens ExamineEndActivity with that
            // question's group id, and finishes this screen.
            if (popupWindowTest != null) {
                popupWindowTest.dismiss();
            }
            Intent intent = new Intent(StartChallengeActivity.this, ExamineEndActivity.class);
            intent.putExtra("groupId", testList.get(testNumber).getGroupId());
            startActivity(intent);
            finish();
        }
        // Runs after both branches, cancelling any pending correct-answer popup and 777 message.
        if (titype == 0) {
            if (popupWindowTest != null) {
                popupWindowTest.dismiss();
            }
            mCountDownHandler.removeMessages(777);
            titype = 1;
        }
        // Removes any tick in flight before posting a fresh one from times, so only one countdown
        // chain runs. Without the removal, two chains would each post a decrement every second.
        mCountDownHandler.removeMessages(TYPE_INTEGER_START);
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 0;
        message.arg2 = 1;
        message.what = TYPE_INTEGER_START;
        message.obj = times;
        mCountDownHandler.sendMessageDelayed(message, 0);
    }

    /*提示是否正确*/
    public void istruepopu(boolean tistring) {
        // Builds a full-screen popup from popu_test with lin_test hidden. It is shown centred,
        // anchored to a freshly inflated copy of the activity layout.
        View inflate = LayoutInflater.from(StartChallengeActivity.this).inflate(R.layout.popu_test, null, false);
        popupWindowTest = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowTest.setContentView(inflate);
        popupWindowTest.setOutsideTouchable(false);
        ImageView imaTest = inflate.findViewById(R.id.ima_test);
        TextView txTest = inflate.findViewById(R.id.tx_test);
        LinearLayout linTest = inflate.findViewById(R.id.lin_test);
        linTest.setVisibility(View.GONE);
        //显示pop
        View nameEmpty = LayoutInflater.from(StartChallengeActivity.this).inflate(R.layout.activity_startchallenge, null);
        popupWindowTest.showAtLocation(nameEmpty, Gravity.CENTER, 0, 0);

    }

    /**
     * @desc 静态内部类
     */
    public static class CountDownHandler extends Handler {

        /**
         * Holds the activity that messages act on. Only clear() sets it to null.
         */
        private StartChallengeActivity context;

        public CountDownHandler(StartChallengeActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Dispatches on three what-codes: 777, 2 (the countdown tick) and 888.
            super.handleMessage(msg);
            StartChallengeActivity activity = this.context;
            switch (msg.what) {
                // The delayed correct-answer message posted by Answer.
                case 777:
                    activity.AddRight();
                    break;
                case 2:
                    //设置显示时间
                    int timeDown = (int) (msg.obj);
                    activity.txChallengeDown.setText(timeDown + "");
                    Message message = Message.obtain();
                    message.arg1 = 0;
                    message.arg2 = 1;
                    message.what = TYPE_INTEGER_START;
                    message.obj = timeDown - 1;
                    if (timeDown > 0) {
                        sendMessageDelayed(message, 1000);
                    } else {
                        activity.Next();
                    }
                    break;
                // The delayed wrong-answer message posted by Answer moves straight to the next
                // question.
                case 888:
                    activity.Next();
                    break;
            }
        }

        /**
         * Drops the activity reference and removes every pending message and callback.
         */
        public void clear() {
            this.context = null;
            removeCallbacksAndMessages(null);
        }

    }

    /*回收事件*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes each what-code used here and then everything else, so no tick, 777 or 888
        // message reaches the activity after it is destroyed.
        mCountDownHandler.removeMessages(TYPE_INTEGER_START);
        mCountDownHandler.removeMessages(777);
        mCountDownHandler.removeMessages(888);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

}
