/*
 * Shows learning counts for one book and opens a word list for the category the user picks. The
 * book id and name come from the starting intent, then a GET request with that id fills three
 * count rows; on failure those rows hide and a retry row appears, whose tap repeats the same
 * request. Each category row starts StudyWordListActivity with the same id and name plus a
 * different learned code. When the error callback gets one of two specific codes on a working
 * network, it clears the stored token and sends the user to LoginActivity.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.LearnedListBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class LearnedListActivity extends Baseacivity {

    @BindView(R.id.iv_learned_return)
    ImageView ivLearnedReturn;
    @BindView(R.id.tv_learned)
    TextView tvLearned;
    @BindView(R.id.re_learning_title)
    RelativeLayout reLearningTitle;
    @BindView(R.id.tx_learned_name)
    TextView txLearnedName;
    @BindView(R.id.lin_learning_title)
    LinearLayout linLearningTitle;
    @BindView(R.id.tx_learned_master)
    TextView txLearnedMaster;
    @BindView(R.id.lin_learned_master)
    LinearLayout linLearnedMaster;
    @BindView(R.id.tx_learned_nomaster)
    TextView txLearnedNomaster;
    @BindView(R.id.lin_learned_nomaster)
    LinearLayout linLearnedNomaster;
    @BindView(R.id.tx_learned_collect)
    TextView txLearnedCollect;
    @BindView(R.id.lin_learned_collect)
    LinearLayout linLearnedCollect;
    @BindView(R.id.lin_learned_nowork)
    LinearLayout linLearnedNowork;
    /**
     * Defaults to 0 when the intent has no bookId; that 0 is then sent to the server and passed on
     * to the word list unchanged.
     */
    private int bookId;
    private String bookname;


    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", 0);
        bookname = intent.getStringExtra("bookname");
        txLearnedName.setText(bookname);
        // Starts the first load as soon as the id and name are read.
        onLearnedList();
    }

    @Override
    protected void processLogic() {
        onClick();

    }

    /**
     * Registers every tap handler; the three category rows differ only in the learned value they
     * pass.
     */
    private void onClick() {
        ivLearnedReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linLearnedMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnedListActivity.this, StudyWordListActivity.class);
                // learned is sent as a String, "0" here and "1" and "2" for the next two rows, so
                // the receiving screen must read it with getStringExtra, not getIntExtra.
                intent.putExtra("learned", "0");
                intent.putExtra("bookId", bookId);
                intent.putExtra("bookname", bookname);
                startActivity(intent);
            }
        });
        linLearnedNomaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnedListActivity.this, StudyWordListActivity.class);
                intent.putExtra("learned", "1");
                intent.putExtra("bookId", bookId);
                intent.putExtra("bookname", bookname);
                startActivity(intent);
            }
        });
        linLearnedCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnedListActivity.this, StudyWordListActivity.class);
                intent.putExtra("learned", "2");
                intent.putExtra("bookId", bookId);
                intent.putExtra("bookname", bookname);
                startActivity(intent);
            }
        });
        linLearnedNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry row is made visible only by a failed load, so this is how the user
                // reloads without leaving the screen.
                onLearnedList();
            }
        });
    }

    /**
     * Each call shows the loading indicator and both callbacks dismiss it, so repeated retries do
     * not leave it showing. The request carries only bookId as a parameter, plus the headers from
     * HeaderUtils.
     */
    private void onLearnedList() {
        showloading();
        HashMap<String,Object> map=new HashMap<>();
        map.put("bookId",bookId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.LearnedList)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<LearnedListBean>() {

                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        // Hides the count rows so stale or unset numbers are not shown next to the
                        // retry row.
                        linLearnedMaster.setVisibility(View.GONE);
                        linLearnedNomaster.setVisibility(View.GONE);
                        linLearnedCollect.setVisibility(View.GONE);
                        linLearnedNowork.setVisibility(View.VISIBLE);
                        // The server's message is shown only when both network checks pass;
                        // otherwise the failure is treated as a connectivity problem and a generic
                        // toast is shown instead.
                        if (NetStateUtils.getAPNType(LearnedListActivity.this) != 0
                                && NetStateUtils.isNetworkConnected(LearnedListActivity.this)) {
                            if (code == 1118 || code == 2016) { // token 失效 退回登录页面重新登录
                                // Emptying the stored token before starting LoginActivity, then
                                // finishing this screen, keeps the user from coming back here with
                                // the rejected session.
                                edit.putString("token", "").commit();
                                ToastUtil.show(LearnedListActivity.this, "账号异地登录");
                                startActivity(new Intent(LearnedListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(LearnedListActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(LearnedListActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public LearnedListBean convert(JsonElement json) {
                        // Maps the raw JSON element directly onto LearnedListBean with a fresh
                        // Gson instance.
                        Gson gson=new Gson();
                        return gson.fromJson(json,LearnedListBean.class);
                    }

                    @Override
                    public void onSucess(LearnedListBean result) {
                        loadDiss();
                        linLearnedMaster.setVisibility(View.VISIBLE);
                        linLearnedNomaster.setVisibility(View.VISIBLE);
                        linLearnedCollect.setVisibility(View.VISIBLE);
                        linLearnedNowork.setVisibility(View.GONE);
                        // Each label wraps its count in brackets with a suffix; for example, a
                        // mastered count of 12 gives 掌握(12句).
                        txLearnedMaster.setText("掌握("+result.getIsHaveMasteredCount()+"句)");
                        txLearnedNomaster.setText("未掌握("+result.getIsHaveMasteredLearnCount()+"句)");
                        txLearnedCollect.setText("收藏("+result.getCollectCount()+"句)");
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_learned;
    }

}
