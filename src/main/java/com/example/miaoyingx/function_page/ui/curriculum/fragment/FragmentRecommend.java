/*
 * Shows a paged list of albums from the same category as the album that the host
 * AudioContentActivity displays, fetched with the Ximalaya open SDK's CommonRequest.getAlbumList.
 * initDatas reads the category and current album id from the activity and requests page 1.
 * processLogic wires pull-to-refresh, load-more and a retry tap on the no-network layout, each of
 * which sets page and calls onAudioRecomment. The success callback appends mapped albums to
 * albumlists, which the adapter shares, and the flags isRefrensh, isLoad and isEnd keep the
 * gestures from overlapping.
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
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioHotAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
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

//音频内容推荐
public class FragmentRecommend extends BaseFragment {
    @BindView(R.id.recy_recommend)
    RecyclerView recyRecommend;
    @BindView(R.id.refresh_recommend)
    SmartRefreshLayout refreshRecommend;
    @BindView(R.id.lin_recommend_nowork)
    LinearLayout linRecommendNowork;
    /**
     * 1-based page number sent with each request; refresh and retry reset it to 1, and each
     * accepted load-more adds 1.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from the start of a refresh until its response arrives; while it is set, load-more
     * gestures end at once.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending; while it is set, refresh gestures end at once.
     */
    private boolean isLoad = false;
    /**
     * 0 when a load-more may start and 1 while one is in flight, so repeated load-more callbacks
     * do not request the next page twice; onSuccess sets it back to 0.
     */
    private int isEnd = 0;
    /**
     * Id of the album shown by the host activity, which is left out of the recommendations.
     */
    private Long Id;
    /**
     * Backing list shared with AudioHotAdapter; it is cleared and refilled in place, so the
     * adapter only needs change notifications.
     */
    private List<XMAudioBean.AlbumBean> albumlists = new ArrayList<>();
    private int categoryId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // Casting getActivity() ties this fragment to AudioContentActivity; any other host throws
        // ClassCastException here.
        categoryId = ((AudioContentActivity) getActivity()).getCategroyId();
        Id = ((AudioContentActivity) getActivity()).getAudioId();
        onAudioRecomment();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        //下拉刷新
        refreshRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends any running load-more first, so both indicators are not shown at once.
                refreshRecommend.finishLoadMore();
                refreshRecommend.setDisableContentWhenRefresh(true);
                // With no network the refresh ends at once and load-more is disabled, leaving the
                // current list as it is.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshRecommend.setEnableLoadMore(false);
                    refreshRecommend.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                    return;
                }
                // A load-more is pending, so this refresh is dropped rather than resetting page
                // underneath it.
                if (isLoad) {
                    refreshRecommend.finishRefresh();
                    return;
                }
                refreshRecommend.setEnableLoadMore(true);
                isRefrensh = true;
                page = 1;
                // The old items are removed and the adapter is told at once, so the list stays
                // empty until page 1 arrives.
                albumlists.clear();
                if (recyRecommend.getAdapter() != null) {
                    recyRecommend.getAdapter().notifyDataSetChanged();
                }
                onAudioRecomment();
                // Ends the refresh indicator after 1.5 s whatever the response, so the spinner
                // also stops when the request is slow or fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecommend.finishRefresh();
                    }
                }, 1500);
            }
        });

        //上拉加载
        refreshRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshRecommend.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshRecommend.finishLoadMore();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                    return;
                }
                if (isRefrensh) {
                    refreshRecommend.finishLoadMore();
                    return;
                }
                // Only one load-more runs at a time: on page 2, a first gesture sets isEnd to 1
                // and requests page 3, and later gestures are ignored until onSuccess sets isEnd
                // back to 0.
                if (isEnd == 0) {
                    isLoad = true;
                    page = page + 1;
                    isEnd = 1;
                    onAudioRecomment();
                }
            }
        });
        //无网络,点击重新加载
        linRecommendNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 with an empty list and load-more enabled, turning
                // back on what onError switched off.
                albumlists.clear();
                if (recyRecommend.getAdapter() != null) {
                    recyRecommend.getAdapter().notifyDataSetChanged();
                }
                refreshRecommend.setEnableLoadMore(true);
                page = 1;
                onAudioRecomment();
            }
        });
    }

    //获取推荐数据
    public void onAudioRecomment() {
        // Builds the query from the host's category, the current page and 20 albums per page;
        // calc_dimension is sent as the fixed value 1.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(categoryId));
        map.put("calc_dimension", "1");
        map.put("page", String.valueOf(page));
        map.put("count", String.valueOf(20));
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // A successful response swaps the no-network layout back out for the refresh
                // layout.
                linRecommendNowork.setVisibility(View.GONE);
                refreshRecommend.setVisibility(View.VISIBLE);
                // The flags show which gesture started this request, so only that indicator is
                // finished and its flag cleared.
                if (isLoad) {
                    isLoad = false;
                    refreshRecommend.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshRecommend.finishRefresh();
                }
                //判断数据不为空
                if (albumList.getAlbums().size() != 0) {
                    //过滤掉当前专辑
                    for (int i = 0; i < albumList.getAlbums().size(); i++) {
                        //id不一样才显示。
                        if (Id != albumList.getAlbums().get(i).getId()) {
                            // Each kept SDK album is copied into an AlbumBean with its id, title,
                            // large cover, intro and track count, plus an announcer with id,
                            // avatar and nickname.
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
                    }
                    // The adapter is built once over the accumulated albumlists; later pages only
                    // notify it.
                    if (recyRecommend.getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyRecommend.setLayoutManager(linearLayoutManager);
                    recyRecommend.setHasFixedSize(true);
                    recyRecommend.setNestedScrollingEnabled(false);
                    AudioHotAdapter adapter = new AudioHotAdapter(albumlists, getActivity(), R.layout.item_audiohot);
                    recyRecommend.setAdapter(adapter);
                    //接口回调监听
                    adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // Tapping a recommendation opens a new AudioContentActivity for that
                            // album, passing its cover, id, title, intro, announcer fields and the
                            // same categoryId as extras.
                            Intent intent = new Intent(getActivity(), AudioContentActivity.class);
                            intent.putExtra("imageUrl", albumlists.get(position).getCoverUrlLarge());
                            intent.putExtra("Id", albumlists.get(position).getId());
                            intent.putExtra("categoryId", categoryId);
                            intent.putExtra("name", albumlists.get(position).getAlbumTitle());
                            intent.putExtra("albumIntro", albumlists.get(position).getAlbumIntro());
                            intent.putExtra("announcerUrl", albumlists.get(position).getAnnouncer().getAvatarUrl());
                            intent.putExtra("announcerId", albumlists.get(position).getAnnouncer().getAnnouncerId());
                            intent.putExtra("nickname", albumlists.get(position).getAnnouncer().getNickname());
                            startActivity(intent);
                        }
                    });
                    } else {
                        recyRecommend.getAdapter().notifyDataSetChanged();
                    }
                    //如果数据小于19个不需要自动加载更多，
                    if (albumList.getAlbums().size() < 19) {
                        // The check uses the unfiltered page size: with count 20, a page of 20
                        // keeps loading enabled even if the current album was dropped, while a
                        // page of 18 marks the end and stops load-more.
                        refreshRecommend.finishLoadMoreWithNoMoreData();
                        refreshRecommend.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshRecommend.setEnableLoadMoreWhenContentNotFull(true);
                        refreshRecommend.setEnableScrollContentWhenLoaded(true);

                    }
                } else {
                    //上拉加载没有更多数据了
                    refreshRecommend.finishLoadMoreWithNoMoreData();
                    // An empty page means the list has reached its end, so load-more stops.
                    refreshRecommend.setEnableScrollContentWhenLoaded(true);
                }
            }

            @Override
            public void onError(int i, String s) {
                // On failure the list is hidden behind the no-network layout with load-more off;
                // the toast appears only when the device also reports no network.
                refreshRecommend.setEnableLoadMore(false);
                linRecommendNowork.setVisibility(View.VISIBLE);
                refreshRecommend.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }
        });
    }
}
