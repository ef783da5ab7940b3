/*
 * Shows a "read together" list in a RecyclerView inside a SmartRefreshLayout that supports
 * load-more. initDatas POSTs a request with an empty parameter map, then adds ten empty
 * MIneReadTogetherBean placeholders to togetherlist. processLogic attaches an adapter over that
 * same list and registers the load-more listener. The listener and the request callback share
 * page, sign, isLoad and isEnd. The listener advances page and sets the flags; a successful
 * response clears the flags and finishes the load-more animation.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.MineTogetherAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.MIneReadTogetherBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadTogetherFragment extends BaseFragment {
    @BindView(R.id.recy_readtogether)
    RecyclerView recyReadtogether;
    @BindView(R.id.refresh_readtogether)
    SmartRefreshLayout refreshReadtogether;
    /**
     * Current page number, starting at 1. Only the load-more listener advances it.
     */
    private int page = 1;
    /**
     * Upper bound for page. With sign 1 and page 1, the check sign >= page + 1 is 1 >= 2, which
     * fails, so the first load-more ends in the no-more-data state.
     */
    private int sign = 1;
    /**
     * While true, the listener will not advance page.
     */
    private boolean isRefrensh = false;
    /**
     * Set when a load-more step advances page, so that onSucess knows to finish the load-more
     * animation.
     */
    private boolean isLoad = false;
    /**
     * 0 means no page step is pending and 1 means one is pending. This stops two swipes from
     * advancing page twice before onSucess sets it back to 0.
     */
    private int isEnd = 0;
    /**
     * The adapter built in processLogic uses this list directly.
     */
    private List<MIneReadTogetherBean> togetherlist = new ArrayList<>();
    @Override
    protected void initDatas() {
        onReadTogether();
        // The ten placeholder beans are added after the request is queued. They set the adapter's
        // rows whenever it reads this list.
        for (int i=0;i<10;i++){
            MIneReadTogetherBean mIneReadTogetherBean = new MIneReadTogetherBean();
            togetherlist.add(mIneReadTogetherBean);
        }
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void processLogic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyReadtogether.setLayoutManager(linearLayoutManager);
        recyReadtogether.setHasFixedSize(true);
        recyReadtogether.setNestedScrollingEnabled(false);
        // The adapter receives togetherlist itself and uses item_mintogether as the row layout.
        MineTogetherAdapter mineTogetherAdapter = new MineTogetherAdapter(togetherlist,getActivity(),R.layout.item_mintogether);
        recyReadtogether.setAdapter(mineTogetherAdapter);
        // The listener calls refreshReadtogether, so this needs the bound views.
        onClick();
    }

    private void onClick() {
        refreshReadtogether.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Content is disabled while the load-more footer is animating.
                refreshReadtogether.setDisableContentWhenLoading(true);
                // Each failing check (APN type 0, no connection, or no higher page allowed by
                // sign) ends loading by showing the footer's no-more-data state.
                if (NetStateUtils.getAPNType(getActivity()) != 0) {
                    if (NetStateUtils.isNetworkConnected(getActivity())) {
                        // For example, with sign 3: at page 1, 3 >= 2 passes and page becomes 2;
                        // at page 3, 3 >= 4 fails.
                        if (sign >= page + 1) {
                            // If isRefrensh is set or a step is still pending, nothing changes,
                            // and this branch does not finish the animation.
                            if (!isRefrensh && isEnd == 0) {
                                isLoad = true;
                                page = page + 1;
                                isEnd = 1;

                            }
                        } else {
                            refreshReadtogether.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        refreshReadtogether.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    refreshReadtogether.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 一起读
     */
    private void onReadTogether() {
        HashMap<String, Object> hashMap=new HashMap<>();
        // Unlike the StackRoom GET requests, this POST sends no parameters and adds no HeaderUtils
        // headers.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.togetherdetail)
                .setParamser(hashMap)
                .post()
                .build().enqueue(new BaseHttpCallBack<MIneReadTogetherBean>() {

            @Override
            public void error(String message, int code) {
                // Any failure turns off load-more for this layout and shows the callback's message
                // as a toast.
                refreshReadtogether.setEnableLoadMore(false);
                refreshReadtogether.finishLoadMoreWithNoMoreData();
                ToastUtil.show(getActivity(),message);
            }

            @Override
            public MIneReadTogetherBean convert(@NonNull JsonElement data) {
                Gson gson = new Gson();
                // Parses the payload as a single MIneReadTogetherBean object, not as a list.
                return gson.fromJson(data,MIneReadTogetherBean.class);
            }

            @Override
            public void onSucess(MIneReadTogetherBean data) {
                // Only a response that follows a load-more step clears isLoad and isEnd and
                // finishes the animation, so the listener can advance to the next page.
                if(isLoad){
                    isLoad = false;
                    refreshReadtogether.finishLoadMore();
                    isEnd = 0;
                }

            }
        });
    }
    @Override
    protected int setLayout() {
        // The layout must contain both recy_readtogether and refresh_readtogether for the binding
        // to succeed.
        return R.layout.fragment_readtogether;
    }

}
