/*
 * Shows the catalogue and the bookmarks of the book whose id comes from the hosting
 * BookReadActivity. Each list sits in its own SmartRefreshLayout with pull-to-refresh and
 * load-more, and each request asks for pages of 20. initDatas requests the first page of both
 * lists, and processLogic then wires the refresh, load-more and tab listeners. Each list keeps its
 * own page counter and refresh/load flags: listeners set them before a request, and the HTTP
 * callbacks clear them when the reply comes. Replies are appended to a list that the adapter
 * shares, and the activity can call Change and MarkUpdate to reload or trim the bookmarks.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookReadActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookMarkAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.cataLogueAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookMarkBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.CatalogueBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CatalogueFragment extends BaseFragment {
    /**
     * Sent as pageCount. It starts at 1, a load-more raises it by one, a failed load-more lowers
     * it again, and a catalogue refresh resets it to 1.
     */
    private int page = 1;
    private  int sign=1;
   /**
    * Set when a pull-to-refresh sends its request and cleared in onSucess; while it is true,
    * load-more closes its footer without sending anything.
    */
   private  boolean isRefrensh=false;//是否是在刷新期间
    /**
     * Set by load-more and cleared by either onSucess or error; while it is true, a
     * pull-to-refresh closes its header without resetting the page or sending a request.
     */
    private  boolean isLoad=false;//是否是在加载期间
    /**
     * 0 lets a load-more start. It stays 1 from the moment a load-more sends its request until
     * that reply, success or error, comes back.
     */
    private int isEnd=0;
    /**
     * Holds the entries of every catalogue page loaded so far. The adapter is built on this same
     * list object, so it is cleared and appended in place and never replaced.
     */
    private List<CatalogueBean> catalogueBeanList=new ArrayList<>();
    /**
     * Holds the bookmark pages loaded so far, shared with bookMarkAdapter in the same way.
     * MarkUpdate also removes entries from it.
     */
    private List<BookMarkBean> bookmarkList=new ArrayList<>();

    @BindView(R.id.recy_catalogue)
    RecyclerView recyCatalogue;//书本的目录
    @BindView(R.id.refresh_catalogue)
    SmartRefreshLayout refreshCatalogue;//刷新的控件
    @BindView(R.id.lin_catalogue)
    LinearLayout linCatalogue;//目录的页面布局
    @BindView(R.id.lin_fragment_catalogue)
    LinearLayout linFragmentCatalogue;//目录
    @BindView(R.id.lin_fragment_bookmark)
    LinearLayout linFragmentBookmark;//书签
    @BindView(R.id.lin_catalogue_nowork)
    LinearLayout linCatalogueNowork;//加载发生错误时的页面布局
    @BindView(R.id.recy_bookmark)
    RecyclerView recyBookmark;//书签
    @BindView(R.id.refresh_bookmark)
    SmartRefreshLayout refreshBookmark;
    @BindView(R.id.lin_bookmark_nowork)
    LinearLayout linBookmarkNowork;//书签没有数据的布局
    @BindView(R.id.lin_bookmark)
    LinearLayout linBookmark;//书签布局
    @BindView(R.id.tx_fragment_catalogue)
    TextView txFragmentCatalogue;//目录
    @BindView(R.id.tx_fragment_bookmark)
    TextView txFragmentBookmark;//书签

    /**
     * Read from BookReadActivity in initDatas; sent as classicsId for the catalogue and as bookId
     * for the bookmarks.
     */
    private  int bookId;
    private  BookMarkAdapter bookMarkAdapter;
    @Override
    protected int setLayout() {
        return R.layout.fragment_book_catalogue;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
    }

    @Override
    protected void initDatas() {
        // The host must be a BookReadActivity, or this cast throws. bookId has to be set before
        // the two requests below, since both send it.
        bookId =((BookReadActivity)getActivity()).getBookId();
        onCataData();
        onBookMark();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        refreshCatalogue.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any load-more footer still open before the refresh begins.
                refreshCatalogue.finishLoadMore();
                refreshCatalogue.setDisableContentWhenRefresh(true);
                // An APN type of 0 or no connection is treated as offline. Load-more is then
                // disabled and the header closed at once with a toast, and no request is sent.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshCatalogue.setEnableLoadMore(false);
                    refreshCatalogue.finishRefresh();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                } else {
                    // A load-more in flight takes priority. The refresh ends without touching the
                    // page counter or the list, so the pending page still lands in the right
                    // place.
                    if(isLoad){
                        refreshCatalogue.finishRefresh();
                    }else {
                        refreshCatalogue.setEnableLoadMore(true);
                        isRefrensh=true;
                      // Page 1 and an empty list are set first, so the reply of onCataData fills a
                      // fresh list. The notify keeps the RecyclerView from showing rows that are
                      // no longer in the list.
                      page=1;
                        catalogueBeanList.clear();
                        if (recyCatalogue.getAdapter() != null) {
                            recyCatalogue.getAdapter().notifyDataSetChanged();
                        }
                        onCataData();
                        // Closes the header after 1500 ms whatever the reply is; onSucess may
                        // close it earlier when the reply arrives sooner.
                        new  Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCatalogue.finishRefresh();
                            }
                        },1500);
                    }


                }

            }

        });
        refreshCatalogue.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               refreshCatalogue.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshCatalogue.finishLoadMore();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                } else {
                    // A load-more runs only when no refresh is pending and isEnd is 0; otherwise
                    // the footer is closed. isEnd is set to 1 here and reset when the reply comes,
                    // so repeated triggers cannot send extra requests for the same page.
                    if(!isRefrensh&&isEnd==0){
                        isLoad=true;
                        // For example, after page 1 has loaded this asks for page 2; if that
                        // request fails, error lowers page back to 1 so the next pull repeats page
                        // 2.
                        page=page+1;
                        isEnd=1;
                        onCataData();
                    }else {
                        refreshCatalogue.finishLoadMore();
                    }


                }
            }
        });
        // The two tab listeners switch views: the tapped tab's label takes the highlight colour,
        // the other label turns grey, and only the matching layout stays visible.
        linFragmentCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txFragmentCatalogue.setTextColor(Color.parseColor("#47B3FE"));
                txFragmentBookmark.setTextColor(Color.parseColor("#666666"));
                linCatalogue.setVisibility(View.VISIBLE);
                linBookmark.setVisibility(View.GONE);
            }
        });
        linFragmentBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txFragmentCatalogue.setTextColor(Color.parseColor("#666666"));
                txFragmentBookmark.setTextColor(Color.parseColor("#47B3FE"));
                linCatalogue.setVisibility(View.GONE);
                linBookmark.setVisibility(View.VISIBLE);
            }
        });
        // Works like the catalogue refresh above, using pagemark, isLoadmark, isRefrenshmark and
        // bookmarkList instead.
        refreshBookmark.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshBookmark.finishLoadMore();
                refreshBookmark.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshBookmark.setEnableLoadMore(false);
                    refreshBookmark.finishRefresh();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                } else {
                    if(isLoadmark){
                        refreshBookmark.finishRefresh();
                    }else {
                        refreshBookmark.setEnableLoadMore(true);
                        isRefrenshmark=true;
                        pagemark=1;
                        bookmarkList.clear();
                        if (recyBookmark.getAdapter() != null) {
                            recyBookmark.getAdapter().notifyDataSetChanged();
                        }
                        onBookMark();
                        new  Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshBookmark.finishRefresh();
                            }
                        },1500);
                    }


                }

            }
        });
        // Uses the same rule as the catalogue load-more: it runs only when no bookmark refresh is
        // pending and isEndmark is 0.
        refreshBookmark.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshBookmark.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshBookmark.finishLoadMore();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                } else {
                    if(!isRefrenshmark&&isEndmark==0){
                        isLoadmark=true;
                        pagemark=pagemark+1;
                        isEndmark=1;
                        onBookMark();
                    }else {
                        refreshBookmark.finishLoadMore();
                    }


                }

            }
        });
    }

    /**
     * 查询目录
     */
    private void onCataData() {
       // The size of 20 sent here is also the threshold that onSucess uses to detect the last
       // page.
       HashMap<String,Object> map=new HashMap<>();
       map.put("classicsId",bookId);
       map.put("pageCount",page);
        map.put("size",20);
        map.put("sort",0);
        // The request uses the shared base URL and the header set from HeaderUtils. enqueue sends
        // it asynchronously, and the reply comes back through the callback below.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookcate)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<CatalogueBean>>() {
                    @Override
                    public void error(String message, int code) {
                        // Undoes a failed load-more: the flag is cleared, isEnd goes back to 0,
                        // and page is lowered so that the same page is asked for again.
                        if(isLoad){
                            isLoad=false;
                            isEnd=0;
                            page--;
                            refreshCatalogue.finishLoadMore();
                        }
                        // After any error, load-more stays disabled until a successful network
                        // check in a pull-to-refresh turns it back on.
                        refreshCatalogue.setEnableLoadMore(false);
                        // When the device is offline, a generic toast is shown. Otherwise the
                        // server's code and message decide the outcome.
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            //当网络异常时
                            ToastUtil.show(getActivity(),"网络异常，请稍后再试");

                        }else{
                            if(code==1118||code==2016){//账号在别处登录时清除token并跳转登录页
                                // commit writes the empty token synchronously, so it is already
                                // stored when LoginActivity starts and the reading activity
                                // finishes.
                                Baseacivity.edit.putString("token","").commit();
                                ToastUtil.show(getActivity(),"账号异地登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }else{
                                ToastUtil.show(getActivity(),message);
                            }
                        }




                    }

                    @Override
                    public List<CatalogueBean> convert(JsonElement jsonElement) {
                        // Turns the reply's JSON element into a list of CatalogueBean.
                        return JsonUtils.jsonToClassList(jsonElement,CatalogueBean.class);
                    }

                    @Override
                    public void onSucess(List<CatalogueBean> catalogueBeans) {
                        // A reply ends whichever action sent it: a load-more frees isEnd again,
                        // and a refresh closes its header.
                        if(isLoad){
                            isLoad=false;
                            refreshCatalogue.finishLoadMore();
                            isEnd=0;
                        }
                        if(isRefrensh){
                            isRefrensh=false;
                            refreshCatalogue.finishRefresh();

                        }
                        // A non-empty page is appended to catalogueBeanList. An empty reply only
                        // marks the list as complete.
                        if(catalogueBeans.size()>0){
                            catalogueBeanList.addAll(catalogueBeans);
                            // The adapter is still null only before the first non-empty page;
                            // after that, rows are refreshed through notify.
                            if (recyCatalogue.getAdapter() == null) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyCatalogue.setLayoutManager(layoutManager);
                            recyCatalogue.setHasFixedSize(true);
                            recyCatalogue.setNestedScrollingEnabled(false);
                            // The adapter is built once over the whole accumulated list and later
                            // pages only notify it. The click position is therefore an index into
                            // catalogueBeanList.
                            cataLogueAdapter cataLogueAdapter= new cataLogueAdapter(catalogueBeanList,getActivity(),R.layout.item_catalogue);
                            recyCatalogue.setAdapter(cataLogueAdapter);
                            cataLogueAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                @Override
                                public void OnItemClick(int position) {
                                    ((BookReadActivity)getActivity()).close();
                                    ((BookReadActivity)getActivity()).bookMark(catalogueBeanList.get(position).getId());
                                }
                            });
                            } else {
                                recyCatalogue.getAdapter().notifyDataSetChanged();
                            }
                            // A page shorter than 20 is taken as the last one. For example, 37
                            // entries arrive as 20 and then 17, and the 17 ends loading. A full
                            // page keeps load-more available even when it does not fill the
                            // screen.
                            if (catalogueBeans.size()<20) {
                                refreshCatalogue.finishLoadMoreWithNoMoreData();//全部加载完毕则提示已加载到全部了
                                refreshCatalogue.setEnableScrollContentWhenLoaded(true);
                            }else{
                                refreshCatalogue.setEnableLoadMoreWhenContentNotFull(true);
                                refreshCatalogue.setEnableScrollContentWhenLoaded(true);
                            }
                        }else {
                            refreshCatalogue.finishLoadMoreWithNoMoreData();//全部加载完毕则提示已加载到全部了
                            refreshCatalogue.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });

    }
    /**
     * Bookmark state mirrors the catalogue fields above and is used by the bookmark listeners,
     * onBookMark and Change.
     */
    private int pagemark=1;
    private  int signmark=1;
    private  boolean isRefrenshmark=false;//是否是在刷新期间
    private  boolean isLoadmark=false;//是否是在加载期间
    private int isEndmark=0;
    /**
     * Incremented by each onBookMark call. Each callback keeps its own number, and onSucess drops
     * any reply that is not the latest.
     */
    private int markRequest=0;//最近一次书签请求的序号
    /**
     * 查询书签
     */
    private void onBookMark() {
        HashMap<String,Object> map=new HashMap<>();
        // For example, a load-more captures 3; then Change runs and captures 4, so the page-3
        // reply is dropped when it arrives late.
        final int request=++markRequest;
        // The bookmark query sends bookId, pageCount and size 20, but no sort value.
        map.put("bookId",bookId);
        map.put("pageCount",pagemark);
        map.put("size",20);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookmark)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<BookMarkBean>>() {
                    @Override
                    public void error(String message, int code) {
                        // Rolls back a failed bookmark load-more in the same way as the catalogue:
                        // the flag is cleared, isEndmark is reset and pagemark is lowered.
                        if(isLoadmark){
                            isLoadmark=false;
                            isEndmark=0;
                            pagemark--;
                            refreshBookmark.finishLoadMore();
                        }
                        refreshBookmark.setEnableLoadMore(false);
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            //当网络异常时
                            ToastUtil.show(getActivity(),"网络异常，请稍后再试");

                        }else{
                            if(code==1118||code==2016){//账号在别处登录时清除token并跳转登录页
                                Baseacivity.edit.putString("token","").commit();
                                ToastUtil.show(getActivity(),"账号异地登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }else{
                                ToastUtil.show(getActivity(),message);
                            }
                        }
                    }

                    @Override
                    public List<BookMarkBean> convert(JsonElement jsonElement) {
                        return JsonUtils.jsonToClassList(jsonElement,BookMarkBean.class);
                    }

                    @Override
                    public void onSucess(List<BookMarkBean> catalogueBeans) {
                        // A stale reply is ignored before any flag or list is touched, because the
                        // newer request already reset that state.
                        if(request!=markRequest){
                            return;
                        }
                        if(isLoadmark){
                            isLoadmark=false;
                            refreshBookmark.finishLoadMore();
                            isEndmark=0;
                        }
                        if(isRefrenshmark){
                            isRefrenshmark=false;
                            refreshBookmark.finishRefresh();

                        }
                        // A non-empty page is appended to bookmarkList, and an empty one marks the
                        // end. A page shorter than 20 is treated as the last page, as with the
                        // catalogue.
                        if(catalogueBeans.size()>0){
                            bookmarkList.addAll(catalogueBeans);
                            if (recyBookmark.getAdapter() == null) {
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyBookmark.setLayoutManager(layoutManager);
                            recyBookmark.setHasFixedSize(true);
                            recyBookmark.setNestedScrollingEnabled(false);
                            // bookMarkAdapter is assigned only here, once, so it stays null until a
                            // non-empty bookmark page has arrived; later pages only notify it.
                            bookMarkAdapter = new BookMarkAdapter(getActivity(),bookmarkList);
                            recyBookmark.setAdapter(bookMarkAdapter);
                            } else {
                                // Later pages only notify the adapter that was stored on the first
                                // non-empty page.
                                bookMarkAdapter.notifyDataSetChanged();
                            }


                            if (catalogueBeans.size()<20) {
                                refreshBookmark.finishLoadMoreWithNoMoreData();//全部加载完毕则提示已加载到全部了
                                refreshBookmark.setEnableScrollContentWhenLoaded(true);
                            }else{
                                refreshBookmark.setEnableLoadMoreWhenContentNotFull(true);
                                refreshBookmark.setEnableScrollContentWhenLoaded(true);
                            }
                        }else {
                            refreshBookmark.finishLoadMoreWithNoMoreData();//全部加载完毕则提示已加载到全部了
                            refreshBookmark.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    /**
     * 从第一页重新加载书签
     */
    public void Change(){
        // Unlike the pull-to-refresh, this runs even while a load-more is in flight and does not
        // check the network. It resets the counters and flags and clears the list before
        // requesting page 1.
        refreshBookmark.setEnableLoadMore(true);
        isRefrenshmark=true;
        pagemark=1;
        // A load-more still in flight is ended here and its late page is ignored.
        isLoadmark=false;
        isEndmark=0;
        // Closes the footer of the load-more that was abandoned above.
        refreshBookmark.finishLoadMore();
        bookmarkList.clear();
        if (recyBookmark.getAdapter() != null) {
            recyBookmark.getAdapter().notifyDataSetChanged();
        }
        onBookMark();

    }

    /**
     * 删除书签后的数据更新
     */
    public void MarkUpdate(int position){
        // position is an index into bookmarkList. This needs a bookmark page to have loaded so
        // that bookMarkAdapter is set, and position must be in range, or remove throws
        // IndexOutOfBoundsException.
        bookmarkList.remove(position);
        // Passes the trimmed list to the adapter and then redraws all rows.
        bookMarkAdapter.MarkUpdates(bookmarkList);
        bookMarkAdapter.notifyDataSetChanged();
    }




}
