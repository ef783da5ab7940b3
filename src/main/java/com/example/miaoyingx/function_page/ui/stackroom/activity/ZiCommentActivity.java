/*
 * Shows one posted work and a paged list of its comments with nested replies, and lets the user
 * post comments, post replies and toggle likes. The work's author avatar, name, caption, time and
 * a three-column image grid come from Intent extras. Comments arrive from onHotHuaComment in pages
 * of 20 and are held in five parallel lists indexed by top-level comment position; every request
 * callback edits these lists in place, then tells ZiCommentAdapter to redraw. OneComment or
 * ReplyComment must run first to record which comment a reply targets, and the reply send button
 * then calls onHotTwoComent with that target. The number of comments and replies posted here is
 * published as a sticky EventBus event when the activity is destroyed.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ZiCommentAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ZiPictruesAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.HotHuaCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.TwoCommentBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.ZiComentEvent;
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

public class ZiCommentActivity extends Baseacivity {

    /**
     * Time text from the "times" extra, shown exactly as received.
     */
    private String times;

    /**
     * Image URLs from the "imaurl" extra, handed to ZiPictruesAdapter for the three-column grid.
     */
    private ArrayList<String> imaurl;

    private String headname;

    private String headimg;

    /**
     * Caption from the "works" extra; an empty string hides the caption view instead of showing a
     * blank line.
     */
    private String works;
    @BindView(R.id.iv_zi_return)
    ImageView ivZiReturn;
    @BindView(R.id.ima_zicomment_photo)
    CircleImageView imaZicommentPhoto;
    @BindView(R.id.tx_zicomment_name)
    TextView txZicommentName;
    @BindView(R.id.tx_zicomment_explain)
    TextView txZicommentExplain;
    @BindView(R.id.tx_zicomment_time)
    TextView txZicommentTime;
    @BindView(R.id.recy_zicomment)
    RecyclerView recyZicomment;
    /**
     * Input box for a top-level comment; its text is mirrored into CommentText and filtered by
     * setEditTextInhibitInputSpace.
     */
    @BindView(R.id.tx_zicoment_comment)
    EditText txZicomentComment;
    @BindView(R.id.lin_zicomment_send)
    LinearLayout linZicommentSend;
    @BindView(R.id.re_zi_comment)
    RelativeLayout reZiComment;
    @BindView(R.id.ima_comment)
    ImageView imaComment;
    /**
     * Reply panel made visible by OneComment and ReplyComment, and hidden again by tapping
     * ViewComment or by sending a reply.
     */
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.View_comment)
    View ViewComment;
    /**
     * Reply input inside reComment; its hint names the person being answered and its text is
     * mirrored into TwoEdiText.
     */
    @BindView(R.id.tx_comment)
    EditText txComment;
    @BindView(R.id.lin_send)
    LinearLayout linSend;
    @BindView(R.id.re_zi)
    RelativeLayout reZi;
    /**
     * Error panel shown in place of the list when a request fails; tapping it reloads the comments
     * from page 1.
     */
    @BindView(R.id.lin_zicoment_nowork)
    LinearLayout linZicomentNowork;
    @BindView(R.id.ima_zi_comment)
    ImageView imaZiComment;
    /**
     * Hosts the comment list; pull-down restarts at page 1 and pull-up fetches the next page.
     */
    @BindView(R.id.refresh_zicoment)
    SmartRefreshLayout refreshZicoment;
    @BindView(R.id.recy_zicoment)
    RecyclerView recyZicoment;
    @BindView(R.id.re_hot_coments)
    RelativeLayout reHotComents;

    /**
     * Work id from the "id" extra (0 if absent), sent as workId with every post and list request.
     */
    private int Id;

    /**
     * Latest text of txZicomentComment, kept by its TextWatcher so the send button can test for
     * empty input without reading the view.
     */
    private String CommentText;
    /**
     * Latest text of txComment, kept by its TextWatcher and sent as the reply content by
     * onHotTwoComent.
     */
    private String TwoEdiText;
    /**
     * Index of the top-level comment that the next reply belongs to; set by OneComment or
     * ReplyComment and used by onHotTwoComent to pick the sub-lists to append to.
     */
    private int commentPosition;
    /**
     * Server id of the comment being answered, sent as commentId with the reply.
     */
    private int commentId;
    /**
     * 1-based page number for onHotHuaComment; reset to 1 on refresh or retry, raised by load-more
     * and lowered again if that load fails.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from the start of a pull-down until its page arrives; while true, load-more only closes
     * its footer.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is running; a pull-down then only closes itself, and
     * onHotHuaComment's callbacks use it to close the footer and undo the page step on failure.
     */
    private boolean isLoad = false;
    private int isEnd = 0;

    /**
     * Top-level comments in display order. Index i here, in isState, replyslist, cpeoplelist and
     * isStates all describe the same comment, so every insert, append or clear must touch all five
     * lists together to keep them the same length.
     */
    private List<HotHuaCommentBean.DatasBean> hothualist = new ArrayList<>();
    /**
     * Replies of each top-level comment, one inner list per entry of hothualist.
     */
    private List<List<HotHuaCommentBean.DatasBean.ReplyBean>> replyslist = new ArrayList<>();
    /**
     * Per top-level comment, a map from reply commentId to the replier's nickname, built alongside
     * replyslist.
     */
    private List<HashMap<Integer, String>> cpeoplelist = new ArrayList<>();
    /**
     * Like state of each top-level comment, taken from isCurrentStatus and replaced by isThumb
     * after a successful call.
     */
    private List<Boolean> isState = new ArrayList<>();
    /**
     * Like state of each reply, nested in the same shape as replyslist so isStates.get(i).get(j)
     * matches replyslist.get(i).get(j).
     */
    private List<List<Boolean>> isStates = new ArrayList<>();

    /**
     * Created lazily by the first non-empty page or the first posted comment; null until then, so
     * refresh and retry check it before notifying.
     */
    private ZiCommentAdapter ziCommentAdapter;

    /**
     * Position of this work in the list that opened the activity, passed back in ZiComentEvent.
     */
    private int ziposition;
    /**
     * Count of comments and replies posted successfully here; only a value above zero makes
     * onDestroy post the event.
     */
    private int commentNumber = 0;
    /**
     * Keyboard listener on the decor view; OneComment and ReplyComment check it for null so it is
     * created and registered only once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    @Override
    protected int setLayout() {
        return R.layout.activity_zicomment;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // Missing int extras fall back to 0, so without an "id" extra every request is sent for
        // work 0.
        Id= intent.getIntExtra("id",0);
        ziposition= intent.getIntExtra("ziposition",0);
        headimg= intent.getStringExtra("headimg");
        headname =intent.getStringExtra("headname");
        imaurl=intent.getStringArrayListExtra("imaurl");
        works= intent.getStringExtra("works");
        times= intent.getStringExtra("times");

        //头像设置
        //加载图片用Glide
        Glide.with(this).load(headimg).error(R.mipmap.zhanweitu).into(imaZicommentPhoto);
        //名称设置
        txZicommentName.setText(headname);
        //说明
        //如果文字说明为空时
        if (works.equals("")){
            // With an empty caption the view is removed from layout (GONE), so the time and images
            // move up.
            txZicommentExplain.setVisibility(View.GONE);
        }else {
            txZicommentExplain.setText(works);
        }
        //时间
        txZicommentTime.setText(times);
        //图片列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        // Three images per row; fixed size and disabled nested scrolling let the grid be laid out
        // in full inside the page rather than scroll on its own.
        recyZicomment.setLayoutManager(gridLayoutManager);
        recyZicomment.setHasFixedSize(true);
        recyZicomment.setNestedScrollingEnabled(false);
        ZiPictruesAdapter carPictruesAdapter = new ZiPictruesAdapter(imaurl,this,R.layout.item_zi_pictrue);
        recyZicomment.setAdapter(carPictruesAdapter);

        // Both inputs reject a lone typed space or newline and hold at most 200 characters.
        setEditTextInhibitInputSpace(txComment,200);
        setEditTextInhibitInputSpace(txZicomentComment,200);



        // First page request, sent with page 1; its callback creates the comment adapter only if
        // that page holds at least one comment.
        onHotHuaComment();

    }

    @Override
    protected void processLogic() {
            onClick();
    }

    /**
     * Wires clicks, pull-to-refresh, load-more and the two text watchers; only refresh, load-more,
     * the error panel and the two send buttons start requests.
     */
    private void onClick(){
        ivZiReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshZicoment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any open load-more footer is closed before the refresh starts.
                refreshZicoment.finishLoadMore();
                refreshZicoment.setDisableContentWhenRefresh(true);
                //判断网络
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0|| !NetStateUtils.isNetworkConnected(ZiCommentActivity.this) ){
                    // With no network, load-more is switched off and the refresh ends at once, so
                    // the list already shown stays as it was.
                    refreshZicoment.setEnableLoadMore(false);
                    refreshZicoment.finishRefresh();
                    ToastUtil.show(ZiCommentActivity.this,"网络连接失败，请检查网络连接");
                }else {

                    // A running load-more wins: the refresh just closes and nothing is cleared,
                    // keeping page and the lists consistent with the page still on its way.
                    if (isLoad) {
                        refreshZicoment.finishRefresh();
                    }else {
                        refreshZicoment.setEnableLoadMore(true);
                        isRefrensh = true;
                        //初始化数据
                        page = 1;
                        // All five parallel lists are cleared together and the adapter told, so it
                        // never sees lists of different lengths before page 1 arrives again.
                        hothualist.clear();
                        isState.clear();
                        isStates.clear();
                        replyslist.clear();
                        cpeoplelist.clear();
                        if (ziCommentAdapter != null) {
                            ziCommentAdapter.notifyDataSetChanged();
                        }
                        onHotHuaComment();
                        // The spinner is also closed after 1500 ms whatever the request does; the
                        // success callback closes it sooner if the page arrives first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshZicoment.finishRefresh();
                            }
                        },1500);
                    }
                }
            }
        });

        refreshZicoment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Content touches are disabled while the footer is loading, so the list cannot be
                // scrolled or tapped mid-load.
                refreshZicoment.setDisableContentWhenLoading(true);
                //判断网络
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0 || !NetStateUtils.isNetworkConnected(ZiCommentActivity.this)){
                    ToastUtil.show(ZiCommentActivity.this,"网络异常，请稍后再试");
                    refreshZicoment.finishLoadMore();
                    return;
                }else {
                    // isEnd acts as an in-flight gate. It is set to 1 here and reset to 0 when
                    // the page or an error arrives, so repeated pull-ups during a load do not raise
                    // page twice. A load-more while a refresh is running only closes the footer.
                    if (!isRefrensh && isEnd == 0 ) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onHotHuaComment();
                    } else {
                        refreshZicoment.finishLoadMore();
                    }
                }
            }
        });

        // Retry from the error panel: the same reset as a pull-down, but without the isLoad check
        // or the 1500 ms close, and it re-enables the load-more that the error path switched off.
        linZicomentNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化数据
                hothualist.clear();
                page = 1;
                refreshZicoment.setEnableLoadMore(true);
                isState.clear();
                isStates.clear();
                replyslist.clear();
                cpeoplelist.clear();
                if (ziCommentAdapter != null) {
                    ziCommentAdapter.notifyDataSetChanged();
                }
                onHotHuaComment();
            }
        });

        // Tapping the dimmed area behind the reply panel closes it and the keyboard without
        // sending anything.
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

                // Sends only when IsClickUtils.ischeck() returns true and TwoEdiText holds text;
                // an empty box just shows a prompt.
                if (IsClickUtils.ischeck()) {
                    if (TwoEdiText == null || TwoEdiText.equals("")) {
                        ToastUtil.show(ZiCommentActivity.this, "请输入评论内容");
                    } else {
                        // The panel and keyboard close before the request, and the reply targets
                        // the commentId and commentPosition stored by the last OneComment or
                        // ReplyComment call.
                        reComment.setVisibility(View.GONE);
                        hideInput();
                        onHotTwoComent();
                    }
                }
            }
        });

        linZicommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same check for the top-level comment box; the box is cleared in the success
                // callback, not here, so a failed post keeps the typed text.
                if (IsClickUtils.ischeck()) {
                    if (CommentText == null || CommentText.equals("")) {
                        ToastUtil.show(ZiCommentActivity.this, "请输入评论内容");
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
                TwoEdiText = s.toString();
            }
        });


        txZicomentComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CommentText = s.toString();

            }
        });

    }

    /**
     * Posts CommentText as a top-level comment (commentType 0) on work Id and, on success, puts it
     * at the top of the list without reloading.
     */
    private void onHotComent(){
        showloading();
        HashMap<String,Object>map=new HashMap<>();
        map.put("commentType",0);
        map.put("content",CommentText);
        map.put("workId",Id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.hotcomment)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
            @Override
            public void error(String s,int code) {
                //关闭弹框
                loadDiss();
                // Any failure swaps the list for the error panel and turns off load-more, even
                // though only the post failed and the list itself did not.
                refreshZicoment.setEnableLoadMore(false);

                linZicomentNowork.setVisibility(View.VISIBLE);
                refreshZicoment.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0|| !NetStateUtils.isNetworkConnected(ZiCommentActivity.this) ){
                    ToastUtil.show(ZiCommentActivity.this,"网络异常，请稍后再试");
                }else {
                    // For server codes 1118 and 2016 the stored token is blanked and LoginActivity
                    // replaces this screen; any other code shows the server's message as a toast.
                    if(code==1118||code==2016){
                        //登录失效
                        edit.putString("token","").commit();
                        ToastUtil.show(ZiCommentActivity.this,"账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(ZiCommentActivity.this,s);
                    }
                }
            }

            @Override
            public HotCommentBean convert(JsonElement response) {
                return new Gson().fromJson(response, HotCommentBean.class);
            }



            @Override
            public void onSucess(HotCommentBean result) {


                loadDiss();
                linZicomentNowork.setVisibility(View.GONE);
                refreshZicoment.setVisibility(View.VISIBLE);
                // Counted for the ZiComentEvent sent from onDestroy.
                commentNumber++;

                txZicomentComment.setText("");
                // The server's answer is copied field by field into a DatasBean, so the new
                // comment has the same type as the comments from the list request.
                HotHuaCommentBean.DatasBean datasBean = new HotHuaCommentBean.DatasBean();
                HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                datasBean.setAnswerId(result.getAnswerId());
                datasBean.setHeadImg(result.getHeadImg());
                datasBean.setCurrentStatus(result.isCurrentStatus());
                datasBean.setCreateTime(result.getCreateTime());
                datasBean.setNickname(result.getNickname());
                datasBean.setCount(result.getCount());
                datasBean.setCommentId(result.getCommentId());
                datasBean.setComment(result.getComment());
                datasBean.setUserId(result.getUserId());
                datasBean.setWorkId(result.getWorkId());

                // When the list is empty the adapter may not exist yet, because onHotHuaComment
                // creates it only for a non-empty page; this branch builds the layout manager and
                // a new adapter over the lists.
                if (hothualist.size() == 0 ) {
                    // The new comment goes to index 0 of all five lists, with an empty reply list,
                    // name map and like list, so indexes stay aligned; e.g. with three comments
                    // shown, the old index 0 becomes 1.
                    hothualist.add(0,datasBean);
                    isState.add(0,result.isCurrentStatus());
                    HashMap<Integer, String> chairmanlist = new HashMap<>();
                    cpeoplelist.add(0,chairmanlist);
                    List<Boolean> stateslist = new ArrayList<>();
                    isStates.add(0,stateslist);
                    List<HotHuaCommentBean.DatasBean.ReplyBean> personlist = new ArrayList<>();
                    replyslist.add(0,personlist);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZiCommentActivity.this,
                            LinearLayoutManager.VERTICAL,false);
                    recyZicoment.setLayoutManager(linearLayoutManager);
                    recyZicoment.setHasFixedSize(true);
                    recyZicoment.setNestedScrollingEnabled(false);


                    ziCommentAdapter = new ZiCommentAdapter(ZiCommentActivity.this,hothualist,isState,isStates,replyslist,cpeoplelist);
                    recyZicoment.setAdapter(ziCommentAdapter);
                }else {
                    // Same insert at index 0 when comments already exist; the adapter is handed
                    // the lists again and fully redrawn.
                    hothualist.add(0,datasBean);
                    isState.add(0,result.isCurrentStatus());
                    HashMap<Integer, String> chairmanlist = new HashMap<>();
                    cpeoplelist.add(0,chairmanlist);
                    List<Boolean> stateslist = new ArrayList<>();
                    isStates.add(0,stateslist);
                    List<HotHuaCommentBean.DatasBean.ReplyBean> personlist = new ArrayList<>();
                    replyslist.add(0,personlist);
                    ziCommentAdapter.UpdateData(hothualist,isState,cpeoplelist,replyslist,isStates);
                    ziCommentAdapter.notifyDataSetChanged();

                }

            }
        });
    }

    /**
     * Posts TwoEdiText as a reply (commentType 1) to comment commentId on work Id and, on success,
     * appends it under the comment at commentPosition.
     */
    private void onHotTwoComent(){
        showloading();
        HashMap<String,Object>map=new HashMap<>();
        map.put("commentId",commentId);
        map.put("commentType",1);
        map.put("content",TwoEdiText);
        map.put("workId",Id);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.hotcomment)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotCommentBean>() {
            @Override
            public void error(String s,int code) {
                //关闭弹框
                loadDiss();
                refreshZicoment.setEnableLoadMore(false);

                linZicomentNowork.setVisibility(View.VISIBLE);
                refreshZicoment.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0|| !NetStateUtils.isNetworkConnected(ZiCommentActivity.this) ){
                    ToastUtil.show(ZiCommentActivity.this,"网络异常，请稍后再试");
                }else {
                    if(code==1118||code==2016){
                        //登录失效
                        edit.putString("token","").commit();
                        ToastUtil.show(ZiCommentActivity.this,"账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(ZiCommentActivity.this,s);
                    }
                }
            }

            @Override
            public HotCommentBean convert(JsonElement response) {
                return new Gson().fromJson(response, HotCommentBean.class);
            }



            @Override
            public void onSucess(HotCommentBean result) {


                loadDiss();
                linZicomentNowork.setVisibility(View.GONE);
                refreshZicoment.setVisibility(View.VISIBLE);
                commentNumber++;

                // Only the reply box is cleared; the panel was already hidden by the send button.
                txComment.setText("");
                HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                replyBean.setAnswerId(result.getAnswerId());
                replyBean.setHeadImg(result.getHeadImg());
                replyBean.setCurrentStatus(result.isCurrentStatus());
                replyBean.setCreateTime(result.getCreateTime());
                replyBean.setNickname(result.getNickname());
                replyBean.setCount(result.getCount());
                replyBean.setCommentId(result.getCommentId());
                replyBean.setComment(result.getComment());
                replyBean.setUserId(result.getUserId());
                replyBean.setWorkId(result.getWorkId());

                // The reply is appended after the replies already loaded for that comment;
                // commentPosition must index an existing top-level comment in all three sub-lists.
                cpeoplelist.get(commentPosition).put(result.getCommentId(),result.getNickname());
                replyslist.get(commentPosition).add(replyBean);
                isStates.get(commentPosition).add(result.isCurrentStatus());

                // MoreData receives only the three reply-level lists, since a reply leaves the
                // top-level lists unchanged.
                ziCommentAdapter.MoreData(cpeoplelist,replyslist,isStates);
                ziCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches page number page of top-level comments for work Id, 20 per page with type 0, sending
     * the current time in milliseconds with each request.
     */
    private void onHotHuaComment(){
        showloading();
        HashMap<String,Object>map=new HashMap<>();
        map.put("time",System.currentTimeMillis());
        map.put("pageCount",page);
        map.put("size","20");
        map.put("workId",Id);
        map.put("type",0);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map).get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<HotHuaCommentBean>() {
            @Override
            public void error(String s,int code) {
                //关闭弹框
                loadDiss();
                // A failed load-more rolls page back, e.g. a failed request for page 3 leaves page
                // at 2, and clears isEnd so the next pull-up asks for page 3 again; the comments
                // already shown stay visible.
                if (isLoad) {
                    isLoad = false;
                    isEnd = 0;
                    page = page - 1;
                    refreshZicoment.finishLoadMore(false);
                } else {
                    // A failed first load, refresh or retry instead hides the list behind the
                    // error panel and turns off load-more.
                    refreshZicoment.setEnableLoadMore(false);

                    linZicomentNowork.setVisibility(View.VISIBLE);
                    refreshZicoment.setVisibility(View.GONE);
                }
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0|| !NetStateUtils.isNetworkConnected(ZiCommentActivity.this) ){
                    ToastUtil.show(ZiCommentActivity.this,"网络异常，请稍后再试");
                }else {
                    if(code==1118||code==2016){
                        //登录失效
                        edit.putString("token","").commit();
                        ToastUtil.show(ZiCommentActivity.this,"账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(ZiCommentActivity.this,s);
                    }
                }
            }

            @Override
            public HotHuaCommentBean convert(JsonElement response) {
                return new Gson().fromJson(response, HotHuaCommentBean.class);
            }



            @Override
            public void onSucess(HotHuaCommentBean result) {


                loadDiss();
                linZicomentNowork.setVisibility(View.GONE);
                refreshZicoment.setVisibility(View.VISIBLE);
                //关闭下拉刷新和加载
                if (isLoad) {
                    //关闭加载
                    isLoad = false;
                    // Closing the footer and clearing isEnd here reopens load-more for the next
                    // pull-up.
                    refreshZicoment.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    //关闭刷新
                    isRefrensh = false;
                    // Clearing isRefrensh here lets load-more start again after a pull-down.
                    refreshZicoment.finishRefresh();

                }
                if (result.getDatas().size() > 0 ) {

                    // New comments are appended to all five lists in the same order; reply lists
                    // are taken from the response, while the name map and reply like list are
                    // built by walking each comment's replies.
                    hothualist.addAll(result.getDatas());

                    for (int i =0; i<result.getDatas().size(); i++ ){
                        isState.add(result.getDatas().get(i).isCurrentStatus());
                        // The reply list object from the response is stored itself, so later
                        // replies from onHotTwoComent and showComment edit that same list.
                        replyslist.add(result.getDatas().get(i).getReply());

                        HashMap<Integer, String> chairmanlist = new HashMap<>();
                        List<Boolean> stateslist = new ArrayList<>();
                        for (int y = 0 ; y<result.getDatas().get(i).getReply().size() ; y++ ){

                            chairmanlist.put(result.getDatas().get(i).getReply().get(y).getCommentId(),result.getDatas().get(i).getReply().get(y).getNickname());

                            stateslist.add(result.getDatas().get(i).getReply().get(y).isCurrentStatus());

                        }
                        cpeoplelist.add(chairmanlist);
                        isStates.add(stateslist);
                    }

                    // The adapter is built on the first non-empty page; later pages pass the same
                    // lists to UpdateData and redraw everything.
                    if (ziCommentAdapter == null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZiCommentActivity.this,
                                LinearLayoutManager.VERTICAL,false);
                        recyZicoment.setLayoutManager(linearLayoutManager);
                        recyZicoment.setHasFixedSize(true);
                        recyZicoment.setNestedScrollingEnabled(false);

                        ziCommentAdapter = new ZiCommentAdapter(ZiCommentActivity.this,hothualist,isState,isStates,replyslist,cpeoplelist);
                        recyZicoment.setAdapter(ziCommentAdapter);
                    } else {
                        ziCommentAdapter.UpdateData(hothualist,isState,cpeoplelist,replyslist,isStates);
                        ziCommentAdapter.notifyDataSetChanged();
                    }
                    // Fewer than 20 comments marks the last page: e.g. 20 keeps pull-up active,
                    // while 13 sets the footer to no more data.
                    if (result.getDatas().size() < 20 ) {
                        refreshZicoment.finishLoadMoreWithNoMoreData();
                        refreshZicoment.setEnableScrollContentWhenLoaded(true);
                    }else {
                        refreshZicoment.setEnableLoadMoreWhenContentNotFull(true);
                        refreshZicoment.setEnableScrollContentWhenLoaded(true);
                    }

                    }else {
                        // An empty page, including an empty first page, also marks no more data;
                        // the lists and adapter are left untouched.
                        refreshZicoment.finishLoadMoreWithNoMoreData();
                        refreshZicoment.setEnableScrollContentWhenLoaded(true);
                    }



            }
        });
    }

    /**
     * Loads page pages of replies (20 each, type 1) under comment comentId and writes them into
     * the sub-lists at comentposion, which must index an existing top-level comment.
     */
    public void showComment(int comentId,  int pages,int comentposion) {
        showloading();
        HashMap<String,Object>map=new HashMap<>();
        map.put("time",System.currentTimeMillis());
        map.put("pageCount",pages);
        map.put("size","20");
        map.put("commentId",comentId);
        map.put("workId",Id);
        map.put("type",1);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.hotcommentlist)
                .setParamser(map).get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<TwoCommentBean>() {
            @Override
            public void error(String s,int code) {
                //关闭弹框
                loadDiss();
                // Like the other requests, a failure here swaps the whole list for the error
                // panel.
                refreshZicoment.setEnableLoadMore(false);
                linZicomentNowork.setVisibility(View.VISIBLE);
                refreshZicoment.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0|| !NetStateUtils.isNetworkConnected(ZiCommentActivity.this) ){
                    ToastUtil.show(ZiCommentActivity.this,"网络异常，请稍后再试");
                }else {
                    if(code==1118||code==2016){
                        //登录失效
                        edit.putString("token","").commit();
                        ToastUtil.show(ZiCommentActivity.this,"账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        ToastUtil.show(ZiCommentActivity.this,s);
                    }
                }
            }

            @Override
            public TwoCommentBean convert(JsonElement response) {
                return new Gson().fromJson(response, TwoCommentBean.class);
            }



            @Override
            public void onSucess(TwoCommentBean result) {


                loadDiss();
                linZicomentNowork.setVisibility(View.GONE);
                refreshZicoment.setVisibility(View.VISIBLE);

                // Pages after the first are appended to the replies that comment already shows;
                // page 1, or any value below 2, replaces them outright.
                if (pages > 1 ){

                    List<HotHuaCommentBean.DatasBean.ReplyBean> personlist = new ArrayList<>();
                    HashMap<Integer, String> chairmanlist = new HashMap<>();
                    List<Boolean> stateslist = new ArrayList<>();
                    // Each TwoCommentBean item is copied into a ReplyBean so the adapter sees one
                    // reply type whichever request produced it.
                    for (int i = 0 ;i <result.getDatas().size() ; i++ ) {

                        HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();

                        replyBean.setAnswerId(result.getDatas().get(i).getAnswerId());
                        replyBean.setHeadImg(result.getDatas().get(i).getHeadImg());
                        replyBean.setCurrentStatus(result.getDatas().get(i).isCurrentStatus());
                        replyBean.setCreateTime(result.getDatas().get(i).getCreateTime());
                        replyBean.setNickname(result.getDatas().get(i).getNickname());
                        replyBean.setCount(result.getDatas().get(i).getCount());
                        replyBean.setCommentId(result.getDatas().get(i).getCommentId());
                        replyBean.setComment(result.getDatas().get(i).getComment());
                        replyBean.setUserId(result.getDatas().get(i).getUserId());
                        replyBean.setWorkId(result.getDatas().get(i).getWorkId());
                        personlist.add(replyBean);

                        chairmanlist.put(result.getDatas().get(i).getCommentId(),result.getDatas().get(i).getNickname());

                        stateslist.add(result.getDatas().get(i).isCurrentStatus());
                    }
                    // putAll merges names into the existing map; a commentId already present keeps
                    // one entry with the newer nickname.
                    cpeoplelist.get(comentposion).putAll(chairmanlist);
                    replyslist.get(comentposion).addAll(personlist);
                    isStates.get(comentposion).addAll(stateslist);
                    ziCommentAdapter.MoreData(cpeoplelist,replyslist,isStates);
                    ziCommentAdapter.notifyDataSetChanged();
                }else {
                    // The old inner lists are emptied before new lists are set in their place at
                    // the same index.
                    replyslist.get(comentposion).clear();
                    cpeoplelist.get(comentposion).clear();
                    isStates.get(comentposion).clear();

                    List<HotHuaCommentBean.DatasBean.ReplyBean> personlist = new ArrayList<>();
                    HashMap<Integer, String> chairmanlist = new HashMap<>();
                    List<Boolean> stateslist = new ArrayList<>();
                    for (int i = 0 ;i <result.getDatas().size() ; i++ ){
                        HotHuaCommentBean.DatasBean.ReplyBean replyBean = new HotHuaCommentBean.DatasBean.ReplyBean();
                            replyBean.setAnswerId(result.getDatas().get(i).getAnswerId());
                            replyBean.setHeadImg(result.getDatas().get(i).getHeadImg());
                            replyBean.setCurrentStatus(result.getDatas().get(i).isCurrentStatus());
                            replyBean.setCreateTime(result.getDatas().get(i).getCreateTime());
                            replyBean.setNickname(result.getDatas().get(i).getNickname());
                            replyBean.setCount(result.getDatas().get(i).getCount());
                            replyBean.setCommentId(result.getDatas().get(i).getCommentId());
                            replyBean.setComment(result.getDatas().get(i).getComment());
                            replyBean.setUserId(result.getDatas().get(i).getUserId());
                            replyBean.setWorkId(result.getDatas().get(i).getWorkId());
                            personlist.add(replyBean);

                            chairmanlist.put(result.getDatas().get(i).getCommentId(),result.getDatas().get(i).getNickname());

                            stateslist.add(result.getDatas().get(i).isCurrentStatus());
                    }
                    cpeoplelist.set(comentposion, chairmanlist);
                    replyslist.set(comentposion, personlist);
                    isStates.set(comentposion, stateslist);
                    ziCommentAdapter.MoreData(cpeoplelist,replyslist,isStates);
                    ziCommentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends a like change for a top-level comment: ispration true sends status 0, false sends
     * status 1, with type 3; isState changes only on success, so a failed call leaves the shown
     * state as it was.
     */
    public void isThumb(int comentposion,boolean ispration,int workId,int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        if (ispration == true) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("commentId", commentId);
        map.put("workId", workId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String s, int code) {
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0 || !NetStateUtils.isNetworkConnected(ZiCommentActivity.this)) {
                    ToastUtil.show(ZiCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        //登录失效
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(ZiCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(ZiCommentActivity.this, s);
                    }
                }
            }

            @Override
            public PoetryListBean convert(JsonElement response) {
                return new Gson().fromJson(response, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean result) {

                //数据的修改
                isState.remove(comentposion);
                // Removing and re-adding at the same index replaces one value; e.g. index 2 going
                // from false to true leaves indexes 0, 1 and 3 in place.
                isState.add(comentposion,ispration);
                // refreshState hands the adapter the updated list before the full redraw.
                ziCommentAdapter.refreshState(isState);
                //刷新
                ziCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same like request for a reply; on success the flag at replyPosition inside isStates at
     * comentposion is replaced, and the three reply-level lists are passed back to the adapter.
     */
    public void isTwoThumb(int comentposion,int replyPosition,boolean ispration,int workId,int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        if (ispration == true) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        map.put("workId", workId);
        map.put("commentId", commentId);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map).post().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String s, int code) {
                if (NetStateUtils.getAPNType(ZiCommentActivity.this) == 0 || !NetStateUtils.isNetworkConnected(ZiCommentActivity.this)) {
                    ToastUtil.show(ZiCommentActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code == 2016) {
                        //登录失效
                        Baseacivity.edit.putString("token", "").commit();
                        ToastUtil.show(ZiCommentActivity.this, "账号异地登录");
                        startActivity(new Intent(ZiCommentActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(ZiCommentActivity.this, s);
                    }
                }
            }

            @Override
            public PoetryListBean convert(JsonElement response) {
                return new Gson().fromJson(response, PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean result) {

                //数据的修改

                isStates.get(comentposion).remove(replyPosition);
                // Re-adding at replyPosition after the remove keeps the reply order and the list
                // length unchanged.
                isStates.get(comentposion).add(replyPosition,ispration);
                ziCommentAdapter.MoreData(cpeoplelist,replyslist,isStates);

               //刷新
                ziCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores comentid and comentposition as the reply target, opens the reply panel with a hint
     * naming nickname, and raises the keyboard on txComment.
     */
    public void ReplyComment(int comentid,int comentposition,int replyPosition,View view, String nickname) {
        commentId = comentid;
        commentPosition = comentposition;


        reComment.setVisibility(View.VISIBLE);
        //仅在所在视图可视时才能获取软键盘
        txComment.setHint("回复"+nickname+":");
        // The listener pads the content view by the keyboard height so the reply panel stays above
        // the keyboard.
        View decorView = getWindow().getDecorView();
        View contentView = this.findViewById(android.R.id.content);
        // Registered once for the activity; later calls reuse the listener already attached.
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        //自动弹出软键盘并获取焦点
        showSoftKeyboard(txComment, this);

    }


    /**
     * Same as ReplyComment without the view argument: stores the target, opens the panel and shows
     * the keyboard.
     */
    public void OneComment(int comentid,int comentposition,String nickname) {
        commentId = comentid;
        commentPosition = comentposition;

        reComment.setVisibility(View.VISIBLE);
        //仅在所在视图可视时才能获取软键盘
        txComment.setHint("回复"+nickname+":");
        View decorView = getWindow().getDecorView();
        View contentView = this.findViewById(android.R.id.content);
        if (globalLayoutListener == null) {
            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        //自动弹出软键盘并获取焦点
        showSoftKeyboard(txComment, this);
    }

    /**
     * On each layout pass, measures the keyboard as screen height minus the bottom of the visible
     * window frame and pads the bottom of contentView by that amount; e.g. a 2340 px screen with a
     * visible bottom of 1500 gives 840 px of padding, and a result of 0 removes it. Padding is set
     * only when it differs, so an unchanged height does not reset it each pass.
     */
    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View decorView, View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前页面窗口的显示范围
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - rect.bottom;//输入法的高度
                if (keyboardHeight != 0) {
                    //一般情况下该值是应该为0的，当值不为0时，说明输入法没有隐藏并且在这里得到了输入法的高度
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        // Left, top and right padding are forced to 0, overwriting any set for the
                        // content view.
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                }else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * @param mEditText 装载输入光标的输入框
     * @param context   上下文
     * @return void
     * @description 主动弹出软键盘并焦点给输入框
     */
    public void showSoftKeyboard(View mEditText, Context context) {
        // Focus comes first so the input method has a view to attach to; SHOW_IMPLICIT marks the
        // request as not directly asked for by the user.
        mEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEditText,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard using the decor view's window token; peekDecorView returns null when the
     * window has no decor yet, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();   //如果窗口视图存在，则隐藏
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



    /**
     * Replaces any filters on editText with two: one that rejects input whose text is exactly one
     * space or one newline, and a LengthFilter capping the text at maxnum characters.
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxnum) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String regex = "^[\u4E00-\u9FA5]+$";
                Pattern.matches(regex, source.toString());

                String regex2 = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern.matches(regex2, source.toString());
                //过滤空格和换行
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    // Returning an empty string drops the typed character; only a lone space or
                    // newline is caught, so pasted text containing spaces still goes in.
                    return "";
                }

                // Returning null keeps the input unchanged and passes it on to the length filter.
                return null;
            }
        };

        // The custom filter runs first, then the length cap; e.g. with maxnum 200 and 195
        // characters present, a 10-character paste is cut to its first 5.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxnum)});
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted sticky so a subscriber that registers later still receives it; nothing is posted
        // when no comment or reply was added here.
        if (commentNumber > 0 ) {
            EventBus.getDefault().postSticky(new ZiComentEvent(ziposition,commentNumber));
        }
    }
}
