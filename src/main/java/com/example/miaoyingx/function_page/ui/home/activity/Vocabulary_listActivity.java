/*
 * Lists sentence libraries page by page and lets the user pick one to study. onVocabulay fetches
 * pages of 20 Vocabulary_listBean items and appends them to data, which backs the RecyclerView
 * inside a SmartRefreshLayout that drives pull-to-refresh and load-more. The fields page,
 * isRefrensh, isLoad and isEnd are shared by both listeners and the response callback so that a
 * refresh and a load-more never run together. Tapping an item opens a description popup (initSM),
 * a switch confirmation, the buy panel or initXZ. A confirmed switch goes through onBookId, which
 * asks the server for the current book and then opens RemindActivity or StudyActivity and
 * finishes.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.example.miaoyingx.function_page.ui.home.homeadapter.Vocabulary_listAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBookIdBean;
import com.example.miaoyingx.function_page.ui.home.homebean.Vocabulary_listBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Vocabulary_listActivity extends Baseacivity {

    @BindView(R.id.iv_cikuliebiao_return)
    ImageView ivCikuliebiaoReturn;
    @BindView(R.id.tv_ciku)
    TextView tvCiku;
    @BindView(R.id.iv_ciku)
    ImageView ivCiku;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.refresh_vocabulary)
    SmartRefreshLayout refreshVocabulary;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view_libraries)
    View viewLibraries;
    @BindView(R.id.lin_libraries_study)
    LinearLayout linLibrariesStudy;
    @BindView(R.id.lin_libraries_pay)
    LinearLayout linLibrariesPay;
    @BindView(R.id.re_vocabulary_detail)
    RelativeLayout reVocabularyDetail;
    /**
     * Panel made visible when an item is chosen and the bookId extra is missing; the pay and close
     * buttons hide it again.
     */
    @BindView(R.id.re_libraries)
    RelativeLayout reLibraries;
    @BindView(R.id.ima_libraries_close)
    ImageView imaLibrariesClose;
    @BindView(R.id.tv_juku1)
    TextView tvJuku1;
    /**
     * Anchor view for the centred switch-confirmation popup.
     */
    @BindView(R.id.cons)
    RelativeLayout cons;
    /**
     * One-based page number sent as pageCount; reset to 1 on refresh and incremented only by an
     * accepted load-more.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from the start of a pull-to-refresh until its response succeeds; while set, load-more
     * requests are refused.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is in flight; a refresh started meanwhile is cancelled at
     * once.
     */
    private boolean isLoad = false;
    /**
     * Load-more gate: 0 means a load-more may start, 1 means one is in flight. It returns to 0
     * when a load-more response succeeds or any request fails.
     */
    private int isEnd = 0;
    /**
     * bookId of the item last tapped in the selection listener; it stays 0 until an item is
     * tapped, and the study button sends it to onBookId.
     */
    private int indexId;
    /**
     * Backing list shared with every adapter built in onSucess; a refresh clears it and each page
     * is appended to it.
     */
    private List<Vocabulary_listBean> data = new ArrayList<>();
    /**
     * Extras copied from the launching Intent; bookId being null or empty decides both the buy
     * panel and the navigation after onBookId.
     */
    private String bookId, bookName, newBookName, zeroBuyName, wechatNumber, zeroBuyUrlTitle, wechatQrCode, zeroBuyUrl;
    private int daylearn, learnSentenceNum;
    /**
     * Holds only the switch-confirmation popup, so onBookId can dismiss it on success; it stays
     * null if that popup was never shown.
     */
    private PopupWindow popupWindow;

    @Override
    protected int setLayout() {
        return R.layout.activity_vocabulary_list;
    }


    /**
     * Starts the first page request before the extras are read; that works because onVocabulay
     * reads the "id" extra directly from getIntent() rather than from a field.
     */
    @Override
    protected void initDatas() {

        //开起RecycleView的嵌套滑动
        refreshVocabulary.setEnableNestedScroll(true);
        //加载RecycleView数据
        onVocabulay();
        //获取上一个页面的数据
        Intent intent = getIntent();
        // Missing string extras become null and missing int extras become 0.
        bookId = intent.getStringExtra("bookId");
        bookName = intent.getStringExtra("bookName");
        daylearn = intent.getIntExtra("daylearn", 0);
        learnSentenceNum = intent.getIntExtra("LearnSentenceNum", 0);
        newBookName = intent.getStringExtra("newBookName");
        zeroBuyName = intent.getStringExtra("zeroBuyName");
        wechatNumber = intent.getStringExtra("wechatNumber");
        zeroBuyUrlTitle = intent.getStringExtra("zeroBuyUrlTitle");
        wechatQrCode = intent.getStringExtra("wechatQrCode");
        zeroBuyUrl = intent.getStringExtra("zeroBuyUrl");
        tvJuku1.setText(newBookName);

    }

    //初始化

    @Override
    protected void processLogic() {
        // The list scrolls vertically; its own nested scrolling is switched off, while the refresh
        // layout's is switched on in initDatas.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcy.setLayoutManager(manager);
        rcy.setHasFixedSize(true);
        rcy.setNestedScrollingEnabled(false);
        onClick();

    }


    /**
     * Wires every click, refresh and load-more listener; it is called once from processLogic.
     */
    private void onClick() {
        ivCikuliebiaoReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 确定 按钮的点击事件
        linLibrariesStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求网络  获取当前的bookId
                onBookId(indexId);
            }
        });
        //立即购买 按钮点击事件
        linLibrariesPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Vocabulary_listActivity.this, BuyActivity.class);
                startActivity(intent);
                // Opens BuyActivity but keeps this activity, hiding only the panel.
                reLibraries.setVisibility(View.GONE);
            }
        });
        //关闭按钮的点击事件
        imaLibrariesClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reLibraries.setVisibility(View.GONE);
            }
        });


        refreshVocabulary.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新时，先结束加载更多
                refreshVocabulary.finishLoadMore();
                //当下拉刷新时，因为布局滑动的足够靠下方，使上拉加载数据也同时执行
                //因此，为防止上拉加载也会执行上拉刷新操作，使用setDisableContentWhenRefresh(true)
                //在刷新时禁止上拉加载功能
                refreshVocabulary.setDisableContentWhenRefresh(true);
                // The device counts as offline when the APN type is 0 or no network is connected;
                // load-more stays disabled until a later refresh re-enables it.
                if (NetStateUtils.getAPNType(Vocabulary_listActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Vocabulary_listActivity.this)) {
                    //没有网络连接，则设置不能加载，且关闭刷新
                    refreshVocabulary.setEnableLoadMore(false);
                    refreshVocabulary.finishRefresh();
                    ToastUtil.show(Vocabulary_listActivity.this, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                } else {
                    //正常执行刷新
                    if (isLoad) {
                        //判断当前是否时加载，若是加载则便取消刷新的进度
                        refreshVocabulary.finishRefresh();
                    } else {
                        //设置上拉加载解禁
                        //因为在上拉加载为没有网络连接时，禁掉了上拉加载的功能，
                        //但在刷新时，应当重新打开，允许继续上拉加载的功能
                        refreshVocabulary.setEnableLoadMore(true);

                        // isRefrensh is set before the request so the load-more listener will not
                        // advance page in the meantime; page 1 and an empty data list make the
                        // response replace the list instead of appending to it.
                        isRefrensh = true;
                        page = 1;
                        data.clear();
                        onVocabulay();
                        //延迟隐藏刷新进度
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshVocabulary.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }
        });
        //上拉加载
        refreshVocabulary.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //当上拉加载时，因为布局滑动的足够靠下方，使下拉刷新数据也同时执行
                //因此，为防止下拉刷新也会执行上拉加载操作，使用setDisableContentWhenLoading(true)
                //在加载时禁止刷新功能
                refreshVocabulary.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(Vocabulary_listActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Vocabulary_listActivity.this)) {
                    ToastUtil.show(Vocabulary_listActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    refreshVocabulary.finishLoadMore();

                } else {
                    // Accepts a load-more only when no refresh is running and none is already in
                    // flight. Example: with page 2 shown, a swipe sets page to 3 and isEnd to 1,
                    // and a second swipe before the response arrives does nothing.
                    if (!isRefrensh && isEnd == 0) {
                        //表示正在上拉加载
                        isLoad = true;
                        page++;
                        //当前在加载更多中，将再此点击上拉加载禁掉
                        //等待上拉加载完毕时，再将该功能解禁
                        isEnd = 1;
                        onVocabulay();
                    }
                }
            }
        });

    }

    //加载RecycleView的数据
    private void onVocabulay() {
        // data is empty both on the first load and right after a refresh cleared it, so the
        // loading dialog appears in both cases.
        if (data.size() == 0) {//说明是第一次加载
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The "id" extra defaults to 0. The page size of 20 must match the 20 used below to detect
        // the last page.
        map.put("id", getIntent().getIntExtra("id", 0));
        map.put("pageCount", page);
        map.put("size", 20);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.vocabulary)
                .setParamser(map).get().setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<List<Vocabulary_listBean>>() {
            @Override
            public void error(String message, int code) {
                // Clears the load flags so a later request is not blocked, then marks the list as
                // having no more data; only a new pull-to-refresh turns load-more back on.
                loadDiss();
                isLoad = false;
                isEnd = 0;
                refreshVocabulary.setEnableLoadMore(false);
                refreshVocabulary.finishLoadMoreWithNoMoreData();
                refreshVocabulary.setEnableLoadMore(false);
                // Picks the message in this order: offline, then codes 1118 or 2016, then the
                // server's own message.
                if (NetStateUtils.getAPNType(Vocabulary_listActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Vocabulary_listActivity.this)) {
                    ToastUtil.show(Vocabulary_listActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                } else if (code == 1118 || code == 2016) {
                    // For those two codes the stored token is blanked before LoginActivity opens
                    // and this activity finishes.
                    edit.putString("token", "").commit();
                    ToastUtil.show(Vocabulary_listActivity.this, "\u8d26\u53f7\u5f02\u5730\u767b\u5f55");
                    startActivity(new Intent(Vocabulary_listActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(Vocabulary_listActivity.this, message);
                }

            }

            @Override
            public List<Vocabulary_listBean> convert(JsonElement js) {
                return JsonUtils.jsonToClassList(js, Vocabulary_listBean.class);

            }

            @Override
            public void onSucess(List<Vocabulary_listBean> vocabulary_listBeans) {
                loadDiss();
                // Ends whichever operation started this request, so the list can accept the next
                // swipe.
                if (isLoad) {
                    //正在加载更多中
                    isLoad = false;
                    refreshVocabulary.finishLoadMore();
                    //将其设置为正常状态
                    isEnd = 0;
                }
                if (isRefrensh) {
                    //正在刷新
                    isRefrensh = false;
                    refreshVocabulary.finishRefresh();
                }
                // An empty batch skips the adapter work and only marks the end of the list.
                if (vocabulary_listBeans.size() > 0) {

                    // Appends the batch, then builds a new adapter over the whole data list and
                    // attaches it, so the click listeners below are set again on each successful
                    // response.
                    data.addAll(vocabulary_listBeans);
                    Vocabulary_listAdapter adapter = new Vocabulary_listAdapter(data, Vocabulary_listActivity.this, R.layout.vocabulary_list_item);
                    rcy.setAdapter(adapter);
                        adapter.setOnClickSM(new Vocabulary_listAdapter.OnClickSM() {
                            @Override
                            public void OnClicklistener(int position) {

                                // The description popup reads data at the tapped position.
                                initSM(position);
                                //    展示说明的布局

                            }

                            @Override
                            public void OnLongClicklistener(int position) {

                            }
                        });
                        adapter.setOnClickXZ(new Vocabulary_listAdapter.OnClickXZ() {
                            @Override
                            public void OnClicklistener(int position) {
                                // 选择布局
                                indexId = data.get(position).getBookId();
                                // When mygxsp holds "0" under "isPay", the choice depends on
                                // progress. Example: learnNum 30 of count 50 shows the switch
                                // confirmation, while 50 of 50, or more, only shows a toast.
                                if (mygxsp.getString("isPay", "").equals("0")) {
                                    //说明是付费用户
                                    if (data.get(position).getLearnNum() < data.get(position).getCount()) {
                                        //说明是正在学习的句库
                                        View view = LayoutInflater.from( Vocabulary_listActivity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                        TextView tvQiehuan = view.findViewById(R.id.tv_qiehuan);
                                        TextView tvDesc = view.findViewById(R.id.tv_desc);
                                        Button btnNo = view.findViewById(R.id.btn_no);
                                        Button btnYes = view.findViewById(R.id.btn_yes);
                                        tvQiehuan.setText("\u662f\u5426\u5207\u6362\u5230\u53e5\u5e93");
                                        tvDesc.setText(data.get(position).getName());
                                        //设置字体颜色
                                        tvDesc.setTextColor(Color.parseColor("#22A5F8"));
                                        //设置字体大小
                                        tvDesc.setTextSize(15);
                                        btnNo.setText("\u5426");
                                        btnYes.setText("\u662f");
                                        // The width is the display width minus 100 pixels. The
                                        // popup is neither focusable nor outside-touchable, so it
                                        // closes only through its "no" button or when onBookId
                                        // succeeds.
                                        popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        popupWindow.setFocusable(false);
                                        popupWindow.setOutsideTouchable(false);
                                        // Dims the activity to half alpha while the popup is
                                        // shown; the dismiss listener restores alpha 1 on the same
                                        // attributes object and clears the dim flag.
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        lp.alpha = 0.5f;
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        getWindow().setAttributes(lp);
                                        popupWindow.setOnDismissListener(() -> {
                                            lp.alpha = 1f;
                                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                            getWindow().setAttributes(lp);
                                        });
                                        btnYes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Leaves the popup open; onBookId dismisses it
                                                // through the popupWindow field once the request
                                                // succeeds.
                                                onBookId(data.get(position).getBookId());
                                            }
                                        });
                                        btnNo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //取消按钮的点击事件
                                                popupWindow.dismiss();
                                            }
                                        });
                                        popupWindow.showAtLocation(cons, Gravity.CENTER, 0, 0);
                                    } else if (data.get(position).getLearnNum() == data.get(position).getCount()) {
                                        ToastUtil.show(Vocabulary_listActivity.this, "\u5f53\u524d\u53e5\u5e93\u5df2\u5b66\u5b8c\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u53e5\u5e93");
                                    } else if (data.get(position).getLearnNum() > data.get(position).getCount()) {
                                        ToastUtil.show(Vocabulary_listActivity.this, "\u5f53\u524d\u53e5\u5e93\u5df2\u5b66\u5b8c\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u53e5\u5e93");
                                    }
                                } else {
                                    // In the other case, a missing bookId extra shows the buy
                                    // panel; otherwise initXZ opens its popup.
                                    if (bookId == null || bookId.isEmpty()) {
                                        //bookId 为空，显示购买提示布局
                                        reLibraries.setVisibility(View.VISIBLE);
                                    } else {
                                        initXZ(position);
                                    }
                                }

                            }

                            @Override
                            public void OnLongClicklistener(int position) {

                            }
                        });
                        adapter.notifyDataSetChanged();

                        // A batch shorter than the page size marks the end. Example: with 45
                        // items, pages 1 and 2 return 20 each, and page 3 returns 5, which shows
                        // the no-more-data footer.
                        if (vocabulary_listBeans.size() < 20) {
                            //设置显示“加载到底啦”
                            refreshVocabulary.finishLoadMoreWithNoMoreData();
                            //设置可以使用该字段改变还原出现错误的问题
                            refreshVocabulary.setEnableScrollContentWhenLoaded(true);

                        } else {
                            //当内容满一页时
                            //只解禁，没有网，导致应该加载更多但空数据导致的禁用
                            refreshVocabulary.setEnableLoadMoreWhenContentNotFull(true);
                            //设置可以使用该字段改变还原出现错误的问题
                            refreshVocabulary.setEnableScrollContentWhenLoaded(true);

                        }
                } else {
                    //当前为“加载到底啦”
                    refreshVocabulary.finishLoadMoreWithNoMoreData();
                    //设置可以使用该字段改变还原出现错误的问题
                    refreshVocabulary.setEnableScrollContentWhenLoaded(true);
                }

            }
        });
    }

    /**
     * Shows a fixed 900 × 500 pixel popup, centred and closable by an outside touch, with the same
     * dimming as the other popups. Its text and button labels are not set here, so they come from
     * the layout.
     */
    private void initXZ(int position) {
        View view = LayoutInflater.from(Vocabulary_listActivity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);

        Button btnNo = view.findViewById(R.id.btn_no);
        Button btnYes = view.findViewById(R.id.btn_yes);
        PopupWindow window = new PopupWindow(view, 900, 500);
        window.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        window.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BuyActivity and also finishes this activity, unlike the buy panel's pay
                // button.
                Intent intent = new Intent(Vocabulary_listActivity.this, BuyActivity.class);
                startActivity(intent);
                window.dismiss();
                finish();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转 领取福利的 页面

                Intent intent = new Intent(Vocabulary_listActivity.this, ZeroBuyActivity.class);
                // Forwards the five extras this activity received; the popup stays open and this
                // activity keeps running.
                intent.putExtra("zeroBuyName", zeroBuyName);
                intent.putExtra("wechatNumber", wechatNumber);
                intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                intent.putExtra("wechatQrCode", wechatQrCode);
                intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                startActivity(intent);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the tapped item's name and description in a full-width popup 900 pixels tall, with an
     * entry animation and the same dimming and restoring of the window as the other popups.
     */
    private void initSM(int position) {
        // 加载布局
        View view = LayoutInflater.from(Vocabulary_listActivity.this).inflate(R.layout.vocabulary_listpopitem, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,900);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.pop_animation_enter);
        window.showAtLocation( view , Gravity.BOTTOM,0,0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        window.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        tvTitle.setText(data.get(position).getName());
        // A null or empty info value clears the description instead of failing on replaceAll.
        if (data.get(position).getInfo() == null || data.get(position).getInfo().isEmpty()) {
            tvDesc.setText("");
        }else {
            // Turns paragraph tags into spaces. Example: "<p>abc</p>" becomes "  abc " (two
            // leading spaces, one trailing). The patterns contain no regex metacharacters, so
            // replaceAll matches them literally.
            String hdStr = data.get(position).getInfo().replaceAll("<p>", "  ");
            String trim = hdStr.replaceAll("</p>", " ");
            tvDesc.setText(trim);
        }


        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 请求网络去判断  是否有 bookId  如果有 ，在跳转到  RemindActivity 或者 StudyActivity
     * 如果没有  则跳转到 StudyActivity
     */
    private void onBookId(int indexId) {
        // The parameter hides the field of the same name, so the request sends whichever id the
        // caller passes: the field from the study button, or the item's bookId from the
        // confirmation popup.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", indexId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.otherLibraryBookId)
                .setParamser(map).get().setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<OtherLibraryBookIdBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(Vocabulary_listActivity.this) == 0 || !NetStateUtils.isNetworkConnected(Vocabulary_listActivity.this)) {
                    ToastUtil.show(Vocabulary_listActivity.this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                } else if (code == 1118 || code == 2016) {
                    edit.putString("token", "").commit();
                    ToastUtil.show(Vocabulary_listActivity.this, "\u8d26\u53f7\u5f02\u5730\u767b\u5f55");
                    startActivity(new Intent(Vocabulary_listActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(Vocabulary_listActivity.this, message);
                }
            }

            @Override
            public OtherLibraryBookIdBean convert(JsonElement js) {
                return JsonUtils.jsonToClass(js, OtherLibraryBookIdBean.class);
            }

            @Override
            public void onSucess(OtherLibraryBookIdBean otherLibraryBookIdBean) {
                loadDiss();
                // Closes the switch-confirmation popup if one was ever created; the dimming is
                // undone by its dismiss listener.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ToastUtil.show(Vocabulary_listActivity.this, "\u9009\u62e9\u6210\u529f");
                //从学习应用进入判断是否要开启提醒界面
                if (bookId != null) {
                    // Compares the string extra with the server's numeric id turned into a string.
                    // Example: the extra "12" matches a currentBookId of 12.
                    if (bookId.equals(String.valueOf(otherLibraryBookIdBean.getCurrentBookId()))) {
                        // Any non-empty stored "Studylist", "Testonelist" or "TestTwolist" sends
                        // the user to RemindActivity with the same bookId; otherwise studyNumber
                        // is reset to "0" and StudyActivity opens.
                        if ((mygxsp.getString("Studylist", "") != null && !mygxsp.getString("Studylist", "").equals(""))
                                || (mygxsp.getString("Testonelist", "") != null && !mygxsp.getString("Testonelist", "").equals(""))
                                || (mygxsp.getString("TestTwolist", "") != null && !mygxsp.getString("TestTwolist", "").equals(""))) {
                            Intent intent = new Intent(Vocabulary_listActivity.this, RemindActivity.class);
                            intent.putExtra("bookId", bookId);
                            intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                            intent.putExtra("daylearn", daylearn);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                            finish();
                        } else {
                            edit.putString("studyNumber", "0").commit();
                            Intent intent = new Intent(Vocabulary_listActivity.this, StudyActivity.class);
                            intent.putExtra("bookId", bookId);
                            intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                            intent.putExtra("daylearn", daylearn);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        //直接进入背单词界面
                        edit.putString("studyNumber", "0").commit();
                        edit.putString("Studylist", "").commit();
                        edit.putString("Testonelist", "").commit();
                        edit.putString("TestTwolist", "").commit();
                        Intent intent = new Intent(Vocabulary_listActivity.this, StudyActivity.class);
                        intent.putExtra("bookId", String.valueOf(indexId));
                        intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                        intent.putExtra("daylearn", daylearn);
                        intent.putExtra("LearnSentenceNum", learnSentenceNum);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // With no bookId extra, the same reset and StudyActivity launch happen as when
                    // switching to a different book.
                    edit.putString("studyNumber", "0").commit();
                    edit.putString("Studylist", "").commit();
                    edit.putString("Testonelist", "").commit();
                    edit.putString("TestTwolist", "").commit();
                    Intent intent = new Intent(Vocabulary_listActivity.this, StudyActivity.class);
                    intent.putExtra("bookId", String.valueOf(indexId));
                    intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                    intent.putExtra("daylearn", daylearn);
                    intent.putExtra("LearnSentenceNum", learnSentenceNum);
                    startActivity(intent);
                    finish();
                }

            }
        });


    }

}
