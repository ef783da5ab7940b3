/*
 * Shows the activity center screen: two tab labels switch between a list and an empty placeholder,
 * and a SmartRefreshLayout drives pull-to-refresh and load-more over a POST request to
 * ApiUrl.ActivityCenter. initDatas fires the first request, processLogic prepares both
 * RecyclerViews and registers the refresh and load-more listeners, and onViewClicked handles the
 * back icon and the tabs. The listeners and the request callback share page, sign, isRefrensh,
 * isLoad and isEnd: a listener sets a flag when it starts work, and the success callback clears it
 * and closes the matching indicator, so a refresh is not started while a load is pending, and a
 * load does not advance while a refresh is pending.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.ActivityCenterBean;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/*
 *活动中心
 */

public class Activity_CenterActivity extends Baseacivity {

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.cons)
    RelativeLayout cons;
    @BindView(R.id.tv_jinxingzhong)
    TextView tvJinxingzhong;
    @BindView(R.id.tv_yijieshu)
    TextView tvYijieshu;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.rcy1)
    RecyclerView rcy1;
    @BindView(R.id.rcy2)
    RecyclerView rcy2;
    @BindView(R.id.refresh_center)
    SmartRefreshLayout refreshCenter;
    @BindView(R.id.nestscroll_center)
    NestedScrollView nestscrollCenter;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Page to request next; a refresh resets it to 1 and load-more raises it only while sign >=
     * page + 1. With sign at 1 and page at 1, 1 >= 2 is false, so load-more ends with no more
     * data.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * Set when a refresh issues its request and cleared by the success callback, which then closes
     * the refresh header; load-more does nothing while it is set.
     */
    private boolean isRefrensh = false;//判断上拉和下拉
    /**
     * True from a load-more step until a successful response; while it is set, a pull-to-refresh
     * closes at once and sends no request.
     */
    private boolean isLoad = false;
    /**
     * 0 when load-more may advance page, 1 after it has; the success callback resets it to 0, so
     * repeated load-more events before a response raise page only once.
     */
    private int isEnd = 0;


    @Override
    protected int setLayout() {
        return R.layout.activity__center;
    }

    @Override
    protected void initDatas() {
        CenterDetails();
    }

    @Override
    protected void processLogic() {
        // Both lists get vertical linear layouts with nested scrolling off, so the surrounding
        // NestedScrollView handles the scrolling; setHasFixedSize tells RecyclerView its own size
        // does not depend on the adapter contents.
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);//列表样式
        rcy1.setLayoutManager(mLayoutManager1);
        rcy1.setHasFixedSize(true);
        rcy1.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);//列表样式
        rcy2.setLayoutManager(mLayoutManager2);
        rcy2.setHasFixedSize(true);
        rcy2.setNestedScrollingEnabled(false);
        onClick();
    }

    private void onClick() {
        refreshCenter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshCenter.finishLoadMore();//下拉时结束正在进行的加载
                refreshCenter.setDisableContentWhenRefresh(true);//是否在下拉的时候禁止列表的操作
                // The network counts as usable only when getAPNType is non-zero and
                // isNetworkConnected also reports a connection.
                int i = NetStateUtils.getAPNType(Activity_CenterActivity.this);
                if (i != 0 && NetStateUtils.isNetworkConnected(Activity_CenterActivity.this)) {
                    if (isLoad) {
                        refreshCenter.finishRefresh();
                    } else {
                        refreshCenter.setEnableLoadMore(true);//是否启用加载
                        isRefrensh = true;
                        // page returns to 1 and isRefrensh is set before the request, so the
                        // success callback knows to close the refresh header.
                        page = 1;
                        CenterDetails();
                        // The header is also closed after 1500 ms whatever the response, because
                        // the error callback never finishes the refresh.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCenter.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    // While offline, load-more stays switched off until a later refresh with a
                    // connection turns it back on.
                    refreshCenter.setEnableLoadMore(false);//是否启用加载
                    refreshCenter.finishRefresh();
                    ToastUtil.show(Activity_CenterActivity.this, "网络连接失败，请检查网络连接");
                }
            }
        });
        refreshCenter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshCenter.setDisableContentWhenLoading(true);//是否在上拉加载的时候禁止列表的操作
                int i1 = NetStateUtils.getAPNType(Activity_CenterActivity.this);
                if (i1 != 0 && NetStateUtils.isNetworkConnected(Activity_CenterActivity.this)) {
                    // Advances only while another page lies within sign; e.g. sign 3 and page 1
                    // give 3 >= 2, so page becomes 2 and isLoad and isEnd are set.
                    if (sign >= page + 1) {
                        if (!isRefrensh && isEnd == 0) {
                            isLoad = true;
                            page = page + 1;
                            isEnd = 1;
                        }
                    } else {
                        refreshCenter.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshCenter.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Posts an empty parameter map and parses the JSON into ActivityCenterBean with Gson; the
     * callbacks only touch the refresh layout and the shared flags.
     */
    private void CenterDetails() {
        HashMap<String, Object> hashMap = new HashMap<>();
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.ActivityCenter).setParamser(hashMap).post()
                .build().enqueue(new BaseHttpCallBack<ActivityCenterBean>() {
            @Override
            public void error(String mag, int s) {
                // On failure, load-more is disabled and the footer is marked finished; the refresh
                // header is left to the delayed close in the refresh listener.
                refreshCenter.setEnableLoadMore(false);
                refreshCenter.finishLoadMoreWithNoMoreData();
            }

            @Override
            public ActivityCenterBean convert(JsonElement element) {
                return new Gson().fromJson(element, ActivityCenterBean.class);
            }

            @Override
            public void onSucess(ActivityCenterBean basebean) {
                // Each pending flag is cleared and its indicator closed independently; isEnd goes
                // back to 0 so the next load-more can advance page again.
                if (isLoad) {
                    isLoad = false;
                    refreshCenter.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh) {
                    isRefrensh = false;
                    refreshCenter.finishRefresh();
                }
            }
        });
    }

    /**
     * The tab labels swap background drawables and text colors so the selected one has white text;
     * the in-progress tab shows rcy1 and hides the empty image and text, and the ended tab does
     * the reverse. rcy2 is not touched here.
     */
    @OnClick({R.id.iv_syudy_return, R.id.tv_jinxingzhong, R.id.tv_yijieshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.tv_jinxingzhong:
                rcy1.setVisibility(View.VISIBLE);
                ivNull.setVisibility(View.GONE);
                tvNull.setVisibility(View.GONE);
                tvJinxingzhong.setBackgroundResource(R.drawable.shuomingshape1);
                tvJinxingzhong.setTextColor(Color.parseColor("#FFFFFF"));
                tvYijieshu.setBackgroundResource(R.drawable.xuanzeshape1);
                tvYijieshu.setTextColor(Color.parseColor("#47B3FE"));
                break;
            case R.id.tv_yijieshu:
                rcy1.setVisibility(View.GONE);
                ivNull.setVisibility(View.VISIBLE);
                tvNull.setVisibility(View.VISIBLE);
                tvJinxingzhong.setBackgroundResource(R.drawable.shuomingshape);
                tvJinxingzhong.setTextColor(Color.parseColor("#47B3FE"));
                tvYijieshu.setBackgroundResource(R.drawable.xuanzeshape);
                tvYijieshu.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }
}
