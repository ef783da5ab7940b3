/*
 * Runs the keyword search screen: a panel of past searches and server-supplied tags, a paged
 * result list, and per-row audio playback. A search starts from the search button, a history row
 * or a tag, and then onSearch fetches pages of 20 that SmartRefreshLayout load-more extends. The
 * local history list is kept in memory, shown by historyAdapter and written back as one
 * comma-joined "history" string after each change. Playback state lives in playlist, which has one
 * entry per loaded result. CountDownHandler counts a clip's duration down in 200 ms steps and then
 * marks the playing row idle again.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.HistoryAdapter;
import com.example.miaoyingx.function_page.ui.home.homeadapter.SeachAdapter;
import com.example.miaoyingx.function_page.ui.home.homeadapter.StudyWordListAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.HistoryBean;
import com.example.miaoyingx.function_page.ui.home.homebean.SearchBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sming.mingflowlib.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends Baseacivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.iv_rewards_return)
    ImageView ivRewardsReturn;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.tx_seach_delete)
    TextView txSeachDelete;
    @BindView(R.id.recy_seach)
    RecyclerView recySeach;
    @BindView(R.id.refresh_search)
    SmartRefreshLayout refreshSearch;
    @BindView(R.id.ima_seach)
    ImageView imaSeach;
    @BindView(R.id.tx_seach)
    TextView txSeach;
    @BindView(R.id.lin_seach_nowork)
    LinearLayout linSeachNowork;
    @BindView(R.id.flo)
    FlowLayout flo;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.tv_rewards_title)
    TextView tvRewardsTitle;
    @BindView(R.id.nest_seach)
    NestedScrollView nestSeach;
    @BindView(R.id.iv_lishi)
    ImageView ivLishi;
    @BindView(R.id.tv_lishi)
    TextView tvLishi;
    @BindView(R.id.iv_remen)
    ImageView ivRemen;
    @BindView(R.id.tv_remen)
    TextView tvRemen;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Created on the first non-empty result page and reused after that; later pages and new
     * searches only notify it.
     */
    private SeachAdapter seachAdapter;
    /**
     * One-based page number sent as "pageCount"; reset to 1 by every new search and retry, raised
     * by load-more.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Read by the load-more guard, but nothing in this class sets it to true.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is in flight, so the success callback knows to close the
     * footer.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more request is sent and back to 0 when it succeeds, so one pull sends
     * only one request.
     */
    private int isEnd = 0;
    /**
     * Last submitted keyword; load-more and the no-network retry send it again instead of reading
     * the input field.
     */
    private String Seach;
    /**
     * All result rows loaded so far for the current keyword; it is cleared before each page-1
     * request, and an empty list means the next response is a first page.
     */
    private List<SearchBean> Seachlist=new ArrayList<>();
    private List<HistoryBean> hisSeachlist = new ArrayList<>();
    /**
     * In-memory search history, newest first and capped at 15 entries.
     */
    private List<String> historylist = new ArrayList<>();
    private HistoryAdapter historyAdapter;

    private MediaPlayer mediaPlayer;
    private CountDownHandler mCountDownHandler;
    /**
     * Clip duration in milliseconds, taken when the player is prepared and used to seed the
     * countdown.
     */
    private int musicTime;//播放时间
    /**
     * Index of the row last passed to initMediaPlayer; -1 until a clip has been started.
     */
    private int playposition=-1;
    /**
     * One entry per row of Seachlist: 2 marks the row being played and 1 marks every other row.
     */
    private List<Integer> playlist = new ArrayList<>();

    @Override
    protected void initDatas() {
        // Pull-down refresh is turned off, so only the load-more footer fetches more data.
        refreshSearch.setEnableRefresh(false);
        // The handler must exist before any clip is prepared, because the prepared listener posts
        // its first countdown message to it.
        mCountDownHandler=new CountDownHandler(this);
        inHistory();
    }


    /**
     * Rebuilds the history list from the stored comma-joined string, attaches its adapter and
     * wires every click handler.
     */
    @Override
    protected void processLogic() {

        //历史记录
        if (mygxsp.getString("history", "") != null && !mygxsp.getString("history", "").isEmpty()) {
            //切割字符串为列表
            List<String> list = Arrays.asList(mygxsp.getString("history", "").split(","));
            // A stored "a,b,c" becomes three rows in stored order, which is newest first.
            historylist.addAll(list);
        } else {
            // With no stored history, the history icon, title and delete button are hidden until a
            // search adds an entry.
            ivLishi.setVisibility(View.GONE);
            tvLishi.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 给RecyclerView设置布局管理器
        recyHistory.setLayoutManager(linearLayoutManager);
        // 让RecyclerView具有固定的宽高
        recyHistory.setHasFixedSize(true);
        //解决滑动不流畅问题
        recyHistory.setNestedScrollingEnabled(false);
        historyAdapter = new HistoryAdapter(historylist, SearchActivity.this, R.layout.item_history);
        recyHistory.setAdapter(historyAdapter);
        //点击事件
        historyAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Clicking a history row runs the same search as typing that word, and moves the
                // word to the top of the history.
                itemShow(historylist.get(position));
            }
        });

        onClick();
    }

    /**
     * Registers every listener; the search button, history clear, text watcher, load-more and
     * retry all feed onSearch or the history list.
     */
    private void onClick() {

        ivRewardsReturn.setOnClickListener(v -> finish());

        //搜索
        tvSousuo.setOnClickListener(v -> {
            //防止多次点击
            if (IsClickUtils.ischeck()) {
                //点击搜索时获取到的字符串
                Seach = etInput.getText().toString();
                // Empty input only shows a toast; whitespace is not trimmed, so a lone space is
                // still searched.
                if (!Seach.equals("")) {
                    //清空数据重新加载
                    nestSeach.setVisibility(View.GONE);
                    // All result views are hidden until the response decides whether the list or
                    // the empty or error panel is shown.
                    refreshSearch.setVisibility(View.GONE);
                    linSeachNowork.setVisibility(View.GONE);
                    recySeach.setVisibility(View.GONE);
                    // A new keyword always starts from page 1 with an empty result list.
                    page = 1;
                    Seachlist.clear();
                    onSearch(Seach);
                    //更新历史记录
                    if (!historylist.contains(Seach)){
                        // A new word goes to the top; a word already present keeps its place here,
                        // unlike itemShow, which moves it to the top.
                        historylist.add(0,Seach);
                    }
                    // Only one entry is dropped, which is enough because at most one word is added
                    // per search; with 15 entries, the 16th pushes out the oldest.
                    if (historylist.size()>15){
                        historylist.remove(historylist.size()-1);
                    }
                    historyAdapter.notifyDataSetChanged();
                    // The whole list is saved on each change, and processLogic splits the same
                    // string back on ','.
                    String s = listToString(historylist,',');
                    edit.putString("history",s).commit();
                    ivLishi.setVisibility(View.VISIBLE);
                    tvLishi.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(SearchActivity.this, "请输入搜索内容");
                }
            }
        });

        // Clears the history in memory, on screen and in storage, writing "" instead of calling
        // listToString on the empty list.
        ivDelete.setOnClickListener(v -> {
            historylist.clear();
            historyAdapter.notifyDataSetChanged();
            edit.putString("history", "").commit();
            ivLishi.setVisibility(View.GONE);
            tvLishi.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        });


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            // Emptying the field returns to the history and tag panel and hides the results and
            // the clear button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    nestSeach.setVisibility(View.VISIBLE);
                    refreshSearch.setVisibility(View.GONE);
                    txSeachDelete.setVisibility(View.GONE);
                } else {
                    txSeachDelete.setVisibility(View.VISIBLE);
                }
            }

        });

        //清空输入内容
        txSeachDelete.setOnClickListener(v -> etInput.setText(""));

        //上拉加载
        refreshSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Content is disabled while the footer loads, so rows cannot be tapped during a
                // load-more request.
                refreshSearch.setDisableContentWhenLoading(true);
                // When the network check fails, the footer is closed and no request is sent, so
                // page stays unchanged.
                if (NetStateUtils.getAPNType(SearchActivity.this) == 0 || !NetStateUtils.isNetworkConnected(SearchActivity.this)) {
                    ToastUtil.show(SearchActivity.this, "网络异常，请稍后再试");
                    refreshSearch.finishLoadMore();
                } else {
                    // page is only raised after the isEnd guard passes; e.g. page 2 becomes 3 and
                    // isEnd stays 1 until that page arrives.
                    if (!isRefrensh && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onSearch(Seach);
                    }
                }
            }
        });

        //无网络重新加载
        linSeachNowork.setOnClickListener(v -> {
            // The retry reuses the last submitted keyword and reloads from the first page.
            page = 1;
            // The list is cleared so the response is treated as a first page again.
            Seachlist.clear();
            onSearch(Seach);
        });
    }

    //搜索
    private void onSearch(String keyword) {
        // The full-screen loading view is shown only for a first page; load-more relies on the
        // refresh footer instead.
        if (Seachlist.size()==0)
            showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageCount", page);
        map.put("keyWord", keyword);
        // A page size of 20 is the same threshold onSearch uses below to tell a full page from the
        // last one.
        map.put("size", "20");

        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.search).setParamser(map).
                get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<List<SearchBean>>() {
            // On failure, load-more is turned off and the retry panel is shown; tapping it reruns
            // page 1 for the last keyword.
            @Override
            public void error(String des, int code) {
                loadDiss();
                refreshSearch.setEnableLoadMore(false);
                nestSeach.setVisibility(View.GONE);
                refreshSearch.setVisibility(View.VISIBLE);
                linSeachNowork.setVisibility(View.VISIBLE);
                recySeach.setVisibility(View.GONE);
                imaSeach.setBackgroundResource(R.mipmap.notework_no);
                txSeach.setText("网络已断开，请点击重试~");
                // The network check decides the message; codes 1118 and 2016 clear the stored
                // token and replace this screen with LoginActivity.
                if (NetStateUtils.getAPNType(SearchActivity.this) == 0 || !NetStateUtils.isNetworkConnected(SearchActivity.this)) {
                    ToastUtil.show(SearchActivity.this, "网络异常，请稍后再试");
                } else {
                    if (code == 1118 || code==2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(SearchActivity.this, "账号异地登录");
                        startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(SearchActivity.this, des);
                    }
                }
            }

            // The response element is parsed as a list of SearchBean, which is then handed to
            // onSucess.
            @Override
            public List<SearchBean> convert(JsonElement element) {
                return JsonUtils.jsonToClassList(element, SearchBean.class);
            }


            @Override
            public void onSucess(List<SearchBean> baseDBean) {
                loadDiss();
                // Each success turns load-more back on, so a search after an error can page again.
                refreshSearch.setEnableLoadMore(true);
                nestSeach.setVisibility(View.GONE);
                refreshSearch.setVisibility(View.VISIBLE);
                linSeachNowork.setVisibility(View.GONE);
                recySeach.setVisibility(View.VISIBLE);
                // isEnd is only reset here, so the next load-more can only be sent after this page
                // has arrived.
                if (isLoad) {
                    isLoad = false;
                    refreshSearch.finishLoadMore();
                    isEnd = 0;
                }
                if (baseDBean.size() > 0) {
                    // An empty Seachlist means this is page 1 of a new keyword, so the old play
                    // states are dropped before new rows are added.
                    if (Seachlist.size() == 0) {
                        playlist.clear();
                        // A new search starts at the top, as the reused list keeps its scroll.
                        if (seachAdapter != null) {
                            recySeach.scrollToPosition(0);
                        }
                    }
                    // Rows and play states are appended together, so playlist keeps the same
                    // length as Seachlist: 20 rows add twenty 1 entries.
                    Seachlist.addAll(baseDBean);
                    for (int i = 0; i < baseDBean.size(); i++) {
                        playlist.add(1);
                    }
                    // The layout manager, adapter and click listener are set up only once; later
                    // responses just refresh the adapter.
                    if (seachAdapter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                    // 给RecyclerView设置布局管理器
                    recySeach.setLayoutManager(linearLayoutManager);
                    // 让RecyclerView具有固定的宽高
                    recySeach.setHasFixedSize(true);
                    //解决滑动不流畅问题
                    recySeach.setNestedScrollingEnabled(false);
                    seachAdapter = new SeachAdapter(Seachlist, SearchActivity.this,playlist);
                    recySeach.setAdapter(seachAdapter);
                    //点击事件
                    seachAdapter.setOnItemClickListener(new StudyWordListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Collects the ids from the clicked row to the end of the loaded list;
                            // with 5 rows and a click on index 2, the ids of rows 2, 3 and 4 are
                            // sent.
                            List<Integer> Detalist = new ArrayList<>();
                            for (int i = 0; i < Seachlist.size(); i++) {
                                if (position<=i){
                                    Detalist.add(Seachlist.get(i).getId());
                                }
                            }
                            // Puts the playing row back to 1; while playposition is still -1 no
                            // index matches and nothing changes.
                            for (int i = 0; i < playlist.size(); i++) {
                                if (i==playposition) {
                                    playlist.remove(playposition);
                                    playlist.add(playposition,1);
                                }
                            }
                            // Audio is stopped before the detail screen opens, so it does not keep
                            // playing behind it.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            Intent intent = new Intent(SearchActivity.this, StudyDetailsTestTwoActivity.class);
                            // The detail screen receives the clicked row's id and audio plus the
                            // id list from that row on.
                            intent.putExtra("sentenceId", Seachlist.get(position).getId());
                            intent.putExtra("audio",Seachlist.get(position).getAudio());
                            intent.putIntegerArrayListExtra("Detalist", (ArrayList<Integer>) Detalist);
                            startActivity(intent);
                        }
                    });
                    } else {
                        seachAdapter.notifyDataSetChanged();
                    }

                    // A short page is taken as the last one; 45 results come back as 20, 20 and 5,
                    // and the third page ends paging.
                    if (baseDBean.size() < 20) {
                        refreshSearch.finishLoadMoreWithNoMoreData();
                        refreshSearch.setEnableScrollContentWhenLoaded(true);
                    } else {
                        // A full page clears any earlier no-more-data state, so the footer can
                        // load again for this keyword.
                        refreshSearch.setNoMoreData(false);
                        refreshSearch.setEnableLoadMoreWhenContentNotFull(true);
                        refreshSearch.setEnableScrollContentWhenLoaded(true);
                    }
                } else {
                    // The empty panel appears only when page 1 itself is empty; an empty later
                    // page just ends paging and keeps the rows.
                    if (Seachlist.size() == 0) {
                        linSeachNowork.setVisibility(View.VISIBLE);
                        recySeach.setVisibility(View.GONE);
                        imaSeach.setBackgroundResource(R.mipmap.null1);
                        txSeach.setText("没有找到相关短句哦~");
                    }
                    refreshSearch.finishLoadMoreWithNoMoreData();
                    refreshSearch.setEnableScrollContentWhenLoaded(true);
                }
            }
        });

    }


    //我的历史搜索
    private void inHistory() {
        // Fetches the server's list of words and shows them as tappable tags in flo.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.historysearch).setParamser(map).
                get().setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<List<HistoryBean>>() {
            @Override
            public void error(String des, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(SearchActivity.this) == 0 || !NetStateUtils.isNetworkConnected(SearchActivity.this)) {
                    ToastUtil.show(SearchActivity.this, "网络异常，请稍后再试");
                } else {
                    // Errors are handled the same way as in onSearch: a network toast, a return to
                    // login for codes 1118 and 2016, or the server message.
                    if (code == 1118 || code==2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(SearchActivity.this, "账号异地登录");
                        startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(SearchActivity.this, des);
                    }
                }
            }

            @Override
            public List<HistoryBean> convert(JsonElement element) {
                return JsonUtils.jsonToClassList(element, HistoryBean.class);
            }


            @Override
            public void onSucess(List<HistoryBean> baseDBean) {
                loadDiss();
                // Only each bean's word is kept, in response order, as the tag text.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < baseDBean.size(); i++) {
                    strings.add(baseDBean.get(i).getWord());
                }
                flo.setAlignByCenter(1);
                flo.setAdapter(strings, R.layout.floitem, new FlowLayout.FlowSetData<String>() {

                    @Override
                    public void getCover(String item, FlowLayout.FlowViewHolder holder, View convertView, int position) {
                        // Each tag's text view gets its own listener, which captures that tag's
                        // word.
                        holder.setText(R.id.tv_text, item);
                        holder.getView(R.id.tv_text).setOnClickListener(v -> {
                            // A tag search always adds an entry to the history, so its header is
                            // shown even if it was hidden before.
                            itemShow(item);
                            ivLishi.setVisibility(View.VISIBLE);
                            tvLishi.setVisibility(View.VISIBLE);
                            ivDelete.setVisibility(View.VISIBLE);
                        });
                    }

                });

            }
        });
    }

    /**
     * Fills the input with a chosen word, moves it to the top of the history, saves that and
     * searches from page 1.
     */
    public void itemShow(String item){
        nestSeach.setVisibility(View.GONE);
        refreshSearch.setVisibility(View.GONE);
        linSeachNowork.setVisibility(View.GONE);
        recySeach.setVisibility(View.GONE);
        Seach = item;
        // Disables saving the field's own state, so a restored screen does not bring back this
        // text on its own.
        etInput.setSaveEnabled(false);
        page = 1;
        // Setting the text also runs afterTextChanged, which shows the clear button because the
        // text is not empty.
        etInput.setText(Seach);
        // Moves the cursor to the end of the inserted word.
        Editable e = etInput.getText();
        Selection.setSelection(e, e.length());
        //更新历史记录
        if (!historylist.contains(Seach)){
            historylist.add(0,Seach);
        }else {
            // Removes every copy of the word before adding it back at index 0; history [a, b, c]
            // with word c becomes [c, a, b].
            for(Iterator<String> it = historylist.iterator(); it.hasNext();){
                String value = it.next();
                if(value.equals(Seach)){
                    it.remove();
                }
            }
            historylist.add(0,Seach);
        }
        // At most one entry is added above the cap, so dropping the last one keeps 15.
        if (historylist.size()>15){
            historylist.remove(historylist.size()-1);
        }
        historyAdapter.notifyDataSetChanged();
        String s = listToString(historylist,',');
        edit.putString("history",s).commit();
        // Cleared after the history update so onSearch treats the response as a first page.
        Seachlist.clear();
        onSearch(Seach);
    }

    /**
     * Deletes one history entry by index and saves the result.
     */
    public void hisGone(int position){
            historylist.remove(position);
            // The last removal writes "" and hides the history header, because listToString needs
            // at least one element.
            if (historylist.size()==0){
                ivLishi.setVisibility(View.GONE);
                tvLishi.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
                edit.putString("history", "").commit();
            }else {
                String s = listToString(historylist, ',');
                edit.putString("history", s).commit();
            }
            historyAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the separator after each element and then cuts off the last character: [a, b] gives
     * "a,b," and then "a,b".
     */
    public String listToString(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    /**
     * Starts playback for one result row and marks that row as playing. Any previous player is
     * released here, and stopped first if it is playing.
     */
    public void initMediaPlayer(int position) {
        //从这一个记录开始播放
        playposition=position;
        //刷新前清空
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mCountDownHandler.removeMessages(666666);
        }
        //从点击的位置开始
        for (int i = 0; i < playlist.size(); i++) {
            // Rebuilds every play state: only the chosen index becomes 2 and all others become 1;
            // e.g. choosing row 1 of three gives [1, 2, 1].
            if (i==playposition) {
                playlist.remove(playposition);
                playlist.add(playposition,2);
            }else {
                playlist.remove(i);
                playlist.add(i,1);
            }
        }
        seachAdapter.notifyDataSetChanged();
        try {
            // When the network check fails, no player is created, but the row stays marked 2 from
            // the loop above.
            if (NetStateUtils.getAPNType(SearchActivity.this) == 0 || !NetStateUtils.isNetworkConnected(SearchActivity.this)) {
            }else {
                mediaPlayer = new MediaPlayer();
                // The clicked row's audio location is the data source, so position must be a valid
                // index into Seachlist.
                mediaPlayer.setDataSource(Seachlist.get(position).getAudio());
                // prepareAsync() returns at once; once prepared, the duration is known and seeds
                // the countdown.
                mediaPlayer.setOnPreparedListener(mp -> {
                    // Prepared listener: the duration seeds the countdown and playback starts at
                    // the same moment.
                    musicTime=mp.getDuration();
                    Message message = mCountDownHandler.obtainMessage();
                    message.arg1 = 0;
                    message.arg2 = 1;
                    // The what value 666666 is the only message CountDownHandler acts on, and the
                    // value removed when a clip is replaced or the screen is destroyed.
                    message.what = 666666;
                    message.obj = musicTime;
                    mCountDownHandler.sendMessageDelayed(message, 0);
                    mp.start();
                });
                // Returning true marks the error as handled after playFailed has reset the row.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    playFailed();
                    return true;
                });
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            // Setup failures from setDataSource or prepareAsync all end in playFailed, which
            // resets the row and shows a toast.
            e.printStackTrace();
            playFailed();
        } catch (SecurityException e) {
            e.printStackTrace();
            playFailed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playFailed();
        } catch (IOException e) {
            e.printStackTrace();
            playFailed();
        }


    }

    /**
     * Frees any player, puts the current row back to 1 and reports the failure with a toast.
     */
    private void playFailed() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playlist.set(playposition, 1);
        seachAdapter.notifyDataSetChanged();
        ToastUtil.show(SearchActivity.this, "音频播放失败");
    }

    /**
     * Counts the remaining play time down in 200 ms steps and, at zero or below, marks the playing
     * row idle and refreshes the list.
     */
    public static class CountDownHandler extends Handler {

        /**
         * Holds the activity so it can reach playlist, playposition and seachAdapter when the
         * countdown ends.
         */
        private SearchActivity context;

        public CountDownHandler(SearchActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666666) {//判断是否是本条消息
                // obj holds the remaining milliseconds, first set to the clip duration in the
                // prepared listener.
                int num = (int) msg.obj;//获取剩余播放时长
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 666666;
                // A duration of 900 gives 900, 700, 500, 300, 100 and then -100, so the row is
                // reset after about 1000 ms.
                message.obj = num - 200;
                // Any positive remainder schedules the next step; zero or below stops the chain.
                if (num>0){
                    sendMessageDelayed(message,200);
                }else {
                    // Sets the playing row back to 1; this has the same effect as
                    // playlist.set(playposition, 1) for an index in range.
                    for (int i = 0; i < context.playlist.size(); i++) {
                        if (i==context.playposition) {
                            context.playlist.remove(context.playposition);
                            context.playlist.add(context.playposition,1);
                        }
                    }
                    context.seachAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Leaving the screen hides the keyboard and ends playback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //隐藏输入法
        hideInput();
        // Released, not only stopped, so a clip still preparing cannot start later.
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released here as well, in case onPause left one behind.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        // Pending countdown messages are removed so the handler does not touch this activity's
        // list after it is destroyed.
        mCountDownHandler.removeMessages(666666);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        // The keyboard is hidden through the window token of the decor view.
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView does not create the decor view, so it can return null; in that case there
        // is no window to hide the keyboard from.
        if (null != v) {
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



    /**
     * Supplies the layout that the fields are bound to with BindView.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }
}
