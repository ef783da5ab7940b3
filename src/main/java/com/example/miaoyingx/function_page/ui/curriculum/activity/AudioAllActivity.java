/*
 * Shows a category list built from the JSON array in the "all" extra, and a paged list of audio
 * albums fetched for the selected category through CommonRequest.getAlbumList. Category taps,
 * pull-to-refresh, load-more and the retry layout all lead to onAudioType, which reads the shared
 * page and cateGroyId fields and appends each reply to albumlists. The flags isLoad, isRefrensh
 * and isEnd keep refresh and load-more from overlapping, and requestId discards replies for a
 * category no longer selected. Tapping an album opens AudioContentActivity with that album's
 * fields as extras.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioAllAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioAllTypeAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareAudioBean;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioAllActivity extends Baseacivity {
    @BindView(R.id.iv_audioall_return)
    ImageView ivAudioallReturn;
    @BindView(R.id.tv_audioall)
    TextView tvAudioall;
    @BindView(R.id.re_audioall)
    RelativeLayout reAudioall;
    @BindView(R.id.recy_all_type)
    RecyclerView recyAllType;
    @BindView(R.id.nest_audioall)
    NestedScrollView nestAudioall;
    @BindView(R.id.recy_audioall)
    RecyclerView recyAudioall;
    @BindView(R.id.refresh_audioall)
    SmartRefreshLayout refreshAudioall;
    @BindView(R.id.lin_audioall_nowork)
    LinearLayout linAudioallNowork;

    /**
     * Categories shown in recyAllType; index i here pairs with index i in statelist.
     */
    private List<SquareAudioBean.CenterBean> cenlist = new ArrayList<>();

    private String all;
    /**
     * One flag per category, exactly one of them true, marking the selected row for
     * AudioAllTypeAdapter.
     */
    private List<Boolean> statelist = new ArrayList<>();
    private int cateGroyId;
    /**
     * 1-based page number sent with each request; set back to 1 whenever the list is rebuilt from
     * scratch.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from a pull-to-refresh until its reply arrives; a load-more started meanwhile is ended
     * at once.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; a refresh started meanwhile is ended at once
     * without a request.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 while a load-more request is in flight so repeated load-more callbacks do not
     * advance page twice; a successful load-more reply resets it to 0.
     */
    private int isEnd = 0;
    /**
     * Raised on each category change. A response whose request carries an older value is dropped.
     */
    private int requestId = 0;
    /**
     * Accumulates albums across pages for the current category; AudioAllAdapter is handed this
     * same list, so clearing it empties the visible list.
     */
    private List<XMAudioBean.AlbumBean> albumlists = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_all;
    }

    @Override
    protected void initDatas() {
        all = getIntent().getStringExtra("all");
        Gson gson = new Gson();
        // Parses the extra into category beans; the array must hold at least one entry, since
        // removing index size - 1 from an empty list throws.
        List<SquareAudioBean.CenterBean> dataBean = gson.fromJson(all, new TypeToken<List<SquareAudioBean.CenterBean>>() {
        }.getType());
        for (SquareAudioBean.CenterBean data : dataBean) {
            cenlist.add(data);
        }
        cenlist.remove(cenlist.size() - 1);
    }

    @Override
    protected void processLogic() {
        // Initial selection marks only the first category, e.g. three categories give [true,
        // false, false].
        for (int i = 0; i < cenlist.size(); i++) {
            if (i == 0) {
                statelist.add(true);
            } else {
                statelist.add(false);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyAllType.setLayoutManager(linearLayoutManager);
        recyAllType.setHasFixedSize(true);
        recyAllType.setNestedScrollingEnabled(false);
        AudioAllTypeAdapter audioAllTypeAdapter = new AudioAllTypeAdapter(cenlist, this, statelist);
        recyAllType.setAdapter(audioAllTypeAdapter);

        audioAllTypeAdapter.setOnItemClickListener(new AudioAllTypeAdapter.onItemClickListener() {

            @Override
            public void onItemClickListener(View view, int position) {
                // Rebuilds the selection so only the tapped row is true: with four categories and
                // position 2, the list becomes all false, then index 2 is replaced to give [false,
                // false, true, false].
                statelist.clear();
                for (int i = 0; i < cenlist.size(); i++) {
                    statelist.add(false);
                }
                statelist.remove(position);
                statelist.add(position, true);
                audioAllTypeAdapter.setState(statelist);
                audioAllTypeAdapter.notifyDataSetChanged();
                // Switching category resets all paging state: the list is emptied, page returns to
                // 1, requestId is bumped so replies still pending for the old category are
                // ignored, and any running load-more is ended with its no-more-data state cleared.
                clearAlbums();
                page = 1;
                requestId++;
                isLoad = false;
                isRefrensh = false;
                isEnd = 0;
                refreshAudioall.finishLoadMore();
                refreshAudioall.setNoMoreData(false);
                cateGroyId = cenlist.get(position).getTypeId();
                onAudioType(cateGroyId);
                recyAudioall.scrollToPosition(0);
            }
        });
        // Starts on the first category; this needs cenlist non-empty, so with the last entry
        // removed in initDatas the extra must carry at least two entries.
        cateGroyId = cenlist.get(0).getTypeId();
        onAudioType(cateGroyId);
        onClick();
    }

    private void onClick() {
        ivAudioallReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshAudioall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any running load-more first so both indicators are never shown together.
                refreshAudioall.finishLoadMore();
                refreshAudioall.setDisableContentWhenRefresh(true);
                // Both checks must pass for the device to count as online; otherwise load-more is
                // disabled and a connection-failure toast is shown.
                if (NetStateUtils.getAPNType(AudioAllActivity.this) != 0 && NetStateUtils.isNetworkConnected(AudioAllActivity.this)) {
                    // A pending load-more wins, so two replies never both append to albumlists.
                    if (isLoad) {
                        refreshAudioall.finishRefresh();
                        return;
                    }
                    refreshAudioall.setEnableLoadMore(true);
                    isRefrensh = true;
                    page = 1;
                    clearAlbums();
                    onAudioType(cateGroyId);
                    // Ends the refresh indicator after 1500 ms even if the reply is slower;
                    // onSuccess also ends it if isRefrensh is still set.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshAudioall.finishRefresh();
                        }
                    }, 1500);
                } else {
                    refreshAudioall.setEnableLoadMore(false);
                    refreshAudioall.finishRefresh();
                    ToastUtil.show(AudioAllActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });

        refreshAudioall.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshAudioall.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(AudioAllActivity.this) != 0 && NetStateUtils.isNetworkConnected(AudioAllActivity.this)) {
                    // Load-more proceeds only when no refresh is pending and no earlier load-more
                    // is outstanding: on page 2 a first callback moves to page 3 and sets isEnd to
                    // 1, and a second callback before the reply sends nothing.
                    if (!isRefrensh) {
                        if (isEnd == 0) {
                            isLoad = true;
                            page = page + 1;
                            isEnd = 1;
                            onAudioType(cateGroyId);
                        }
                    } else {
                        refreshAudioall.finishLoadMore();
                    }
                } else {
                    refreshAudioall.finishLoadMore();
                    ToastUtil.show(AudioAllActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });

        linAudioallNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries page 1 of the current category and re-enables load-more, which onError
                // turned off.
                clearAlbums();
                refreshAudioall.setEnableLoadMore(true);
                page = 1;
                onAudioType(cateGroyId);
            }
        });
    }

    /**
     * Empties the shared album list and, once an adapter exists, notifies it so no stale rows
     * remain on screen.
     */
    private void clearAlbums() {
        albumlists.clear();
        if (recyAudioall.getAdapter() != null) {
            recyAudioall.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Requests one page of 20 albums for cestId at the current page and appends the reply to
     * albumlists; the requestId value at call time is captured so a later category switch
     * invalidates this reply.
     */
    private void onAudioType(final int cestId) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", cestId + "");
        map.put("calc_dimension", "1");
        map.put("page", page + "");
        map.put("count", 20 + "");
        final int request = requestId;

        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                if (request != requestId) {
                    return;
                }
                // Any accepted reply hides the retry layout and ends whichever of load-more or
                // refresh this request served, clearing its flag; isEnd returns to 0 so another
                // load-more may start.
                linAudioallNowork.setVisibility(View.GONE);
                refreshAudioall.setVisibility(View.VISIBLE);
                nestAudioall.setVisibility(View.VISIBLE);
                if (isLoad) {
                    isLoad = false;
                    refreshAudioall.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshAudioall.finishRefresh();
                }

                if (albumList.getAlbums().size() != 0) {
                    // Copies each SDK album into an XMAudioBean, keeping only id, title, large
                    // cover, intro, track count and the announcer's id, avatar and nickname.
                    for (int i = 0; i < albumList.getAlbums().size(); i++) {
                        XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                        XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                        announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                        announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                        announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                        albumBean.setId(albumList.getAlbums().get(i).getId());
                        albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                        albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                        albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                        albumBean.setIncludeTrackCount(albumList.getAlbums().get(i).getIncludeTrackCount());
                        albumBean.setAnnouncer(announcerBean);
                        albumlists.add(albumBean);
                    }

                    // A new adapter over the whole albumlists is set on every non-empty reply, so
                    // earlier pages stay visible above the new one.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AudioAllActivity.this);
                    recyAudioall.setLayoutManager(linearLayoutManager);
                    recyAudioall.setHasFixedSize(true);
                    recyAudioall.setNestedScrollingEnabled(false);
                    AudioAllAdapter adapter = new AudioAllAdapter(albumlists, AudioAllActivity.this, R.layout.item_audioall_type);
                    recyAudioall.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // Extra keys match those read in AudioContentActivity.initDatas;
                            // categoryId is the cestId this request was made for.
                            Intent intent = new Intent(AudioAllActivity.this, AudioContentActivity.class);
                            intent.putExtra("imageUrl", albumlists.get(position).getCoverUrlLarge());
                            intent.putExtra("Id", albumlists.get(position).getId());
                            intent.putExtra("categoryId", cestId);
                            intent.putExtra("name", albumlists.get(position).getAlbumTitle());
                            intent.putExtra("albumIntro", albumlists.get(position).getAlbumIntro());
                            intent.putExtra("announcerUrl", albumlists.get(position).getAnnouncer().getAvatarUrl());
                            intent.putExtra("announcerId", albumlists.get(position).getAnnouncer().getAnnouncerId());
                            intent.putExtra("nickname", albumlists.get(position).getAnnouncer().getNickname());
                            startActivity(intent);
                        }
                    });

                    // A page shorter than the requested 20 means the category is exhausted, e.g.
                    // page 3 returning 7 albums marks no more data; a full page of 20 keeps
                    // load-more enabled even when the content does not fill the screen.
                    if (albumList.getAlbums().size() < 20) {
                        refreshAudioall.finishLoadMoreWithNoMoreData();
                        refreshAudioall.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshAudioall.setEnableLoadMoreWhenContentNotFull(true);
                        refreshAudioall.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // An empty page also marks no more data and leaves the list as it was.
                    refreshAudioall.finishLoadMoreWithNoMoreData();
                    refreshAudioall.setEnableScrollContentWhenLoaded(true);
                }
            }

            @Override
            public void onError(int i, String s) {
                // On failure the list is hidden behind the retry layout and load-more is disabled;
                // the toast appears only when the device itself reports no connection.
                refreshAudioall.setEnableLoadMore(false);
                linAudioallNowork.setVisibility(View.VISIBLE);
                refreshAudioall.setVisibility(View.GONE);
                nestAudioall.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(AudioAllActivity.this) == 0 || !NetStateUtils.isNetworkConnected(AudioAllActivity.this)) {
                    ToastUtil.show(AudioAllActivity.this, "网络异常，请稍后再试");
                }
            }
        });
    }
}
