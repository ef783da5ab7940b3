/*
 * Builds the reading-room screen from a server settings response: a tab bar whose pages depend on
 * per-section flags, an optional ad banner, and a row of shortcut buttons. initDatas subscribes to
 * the "isState" LiveDataBus channel and makes the first initData call; initData is also re-run by
 * pull-to-refresh and by each "isState" value of 10. Every initData success rebuilds the tab
 * titles, the page fragments, the pager adapter, the page listener and the banner from the new
 * response. The banner and two of the shortcut buttons route the user to other activities,
 * sometimes after a further request that supplies the ids those activities need.
 */
package com.example.miaoyingx.function_page.ui.stackroom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.BanSquAdapter;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.BookDetailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.DeskActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.ShakesActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomMyHomePageActivity;
import com.example.miaoyingx.function_page.ui.stackroom.activity.StackRoomSearchActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.GoodSentenceBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.ReadSetBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.ClassicsFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.GoodSentenceFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.PoemsFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.TextBookFragment;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.AutoHeightViewPager;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tab title list, fragment list and page listener are fields because each initData success
 * replaces them, and the search button reads the titles that are current when it is tapped.
 */
public class StackRoomFragment extends BaseFragment {

    @BindView(R.id.lin_sousuo)
    LinearLayout linSousuo;
    @BindView(R.id.ban)
    Banner ban;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    AutoHeightViewPager vp;
    @BindView(R.id.lin_button_tv1)
    ImageView linButtonTv1;
    @BindView(R.id.lin_button_tv2)
    ImageView linButtonTv2;
    @BindView(R.id.lin_button_tv3)
    ImageView linButtonTv3;
    @BindView(R.id.lin_button_tv4)
    ImageView linButtonTv4;
    @BindView(R.id.lin_button_tv5)
    ImageView linButtonTv5;

