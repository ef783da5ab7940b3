/*
 * Builds the home screen. It fetches a learning summary and advertising data over HTTP, then fills
 * the header counters, the banner, a promotional popup and a month calendar of study marks. The
 * month on show is kept only as the text of txHomeDate, which the month arrows parse and rewrite
 * before they request that month's calendar. The latest summary is held in databeans; together
 * with isTest, bookID and the stored token it decides where the main button and calendar taps
 * lead. A successful make-up of a missed day posts 10 on the "isState" bus, and processLogic
 * reacts by reloading the summary.
 */
package com.example.miaoyingx.function_page.ui.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.StartChallengeActivity;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Have_a_thesaurusActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Other_Libraries_Activity;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RemindActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RewardsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RuleActivity;
import com.example.miaoyingx.function_page.ui.home.activity.SearchActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyDayActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ZeroBuyActivity;
import com.example.miaoyingx.function_page.ui.home.homeadapter.ImageAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.AdvertiseBean;
import com.example.miaoyingx.function_page.ui.home.homebean.CalendarListBean;
import com.example.miaoyingx.function_page.ui.home.homebean.HomeBannerBean;
import com.example.miaoyingx.function_page.ui.home.homebean.HomeDataBean;
import com.example.miaoyingx.function_page.ui.home.homebean.HomeReplacementBean;
import com.example.miaoyingx.function_page.ui.notifications.activity.JoinClassActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotHuaCommentActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.DateUtils;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.MonthCalendarView;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Search entry; onViewClicked opens SearchActivity only when a token is stored, otherwise
     * LoginActivity.
     */
    @BindView(R.id.view1)
    View view1;
    /**
     * Ad banner. It is hidden when the advertising request fails or returns no ads. Each page
     * index equals its ad's index in adList, and click routing depends on that.
     */
    @BindView(R.id.ban)
    Banner ban;
    /**
     * Shows the total day count followed by "天" when the summary reports a nonzero total,
     * otherwise the not-started text.
     */
    @BindView(R.id.tv_duju)
    TextView tvDuju;
    /**
     * Visible only while the summary reports zero total days. onResume reads this visibility to
     * decide whether a reload is still needed.
     */
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Row that holds txEndtime. It is visible only when the total day count is nonzero.
     */
    @BindView(R.id.lin_home_endtime)
    LinearLayout linHomeEndtime;
    /**
     * Shows the remaining day count from the summary.
     */
    @BindView(R.id.tx_endtime)
    TextView txEndtime;
    @BindView(R.id.lin_learning_two)
    LinearLayout linLearningTwo;
    @BindView(R.id.lin_learning_three)
    LinearLayout linLearningThree;
    /**
     * Holds the displayed month as "yyyy年MM月" and is the only record of which month the calendar
     * shows. The arrows, the calendar tap and every calendar request parse this text by fixed
     * character positions.
     */
    @BindView(R.id.tx_home_date)
    TextView txHomeDate;
    @BindView(R.id.lin_calendar)
    LinearLayout linCalendar;
    /**
     * Total learned count from the summary.
     */
    @BindView(R.id.tv_day_common)
    TextView tvDayCommon;
    @BindView(R.id.tv_day_common1)
    TextView tvDayCommon1;
    /**
     * Learned sentence count from the summary.
     */
    @BindView(R.id.tv_day_learn)
    TextView tvDayLearn;
    @BindView(R.id.tv_day_learn1)
    TextView tvDayLearn1;
    /**
     * Learn time divided by 60 with integer division, so a value of 150 shows as "2". A tap opens
     * HotHuaCommentActivity with no login check.
     */
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    @BindView(R.id.tv_day_time1)
    TextView tvDayTime1;
    /**
     * Zero-buy image. It is visible only when the advertising response enables it, and its tap
     * target depends on UserType.
     */
    @BindView(R.id.yuan_learn)
    ImageView yuanLearn;
    /**
     * Current book name, or a prompt to choose one when the name is null or empty.
     */
    @BindView(R.id.tv_shujia)
    TextView tvShujia;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * Main action button. Its label is exam when isTest is 0, start learning when a book name is
     * present, and choose a book otherwise.
     */
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.iv_shujia)
    ImageView ivShujia;
    /**
     * Month grid. It receives separate day lists for missed, studied, status-2 and unrecorded
     * days, plus today's mark.
     */
    @BindView(R.id.home_monthcalendar)
    MonthCalendarView homeMonthcalendar;
    /**
     * Rule link. initViews underlines it, and a tap opens RuleActivity.
     */
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_jiangli)
    ImageView ivJiangli;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_katong)
    ImageView ivKatong;
    /**
     * Next-month arrow. It is refused once the label already shows the current month.
     */
    @BindView(R.id.lin_month_right)
    LinearLayout linMonthRight;
    @BindView(R.id.tx_month_right)
    TextView txMonthRight;
    /**
     * Previous-month arrow, with no lower limit.
     */
    @BindView(R.id.lin_month_left)
    LinearLayout linMonthLeft;
    @BindView(R.id.tx_month_left)
    TextView txMonthLeft;
    @BindView(R.id.lin_home_Tips)
    LinearLayout linHomeTips;
    /**
     * Switch-book entry. It needs a token and a network, then opens Other_Libraries_Activity with
     * the book and zero-buy extras.
     */
    @BindView(R.id.qiehuan)
    TextView qiehuan;
    private Unbinder bind;
    private HomeViewModel homeViewModel;
    private View root;
    /**
     * Day of month for today. It is set in initDatas and refreshed on every calendar response, so
     * a session that crosses midnight gets the new day.
     */
    private int mCurrDay;
    private int mCurrYear;
    /**
     * From Calendar.MONTH, so it is zero-based: January is 0.
     */
    private int mCurrMonth;
    private ImageView iv_katong;
    /**
     * Total day count from the summary; zero means the header shows the not-started state.
     */
    private Integer TotalDays;
    private int TotalLearnNum;
    /**
     * Remaining day count, written into txEndtime.
     */
    private int RemainNum;
    private Integer LearnSentenceNum;
    /**
     * Current book id. Null or empty sends the main button to book selection instead of study.
     */
    private String bookID;
    /**
     * Learn time from the summary. It is shown divided by 60 and passed as the "daylearn" extra.
     */
    private int Learntime;
    private PopupWindow popupWindow;
    private String peoplenumber;
    private String name;
    private String price;
    /**
     * Days with status 0 in the last calendar response. Only these days accept a make-up tap.
     */
    private List<Integer> nostudyList = new ArrayList<>();
    /**
     * Days with status 1 in the last calendar response.
     */
    private List<Integer> studylist = new ArrayList<>();
    /**
     * Days with status 2 in the last calendar response.
     */
    private List<Integer> TutorialList = new ArrayList<>();
    /**
     * Holds today's day number for the today mark on the grid.
     */
    private List<Integer> todayList = new ArrayList<>();
    /**
     * Days of the requested month that have no detail entry at all.
     */
    private List<Integer> daylist = new ArrayList<>();
    private String CourseId;
    /**
     * Current book name from the summary. Null until the first response arrives.
     */
    private String bookName = null;
    /**
     * Empty until the first summary arrives. Until then, calendar taps do nothing and the main
     * button's learning branch does nothing.
     */
    private List<HomeDataBean> databeans = new ArrayList<>();
    /**
     * Starts at 1, so the main button takes the learning path before any summary arrives. 0 means
     * exam; any other value matches neither branch, and the button does nothing.
     */
    private int isTest = 1;
    /**
     * The open make-up dialog. initCard dismisses the previous one before it creates a new one.
     */
    private PopupWindow CpopupWindow;
    /**
     * Zero-buy and WeChat details from the advertising response. They stay null until that
     * response arrives and are forwarded as intent extras.
     */
    private String zeroBuyUrl;
    private String wechatQrCode;
    private String zeroBuyUrlTitle;
    private String wechatNumber;
    private String zeroBuyName;
    /**
     * From the advertising response. 0 sends the zero-buy tap to ZeroBuyActivity; any other value
     * sends it to JoinClassActivity.
     */
    private Integer UserType;

    /**
     * Left empty; all setup runs in initDatas through the bound view fields.
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState) {

    }

    /**
     * Marks today on the grid before any data arrives. It then starts the summary request and
     * wires the views, the advertising request and the click listeners.
     */
    @Override
    protected void initDatas() {
        //获取当前年份
        final Calendar now = Calendar.getInstance();
        // Today's date is captured once here. onCalendarList refreshes only the day.
        mCurrYear = now.get(Calendar.YEAR);
        //获取当前月份
        mCurrMonth = now.get(Calendar.MONTH);
        //获取当前日份
        mCurrDay = now.get(Calendar.DAY_OF_MONTH);
        todayList.add(mCurrDay);
        // Marks today with status 0 as a placeholder; onCalendarList replaces it with the status
        // from the data.
        homeMonthcalendar.setToDaysHasThingList(todayList, 0, mCurrYear + mCurrMonth, mCurrDay);
        // The summary request is asynchronous. Its success handler reads txHomeDate, which
        // initViews fills in this same call.
        onHomeData();
        initViews();


    }


    /**
     * Observes the "isState" bus with this fragment as the lifecycle owner, so delivery stops when
     * the fragment is destroyed. onReplacement posts 10 after a successful make-up.
     */
    @Override
    protected void processLogic() {
        //监听数据变化刷新
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isState) {
                // 10 reloads the summary from the server. Any other value switches the header to
                // the not-started state locally, without a request.
                if (isState == 10) {
                    onHomeData();
                } else {
                    tvDuju.setText("笃局未开始");
                    linHomeEndtime.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.VISIBLE);

                    // Same label rule as the summary handler, but it uses the cached bookName
                    // rather than a fresh response.
                    if (isTest == 0) {
                        btnSelect.setText("开始考试");
                    } else if (bookName != null && bookName.length() != 0) {
                        btnSelect.setText("开始学习");
                    } else {
                        btnSelect.setText("选择句库");
                    }

                }
            }
        });

        //登陆拦截
        if (Baseacivity.mygxsp.getString("token", "") == null || Baseacivity.mygxsp.getString("token", "").equals("")) {
            btnSelect.setText("选择句库");
        }

    }

    /**
     * Starts the advertising request, underlines the rule link, sets the month label and registers
     * the listeners.
     */
    private void initViews() {
        onAdvertise();
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRule.getPaint().setAntiAlias(true);
        // Same pattern that DateUtils.getDateToString uses for the current-month checks. If the
        // patterns differed, the right arrow and today checks would never match.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        txHomeDate.setText(format.format(System.currentTimeMillis()));
        // Registers the listeners after the label is set, because the arrow handlers parse that
        // label.
        onClick();

    }

    /**
     * Requests the learning summary with the current time in milliseconds as the "time" parameter,
     * and updates the header, the button label and, for users with days, the calendar.
     */
    private void onHomeData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", String.valueOf(System.currentTimeMillis()));
        HttpClient build = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.HomeData)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        // Gson parses the JSON in convert, and onSucess receives the typed bean.
        build.enqueue(new BaseHttpCallBack<HomeDataBean>() {
            @Override
            public HomeDataBean convert(JsonElement response) {
                return new Gson().fromJson(response, HomeDataBean.class);
            }

            @Override
            public void onSucess(HomeDataBean datum) {
                // Each successful response replaces the previous one, and databeans.get(0) is read
                // elsewhere. The latest response therefore decides the paid checks in the calendar
                // click and the select button.
                databeans.clear();
                databeans.add(datum);
                // Stores "0" when the total day count is nonzero and "1" otherwise. onResume reads
                // this value.
                if (datum.getTotalDays() != 0) {
                    Baseacivity.edit.putString("isPay", "0").commit();//已支付

                } else {
                    Baseacivity.edit.putString("isPay", "1").commit();//未支付

                }

                TotalDays = datum.getTotalDays();//总笃局天数

                TotalLearnNum = datum.getTotalLearnNum();

                RemainNum = datum.getRemainNum();//剩余笃局天数
                bookID = datum.getCurrentBookId();//句库id
                isTest = datum.getIsTest();//是否考试
                // A null or empty name shows the prompt text, but bookName still keeps the raw
                // value, so the null checks elsewhere must stay.
                if (datum.getCurrentBookName() == null || datum.getCurrentBookName().isEmpty()) {
                    tvShujia.setText("请选择句库开始学习吧");

                } else {
                    tvShujia.setText(datum.getCurrentBookName());//句库名称
                }


                bookName = datum.getCurrentBookName();//句库名称
                Learntime = datum.getLearnTime();//学习时长
                LearnSentenceNum = datum.getLearnSentenceNum();
                // Integer division: 59 or less shows as 0.
                tvDayTime.setText(String.valueOf(Learntime / 60));
                tvDayCommon.setText(String.valueOf(datum.getTotalLearnNum()));
                tvDayLearn.setText(String.valueOf(LearnSentenceNum));


                // The calendar is requested only for users with days. The else branch makes no
                // request, so the grid keeps whatever it last showed.
                if (datum.getTotalDays() != 0) {
                    // Builds the 10th at 10:00 of the month in txHomeDate, so the calendar follows
                    // the displayed month rather than always the current one. For a "…年05月" label
                    // it asks for the 10th of May.
                    long time = DateUtils.stringfortime(txHomeDate.getText().toString() + "10日 10:00", "yyyy年MM月dd日 HH:mm");
                    onCalendarList(String.valueOf(time));


                    tvDuju.setText(String.valueOf(TotalDays) + "天");
                    linHomeEndtime.setVisibility(View.VISIBLE);
                    btnBuy.setVisibility(View.GONE);
                    // Exam overrides the book check. A non-empty name gives start learning; null
                    // or empty gives choose a book.
                    if (isTest == 0) {
                        btnSelect.setText("开始考试");
                    } else if (datum.getCurrentBookName() != null) {
                        if (datum.getCurrentBookName().length() != 0) {
                            btnSelect.setText("开始学习");
                        } else
                            btnSelect.setText("选择句库");
                    } else {
                        btnSelect.setText("选择句库");
                    }


                    // Remaining days go to the end-time row, which is visible only in this branch.
                    txEndtime.setText(String.valueOf(RemainNum));

                } else {
                    // Zero total days: shows the not-started header and the buy button, and hides
                    // the end-time row.
                    tvDuju.setText("笃局未开始");
                    linHomeEndtime.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.VISIBLE);
                    if (isTest == 0) {
                        btnSelect.setText("开始考试");
                    } else if (datum.getCurrentBookName() != null) {
                        if (datum.getCurrentBookName().length() != 0) {
                            btnSelect.setText("开始学习");
                        } else
                            btnSelect.setText("选择句库");
                    } else {
                        btnSelect.setText("选择句库");
                    }


                }

            }

            // Failures are ignored, so the header keeps its previous values or the layout
            // defaults.
            @Override
            public void error(String msg, int code) {

            }
        });


    }

    /**
     * 获取广告数据
     */
    private void onAdvertise() {
        // Requests the advertising data. It fills the zero-buy fields, the popup, the zero-buy
        // image and the banner, and persists the WeChat code and number.
        HttpClient build = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.advertise)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        build.enqueue(new BaseHttpCallBack<AdvertiseBean>() {
            // A failed request hides the banner; the popup and the zero-buy image are left as they
            // were.
            @Override
            public void error(String msg, int code) {
                ban.setVisibility(View.GONE);
            }

            @Override
            public AdvertiseBean convert(JsonElement response) {

                // Parsed with JsonUtils, unlike the Gson parsing in the other requests.
                return JsonUtils.jsonToClass(response, AdvertiseBean.class);
            }

            @Override
            public void onSucess(AdvertiseBean advertiseBean) {
                // Cached here for the zero-buy image tap, the main button, the switch-book entry
                // and the dialogs.
                zeroBuyName = advertiseBean.getZeroBuyName();
                wechatNumber = advertiseBean.getWechatNumber();
                zeroBuyUrlTitle = advertiseBean.getZeroBuyUrlTitle();
                wechatQrCode = advertiseBean.getWechatQrCode();
                zeroBuyUrl = advertiseBean.getZeroBuyUrl();
                UserType = advertiseBean.getUserType();
                // The popup is shown only when it has a banner URL. getPopup() itself is
                // dereferenced without a check.
                if (advertiseBean.getPopup().getBannerUrl() != null) {
                    int jumpType = 0;
                    // Leaves jumpType at the last adList index whose jump type matches the
                    // popup's, or 0 when none matches.
                    for (int i = 0; i < advertiseBean.getAdList().size(); i++) {
                        if (advertiseBean.getPopup().getJumpType() == advertiseBean.getAdList().get(i).getJumpType()) {
                            jumpType = i;
                        }
                    }
                    initJumPopu(advertiseBean.getPopup().getBannerUrl(), advertiseBean.getPopup().getJumpType(), advertiseBean.getPopup(), jumpType);
                }
                // Persisted under "wxCode" and "wxNumber" with commit, which writes synchronously.
                Baseacivity.edit.putString("wxCode", advertiseBean.getWechatQrCode()).commit();
                Baseacivity.edit.putString("wxNumber", advertiseBean.getWechatNumber()).commit();
                // Glide loads the activity image only when the flag is set.
                if (advertiseBean.isIsShowZeroBuy()) {
                    yuanLearn.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(advertiseBean.getActivityImg()).into(yuanLearn);
                } else {
                    yuanLearn.setVisibility(View.GONE);


                }
                // Builds one banner item per ad, in adList order, from each ad's bannerUrl.
                ArrayList<HomeBannerBean> homeBannerBeans = new ArrayList<>();
                for (int i = 0; i < advertiseBean.getAdList().size(); i++) {
                    HomeBannerBean bannerBean = new HomeBannerBean();
                    bannerBean.setBanImge(advertiseBean.getAdList().get(i).getBannerUrl());
                    homeBannerBeans.add(bannerBean);
                }


                // An empty ad list hides the banner instead of showing an empty pager.
                if (homeBannerBeans.size() != 0) {
                    ban.setVisibility(View.VISIBLE);
                    ban.setAdapter(new ImageAdapter(homeBannerBeans, getActivity()))
                            .setIndicator(new CircleIndicator(getActivity()));
                    //条目图片点击事件
                    ban.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // The token is checked at tap time, not when the banner is built.
                            if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                                if (advertiseBean != null) {
                                    // Routes by jumpType. 1 opens the course when paid, otherwise
                                    // CurrBuyActivity with buyType 1. 2 opens the square page when
                                    // paid, otherwise the buy screen with buyType 2. 3 opens the
                                    // video, 4 opens the poster page, 5 opens the poster page with
                                    // WeChat extras, and 0 opens purchase details. Other values do
                                    // nothing.
                                    if (advertiseBean.getAdList().get(position).getJumpType() == 1) {
                                        if (advertiseBean.getAdList().get(position).isIsPay()) {
                                            Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                                            intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                            intent.putExtra("url", advertiseBean.getAdList().get(position).getCourseUrl());
                                            intent.putExtra("courseNum", advertiseBean.getAdList().get(position).getCourseNum());

                                            getActivity().startActivity(intent);
                                        } else {

                                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                            intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                            intent.putExtra("id", advertiseBean.getAdList().get(position).getId());
                                            intent.putExtra("url", advertiseBean.getAdList().get(position).getCourseUrl());
                                            intent.putExtra("courseNum", advertiseBean.getAdList().get(position).getCourseNum());
                                            intent.putExtra("buyType", 1);

                                            getActivity().startActivity(intent);
                                        }
                                    } else if (advertiseBean.getAdList().get(position).getJumpType() == 2) {
                                        if (advertiseBean.getAdList().get(position).isIsPay()) {
                                            Intent intent = new Intent(getActivity(), SquareWebActivity.class);
                                            intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                            intent.putExtra("url", advertiseBean.getAdList().get(position).getCourseUrl());
                                            getActivity().startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                            intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                            intent.putExtra("id", advertiseBean.getAdList().get(position).getId());
                                            intent.putExtra("url", advertiseBean.getAdList().get(position).getCourseUrl());
                                            intent.putExtra("courseNum", advertiseBean.getAdList().get(position).getCourseNum());
                                            intent.putExtra("buyType", 2);

                                            getActivity().startActivity(intent);
                                        }
                                    } else if (advertiseBean.getAdList().get(position).getJumpType() == 3) {
                                        // Stores the price under "myVideoPay" before
                                        // VideoPlayerActivity starts.
                                        Baseacivity.edit.putString("myVideoPay", String.valueOf(advertiseBean.getAdList().get(position).getPrice())).commit();
                                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent.putExtra("classInfo", advertiseBean.getAdList().get(position).getClassInfo());
                                        intent.putExtra("price", advertiseBean.getAdList().get(position).getPrice());
                                        intent.putExtra("typeId", advertiseBean.getAdList().get(position).getId());
                                        intent.putExtra("videoname", advertiseBean.getAdList().get(position).getClassName());
                                        startActivity(intent);
                                    } else if (advertiseBean.getAdList().get(position).getJumpType() == 4) {
                                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                                        intent.putExtra("innerChain", advertiseBean.getAdList().get(position).getInnerChain());
                                        intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                        intent.putExtra("isbutton", advertiseBean.getAdList().get(position).isButton());
                                        getActivity().startActivity(intent);
                                    } else if (advertiseBean.getAdList().get(position).getJumpType() == 5) {
                                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                                        intent.putExtra("innerChain", advertiseBean.getAdList().get(position).getInnerChain());
                                        intent.putExtra("title", advertiseBean.getAdList().get(position).getTitle());
                                        intent.putExtra("isbutton", advertiseBean.getAdList().get(position).isButton());
                                        intent.putExtra("wechatQrCode", advertiseBean.getAdList().get(position).getWechatQrCode());
                                        intent.putExtra("wechatNumber", advertiseBean.getAdList().get(position).getWechatNumber());
                                        getActivity().startActivity(intent);
                                    } else if (advertiseBean.getAdList().get(position).getJumpType() == 0) {
                                        Intent intent = new Intent(getActivity(), Purchase_detailsActivity.class);
                                        // The buy count, price and course id are converted to
                                        // strings for the purchase-details extras.
                                        intent.putExtra("peoplenumber", String.valueOf(advertiseBean.getAdList().get(position).getBuyCount()));
                                        intent.putExtra("name", advertiseBean.getAdList().get(position).getName());
                                        intent.putExtra("price", String.valueOf(advertiseBean.getAdList().get(position).getPrice()));
                                        intent.putExtra("CourseId", String.valueOf(advertiseBean.getAdList().get(position).getCourseId()));
                                        intent.putExtra("url", advertiseBean.getAdList().get(position).getImgUrl());
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                //跳转
                                ToastUtil.show(getActivity(), "请重新登录");
                                // Opens login and finishes the host activity, so Back does not
                                // return to this screen.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    ban.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows a full-screen popup with the promo image. A tap on the image routes by the popup's own
     * jumpType, with the same mapping as the banner. The ii argument is not read here.
     */
    private void initJumPopu(String bannerUrl, int jumpType, AdvertiseBean.PopupBean data, int ii) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pupo_jum, null, false);
        ImageView ima_jum = inflate.findViewById(R.id.ima_jum);
        ImageView ima_cancle = inflate.findViewById(R.id.ima_cancle);
        // Skips both Glide caches, so the image is fetched from the network each time the popup is
        // built.
        Glide.with(getActivity()).load(bannerUrl)
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(ima_jum);
        // Matches the parent size in both directions, so the popup covers the screen.
        PopupWindow JumPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ima_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumPopup.dismiss();
            }
        });
        ima_jum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup before navigating or redirecting to login, so it does not
                // stay over the window.
                JumPopup.dismiss();
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    if (jumpType == 1) {
                        if (data.isIsPay()) {
                            Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("url", data.getCourseUrl());
                            intent.putExtra("courseNum", data.getCourseNum());
                            getActivity().startActivity(intent);
                        } else {

                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("id", data.getId());
                            intent.putExtra("url", data.getCourseUrl());
                            intent.putExtra("courseNum", data.getCourseNum());
                            intent.putExtra("buyType", 1);

                            getActivity().startActivity(intent);
                        }
                    } else if (jumpType == 2) {
                        if (data.isIsPay()) {
                            Intent intent = new Intent(getActivity(), SquareWebActivity.class);
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("url", data.getCourseUrl());
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                            intent.putExtra("title", data.getTitle());
                            intent.putExtra("id", data.getId());
                            intent.putExtra("url", data.getCourseUrl());
                            intent.putExtra("courseNum", data.getCourseNum());
                            intent.putExtra("buyType", 2);

                            getActivity().startActivity(intent);
                        }
                    } else if (jumpType == 3) {
                        // As in the banner: the price is stored before the video screen opens.
                        Baseacivity.edit.putString("myVideoPay", String.valueOf(data.getPrice())).commit();
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        intent.putExtra("classInfo", data.getClassInfo());
                        intent.putExtra("price", data.getPrice());
                        intent.putExtra("typeId", data.getId());
                        intent.putExtra("videoname", data.getClassName());
                        startActivity(intent);
                    } else if (jumpType == 4) {
                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                        intent.putExtra("innerChain", data.getInnerChain());
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("isbutton", data.isButton());
                        getActivity().startActivity(intent);
                    } else if (jumpType == 5) {
                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                        intent.putExtra("innerChain", data.getInnerChain());
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("isbutton", data.isButton());
                        intent.putExtra("wechatQrCode", data.getWechatQrCode());
                        intent.putExtra("wechatNumber", data.getWechatNumber());
                        getActivity().startActivity(intent);
                    } else if (jumpType == 0) {
                        Intent intent = new Intent(getActivity(), Purchase_detailsActivity.class);
                        intent.putExtra("peoplenumber", String.valueOf(data.getBuyCount()));
                        intent.putExtra("name", data.getName());
                        intent.putExtra("price", String.valueOf(data.getPrice()));
                        intent.putExtra("CourseId", String.valueOf(data.getCourseId()));
                        intent.putExtra("url", data.getImgUrl());
                        startActivity(intent);
                    }
                } else {
                    //跳转
                    ToastUtil.show(getActivity(), "请重新登录");
                    // Same handling as the banner: open login and finish the host activity.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        });

        // Shows the popup 500 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JumPopup.showAtLocation(inflate,
                        Gravity.CENTER, 0, 0);
            }
        }, 500);
    }

    /**
     * 获取日历打卡数据
     * @param datatime
     */
    private void onCalendarList(String datatime) {
        // Requests day statuses for the month that contains datatime, a millisecond timestamp as a
        // string, and rebuilds every day list before passing them to the grid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", datatime);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.calendarlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<CalendarListBean>() {
                    @Override
                    public CalendarListBean convert(JsonElement response) {

                        return new Gson().fromJson(response, CalendarListBean.class);
                    }

                    @Override
                    public void onSucess(CalendarListBean calendarListBean) {
                        // Today's status for the grid: 0 by default, 2 if today is missed and 1 if
                        // today is studied. It is set only when the requested month is the current
                        // month.
                        int today = 0;
                        // All lists are cleared first so that marks from a previously viewed month
                        // do not mix in.
                        nostudyList.clear();
                        daylist.clear();
                        studylist.clear();
                        TutorialList.clear();
                        todayList.clear();
                        // Seeds daylist with 1 through dayNum; for example, dayNum 30 gives 1 to
                        // 30. Days that have any detail entry are then removed.
                        for (int i = 1; i <= calendarListBean.getDayNum(); i++) {
                            daylist.add(i);
                        }

                        //获取当前日份
                        Calendar now = Calendar.getInstance();
                        // Refreshes today's day in case the date changed since initDatas.
                        mCurrDay = now.get(Calendar.DAY_OF_MONTH);
                        todayList.add(mCurrDay);
                        // Compares the requested month with the current month using the same label
                        // pattern.
                        boolean shownCurrent = DateUtils.getDateToString(Long.parseLong(datatime), "yyyy年MM月").equals(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy年MM月"));

                        for (int i = 0; i < calendarListBean.getDayDetail().size(); i++) {
                            if (calendarListBean.getDayDetail().get(i).getStatus() == 0) {
                                nostudyList.add(calendarListBean.getDayDetail().get(i).getDay());
                                if (shownCurrent && calendarListBean.getDayDetail().get(i).getDay() == mCurrDay) {
                                    today = 2;
                                }
                            } else if (calendarListBean.getDayDetail().get(i).getStatus() == 1) {
                                studylist.add(calendarListBean.getDayDetail().get(i).getDay());
                                if (shownCurrent && calendarListBean.getDayDetail().get(i).getDay() == mCurrDay) {
                                    today = 1;
                                }

                            } else if (calendarListBean.getDayDetail().get(i).getStatus() == 2) {
                                TutorialList.add(calendarListBean.getDayDetail().get(i).getDay());
                            }
                            //删除集合删除值
                            Iterator<Integer> iter = daylist.iterator();
                            while (iter.hasNext()) {//通过迭代器循环,与直接用foor循环 防止java.util.ConcurrentModificationException 异常
                                int x = iter.next();//返回集合下一个元素
                                if (x == calendarListBean.getDayDetail().get(i).getDay())
                                    iter.remove();//删除迭代对象的当前元素
                            }

                        }
                        //补卡
                        if (nostudyList != null && !nostudyList.isEmpty()) {
                            homeMonthcalendar.setLiveDaysHasThingList(nostudyList);
                        }

                        //已学
                        if (studylist != null && !studylist.isEmpty()) {
                            homeMonthcalendar.setWorkDaysHasThingList(studylist);
                        }
                        if (TutorialList != null && !TutorialList.isEmpty()) {
                            homeMonthcalendar.setSickDaysHasThingList(TutorialList);
                        }
                        if (daylist != null && !daylist.isEmpty()) {
                            homeMonthcalendar.setDaysHasThingList(daylist);
                        }
                        if (todayList != null && !todayList.isEmpty()) {
                            // Passes today's status computed above; it stays 0 when another month
                            // is shown.
                            homeMonthcalendar.setToDaysHasThingList(todayList, today, mCurrYear + mCurrMonth, mCurrDay);
                        }
                    }

                    // Failures are ignored, and the grid keeps its previous marks.
                    @Override
                    public void error(String msg, int code) {

                    }
                });

    }

    /**
     * Asks the server to make up the given day. position is not sent; only the date timestamp goes
     * out as "date".
     */
    private void onReplacement(long time, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", time);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Replacement)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<HomeReplacementBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // 1118 and 2016 open login and finish the host activity. The chain below
                        // adds a toast for 1116, 2017, 2022 and 2015. Other codes give no
                        // feedback.
                        if (code == 1118 || code == 2016) {
                            ToastUtil.show(getActivity(), "账号失效,请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        if (code == 1116) {
                            ToastUtil.show(getActivity(), "妙音币余额不足");
                        } else if (code == 2017) {
                            ToastUtil.show(getActivity(), "不同笃局不能补卡");
                        } else if (code == 2022) {
                            ToastUtil.show(getActivity(), "该日期已打卡");
                        } else if (code == 2015) {
                            ToastUtil.show(getActivity(), "该日期不能补卡");
                        }
                    }

                    @Override
                    public HomeReplacementBean convert(JsonElement response) {
                        return new Gson().fromJson(response, HomeReplacementBean.class);
                    }

                    @Override
                    public void onSucess(HomeReplacementBean bean) {
                        // Reloads the calendar for the displayed month so the made-up day changes
                        // mark.
                        long time1 = DateUtils.stringfortime(txHomeDate.getText().toString() + "10日 10:00", "yyyy年MM月dd日 HH:mm");
                        onCalendarList(String.valueOf(time1));
                        ToastUtil.show(getActivity(), "补卡成功");
                        // postValue delivers 10 to the processLogic observer on the main thread,
                        // and that observer reloads the summary.
                        LiveDataBus.get().with("isState").postValue(10);
                    }
                });
    }

    /**
     * Wires the rule link, the month arrows, the calendar taps and the zero-buy image.
     */
    private void onClick() {
        //规则
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RuleActivity.class));
            }

        });
        //日历左移
        linMonthLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when IsClickUtils.ischeck() returns true.
                if (IsClickUtils.ischeck()) {
                    String s = txHomeDate.getText().toString();
                    // The year is characters 0 to 3 of the label; the month is the text between
                    // index 5 and the trailing "月", for example "03".
                    String year = s.substring(0, 4);
                    String substring = s.substring(5, s.length() - 1);
                    String month;
                    // January wraps to December of the previous year. A result of 10 or 11 stays
                    // two digits; 1 to 9 is zero-padded, so "03" becomes "02".
                    if (substring.equals("01")) {
                        year = String.valueOf(Integer.parseInt(year) - 1);
                        month = "12";
                    } else if (10 <= Integer.parseInt(substring) - 1 && Integer.parseInt(substring) - 1 < 12) {
                        month = String.valueOf(Integer.parseInt(substring) - 1);
                    } else {
                        month = "0" + String.valueOf(Integer.parseInt(substring) - 1);
                    }
                    // Uses the 10th at 10:00 of the new month, the same format onHomeData uses.
                    long time = DateUtils.stringfortime(year + "年" + month + "月10日 10:00", "yyyy年MM月dd日 HH:mm");

                    // The grid is shifted first, then the new month's data is requested, then the
                    // label changes.
                    homeMonthcalendar.onLeftClick();
                    onCalendarList(String.valueOf(time));

                    txHomeDate.setText(year + "年" + month + "月");
                }


            }
        });
        //日历右移
        linMonthRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    String s = txHomeDate.getText().toString();

                    // Stops at the current month, so months after it are never shown.
                    if (txHomeDate.getText().toString().equals(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy年MM月"))) {
                        ToastUtil.show(getActivity(), "已是最新月份");
                    } else {
                        String year = s.substring(0, 4);


                        String substring = s.substring(5, s.length() - 1);
                        String month;
                        // December wraps to January of the next year. Results 2 to 9 are
                        // zero-padded, so "08" becomes "09"; 10 to 12 stay two digits, so "09"
                        // becomes "10".
                        if (substring.equals("12")) {
                            year = String.valueOf(Integer.parseInt(year) + 1);
                            month = "01";
                        } else if (1 <= Integer.parseInt(substring) + 1 && Integer.parseInt(substring) + 1 < 10) {
                            month = "0" + String.valueOf(Integer.parseInt(substring) + 1);
                        } else {
                            month = String.valueOf(Integer.parseInt(substring) + 1);
                        }
                        long time = DateUtils.stringfortime(year + "年" + month + "月10日 10:00", "yyyy年MM月dd日 HH:mm");

                        // Same order as the left arrow: shift the grid, request data, then update
                        // the label.
                        homeMonthcalendar.onRightClick();
                        onCalendarList(String.valueOf(time));
                        txHomeDate.setText(year + "年" + month + "月");
                    }
                }


            }
        });
        //点击日历
        homeMonthcalendar.setDateClick(new MonthCalendarView.DateClick() {
            @Override
            public void onClickOnDate(int position) {
                //判断是不是补卡日期
                if (!databeans.isEmpty()) {
                    if (databeans.get(0).getTotalDays() != 0) {

                        if (nostudyList.contains(position)) {

                            // Today cannot be made up, but only while the current month is shown.
                            if (position == mCurrDay && txHomeDate.getText().toString().equals(DateUtils.getDateToString(System.currentTimeMillis(), "yyyy年MM月"))) {
                                ToastUtil.show(getActivity(), "今日不能补卡");
                            } else {
                                // Appends the tapped day to the label; day 7 gives "…月7日 10:00",
                                // which is parsed with the dd pattern into a millisecond
                                // timestamp.
                                String s = txHomeDate.getText().toString() + position + "日 10:00";
                                String substring = s.substring(0, 4);
                                String substring1 = s.substring(5, 7);
                                int Year = Integer.parseInt(substring) + Integer.parseInt(substring1);
                                long time = DateUtils.stringfortime(s, "yyyy年MM月dd日 HH:mm");
                                // Opens the confirm dialog. Confirming calls onReplacement with
                                // this timestamp.
                                initCard(time, position, Year);

                            }
                        }
                    }
                }

            }
        });
        //零元购
        yuanLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // UserType is unboxed for the comparison. It is set in the same advertising
                    // response that makes this image visible.
                    if (UserType == 0 ) {
                        Intent intent = new Intent(getActivity(), ZeroBuyActivity.class);
                        intent.putExtra("zeroBuyName", zeroBuyName);
                        intent.putExtra("wechatNumber", wechatNumber);
                        intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                        intent.putExtra("wechatQrCode", wechatQrCode);
                        intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), JoinClassActivity.class);
                        intent.putExtra("wechatNumber", wechatNumber);
                        intent.putExtra("wechatQrCode", wechatQrCode);
                        startActivity(intent);

                    }
                }

            }
        });
    }

    /**
     * Butter Knife routes clicks on the listed view ids here. Most cases require a stored token
     * and otherwise open LoginActivity without finishing the host activity.
     */
    @OnClick({R.id.qiehuan, R.id.tv_day_time, R.id.btn_select, R.id.tv_jiangli, R.id.lin_learning_two, R.id.lin_learning_three, R.id.view1, R.id.iv_jiangli, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day_time:
                startActivity(new Intent(getActivity(), HotHuaCommentActivity.class));
                break;
            case R.id.btn_buy:
                // Logged in: open BuyActivity. Otherwise open login.
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    startActivity(new Intent(getActivity(), BuyActivity.class));
                } else {
                    //跳转
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }


                break;
            case R.id.lin_learning_two:
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    // Passes the current book name to StudyDayActivity.
                    Intent intent = new Intent(getActivity(), StudyDayActivity.class);
                    intent.putExtra("bookName", bookName);

                    startActivity(intent);
                } else {
                    //跳转
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }


                break;
            case R.id.lin_learning_three:
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    startActivity(new Intent(getActivity(), Have_a_thesaurusActivity.class));

                } else {
                    //跳转
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }


                break;
            case R.id.view1:
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                } else {
                    //跳转
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.btn_select:
                // Checks in order: the click guard, a stored token, a network type other than 0,
                // then the learning or exam branch.
                if (IsClickUtils.ischeck()) {
                    if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                        if (NetStateUtils.getAPNType(getActivity()) != 0) {
                            if (isTest == 1) {//学习
                                // With paid days and a chosen book, study starts. With no book,
                                // the user is sent to choose one. A chosen book but no paid days
                                // opens the buy dialog.
                                if (databeans != null && !databeans.isEmpty()) {
                                    if (databeans.get(0).getTotalDays() != 0) {
                                        if (bookID != null && !bookID.isEmpty()) {
                                            // If any of the stored "Studylist", "Testonelist" or
                                            // "TestTwolist" strings is non-empty, RemindActivity
                                            // opens. Otherwise "studyNumber" is reset to "0" and
                                            // StudyActivity opens.
                                            if ((Baseacivity.mygxsp.getString("Studylist", "") != null && !Baseacivity.mygxsp.getString("Studylist", "").equals("")) || (Baseacivity.mygxsp.getString("Testonelist", "") != null && !Baseacivity.mygxsp.getString("Testonelist", "").equals("")) || (Baseacivity.mygxsp.getString("TestTwolist", "") != null && !Baseacivity.mygxsp.getString("TestTwolist", "").equals(""))) {
                                                Intent intent = new Intent(getActivity(), RemindActivity.class);
                                                intent.putExtra("bookId", bookID);
                                                intent.putExtra("bookName", bookName);
                                                intent.putExtra("daylearn", Learntime);
                                                intent.putExtra("LearnSentenceNum", LearnSentenceNum);

                                                startActivity(intent);

                                            } else {
                                                Baseacivity.edit.putString("studyNumber", "0").commit();
                                                Intent intent = new Intent(getActivity(), StudyActivity.class);
                                                intent.putExtra("bookId", bookID);
                                                intent.putExtra("bookName", bookName);
                                                intent.putExtra("daylearn", Learntime);
                                                intent.putExtra("LearnSentenceNum", LearnSentenceNum);

                                                startActivity(intent);

                                            }

                                        } else {
                                            // No book yet: opens book selection with the summary
                                            // and zero-buy extras.
                                            Intent intent = new Intent(getActivity(), Other_Libraries_Activity.class);
                                            intent.putExtra("bookId", bookID);
                                            intent.putExtra("bookName", bookName);
                                            intent.putExtra("daylearn", Learntime);
                                            intent.putExtra("LearnSentenceNum", LearnSentenceNum);
                                            intent.putExtra("zeroBuyName", zeroBuyName);
                                            intent.putExtra("wechatNumber", wechatNumber);
                                            intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                                            intent.putExtra("wechatQrCode", wechatQrCode);
                                            intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                                            intent.putExtra("isTest",isTest);
                                            startActivity(intent);
                                        }


                                    } else {
                                        // No paid days but a book chosen: shows a dialog that
                                        // offers to buy or to use zero-buy.
                                        if (bookID != null && !bookID.isEmpty()) {
                                            //弹框
                                            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                                            //弹框界面
                                            Button btn_no = (Button) view1.findViewById(R.id.btn_no);
                                            Button btn_yes = (Button) view1.findViewById(R.id.btn_yes);
                                            // Fixed 900 by 500 pixel popup. A touch outside
                                            // dismisses it.
                                            PopupWindow popupWindow = new PopupWindow(view1, 900, 500);
                                            popupWindow.setOutsideTouchable(true);//设置点击空白处窗体消失
                                            //设置外部半透明
                                            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                                            // Dims the host window to alpha 0.5 while the dialog
                                            // is open; the dismiss listener restores alpha 1.
                                            params.alpha = 0.5f;
                                            getActivity().getWindow().addFlags(0x00000002);
                                            getActivity().getWindow().setAttributes(params);
                                            popupWindow.setOnDismissListener(() -> {
                                                        WindowManager.LayoutParams pa = getActivity().getWindow().getAttributes();
                                                        pa.alpha = 1f;
                                                        getActivity().getWindow().addFlags(0x00000002);
                                                        getActivity().getWindow().setAttributes(pa);
                                                    }
                                            );

                                            btn_no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {//购买
                                                    // Buying opens BuyActivity and finishes the host
                                                    // activity.
                                                    Intent intent1 = new Intent(getActivity(), BuyActivity.class);
                                                    startActivity(intent1);
                                                    getActivity().finish();

                                                }
                                            });
                                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {//一键零元购
                                                    // Zero-buy opens ZeroBuyActivity with the cached
                                                    // promo fields, then closes the dialog.
                                                    Intent intent = new Intent(getActivity(), ZeroBuyActivity.class);
                                                    intent.putExtra("zeroBuyName", zeroBuyName);
                                                    intent.putExtra("wechatNumber", wechatNumber);
                                                    intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                                                    intent.putExtra("wechatQrCode", wechatQrCode);
                                                    intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                                                    startActivity(intent);
                                                    popupWindow.dismiss();
                                                }
                                            });
                                            popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);
                                        } else {
                                            // Neither paid days nor a book: opens book selection,
                                            // as in the paid branch.
                                            Intent intent = new Intent(getActivity(), Other_Libraries_Activity.class);
                                            intent.putExtra("bookId", bookID);
                                            intent.putExtra("bookName", bookName);
                                            intent.putExtra("daylearn", Learntime);
                                            intent.putExtra("LearnSentenceNum", LearnSentenceNum);
                                            intent.putExtra("zeroBuyName", zeroBuyName);
                                            intent.putExtra("wechatNumber", wechatNumber);
                                            intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                                            intent.putExtra("wechatQrCode", wechatQrCode);
                                            intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                                            intent.putExtra("isTest",isTest);
                                            startActivity(intent);
                                        }

                                    }
                                }


                            } else if (isTest == 0) {//测试
                                // Exam mode opens StartChallengeActivity with no extras.
                                startActivity(new Intent(getActivity(), StartChallengeActivity.class));

                            }

                        } else {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        }

                    } else {
                        //跳转
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            //妙音币
            case R.id.iv_jiangli:
            // The reward image and the reward text both open RewardsActivity, with no login check.
            case R.id.tv_jiangli:
                startActivity(new Intent(getActivity(), RewardsActivity.class));
                break;
            case R.id.qiehuan:
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    if (NetStateUtils.getAPNType(getActivity()) != 0) {
                        // Needs a token and a network. Passes the same extras as book selection
                        // from the main button, except LearnSentenceNum.
                        Intent intent = new Intent(getContext(), Other_Libraries_Activity.class);
                        intent.putExtra("bookId", bookID);
                        intent.putExtra("bookName", bookName);
                        intent.putExtra("zeroBuyName", zeroBuyName);
                        intent.putExtra("daylearn", Learntime);
                        intent.putExtra("wechatNumber", wechatNumber);
                        intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                        intent.putExtra("wechatQrCode", wechatQrCode);
                        intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                        intent.putExtra("isTest",isTest);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    }
                } else {
                    //跳转
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Builds the make-up confirm dialog. On confirm it calls onReplacement with time and position;
     * the year argument is not read.
     */
    private void initCard(long time, int position, int year) {
        //弹框
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
        //弹框界面
        TextView tv_qiehuan = (TextView) view.findViewById(R.id.tv_qiehuan);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        // The dialog text states the price, but the request itself sends only the date.
        tv_qiehuan.setText("是否花30妙音币补卡？");
        tv_desc.setText("");
        btn_no.setText("取消");
        btn_yes.setText("确定");
        // The make-up dialog reuses the list selection layout with its texts replaced. It is
        // neither focusable nor closed by outside taps, so only the two buttons or a newer make-up
        // dialog dismiss it. It is kept in a field so those buttons can reach it.
        if (CpopupWindow != null) CpopupWindow.dismiss();
        CpopupWindow = new PopupWindow(view, 900, 500);

        CpopupWindow.setFocusable(false);
        CpopupWindow.setOutsideTouchable(false);//点击空白处窗体不消失
        //设置外部半透明
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the host window to alpha 0.5 while the dialog is open.
        params.alpha = 0.5f;
        getActivity().getWindow().addFlags(0x00000002);
        getActivity().getWindow().setAttributes(params);
        // Restores full opacity whichever way the dialog closes.
        CpopupWindow.setOnDismissListener(() -> {
                    WindowManager.LayoutParams pa = getActivity().getWindow().getAttributes();
                    pa.alpha = 1f;
                    getActivity().getWindow().addFlags(0x00000002);
                    getActivity().getWindow().setAttributes(pa);
                }
        );

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                CpopupWindow.dismiss();


            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//补卡
                // Closes the dialog before the request, so a slow response cannot be confirmed
                // twice from it.
                CpopupWindow.dismiss();

                onReplacement(time, position);
            }
        });
        CpopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    protected int setLayout() {
        // Layout whose view ids the Butter Knife fields bind to.
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        // Reloads the summary only when online, the stored flag says paid ("0") and the buy button
        // is still showing. For example, after returning from a purchase the header refreshes to
        // the paid state, and on later resumes it makes no request.
        super.onResume();
        if (NetStateUtils.getAPNType(getActivity()) != 0) {
            if (Baseacivity.mygxsp.getString("isPay", "").equals("0"))
                if (btnBuy.getVisibility() == View.VISIBLE) {
                    onHomeData();
                }

        }

    }
}
