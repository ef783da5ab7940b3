/*
 * Shows the user's book notes in pages of 20 inside a pull-to-refresh list, fetched with headers
 * from the booknotelist endpoint. initDatas registers with EventBus and loads page 1, processLogic
 * wires the refresh, load-more and retry listeners, and each of these paths ends in onBookNotes,
 * whose callback appends results to bookNoteList and switches between the list, the empty view and
 * the no-network view. The flags isRefrensh, isLoad and isEnd keep a refresh and a load-more from
 * running together. NoteEvent messages and onDeleteBookNote shrink or remove entries in the same
 * list, and onDestroy unregisters from EventBus.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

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
import com.example.miaoyingx.function_page.ui.stackroom.activity.NoteListActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookNotesAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteEvent;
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

public class NoteFragment extends BaseFragment {

    @BindView(R.id.recy_booknotes)
    RecyclerView recyBooknotes;
    @BindView(R.id.refresh_booknotes)
    SmartRefreshLayout refreshBooknotes;
    @BindView(R.id.lin_booknotes_nowork)
    LinearLayout linBooknotesNowork;
    @BindView(R.id.lin_desk_no)
    LinearLayout linDeskNo;
    /**
     * Next page to request, starting at 1; reset to 1 by refresh and retry, incremented by
     * load-more.
     */
    private int page=1;
    private int sign=1;
    /**
     * True while a refresh request is in flight; load-more only closes its footer until onSucess
     * clears this flag.
     */
    private boolean isRefrensh=false;
    /**
     * True while a load-more request is in flight; a refresh during that time only stops its own
     * indicator.
     */
    private boolean isLoad=false;
    /**
     * 1 while a load-more request is pending and 0 otherwise, so page cannot be advanced twice
     * before the previous page arrives.
     */
    private int isEnd=0;
    private BookNotesAdapter bookNotesAdapter;
    /**
     * Every note loaded so far across pages; the adapter is built over this same list, so clearing
     * or appending to it must be followed by a notify.
     */
    private List<NoteBean> bookNoteList=new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.fragment_book_notes;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // Registered before the first load so NoteEvent posts are received; paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        onBookNotes();
    }

    @Override
    protected void processLogic() {

        onClick();
    }

    private void onClick() {


        refreshBooknotes.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any open load-more footer before the refresh proceeds.
                refreshBooknotes.finishLoadMore();
                refreshBooknotes.setDisableContentWhenRefresh(true);
                // APN type 0 or no connection counts as offline: the refresh ends at once and
                // load-more stays disabled until a later refresh or retry turns it back on.
                if (NetStateUtils.getAPNType(getActivity())==0|| !NetStateUtils.isNetworkConnected(getActivity())){
                    refreshBooknotes.setEnableLoadMore(false);
                    refreshBooknotes.finishRefresh();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                }else {
                    // A running load-more takes priority; the refresh is dropped rather than
                    // resetting page underneath it.
                    if (isLoad){
                        refreshBooknotes.finishRefresh();
                    }else {
                        refreshBooknotes.setEnableLoadMore(true);
                        isRefrensh=true;
                        // Page and list are reset before the request so that page 1 replaces the
                        // old rows instead of following them; the notify keeps the RecyclerView
                        // from binding rows that no longer exist.
                        page=1;
                        bookNoteList.clear();
                        if (recyBooknotes.getAdapter() != null) {
                            recyBooknotes.getAdapter().notifyDataSetChanged();
                        }
                        onBookNotes();
                        // The indicator is also closed after 1500 ms whether or not the reply has
                        // arrived; onSucess closes it as well when the reply comes.
                        final Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            public void run() {
                                refreshBooknotes.finishRefresh();
                            }
                        };
                        handler.postDelayed(r,1500);
                    }
                }
            }
        });
        refreshBooknotes.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshBooknotes.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity())==0||!NetStateUtils.isNetworkConnected(getActivity())){
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                    refreshBooknotes.finishLoadMore();
                }else {
                    // Paging proceeds only when no refresh is pending and isEnd is 0; isEnd is set
                    // before the request, so a repeated trigger cannot advance page twice.
                    if (!isRefrensh){
                        if (isEnd==0){
                            isLoad=true;
                            page++;
                            isEnd=1;
                            onBookNotes();
                        }
                    }else {
                        refreshBooknotes.finishLoadMore();
                    }
                }
            }
        });
        // Retry from the no-network view starts over at page 1 with an empty list and load-more
        // enabled.
        linBooknotesNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookNoteList.clear();
                if (recyBooknotes.getAdapter() != null) {
                    recyBooknotes.getAdapter().notifyDataSetChanged();
                }
                refreshBooknotes.setEnableLoadMore(true);
                page=1;
                onBookNotes();
            }
        });
    }
    /**
     * 获取书籍笔记
     */
    private void onBookNotes() {
        HashMap<String,Object> map=new HashMap<>();
        // pageCount is the current page; size is sent as the string "20", and onSucess compares
        // the result size against the same 20.
        map.put("pageCount",page);
        map.put("size","20");
        HttpClient httpClient=new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booknotelist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<List<NoteBean>>() {
            @Override
            public void error(String result, int resultState) {
                // Any failure hides the list and the empty view and shows the no-network view,
                // which also serves as the retry button.
                refreshBooknotes.setEnableLoadMore(false);
                linBooknotesNowork.setVisibility(View.VISIBLE);
                refreshBooknotes.setVisibility(View.GONE);
                linDeskNo.setVisibility(View.GONE);
                // With a working network the failure came from the server: result states 1118 and
                // 2016 clear the saved token, open LoginActivity and finish the host activity, and
                // other states show the server message.
                if (NetStateUtils.getAPNType(getActivity())!=0&&NetStateUtils.isNetworkConnected(getActivity())){
                    if(resultState==1118||resultState==2016){
                        Baseacivity.edit.putString("token", "").commit();

                        ToastUtil.show(getActivity(),"账号异地登录");
                        Intent intent=new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }else {
                        ToastUtil.show(getActivity(),result);
                    }

                }else {
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                }
            }

            @Override
            public List<NoteBean> convert(JsonElement jsonElement) {

                // Parses the response body as a JSON array of NoteBean.
                List<NoteBean> bookNotesBeanList = JsonUtils.jsonToClassList(jsonElement, NoteBean.class);

                return bookNotesBeanList;
            }

            @Override
            public void onSucess(List<NoteBean> bookNotesBeanList) {
                linBooknotesNowork.setVisibility(View.GONE);
                refreshBooknotes.setVisibility(View.VISIBLE);
                // Clearing isLoad and isEnd here re-arms load-more for the next page.
                if (isLoad){
                    isLoad=false;
                    refreshBooknotes.finishLoadMore();
                    isEnd=0;
                }
                // Ends the refresh as soon as the reply arrives, possibly before the 1500 ms timer
                // fires.
                if (isRefrensh){
                    isRefrensh=false;
                    refreshBooknotes.finishRefresh();
                }
                if (bookNotesBeanList.size()>0){
                    linDeskNo.setVisibility(View.GONE);
                    // Each page adds to bookNoteList. The adapter is built once over the whole
                    // list; later pages only notify it.
                    bookNoteList.addAll(bookNotesBeanList);
                    if (recyBooknotes.getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    recyBooknotes.setLayoutManager(linearLayoutManager);
                    recyBooknotes.setHasFixedSize(true);
                    recyBooknotes.setNestedScrollingEnabled(false);
                    bookNotesAdapter = new BookNotesAdapter(getActivity(),bookNoteList);
                    recyBooknotes.setAdapter(bookNotesAdapter);
                    bookNotesAdapter.setOnItemClickListener(new BookNotesAdapter.onItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            Intent intent=new Intent(getActivity(), NoteListActivity.class);
                            intent.putExtra("bookname",bookNoteList.get(position).getBookName());
                            intent.putExtra("author",bookNoteList.get(position).getAuthor());
                            intent.putExtra("bookcount",bookNoteList.get(position).getCount());
                            intent.putExtra("bookId",bookNoteList.get(position).getBookId());
                            intent.putExtra("imaUrl",bookNoteList.get(position).getImgUrl());
                            intent.putExtra("poePosition",position);
                            startActivity(intent);
                        }
                    });
                    }else {
                        recyBooknotes.getAdapter().notifyDataSetChanged();
                    }
                    // A page shorter than 20 is the last one, so 13 notes on page 3 ends paging. A
                    // full page of 20 keeps load-more on, even when the rows do not fill the
                    // screen.
                    if (bookNotesBeanList.size()<20){

                        refreshBooknotes.finishLoadMoreWithNoMoreData();
                        refreshBooknotes.setEnableScrollContentWhenLoaded(true);
                    }else {
                        refreshBooknotes.setEnableLoadMoreWhenContentNotFull(true);
                        refreshBooknotes.setEnableScrollContentWhenLoaded(true);
                    }
                }else {
                    // An empty response shows the empty view when no notes are loaded and disables
                    // further loading.
                    linDeskNo.setVisibility(bookNoteList.isEmpty()?View.VISIBLE:View.GONE);
                    refreshBooknotes.finishLoadMoreWithNoMoreData();
                    refreshBooknotes.setEnableScrollContentWhenLoaded(true);
                }

            }
        });
    }


    /**
     * 删除书籍笔记
     */
    public void onDeleteBookNote(int noteId,int notePosition){

        // Posts bookIds=noteId with delType 0 to delnote. notePosition must still point at the
        // same entry when the reply arrives, because success removes that index.
        HashMap<String,Object> map=new HashMap<>();
        map.put("bookIds",noteId);
        map.put("delType",0);
        HttpClient httpClient=new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.delnote)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<BookBean>() {
            @Override
            public void error(String result, int resultState) {
                // Offline failures show a network toast; server failures follow the same 1118/2016
                // re-login rule as loading.
                if (NetStateUtils.getAPNType(getActivity())==0||!NetStateUtils.isNetworkConnected(getActivity())){
                    ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                }else {
                    if(resultState==1118||resultState==2016){
                        Baseacivity.edit.putString("token", "").commit();

                        ToastUtil.show(getActivity(),"账号异地登录");
                        Intent intent=new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }else {
                        ToastUtil.show(getActivity(),result);
                    }
                }
            }

            @Override
            public BookBean convert(JsonElement jsonElement) {
                //转实体类
                Gson gson=new Gson();
                BookBean bookBean = gson.fromJson(jsonElement, BookBean.class);
                return bookBean;
            }

            @Override
            public void onSucess(BookBean bookBean) {
                ToastUtil.show(getActivity(),"移除笔记成功");
                // Success removes the row locally instead of reloading the page, and the empty
                // view appears once the list is empty.
                bookNoteList.remove(notePosition);
                bookNotesAdapter.notifyDataSetChanged();
                if (bookNoteList.size()==0){
                    linDeskNo.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Delivered on the main thread, so it can change the list and adapter directly.
     * getNoteposition indexes bookNoteList and getDelnumber is compared with that entry's count:
     * with a count of 5, deleting 5 removes the entry and deleting 2 leaves a count of 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteEvent event) {
        if (event.getDelnumber()==bookNoteList.get(event.getNoteposition()).getCount()){
            bookNoteList.remove(event.getNoteposition());
            // The updated list is handed to the adapter's delState before the notify.
            bookNotesAdapter.delState(bookNoteList);
            bookNotesAdapter.notifyDataSetChanged();
        }else {
            bookNoteList.get(event.getNoteposition()).setCount(bookNoteList.get(event.getNoteposition()).getCount()-event.getDelnumber());
            bookNotesAdapter.delState(bookNoteList);
            bookNotesAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
