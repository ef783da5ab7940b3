/*
 * Runs a timed fill-in-the-blank review over a group of questions, in two modes: placing option
 * tiles into the blanks of a title, or filling blanks in a sentence. On first entry the group is
 * fetched from the server; otherwise it is restored from shared preferences as JSON, together with
 * the current index and group id. `DataStart` builds the adapters once. `reStartData` and `Next`
 * then rebuild the shared lists for `data.get(count)` in place. Answers go through a result popup,
 * then a delayed handler message (444 or 333) that either records the answer as correct or opens
 * the study-details screen. `onDestroy` saves the remaining questions so a later visit can resume.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.TZadapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.TianJuAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.TianZiAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.AddRecordBean;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.TestTwoBean;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.LearningCompleteActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDetailsActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.MasterBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Many lists here are handed to adapters by reference, so they must be cleared and refilled rather
 * than reassigned once the adapters exist.
 */
public class TestTwoActivity extends Baseacivity {

    @BindView(R.id.ima_tianzi)
    ImageView imaTianzi;
    @BindView(R.id.lin_learning_three)
    LinearLayout linLearningThree;
    @BindView(R.id.lin_learning_two)
    LinearLayout linLearningTwo;
    @BindView(R.id.recy_tianzi)
    RecyclerView recyTianzi;
    @BindView(R.id.tx_tianzis)
    TextView txTianzis;
    @BindView(R.id.tx_TZmodle)
    TextView txTZmodle;
    @BindView(R.id.tx_TZname)
    TextView txTZname;
    @BindView(R.id.lin_TZ_delete)
    LinearLayout linTZDelete;
    @BindView(R.id.lin_TZ_skip)
    LinearLayout linTZSkip;
    @BindView(R.id.lin_TZ_next)
    LinearLayout linTZNext;
    @BindView(R.id.re_timeWarning)
    RelativeLayout reTimeWarning;
    @BindView(R.id.lin_tianzi)
    LinearLayout linTianzi;
    @BindView(R.id.lin_studybuy)
    LinearLayout linStudybuy;
    @BindView(R.id.iv_tianzi_return)
    ImageView ivTianziReturn;
    @BindView(R.id.tv_tianzi_title)
    TextView tvTianziTitle;
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    @BindView(R.id.tv_day_learn)
    TextView tvDayLearn;
    @BindView(R.id.tv_day_common)
    TextView tvDayCommon;
    @BindView(R.id.tianzi_cons)
    RelativeLayout tianziCons;
    @BindView(R.id.recy_TZ)
    RecyclerView recyTZ;
    @BindView(R.id.recy_juzi)
    RecyclerView recyJuzi;
    @BindView(R.id.tv_day_time1)
    TextView tvDayTime1;
    @BindView(R.id.tv_day_learn1)
    TextView tvDayLearn1;
    @BindView(R.id.tv_day_common1)
    TextView tvDayCommon1;
    /**
     * True while the option-tile view (recyTianzi and recyTZ) is shown, false while the sentence
     * view (recyJuzi) is shown.
     */
    private boolean isModle = true;
    /**
     * Questions still to be answered in this group; answered or skipped ones are removed, so its
     * size shrinks as the test goes on.
     */
    private List<TestTwoBean> data = new ArrayList<>();
    /**
     * Index into data of the question on screen; callers sometimes step it back by one before
     * `Next`, which steps it forward again.
     */
    private int count;
    /**
     * One entry per character of the current title, where "\t" marks an unfilled blank; joined,
     * the entries are compared with answer.
     */
    private ArrayList<String> titles;
    private TZadapter tZadapter;
    /**
     * Holds option positions that have already been placed, so clicking such a tile again is
     * ignored. The hint also adds the option position it reveals.
     */
    private List<Integer> itemlist = new ArrayList<>();
    /**
     * Gains an entry each time a correct answer is recorded; `Next` uses a non-empty list to end
     * the session when it wraps past the last question.
     */
    private ArrayList<Integer> rightList;
    /**
     * Option positions shown as selected, shared with `TianZiAdapter`; at most selectnumber
     * entries are added by tile clicks.
     */
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Option strings of the current question, shared with `TianZiAdapter` and refilled by
     * `reStartData`.
     */
    private ArrayList<String> options;
    private TianZiAdapter tianZiAdapter;
    private String str;
    /**
     * Number of "#" blanks in the current title, counted while the title is parsed.
     */
    private int selectnumber = 0;
    /**
     * Per-character flags for the title, true where a blank is, passed to `TZadapter` alongside
     * titles.
     */
    private List<Boolean> subscriptlist = new ArrayList<>();
    /**
     * Per-character flags for the sentence, true where a blank is, passed to `TianJuAdapter`.
     */
    private List<Boolean> sentenceslist = new ArrayList<>();
    private String tianjustr;
    private ArrayList<String> sentenceFills;
    private TianJuAdapter tianJuAdapter;
    /**
     * Copy of the sentence as first parsed, with "" for each blank; rebuilt together with
     * sentenceFills.
     */
    private ArrayList<String> changeTextList = new ArrayList<>();
    /**
     * Expected full text of the current question, taken from `getOriginTitle`; both modes compare
     * against it character by character.
     */
    private String answer;
    /**
     * Set once a hint fills a blank; a correct answer with this set is handled like a wrong one
     * and goes to the details screen.
     */
    private boolean Help = false;
    /**
     * Set when the group is finished, so `onDestroy` clears the saved question list instead of
     * storing it.
     */
    private Boolean Right = false;
    private String groupId;
    private String bookid;
    private String bookname;
    private CountDownHandler mCountDownHandler;
    private PopupWindow popupWindowTest;
    /**
     * Start value for the tick counter carried in timer messages; it is only read here, so each
     * timer start counts from 0.
     */
    private int timeDown = 0;
    /**
     * Seconds counted in this visit; sent by `addLearnTime` and reset to 0 when that call
     * succeeds.
     */
    private int timeCount = 0;
    /**
     * Seconds learned today, seeded from the intent and shown in minutes in tvDayCommon.
     */
    private int timetotle = 0;
    private Intent intent;
    private int LearnSentenceNum;
    /**
     * Sentence blank that should take focus; passed to `TianJuAdapter` at creation and updated by
     * `ChangeText`.
     */
    private int focusposition = -1;
    /**
     * Request code tying the study-details result back to `onActivityResult`.
     */
    private static int TESTTWO = 1002;
    /**
     * Set to 1 before a hint scans options and back to 0 after the first match, so one hint marks
     * at most one option tile.
     */
    private int review;