    /**
     * Parallel to fragments: the title at index i labels the page at index i, and both lists are
     * cleared and refilled together in onSucess.
     */
    private ArrayList<String> tabtitlelist = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 标识当前页面是否为刷新状态
     */
    private boolean isRefrensh = false;
    /**
     * 标识当前页面是否为加载更多状态
     */
    private boolean isLoad = false;
    @BindView(R.id.refresh_stack_room)
    SmartRefreshLayout refreshStackRoom;
    @BindView(R.id.appbar_stack)
    AppBarLayout appbarStack;
    @BindView(R.id.coord_study)
    CoordinatorLayout coordStudy;
    /**
     * Last value received on the "isState" LiveDataBus channel; only the comparison with 10 in
     * initDatas reads it.
     */
    private Integer isStsate;
    private List<String> bannerImas = new ArrayList<>();
    /**
     * Kept so the previous listener can be removed before a rebuilt pager gets a new one;
     * otherwise each reload would add another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void initDatas() {
        // Only pull-to-refresh is used here; the tab pages are not paged further from this
        // fragment.
        refreshStackRoom.setEnableLoadMore(false);
        // Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed.
        LiveDataBus.get().with("isState",Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isStsate = integer;
                // Values other than 10 are stored but cause no reload.
                if(isStsate==10){
                    initData();
                }
            }
        });
        // initViews only calls initData, so the settings request is made here as well as on later
        // "isState" events and refreshes.
        initViews();

    }

    @Override
    protected void processLogic() {
        refreshStackRoom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Content interaction is blocked while the refresh header is showing.
                refreshStackRoom.setDisableContentWhenRefresh(true);
                // A network type of 0 or no connection ends the refresh at once with a toast
                // saying the network connection failed, so no request is sent.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    refreshStackRoom.setEnableLoadMore(false);
                    refreshStackRoom.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                    return;
                } else if (isLoad) {
                    refreshStackRoom.finishRefresh();
                    return;
                }
                isRefrensh = true;
                // initData is asynchronous; the refresh header is closed by the timer below, not
                // by the response.
                initData();
                Handler mhandler = new Handler();
                // The refresh indicator is closed 1500 ms after the request is sent, whether or
                // not the response has arrived by then.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshStackRoom.finishRefresh();
                    }
                }, 1500);
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_stack_room;
    }

    private void initViews() {

        initData();

    }

    /**
     * Sends a GET to the readset endpoint with no parameters and the shared headers; the response
     * drives both the tabs and the banner.
     */
    private void initData() {

        HashMap<String, Object> map = new HashMap<>();
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.readset)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<ReadSetBean>() {
                    @Override
                    public ReadSetBean convert(JsonElement element) {
                        // Maps the response payload straight onto ReadSetBean with a fresh Gson
                        // instance.
                        return new Gson().fromJson(element,ReadSetBean.class);
                    }

                    @Override
                    public void onSucess(ReadSetBean bean) {
                        // Both lists start empty on each success, so a refresh never duplicates
                        // tabs.
                        tabtitlelist.clear();
                        fragments.clear();
                        // Each enabled section gets one tab, always in the order 好句, 诗文, 典籍, 课本.
                        // For example, with only the poems and textbook flags set, this branch is
                        // skipped, the 诗文 branch runs, and the result is two tabs, 诗文 then 课本,
                        // backed by PoemsFragment and TextBookFragment.
                        if(bean.isReadingGoodSentence()){
                            tabtitlelist.add("好句");
                            fragments.add(new GoodSentenceFragment());

                            if(bean.isReadingPoems()){
                                tabtitlelist.add("诗文");
                                fragments.add(new PoemsFragment());
                            }
                            if(bean.isReadingAncient()){
                                tabtitlelist.add("典籍");
                                fragments.add(new ClassicsFragment());
                            }
                            if(bean.isReadingTextbook()){
                                tabtitlelist.add("课本");
                                fragments.add(new TextBookFragment());
                            }

                        }else if(bean.isReadingPoems()){
                            tabtitlelist.add("诗文");
                            fragments.add(new PoemsFragment());
                            if(bean.isReadingAncient()){
                                tabtitlelist.add("典籍");
                                fragments.add(new ClassicsFragment());
                            }
                            if(bean.isReadingTextbook()){
                                tabtitlelist.add("课本");
                                fragments.add(new TextBookFragment());
                            }

                        }else if(bean.isReadingAncient()){
                            tabtitlelist.add("典籍");
                            fragments.add(new ClassicsFragment());
                            if(bean.isReadingTextbook()){
                                tabtitlelist.add("课本");
                                fragments.add(new TextBookFragment());
                            }

                        }else if(bean.isReadingTextbook()){
                            tabtitlelist.add("课本");
                            fragments.add(new TextBookFragment());
                        }

                        // A new adapter on each success, backed by the fragment instances just
                        // created, so pages from an earlier response are not reused.
                        vp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                            @NonNull
                            @Override
                            public Fragment getItem(int position) {
                                return fragments.get(position);
                            }

                            @Override
                            public int getCount() {
                                return fragments.size();
                            }

                        });
                        // setupWithViewPager rebuilds the tabs from the adapter; the adapter has
                        // no getPageTitle, so the labels are set afterwards in the loop below.
                        tab.setupWithViewPager(vp);
                        // A limit equal to the tab count keeps every page alive; with four tabs
                        // the pager keeps four pages on each side of the current one.
                        vp.setOffscreenPageLimit(tabtitlelist.size());
                        for (int i = 0; i < tabtitlelist.size(); i++) {
                            // getTabAt(i) exists for each i because setupWithViewPager has just
                            // created one tab per fragment, and fragments has the same size as
                            // tabtitlelist.
                            tab.getTabAt(i).setText(tabtitlelist.get(i));
                        }
                        vp.setCanSwipe(false);
                        // Null only before the first successful load.
                        if (pageChangeListener != null) {
                            vp.removeOnPageChangeListener(pageChangeListener);
                        }
                        pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {

                                // Asks the pager to measure and lay out again after the page
                                // changes, since the selected page can differ in height.
                                vp.requestLayout();
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        vp.addOnPageChangeListener(pageChangeListener);

                        // The banner is rebuilt from the same response as the tabs.
                        initBanner(bean);

                    }

