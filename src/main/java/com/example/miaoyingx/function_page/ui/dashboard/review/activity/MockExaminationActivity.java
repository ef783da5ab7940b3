/*
 * Runs a timed mock exam of fill-in-the-blank phrases. Questions come from the intent's "mock"
 * JSON when type is "mockexamination", or from the server when type is "review"; DataStart builds
 * the first question and reStartData rebuilds each later one. Title characters become cells, with
 * each '#' turned into a "\t" blank; tapping an option fills the leftmost blank, and the help
 * image fills one with the answer. Submitting compares the joined cells with the answer and queues
 * message 666 (record, then advance) or 555 (advance only) on CountDownHandler. The same handler
 * ticks message 888888 each second and calls Next at zero; Next restarts that tick or opens
 * ReviewFinishActivity after the last question.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.TZadapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.TianZiAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.AddRecordBean;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.SimulationBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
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
 * 描述： 模拟考过级界面
 **/
public class MockExaminationActivity extends Baseacivity {
    @BindView(R.id.tx_di)
    TextView txDi;
    @BindView(R.id.tx_mockexamoinationnumber)
    TextView txMockexamoinationnumber;
    @BindView(R.id.tx_mockexamoination_down)
    TextView txMockexamoinationDown;
    @BindView(R.id.iv_mockexamoination_return)
    ImageView ivMockexamoinationReturn;
    @BindView(R.id.tv_mockexamoination_title)
    TextView tvMockexamoinationTitle;
    @BindView(R.id.recy_mockexamoination)
    RecyclerView recyMockexamoination;
    @BindView(R.id.ima_mockexamoination)
    ImageView imaMockexamoination;
    @BindView(R.id.lin_mockexamoination)
    LinearLayout linMockexamoination;
    @BindView(R.id.recy_mockexamoinations)
    RecyclerView recyMockexamoinations;
    @BindView(R.id.tx_mockexamoinationname)
    TextView txMockexamoinationname;
    @BindView(R.id.tx_mockexamoinations)
    TextView txMockexamoinations;
    @BindView(R.id.lin_mockexamoination_skip)
    LinearLayout linMockexamoinationSkip;
    @BindView(R.id.lin_mockexamoination_next)
    LinearLayout linMockexamoinationNext;
    @BindView(R.id.lin_mockexamoination_delete)
    LinearLayout linMockexamoinationDelete;
    /**
     * Questions of this exam; count is the index of the one on screen.
     */
    private List<SimulationBean.TestListBean> datalist = new ArrayList<>();
    private int count;
    private TZadapter tZadapter;
    private TianZiAdapter tianZiAdapter;
    /**
     * Full correct phrase of the current question (its origin title), compared against the joined
     * cells.
     */
    private String answer;
    /**
     * Option positions already placed into blanks, in fill order; blocks reusing an option and
     * must be non-empty before submitting.
     */
    private List<Integer> itemlist = new ArrayList<>();
    /**
     * Option positions shown as chosen by TianZiAdapter; never grows beyond selectnumber.
     */
    private List<Integer> selectList = new ArrayList<>();
    private int review;
    /**
     * Number of '#' blanks in the current title.
     */
    private int selectnumber = 0;
    private String titleString;
    private PopupWindow popupWindowTest;
    /**
     * One flag per title character, true where the character was '#'; passed to TZadapter with
     * titles.
     */
    private List<Boolean> subscriptlist = new ArrayList<>();
    /**
     * One string per cell of the current title, "\t" marking a still-empty blank.
     */
    private ArrayList<String> titles;
    private ArrayList<String> options = new ArrayList<>();
    /**
     * Set when the help image fills a blank; a correct submission then still counts as wrong and
     * is not recorded.
     */
    private boolean Help = false;
    /**
     * -1 before any submission, 0 after a correct one, 1 after a wrong one; Next reads 1 to cancel
     * a pending 555.
     */
    private Integer iserror = -1;
    private CountDownHandler mCountDownHandler;
    /**
     * Starting seconds of the countdown, reused for every question.
     */
    private Integer testCountdown;


    @Override
    protected int setLayout() {
        return R.layout.activity_mockexamoination;
    }

