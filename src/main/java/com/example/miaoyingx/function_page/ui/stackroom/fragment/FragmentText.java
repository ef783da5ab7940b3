/*
 * Shows paged results of a name search against the books search endpoint, filtered by typeId 3.
 * Seach starts a new query when the name changes, the load-more footer asks for the next page, and
 * tapping the retry view repeats page 1; all three go through PoetrySeach. Its callback appends
 * rows to poetrylist, which the adapter shares, switches between the list and the retry view, and
 * ignores replies sent before the latest name change. Tapping a row hands the whole list to
 * PoetryReaderActivity.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomSearchActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetrySeachAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentText extends BaseFragment {

    @BindView(R.id.recy_stackseach)
    RecyclerView recyStackseach;
    @BindView(R.id.ima_seach)
    ImageView imaSeach;
    @BindView(R.id.tx_seach)
    TextView txSeach;
    @BindView(R.id.lin_stackseach_nowork)
    LinearLayout linStackseachNowork;
    @BindView(R.id.refresh_poetry)
    SmartRefreshLayout refreshPoetry;
    /**
     * The name last accepted by Seach; it is sent with every request, including retries and
     * load-more.
     */
    private String Bookname="";
    /**
     * Page sent as pageCount, starting at 1. It goes up before a load-more and back down if that
     * load-more fails.
     */
    private int page=1;
    private int sign=1;
    /**
     * isLoad tells the reply that it answers a load-more; equal records whether the most recent
     * Seach call brought a different name.
     */
    private boolean isRefrensh=false,isLoad=false,equal=false;
    /**
     * Guards against overlapping load-more requests. It is 1 from sending until the reply,
     * success or failure.
     */
    private int isEnd=0;
    /**
     * Counts Seach calls that change the name; replies to requests sent before the latest one are
     * ignored.
     */
    private int requestNo=0;
    /**
     * Null until the first reply with rows builds it.
     */
    private PoetrySeachAdapter poetrySeachAdapter;
    /**
     * All rows for the current name across pages. The adapter holds this list itself, so it is
     * cleared and appended in place.
     */
    private List<PoetryListBean.DataBean> poetrylist=new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_poetry;//fragment布局
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // Only load-more is enabled on the refresh container; pulling down does nothing.
        refreshPoetry.setEnableRefresh(false);
    }

    @Override
    protected void processLogic() {
        refreshPoetry.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshPoetry.setDisableContentWhenLoading(true);
                // Without a connection the footer is closed and nothing is sent, so page keeps its
                // value.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {

                    // isEnd blocks a second load-more until the first one's reply arrives; page
                    // moves forward before the request, for example 3 to 4.
                    if (!isRefrensh && isEnd==0) {
                        isLoad=true;
                        page = page+1;
                        isEnd = 1;
                        PoetrySeach();

                    }
                }
                else {
                    refreshPoetry.finishLoadMore();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                }
            }
        });
        // Retry restarts the current name from page 1, emptying the list and refreshing the
        // adapter first so stale rows vanish at once.
        linStackseachNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poetrylist.clear();
                if (recyStackseach.getAdapter() != null) {
                    recyStackseach.getAdapter().notifyDataSetChanged();
                }
                page=1;
                PoetrySeach();
            }
        });
    }
    /**
     * 查询诗词
     * @param bookName
     */
    public void Seach(String bookName){
        // A repeated name sends nothing; only the equal flag changes.
        if(!Bookname.equals(bookName)) {
            equal = true;

            Bookname = bookName;
            // A new name starts its own list from page 1.
            page = 1;
            // Replies to earlier requests now carry an older sentNo and are dropped in the
            // callback.
            requestNo++;
            poetrylist.clear();
            if (poetrySeachAdapter != null) {
                poetrySeachAdapter.notifyDataSetChanged();
            }
            PoetrySeach();
        }
        else {

            equal = false;
        }

    }
    private void PoetrySeach(){
        HashMap<String, Object> m = new HashMap<String, Object>();
        m.put("pageCount", page);
        m.put("bookName", Bookname);
        // 50 rows per page; the success branch compares the reply's row count against this same
        // 50.
        m.put("size", "50");
        m.put("typeId", "3");
        // Snapshot of requestNo at send time. Only a name change moves requestNo, so load-more and
        // retry replies for the same name are still accepted.
        final int sentNo = requestNo;
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booksSeach)
                .setParamser(m)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, final int code) {
                        if (sentNo != requestNo) {
                            return;
                        }
                        // A failed load-more frees the guard and moves page back, so after 4 fails
                        // the next try asks for 4 again.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page = page-1;
                            refreshPoetry.finishLoadMore();
                        }
                        // Every error disables load-more and swaps the list for the retry view
                        // with the disconnected text, until a later reply succeeds.
                        refreshPoetry.setEnableLoadMore(false);
                        recyStackseach.setVisibility(View.GONE);
                        linStackseachNowork.setVisibility(View.VISIBLE);
                        txSeach.setText("网络已断开，请点击重试~");
                        // The message shown depends on the connection when the reply arrives.
                        // Codes 1118 and 2016 clear the stored token, start LoginActivity and
                        // finish the host; other codes show msg.
                        if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(getActivity(), "账号异地登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            } else {
                                ToastUtil.show(getActivity(), msg);
                            }
                        }
                        else {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        Gson gson = new Gson();

                        return gson.fromJson(element, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(final PoetryListBean dataBeans) {
                        if (sentNo != requestNo) {
                            return;
                        }
                        // An accepted reply restores load-more and shows the list before deciding
                        // whether there is anything to show.
                        refreshPoetry.setEnableLoadMore(true);
                        recyStackseach.setVisibility(View.VISIBLE);
                        linStackseachNowork.setVisibility(View.GONE);
                        if (isLoad) {
                            isLoad = false;
                            refreshPoetry.finishLoadMore();
                            isEnd=0;
                        }
                        // A null body drops all rows and shows the empty view.
                        if (dataBeans != null) {

                            if (dataBeans.getData().size()>0){
                                // Rows are appended, so the list grows page by page.
                                poetrylist.addAll(dataBeans.getData());
                                if (recyStackseach.getAdapter() == null) {
                                LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                                recyStackseach.setLayoutManager(manager);
                                recyStackseach.setHasFixedSize(true);
                                recyStackseach.setNestedScrollingEnabled(false);
                                // The adapter is built once over all accumulated rows; later
                                // pages only notify it.
                                poetrySeachAdapter=new PoetrySeachAdapter(poetrylist,getActivity(),R.layout.item_poetrylist);
                                recyStackseach.setAdapter(poetrySeachAdapter);
                                } else {
                                    // Here the adapter found on the view is poetrySeachAdapter,
                                    // the one set above.
                                    recyStackseach.getAdapter().notifyDataSetChanged();
                                }
                                // A new listener is registered after every non-empty page; it
                                // captures this reply, so total comes from the page that
                                // registered it.
                                poetrySeachAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                                                                     @Override
                                                                                     public void OnItemClick(int position) {
                                                                                         ((StackRoomSearchActivity)getActivity()).addHistory(Bookname);
                                                                                         // The host has to be StackRoomSearchActivity for the
                                                                                         // cast above to succeed. The reader receives every
                                                                                         // accumulated row as JSON, the current page and the
                                                                                         // tapped position, and the host then finishes.
                                                                                         String poetry =new Gson().toJson(poetrylist);
                                                                                         Intent intent=new Intent(getActivity(),PoetryReaderActivity.class);
                                                                                         intent.putExtra("total",dataBeans.getTotal());
                                                                                         intent.putExtra("poetry",poetry);
                                                                                         intent.putExtra("bookId",poetrylist.get(position).getBookId());
                                                                                         intent.putExtra("categoryId",poetrylist.get(position).getBookId());
                                                                                         intent.putExtra("page",page);
                                                                                         intent.putExtra("position",position);
                                                                                         startActivity(intent);
                                                                                         getActivity().finish();
                                                                                     }
                                                                                 }

                                );
                                // Fewer than 50 rows marks the end of results; a full page of 50
                                // leaves more loading possible.
                                if (dataBeans.getData().size()<50){
                                    refreshPoetry.finishLoadMoreWithNoMoreData();
                                    refreshPoetry.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                                }else {
                                    refreshPoetry.setNoMoreData(false);
                                    refreshPoetry.setEnableLoadMoreWhenContentNotFull(true);
                                    refreshPoetry.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                                }

                            }
                            else {
                                // A new name with no results on page 1 clears old rows. Otherwise
                                // rows from earlier pages stay visible.
                                if (equal == true && page == 1) {
                                    poetrylist.clear();
                                    recyStackseach.setVisibility(View.GONE);
                                    linStackseachNowork.setVisibility(View.VISIBLE);
                                }
                                else {
                                    if (poetrylist.size()==0){
                                        recyStackseach.setVisibility(View.GONE);
                                        linStackseachNowork.setVisibility(View.VISIBLE);
                                    }

                                }
                                // No rows always closes the footer with no-more-data.
                                refreshPoetry.finishLoadMoreWithNoMoreData();
                                refreshPoetry.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
                            }
                        } else {
                            poetrylist.clear();
                            recyStackseach.setVisibility(View.GONE);
                            linStackseachNowork.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

}
