/*
 * Shows one album's track list, fetched 20 at a time from the SDK's CommonRequest.getTracks, and
 * drives album playback through the shared XmPlayerManager. Each fetched page is appended to three
 * parallel lists: display beans for the adapter, SDK Track objects handed to the player, and one
 * Boolean per row marking the playing row. The play-all button steps through playState values -1,
 * 1 and 2. The player status listener and the EventBus Update handler bring the marked row and the
 * button back in line with playback, using the MYAudioId, MYAudioPosition and MYAudioIsPlay
 * preference keys as shared state. initDatas must run before any load, because it sets the player
 * manager, album id and sort order that onProgram and the listeners read; onStart registers for
 * events, and onDestroy removes both the event registration and the player listener.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioContentActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioProgramAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.UpdateAudioEvent;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMPlayerBean;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentProgram extends BaseFragment {


    @BindView(R.id.refresh_program)
    SmartRefreshLayout refreshProgram;//刷新
    @BindView(R.id.ima_program_Allplay)
    ImageView imaProgramAllplay;//全部播放图标
    @BindView(R.id.tx_program_Allplay)
    TextView txProgramAllplay;//全部播放文字
    @BindView(R.id.lin_AllPlay)
    LinearLayout linAllPlay;//全部播放按钮
    @BindView(R.id.tx_program_number)
    TextView txProgramNumber;//专辑集数数量
    @BindView(R.id.tx_program_sort)
    TextView txProgramSort;//专辑排序
    @BindView(R.id.lin_program_sort)
    LinearLayout linProgramSort;//换序
    @BindView(R.id.recy_program)
    RecyclerView recyProgram;//节目列表
    @BindView(R.id.re_programs)
    RelativeLayout rePrograms;//列表区域
    @BindView(R.id.lin_program_nowork)
    LinearLayout linProgramNowork;//断网视图


    private Long Id;//专辑Id
    private int page = 1;//页数
    private int sign = 1;
    private int total;//节目总数
    private String sort;//排序
    private boolean isRefrensh=false;//下拉刷新
    private boolean isLoad = false;//加载更多
    /**
     * 0 lets a pull-up start a load; it is set to 1 when a load begins and set back to 0 by
     * onSuccess, so a second pull-up while a page is in flight only closes the indicator.
     */
    private int isEnd = 0;//下拉到底
    private AudioProgramAdapter audioProgramAdapter;


    /**
     * Holds the display beans the adapter shows; it grows by one entry per fetched track and is
     * emptied only by the refresh, reload and sort handlers.
     */
    private List<XMPlayerBean.TrackBean> tracklists = new ArrayList<>();
    /**
     * Holds the SDK Track objects in the same order as tracklists; this list is passed to playList
     * and to the player screen, so a row position is also a player index.
     */
    private ArrayList<Track> trackInfolist =new ArrayList<>();
    /**
     * Kept at the same length as the loaded rows; at most one entry is set to true by the rebuild
     * loops, and it marks the row the player is on.
     */
    private List<Boolean> Statelist =new ArrayList<>();//状态集合
    /**
     * -1001 means no row is marked; the bounds check in onSuccess skips any negative or
     * out-of-range value.
     */
    private int StatePosition=-1001;//状态
    private XmPlayerManager mPlayerManager;
    private int playState=-1;//播放状态 -1未播放 1播放中 2暂停
    /**
     * Turns true once this fragment has started or paused playback; while it is false, resuming
     * from state 2 calls playList at the saved position instead of play(), so the player is loaded
     * with this album's tracks first.
     */
    private boolean ISONE=false;




    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_program;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    protected void initDatas() {
        // The status listener is attached here, before the first fetch, so play events that arrive
        // while the list loads still update the state.
        mPlayerManager = XmPlayerManager.getInstance(getActivity());
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
        // The host must be an AudioContentActivity, because the cast fails with any other
        // activity.
        Id=((AudioContentActivity)getActivity()).getAudioId();//获取Id
        sort="asc";

        // Saved state is restored only when the saved album id matches this album; otherwise the
        // button reads 全部播放 and playState stays -1. For example, saved id equal to Id with
        // MYAudioIsPlay "1" but the player idle gives the paused look and playState 2.
        if(Baseacivity.mygxsp.getLong("MYAudioId", 0)==Id){
            StatePosition=Baseacivity.mygxsp.getInt("MYAudioPosition", 0);
            if(Baseacivity.mygxsp.getString("MYAudioIsPlay", "").equals("1")){//是否播放中
                if(mPlayerManager.isPlaying()){
                    imaProgramAllplay.setImageResource(R.mipmap.icon_zanting);//播放
                    txProgramAllplay.setText("暂停播放");
                    playState=1;//播放中


                }else {
                    imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);//暂停
                    txProgramAllplay.setText("继续播放");
                    playState=2;//暂停
                }

            }else {
                imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);//暂停
                txProgramAllplay.setText("继续播放");
                playState=2;//暂停
            }
        }else {
            imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);//暂停
            txProgramAllplay.setText("全部播放");
        }




        onProgram(Id);


    }

    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * 点击事件
     */
    private void onClick() {
        /**
         * 下拉刷新
         */
        refreshProgram.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any load-more indicator first, so the two indicators are never shown at
                // once.
                refreshProgram.finishLoadMore();
                refreshProgram.setDisableContentWhenRefresh(true);
                int net = NetStateUtils.getAPNType(getActivity());
                if (net == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    //网络连接失败
                    refreshProgram.setEnableLoadMore(false);
                    refreshProgram.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    // A refresh requested while a load-more is in flight is dropped, so two
                    // requests never append to the same lists.
                    if (isLoad) {

                        refreshProgram.finishRefresh();
                    } else {
                        refreshProgram.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resetting page to 1 makes onSuccess clear trackInfolist and Statelist;
                        // tracklists is cleared here, so all three lists restart empty together.
                        page=1;
                        tracklists.clear();
                        if (audioProgramAdapter != null) {
                            audioProgramAdapter.notifyDataSetChanged();
                        }
                        onProgram(Id);

                        // onSuccess closes the refresh once the data arrives; this delayed call
                        // closes it after 1.5 s in any case, for example when the request fails.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                refreshProgram.finishRefresh();
                            }
                        }, 1500);

                    }


                }

            }
        });

        /**
         * 上拉加载
         */
        refreshProgram.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshProgram.setDisableContentWhenLoading(true);
                int net = NetStateUtils.getAPNType(getActivity());
                if (net == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    //网络连接失败
                    refreshProgram.finishLoadMore();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                } else {
                    // A page is requested only when no refresh is running and no earlier load is
                    // pending; page is raised before the call, so the request asks for the next 20
                    // tracks.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onProgram(Id);

                    } else {
                        refreshProgram.finishLoadMore();
                    }

                }

            }
        });


        /**
         * 重新加载
         */
        linProgramNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads from page 1 after a failed fetch; onError turned load-more off, so it is
                // switched back on here.
                refreshProgram.setEnableLoadMore(true);
                page=1;
                tracklists.clear();
                if (audioProgramAdapter != null) {
                    audioProgramAdapter.notifyDataSetChanged();
                }
                onProgram(Id);

            }
        });

        /**
         * 换序
         */
        linProgramSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches flip the sort, restart at page 1 and refetch; the label is set to
                // the order that the next tap selects, so descending shows 正序.
                if (IsClickUtils.ischeck()) {
                    if (sort.equals("asc")) {
                        sort = "desc";
                        txProgramSort.setText("正序");
                        page = 1;
                        tracklists.clear();
                        // Going to descending mirrors the player's current index to mark the row.
                        StatePosition = total - 1 - mPlayerManager.getCurrentIndex();
                        onProgram(Id);


                    } else {
                        sort = "asc";
                        txProgramSort.setText("倒序");
                        page = 1;
                        tracklists.clear();
                        // This turns a descending index into an ascending one: with total 50 and
                        // current index 10, the marked row becomes 39.
                        StatePosition = total - 1 - mPlayerManager.getCurrentIndex();
                        onProgram(Id);

                    }
                }

            }
        });

        /**
         * 点击播放
         */
        linAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    // From the initial state, playback starts at index 0 of the tracks loaded so
                    // far. The marks are rebuilt at their old length; with 20 rows this gives
                    // [true, false × 19].
                    if (playState == -1) {//初始状态

                        ISONE=true;
                        mPlayerManager.playList(trackInfolist, 0);
                        imaProgramAllplay.setImageResource(R.mipmap.icon_zanting);
                        txProgramAllplay.setText("暂停播放");
                        playState = 1;//播放中

                        StatePosition = 0;
                        int size = Statelist.size();
                        Statelist.clear();
                        for (int i = 0; i < size; i++) {
                            if (i == StatePosition) {
                                Statelist.add(true);
                            } else {
                                Statelist.add(false);
                            }
                        }
                        if (audioProgramAdapter != null) {
                            audioProgramAdapter.setState(Statelist);
                            // -1 clears the adapter's paused look, and setState hands over the
                            // rebuilt marks before the redraw.
                            audioProgramAdapter.setPause(-1);
                            audioProgramAdapter.notifyDataSetChanged();
                        }

                    } else if (playState == 1) {//播放状态

                        ISONE=true;
                        // Only pauses the player and switches to the paused look; the marked row
                        // is left as it is.
                        mPlayerManager.pause();
                        imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);
                        txProgramAllplay.setText("继续播放");
                        playState = 2;//暂停

                        if (audioProgramAdapter != null) {
                            audioProgramAdapter.setPause(2);
                            audioProgramAdapter.notifyDataSetChanged();
                        }


                    } else if (playState == 2) {//暂停状态

                        // The resume row comes from the position last saved by onPlayStart. With
                        // ISONE false and a saved position of 7, playList loads trackInfolist and
                        // starts at index 7.
                        StatePosition = Baseacivity.mygxsp.getInt("MYAudioPosition", 0);
                        if(ISONE){
                            mPlayerManager.play();

                            imaProgramAllplay.setImageResource(R.mipmap.icon_zanting);
                            txProgramAllplay.setText("暂停播放");


                        }else {
                            ISONE=true;
                            mPlayerManager.playList(trackInfolist, StatePosition);

                            imaProgramAllplay.setImageResource(R.mipmap.icon_zanting);
                            txProgramAllplay.setText("暂停播放");

                        }



                        playState = 1;//播放中


                        // The rebuild keeps the list length and marks only StatePosition; a saved
                        // position beyond the loaded rows leaves every row unmarked.
                        int size = Statelist.size();
                        Statelist.clear();
                        for (int i = 0; i < size; i++) {
                            if (i == StatePosition) {
                                Statelist.add(true);
                            } else {
                                Statelist.add(false);
                            }
                        }

                        if (audioProgramAdapter != null) {
                            audioProgramAdapter.setState(Statelist);
                            audioProgramAdapter.setPause(-1);
                            audioProgramAdapter.notifyDataSetChanged();
                        }
                    }


                }
            }
        });


    }


    /**
     * 所有节目
     */
    private void onProgram(Long id){
        // The request asks for album_id, the current sort, the current page and a fixed count of
        // 20; the count of 20 is also the size that the last-page test below checks against.
        Map<String,String> map=new HashMap<>();
        map.put("album_id",String.valueOf(id));
        map.put("sort",sort);
        map.put("page",String.valueOf(page));
        map.put("count","20");
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList object) {

                // A successful reply shows the list and hides the no-network view that onError
                // shows.
                linProgramNowork.setVisibility(View.GONE);
                refreshProgram.setVisibility(View.VISIBLE);
                rePrograms.setVisibility(View.VISIBLE);

                // Closing a load-more also sets isEnd back to 0, which is what allows the next
                // pull-up.
                if(isLoad){
                    isLoad=false;
                    refreshProgram.finishLoadMore();
                    isEnd = 0;
                }

                if(isRefrensh){
                    isRefrensh=false;
                    refreshProgram.finishRefresh();

                }
                // The total count from the reply fills the label, and the sort handlers later use
                // it to mirror the marked index.
                total = object.getTotalCount();
                txProgramNumber.setText("共"+total+"集");

                List<Long> trackIds=new ArrayList<>();
                //第一页时重建播放列表和状态，与显示列表保持一致
                if (page == 1) {
                    trackInfolist.clear();
                    Statelist.clear();
                }
                if (object.getTracks().size() != 0) {
                    trackInfolist.addAll(object.getTracks());
                    // Each track adds one bean, one Track and one false mark, so index i refers to
                    // the same track in all three lists.
                    for (int i=0;i<object.getTracks().size();i++){
                        XMPlayerBean.TrackBean trackBean=new XMPlayerBean.TrackBean();
                        trackBean.setDataId(object.getTracks().get(i).getDataId());
                        trackIds.add(object.getTracks().get(i).getDataId());
                        trackBean.setTrackTitle(object.getTracks().get(i).getTrackTitle());
                        trackBean.setCoverUrlLarge(object.getTracks().get(i).getCoverUrlLarge());
                        trackBean.setDuration(object.getTracks().get(i).getDuration());
                        trackBean.setPlayCount(object.getTracks().get(i).getPlayCount());
                        trackBean.setCreatedAt(object.getTracks().get(i).getCreatedAt());
                        tracklists.add(trackBean);
                        Statelist.add(false);
                    }
                    // The marked row is set by replacing its false with true; StatePosition 25
                    // with only 20 rows loaded marks nothing until the second page arrives.
                    if(StatePosition>-1&&StatePosition<Statelist.size()){
                        Statelist.remove(StatePosition);
                        Statelist.add(StatePosition,true);
                    }

                    // Layout, adapter and click handler are set up on the first successful load
                    // only; later loads just redraw the same adapter.
                    if (recyProgram.getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyProgram.setLayoutManager(linearLayoutManager);
                    recyProgram.setHasFixedSize(true);
                    recyProgram.setNestedScrollingEnabled(false);
                    // The adapter is built once over the whole tracklists and later pages only
                    // notify it, so the list shows all loaded pages and keeps its place.
                    audioProgramAdapter=new AudioProgramAdapter(getActivity(),tracklists,Statelist);
                    recyProgram.setAdapter(audioProgramAdapter);
                    audioProgramAdapter.setOnItemClickListener(new AudioProgramAdapter.onItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            // A tap opens the player screen with every loaded Track, the tapped
                            // index and the album id.
                            Intent intent=new Intent(getActivity(), AudioPlayerActivity.class);
                            intent.putParcelableArrayListExtra("tracks",trackInfolist);
                            intent.putExtra("position",position);
                            intent.putExtra("AudioId",id);
                            startActivity(intent);


                        }
                    });
                    } else {
                        audioProgramAdapter.notifyDataSetChanged();
                    }
                    // A paused state is applied again after each load, so newly added rows keep
                    // the paused look.
                    if(playState==2){
                        audioProgramAdapter.setPause(2);
                        audioProgramAdapter.notifyDataSetChanged();
                    }


                    // Fewer than 20 tracks marks the last page and stops further load events. With
                    // a total of 45, pages 1 and 2 bring 20 each, and page 3 brings 5 and ends
                    // paging.
                    if(object.getTracks().size()<20){
                        refreshProgram.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                        refreshProgram.setEnableScrollContentWhenLoaded(true);
                    }else {
                        refreshProgram.setEnableLoadMoreWhenContentNotFull(true);
                        refreshProgram.setEnableScrollContentWhenLoaded(true);
                    }


                }else {
                    // An empty page also ends paging, with the lists left unchanged.
                    refreshProgram.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
                    refreshProgram.setEnableScrollContentWhenLoaded(true);
                }

            }

            @Override
            public void onError(int code, String message) {
                // The list is hidden and the tappable no-network view is shown; the toast appears
                // only when the device reports no connection.
                refreshProgram.setEnableLoadMore(false);
                linProgramNowork.setVisibility(View.VISIBLE);
                refreshProgram.setVisibility(View.GONE);
                rePrograms.setVisibility(View.GONE);

                int net = NetStateUtils.getAPNType(getActivity());
                if (net == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    //网络连接失败
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }
        });
    }
    /**
     * Receives callbacks from the shared player and mirrors them into the marks and into the saved
     * preferences that other screens and initDatas read.
     */
    private IXmPlayerStatusListener mPlayerStatusListener=new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            Log.e("fgfgfggffg","1");
            // The current index is a position in the list last passed to playList, which is
            // trackInfolist when playback started from this fragment.
            int state=mPlayerManager.getCurrentIndex();
            // This comparison reads the album id saved by an earlier start, because the new id is
            // written only after it; the marks are rebuilt only when that earlier id is this
            // album.
            if(Baseacivity.mygxsp.getLong("MYAudioId", 0)==Id){
                StatePosition=state;
                int size=Statelist.size();
                Statelist.clear();
                for (int i=0;i<size;i++){
                    if(i==StatePosition){
                        Statelist.add(true);
                    }else {
                        Statelist.add(false);
                    }
                }

                audioProgramAdapter.setPause(-1);
                audioProgramAdapter.setState(Statelist);
                audioProgramAdapter.notifyDataSetChanged();

            }
            // Each start saves playing as "1", together with the index and this album id, which
            // the Update handler and initDatas read later.
            Baseacivity.edit.putString("MYAudioIsPlay", "1").commit();
            Baseacivity.edit.putInt("MYAudioPosition", state).commit();
            Baseacivity.edit.putLong("MYAudioId", Id).commit();


        }
        @Override
        public void onPlayPause() {

        }
        @Override
        public void onPlayStop() {
            // A stop saves "2" and position 0; if the saved album is this one, playState goes back
            // to -1 and every mark is cleared.
            Baseacivity.edit.putString("MYAudioIsPlay", "2").commit();
            Baseacivity.edit.putInt("MYAudioPosition", 0).commit();
            if(Baseacivity.mygxsp.getLong("MYAudioId", 0)==Id){
                playState=-1;

                int size=Statelist.size();
                Statelist.clear();
                for (int i=0;i<size;i++){
                    Statelist.add(false);
                }
                audioProgramAdapter.setState(Statelist);
                audioProgramAdapter.setPause(-1);
                audioProgramAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onSoundPlayComplete() {

        }
        @Override
        public void onSoundPrepared() {
            Log.e("fgfgfggffg","2");
        }
        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {
        }
        @Override
        public void onBufferingStart() {

        }
        @Override
        public void onBufferingStop() {

        }
        @Override
        public void onBufferProgress(int i) {
            Log.e("fgfgfggffg"," 1   "+i);
        }
        @Override
        public void onPlayProgress(int i, int i1) {

        }
        @Override
        public boolean onError(XmPlayerException e) {
            Log.e("fgfgfggffg",e.toString());
            return false;
        }
    };


    /**
     * 音频播放状态变化时刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update(UpdateAudioEvent event) {
        Log.e("message",Baseacivity.mygxsp.getLong("MYAudioId", 0)+"   "+Id);
        StatePosition=Baseacivity.mygxsp.getInt("MYAudioPosition", 0);
        // "1" with the player running gives the playing look and marks the saved row; "1" with the
        // player idle, and "2", give the paused look; "3" gives the stopped look; any other value
        // changes nothing.
        if(Baseacivity.mygxsp.getString("MYAudioIsPlay", "").equals("1")){//播放中
            if(mPlayerManager.isPlaying()){//播放
                imaProgramAllplay.setImageResource(R.mipmap.icon_zanting);
                txProgramAllplay.setText("暂停播放");
                playState=1;//播放中

                StatePosition=Baseacivity.mygxsp.getInt("MYAudioPosition", 0);
                    int size=Statelist.size();
                    Statelist.clear();
                    for (int i=0;i<size;i++){
                        if(i==StatePosition){
                            Statelist.add(true);
                        }else {
                            Statelist.add(false);
                        }
                    }
                audioProgramAdapter.setState(Statelist);
                audioProgramAdapter.setPause(-1);
                audioProgramAdapter.notifyDataSetChanged();







            }else {
                imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);
                txProgramAllplay.setText("继续播放");
                playState=2;//暂停

                audioProgramAdapter.setPause(2);
                audioProgramAdapter.notifyDataSetChanged();

            }
        }else if(Baseacivity.mygxsp.getString("MYAudioIsPlay", "").equals("2")){//暂停

            imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);
            txProgramAllplay.setText("继续播放");
            playState=2;//暂停
            audioProgramAdapter.setPause(2);
            audioProgramAdapter.notifyDataSetChanged();


        }else if(Baseacivity.mygxsp.getString("MYAudioIsPlay", "").equals("3")){//播放停止

            imaProgramAllplay.setImageResource(R.mipmap.icon_bofang);
            txProgramAllplay.setText("全部播放");
            playState=-1;

            // A stop clears every mark but keeps the list length, so it still matches the loaded
            // rows.
            int size=Statelist.size();
            Statelist.clear();
            for (int i=0;i<size;i++) {
                Statelist.add(false);
            }
            audioProgramAdapter.setState(Statelist);
            audioProgramAdapter.setPause(-1);
            audioProgramAdapter.notifyDataSetChanged();



            };
        }


        /**
         * Removing the status listener keeps the shared player manager from calling into this
         * fragment after it is destroyed, and unregistering stops further Update events.
         */
        @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除注册
        }
        if (mPlayerManager != null) {
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        }


    }
}