    /**
     * Chooses between a fresh group from the server and a saved one. A missing or empty
     * "TestTwolist" preference means a fresh start.
     */
    @Override
    protected void initDatas() {
        //初始化
        rightList = new ArrayList<>();
        options = new ArrayList<>();

        //题组
        if (mygxsp.getString("TestTwolist", "") == null || mygxsp.getString("TestTwolist", "").equals("")) {
            // A fresh group always starts at the first question, so the stored index is reset too.
            edit.putString("TesttwoNumber", "0").commit();
            count = 0;
            //获取  来源 复习入口
            intent = getIntent();
            bookid = intent.getStringExtra("bookId");
            bookname = intent.getStringExtra("bookName");
            groupId = intent.getStringExtra("groupId");
            // On a fresh start today's time comes from the "timetotle" extra; the resume branch
            // reads "daylearn" instead.
            timetotle = intent.getIntExtra("timetotle", 0);
            LearnSentenceNum = intent.getIntExtra("LearnSentenceNum", 0);
            tvDayTime.setText(String.valueOf(LearnSentenceNum));
            // The screen stays empty until the request returns; `DataStart` runs from its success
            // callback.
            onTestData();

        } else {//来源：学详情
            // Saved questions come back in their saved order, with count pointing at the one that
            // was on screen.
            List<TestTwoBean> list = new Gson().fromJson(mygxsp.getString("TestTwolist", ""), new TypeToken<List<TestTwoBean>>() {
            }.getType());
            for (TestTwoBean s : list) {
                data.add(s);
            }
            //题目数量
            count = Integer.parseInt(mygxsp.getString("TesttwoNumber", ""));
            //题组
            groupId = mygxsp.getString("TestTwoGrould", "");
            //获取  来源 复习入口
            intent = getIntent();
            bookid = intent.getStringExtra("bookId");
            bookname = intent.getStringExtra("bookName");
            timetotle = intent.getIntExtra("daylearn", 0);
            LearnSentenceNum = intent.getIntExtra("LearnSentenceNum", 0);
            tvDayTime.setText(String.valueOf(LearnSentenceNum));
            // Data is already present, so the adapters are built immediately without a network
            // call.
            DataStart();
        }

        // The buy entry is hidden only when "isPay" is exactly "0"; any other value, including
        // empty, shows it.
        if (mygxsp.getString("isPay", "").equals("0")) {
            linStudybuy.setVisibility(View.GONE);
        } else {
            linStudybuy.setVisibility(View.VISIBLE);
        }

        //今日学习时间
        tvDayCommon.setText(String.valueOf(timetotle / 60));
        //开启倒计时
        mCountDownHandler = new CountDownHandler(this);
        // Starts the per-second study timer; message 9999 carries its tick count in obj, starting
        // from timeDown.
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 0;
        message.arg2 = 1;
        message.what = 9999;
        message.obj = timeDown;
        mCountDownHandler.sendMessageDelayed(message, 0);
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Wires every button; several handlers read titles or sentenceFills, which exist only after
     * `DataStart` has run.
     */
    private void onClick() {
        ivTianziReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toggles which mode is visible; the next button later uses recyTianzi visibility to
        // decide which answer to check.
        txTZmodle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftWindow();
                if (data != null && !data.isEmpty()) {
                    if (isModle) {
                        recyTianzi.setVisibility(View.GONE);
                        recyTZ.setVisibility(View.GONE);
                        recyJuzi.setVisibility(View.VISIBLE);
                        isModle = false;
                    } else {
                        recyTianzi.setVisibility(View.VISIBLE);
                        recyTZ.setVisibility(View.VISIBLE);
                        recyJuzi.setVisibility(View.GONE);
                        isModle = true;
                    }
                }
            }
        });
        // Clearing the current question rebuilds it from data, which wipes all placed tiles and
        // typed characters and restarts the timer.
        linTZDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (data != null && !data.isEmpty()) {
                        reStartData();
                    }
                }

            }
        });
        linTZSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (data != null && !data.isEmpty()) {
                        //删除当前题目
                        data.remove(count);
                        // Skipping the only remaining question ends the group as if it were
                        // completed.
                        if (data.size() == 0) {
                            addLearnTime();
                            rightList.clear();
                            Right = true;
                            Intent intent = new Intent(TestTwoActivity.this, LearningCompleteActivity.class);
                            intent.putExtra("groupId", groupId);
                            intent.putExtra("bookId", bookid);
                            intent.putExtra("bookName", bookname);
                            startActivity(intent);

                            finish();
                        } else {
                            // Stepping back lets `Next` step forward onto the question that slid
                            // into the removed slot; e.g. size 3, count 0: removal leaves 2, count
                            // −1, `Next` makes it 0.
                            count--;
                            Next();
                        }

                    }
                }
            }
        });
        linTZNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (data != null && !data.isEmpty()) {
                        // The visible view decides the mode, so a toggle just before tapping
                        // changes which answer is graded.
                        if (recyTianzi.getVisibility() == View.VISIBLE) {
                            String str = "";
                            for (int i = 0; i < titles.size(); i++) {
                                str += titles.get(i);
                            }
                            // Blanks still hold "\t", so any unfilled slot makes the joined text
                            // differ from answer and counts as wrong.
                            if (str.equals(answer)) {
                                // A hinted correct answer is shown as wrong and sent to the
                                // details screen, never recorded as right.
                                if (Help) {
                                    //使用过提示 进入学详
                                    istruepopu(false);
                                    //开启倒计时
                                    Message message = Message.obtain();
                                    message.arg1 = 0;
                                    message.arg2 = 1;
                                    message.what = 333;
                                    // The one-second delay leaves the result popup visible before
                                    // the handler opens the details screen.
                                    mCountDownHandler.sendMessageDelayed(message, 1000);
                                } else {
                                    //正确 进入正确界面
                                    istruepopu(true);
                                    //开启倒计时
                                    Message message = Message.obtain();
                                    message.arg1 = 0;
                                    message.arg2 = 1;
                                    message.what = 444;
                                    // After one second message 444 calls `AddRight`, which records
                                    // the answer and advances.
                                    mCountDownHandler.sendMessageDelayed(message, 1000);
                                }

                            } else {
                                //错误 进入结果页面
                                istruepopu(false);
                                //开启倒计时
                                Message message = Message.obtain();
                                message.arg1 = 0;
                                message.arg2 = 1;
                                message.what = 333;
                                mCountDownHandler.sendMessageDelayed(message, 1000);
                            }
                        } else {
                            String str = "";
                            for (int i = 0; i < sentenceFills.size(); i++) {
                                str += sentenceFills.get(i);
                            }
                            if (str.equals(answer)) {
                                if (Help) {
                                    //使用过提示 进入学详
                                    istruepopu(false);
                                    //开启倒计时
                                    Message message = Message.obtain();
                                    message.arg1 = 0;
                                    message.arg2 = 1;
                                    message.what = 333;
                                    mCountDownHandler.sendMessageDelayed(message, 1000);
                                } else {
                                    //正确 进入正确界面
                                    istruepopu(true);
                                    //开启倒计时
                                    Message message = Message.obtain();
                                    message.arg1 = 0;
                                    message.arg2 = 1;
                                    message.what = 444;
                                    mCountDownHandler.sendMessageDelayed(message, 1000);
                                }

                            } else {
                                //错误 进入结果页面
                                istruepopu(false);
                                //开启倒计时
                                Message message = Message.obtain();
                                message.arg1 = 0;
                                message.arg2 = 1;
                                message.what = 333;
                                mCountDownHandler.sendMessageDelayed(message, 1000);
                            }
                        }
                    }
                }


            }
        });
        linTianzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null && !data.isEmpty()) {
                    // Hint for tile mode: fills the first blank with the matching character of
                    // answer.
                    if (recyTianzi.getVisibility() == View.VISIBLE) {
                        String str = "";
                        for (int i = 0; i < titles.size(); i++) {
                            str += titles.get(i);
                        }
                        // This assumes each title entry is one character, so the string index of
                        // the first "\t" equals its list index; e.g. entries a, b, "\t" give index
                        // 2.
                        int index = str.indexOf("\t");

                        if (index != -1) {
                            Help = true;
                            titles.remove(index);
                            String s = answer.substring(index, index + 1);
                            titles.add(index, s);
                            review=1;
                            // Options are marked only while fewer than selectnumber are selected;
                            // a tile matching the hinted character is then shown as used.
                            if (selectList.size() != selectnumber) {
                                //如果被选过了，则不添加
                                for (int j = 0; j < options.size(); j++) {
                                    if (s.equals(options.get(j))) {
                                        //需要判断集合是否包含该数，如果有，继续循环
                                        if (!selectList.contains(j)&&review==1) {
                                            selectList.add(j);
                                            itemlist.add(j);
                                            review=0;
                                        }
                                    }
                                }
                            }
                            tianZiAdapter.notifyDataSetChanged();
                            tZadapter.notifyDataSetChanged();

                        }
                    } else if (recyTianzi.getVisibility() == View.GONE) {
                        String str = "";
                        for (int i = 0; i < sentenceFills.size(); i++) {
                            // Empty sentence slots become "\t" here, so the first blank is found
                            // the same way as in tile mode.
                            if (sentenceFills.get(i).equals("")) {
                                str += "\t";
                            } else {
                                str += sentenceFills.get(i);
                            }
                        }
                        int index = str.indexOf("\t");
                        if (index != -1) {
                            Help = true;
                            sentenceFills.remove(index);
                            String s = answer.substring(index, index + 1);
                            sentenceFills.add(index, s);
                            tianJuAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        linStudybuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(TestTwoActivity.this, BuyActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    //从学详页返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning from study details moves the current question to the end of the queue before
        // advancing.
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored, leaving the test where it was.
        if (requestCode == TESTTWO && data != null) {
            timetotle = data.getIntExtra("timetotle", 0);
            timeCount = data.getIntExtra("timeCount", 0);

            //今日学习时间
            tvDayCommon.setText(String.valueOf(timetotle / 60));

            //将当前句子加入到最后
            TestTwoBean pe = this.data.get(count);
            // Example: [A,B,C] with count 0 becomes [B,C,A]; count drops to −1 and `Next` lands on
            // 0, which is B.
            this.data.remove(count);
            this.data.add(this.data.size(), pe);
            //将count-1
            count -= 1;
            Next();
        }
    }

    //跳转学详
    public void GoDeatils() {
        // Stops the timer and any pending jump while the details screen is open; `Next` later
        // restarts the timer through `reStartData`.
        mCountDownHandler.removeMessages(9999);
        mCountDownHandler.removeMessages(333);
        Intent intent = new Intent(this, StudyDetailsActivity.class);
        intent.putExtra("sentenceId", data.get(count).getSentenceId());
        intent.putExtra("timetotle", timetotle);
        intent.putExtra("timeCount", timeCount);
        intent.putExtra("bookName", bookname);
        intent.putExtra("LearnSentenceNum", LearnSentenceNum);
        intent.putExtra("type", 2);
        // The time counters are sent out and read back in `onActivityResult`, so time counted on
        // the details screen carries over.
        startActivityForResult(intent, TESTTWO);
        popupWindowTest.dismiss();
    }

    //根据操作更改文本内容
    public void Next() {
        // Passing the last index wraps to question 0, unless a correct answer was recorded this
        // round, which ends the session. E.g. size 2, count 1: wrap, and end if rightList is
        // non-empty.
        if (count == data.size() - 1) {
            count = 0;
            // Finishing here uploads this visit's time and sets Right, so `onDestroy` drops the
            // saved list.
            if (rightList.size() > 0) {
                addLearnTime();
                rightList.clear();
                Right = true;
                Intent intent = new Intent(this, LearningCompleteActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("bookId", bookid);
                intent.putExtra("bookName", bookname);
                startActivity(intent);
                finish();
            } else {
                // Without a recorded correct answer, the test restarts from the first remaining
                // question, clearing the hint flag.
                txTianzis.setText(data.get(count).getAnalysis());
                txTZname.setText("——" + data.get(count).getSource());
                answer = data.get(count).getOriginTitle();
                reStartData();
                Help = false;
            }


        } else {
            // Normal advance: load the next question and clear the hint flag so it can be graded
            // as correct again.
            count++;
            txTianzis.setText(data.get(count).getAnalysis());
            txTZname.setText("——" + data.get(count).getSource());
            answer = data.get(count).getOriginTitle();
            reStartData();
            Help = false;
        }
    }

    //刷新界面
    private void reStartData() {
        //计时开始
        TimeStatic();
        //下划线
        selectnumber = 0;
        // Every list shared with an adapter is cleared in place rather than replaced, so the
        // adapters keep pointing at the same objects.
        subscriptlist.clear();
        //焦点点击位置清空
        selectList.clear();
        //下划线点击下标
        itemlist.clear();
        //默写填写的汉字
        titles.clear();
        //句子
        sentenceslist.clear();
        //句子填写的汉字
        sentenceFills.clear();
        //句子选择的汉字
        changeTextList.clear();
        //清除所有点击选项
        options.clear();

        //从数据源获取所有选项
        options.addAll(data.get(count).getOptions());
        //根据返回的焦点点生成对应数量
        str = data.get(count).getTitle();
        // The sentence-mode text is parsed separately from the title; the two can differ in length
        // and blanks.
        tianjustr = data.get(count).getSentenceFill();
        //字符和下划线判断
        for (int i = 0; i < data.get(count).getTitle().length(); i++) {
            // Each "#" in the title becomes a blank ("\t" and flag true); e.g. "ab#d" yields a, b,
            // "\t", d with one blank counted.
            String temp = str.substring(i, i + 1);
            if (temp.equals("#")) {
                selectnumber++;
                subscriptlist.add(true);
                titles.add("\t");
            } else {
                subscriptlist.add(false);
                titles.add(temp);
            }

        }
        for (int i = 0; i < data.get(count).getSentenceFill().length(); i++) {
            String temp = tianjustr.substring(i, i + 1);
            if (temp.equals("#")) {
                sentenceslist.add(true);
                sentenceFills.add("");
                changeTextList.add("");
            } else {
                sentenceFills.add(temp);
                changeTextList.add(temp);
                sentenceslist.add(false);
            }
        }
        // All three adapters are refreshed because the title, the options and the sentence lists
        // all changed.
        tianZiAdapter.notifyDataSetChanged();
        tZadapter.notifyDataSetChanged();
        tianJuAdapter.notifyDataSetChanged();

    }

    //拿网络数据
    private void onTestData() {
        // Loads the question group for groupId; an empty list from the server leaves the screen
        // unchanged.
        showloading();
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("groupId", groupId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.TestTwo)
                .setParamser(parmas).get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<List<TestTwoBean>>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                //网络不可用
                if (NetStateUtils.getAPNType(TestTwoActivity.this) == 0 || !NetStateUtils.isNetworkConnected(TestTwoActivity.this)) {
                    ToastUtil.show(TestTwoActivity.this, "网络异常，请稍后再试");
                } else if (code == 1118 || code == 2016) {
                    // These error codes clear the stored token and send the user to login,
                    // finishing this screen.
                    edit.putString("token", "").commit();
                    ToastUtil.show(TestTwoActivity.this, "账号异地登录");
                    startActivity(new Intent(TestTwoActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(TestTwoActivity.this, msg);
                }
            }


            @Override
            public List<TestTwoBean> convert(JsonElement data) {
                return JsonUtils.jsonToClassList(data, TestTwoBean.class);
            }

            @Override
            public void onSucess(List<TestTwoBean> dt) {
                loadDiss();
                Log.e(MyApplication.TAG, "onSucess: " + dt.toString());
                // Only a non-empty response replaces data, so count stays 0 from `initDatas` and
                // points at a valid question.
                if (dt.size() > 0) {
                    data.clear();
                    data.addAll(dt);
                    DataStart();
                }
            }
        });
    }

    //开始数据
    private void DataStart() {
        //赋值解析和出处
        txTianzis.setText(data.get(count).getAnalysis());
        txTZname.setText("——" + data.get(count).getSource());
        answer = data.get(count).getOriginTitle();
        // Creates titles and sentenceFills here for the first time; every later rebuild clears and
        // refills these same lists.
        titles = new ArrayList<>();
        sentenceFills = new ArrayList<>();
        //根据返回的焦点点生成对应数量
        str = data.get(count).getTitle();
        tianjustr = data.get(count).getSentenceFill();
        // Title parsing matches `reStartData`, but appends without clearing, which relies on the
        // lists starting empty.
        for (int i = 0; i < data.get(count).getTitle().length(); i++) {
            String temp = str.substring(i, i + 1);
            if (temp.equals("#")) {
                selectnumber++;
                subscriptlist.add(true);
                titles.add("\t");
            } else {
                subscriptlist.add(false);
                titles.add(temp);
            }

        }
        for (int i = 0; i < data.get(count).getSentenceFill().length(); i++) {
            String temp = tianjustr.substring(i, i + 1);
            if (temp.equals("#")) {
                changeTextList.add("");
                sentenceslist.add(true);
                sentenceFills.add("");
            } else {
                sentenceFills.add(temp);
                changeTextList.add(temp);
                sentenceslist.add(false);
            }
        }

        //点击下标清空
        selectList.clear();
        //下划线点击下标
        itemlist.clear();
        //默写下划线
        recyTZ.setLayoutManager(new GridLayoutManager(this, 13));
        recyTZ.setHasFixedSize(true);
        recyTZ.setNestedScrollingEnabled(false);
        // Thirteen columns per row for title characters; the same list and flags are refreshed
        // later without new adapters.
        tZadapter = new TZadapter(TestTwoActivity.this, titles, subscriptlist);
        recyTZ.setAdapter(tZadapter);

        //默写可选择的焦点词
        options.addAll(data.get(count).getOptions());
        // Four option tiles per row, with vertical scrolling turned off in the layout manager.
        recyTianzi.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyTianzi.setHasFixedSize(true);
        recyTianzi.setNestedScrollingEnabled(false);
        // selectList is shared by reference, so tiles added by clicks or hints appear selected
        // after a refresh.
        tianZiAdapter = new TianZiAdapter(TestTwoActivity.this, options, selectList);
        recyTianzi.setAdapter(tianZiAdapter);
        //默写选择的焦点词点击事件
        tianZiAdapter.setOnItemClickListener(new TianZiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tile already placed (listed in itemlist) ignores further clicks; the first
                // click of a question always goes through.
                if (itemlist.size() > 0) {
                    //选过 就要判断下划线覆盖问题
                    if (!itemlist.contains(position)) {
                        //如果被选过了，则不添加
                        itemSelet(position);
                    }
                } else {
                    itemSelet(position);
                }
            }
        });

        //句子的横向选择器
        recyJuzi.setLayoutManager(new GridLayoutManager(this, 13));
        recyJuzi.setHasFixedSize(true);
        recyJuzi.setNestedScrollingEnabled(false);
        tianJuAdapter = new TianJuAdapter(TestTwoActivity.this, sentenceFills, sentenceslist, focusposition);
        recyJuzi.setAdapter(tianJuAdapter);
    }

    //选择焦点词
    private void itemSelet(int position) {
        // Places option position into the first empty title slot, if any blank is left.
        String str = "";
        for (int i = 0; i < titles.size(); i++) {
            str += titles.get(i);
            if (titles.get(i).equals("\t")) {
            }
        }
        // With no blank left the click does nothing, so a full answer can only be changed by the
        // delete button.
        if (str.contains("\t")) {
            if (selectList.size() != selectnumber) {
                //如果被选过了，则不添加
                if (!selectList.contains(position)) {
                    selectList.add(position);
                }
            }

            // The first "\t" gives the slot to fill, assuming single-character entries before it,
            // as in the hint.
            int index = str.indexOf("\t");
            itemlist.add(position);
            titles.remove(index);
            // The text is read from the question data instead of options, which holds the same
            // strings after a rebuild.
            titles.add(index, data.get(count).getOptions().get(position));
            tianZiAdapter.notifyDataSetChanged();
            tZadapter.notifyDataSetChanged();
        }
    }

    //获取正确答案 增加记录
    public void AddRight() {
        // Records the current question as answered correctly, then removes it and advances; runs
        // from handler message 444.
        showloading();
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("groupId", groupId);
        // Request parameters are sent under these exact keys, including "seentenceId".
        parmas.put("seentenceId", data.get(count).getSentenceId());
        parmas.put("status", "1");
        parmas.put("type", "2");
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.addRecord)
                .setParamser(parmas).get().setHeadres(HeaderUtils.getInstance()).build().
                enqueue(new BaseHttpCallBack<AddRecordBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        //弹窗消失
                        if (popupWindowTest != null) {
                            popupWindowTest.dismiss();
                        }
                        // On failure the pending advance is cancelled and the question stays on
                        // screen, so the user can try again.
                        mCountDownHandler.removeMessages(444);
                        //网络不可用
                        if (NetStateUtils.getAPNType(TestTwoActivity.this) == 0 || !NetStateUtils.isNetworkConnected(TestTwoActivity.this)) {
                            ToastUtil.show(TestTwoActivity.this, "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(TestTwoActivity.this, "账号异地登录");
                            startActivity(new Intent(TestTwoActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(TestTwoActivity.this, msg);
                        }
                    }

                    @Override
                    public AddRecordBean convert(@Nullable JsonElement data) {
                        return new Gson().fromJson(data, AddRecordBean.class);
                    }

                    @Override
                    public void onSucess(@Nullable AddRecordBean dt) {
                        loadDiss();
                        // The popup is dismissed only at the end of this callback, after `Next` or
                        // the finish path has run.
                        mCountDownHandler.removeMessages(444);
                        rightList.add(1);
                        //删除当前题目
                        data.remove(count);
                        // Removing the last remaining question finishes the group; otherwise the
                        // same step-back-then-`Next` trace as skipping applies.
                        if (data.size() == 0) {
                            addLearnTime();
                            rightList.clear();
                            Right = true;
                            Intent intent = new Intent(TestTwoActivity.this, LearningCompleteActivity.class);
                            intent.putExtra("groupId", groupId);
                            intent.putExtra("bookId", bookid);
                            intent.putExtra("bookName", bookname);
                            startActivity(intent);
                            finish();
                        } else {
                            // Example: size 3, count 2: removal leaves 2, count 1, and `Next` sees
                            // the last index with rightList non-empty, so the session ends.
                            count--;
                            Next();
                        }
                        popupWindowTest.dismiss();

                    }
                });
    }

    //添加学习时间
    private void addLearnTime() {
        // Uploads the seconds counted in this visit; timeCount is cleared only on success, so a
        // failed upload keeps the time for a later call.
        showloading();
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("time", timeCount);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.addLearnTime)
                .setParamser(parmas).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<MasterBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                //网络不可用
                if (NetStateUtils.getAPNType(TestTwoActivity.this) == 0 || !NetStateUtils.isNetworkConnected(TestTwoActivity.this)) {
                    ToastUtil.show(TestTwoActivity.this, "网络异常，请稍后再试");
                } else if (code == 1118 || code == 2016) {
                    edit.putString("token", "").commit();
                    ToastUtil.show(TestTwoActivity.this, "账号异地登录");
                    startActivity(new Intent(TestTwoActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(TestTwoActivity.this, msg);
                }
            }

            @Override
            public MasterBean convert(@Nullable JsonElement data) {
                return new Gson().fromJson(data, MasterBean.class);
            }

            @Override
            public void onSucess(@Nullable MasterBean dt) {
                loadDiss();
                timeCount = 0;
            }
        });
    }

    //答题结果弹窗
    @SuppressLint("WrongConstant")
    public void istruepopu(boolean truepopu) {
        // Builds a full-screen result popup each time; popupWindowTest always refers to the newest
        // one, which `GoDeatils` and `AddRight` dismiss.
        View p = LayoutInflater.from(this).inflate(R.layout.popu_test, null, false);
        popupWindowTest = new PopupWindow(p, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowTest.setContentView(p);
        //点击弹窗以外区域不消失
        popupWindowTest.setOutsideTouchable(false);
        // The image is shown only for a correct answer; the text switches between the two result
        // messages.
        ImageView imativity = p.findViewById(R.id.ima_test);
        TextView txtest = p.findViewById(R.id.tx_test);
        if (truepopu) {
            //正确弹窗
            imativity.setVisibility(View.VISIBLE);
            txtest.setText("恭喜你，回答正确");
        } else {
            //错误弹窗
            imativity.setVisibility(View.GONE);
            txtest.setText("很遗憾，再接再厉");
        }

        View view = LayoutInflater.from(this).inflate(R.layout.activity_tianzi, null);
        // Centred on screen, with a freshly inflated view as the anchor passed to
        // `showAtLocation`.
        popupWindowTest.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //句子修改的焦点位置
    public void ChangeText(int location, String temp) {
        // Replaces one sentence slot, then moves focus to the first slot still empty; when all
        // slots are filled, focus stays where it was.
        sentenceFills.remove(location);
        sentenceFills.add(location, temp);
        String changetemp = "";
        for (int i = 0; i < sentenceFills.size(); i++) {
            if (sentenceFills.get(i).equals("")) {
                changetemp += "\t";
            } else {
                changetemp += sentenceFills.get(i);
            }
        }
        // Empty slots were turned into "\t", so this index is the first unfilled sentence
        // position.
        int index = changetemp.indexOf("\t");
        if (index != -1) {
            focusposition = index;
            tianJuAdapter.setFousPosition(index);
            tianJuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayout() {
        // The same layout is inflated in `istruepopu` as the popup's anchor view.
        return R.layout.activity_tianzi;
    }

    //计时开始
    private void TimeStatic() {
        //开启倒计时
        mCountDownHandler.removeMessages(9999);
        // Restarts the timer at a count of 0; removing pending 9999 messages first keeps only one
        // tick chain alive.
        Message message = mCountDownHandler.obtainMessage();
        message.arg1 = 0;
        message.arg2 = 1;
        message.what = 9999;
        message.obj = timeDown;
        mCountDownHandler.sendMessageDelayed(message, 0);
    }

    /**
     * Handles on the thread it was created on: 333 opens study details, 444 records a correct
     * answer, and 9999 is the study timer.
     */
    public static class CountDownHandler extends Handler {
        private TestTwoActivity context;

        public CountDownHandler(TestTwoActivity context) {
            this.context = context;
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TestTwoActivity activity = context;
            // Other message codes are ignored.
            switch (msg.what) {
                //跳转学详
                case 333:
                    // Reached one second after a wrong or hinted answer.
                    activity.GoDeatils();
                    break;
                //正确
                case 444:
                    // Reached one second after a correct answer made without a hint.
                    activity.AddRight();
                    break;

                //计时
                case 9999:
                    // 获得 递归调用的 次数
                    int timeDown = (int) msg.obj;
                    // 不断的发消息  递归 给自己
                    Message msg2 = Message.obtain();
                    msg2.arg1 = 0;
                    msg2.arg2 = 1;
                    msg2.what = 9999;
                    msg2.obj = timeDown + 1;

                    // The chain reposts itself every second while the count is below 60; at 60 the
                    // warning shows and ticking stops until `TimeStatic` runs again. Starting from
                    // 0, the counters grow by 61.
                    if (timeDown < 60) {
                        //传递下去
                        sendMessageDelayed(msg2, 1000);
                        context.reTimeWarning.setVisibility(View.GONE);
                    } else {
                        context.reTimeWarning.setVisibility(View.VISIBLE);
                    }

                    //积累 今日学习时间
                    context.timetotle++;
                    //本次学习时间
                    context.timeCount++;
                    // The display changes only on whole minutes; e.g. timetotle 119 becomes 120
                    // and the text shows 2.
                    if (context.timetotle % 60 == 0) {
                        context.tvDayCommon.setText(String.valueOf(context.timetotle / 60));
                    }
                    break;
            }
        }
    }

    //强制显示虚拟键盘
    public void showSoftInputFromWindow(EditText editText) {
        // Asks for focus and sets the window so the keyboard stays visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //强制隐藏虚拟键盘
    public void hideSoftWindow() {
        // Hiding needs a focused view's window token; with nothing focused it does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = TestTwoActivity.this.getCurrentFocus();
        if (view != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    //activity跳转隐藏
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, including when another screen opens
        // over it.
        hideSoftWindow();
    }

    @Override
    protected void onDestroy() {
        // Saves progress so the next visit can resume, then stops every pending handler message.
        super.onDestroy();
        // A finished group leaves an empty list, so the next `initDatas` fetches a fresh group and
        // resets the index to 0.
        if (Right) {
            edit.putString("TestTwolist", "").commit();
            edit.putString("TestTwoGrould", groupId).commit();
            edit.putString("TesttwoNumber", String.valueOf(count)).commit();
        } else {
            // On an unfinished exit this visit's time is uploaded, and the remaining questions are
            // stored as JSON with the current index.
            addLearnTime();
            // A test left before any question arrived keeps nothing ("" starts afresh next time).
            String data = this.data.isEmpty() ? "" : new Gson().toJson(this.data);
            //题组
            edit.putString("TestTwolist", data).commit();
            edit.putString("TestTwoGrould", groupId).commit();
            edit.putString("TesttwoNumber", String.valueOf(count)).commit();
        }

        // Pending jumps and timer ticks are removed so the handler does not touch this screen
        // after it is destroyed.
        mCountDownHandler.removeMessages(9999);
        mCountDownHandler.removeMessages(333);
        mCountDownHandler.removeMessages(444);
        mCountDownHandler.removeCallbacksAndMessages(null);
        // Posts 10 on the "isState" channel so listeners elsewhere know this test screen has
        // closed.
        LiveDataBus.get().with("isState").postValue(10);

    }
}
