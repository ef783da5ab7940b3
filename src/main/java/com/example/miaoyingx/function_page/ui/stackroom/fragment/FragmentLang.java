/*
 * Shows a paged list of works (workType 0) in a RecyclerView inside a SmartRefreshLayout, for the
 * book id held by the hosting MorePoetryDetailActivity, with pull-to-refresh, load-more, likes,
 * playback highlighting and comment-count updates. onReadMore requests pages of 20. Its success
 * callback appends to langlist and to three parallel lists (like state, like count, playing flag)
 * that ReadMoreAdapter reads by the same index, so all four must grow and shrink together. The
 * flags isRefrensh, isLoad and isEnd keep refresh and load-more from overlapping. The EventBus
 * registration made in initDatas is released in onDestroy.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MusicCommentActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ReadMoreAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.MusicComentEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLang extends BaseFragment {

    /**
     * 1-based page index sent as pageCount; raised before a load-more request and lowered again in
     * error if that request fails.
     */
    private int page = 1;
    private int sign = 1;
    @BindView(R.id.recy_fragment_lang)
    RecyclerView recyFragmentLang;
    @BindView(R.id.refresh_fragment_lang)
    SmartRefreshLayout refreshFragmentLang;
    /**
     * True while a refresh request is pending; load-more is refused while it is set, and onSucess
     * clears it.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh attempt is ended at once while it is
     * set.
     */
    private boolean isLoad = false;
    /**
     * Accumulated items across pages; index i here matches index i in isState, thumbnumberlist and
     * musicList.
     */
    private List<DaskBean> langlist = new ArrayList<>();
    private ReadMoreAdapter readMoreAdapter;
    /**
     * Like status per item, seeded from isCurrentStatus and replaced by isThumb.
     */
    private List<Boolean> isState = new ArrayList<>();
    /**
     * Like count per item, seeded from getCount and adjusted by one on each successful like or
     * unlike.
     */
    private List<Integer> thumbnumberlist = new ArrayList<>();
    /**
     * Per-item playing flag; MediaPlayer leaves at most one entry true.
     */
    private List<Boolean> musicList = new ArrayList<>();
    private int musicposition;
    /**
     * 1 while a load-more is in flight, which blocks another; reset to 0 by both onSucess and
     * error.
     */
    private int isEnd = 0;
    @BindView(R.id.lin_lang_nowork)
    LinearLayout linLangNowork;

    @Override
    protected void initDatas() {
        // Registration must happen before MusicComentEvent can arrive, or onEventMainThread never
        // runs.
        EventBus.getDefault().register(this);
        onReadMore();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_lang;
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        // 下拉刷新
        refreshFragmentLang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes any running load-more indicator before the refresh starts.
                refreshFragmentLang.finishLoadMore();
                // 刷新时禁止操作内容
                refreshFragmentLang.setDisableContentWhenRefresh(true);
                // An APN type of 0 or no connection counts as offline: the refresh ends at once
                // and load-more is switched off until a later refresh turns it back on.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshFragmentLang.setEnableLoadMore(false);
                    refreshFragmentLang.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    // 加载时 不能再触发刷新事件
                    if(isLoad) {
                        // A pending load-more would append to lists that a refresh is about to
                        // clear, so the refresh is dropped instead.
                        refreshFragmentLang.finishRefresh();
                        return;
                    }
                    refreshFragmentLang.setEnableLoadMore(true);
                    //刷新时禁止加载
                    isRefrensh = true;
                    // Page and all four lists are reset together so their indexes stay aligned;
                    // the adapter is notified so rows for the cleared items disappear before the
                    // new page arrives.
                    page = 1;
                    langlist.clear();
                    isState.clear();
                    musicList.clear();
                    thumbnumberlist.clear();
                    if (recyFragmentLang.getAdapter() != null) {
                        recyFragmentLang.getAdapter().notifyDataSetChanged();
                    }
                    onReadMore();
                    // The indicator is closed after 1500 ms even if no response has come; onSucess
                    // also closes it when the response arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshFragmentLang.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });
        //加载更多
        refreshFragmentLang.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshFragmentLang.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshFragmentLang.finishLoadMore();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    //刷新数据时屏蔽加载
                    if (isRefrensh || isEnd == 1) {
                        // Asking for another page here would either race the refresh that resets
                        // page to 1 or duplicate a load-more that has not finished yet.
                        refreshFragmentLang.finishLoadMore();
                        return;
                    }
                    isLoad = true;
                    // Page is advanced before the request; for example, if page 3 fails, error
                    // brings it back to 2 so the next attempt asks for 3 again.
                    page = page + 1;
                    // 请求中，防止重复加载
                    isEnd = 1;
                    onReadMore();
                }
            }
        });
        linLangNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the no-network view repeats the refresh reset, but it does not set
                // isRefrensh or notify the adapter before the request.
                langlist.clear();
                isState.clear();
                musicList.clear();
                thumbnumberlist.clear();
                page = 1;
                onReadMore();
            }
        });
    }

    private void onReadMore() {
        HashMap<String, Object> map = new HashMap<>();
        // The cast assumes the host is MorePoetryDetailActivity; bookId is sent only when that
        // activity returns one.
        if (((MorePoetryDetailActivity) getActivity()).getBookId() != null) {
            map.put("bookId", ((MorePoetryDetailActivity) getActivity()).getBookId());
        }
        map.put("pageCount", page);
        // The page size of 20 must match the fewer-than-20 last-page check in onSucess.
        map.put("size", 20);
        map.put("workType", 0);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryReader)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<DaskBean>>() {

                    @Override
                    public void error(String message, final int code) {
                        // Only a failed load-more rolls back page and clears its flags.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page--;
                        }
                        // Any error closes load-more in the no-more-data state.
                        refreshFragmentLang.setEnableLoadMore(false);
                        refreshFragmentLang.finishLoadMoreWithNoMoreData();
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            // For codes 1118 or 2016, the stored token is blanked, LoginActivity
                            // is opened and the host activity finishes.
                            Baseacivity.edit.putString("token", "").commit();
                            ToastUtil.show(getActivity(), "账号异地登录");
                            // 跳转到登录界面
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            ToastUtil.show(getActivity(), message);
                        }
                    }

                    @Override
                    public List<DaskBean> convert(JsonElement element) {
                        // Maps the JSON array onto a list of DaskBean.
                        return JsonUtils.jsonToClassList(element, DaskBean.class);
                    }

                    @Override
                    public void onSucess(final List<DaskBean> daskBeans) {
                        if (isLoad) {
                            isLoad = false;
                            refreshFragmentLang.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshFragmentLang.finishRefresh();
                        }
                        // Each returned item adds one entry to every parallel list, with its
                        // playing flag starting as false.
                        if (daskBeans.size() > 0) {
                            langlist.addAll(daskBeans);
                            for (int i = 0; i < daskBeans.size(); i++) {
                                isState.add(daskBeans.get(i).isCurrentStatus());
                                musicList.add(false);
                                thumbnumberlist.add(daskBeans.get(i).getCount());
                            }
                            // The layout manager and adapter are built once over the full
                            // accumulated lists; later pages hand back musicList and notify it.
                            if (recyFragmentLang.getAdapter() == null) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            recyFragmentLang.setLayoutManager(linearLayoutManager);
                            //声明item不变化高度
                            recyFragmentLang.setHasFixedSize(true);
                            //滑动不卡顿
                            recyFragmentLang.setNestedScrollingEnabled(false);
                            // The adapter receives the fragment's own list objects, which later
                            // pages extend in place before notifyDataSetChanged.
                            readMoreAdapter = new ReadMoreAdapter(langlist, getActivity(), isState, thumbnumberlist, musicList);
                            recyFragmentLang.setAdapter(readMoreAdapter);
                            readMoreAdapter.setOnItemClickListener(new ReadMoreAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int posiyion) {
                                    Intent intent = new Intent(getActivity(), MusicCommentActivity.class);
                                    // The tapped position is passed on as musicposition;
                                    // onEventMainThread later uses the event's musicposition as an
                                    // index into langlist.
                                    intent.putExtra("id", langlist.get(posiyion).getId());
                                    intent.putExtra("headimg", langlist.get(posiyion).getHeadImg());
                                    intent.putExtra("headname", langlist.get(posiyion).getNickname());
                                    intent.putExtra("mp3time", langlist.get(posiyion).getMp3Time());
                                    intent.putExtra("musicurl", langlist.get(posiyion).getUrl().get(0));
                                    intent.putExtra("works", langlist.get(posiyion).getWorks());
                                    intent.putExtra("times", langlist.get(posiyion).getCreateTime());
                                    intent.putExtra("musicposition", posiyion);
                                    startActivity(intent);
                                }
                            });
                            } else {
                                // Passes the playing flags back to the adapter before notifying
                                // it, so the flags for the newly appended rows are included.
                                readMoreAdapter.musicCHange(musicList);
                                readMoreAdapter.notifyDataSetChanged();
                            }
                            //判断最后一页
                            if (daskBeans.size() < 20) {
                                // A short page marks the end; for example, 13 items means no more
                                // data. A full page of 20 leaves load-more open, and if the next
                                // page is empty it is handled by the else branch below.
                                refreshFragmentLang.finishLoadMoreWithNoMoreData();
                                refreshFragmentLang.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshFragmentLang.setEnableLoadMoreWhenContentNotFull(true);//在数据填满全屏前可以加载更多
                                refreshFragmentLang.setEnableScrollContentWhenLoaded(true);//内容改变时滚动到最新内容
                            }
                        } else {
                            // An empty page also closes load-more in the no-more-data state.
                            refreshFragmentLang.finishLoadMoreWithNoMoreData();
                            refreshFragmentLang.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    //点赞接口
    public void isThumb(final int position, final boolean state, final int i1) {
        // state is the requested new like state: true sends status 0 and false sends status 1,
        // with type 2 and the work id i1; local lists change only after the server confirms.
        HashMap<String, Object> map = new HashMap<>();
        if (state) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 2);
        map.put("workId", i1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String message, int code) {
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            Baseacivity.edit.putString("token", "").commit();
                            ToastUtil.show(getActivity(), "账号异地登录");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            ToastUtil.show(getActivity(), message);
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        return new Gson().fromJson(element, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean data) {
                        // Removing and then inserting at the same index replaces the entry without
                        // changing list length; for example, liking an item with count 5 stores
                        // true and 6.
                        isState.remove(position);
                        int i = thumbnumberlist.get(position);
                        thumbnumberlist.remove(position);
                        isState.add(position, state);
                        if (state) {
                            ToastUtil.show(getActivity(), "点赞成功");
                            thumbnumberlist.add(position, i + 1);
                        } else {
                            ToastUtil.show(getActivity(), "取消点赞");
                            thumbnumberlist.add(position, i - 1);
                        }
                        readMoreAdapter.updte(thumbnumberlist, isState);
                        readMoreAdapter.notifyDataSetChanged();
                        // Scrolls back to the item that was liked, after the full rebind.
                        recyFragmentLang.smoothScrollToPosition(position);
                    }
                });
    }

    //播放音乐
    public void MediaPlayer(int position) {
        // Builds a flag list that is true only at position; for example, size 4 and position 2
        // gives false, false, true, false. Its contents are copied into musicList so that list
        // object stays the same.
        musicposition = position;
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < musicList.size(); i++) {
            if (i == position) {
                list.add(true);
            } else {
                list.add(false);
            }
        }
        musicList.clear();
        musicList.addAll(list);
        readMoreAdapter.musicCHange(list);
        readMoreAdapter.notifyDataSetChanged();
    }

    //停止播放
    public void StopPlayer() {
        // Same size as musicList with every flag false, which clears the highlight on every row.
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < musicList.size(); i++) {
            list.add(false);
        }
        musicList.clear();
        musicList.addAll(list);
        readMoreAdapter.musicCHange(list);
        readMoreAdapter.notifyDataSetChanged();
    }

    //播放完成
    public void Change(int positon) {
        // Clears only the finished position's flag; the adapter is not notified here.
        musicList.remove(positon);
        musicList.add(positon, false);
    }

    //评论数变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicComentEvent EventMainThreadMsg) {
        // Adds the event's musicnumber to the comment count stored at the event's musicposition;
        // for example, 4 plus 1 gives 5.
        int musicnumberr = langlist.get(EventMainThreadMsg.getMusicposition()).getCommentCount();
        langlist.get(EventMainThreadMsg.getMusicposition()).setCommentCount(musicnumberr + EventMainThreadMsg.getMusicnumber());
        readMoreAdapter.commentChange(langlist);
        readMoreAdapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initDatas, so events are no longer delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
