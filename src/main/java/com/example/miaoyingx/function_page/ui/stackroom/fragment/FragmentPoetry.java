/*
 * Runs a name search against the books search endpoint, filtered by typeId 1, and shows the
 * results as a paged list with a load-more footer. Seach starts a fresh query when the name
 * changes, the footer asks for the next page, and tapping the retry view repeats page 1; all three
 * go through PoetrySeach. Its callback appends rows to poetrylist, which the adapter reads
 * directly, and switches between the list and the retry view. page, isLoad, isEnd and requestNo
 * are shared between these triggers and the callback, and tapping a row opens PoetryReaderActivity
 * with the whole list.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class FragmentPoetry extends BaseFragment {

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
     * Name of the current search; Seach compares new names against it and every request sends it
     * as bookName.
     */
    private String Bookname="";
    /**
     * One-based page sent as pageCount. Load-more raises it before sending and a failed load-more
     * lowers it again, so a failed step from 1 to 2 leaves it at 1.
     */
    private int page=1;
    private int sign=1;
    /**
     * isLoad marks the pending request as a load-more, so its reply knows to close the footer and
     * reset isEnd. equal is true when the last Seach call changed the name.
     */
    private boolean isRefrensh=false,isLoad=false,equal=false;
    /**
     * 1 while a load-more request is pending, which keeps later load-more calls from sending
     * another. The reply, success or failure, sets it back to 0.
     */
    private int isEnd=0;
    /**
     * Counts Seach calls that change the name; replies to requests sent before the latest one are
     * ignored.
     */
    private int requestNo=0;
    /**
     * Stays null until the first non-empty reply creates it, which is why Seach checks it before
     * notifying.
     */
    private PoetrySeachAdapter poetrySeachAdapter;
    /**
     * Rows from every page received for the current name, in order. The adapter is built over this
     * same list, so it is changed in place and never replaced.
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
        // Pull-to-refresh is off, so the load-more footer is the only way the layout itself can
        // start a request.
        refreshPoetry.setEnableRefresh(false);
    }

    @Override
    protected void processLogic() {
        refreshPoetry.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshPoetry.setDisableContentWhenLoading(true);
                // With no usable connection the footer is closed and page is left alone, so the
                // next attempt asks for the same page.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {

                // A load-more that fires while another is pending (isEnd is 1) is dropped.
                // Otherwise page advances before sending, for example from 1 to 2.
                if (!isRefrensh && isEnd==0) {
                    isLoad=true;
                    page = page+1;
                    isEnd=1;
                    PoetrySeach();

                }
            }
                else {
                    refreshPoetry.finishLoadMore();
                    ToastUtil.show(getActivity(),"网络连接失败，请检查网络连接");
                }
            }
        });
        // Tapping the retry view reloads page 1 of the current name: rows are cleared and the
        // adapter is told before the request goes out.
        linStackseachNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poetrylist.clear();
                if (recyStackseach.getAdapter() != null) {
                    recyStackseach.getAdapter().notifyDataSetChanged();
                }
                Log.e("dsdsds",Bookname);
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
            // Only a changed name sends a request; calling again with the same name just clears
            // equal.
            if(!Bookname.equals(bookName)) {
                equal = true;
                Bookname = bookName;
                // A new name starts its own list from page 1.
                page = 1;
                // Bumping requestNo makes replies still in flight for the old name fail the sentNo
                // check in the callback.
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
        // size is 50, which is also the threshold the reply uses to decide whether more pages
        // exist.
        HashMap<String, Object> m = new HashMap<String, Object>();
        m.put("pageCount", page);
        m.put("bookName", Bookname);
        m.put("size", "50");
        m.put("typeId", "1");
        // Captured so the callback can tell whether a newer name was searched after this request
        // went out. Load-more and retry leave requestNo unchanged, so their replies still pass.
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
                        // Undo the load-more: release the isEnd guard and step page back so the
                        // next attempt refetches the page that failed.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page--;
                            refreshPoetry.finishLoadMore();
                        }
                        // Any error turns load-more off until a later search or retry succeeds,
                        // and shows the retry view with the disconnected text.
                        refreshPoetry.setEnableLoadMore(false);
                        recyStackseach.setVisibility(View.GONE);
                        linStackseachNowork.setVisibility(View.VISIBLE);
                        txSeach.setText("网络已断开，请点击重试~");
                        // The toast depends on the connection when the reply arrives. With a
                        // network, codes 1118 or 2016 clear the stored token, open LoginActivity
                        // and finish the host; any other code shows the server message.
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
                        // Every accepted reply first turns load-more back on and shows the list;
                        // the branches below may hide it again.
                        refreshPoetry.setEnableLoadMore(true);
                        recyStackseach.setVisibility(View.VISIBLE);
                        linStackseachNowork.setVisibility(View.GONE);
                        if (isLoad) {
                            isLoad = false;
                            refreshPoetry.finishLoadMore();
                            isEnd=0;
                        }
                        // A null body clears the rows and shows the empty view.
                        if (dataBeans != null) {

                            if (dataBeans.getData().size()>0){
                                // New rows are appended after those already held, so page 2
                                // follows page 1 in the list.
                                poetrylist.addAll(dataBeans.getData());
                                if (recyStackseach.getAdapter() == null) {
                                LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                                recyStackseach.setLayoutManager(manager);
                                recyStackseach.setHasFixedSize(true);
                                recyStackseach.setNestedScrollingEnabled(false);
                                // The layout manager and adapter are built once over the whole
                                // accumulated list; later pages only notify it.
                                poetrySeachAdapter=new PoetrySeachAdapter(poetrylist,getActivity(),R.layout.item_poetrylist);
                                recyStackseach.setAdapter(poetrySeachAdapter);
                                } else {
                                    poetrySeachAdapter.notifyDataSetChanged();
                                }
                                // Each non-empty page registers a listener that captures this
                                // reply's dataBeans, so the total it sends comes from that reply.
                                poetrySeachAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                                                                     @Override
                                                                                     public void OnItemClick(int position) {
                                                                                         ((StackRoomSearchActivity)getActivity()).addHistory(Bookname);
                                                                                         // The host must be StackRoomSearchActivity or the
                                                                                         // cast above fails. The whole accumulated list goes
                                                                                         // to the reader as JSON along with page and the
                                                                                         // tapped position, and the host is finished once the
                                                                                         // reader starts.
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
                                // A page shorter than 50 is treated as the last: 50 rows keep the
                                // footer live, while 49 show no-more-data.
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
                                // When equal is true on page 1, a new name returned nothing, so earlier rows
                                // are dropped. Otherwise earlier rows stay, and the empty view
                                // shows only if none were ever loaded.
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
                                // An empty page always ends paging for this name.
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

    /**
     * Appends the separator after each string, then cuts the final character: ["a","b"] with ','
     * builds "a,b," and returns "a,b". An empty list returns "".
     */
    public String listToString(List<String> stringList, char separator) {         //第一个参数为需要转换的字符串数组名称，第二个参数为指定的分隔符。
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i));                //利用append方法进行添加。
            result.append(separator);                           //添加分隔符。
        }
        if (result.length() == 0) {
            return "";
        }
        return result.toString().substring(0, result.toString().length() - 1);
    }
}