                    // On failure nothing changes: the tabs and banner from the last successful
                    // load stay as they are.
                    @Override
                    public void error(String msg, int code) {

                    }
                });
    }

    /**
     * Shows the banner only when the response has ads; a click on item n uses ad n of this same
     * response, because the image list is built in adList order.
     */
    private void initBanner(ReadSetBean readSetBean) {
        // An empty ad list hides the banner, including after a refresh that removes every ad.
        if(readSetBean.getAdList().size()!=0){
            ban.setVisibility(View.VISIBLE);
            // Cleared first so a reload does not append the new images to the old ones.
            bannerImas.clear();
            for (int i = 0; i < readSetBean.getAdList().size(); i++) {
                bannerImas.add(readSetBean.getAdList().get(i).getBannerUrl());
            }
            ban.setAdapter(new BanSquAdapter(bannerImas))
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setBannerRound(15)
                    .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                    .setIndicatorNormalColor(Color.parseColor("#C4C4C4"));
            ban.setBannerGalleryEffect(0, 10, (float) 1);
            // The click listener captures this readSetBean, so clicks always use the response the
            // banner was built from.
            ban.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Reads "token" from the shared preferences in Baseacivity; a missing or empty
                    // token shows a "please log in again" toast, opens LoginActivity and finishes
                    // the host activity, so none of the jump types below run.
                    if (Baseacivity.mygxsp.getString("token", "") == null || Baseacivity.mygxsp.getString("token", "").equals("")) {
                        ToastUtil.show(getActivity(), "请重新登录");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        return;
                    }
                    // jumpType picks the destination: 1 and 2 depend on the pay flag, 3 plays a
                    // video, 4 and 5 open a poster page, 0 opens purchase details, and any other
                    // value does nothing.
                    if (readSetBean.getAdList().get(position).getJumpType() == 1) {
                        // A paid course opens CurriculumActivity directly; an unpaid one goes to
                        // the purchase screen below with buyType 1.
                        if (readSetBean.getAdList().get(position).isIsPay()) {
                            Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                            intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                            intent.putExtra("url", readSetBean.getAdList().get(position).getCourseUrl());
                            intent.putExtra("courseNum",readSetBean.getAdList().get(position).getCourseNum());
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                            intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                            intent.putExtra("id", readSetBean.getAdList().get(position).getId());
                            intent.putExtra("url", readSetBean.getAdList().get(position).getCourseUrl());
                            intent.putExtra("courseNum",readSetBean.getAdList().get(position).getCourseNum());
                            // buyType tells CurrBuyActivity which branch sent the user: 1 here and
                            // 2 in the jumpType 2 branch.
                            intent.putExtra("buyType", 1);
                            getActivity().startActivity(intent);
                        }

                    } else if (readSetBean.getAdList().get(position).getJumpType() == 2) {
                        // Same split as type 1, but paid items open SquareWebActivity with only a
                        // title and a url.
                        if (readSetBean.getAdList().get(position).isIsPay()) {
                            Intent intent = new Intent(getActivity(), SquareWebActivity.class);
                            intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                            intent.putExtra("url", readSetBean.getAdList().get(position).getCourseUrl());
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                            intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                            intent.putExtra("id", readSetBean.getAdList().get(position).getId());
                            intent.putExtra("url", readSetBean.getAdList().get(position).getCourseUrl());
                            intent.putExtra("courseNum",readSetBean.getAdList().get(position).getCourseNum());
                            intent.putExtra("buyType", 2);
                            getActivity().startActivity(intent);
                        }
                    } else if (readSetBean.getAdList().get(position).getJumpType() == 3) {
                        // The price is stored as text under "myVideoPay" with commit, which writes
                        // synchronously, so the value is saved before VideoPlayerActivity starts.
                        Baseacivity.edit.putString("myVideoPay", String.valueOf(readSetBean.getAdList().get(position).getPrice())).commit();
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        intent.putExtra("classInfo", readSetBean.getAdList().get(position).getClassInfo());
                        intent.putExtra("price", readSetBean.getAdList().get(position).getPrice());
                        intent.putExtra("typeId",readSetBean.getAdList().get(position).getId());
                        intent.putExtra("videoname",readSetBean.getAdList().get(position).getClassName());
                        startActivity(intent);

                    } else if (readSetBean.getAdList().get(position).getJumpType() == 4) {
                        // Type 4 opens the poster page with its link, title and button flag only.
                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                        intent.putExtra("innerChain", readSetBean.getAdList().get(position).getInnerChain());
                        intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                        intent.putExtra("isbutton", readSetBean.getAdList().get(position).isButton());
                        getActivity().startActivity(intent);
                    } else if (readSetBean.getAdList().get(position).getJumpType() == 5) {
                        Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                        intent.putExtra("innerChain", readSetBean.getAdList().get(position).getInnerChain());
                        intent.putExtra("title", readSetBean.getAdList().get(position).getTitle());
                        intent.putExtra("isbutton", readSetBean.getAdList().get(position).isButton());
                        intent.putExtra("wechatQrCode",readSetBean.getAdList().get(position).getWechatQrCode());
                        intent.putExtra("wechatNumber",readSetBean.getAdList().get(position).getWechatNumber());
                        getActivity().startActivity(intent);
                    } else if (readSetBean.getAdList().get(position).getJumpType() == 0) {
                        Intent intent = new Intent(getActivity(), Purchase_detailsActivity.class);
                        intent.putExtra("peoplenumber", String.valueOf(readSetBean.getAdList().get(position).getBuyCount()));
                        intent.putExtra("name", readSetBean.getAdList().get(position).getName());
                        intent.putExtra("price", String.valueOf(readSetBean.getAdList().get(position).getPrice()));
                        intent.putExtra("CourseId", String.valueOf(readSetBean.getAdList().get(position).getCourseId()));
                        intent.putExtra("url", readSetBean.getAdList().get(position).getImgUrl());
                        startActivity(intent);
                    }


                }
            });
        }else{
            // GONE takes the banner out of the layout, so it leaves no empty gap.
            ban.setVisibility(View.GONE);
        }

    }

    /** Opens the details of the first classic of the 典籍 sections (the reader needs a book id). */
    private void openFirstClassic() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests one type's group list, with typeId 2; the first book of the first group is the
        // one opened.
        map.put("typeId", 2);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.StackRoom).setParamser(map).get()
                .setHeadres(HeaderUtils.getInstance()).build()
                .enqueue(new BaseHttpCallBack<List<StackRoomBean>>() {
                    @Override
                    public List<StackRoomBean> convert(JsonElement element) {
                        // The response is a JSON array, converted to a List of StackRoomBean by
                        // JsonUtils.
                        return JsonUtils.jsonToClassList(element, StackRoomBean.class);
                    }

                    @Override
                    public void onSucess(List<StackRoomBean> list) {
                        // Nothing opens when there are no groups, the first group has no books, or
                        // the fragment has already left its activity.
                        if (!list.isEmpty() && !list.get(0).getDatas().isEmpty() && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
                            intent.putExtra("bookId", list.get(0).getDatas().get(0).getId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error(String msg, int code) {
                        // Failures are shown only as a toast with the server message.
                        ToastUtil.show(getActivity(), msg);
                    }
                });
    }

    /** Opens the poem reader on the poems of today's good sentences (the reader needs poems to show). */
    private void openGoodSentencePoems() {
        // Unlike the readset and stack-room requests, this one is built without HeaderUtils
        // headers and with empty parameters.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL).setApiUrl(ApiUrl.goodsentence)
                .setParamser(new HashMap<>()).get().build()
                .enqueue(new BaseHttpCallBack<GoodSentenceBean>() {
                    @Override
                    public GoodSentenceBean convert(JsonElement element) {
                        return new Gson().fromJson(element, GoodSentenceBean.class);
                    }

                    @Override
                    public void onSucess(GoodSentenceBean bean) {
                        // An empty sentence list, or a fragment that is no longer attached, opens
                        // nothing.
                        if (!bean.getDatas().isEmpty() && getActivity() != null) {
                            Intent intent = new Intent(getActivity(), PoetryReaderActivity.class);
                            // total is the number of sentences passed; the reader starts at
                            // position 0, the first of them.
                            intent.putExtra("total", bean.getDatas().size());
                            // The sentence fields have the poem list's names, so the JSON reads as PoetryListBean.DataBean.
                            intent.putExtra("poetry", new Gson().toJson(bean.getDatas()));
                            // The book id is taken from the first sentence only, even though all
                            // sentences are passed.
                            intent.putExtra("bookId", bean.getDatas().get(0).getBookId());
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void error(String msg, int code) {
                        ToastUtil.show(getActivity(), msg);
                    }
                });
    }

    /**
     * Handles taps on the search bar and the five shortcut buttons; buttons 1 and 2 first wait for
     * a request, the others open their activity at once.
     */
    @OnClick({R.id.lin_sousuo, R.id.lin_button_tv1, R.id.lin_button_tv2, R.id.lin_button_tv3, R.id.lin_button_tv4, R.id.lin_button_tv5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_sousuo:
                Intent intent = new Intent(getActivity(), StackRoomSearchActivity.class);
                // Passes the tab titles of the last successful load; before one arrives, the list
                // is empty.
                intent.putStringArrayListExtra("tabtitlelist",tabtitlelist);
                startActivity(intent);
                break;
            case R.id.lin_button_tv1:
                // Opens nothing until the request succeeds with at least one book.
                openFirstClassic();
                break;
            case R.id.lin_button_tv2:
                // Opens the reader only after the good-sentence request returns at least one
                // sentence.
                openGoodSentencePoems();
                break;
            case R.id.lin_button_tv3:
                startActivity(new Intent(getActivity(), ShakesActivity.class));
                break;
            case R.id.lin_button_tv4:
                startActivity(new Intent(getActivity(), StackRoomMyHomePageActivity.class));
                break;
            case R.id.lin_button_tv5:
                startActivity(new Intent(getActivity(), DeskActivity.class));
                break;
        }
    }
}
