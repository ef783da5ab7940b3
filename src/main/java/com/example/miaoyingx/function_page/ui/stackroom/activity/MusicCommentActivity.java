/*
 * Shows one music work's details, plays its audio and lists its hot comments with nested replies,
 * and lets the user post comments and replies and toggle likes on either level. Header fields come
 * from the launching Intent. onHotHuaComment then fetches top-level comments in pages of 20;
 * pull-to-refresh resets to page 1 and load-more advances the page, with isRefrensh, isLoad and
 * isEnd keeping the two apart. Five lists stay index-aligned per top-level comment: the comment,
 * its like flag, its replies, a reply-id-to-nickname map and the replies' like flags. Each step
 * that adds or removes top-level comments changes all five at the same index before the adapter is
 * notified. On destroy the player is released, pending countdown messages are dropped, and a
 * sticky MusicComentEvent reports how many comments were posted, if any.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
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
import com.example.miaoyingx.function_page.ui.stackroom.adapter.MusicCommentAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.MusicComentEvent;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MusicCommentActivity extends Baseacivity {

    @BindView(R.id.iv_music_return)
    ImageView ivMusicReturn;
    @BindView(R.id.ima_musiccomment_photo)
    CircleImageView imaMusiccommentPhoto;
    @BindView(R.id.tx_musiccomment_name)
    TextView txMusiccommentName;
    @BindView(R.id.tx_musiccomment_details)
    TextView txMusiccommentDetails;
    @BindView(R.id.ima_musiccomment_music)
    ImageView imaMusiccommentMusic;
    @BindView(R.id.tx_musiccomment_time)
    TextView txMusiccommentTime;
    @BindView(R.id.re_musiccomment_music)
    RelativeLayout reMusiccommentMusic;
    @BindView(R.id.re_hot_coments)
    RelativeLayout reHotComents;
    @BindView(R.id.refresh_musiccoment)
    SmartRefreshLayout refreshMusiccoment;
    @BindView(R.id.recy_musiccoment)
    RecyclerView recyMusiccoment;
    @BindView(R.id.lin_musiccoment_nowork)
    LinearLayout linMusiccomentNowork;
    @BindView(R.id.re_music_comment)
    RelativeLayout reMusicComment;
    @BindView(R.id.ima_music_comment)
    ImageView imaMusicComment;
    @BindView(R.id.re_music)
    RelativeLayout reMusic;
    @BindView(R.id.tx_musiccoment_comment)
    EditText txMusiccomentComment;
    @BindView(R.id.lin_musiccomment_send)
    LinearLayout linMusiccommentSend;
    @BindView(R.id.View_comment)
    View ViewComment;
    @BindView(R.id.ima_comment)
    ImageView imaComment;
    @BindView(R.id.tx_comment)
    EditText txComment;
    @BindView(R.id.lin_send)
    LinearLayout linSend;
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.tx_musiccomment_creattime)
    TextView txMusiccommentCreattime;

    /**
     * Work id read from the "id" extra, defaulting to 0 when absent. It is sent as workId in the
     * list, post and reply requests.
     */
    private int Id;
    /**
     * The header strings come straight from Intent extras and may be null if an extra is missing.
     * CommentText and TwoEdiText mirror the top-level and reply edit boxes through their
     * TextWatchers; they stay null until the user first edits the matching box.
     */
    private String headimg, headname, mp3time, musicurl, works, times, CommentText, TwoEdiText, topic;
    private MediaPlayer mediaPlayer;
    private MusicCommentAdapter musicCommentAdapter;
    /**
     * musicTime is the prepared track's duration in milliseconds and seeds the countdown.
     * commentNumber counts each successful post, whether top-level or reply. musicposition is
     * echoed back in the event sent from onDestroy.
     */
    private int musicTime, commentNumber, musicposition;
    /**
     * 1-based page number sent as pageCount. Refresh and retry reset it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set when a pull-to-refresh starts a fetch and cleared in the list success handler. While it
     * is true, load-more only ends its own animation.
     */
    private boolean isRefrensh = false;
    /**
     * True from a load-more until its response arrives. While it is set, pull-to-refresh is cut
     * short.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 while a load-more request is in flight and back to 0 when the list request ends,
     * so load-more cannot fire twice for the same page.
     */
    private int isEnd = 0;
    /**
     * Both are filled by ReplyComment or OneComment before the reply panel opens. onHotTwoComent
     * sends commentId as the parent id and uses commentPosition as the index into replyslist,
     * cpeoplelist and isStates. The index must still point to the same comment when the reply
     * succeeds.
     */
    private int commentId, commentPosition;
    /**
     * Top-level comments in display order. Index i here refers to the same comment as index i in
     * isState, replyslist, cpeoplelist and isStates.
     */
    private List<HotHuaCommentBean.DatasBean> hothualist = new ArrayList<>();
    /**
     * For each top-level comment, its replies in display order. Element j of an inner list lines
     * up with element j of the matching inner list in isStates.
     */
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist = new ArrayList<>();
    //用于存放在二级评论里面的值
    private List<HashMap<Integer, String>> cpeoplelist = new ArrayList<>();
    /**
     * Like flag of each top-level comment. It is updated in place by isThumb once the server
     * accepts a toggle.
     */
    private List<Boolean> isState = new ArrayList<>();
    /**
     * For each top-level comment, the like flags of its replies, in the same order as the replies
     * in replyslist.
     */
    private List<List<Boolean>> isStates = new ArrayList<>();
    /**
     * Created in initDatas and used by the player's onPrepared callback. It must exist before any
     * playback starts, and onDestroy clears its queue.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Keyboard padding listener, added to the decor view at most once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_music_comment;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // getIntExtra falls back to 0, so a launch without "id" or "musicposition" still runs,
        // using 0 for both values.
        Id = intent.getIntExtra("id", 0);
        musicposition = intent.getIntExtra("musicposition", 0);
        headimg = intent.getStringExtra("headimg");
        headname = intent.getStringExtra("headname");
        mp3time = intent.getStringExtra("mp3time");
        musicurl = intent.getStringExtra("musicurl");
        works = intent.getStringExtra("works");
        times = intent.getStringExtra("times");
        //创建CountDownHandler处理
        mCountDownHandler = new CountDownHandler(this);
        // If headimg is null or fails to load, Glide shows the zhanweitu image in the avatar
        // instead.
        Glide.with(this).load(headimg).error(R.mipmap.zhanweitu).into(imaMusiccommentPhoto);
        txMusiccommentName.setText(headname);//创作人
        txMusiccommentDetails.setText(works);//音乐简介
        txMusiccommentTime.setText(mp3time);//作品时长
        txMusiccommentCreattime.setText(times);//创建时间
        //限制空格输入和长度
        setEditTextInhibitInputSpace(txComment, 200);
        setEditTextInhibitInputSpace(txMusiccomentComment, 200);
        //接收热评数据
        onHotHuaComment();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Wires every click, refresh, load-more and text listener. It runs once from processLogic,
     * after initDatas has already started the first page fetch.
     */
    private void onClick() {
        ivMusicReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshMusiccoment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any running load-more animation before the refresh starts.
                // setDisableContentWhenRefresh blocks touches on the list while the refresh runs.
                refreshMusiccoment.finishLoadMore();
                refreshMusiccoment.setDisableContentWhenRefresh(true);
                // A getAPNType result of 0 goes to the else branch, which has the same outcome as
                // a failed connection check: load-more is disabled, the refresh ends and a network
                // toast is shown.
                if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                    if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                        refreshMusiccoment.setEnableLoadMore(false);
                        refreshMusiccoment.finishRefresh();
                        ToastUtil.show(MusicCommentActivity.this, "网络连接失败，请检查网络连接");
                        return;
                    }
                    // A load-more response is still pending. The refresh is dropped so the lists
                    // are not cleared while that page is being appended.
                    if (isLoad) {
                        refreshMusiccoment.finishRefresh();
                        return;
                    }
                    // Re-enables load-more, which an earlier network failure or a no-more-data
                    // page may have turned off.
                    refreshMusiccoment.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    // All five parallel lists are cleared together and the adapter is notified.
                    // This keeps the rows and the index alignment consistent before page 1 is
                    // fetched again.
                    hothualist.clear();
                    isState.clear();
                    isStates.clear();
                    replyslist.clear();
                    cpeoplelist.clear();
                    if (musicCommentAdapter != null) {
                        musicCommentAdapter.notifyDataSetChanged();
                    }
                    onHotHuaComment();
                    // Ends the refresh animation 1500 ms after the request is sent, whether or not
                    // it has answered. The success handler also calls finishRefresh when it clears
                    // isRefrensh.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshMusiccoment.finishRefresh();
                        }
                    }, 1500);
                } else {
                    refreshMusiccoment.setEnableLoadMore(false);
                    refreshMusiccoment.finishRefresh();
                    ToastUtil.show(MusicCommentActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshMusiccoment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // setDisableContentWhenLoading blocks touches on the list while a page is loading.
                refreshMusiccoment.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                    if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                        ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        refreshMusiccoment.finishLoadMore();
                        return;
                    }
                    // Starts a fetch only when no refresh is pending and no load-more is in
                    // flight. For example, with page 1 shown, page becomes 2 and isEnd becomes 1.
                    // A second trigger before the response only ends its animation, so page 2 is
                    // never requested twice.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page += 1;
                        isEnd = 1;
                        onHotHuaComment();
                    } else {
                        refreshMusiccoment.finishLoadMore();
                    }
                } else {
                    ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                    refreshMusiccoment.finishLoadMore();
                }
            }
        });
        linMusiccomentNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-network view. It clears all five lists, restarts at page 1 and
                // re-enables load-more, but leaves isRefrensh and isLoad as they are.
                hothualist.clear();
                page = 1;
                refreshMusiccoment.setEnableLoadMore(true);
                isState.clear();
                isStates.clear();
                replyslist.clear();
                cpeoplelist.clear();
                if (musicCommentAdapter != null) {
                    musicCommentAdapter.notifyDataSetChanged();
                }
                onHotHuaComment();
            }
        });
        reMusiccommentMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when IsClickUtils.ischeck() is false. Otherwise it sets the play
                // icon to the poetryvioce image and restarts playback from the beginning of
                // musicurl.
                if (!IsClickUtils.ischeck()) {
                    return;
                }
                Glide.with(MusicCommentActivity.this).load(R.mipmap.poetryvioce).into(imaMusiccommentMusic);
                //点击播放音乐
                initMediaPlayer(musicurl);
            }
        });
        //遮罩层点击事件
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                //隐藏输入文字
                hideInput();
            }
        });
        //    二级评论回复点击事件（底部弹出框）
        linSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same IsClickUtils.ischeck() gate as the other send button. When it returns
                // false, the tap is ignored.
                if (!IsClickUtils.ischeck()) {
                    return;
                }
                // An empty or never-edited reply only shows a toast. Otherwise the panel and
                // keyboard are hidden first, and then the reply is posted for the commentId and
                // commentPosition stored when the panel opened.
                if (TwoEdiText == null || TwoEdiText.equals("")) {
                    ToastUtil.show(MusicCommentActivity.this, "请输入评论内容");
                } else {
                    reComment.setVisibility(View.GONE);
                    //隐藏输入文字

                    hideInput();
                    onHotTwoComent();
                }
            }
        });
        //一级评论回复点击事件
        linMusiccommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IsClickUtils.ischeck()) {
                    return;
                }
                // An empty or never-edited top-level comment only shows a toast. The keyboard is
                // hidden before posting, and the send bar stays visible.
                if (CommentText == null || CommentText.equals("")) {
                    ToastUtil.show(MusicCommentActivity.this, "请输入评论内容");
                } else {
                    //隐藏输入文字
                    hideInput();
                    onHotComent();
                }
            }
        });
        //文字输入事件
        txComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps TwoEdiText in step with the reply box. After a reply succeeds, setText("")
                // fires this watcher again and resets TwoEdiText to an empty string.
                TwoEdiText = s.toString();
            }
        });
        txMusiccomentComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps CommentText in step with the top-level box. It is reset the same way after
                // a successful post.
                CommentText = s.toString();
            }
        });
    }

    //一级评论
    private void onHotComent() {
        // Posts a top-level comment with commentType 0, the current CommentText and the work id.
        // The response fields are copied into a DatasBean so the new comment can be shown without
        // reloading the list.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentType", 0);// 评论类型：0 一级 1二级
        map.put("content", CommentText);
        map.put("workId", Id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcomment)
                .setParamser(map)
                .post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        // Any failure hides the list, shows the no-network view and disables
                        // load-more. A toast is then chosen by network state and error code.
                        loadDiss();
                        refreshMusiccoment.setEnableLoadMore(false);
                        linMusiccomentNowork.setVisibility(View.VISIBLE);
                        refreshMusiccoment.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            // Codes 1118 and 2016 clear the stored token, open LoginActivity and
                            // finish this screen. Any other code shows the server's message.
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public HotCommentBean convert(JsonElement response) {
                        return new Gson().fromJson(response, HotCommentBean.class);
                    }

                    @Override
                    public void onSucess(HotCommentBean hotCommentBean) {
                        // Success hides the no-network view and shows the list, since an earlier
                        // failure may have swapped them.
                        loadDiss();
                        linMusiccomentNowork.setVisibility(View.GONE);
                        refreshMusiccoment.setVisibility(View.VISIBLE);
                        // Counted toward the number reported in the MusicComentEvent from
                        // onDestroy.
                        commentNumber += 1;
                        // Clearing the box also resets CommentText through its TextWatcher, so
                        // pressing send again without typing only shows the empty-input toast.
                        txMusiccomentComment.setText("");
                        //用于一直回复一级数据时传值
                        HotHuaCommentBean.DatasBean datasBean = new HotHuaCommentBean.DatasBean();
                        HotHuaCommentBean.DatasBean.ReplyBean oneData = new HotHuaCommentBean.DatasBean.ReplyBean();
                        datasBean.setAnswerId(hotCommentBean.getAnswerId());
                        datasBean.setHeadImg(hotCommentBean.getHeadImg());
                        datasBean.setCurrentStatus(hotCommentBean.isCurrentStatus());
                        datasBean.setCreateTime(hotCommentBean.getCreateTime());
                        datasBean.setNickname(hotCommentBean.getNickname());
                        datasBean.setCount(hotCommentBean.getCount());
                        datasBean.setCommentId(hotCommentBean.getCommentId());
                        datasBean.setComment(hotCommentBean.getComment());
                        datasBean.setUserId(hotCommentBean.getUserId());
                        datasBean.setWorkId(hotCommentBean.getWorkId());

                        //如果文章没有评论或者删除全部评论的情况下
                        if (hothualist.size() == 0) {
                            // Inserting at index 0 in all five lists puts the new comment first
                            // and keeps the lists aligned. It comes with an empty reply list, an
                            // empty nickname map and an empty reply-like list.
                            hothualist.add(0, datasBean);
                            isState.add(0, hotCommentBean.isCurrentStatus());
                            HashMap<Integer, String> cpeople = new HashMap<>(); //用于存放在二级评论里面的值
                            cpeoplelist.add(0, cpeople);
                            List<Boolean> newstates = new ArrayList<>();
                            isStates.add(0, newstates);
                            List<HotHuaCommentBean.DatasBean.ReplyBean> replyBeans = new ArrayList<>();
                            replyslist.add(0, replyBeans);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicCommentActivity.this,
                                    LinearLayoutManager.VERTICAL, false);
                            recyMusiccoment.setLayoutManager(linearLayoutManager);
                            recyMusiccoment.setHasFixedSize(true);
                            recyMusiccoment.setNestedScrollingEnabled(false);
                            // The adapter receives the five list objects kept by the activity.
                            // Later changes reach it through UpdateData, MoreData or refreshState
                            // followed by notifyDataSetChanged.
                            musicCommentAdapter = new MusicCommentAdapter(MusicCommentActivity.this, hothualist, isState, isStates,
                                    replyslist, cpeoplelist);
                            recyMusiccoment.setAdapter(musicCommentAdapter);
                        } else {
                            hothualist.add(0, datasBean);
                            isState.add(0, hotCommentBean.isCurrentStatus());
                            HashMap<Integer, String> cpeople = new HashMap<>(); //用于存放在二级评论里面的值
                            cpeoplelist.add(0, cpeople);
                            List<Boolean> newstates = new ArrayList<>();
                            isStates.add(0, newstates);
                            List<HotHuaCommentBean.DatasBean.ReplyBean> replyBeans = new ArrayList<>();
                            replyslist.add(0, replyBeans);
                            //刷新列表
                            musicCommentAdapter.UpdateData(hothualist, isState, cpeoplelist, replyslist, isStates);
                            musicCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //二级评论
    private void onHotTwoComent() {
        // Posts a reply with commentType 1. The parent commentId was stored by ReplyComment or
        // OneComment, and TwoEdiText supplies the content.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("commentType", 1);// 评论类型：0 一级 1二级
        map.put("content", TwoEdiText);
        map.put("workId", Id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcomment)
                .setParamser(map)
                .post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        // Same failure handling as the top-level post: the list is hidden behind
                        // the no-network view, and codes 1118 or 2016 send the user to login.
                        loadDiss();
                        refreshMusiccoment.setEnableLoadMore(false);
                        linMusiccomentNowork.setVisibility(View.VISIBLE);
                        refreshMusiccoment.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public HotCommentBean convert(JsonElement response) {
                        return new Gson().fromJson(response, HotCommentBean.class);
                    }

                    @Override
                    public void onSucess(HotCommentBean hotCommentBean) {
                        // Success counts the reply and clears the reply box, which also resets
                        // TwoEdiText through its watcher.
                        loadDiss();
                        linMusiccomentNowork.setVisibility(View.GONE);
                        refreshMusiccoment.setVisibility(View.VISIBLE);
                        commentNumber += 1;
                        txComment.setText("");
                        //用于二级评论传值
                        HotHuaCommentBean.DatasBean.ReplyBean datasBeans = new HotHuaCommentBean.DatasBean.ReplyBean();
                        datasBeans.setAnswerId(hotCommentBean.getAnswerId());
                        datasBeans.setHeadImg(hotCommentBean.getHeadImg());
                        datasBeans.setCurrentStatus(hotCommentBean.isCurrentStatus());
                        datasBeans.setCreateTime(hotCommentBean.getCreateTime());
                        datasBeans.setNickname(hotCommentBean.getNickname());
                        datasBeans.setCount(hotCommentBean.getCount());
                        datasBeans.setCommentId(hotCommentBean.getCommentId());
                        datasBeans.setComment(hotCommentBean.getComment());
                        datasBeans.setUserId(hotCommentBean.getUserId());
                        datasBeans.setWorkId(hotCommentBean.getWorkId());
                        //评论Id对应评论人的昵称
                        cpeoplelist.get(commentPosition).put(hotCommentBean.getCommentId(), hotCommentBean.getNickname());
                        replyslist.get(commentPosition).add(datasBeans);
                        //点赞状态存放
                        isStates.get(commentPosition).add(hotCommentBean.isCurrentStatus());
                        musicCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                        musicCommentAdapter.notifyDataSetChanged();

                    }
                });
    }

    //热评数据接收
    private void onHotHuaComment() {
        // Fetches one page of top-level comments with type 0 and size 20 for the current page and
        // work id. The current time in milliseconds is added to each request. It is used for the
        // first load, refresh, load-more and retry.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        map.put("pageCount", page);
        map.put("size", "20");
        map.put("workId", Id);
        map.put("type", 0);// 评论类型（0热评 1跟评）
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map)
                .get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotHuaCommentBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        loadDiss();
                        // A failed load-more is rolled back. isLoad and isEnd are cleared and page
                        // is lowered, and finishLoadMore(false) marks the load as failed. For
                        // example, if page 3 fails, page returns to 2 and the next load-more asks
                        // for 3 again. The lists stay visible.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page = page - 1;
                            refreshMusiccoment.finishLoadMore(false);
                        } else {
                            // A failed first load, refresh or retry hides the list behind the
                            // no-network view and disables load-more.
                            refreshMusiccoment.setEnableLoadMore(false);
                            linMusiccomentNowork.setVisibility(View.VISIBLE);
                            refreshMusiccoment.setVisibility(View.GONE);
                        }
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public HotHuaCommentBean convert(JsonElement response) {
                        return new Gson().fromJson(response, HotHuaCommentBean.class);
                    }

                    @Override
                    public void onSucess(HotHuaCommentBean hotHuaCommentBean) {
                        loadDiss();
                        linMusiccomentNowork.setVisibility(View.GONE);
                        refreshMusiccoment.setVisibility(View.VISIBLE);
                        // Clears whichever of the load-more and refresh flags was set, ending its
                        // animation. After this, the other gesture can start a fetch again.
                        if (isLoad) {
                            isLoad = false;
                            refreshMusiccoment.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshMusiccoment.finishRefresh();
                        }
                        // The page's items are appended to all five lists in the same order. For
                        // each comment, its reply list is added as it came, with a nickname map
                        // and like-flag list built from the replies.
                        if (hotHuaCommentBean.getDatas().size() > 0) {
                            hothualist.addAll(hotHuaCommentBean.getDatas());
                            for (int i = 0; i < hotHuaCommentBean.getDatas().size(); i++) {
                                isState.add(hotHuaCommentBean.getDatas().get(i).isCurrentStatus());
                                replyslist.add(hotHuaCommentBean.getDatas().get(i).getReply());
                                HashMap<Integer, String> cpeople = new HashMap<>();
                                List<Boolean> states = new ArrayList<>();
                                // getReply() must not be null here, because size() is called on
                                // it. The maps and flags are filled in reply order, so
                                // isStates.get(i).get(j) belongs to reply j.
                                for (int j = 0; j < hotHuaCommentBean.getDatas().get(i).getReply().size(); j++) {
                                    cpeople.put(hotHuaCommentBean.getDatas().get(i).getReply().get(j).getCommentId(),
                                            hotHuaCommentBean.getDatas().get(i).getReply().get(j).getNickname());
                                    states.add(hotHuaCommentBean.getDatas().get(i).getReply().get(j).isCurrentStatus());
                                }
                                cpeoplelist.add(cpeople);
                                isStates.add(states);
                            }
                            // The adapter and layout manager are built once. Later pages update
                            // the existing adapter over the full, already-appended lists.
                            if (musicCommentAdapter == null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicCommentActivity.this,
                                        LinearLayoutManager.VERTICAL, false);
                                recyMusiccoment.setLayoutManager(linearLayoutManager);
                                recyMusiccoment.setHasFixedSize(true);
                                recyMusiccoment.setNestedScrollingEnabled(false);
                                musicCommentAdapter = new MusicCommentAdapter(MusicCommentActivity.this, hothualist, isState, isStates,
                                        replyslist, cpeoplelist);
                                recyMusiccoment.setAdapter(musicCommentAdapter);
                            } else {
                                musicCommentAdapter.UpdateData(hothualist, isState, cpeoplelist, replyslist, isStates);
                                musicCommentAdapter.notifyDataSetChanged();
                            }
                            // A page with fewer than 20 items is taken as the last one. For
                            // example, 13 items end load-more with no more data. A full page of 20
                            // keeps load-more enabled, even when the list does not fill the
                            // screen.
                            if (hotHuaCommentBean.getDatas().size() < 20) {
                                refreshMusiccoment.finishLoadMoreWithNoMoreData();//显示全部加载完成，并不再触发加载更多事件
                                refreshMusiccoment.setEnableScrollContentWhenLoaded(true);//是否在全部加载完成的时候滚动列表显示这个新数据
                            } else {
                                refreshMusiccoment.setEnableLoadMoreWhenContentNotFull(true);
                                refreshMusiccoment.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page also ends loading with no more data. Nothing is added,
                            // so on a first load the adapter stays unbuilt until a comment is
                            // posted.
                            refreshMusiccoment.finishLoadMoreWithNoMoreData();//显示全部加载完成，并不再触发加载更多事件
                            refreshMusiccoment.setEnableScrollContentWhenLoaded(true);//是否在全部加载完成的时候滚动列表显示这个新数据
                        }
                    }
                });
    }

    //    展开二级评论
    public void showComment(int position, int pages, int i) {
        // Fetches one page of replies with type 1. The parameter named position is sent as the
        // parent commentId, pages is sent as pageCount, and i is the index of the top-level
        // comment whose inner lists receive the result.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        map.put("pageCount", pages);
        map.put("size", "20");
        map.put("commentId", position);
        map.put("workId", Id);
        map.put("type", 1);// 评论类型（0热评 1跟评）
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map)
                .get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<TwoCommentBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        // A failure here hides the whole comment list behind the no-network view,
                        // not only the replies being expanded.
                        loadDiss();
                        refreshMusiccoment.setEnableLoadMore(false);
                        linMusiccomentNowork.setVisibility(View.VISIBLE);
                        refreshMusiccoment.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public TwoCommentBean convert(JsonElement response) {
                        return new Gson().fromJson(response, TwoCommentBean.class);
                    }

                    @Override
                    public void onSucess(TwoCommentBean twoCommentBean) {
                        loadDiss();
                        linMusiccomentNowork.setVisibility(View.GONE);
                        refreshMusiccoment.setVisibility(View.VISIBLE);
                        // For pages after the first, replies are appended to the existing inner
                        // lists at index i. Page 1 instead replaces those inner lists, dropping
                        // any replies shown before.
                        if (pages > 1) {
                            List<HotHuaCommentBean.DatasBean.ReplyBean> replyBeans = new ArrayList<>();
                            HashMap<Integer, String> cpeople = new HashMap<>(); //用于存放在二级评论里面的值
                            List<Boolean> states = new ArrayList<>();
                            for (int j = 0; j < twoCommentBean.getDatas().size(); j++) {
                                // Each TwoCommentBean item is copied into a ReplyBean, field by
                                // field. This gives expanded replies the same type as the replies
                                // that come with the top-level list.
                                HotHuaCommentBean.DatasBean.ReplyBean datasBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                                datasBean.setAnswerId(twoCommentBean.getDatas().get(j).getAnswerId());
                                datasBean.setHeadImg(twoCommentBean.getDatas().get(j).getHeadImg());
                                datasBean.setCurrentStatus(twoCommentBean.getDatas().get(j).isCurrentStatus());
                                datasBean.setCreateTime(twoCommentBean.getDatas().get(j).getCreateTime());
                                datasBean.setNickname(twoCommentBean.getDatas().get(j).getNickname());
                                datasBean.setCount(twoCommentBean.getDatas().get(j).getCount());
                                datasBean.setCommentId(twoCommentBean.getDatas().get(j).getCommentId());
                                datasBean.setComment(twoCommentBean.getDatas().get(j).getComment());
                                datasBean.setUserId(twoCommentBean.getDatas().get(j).getUserId());
                                datasBean.setWorkId(twoCommentBean.getDatas().get(j).getWorkId());
                                replyBeans.add(datasBean);//二级评论
                                cpeople.put(twoCommentBean.getDatas().get(j).getCommentId(), twoCommentBean.getDatas().get(j).getNickname());
                                states.add(twoCommentBean.getDatas().get(j).isCurrentStatus());
                            }
                            // putAll merges the new nicknames into the existing map. A commentId
                            // that is already present gets its nickname overwritten instead of
                            // being added twice.
                            cpeoplelist.get(i).putAll(cpeople);
                            replyslist.get(i).addAll(replyBeans);
                            isStates.get(i).addAll(states);
                            musicCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                            musicCommentAdapter.notifyDataSetChanged();
                        } else {
                            // The old inner lists at i are emptied, and then fresh lists built
                            // from page 1 take their slot. The outer lists keep their size, so
                            // alignment with hothualist holds.
                            replyslist.get(i).clear();
                            cpeoplelist.get(i).clear();
                            isStates.get(i).clear();
                            List<HotHuaCommentBean.DatasBean.ReplyBean> replyBeans1 = new ArrayList<>();
                            HashMap<Integer, String> cpeoples = new HashMap<>(); //用于存放在二级评论里面的值
                            List<Boolean> states = new ArrayList<>();
                            for (int j = 0; j < twoCommentBean.getDatas().size(); j++) {
                                HotHuaCommentBean.DatasBean.ReplyBean datasBeans1 = new HotHuaCommentBean.DatasBean.ReplyBean();
                                datasBeans1.setAnswerId(twoCommentBean.getDatas().get(j).getAnswerId());
                                datasBeans1.setHeadImg(twoCommentBean.getDatas().get(j).getHeadImg());
                                datasBeans1.setCurrentStatus(twoCommentBean.getDatas().get(j).isCurrentStatus());
                                datasBeans1.setCreateTime(twoCommentBean.getDatas().get(j).getCreateTime());
                                datasBeans1.setNickname(twoCommentBean.getDatas().get(j).getNickname());
                                datasBeans1.setCount(twoCommentBean.getDatas().get(j).getCount());
                                datasBeans1.setCommentId(twoCommentBean.getDatas().get(j).getCommentId());
                                datasBeans1.setComment(twoCommentBean.getDatas().get(j).getComment());
                                datasBeans1.setUserId(twoCommentBean.getDatas().get(j).getUserId());
                                datasBeans1.setWorkId(twoCommentBean.getDatas().get(j).getWorkId());
                                replyBeans1.add(datasBeans1);//二级评论
                                cpeoples.put(twoCommentBean.getDatas().get(j).getCommentId(), twoCommentBean.getDatas().get(j).getNickname());
                                states.add(twoCommentBean.getDatas().get(j).isCurrentStatus());
                            }
                            cpeoplelist.set(i, cpeoples);
                            replyslist.set(i, replyBeans1);
                            isStates.set(i, states);
                            musicCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                            musicCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //点赞一级评论
    public void isThumb(int position, boolean b, int id, int commentId) {
        // Sends a like toggle for a top-level comment. The flag b is sent as status 0 when true
        // and 1 when false, with type 3, the comment id and the work id passed as id. The local
        // flag changes only after the server accepts the request.
        HashMap<String, Object> map = new HashMap<>();
        //取反，点击先反应，意向执行行为（0.点赞 1 不点赞）
        if (b) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("commentId", commentId);
        map.put("workId", id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        // Unlike the list handlers, a failure here leaves the comment list visible
                        // and only shows a toast, or sends the user to login for codes 1118 or
                        // 2016.
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement response) {
                        return new Gson().fromJson(response, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean poetryListBean) {
                        // Remove followed by add at the same index replaces the flag without
                        // changing the list size. For example, a success for position 2 with b
                        // true leaves isState.get(2) as true.
                        isState.remove(position);
                        isState.add(position, b);
                        musicCommentAdapter.refreshState(isState);
                        musicCommentAdapter.notifyDataSetChanged();

                    }
                });
    }

    //点赞二级评论
    public void isTwoThumb(int position, int i, boolean b, int id, int commentId) {
        // Same toggle as isThumb for one reply. Here position selects the top-level comment, i
        // selects the reply within it, and commentId is the reply's own id.
        HashMap<String, Object> map = new HashMap<>();
        //取反，点击先反应，意向执行行为（0.点赞 1 不点赞）
        if (b) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("workId", id);
        map.put("commentId", commentId);//二级评论Id
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String ret, int errCode) {
                        if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                            if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                                ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                                return;
                            }
                            if (errCode == 1118 || errCode == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(MusicCommentActivity.this, "账号异地登录");
                                startActivity(new Intent(MusicCommentActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(MusicCommentActivity.this, ret);
                            }
                        } else {
                            ToastUtil.show(MusicCommentActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement response) {
                        return new Gson().fromJson(response, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean poetryListBean) {
                        // Replaces the flag of reply i in place, keeping the inner list the same
                        // length as the matching reply list.
                        isStates.get(position).remove(i);
                        isStates.get(position).add(i, b);
                        musicCommentAdapter.MoreData(cpeoplelist, replyslist, isStates);
                        musicCommentAdapter.notifyDataSetChanged();
                    }
                });
    }

    //点击回复评论
    public void ReplyComment(int postion, int position, int i, View v, String nickname) {
        // The first parameter, postion, becomes the parent id sent by onHotTwoComent, and position
        // becomes the list index. The i and v parameters are not read. The panel then opens with a
        // hint naming the person being answered.
        commentId = postion;
        commentPosition = position;
        reComment.setVisibility(View.VISIBLE);
        txComment.setHint("回复" + nickname + ":");
        // decorView is measured by the keyboard listener, and contentView is the view that
        // listener pads.
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Adds, once, a layout listener that pads the content by the keyboard height while the
        // reply panel is open.
        if (keyboardLayoutListener == null) {
            keyboardLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
        //自动弹出软键盘
        showSoftKeyboard(txComment, MusicCommentActivity.this);
    }

    //点击回复评论
    public void OneComment(int position, int i, String nickname) {
        // Same as ReplyComment with fewer parameters. Here position is the parent comment id and i
        // is the list index.
        commentId = position;
        commentPosition = i;
        reComment.setVisibility(View.VISIBLE);
        txComment.setHint("回复" + nickname + ":");
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Both reply entry points share this one listener. Whichever runs first registers it, and
        // it stays attached for the life of the screen.
        if (keyboardLayoutListener == null) {
            keyboardLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
        //自动弹出软键盘
        showSoftKeyboard(txComment, MusicCommentActivity.this);
    }

    //键盘弹出适配
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View decorView, View contentView) {
        // On each layout pass, the gap below the visible window frame is measured and the content
        // is padded by that amount, so the reply panel sits above the keyboard. It runs on every
        // global layout of the decor view, not only while the panel is open.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                //获取rootView的显示高度
                decorView.getWindowVisibleDisplayFrame(rect);
                final int screenHeight = decorView.getContext()
                        .getResources()
                        .getDisplayMetrics().heightPixels;
                // With no keyboard, rect.bottom equals the display height and the difference is 0.
                // For example, a height of 2340 and a visible bottom of 1500 give 840 pixels of
                // bottom padding.
                final int heightDifference = screenHeight - rect.bottom;
                if (heightDifference != 0) {
                    //设置底部内边距
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    if ((contentView.getPaddingBottom() != 0)) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 按播放时长倒计时，结束后重置播放图标
     */
    public static class CountDownHandler extends Handler {
        /**
         * Strong reference to the activity, used to reach imaMusiccommentMusic when the countdown
         * ends.
         */
        private MusicCommentActivity context;

        public CountDownHandler(MusicCommentActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MusicCommentActivity context = this.context;
            // Only messages with what 474747 are handled. This is the same code the onPrepared
            // callback posts and onDestroy removes.
            if (msg.what == 474747) {
                // obj carries the remaining milliseconds. Each tick re-posts 200 less after 200 ms
                // until the value reaches 0, and then the icon is reset. For example, a duration
                // of 1000 gives ticks of 1000, 800, 600, 400, 200 and 0, and the reset happens
                // about 1000 ms after start.
                int timel = (int) msg.obj; //剩余播放时间
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 474747;
                message.obj = timel - 200;
                if (timel > 0) { //如果时间大于0，则继续倒计时
                    sendMessageDelayed(message, 200);
                } else {
                    Glide.with(this.context).load(R.mipmap.poetryvioce).into(context.imaMusiccommentMusic);
                }
            }
        }
    }

    //创建mediaPlayer并播放音乐
    public void initMediaPlayer(String url) {
        // A player that is still playing is stopped, and any previous player is released before a
        // new one is created.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // With a getAPNType result of 0 or no connection, the method returns without creating
            // a player or showing a toast. The icon was already changed by the click handler.
            if (NetStateUtils.getAPNType(MusicCommentActivity.this) != 0) {
                if (!NetStateUtils.isNetworkConnected(MusicCommentActivity.this)) {
                    return;
                }
                // setDataSource can throw any of the exceptions caught below, each of which goes
                // to onPlayError.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The duration is read once the player is prepared. The countdown starts
                        // immediately with that value, and then playback begins.
                        musicTime = mp.getDuration();
                        //开启播放倒计时
                        Message message = mCountDownHandler.obtainMessage();
                        message.arg1 = 0;
                        message.arg2 = 1;
                        message.what = 474747;
                        message.obj = musicTime;
                        mCountDownHandler.sendMessageDelayed(message, 0);
                        mp.start();//调用start播放音乐
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled by this listener, so
                        // MediaPlayer does not go on to call a completion listener.
                        onPlayError();
                        return true;
                    }
                });
                // prepareAsync() loads the source in the background, so getDuration and start run
                // in onPrepared once the source has loaded.
                mediaPlayer.prepareAsync();//准备
            }
        } catch (IllegalArgumentException e) {
            // Each caught exception is printed and then routed to onPlayError, which releases the
            // partly set-up player and shows a toast.
            e.printStackTrace();
            onPlayError();
        } catch (SecurityException e) {
            e.printStackTrace();
            onPlayError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlayError();
        } catch (IOException e) {
            e.printStackTrace();
            onPlayError();
        }
    }

    //播放失败时释放播放器并提示
    private void onPlayError() {
        // The released player is set to null, so the next initMediaPlayer call and onDestroy skip
        // it instead of calling isPlaying on a released instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ToastUtil.show(MusicCommentActivity.this, "音频播放失败");
    }

    //  控制键盘弹出
    public void showSoftKeyboard(View view, Context context) {
        // Focus is requested first because showSoftInput acts on the view that has focus.
        // SHOW_IMPLICIT makes it a non-forced request.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏输入法*
     */
    protected void hideInput() {
        // peekDecorView returns null when no decor view has been created yet. In that case nothing
        // is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //    限制空格和换行输入，并限制最大长度
    public static void setEditTextInhibitInputSpace(EditText editText, int maxLenght) {
        // An insertion whose whole source is exactly one space or one newline is dropped by
        // returning "". Returning null accepts the source unchanged. A longer source that contains
        // spaces, such as a pasted "a b", is accepted.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern1 = Pattern.compile("^[\u4E00-\u9FA5]+$"); //只能中文
                Pattern emoji = Pattern.compile("^[\\uD83C\\uDC00-\\uD83C\\uDFFF]|[\\uD83D\\uDC00-\\uD83D\\uDFFF]|[\\u2600-\\u27FF]");//emoji表情
                boolean isChinese = pattern1.matcher(source.toString()).matches();
                boolean isEmoji = emoji.matcher(source.toString()).matches();
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the box. The space filter runs first, and
        // then LengthFilter caps the text at maxLenght characters, 200 for both boxes here.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLenght)});

    }


    @Override
    protected void onDestroy() {
        // Stops and releases the player that is current when the screen closes, so audio does not
        // keep playing after it.
        super.onDestroy();
        // Stops and releases the player that is current at the time the screen closes.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 通知新增的评论数
        if (commentNumber > 0) {
            // postSticky keeps the event in EventBus, so a subscriber that registers after this
            // screen closes still receives the position and the number of comments posted.
            EventBus.getDefault().postSticky(new MusicComentEvent(musicposition, commentNumber));
        }
        //在退出页面的时候移除所有Message
        mCountDownHandler.removeMessages(474747);
        // Clears every pending message and callback, including any countdown tick. This stops a
        // tick from loading the icon into this closed screen.
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