    @Override
    protected void initDatas() {
        mCountDownHandler = new CountDownHandler(this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // An intent without a "type" extra leaves type null, and calling equals on it throws here.
        if (type.equals("review")) {
            onSimulation();
        } else if (type.equals("mockexamination")) {
            datalist.clear();
            String examination = intent.getStringExtra("mock");
            testCountdown = intent.getIntExtra("testCountdown", 0);
            // Gson accepts the Type from Guava's TypeToken, which rebuilds the generic list
            // element type from this anonymous subclass.
            List<SimulationBean.TestListBean> data = new Gson().fromJson(examination, new TypeToken<List<SimulationBean.TestListBean>>() {
            }.getType());
            for (SimulationBean.TestListBean testitem : data) {
                datalist.add(testitem);
            }
            count = 0;
            txMockexamoinationnumber.setText(String.valueOf(count + 1));

            // 启动倒计时
            Message timeMsg = mCountDownHandler.obtainMessage();
            timeMsg.arg1 = 0;
            timeMsg.arg2 = 1;
            timeMsg.what = 888888;  // 888888 是倒计时
            timeMsg.obj = testCountdown;
            // First tick is sent at once with obj set to the full countdown; CountDownHandler then
            // reposts it once a second.
            mCountDownHandler.sendMessageDelayed(timeMsg, 0);

            // 启动数据
            DataStart();
        }
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * 点击事件
     */
    private void onClick() {
        ivMockexamoinationReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linMockexamoinationDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button handler acts only when IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()) {
                    if (!datalist.isEmpty()) {
                        // Clears every fill and the help flag, then rebuilds the current
                        // question's blanks from datalist.
                        reStartData();
                    }
                }
            }
        });
        linMockexamoinationSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (!datalist.isEmpty()) {
                        // Skipping advances without sending a record.
                        Next();
                    }
                }
            }
        });
        linMockexamoinationNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // 已填写的集合不为空
                    if (!itemlist.isEmpty()) {
                        String atrTitle = "";   //  定义一个空字符串
                        for (int i = 0; i < titles.size(); i++) {
                            atrTitle += titles.get(i);  // 将titles中的字符拼接起来
                        }
                        // 拼接的字符串和答案明文进行比较
                        if (atrTitle.equals(answer)) {
                            // 回答正确
                            // 看看有没有点击过帮助
                            if (Help) {
                                // 错题了
                                istruepopu(false);
                                // A correct answer reached with help is handled as wrong: after 1
                                // second, 555 advances without recording.
                                iserror = 1;
                                // 1秒后切换下一题
                                Message timeMsg = Message.obtain();
                                timeMsg.arg1 = 0;
                                timeMsg.arg2 = 1;
                                timeMsg.what = 555;
                                mCountDownHandler.sendMessageDelayed(timeMsg, 1000);
                            } else {
                                // Only an unaided correct answer queues 666, which makes AddRight
                                // send a record and then advance.
                                istruepopu(true);
                                // 没有点击过帮助就算对
                                iserror = 0;
                                Message timeMsg = Message.obtain();
                                timeMsg.arg1 = 0;
                                timeMsg.arg2 = 1;
                                timeMsg.what = 666;
                                mCountDownHandler.sendMessageDelayed(timeMsg, 1000);
                            }
                        } else {
                            istruepopu(false);
                            // 错题了
                            iserror = 1;
                            // 1秒后切换下一题
                            Message timeMsg = Message.obtain();
                            timeMsg.arg1 = 0;
                            timeMsg.arg2 = 1;
                            timeMsg.what = 555;
                            mCountDownHandler.sendMessageDelayed(timeMsg, 1000);
                        }
                    } else {
                        ToastUtil.show(MockExaminationActivity.this, "请填写答案");
                    }
                }
            }
        });
        imaMockexamoination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!datalist.isEmpty()) {
                    // 将空格变成正确答案
                    String atrTitle = "";   //  定义一个空字符串
                    for (int i = 0; i < titles.size(); i++) {
                        atrTitle += titles.get(i);  // 将titles中的字符拼接起来
                    }
                    // 定位到空格的位置
                    int kong = atrTitle.indexOf("\t");

                    if (kong != -1) {
                        // 点击过帮助
                        Help = true;
                        // 设置答案
                        // 将空格删除
                        titles.remove(kong);
                        // 将正确的汉字赋值上去
                        String s = answer.substring(kong, kong + 1);
                        titles.add(kong, s);
                        // 将选中的item赋值为点过
                        review = 1;
                        // Marks at most one unused option equal to s as chosen, and skips this
                        // entirely once every blank already has a selection. Example: with options
                        // [x, b, b], position 1 is added and review becomes 0, so position 2 is
                        // left alone.
                        if (selectList.size() != selectnumber) {
                            for (int i = 0; i < options.size(); i++) {
                                if (s.equals(options.get(i)) && !selectList.contains(i)) {
                                    if (review == 1) {
                                        selectList.add(i);
                                        // 将选项位置添加到itemlist集合中去
                                        itemlist.add(i);
                                        review = 0;
                                    }
                                }
                            }
                        }
                        tianZiAdapter.notifyDataSetChanged();
                        tZadapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Builds the first question; it appends to subscriptlist and counts from selectnumber without
     * clearing them, so it relies on both being empty and zero, as on first load.
     */
    private void DataStart() {
        txMockexamoinations.setText(datalist.get(count).getAnalysis());
        txMockexamoinationname.setText("————" + datalist.get(count).getSource());
        // 赋值题目
        answer = datalist.get(count).getOriginTitle();
        titles = new ArrayList<>();
        titleString = datalist.get(count).getTitle();
        // Example: title "a#c" yields titles [a, \t, c], subscriptlist [false, true, false] and
        // selectnumber 1.
        for (int i = 0; i < datalist.get(count).getTitle().length(); i++) {
            String s = titleString.substring(i, i + 1);
            if (s.equals("#")) {
                selectnumber++;
                //添加为true
                subscriptlist.add(true);
                // 赋值空格到title数据源
                titles.add("\t");
            } else {
                // 添加为false
                subscriptlist.add(false);
                // 赋值其他的原色数据
                titles.add(s);
            }
        }
        selectList.clear();
        itemlist.clear();
        options.clear();
        // 上边
        recyMockexamoination.setLayoutManager(new GridLayoutManager(this, 13));
        recyMockexamoination.setHasFixedSize(true);
        recyMockexamoination.setNestedScrollingEnabled(false);
        tZadapter = new TZadapter(this, titles, subscriptlist);
        recyMockexamoination.setAdapter(tZadapter);
        // 下边
        // 定义个options集合
        options.addAll(datalist.get(count).getOptions());
        // Four option columns, with vertical scrolling turned off for this grid.
        recyMockexamoinations.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyMockexamoinations.setHasFixedSize(true);
        recyMockexamoinations.setNestedScrollingEnabled(false);
        // reStartData later refills these same list instances in place and calls
        // notifyDataSetChanged, rather than creating new adapters.
        tianZiAdapter = new TianZiAdapter(this, options, selectList);
        recyMockexamoinations.setAdapter(tianZiAdapter);
        tianZiAdapter.setOnItemClickListener(new TianZiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a tap on an option that is already placed in a blank.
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
     * Puts the tapped option into the leftmost blank; when no blank remains, the tap does nothing.
     */
    private void itemSelet(int position) {
        String atrTitle = "";   //  定义一个空字符串
        for (int i = 0; i < titles.size(); i++) {
            atrTitle += titles.get(i);  // 将titles中的字符拼接起来
        }
        if (atrTitle.contains("\t")) {
            // 如果有空格就记录选中的选项
            if (selectList.size() != selectnumber) {
                if (!selectList.contains(position)) {
                    selectList.add(position);
                }
            }
            int kong = atrTitle.indexOf("\t");
            // 如果有空格将选项位置添加到itemlist
            itemlist.add(position);
            // 删除空格
            titles.remove(kong);
            // 将汉字添加到空格
            titles.add(kong, datalist.get(count).getOptions().get(position));
            // 刷新适配器
            tianZiAdapter.notifyDataSetChanged();
            tZadapter.notifyDataSetChanged();
        }
    }

    // 切换到下一题，最后一题后进入完成页
    public void Next() {
        // Example: with 10 questions, count 9 is the last, so that call opens the finish screen
        // instead.
        if (count != datalist.size() - 1) {
            count++;
            txMockexamoinationnumber.setText(String.valueOf(count + 1));
            txMockexamoinations.setText(datalist.get(count).getAnalysis());
            txMockexamoinationname.setText("——" + datalist.get(count).getSource());
            // 赋值题目
            answer = datalist.get(count).getOriginTitle();
            reStartData();
            // 启动倒计时
            mCountDownHandler.removeMessages(888888);
            // A 555 is pending only after a wrong submission; cancelling it stops a second, queued
            // advance from skipping the new question.
            if (iserror==1){
                mCountDownHandler.removeMessages(555);
            }
            mCountDownHandler.removeMessages(666);
            Message timeMsg = mCountDownHandler.obtainMessage();
            timeMsg.arg1 = 0;
            timeMsg.arg2 = 1;
            timeMsg.what = 888888;  // 888888 是倒计时
            timeMsg.obj = testCountdown;
            mCountDownHandler.sendMessageDelayed(timeMsg, 0);
        } else {
            // count is reset before the lookup, so the group id passed on comes from the first
            // question.
            count = 0;
            Intent intent = new Intent(this, ReviewFinishActivity.class);
            intent.putExtra("groupId", datalist.get(count).getGroupId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Resets all per-question state and rebuilds it from datalist at count; titles must already
     * exist, so DataStart has to run first.
     */
    private void reStartData() {
        // 赋值完成将下划线的置空，选中的数字item置空，正确答案itemlist置空，
        selectnumber = 0;
        Help = false;
        subscriptlist.clear();
        selectList.clear();
        itemlist.clear();
        titles.clear();
        options.clear();
        // 定义个options集合
        options.addAll(datalist.get(count).getOptions());
        titleString = datalist.get(count).getTitle();
        for (int i = 0; i < datalist.get(count).getTitle().length(); i++) {
            String s = titleString.substring(i, i + 1);
            if (s.equals("#")) {
                selectnumber++;
                subscriptlist.add(true);
                // 赋值空格到title数据源
                titles.add("\t");
            } else {
                // true 代表是空格
                subscriptlist.add(false);
                // 赋值其他的原色数据
                titles.add(s);
            }
        }
        // Hides the right/wrong popup left over from the previous answer.
        if (popupWindowTest != null) {
            popupWindowTest.dismiss();
        }
        tianZiAdapter.notifyDataSetChanged();
        tZadapter.notifyDataSetChanged();
    }

    // 新增记录
    public void AddRight() {
        // Sends the correct-answer record for the current question as GET parameters, with status
        // "1" and type "3".
        showloading();
        String groupId = datalist.get(count).getGroupId();
        String seentenceId = datalist.get(count).getSentenceId();
        String status = "1";
        String type = "3";
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("seentenceId", seentenceId);
        params.put("status", status);
        params.put("type", type);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addRecord)
                .setParamser(params)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<AddRecordBean>() {

                    @Override
                    public void error(String msg, int requstCode) {
                        loadDiss();
                        if (popupWindowTest != null) {
                            popupWindowTest.dismiss();
                        }
                        // Dropping any queued 666 keeps a failed request from firing a second
                        // AddRight.
                        mCountDownHandler.removeMessages(666);
                        // No advance happens on error; the question stays until a button is
                        // pressed or the countdown reaches zero.
                        if (NetStateUtils.getAPNType(MockExaminationActivity.this) == 0 || !NetStateUtils.isNetworkConnected(MockExaminationActivity.this)) {
                            ToastUtil.show(MockExaminationActivity.this, "网络异常，请稍后再试");
                            return;
                        }
                        // Error codes 1118 and 2016 clear the stored token and send the user to
                        // the login screen.
                        if (requstCode == 1118 || requstCode == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(MockExaminationActivity.this, "账号异地登录");
                            startActivity(new Intent(MockExaminationActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(MockExaminationActivity.this, msg);
                        }
                    }

                    @Override
                    public AddRecordBean convert(JsonElement response) {
                        AddRecordBean addRecordBean = new Gson().fromJson(response, AddRecordBean.class);
                        return addRecordBean;
                    }

                    @Override
                    public void onSucess(AddRecordBean addRecordBean) {
                        loadDiss();
                        // Removes any queued 666 so the record is not sent twice before moving to
                        // the next question.
                        mCountDownHandler.removeMessages(666);
                        Next();
                    }
                });

    }

    /**
     * 加载模拟考的数据
     */
    private void onSimulation() {
        // Used for the "review" entry: fetches a fresh question set from the server.
        showloading();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.creatsimulation)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SimulationBean>() {


                    @Override
                    public void error(String msg, int requstCode) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(MockExaminationActivity.this) == 0 || !NetStateUtils.isNetworkConnected(MockExaminationActivity.this)) {
                            ToastUtil.show(MockExaminationActivity.this, "网络异常，请稍后再试");
                            return;
                        }
                        if (requstCode == 1118 || requstCode == 2016) {
                            edit.putString("token", "").commit();
                            ToastUtil.show(MockExaminationActivity.this, "账号异地登录");
                            startActivity(new Intent(MockExaminationActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(MockExaminationActivity.this, msg);
                        }
                    }

                    @Override
                    public SimulationBean convert(JsonElement response) {
                        SimulationBean simulationBean = new Gson().fromJson(response, SimulationBean.class);
                        return simulationBean;
                    }

                    @Override
                    public void onSucess(SimulationBean simulationBean) {
                        loadDiss();
                        // When isPass is false, nothing loads and the screen stays empty after the
                        // loading indicator closes.
                        if (simulationBean.isIsPass()) {
                            datalist.clear();
                            datalist.addAll(simulationBean.getTestList());
                            testCountdown = simulationBean.getTestCountDown();
                            count = 0;
                            txMockexamoinationnumber.setText(String.valueOf(count + 1));

                            // 启动倒计时
                            Message timeMsg = mCountDownHandler.obtainMessage();
                            timeMsg.arg1 = 0;
                            timeMsg.arg2 = 1;
                            timeMsg.what = 888888;  // 888888 是倒计时
                            timeMsg.obj = testCountdown;
                            mCountDownHandler.sendMessageDelayed(timeMsg, 0);


                            // 启动数据
                            DataStart();
                        }
                    }
                });

    }

    /**
     * Shows a full-screen result popup (both sizes -1, match parent); true shows the success image
     * and text, false hides the image.
     */
    public void istruepopu(boolean is) {
        View v = LayoutInflater.from(this).inflate(R.layout.popu_test, null, false);
        popupWindowTest = new PopupWindow(v, -1, -1);
        //设置 popupWindow 显示界面
        popupWindowTest.setContentView(v);
        // 设置popWindow可点判断
        popupWindowTest.setOutsideTouchable(false);
        // 判断对错
        ImageView imatest = v.findViewById(R.id.ima_test);
        TextView txttest = v.findViewById(R.id.tx_test);
        if (is) {
            imatest.setVisibility(View.VISIBLE);
            txttest.setText("恭喜你，回答正确");
        } else {
            imatest.setVisibility(View.GONE);
            txttest.setText("很遗憾，再接再厉");
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_mockexamoination, null);
        popupWindowTest.showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }

    /**
     * Drives the countdown and delayed moves for one activity. It is created in initDatas, so its
     * messages run on the main thread; 888888 ticks, 555 advances, and 666 records then advances.
     */
    public static class CountDownHandler extends Handler {



        private MockExaminationActivity context;

        public CountDownHandler(MockExaminationActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 888888:
                    //设置tvtime上显示的时间,并将下次需要显示的数字减1,
                    // 延迟1秒发送，以达到1秒减变的效果.
                    Integer countdown = (Integer) msg.obj;
                    context.txMockexamoinationDown.setText(countdown + "");

                    Message timeMsg = Message.obtain();
                    timeMsg.arg1 = 0;
                    timeMsg.arg2 = 1;
                    timeMsg.what = 888888;   // 继续递减时间
                    timeMsg.obj = countdown - 1;
                    if (countdown <= 0) {
                        // 没有填写答案倒计时结束直接下一题
                        context. Next();
                    } else {
                        sendMessageDelayed(timeMsg, 1000);
                    }
                    break;
                // Sent one second after a wrong or help-assisted submission.
                case 555:
                    context.Next();
                    break;
                // Sent one second after an unaided correct submission.
                case 666:
                    context.AddRight();
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) already clears everything, including the three codes
        // removed just above, so no tick, advance or record reaches a destroyed activity.
        mCountDownHandler.removeMessages(888888);
        mCountDownHandler.removeMessages(555);
        mCountDownHandler.removeMessages(666);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

}
