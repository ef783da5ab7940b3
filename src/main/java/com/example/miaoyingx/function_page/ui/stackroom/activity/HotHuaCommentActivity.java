/*
 * Shows one artwork's details, passed in through the Intent, and a paged list of its top-level
 * comments, each with nested replies. Users can post comments and replies and like either level.
 * Each request is built with HttpClient and answered through a BaseHttpCallBack, whose success
 * handler appends to or patches five parallel lists held here and hands them to
 * HotHuaCommentAdapter. Pull-to-refresh and load-more share the page counter and the isLoad,
 * isRefrensh and isEnd flags, so neither starts while the other is running. The adapter calls back
 * into the public methods for reply pages, likes and opening the reply box, and the reply box must
 * set the target comment before a reply is sent. On destroy, the number of posted comments is sent
 * as a sticky event.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.HotHuaCommentAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HuaComentEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.TwoCommentBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * showloading, loadDiss and edit are not declared here, so they come from Baseacivity, which also
 * calls setLayout, initDatas and processLogic.
 */
public class HotHuaCommentActivity extends Baseacivity {
    //返回
    @BindView(R.id.iv_hothua_return)
    ImageView ivHothuaReturn;
    //头像
    @BindView(R.id.ima_hothua_head)
    CircleImageView imaHothuaHead;
    //昵称
    @BindView(R.id.tx_hothua_name)
    TextView txHothuaName;
    //标题
    @BindView(R.id.tx_hothua_title)
    TextView txHothuaTitle;
    //内容
    @BindView(R.id.tx_hothua_content)
    TextView txHothuaContent;
    //时间
    @BindView(R.id.tx_hothua_time)
    TextView txHothuaTime;
    //头像昵称等
    @BindView(R.id.re_hothua)
    RelativeLayout reHothua;
    //信息
    @BindView(R.id.re_hot_coments)
    RelativeLayout reHotComents;
    //评论
    @BindView(R.id.re_comment_details)
    RelativeLayout reCommentDetails;
    //热画
    @BindView(R.id.recy_hothua)
    RecyclerView recyHothua;
    //刷新和加载
    @BindView(R.id.refresh_hothua)
    SmartRefreshLayout refreshHothua;
    //无网络
    @BindView(R.id.lin_hothua_nowork)
    LinearLayout linHothuaNowork;
    //热画评论
    @BindView(R.id.tx_hothua_comment)
    EditText txHothuaComment;
    //发表
    @BindView(R.id.lin_hothua_send)
    LinearLayout linHothuaSend;
    //评论按钮
    @BindView(R.id.ima_hothua_comment)
    ImageView imaHothuaComment;
    //二级回复
    @BindView(R.id.tx_comment)
    EditText txComment;
    /**
     * Overlay panel holding the reply box; shown by ReplyComment and OneComment and hidden after
     * sending or on tapping ViewComment.
     */
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    /**
     * Area inside the reply overlay; tapping it dismisses the panel and the keyboard.
     */
    @BindView(R.id.View_comment)
    View ViewComment;
    @BindView(R.id.lin_send)
    LinearLayout linSend;
    @BindView(R.id.ima_comment)
    ImageView imaComment;
    /**
     * Work id taken from the "id" extra (0 if absent); sent as workId in every comment, list and
     * like request.
     */
    private int Id;
    private String headimg;
    private String headname;
    private String topic;
    private String works;
    private String times;
    /**
     * Top-level page number sent as pageCount; load-more increments it before requesting, and
     * refresh and retry reset it to 1.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True while a pull-to-refresh reload is pending; blocks load-more until the list success
     * handler clears it.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh started meanwhile just ends its
     * animation without clearing or reloading.
     */
    private boolean isLoad = false;
    /**
     * Load-more gate: 0 allows a new page, 1 is set when one starts, and only the list success
     * handler puts it back to 0.
     */
    private int isEnd = 0;
    private HotHuaCommentAdapter hotHuaCommentAdapter;
    /**
     * Top-level comments in display order; position i here matches position i in isState,
     * replyslist, cpeoplelist and isStates, so every insert or clear must touch all five.
     */
    private List<HotHuaCommentBean.DatasBean> hothualist = new ArrayList<>();
    /**
     * Per top-level comment, the replies loaded so far, in display order.
     */
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist = new ArrayList<>();
    /**
     * Per top-level comment, a map from each loaded reply's commentId to that reply's nickname.
     */
    private List<HashMap<Integer, String>> cpeoplelist = new ArrayList<>();
    //二级回复
    private int commentId;
    /**
     * Mirror of txComment's text, kept current by its TextWatcher and checked before a reply is
     * sent.
     */
    private String TwoEdiText;
    /**
     * Like flag per top-level comment, parallel to hothualist.
     */
    private List<Boolean> isState = new ArrayList<>();
    /**
     * Like flags per reply, one inner list per top-level comment, parallel to replyslist.
     */
    private List<List<Boolean>> isStates = new ArrayList<>();
    /**
     * Index into the parallel lists where onHotTwoComent appends the new reply.
     */
    private int commentPosition;
    /**
     * Position of this work in the calling screen, from the "huaposition" extra; sent back
     * unchanged in HuaComentEvent.
     */
    private int huaposition;
    /**
     * Counts successful posts at both levels; for example, two comments and one reply give 3.
     */
    private int commentNumber = 0;
    /**
     * Mirror of txHothuaComment's text, kept current by its TextWatcher and checked before a
     * comment is posted.
     */
    private String CommentText;
    /**
     * Created on the first ReplyComment or OneComment call and registered once; the null check
     * stops later calls from adding duplicates.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_hothua_comment;
    }

    @Override
    protected void initDatas() {
        // Integer extras default to 0 when missing; the string extras may be null, which the
        // TextViews simply show as empty.
        Intent intent = getIntent();
        Id = intent.getIntExtra("id", 0);
        huaposition = intent.getIntExtra("huaposition", 0);
        headimg = intent.getStringExtra("headimg");
        headname = intent.getStringExtra("headname");
        topic = intent.getStringExtra("topic");
        works = intent.getStringExtra("works");
        times = intent.getStringExtra("times");
        // If the avatar fails to load, the zhanweitu mipmap is shown in its place.
        Glide.with(this)
                .load(headimg).
                error(R.mipmap.zhanweitu).into(imaHothuaHead);
        txHothuaName.setText(headname);
        txHothuaTitle.setText(topic);
        txHothuaContent.setText(works);
        txHothuaTime.setText(times);
        // Both inputs get the same filter pair: lone spaces and newlines are dropped, and text is
        // capped at 200 characters.
        setEditTextInhibitInputSpace(txComment, 200);
        setEditTextInhibitInputSpace(txHothuaComment, 200);
        // First load with page 1 and no flags set, so the success handler has no refresh or
        // load-more animation to finish.
        onHotHuaComment();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * The two TextWatchers copy the inputs into CommentText and TwoEdiText, which the send
     * handlers check instead of reading the EditTexts.
     */
    private void onClick() {
        ivHothuaReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshHothua.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any load-more animation first so the two indicators are never shown
                // together.
                refreshHothua.finishLoadMore();
                refreshHothua.setDisableContentWhenRefresh(true);
                // Treated as offline when NetStateUtils reports APN type 0 or no connection;
                // load-more is then disabled and only a toast is shown.
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    refreshHothua.setEnableLoadMore(false);
                    refreshHothua.finishRefresh();
                    ToastUtil.show(HotHuaCommentActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // While a page is still being appended, the refresh does not clear the lists
                    // under it; it only ends its own animation.
                    if (isLoad) {
                        refreshHothua.finishRefresh();
                    } else {
                        refreshHothua.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        // All five parallel lists are cleared together so their indexes stay
                        // aligned, and the adapter is notified before the reload so old rows
                        // disappear at once.
                        hothualist.clear();
                        isState.clear();
                        isStates.clear();
                        replyslist.clear();
                        cpeoplelist.clear();
                        if (hotHuaCommentAdapter != null) {
                            hotHuaCommentAdapter.notifyDataSetChanged();
                        }
                        onHotHuaComment();
                        // Fallback that ends the refresh animation after 1.5 s even if the request
                        // has not returned; success also ends it when isRefrensh is set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshHothua.finishRefresh();
                            }
                        }, 1500);
                    }
                }

            }
        });
        refreshHothua.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshHothua.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                    refreshHothua.finishLoadMore();
                } else {
                    // Load-more runs only when no refresh is pending and isEnd is 0; for example,
                    // with pages 1 and 2 shown, page becomes 3 and pageCount 3 is requested.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page = page + 1;
                        isEnd = 1;
                        onHotHuaComment();
                    } else {
                        refreshHothua.finishLoadMore();
                    }
                }

            }
        });
        // Retry from the no-network panel resets the same state as refresh but sets no isRefrensh
        // flag, since there is no refresh animation to end.
        linHothuaNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hothualist.clear();
                page = 1;
                refreshHothua.setEnableLoadMore(true);
                isState.clear();
                isStates.clear();
                replyslist.clear();
                cpeoplelist.clear();
                if (hotHuaCommentAdapter != null) {
                    hotHuaCommentAdapter.notifyDataSetChanged();
                }
                onHotHuaComment();
            }
        });
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                hideInput();
            }
        });
        linSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or null reply text only shows a toast; otherwise the panel closes and the
                // reply goes to the comment chosen earlier by ReplyComment or OneComment.
                if (IsClickUtils.ischeck()) {
                    if (TwoEdiText == null || TwoEdiText.equals("")) {
                        ToastUtil.show(HotHuaCommentActivity.this, "请输入评论内容");
                    } else {
                        reComment.setVisibility(View.GONE);
                        hideInput();
                        onHotTwoComent();
                    }
                }
            }
        });
        linHothuaSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // Empty or null comment text only shows a toast; otherwise the keyboard is
                    // hidden and a top-level comment is posted.
                    if (CommentText == null || CommentText.equals("")) {
                        ToastUtil.show(HotHuaCommentActivity.this, "请输入评论内容");
                    } else {
                        hideInput();
                        onHotComent();
                    }
                }
            }
        });
        txComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //实时监听
                TwoEdiText = s.toString();
            }
        });
        txHothuaComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //实时监听
                CommentText = s.toString();
            }
        });
    }

    /**
     * Posts a top-level comment (commentType 0, no commentId) for the work; on success it is
     * inserted at the top without reloading the list.
     */
    private void onHotComent() {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentType", 0);
        map.put("content", CommentText);
        map.put("workId", Id);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcomment)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
            // Any failure swaps the list for the no-network panel and disables load-more. When
            // offline it shows a toast; on code 1118 or 2016 it writes an empty token through
            // edit, opens LoginActivity and finishes; otherwise it shows the server message. The
            // other three request callbacks repeat this.
            @Override
            public void error(String message, int code) {
                loadDiss();
                refreshHothua.setEnableLoadMore(false);
                linHothuaNowork.setVisibility(View.VISIBLE);
                refreshHothua.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public HotCommentBean convert(JsonElement data) {
                return new Gson().fromJson(data, HotCommentBean.class);
            }

            @Override
            public void onSucess(HotCommentBean data) {
                loadDiss();
                linHothuaNowork.setVisibility(View.GONE);
                refreshHothua.setVisibility(View.VISIBLE);
                // Counted here and sent from onDestroy so the calling screen can update its
                // comment count.
                commentNumber = commentNumber + 1;
                // Clearing the box also fires its TextWatcher, which resets CommentText to "" so
                // the same text cannot be resent.
                txHothuaComment.setText("");
                //添加评论
                HotHuaCommentBean.DatasBean datasBean = new HotHuaCommentBean.DatasBean();
                HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                datasBean.setAnswerId(data.getAnswerId());
                datasBean.setHeadImg(data.getHeadImg());
                datasBean.setCurrentStatus(data.isCurrentStatus());
                datasBean.setCreateTime(data.getCreateTime());
                datasBean.setNickname(data.getNickname());
                datasBean.setCount(data.getCount());
                datasBean.setCommentId(data.getCommentId());
                datasBean.setComment(data.getComment());
                datasBean.setUserId(data.getUserId());
                datasBean.setWorkId(data.getWorkId());
                // When nothing is listed yet, the RecyclerView is configured and a new adapter is
                // built over the five lists.
                if (hothualist.size() == 0) {
                    hothualist.add(0, datasBean);
                    isState.add(0, data.isCurrentStatus());
                    HashMap<Integer, String> map = new HashMap<>();
                    cpeoplelist.add(0, map);
                    List<Boolean> bool = new ArrayList<>();
                    isStates.add(0, bool);
                    List<HotHuaCommentBean.DatasBean.ReplyBean> replylist = new ArrayList<>();
                    replyslist.add(0, replylist);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotHuaCommentActivity.this,
                            LinearLayoutManager.VERTICAL, false);
                    recyHothua.setLayoutManager(linearLayoutManager);
                    recyHothua.setHasFixedSize(true);//item中的布局高度一致，可以提高效率
                    //解决嵌套滑动问题
                    recyHothua.setNestedScrollingEnabled(false);
                    hotHuaCommentAdapter = new HotHuaCommentAdapter(HotHuaCommentActivity.this, hothualist, isState, isStates, replyslist, cpeoplelist);
                    recyHothua.setAdapter(hotHuaCommentAdapter);
                } else {
                    // The entry goes to index 0 of all five lists with empty reply containers; for
                    // example, with 3 comments shown, the new one takes index 0 and the old ones
                    // move to 1 to 3.
                    hothualist.add(0, datasBean);
                    isState.add(0, data.isCurrentStatus());
                    HashMap<Integer, String> map = new HashMap<>();
                    cpeoplelist.add(0, map);
                    List<Boolean> bool = new ArrayList<>();
                    isStates.add(0, bool);
                    List<HotHuaCommentBean.DatasBean.ReplyBean> replylist = new ArrayList<>();
                    replyslist.add(0, replylist);
                    hotHuaCommentAdapter.UpdateData(hothualist, isState, cpeoplelist, replyslist, isStates);
                    hotHuaCommentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Posts a reply (commentType 1) to the comment stored in commentId, then appends it to that
     * comment's reply lists at commentPosition.
     */
    private void onHotTwoComent() {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("commentType", 1);
        map.put("content", TwoEdiText);
        map.put("workId", Id);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcomment)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                refreshHothua.setEnableLoadMore(false);
                linHothuaNowork.setVisibility(View.VISIBLE);
                refreshHothua.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public HotCommentBean convert(JsonElement data) {
                return new Gson().fromJson(data, HotCommentBean.class);
            }

            @Override
            public void onSucess(HotCommentBean data) {
                loadDiss();
                linHothuaNowork.setVisibility(View.GONE);
                refreshHothua.setVisibility(View.VISIBLE);
                commentNumber = commentNumber + 1;
                // Clearing the reply box fires its TextWatcher too, resetting TwoEdiText to "".
                txComment.setText("");
                //添加评论
                HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                replyBean.setAnswerId(data.getAnswerId());
                replyBean.setHeadImg(data.getHeadImg());
                replyBean.setCurrentStatus(data.isCurrentStatus());
                replyBean.setCreateTime(data.getCreateTime());
                replyBean.setNickname(data.getNickname());
                replyBean.setCount(data.getCount());
                replyBean.setCommentId(data.getCommentId());
                replyBean.setComment(data.getComment());
                replyBean.setUserId(data.getUserId());
                replyBean.setWorkId(data.getWorkId());
                //添加评论
                cpeoplelist.get(commentPosition).put(data.getCommentId(), data.getNickname());
                replyslist.get(commentPosition).add(replyBean);
                isStates.get(commentPosition).add(data.isCurrentStatus());
                hotHuaCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                hotHuaCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
     * 热画基础请求
     * */
    private void onHotHuaComment() {
        // Requests one page of top-level comments (type 0) for the work; the size is sent as the
        // string "20", and time carries the current epoch milliseconds.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        map.put("pageCount", page);
        map.put("size", "20");
        map.put("workId", Id);
        map.put("type", 0);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<HotHuaCommentBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                refreshHothua.setEnableLoadMore(false);
                linHothuaNowork.setVisibility(View.VISIBLE);
                refreshHothua.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public HotHuaCommentBean convert(JsonElement data) {
                return new Gson().fromJson(data, HotHuaCommentBean.class);
            }

            @Override
            public void onSucess(HotHuaCommentBean data) {
                loadDiss();
                linHothuaNowork.setVisibility(View.GONE);
                refreshHothua.setVisibility(View.VISIBLE);
                // Ends whichever animation started this request and reopens the load-more gate
                // before the rows are added.
                if (isLoad) {
                    isLoad = false;
                    refreshHothua.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshHothua.finishRefresh();
                }
                // Each comment adds its like flag and reply list, plus a map and a state list
                // built from its replies; for example, a comment with 2 replies adds a 2-entry map
                // and 2 booleans.
                if (data.getDatas().size() > 0) {
                    hothualist.addAll(data.getDatas());
                    for (int i = 0; i < data.getDatas().size(); i++) {
                        isState.add(data.getDatas().get(i).isCurrentStatus());
                        // The reply list object from the response is stored as is, so later reply
                        // appends for this comment also change the list inside that DatasBean.
                        replyslist.add(data.getDatas().get(i).getReply());
                        HashMap<Integer, String> map = new HashMap<>();
                        List<Boolean> list = new ArrayList<>();
                        // Each comment's getReply() is read without a null check, so the response
                        // must include a reply list for every comment.
                        for (int j = 0; j < data.getDatas().get(i).getReply().size(); j++) {
                            map.put(data.getDatas().get(i).getReply().get(j).getCommentId(), data.getDatas().get(i).getReply().get(j).getNickname());
                            list.add(data.getDatas().get(i).getReply().get(j).isCurrentStatus());
                        }
                        cpeoplelist.add(map);
                        isStates.add(list);
                    }
                    // The adapter is built once over the accumulated lists; later pages only
                    // update it, so the list keeps its place.
                    if (hotHuaCommentAdapter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotHuaCommentActivity.this,
                            LinearLayoutManager.VERTICAL, false);
                    recyHothua.setLayoutManager(linearLayoutManager);
                    recyHothua.setHasFixedSize(true);//item中的布局高度一致，可以提高效率
                    //解决嵌套滑动问题
                    recyHothua.setNestedScrollingEnabled(false);
                    hotHuaCommentAdapter = new HotHuaCommentAdapter(HotHuaCommentActivity.this, hothualist, isState, isStates, replyslist, cpeoplelist);
                    recyHothua.setAdapter(hotHuaCommentAdapter);
                    } else {
                        hotHuaCommentAdapter.UpdateData(hothualist, isState, cpeoplelist, replyslist, isStates);
                        hotHuaCommentAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than 20 ends paging; for example, 45 comments arrive as pages
                    // of 20, 20 and 5, and the third marks no more data.
                    if (data.getDatas().size() < 20) {
                        refreshHothua.finishLoadMoreWithNoMoreData();
                        refreshHothua.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshHothua.setEnableLoadMoreWhenContentNotFull(true);
                        refreshHothua.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page also marks no more data; the lists are left as they are.
                    refreshHothua.finishLoadMoreWithNoMoreData();
                    refreshHothua.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }

    /*
    热画二级评论
    * */
    public void showComment(int commentId, int page, int comentposion) {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        map.put("pageCount", page);
        map.put("size", "20");
        map.put("commentId", commentId);
        map.put("workId", Id);
        map.put("type", 1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<TwoCommentBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                refreshHothua.setEnableLoadMore(false);
                linHothuaNowork.setVisibility(View.VISIBLE);
                refreshHothua.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public TwoCommentBean convert(JsonElement data) {
                return new Gson().fromJson(data, TwoCommentBean.class);
            }

            @Override
            public void onSucess(TwoCommentBean data) {
                loadDiss();
                linHothuaNowork.setVisibility(View.GONE);
                refreshHothua.setVisibility(View.VISIBLE);
                // Later pages are converted to ReplyBean and appended, so the reply list, state
                // list and nickname map keep the same order and length.
                if (page > 1) {
                    List<HotHuaCommentBean.DatasBean.ReplyBean> templist = new ArrayList<>();
                    HashMap<Integer, String> tempmap = new HashMap<>();
                    List<Boolean> boollist = new ArrayList<>();
                    for (int i = 0; i < data.getDatas().size(); i++) {
                        HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                        replyBean.setAnswerId(data.getDatas().get(i).getAnswerId());
                        replyBean.setHeadImg(data.getDatas().get(i).getHeadImg());
                        replyBean.setCurrentStatus(data.getDatas().get(i).isCurrentStatus());
                        replyBean.setCreateTime(data.getDatas().get(i).getCreateTime());
                        replyBean.setNickname(data.getDatas().get(i).getNickname());
                        replyBean.setCount(data.getDatas().get(i).getCount());
                        replyBean.setCommentId(data.getDatas().get(i).getCommentId());
                        replyBean.setComment(data.getDatas().get(i).getComment());
                        replyBean.setUserId(data.getDatas().get(i).getUserId());
                        replyBean.setWorkId(data.getDatas().get(i).getWorkId());
                        templist.add(replyBean);
                        tempmap.put(data.getDatas().get(i).getCommentId(), data.getDatas().get(i).getNickname());
                        boollist.add(data.getDatas().get(i).isCurrentStatus());
                    }
                    cpeoplelist.get(comentposion).putAll(tempmap);
                    replyslist.get(comentposion).addAll(templist);
                    isStates.get(comentposion).addAll(boollist);
                    hotHuaCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                    hotHuaCommentAdapter.notifyDataSetChanged();
                } else {
                    // Page 1 clears the old containers, then swaps in new ones through set, so the
                    // lists keep their size and the other comments keep their indexes.
                    replyslist.get(comentposion).clear();
                    cpeoplelist.get(comentposion).clear();
                    isStates.get(comentposion).clear();
                    List<HotHuaCommentBean.DatasBean.ReplyBean> templist = new ArrayList<>();
                    HashMap<Integer, String> tempmap = new HashMap<>();
                    List<Boolean> boollist = new ArrayList<>();

                    for (int i = 0; i < data.getDatas().size(); i++) {
                        HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                        replyBean.setAnswerId(data.getDatas().get(i).getAnswerId());
                        replyBean.setHeadImg(data.getDatas().get(i).getHeadImg());
                        replyBean.setCurrentStatus(data.getDatas().get(i).isCurrentStatus());
                        replyBean.setCreateTime(data.getDatas().get(i).getCreateTime());
                        replyBean.setNickname(data.getDatas().get(i).getNickname());
                        replyBean.setCount(data.getDatas().get(i).getCount());
                        replyBean.setCommentId(data.getDatas().get(i).getCommentId());
                        replyBean.setComment(data.getDatas().get(i).getComment());
                        replyBean.setUserId(data.getDatas().get(i).getUserId());
                        replyBean.setWorkId(data.getDatas().get(i).getWorkId());
                        templist.add(replyBean);
                        tempmap.put(data.getDatas().get(i).getCommentId(), data.getDatas().get(i).getNickname());
                        boollist.add(data.getDatas().get(i).isCurrentStatus());
                    }
                    cpeoplelist.set(comentposion, tempmap);
                    replyslist.set(comentposion, templist);
                    isStates.set(comentposion, boollist);
                    hotHuaCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                    hotHuaCommentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
    * 热画评论点赞
    * */
    public void isThumb(int thumposition, boolean iszan, int workId, int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        if (iszan) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("commentId", commentId);
        map.put("workId", workId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String message, int code) {
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public PoetryListBean convert(JsonElement data) {
                return new Gson().fromJson(data, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean data) {
                // The flag is replaced in place (remove then add at the same index, so the size is
                // unchanged) and only after server success, so a failed request leaves the shown
                // state as it was.
                isState.remove(thumposition);
                isState.add(thumposition, iszan);
                hotHuaCommentAdapter.refreshState(isState);
                hotHuaCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
    * 二级评论点赞
    * */
    public void isTwoThumb(int commentPosition, int thumposition, boolean iszan, int workId, int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        if (iszan) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("workId", workId);
        map.put("commentId", commentId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String message, int code) {
                if (NetStateUtils.getAPNType(HotHuaCommentActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(HotHuaCommentActivity.this)) {
                    ToastUtil.show(HotHuaCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(HotHuaCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(HotHuaCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(HotHuaCommentActivity.this, message);
                    }
                }
            }

            @Override
            public PoetryListBean convert(JsonElement data) {
                return new Gson().fromJson(data, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean data) {
                // The reply's flag is replaced at its index within that comment's state list; the
                // other comments' lists are left alone.
                isStates.get(commentPosition).remove(thumposition);
                isStates.get(commentPosition).add(thumposition, iszan);
                hotHuaCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                hotHuaCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /*
    * 二级回复评论
    * */
    public void ReplyComment(int commentId, int commentPosition, int position, View view, String conmenname) {
        this.commentId = commentId;
        this.commentPosition = commentPosition;
        reComment.setVisibility(View.VISIBLE);
        txComment.setHint("回复" + conmenname + ":");
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // The layout listener is shared with OneComment and added at most once for the activity's
        // lifetime.
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(globalLayoutListener);
        }
        // The keyboard is requested after the panel is made visible, since txComment must be shown
        // to take focus.
        showSoftKeyboard(txComment, this);
    }

    /*
    * 一级回复评论
    * */
    public void OneComment(int commentId, int position, String name) {
        this.commentId = commentId;
        this.commentPosition = position;
        reComment.setVisibility(View.VISIBLE);
        txComment.setHint("回复" + name + ":");
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(globalLayoutListener);
        }
        showSoftKeyboard(txComment, this);
    }

    /**
     * Keeps the content above the keyboard: diff is the screen height minus the bottom of the
     * visible frame. With heightPixels 2000 and the keyboard bringing r.bottom to 1200, the
     * content gets bottom padding of 800; when the keyboard closes, diff is 0 and the padding is
     * removed. Padding changes only when it differs, since setPadding triggers another layout pass
     * that calls this listener again. Left, top and right padding are always set to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener
            (final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                final int height = decorView.getContext()
                        .getResources().getDisplayMetrics().heightPixels;
                final int diff = height - r.bottom;
                if (diff != 0) {
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Focus is requested first because the input method attaches to the focused view;
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    public void showSoftKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * peekDecorView returns null if the window has no decor view yet; in that case there is no
     * token and nothing is hidden.
     */
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returning "" drops the typed source and null keeps it. Only a source that is exactly one
     * space or one newline is dropped, so pasted text containing spaces still gets through. The
     * length filter then caps the field at maxLength.
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxLength) {
        //创建一个内部过滤器类
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //返回null表示接收原字符，返回""表示过滤掉
                //中文正则
                String regexChinese = "^[\u4e00-\u9fa5]+$";
                //表情符号正则
                String regexEmoji = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                boolean isChinese = Pattern.matches(regexChinese, source.toString());
                boolean isEmoji = Pattern.matches(regexEmoji, source.toString());
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        //把输出框的字符长度过滤为我们所需要的长度
        editText.setFilters(new InputFilter[]{inputFilter
                , new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Posted sticky so a subscriber that registers after this screen closes still receives the
     * count; nothing is posted if no post succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentNumber > 0) {
            EventBus.getDefault().postSticky(new HuaComentEvent(huaposition, commentNumber));
        }
    }
}
