/*
 * Shows one category's albums in a pull-to-refresh RecyclerView, fetching 20 per page through
 * CommonRequest.getAlbumList with calc_dimension 1, and opens AudioContentActivity for a tapped
 * row. initDatas reads the category id from the hosting AudioTypeActivity and requests page 1.
 * processLogic attaches the refresh, load-more and retry listeners; each one adjusts page and the
 * shared albumlists and then calls onAudioHot. The success callback converts and appends the
 * albums, builds the adapter on the first data and otherwise notifies it. The isRefrensh, isLoad
 * and isEnd flags keep a refresh and a load-more from overlapping.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioContentActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioTypeActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioHotAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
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

public class FragmentHot extends BaseFragment {
    @BindView(R.id.recy_hot)
    RecyclerView recyHot;
    @BindView(R.id.refresh_hot)
    SmartRefreshLayout refreshHot;
    /**
     * Copied from the host activity in initDatas and left at 0 until then; it is sent as
     * category_id and forwarded in the item-click intent.
     */
    private int categoryId;
    @BindView(R.id.lin_hot_nowork)
    LinearLayout linHotNowork;
    /**
     * 1-based page sent with each request; refresh and retry reset it to 1, and each accepted
     * load-more adds one.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set while a refresh request is outstanding; load-more is refused until the success callback
     * clears it.
     */
    private boolean isRefrensh = false;
    /**
     * Set while a load-more request is outstanding; a refresh started in that window ends at once.
     */
    private boolean isLoad = false;
    //判断是否后台请求还没完成
    private int isEnd = 0;
    /**
     * Albums from all loaded pages, in arrival order. It is passed to the adapter once and
     * afterwards only cleared or appended in place.
     */
    private List<XMAudioBean.AlbumBean> albumlists = new ArrayList<>();

    @Override
    protected void initDatas() {
        // The cast ties this fragment to an AudioTypeActivity host; any other host throws
        // ClassCastException here.
        categoryId = ((AudioTypeActivity) getActivity()).getCategoryId();
        // No network check is made before this first load, so a failure lands in onError and shows
        // the no-network view.
        onAudioHot();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void processLogic() {
        onClick();

    }

    private void onClick() {
        refreshHot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshHot.finishLoadMore();
                refreshHot.setDisableContentWhenRefresh(true);
                // When offline (APN type 0 or not connected), the refresh ends immediately,
                // load-more is disabled and the rows already shown stay.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())){
                    refreshHot.setEnableLoadMore(false);
                    refreshHot.finishRefresh();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                }else {
                    // A load-more reply is still due, so the refresh is dropped; resetting now
                    // would clear the list just before that page is appended.
                    if (isLoad){
                        refreshHot.finishRefresh();
                        return;
                    }
                    refreshHot.setEnableLoadMore(true);
                    isRefrensh = true;
                    // Restart from page 1: the list is emptied and the adapter notified before the
                    // request, so old rows disappear while it runs.
                    page=1;
                    albumlists.clear();
                    if (recyHot.getAdapter() != null) {
                        recyHot.getAdapter().notifyDataSetChanged();
                    }
                    onAudioHot();
                    // Stops the refresh animation after 1500 ms even if no reply has arrived;
                    // onSuccess may stop it sooner.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshHot.finishRefresh();
                        }
                    }, 1500);
                }
            }
        });

        refreshHot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshHot.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())){
                    refreshHot.finishLoadMore();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                }else {
                    // isEnd is set to 1 here and back to 0 on the reply, so only one load-more
                    // runs at a time. For example, two quick swipes from page 1 request page 2
                    // once, and the second swipe only ends its indicator.
                    if (!isRefrensh && isEnd == 0){
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onAudioHot();
                    }else {
                        refreshHot.finishLoadMore();
                    }
                }
            }
        });

        linHotNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-network view. It does the same reset as a refresh, but skips
                // the network check and the isLoad/isRefrensh flags.
                albumlists.clear();
                if (recyHot.getAdapter() != null) {
                    recyHot.getAdapter().notifyDataSetChanged();
                }
                refreshHot.setEnableLoadMore(true);
                page = 1;
                onAudioHot();
            }
        });
    }

    /**
     * 热门接口
     */
    public void onAudioHot() {


        // The page size of 20 must match the test in onSuccess that decides whether another page
        // exists.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(categoryId));
        map.put("calc_dimension","1");
        map.put("page", String.valueOf(page));
        map.put("count", String.valueOf(20));
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // Any reply brings the list back and hides the no-network view.
                linHotNowork.setVisibility(View.GONE);
                refreshHot.setVisibility(View.VISIBLE);
                // Clearing isLoad and resetting isEnd to 0 reopens load-more.
                if (isLoad){
                    isLoad = false;
                    refreshHot.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh){
                    isRefrensh = false;
                    refreshHot.finishRefresh();
                }
                if (albumList.getAlbums().size() != 0){
                    for (int i = 0; i < albumList.getAlbums().size(); i++) {
                        // Each album is copied field by field into an AlbumBean, with its
                        // announcer held in a nested AnnouncerBean.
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
                    // The layout manager, adapter and click listener are created only on the first
                    // non-empty reply.
                    if (recyHot.getAdapter() == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyHot.setLayoutManager(manager);
                    recyHot.setHasFixedSize(true);
                    recyHot.setNestedScrollingEnabled(false);
                    // The adapter is built once over the accumulated list; later pages only
                    // notify it, so the list keeps its place.
                    AudioHotAdapter audioHotAdapter = new AudioHotAdapter(albumlists, getActivity(), R.layout.item_audiohot);
                    recyHot.setAdapter(audioHotAdapter);
                    audioHotAdapter.setAdapterOnItemClickListener(new com.example.mvplibrary.adapter.BaseAdapter.AdapterOnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // position indexes albumlists directly. The intent carries the cover,
                            // id, category, title, intro and announcer avatar, id and nickname
                            // under fixed string keys.
                            Intent intent = new Intent(getActivity(), AudioContentActivity.class);
                            intent.putExtra("imageUrl", albumlists.get(position).getCoverUrlLarge());
                            intent.putExtra("Id",albumlists.get(position).getId());
                            intent.putExtra("categoryId",categoryId);
                            intent.putExtra("name",albumlists.get(position).getAlbumTitle());
                            intent.putExtra("albumIntro",albumlists.get(position).getAlbumIntro());
                            intent.putExtra("announcerUrl",albumlists.get(position).getAnnouncer().getAvatarUrl());
                            intent.putExtra("announcerId",albumlists.get(position).getAnnouncer().getAnnouncerId());
                            intent.putExtra("nickname",albumlists.get(position).getAnnouncer().getNickname());
                            startActivity(intent);
                        }
                    });
                    } else {
                        recyHot.getAdapter().notifyDataSetChanged();
                    }
                    // A reply with fewer than 20 albums is the last page, so load-more closes with
                    // no-more-data. For example, replies of 20, 20 and 7 stop after page 3. A full
                    // page keeps load-more available even when the rows do not fill the screen.
                    if (albumList.getAlbums().size() < 20){
                        refreshHot.finishLoadMoreWithNoMoreData();
                        refreshHot.setEnableScrollContentWhenLoaded(true);
                    }else {
                        refreshHot.setEnableLoadMoreWhenContentNotFull(true);
                        refreshHot.setEnableScrollContentWhenLoaded(true);
                    }
                }else {
                    refreshHot.finishLoadMoreWithNoMoreData();
                    refreshHot.setEnableScrollContentWhenLoaded(true);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Any error disables load-more and swaps the list for the tappable no-network
                // view. The toast appears only when the device is offline, so other failures show
                // just the view.
                refreshHot.setEnableLoadMore(false);
                linHotNowork.setVisibility(View.VISIBLE);
                refreshHot.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())){
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
