/*
 * Shows a study summary screen. It reads the book id and name from the launching intent, requests
 * the summary with a GET call, and fills the counts, avatar, nickname and cashback text from the
 * response. The response also supplies daylearn and LearnSentenceNum, which the next button
 * forwards to StudyActivity together with the book id and name. When the response's getAd() list
 * has entries, the first entry fills two texts, and its values go to Purchase_detailsActivity when
 * ivImage is tapped. onResume shows or hides those texts and the cashback line based on the stored
 * isPay value.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.home.homebean.StudyEndBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class StudyEndActivity extends Baseacivity {

    /**
     * These views are bound by id through ButterKnife annotations, so every id must exist in
     * activity_studyend.
     */
    @BindView(R.id.iv_syudyend_return)
    ImageView ivSyudyendReturn;
    @BindView(R.id.lin_studyend_next)
    LinearLayout linStudyendNext;
    @BindView(R.id.lin_studyend_return)
    LinearLayout linStudyendReturn;
    @BindView(R.id.tv_day_learn)
    TextView tvDayLearn;
    @BindView(R.id.tv_day_common)
    TextView tvDayCommon;
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    @BindView(R.id.tv_studyend)
    TextView tvStudyend;
    @BindView(R.id.ima_studyend)
    ImageView imaStudyend;
    @BindView(R.id.re_studyend_name)
    RelativeLayout reStudyendName;
    @BindView(R.id.tx_studyend_money)
    TextView txStudyendMoney;
    @BindView(R.id.tv_duju)
    TextView tvDuju;
    @BindView(R.id.tv_yixuexi)
    TextView tvYixuexi;
    @BindView(R.id.lin_statistics)
    LinearLayout linStatistics;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.jiangbei)
    ImageView jiangbei;
    @BindView(R.id.tv_NAME)
    TextView tvNAME;
    /**
     * bookId and bookName come from the launching intent and are passed on unchanged to
     * StudyActivity.
     */
    private String bookId;
    private String bookName;
    /**
     * These stay 0 until the summary response arrives, so tapping the next button before then
     * forwards zeros.
     */
    private int daylearn;
    private int LearnSentenceNum;
    /**
     * These are set only when getAd() has entries, which is also the only case in which the
     * ivImage listener that reads them is attached.
     */
    private String peoplenumber;
    private String name;  //课程名称
    private String price;    //课程价格
    private String CourseId;  //课程ID
    private String url;
    private int isState;
    @Override
    protected int setLayout() {
        return R.layout.activity_studyend;
    }

    @Override
    protected void initDatas() {
        // getStringExtra returns null for a missing extra, so a launch without these keys forwards
        // null to StudyActivity.
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookName = intent.getStringExtra("bookName");
        onStudyEndDetails();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The empty default means a missing isPay key takes the else branch and hides the three
        // views.
        if (mygxsp.getString("isPay","").equals("0")){   //isPay为"0"时显示广告与返现信息，否则隐藏
            tvDuju.setVisibility(View.VISIBLE);
            tvYixuexi.setVisibility(View.VISIBLE);
            txStudyendMoney.setVisibility(View.VISIBLE);
        }else {
            tvDuju.setVisibility(View.GONE);
            tvYixuexi.setVisibility(View.GONE);
            txStudyendMoney.setVisibility(View.GONE);
        }

    }

    private void onClick() {
        ivSyudyendReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens MainActivity and finishes this screen, whereas the top return icon only finishes.
        linStudyendReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(StudyEndActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        linStudyendNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the current book and the two counters from the last response, then
                // finishes so this screen does not stay behind StudyActivity.
                Intent intent = new Intent(StudyEndActivity.this, StudyActivity.class);
                intent.putExtra("bookId",bookId);
                intent.putExtra("bookName",bookName);
                intent.putExtra("daylearn",daylearn);
                intent.putExtra("LearnSentenceNum",LearnSentenceNum);
                startActivity(intent);
                finish();
            }
        });


    }
    /**
     * Shows the loading indicator, then sends a GET to ApiUrl.studyend with the shared headers.
     * Both error and onSucess dismiss the indicator before doing anything else.
     */
    private void onStudyEndDetails() {
        showloading();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studyend)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<StudyEndBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                            // The server message is shown only when both network checks pass.
                            // Otherwise a generic network toast appears, and the code checks below
                            // are never reached.
                            if (NetStateUtils.getAPNType(StudyEndActivity.this) != 0 && NetStateUtils.isNetworkConnected(StudyEndActivity.this)) {
                                // For either of these two codes, the stored token is set to an
                                // empty string, a toast is shown, LoginActivity is opened and this
                                // screen finishes.
                                if (code == 1118 || code == 2016) {
                                    edit.putString("token", "").commit();
                                    ToastUtil.show(StudyEndActivity.this, "账号异地登录");
                                    startActivity(new Intent(StudyEndActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    ToastUtil.show(StudyEndActivity.this, msg);
                                }
                            } else {
                                ToastUtil.show(StudyEndActivity.this, "网络异常，请稍后再试");
                            }

                    }


                    @Override
                    public StudyEndBean convert(JsonElement s) {
                        Gson gson = new Gson();
                        StudyEndBean studyEndBean = gson.fromJson(s,StudyEndBean.class);
                        return studyEndBean;
                    }

                    @Override
                    public void onSucess(StudyEndBean studyEndBean) {
                        loadDiss();
                        LearnSentenceNum = studyEndBean.getLearnSentenceNum();
                        daylearn = studyEndBean.getLearnDay();
                        // The learn time is divided by 60 before display. The two totals below are
                        // shown as returned.
                        tvDayTime.setText(String.valueOf(studyEndBean.getLearnTime()/60));
                        tvDayCommon.setText(String.valueOf(studyEndBean.getTotalLearnNum()+""));
                        tvDayLearn.setText(String.valueOf(studyEndBean.getLearnSentenceNum()+""));
                        // Filled from the first ad only when the ad list has at least one entry.
                        if (!studyEndBean.getAd().isEmpty()) {
                            tvDuju.setText(studyEndBean.getAd().get(0).getName());
                            tvYixuexi.setText("以坚持学习"+studyEndBean.getAd().get(0).getCount()+"天");
                        }
                        // RoundedCorners(360) applies a 360-pixel corner radius, so a square
                        // avatar no larger than 720 pixels is drawn as a circle. A failed load
                        // shows R.drawable.icon.
                        Glide.with(StudyEndActivity.this).load(studyEndBean.getHeadImg())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(360)))
                                .error(R.drawable.icon)
                                .into(imaStudyend);
                        tvNAME.setText(studyEndBean.getNickname());
                        txStudyendMoney.setText("今日学习任务已完成已返现"+studyEndBean.getDayCashback()+"元");
                        // Returning here leaves ivImage with no click listener when the list is
                        // empty, so tapping it does nothing.
                        if (studyEndBean.getAd().isEmpty()) {
                            return;
                        }
                        List<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < studyEndBean.getAd().size(); i++) {   //用一个循环遍历  判断广告栏有多长
                            imageUrls.add(studyEndBean.getAd().get(0).getImg());
                        }

                        // Only the first entry is used. Its values are copied into fields as
                        // strings and read when ivImage is tapped.
                        peoplenumber  = studyEndBean.getAd().get(0).getCount()+"";
                        name = studyEndBean.getAd().get(0).getName()+"";
                        price = studyEndBean.getAd().get(0).getPrice()+"";
                        CourseId = studyEndBean.getAd().get(0).getId()+"";
                        url = studyEndBean.getAd().get(0).getUrl();
                        // Each tap starts Purchase_detailsActivity with those five values without
                        // finishing this screen.
                        ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(StudyEndActivity.this, Purchase_detailsActivity.class);
                                intent.putExtra("peoplenumber",peoplenumber);
                                intent.putExtra("name",name);
                                intent.putExtra("price",price);
                                intent.putExtra("CourseId",CourseId);
                                intent.putExtra("url",url);
                                startActivity(intent);
                            }
                        });

                    }
                });

    }
}
