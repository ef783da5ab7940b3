/*
 * Shows a paged list of conversation topics for the book of the host activity, fetched 20 at a
 * time, and lets the user like or unlike items. initDatas registers for events and loads page 1.
 * processLogic wires up pull-to-refresh, load-more and the no-network view, each of which resets
 * or advances page and then calls onConversation. Responses are appended to three index-aligned
 * lists that the adapter reads, and the flags isRefrensh, isLoad and isEnd keep refresh and
 * load-more from running together. A generation counter, raised on retry and on an AddTopicEvent,
 * makes callbacks of superseded requests return early.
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
import com.example.miaoyingx.function_page.ui.stackroom.activity.HotTiDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.MorePoetryDetailActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ConversationAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddTopicEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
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

public class FragmentHua extends BaseFragment {

    @BindView(R.id.recy_fragment_hua)
    RecyclerView recyFragmentHua;
    @BindView(R.id.refresh_fragment_hua)
    SmartRefreshLayout refreshFragmentHua;
    @BindView(R.id.lin_hua_nowork)
    LinearLayout linHuaNowork;
    /**
     * 1-based page index sent as pageCount. Load-more raises it before the request and its error
     * path lowers it again, so a failed page 3 request leaves it at 2.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from the start of a pull-to-refresh until a successful response clears it; while it is
     * true, load-more only closes its footer.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is pending. Refresh then only closes its header, and both
     * callbacks use it to recognise a load-more response and reset it.
     */
    private boolean isLoad = false;
    // Raised on each retry or topic reload; responses of older requests are ignored.
    private int generation = 0;
    private ConversationAdapter conversationAdapter;
    /**
     * 0 lets a load-more request start; set to 1 while one is in flight and back to 0 when the
     * load-more response succeeds or fails, so only one page is fetched at a time.
     */
    private int isEnd = 0;
    //存放loadmore和refresh的list
    private List<DaskBean> hualist = new ArrayList<>();
    /**
     * isState and thumbnumberlist hold each item's like flag and like count, index-aligned with
     * hualist: entry i of all three describes the same item, because they are appended and cleared
     * together.
     */
    private List<Boolean> isState = new ArrayList<>();
    private List<Integer> thumbnumberlist = new ArrayList<>();
    private List<Integer>commentnumberlist = new ArrayList<>();




    @Override
    protected int setLayout() {
        return R.layout.fragment_hua;
    }

    @Override
    protected void initDatas() {
        // Registration is undone in onDestroy; the first page is requested here with page still at
        // 1.
        EventBus.getDefault().register(this);
        onConversation();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        refreshFragmentHua.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any open load-more footer before the refresh starts.
                refreshFragmentHua.finishLoadMore();
                refreshFragmentHua.setDisableContentWhenRefresh(true);
                //检查网络状态
                int status = NetStateUtils.getAPNType(getActivity());
                // Network counts as available only when the APN type is nonzero and the
                // connectivity check also passes; otherwise load-more is disabled and the header
                // closes at once.
                if (status != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // A refresh is refused while a load-more is pending, so the two never change
                    // page at the same time; otherwise it drops all items, shows the emptied list
                    // and reloads from page 1.
                    if (isLoad) {
                        refreshFragmentHua.finishRefresh();
                    } else {
                        refreshFragmentHua.setEnableLoadMore(true);
                        isRefrensh = true;
                        page = 1;
                        hualist.clear();
                        isState.clear();
                        thumbnumberlist.clear();
                        if (recyFragmentHua.getAdapter() != null) {
                            recyFragmentHua.getAdapter().notifyDataSetChanged();
                        }
                        onConversation();
                        // The header closes after 1500 ms whatever the response; a success that
                        // arrives first closes it through isRefrensh instead.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshFragmentHua.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    refreshFragmentHua.setEnableLoadMore(false);
                    refreshFragmentHua.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshFragmentHua.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshFragmentHua.setDisableContentWhenLoading(true);
                //检查网络状态
                int status = NetStateUtils.getAPNType(getActivity());
                if (status != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // Load-more only closes the footer during a refresh and while isEnd is 1.
                    if (!isRefrensh) {
                        if (isEnd == 0) {
                            isLoad = true;
                            page++;
                            isEnd = 1;
                            onConversation();
                        } else {
                            refreshFragmentHua.finishLoadMore();
                        }
                    } else {
                        refreshFragmentHua.finishLoadMore();
                    }
                } else {
                    // Without network no fetch is made and the footer is shown as having no more
                    // data.
                    refreshFragmentHua.finishLoadMoreWithNoMoreData();
                }

            }
        });
        // The no-network view acts as a retry: it resets to page 1 and raises generation so that
        // any reply still pending from earlier requests is ignored.
        linHuaNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hualist.clear();
                isState.clear();
                thumbnumberlist.clear();
                if (recyFragmentHua.getAdapter() != null) {
                    recyFragmentHua.getAdapter().notifyDataSetChanged();
                }
                page = 1;
                generation++;
                onConversation();
            }
        });

    }

    /**
     * Requests page number page with size 20, workType 2 and type 0, adding bookId only when the
     * host activity has one. The host must be a MorePoetryDetailActivity or the cast throws. The
     * captured generation lets both callbacks detect that a newer reload has started.
     */
    private void onConversation() {
        HashMap<String, Object> map = new HashMap<>();
        final int requestGeneration = generation;
        if (((MorePoetryDetailActivity) getActivity()).getBookId() != null) {
            map.put("bookId", ((MorePoetryDetailActivity) getActivity()).getBookId());
        }
        map.put("pageCount", page);
        map.put("size", 20);
        map.put("workType", 2);
        map.put("type", 0);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryReader)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<DaskBean>>() {
                    @Override
                    public void error(String message, int code) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // Only a failed load-more rolls back its state: isLoad and isEnd return to
                        // idle and page steps back, so the next load-more asks for the same page
                        // again.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page--;
                        }
                        // Any failure disables further load-more and marks the footer as finished.
                        refreshFragmentHua.setEnableLoadMore(false);
                        refreshFragmentHua.finishLoadMoreWithNoMoreData();
                        int status = NetStateUtils.getAPNType(getActivity());
                        if (status != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                            // Codes 1118 and 2016 blank the stored token, open the login screen
                            // and finish the host activity; other codes show the server's message.
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(getActivity(), "账号异地登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            } else {
                                ToastUtil.show(getActivity(), message);
                            }
                        } else {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public List<DaskBean> convert(JsonElement element) {
                        List<DaskBean> results = JsonUtils.jsonToClassList(element, DaskBean.class);
                        return results;
                    }

                    @Override
                    public void onSucess(List<DaskBean> results) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // Closes whichever footer or header started this request and returns its
                        // flag to idle.
                        if (isLoad) {
                            isLoad = false;
                            refreshFragmentHua.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshFragmentHua.finishRefresh();
                        }
                        // New items go after those already shown, and each item's like flag and
                        // count are pushed to the parallel lists at the same index.
                        if (results.size() > 0) {
                            hualist.addAll(results);
                            for (int i = 0; i < results.size(); i++) {
                                isState.add(results.get(i).isCurrentStatus());
                                thumbnumberlist.add(results.get(i).getCount());
                            }
                            // The layout manager and adapter are built once over the whole
                            // accumulated list; later pages only notify it.
                            if (recyFragmentHua.getAdapter() == null) {
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            recyFragmentHua.setLayoutManager(manager);
                            recyFragmentHua.setHasFixedSize(true);
                            recyFragmentHua.setNestedScrollingEnabled(false);
                            conversationAdapter = new ConversationAdapter(hualist, getActivity(), isState, thumbnumberlist);
                            recyFragmentHua.setAdapter(conversationAdapter);
                            // A click opens the topic details screen with the item's book id,
                            // topic id, topic name, participant count and its position in the
                            // list.
                            conversationAdapter.setOnItemClickListener(new ConversationAdapter.onItemClickListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    Intent intent = new Intent(getActivity(), HotTiDetailsActivity.class);
                                    intent.putExtra("bookId",hualist.get(position).getBookId());
                                    intent.putExtra("topicId",hualist.get(position).getTopicId());
                                    intent.putExtra("topicname",hualist.get(position).getTopic());
                                    intent.putExtra("topicnumber",hualist.get(position).getParticipateCount());
                                    intent.putExtra("topicposition",position);
                                    getActivity().startActivity(intent);
                                }
                            });
                            } else {
                                conversationAdapter.notifyDataSetChanged();
                            }
                            // A page shorter than the requested 20 is taken as the last: for
                            // example, 7 items on page 3 mark the footer as having no more data. A
                            // full page keeps load-more enabled even when the content does not
                            // fill the screen.
                            if (results.size() < 20) {
                                refreshFragmentHua.finishLoadMoreWithNoMoreData();
                                refreshFragmentHua.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshFragmentHua.setEnableLoadMoreWhenContentNotFull(true);
                                refreshFragmentHua.setEnableScrollContentWhenLoaded(true);
                            }

                        } else {
                            // An empty page also ends load-more and leaves the shown list as it
                            // was.
                            refreshFragmentHua.finishLoadMoreWithNoMoreData();
                            refreshFragmentHua.setEnableScrollContentWhenLoaded(true);

                        }

                    }
                });
    }

    //点赞或取消点赞，并更新列表
    public void isThumb(int position, boolean state, int id) {
        // state is the like flag wanted after the call: true sends status 0 and false sends status
        // 1, together with type 2 and the work id.
        HashMap<String, Object> map = new HashMap<>();
        if (state) {
            map.put("status", 0);
        } else {
            map.put("status", 1);
        }
        map.put("type", 2);
        map.put("workId", id);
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
                        // Same failure handling as the list request, but there is no paging state
                        // to roll back.
                        int status = NetStateUtils.getAPNType(getActivity());
                        if (status != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(getActivity(), "账号异地登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            } else {
                                ToastUtil.show(getActivity(), message);
                            }
                        } else {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        PoetryListBean poetryListBean = new Gson().fromJson(element, PoetryListBean.class);
                        return poetryListBean;
                    }

                    @Override
                    public void onSucess(PoetryListBean poetryListBean) {
                        // On success the item's flag and count are replaced at the same index,
                        // which keeps the lists aligned. With a count of 5, a like stores 6 and an
                        // unlike stores 4. position must be a valid index and the adapter must
                        // already exist.
                        isState.remove(position);
                        int orignNumber = thumbnumberlist.get(position);
                        thumbnumberlist.remove(position);
                        isState.add(position, state);
                        if (state) {
                            ToastUtil.show(getActivity(), "点赞成功");
                            thumbnumberlist.add(position, orignNumber + 1);
                        } else {
                            ToastUtil.show(getActivity(), "取消点赞");
                            thumbnumberlist.add(position, orignNumber - 1);
                        }
                        // The adapter receives the updated lists before it redraws, and the list
                        // then scrolls to the changed item.
                        conversationAdapter.updte(thumbnumberlist, isState);
                        conversationAdapter.notifyDataSetChanged();
                        recyFragmentHua.smoothScrollToPosition(position);
                    }
                });

    }




    /**
     * Runs on the main thread for each posted AddTopicEvent and reloads from page 1 as the retry
     * view does, raising generation so that earlier replies are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(AddTopicEvent topicEvent) {
        hualist.clear();
        isState.clear();
        thumbnumberlist.clear();
        if (recyFragmentHua.getAdapter() != null) {
            recyFragmentHua.getAdapter().notifyDataSetChanged();
        }
        page=1;
        generation++;
        onConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDatas, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
