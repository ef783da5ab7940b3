/*
 * Fragment that loads the user's course data over HTTP and fills two lists: a "more" section
 * opening CurrBuyActivity and a "mine" section opening CurriculumActivity. onCurriculumData sends
 * a GET request with shared headers, converts the JSON reply to CurriculumBean and rebuilds both
 * RecyclerViews from it. initDatas first subscribes to the "isState" bus channel, so later posts
 * of 10 trigger a reload, and then runs one load itself. The only state shared across loads is the
 * latest "more" adapter and the isLoging flag set by the error path.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.MinCurrAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.MoreCurrAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.CurriculumBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AIFragment extends BaseFragment {


    /**
     * AIFragment_ViewBinding assigns these fields directly by name, so they must stay non-private
     * and their ids must exist in fragment_ai.
     */
    @BindView(R.id.tx_curri_mine)
    TextView txCurriMine;
    @BindView(R.id.recy_mine_curriculum)
    RecyclerView recyMineCurriculum;
    @BindView(R.id.lin_mine_curriculum)
    LinearLayout linMineCurriculum;
    @BindView(R.id.tx_curri_more)
    TextView txCurriMore;
    @BindView(R.id.recy_more_curriculum)
    RecyclerView recyMoreCurriculum;
    @BindView(R.id.lin_more_curriculum)
    LinearLayout linMoreCurriculum;
    @BindView(R.id.refresh_curriculum)
    SmartRefreshLayout refreshCurriculum;
    /**
     * Replaced on every successful load that has entries; an empty reply leaves the previous
     * adapter here.
     */
    private MoreCurrAdapter moreCurrAdapter;
    /**
     * Becomes true only in the error callback for statuses 1118 or 2016, and nothing shown sets it
     * back to false.
     */
    public Boolean isLoging = false;
    @Override
    protected int setLayout() {
        return R.layout.fragment_ai;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // reload the course lists when state 10 is posted on the bus
        LiveDataBus.get().with("isState",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Comparing the Integer with 10 unboxes it, so a null posted on this channel would
                // throw NullPointerException here.
                if(integer==10){
                    onCurriculumData();
                }

            }
        });
        // Initial load, separate from the bus, so the lists fill even if nothing is ever posted.
        onCurriculumData();
    }

    /**
     * Each call creates fresh layout managers and adapters, so a reload fully replaces both lists
     * rather than appending to them.
     */
    private void onCurriculumData() {
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.curriculum)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<CurriculumBean>() {
                    @Override
                    public void error(String error, int status) {
                        // Other error statuses are ignored, leaving both sections as they were.
                        if (status == 1118 || status == 2016) {
                            isLoging = true;
                        }
                    }

                    @Override
                    public CurriculumBean convert(JsonElement element) {
                        return JsonUtils.jsonToClass(element, CurriculumBean.class);
                    }

                    @Override
                    public void onSucess(CurriculumBean curriculumBean) {
                        // A null body leaves both sections untouched; a non-null body is assumed
                        // to have non-null lists, since size() is called on each.
                        if (curriculumBean != null) {
                            if (curriculumBean.getManyList().size() > 0) {
                                linMoreCurriculum.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
                                recyMoreCurriculum.setLayoutManager(manager1);
                                recyMoreCurriculum.setHasFixedSize(true);
                                // Nested scrolling is turned off so the list scrolls together with
                                // its enclosing layout.
                                recyMoreCurriculum.setNestedScrollingEnabled(false);
                                moreCurrAdapter = new MoreCurrAdapter(curriculumBean.getManyList(), getActivity(), R.layout.item_curriculum);
                                recyMoreCurriculum.setAdapter(moreCurrAdapter);
                                // The click index i is looked up in the same curriculumBean list
                                // the adapter was built from, so position 2 opens the third "more"
                                // course, passing its title and id.
                                moreCurrAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int i) {
                                        Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                        intent.putExtra("title", curriculumBean.getManyList().get(i).getTitle());
                                        intent.putExtra("id", curriculumBean.getManyList().get(i).getId());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } else {
                                // An empty "more" list hides the whole section, header included.
                                linMoreCurriculum.setVisibility(View.GONE);
                            }
                            // Same pattern for the user's own courses; a click passes title,
                            // course url and course number to CurriculumActivity.
                            if (curriculumBean.getMyMapList().size() > 0) {
                                linMineCurriculum.setVisibility(View.VISIBLE);
                                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                recyMineCurriculum.setLayoutManager(manager);
                                recyMineCurriculum.setHasFixedSize(true);
                                recyMineCurriculum.setNestedScrollingEnabled(false);
                                MinCurrAdapter minCurrAdapter = new MinCurrAdapter(curriculumBean.getMyMapList(), getActivity(), R.layout.item_curriculum);
                                recyMineCurriculum.setAdapter(minCurrAdapter);
                                minCurrAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                                    @Override
                                    public void OnItemClick(int i) {
                                        Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                                        intent.putExtra("title", curriculumBean.getMyMapList().get(i).getTitle());
                                        intent.putExtra("url", curriculumBean.getMyMapList().get(i).getCourseUrl());
                                        intent.putExtra("courseNum",curriculumBean.getMyMapList().get(i).getCourseNum());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } else {
                                // An empty list hides the "mine" section; the two sections are
                                // decided independently.
                                linMineCurriculum.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * No extra logic runs after data setup.
     */
    @Override
    protected void processLogic() {

    }


}
