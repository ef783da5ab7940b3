/*
 * Drives the square screen: one GET to the square endpoint fills two image banners, a review
 * image, a two-column video grid and a four-column book grid, and copies the response's bottom
 * block into fields that later taps read. The first request runs from initDatas, and it runs again
 * on a pull-to-refresh that passes the network check and whenever the "isState" bus channel
 * delivers 10. Each success clears and refills the video and book lists and builds new adapters.
 * Taps on banner items pick a target screen from flags in the tapped item, after checking for a
 * non-empty "token" in the shared preferences held by Baseacivity. A book tap calls onBookId,
 * which asks the server for the switched book and then, by the stored "isPay" flag, the current
 * book and saved progress keys, shows a buy popup or opens the study or remind screen;
 * onBoutiqueData fills a separate album grid through the audio SDK.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.AudioContentActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurrBuyActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.CurriculumMoreActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.PosterWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareAudioActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareVideoActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.SquareWebActivity;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioTypeAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.BanSquAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.ComicAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareBean;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.function_page.ui.home.activity.BuyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.Other_Libraries_Activity;
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.home.activity.RemindActivity;
import com.example.miaoyingx.function_page.ui.home.activity.StudyActivity;
import com.example.miaoyingx.function_page.ui.home.activity.ZeroBuyActivity;
import com.example.miaoyingx.function_page.ui.home.homeadapter.ShortSentenceAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBookIdBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.SpaceItemDecoration;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组合的广场界面
 */
public class CurriculumFragment extends BaseFragment {


    /**
     * Banner fed from the response's aiClass list; it is made visible when that list has items and
     * hidden when it is empty.
     */
    @BindView(R.id.ban_ai)
    Banner banAi;
    /**
     * Tapping this row opens CurriculumMoreActivity; the listener is registered in onClick().
     */
    @BindView(R.id.lin_AI)
    LinearLayout linAI;
    @BindView(R.id.lin_video)
    LinearLayout linVideo;
    @BindView(R.id.lin_audio)
    LinearLayout linAudio;
    /**
     * Two-column video grid backed by boutiqueList; a new ComicAdapter is attached to it on every
     * successful square response.
     */
    @BindView(R.id.recy_curriculum)
    RecyclerView recyCurriculum;
    /**
     * Opens the same SquareVideoActivity as the linVideo row, so either view leads to one screen.
     */
    @BindView(R.id.tx_square_Videomore)
    TextView txSquareVideomore;
    /**
     * Last value received on the "isState" bus channel. It stays null until the first delivery,
     * and only the value 10 triggers a new square request.
     */
    private Integer isStsate;
    /**
     * Backing list of the video grid. onSucess clears it before adding the new items, so adapter
     * positions always match the latest response, and the item click handler reads and changes
     * entries by that position.
     */
    private List<SquareBean.BoutiqueListBean> boutiqueList = new ArrayList<>();
    /**
     * Four-column book grid fed from recommendBooksList through a ShortSentenceAdapter.
     */
    @BindView(R.id.recy_book)
    RecyclerView recyBook;
    /**
     * Shows the response's review image. Tapping it opens SimulationActivity when the network
     * check passes; no login check is made here.
     */
    @BindView(R.id.ima_square_review)
    ImageView imaSquareReview;
    /**
     * Backing list of the book grid, also cleared and refilled on each success. onBookId reads it
     * by the tapped position when it compares the tapped book with the current one.
     */
    private List<SquareBean.RecommendBooksListBean> recommendBooksList = new ArrayList<>();
    @BindView(R.id.tx_square_bookomore)
    TextView txSquareBookomore;//教材
    @BindView(R.id.tx_square_audiomore)
    TextView txSquareAudiomore;//精品
    /**
     * Container of the album grid; onBoutiqueData shows it when the SDK request succeeds and hides
     * it when the request fails.
     */
    @BindView(R.id.re_square_audio)
    RelativeLayout reSquareAudio;
    /**
     * Container of the book section; it is hidden when the square request fails and shown again on
     * the next success.
     */
    @BindView(R.id.re_juku)
    RelativeLayout reJuku;
    @BindView(R.id.recy_bookaudio)
    RecyclerView recyBookaudio;
    @BindView(R.id.tx_square_bookaudioomore)
    TextView txSquareBookaudioomore;
    /**
     * Four-column album grid filled by onBoutiqueData with AudioTypeAdapter items.
     */
    @BindView(R.id.recy_Boutique)
    RecyclerView recyBoutique;
    /**
     * Pull-to-refresh wrapper. Load-more is switched off in initDatas and again on the offline
     * refresh path, so only refresh is used.
     */
    @BindView(R.id.refresh_curriculum)
    SmartRefreshLayout refreshCurriculum;
    /**
     * Banner fed from the response's rotation list, hidden when that list is empty.
     */
    @BindView(R.id.banner_square)
    Banner bannerSquare;
    /**
     * Copied from the response's isLogin flag on each success. The click handlers do not read it;
     * they check the "token" preference instead.
     */
    private boolean isLoging;//是否登录
    /**
     * Image URLs for bannerSquare. The list is rebuilt only when the rotation list has items, in
     * the same order, so banner position i maps to rotation item i in the click handler.
     */
    private List<String> bannerImas = new ArrayList<>();
    /**
     * Set to true when a pull-to-refresh starts a square request.
     */
    private boolean isRefrensh = false;//刷新
    /**
     * This field and the bottom-block fields below are copied from the response in onSucess and
     * sent as extras by the textbook link. Until the first success they hold Java defaults (null
     * or 0); after that they hold the values of the last successful response.
     */
    private String bookID;//课本id
    private String bookName;
    /**
     * A value of 0 makes book taps show a toast instead of calling onBookId; any other value lets
     * the tap go on.
     */
    private int isTest;//是否考试
    private String wechatNumber;//微信号码
    private String wechatQrCode;//微信图片
    private String zeroBuyUrl;//零元课程
    private String zeroBuyUrlTitle;//零元课程菜单
    private String zeroBuyName;
    private int Learntime;//学习时间
    /**
     * When true, a refresh that passes the network check closes at once without sending a request;
     * it starts as false.
     */
    private boolean isLoad = false;

    /**
     * Layout resource id that this fragment hands to BaseFragment.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void initView(View layout, Bundle savedInstanceState) {
    }

    /**
     * Prepares the video grid and the bus subscription, then sends the first square request.
     */
    @Override
    protected void initDatas() {
        refreshCurriculum.setEnableLoadMore(false);//禁止加载
        // Every Integer posted to "isState" is stored in isStsate. Only 10 starts a reload:
        // posting 10 sends a new square request, while posting 3 is only kept in the field.
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isStsate = integer;
                if (isStsate == 10) {
                    onCurriculumData();
                }
            }
        });
        //设置listview
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Item spacing of 15 is passed to SpaceItemDecoration; a new decoration is added each time
        // initDatas runs.
        recyCurriculum.addItemDecoration(new SpaceItemDecoration(15));
        recyCurriculum.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it does not
        // measure itself again on each update.
        recyCurriculum.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll on its own as a nested child;
        // the book and album grids get the same setting.
        recyCurriculum.setNestedScrollingEnabled(false);
        // The first load runs right away and does not wait for a bus value.
        onCurriculumData();
    }

    /**
     * All listener wiring is done in onClick().
     */
    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Registers the refresh and tap listeners. The textbook link reads fields filled by
     * onCurriculumData, so a tap before the first success sends null and zero extras.
     */
    private void onClick() {

        refreshCurriculum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Content under the indicator does not take touches while a refresh is running.
                refreshCurriculum.setDisableContentWhenRefresh(true);
                // The device counts as online only when the APN type is not 0 and
                // isNetworkConnected returns true; failing either check takes the offline path.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    // With isLoad set, the indicator closes without a request.
                    if (isLoad) {
                        refreshCurriculum.finishRefresh();
                    } else {
                        // The flag is set and the request is sent, but the indicator is not tied
                        // to the response.
                        isRefrensh = true;
                        onCurriculumData();
                        // The indicator closes after a fixed 1500 ms whether or not the response
                        // has arrived; the request updates the views whenever it completes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCurriculum.finishRefresh();
                            }
                        }, 1500);
                    }
                } else {
                    // Offline path: closes the indicator at once, shows a network-failure toast
                    // and sends no request.
                    refreshCurriculum.setEnableLoadMore(false);//禁止加载
                    refreshCurriculum.finishRefresh();
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }
        });


        //AI课的更多
        linAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the AI course list with no extras.
                startActivity(new Intent(getActivity(), CurriculumMoreActivity.class));
            }
        });

        //母语课的更多
        linVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the txSquareVideomore link below.
                startActivity(new Intent(getActivity(), SquareVideoActivity.class));
            }
        });
        txSquareVideomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SquareVideoActivity.class));
            }
        });
        //有声读物的更多
        linAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SquareAudioActivity with no extras; no login or network check is made.
                startActivity(new Intent(getActivity(), SquareAudioActivity.class));
            }
        });
        //过级模拟
        imaSquareReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the network check guards this screen; a failed check shows a toast and
                // opens nothing.
                if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                    startActivity(new Intent(getActivity(), SimulationActivity.class));
                } else {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }

            }
        });
        //进入开卷有益
        txSquareBookomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged in means the "token" preference is a non-empty string. Without it
                // LoginActivity opens, and unlike the banner path the host activity is not
                // finished.
                if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                    // A logged-in user still needs the network check to pass before the library
                    // screen opens.
                    if (NetStateUtils.getAPNType(getActivity()) != 0 && NetStateUtils.isNetworkConnected(getActivity())) {
                        // The extras are the bottom-block values of the last successful square
                        // response.
                        Intent intent = new Intent(getContext(), Other_Libraries_Activity.class);
                        intent.putExtra("bookId", bookID);
                        intent.putExtra("bookName", bookName);
                        intent.putExtra("zeroBuyName", zeroBuyName);
                        intent.putExtra("daylearn", Learntime);
                        intent.putExtra("wechatNumber", wechatNumber);
                        intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                        intent.putExtra("wechatQrCode", wechatQrCode);
                        intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                        intent.putExtra("isTest", isTest);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

    }

    /**
     * 广场请求
     */
    private void onCurriculumData() {
        // Builds a GET to the square endpoint with the shared headers from HeaderUtils and no
        // query parameters.
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.square).get()
                .setHeadres(HeaderUtils.getInstance())
                .build();

        // The request runs asynchronously; convert turns the JSON into a SquareBean and onSucess
        // fills every section from it.
        httpClient.enqueue(new BaseHttpCallBack<SquareBean>() {
            @Override
            public void error(String msg, int code) {
                // On failure only the book section is hidden; banners, grids and the stored
                // bottom-block fields keep their previous values.
                reJuku.setVisibility(View.GONE);
            }

            @Override
            public SquareBean convert(JsonElement response) {
                // Parses the raw JSON into SquareBean before onSucess receives it.
                return JsonUtils.jsonToClass(response, SquareBean.class);
            }

            @Override
            public void onSucess(SquareBean squareBean) {
                // Both lists are cleared before refilling, so a refresh replaces their items
                // instead of adding duplicates.
                recommendBooksList.clear();
                boutiqueList.clear();
                //广告图
                if (squareBean.getRotationList().size() != 0) {
                    bannerSquare.setVisibility(View.VISIBLE);
                    bannerImas.clear();
                    // One URL per rotation item, kept in list order.
                    for (int lsq = 0; lsq < squareBean.getRotationList().size(); lsq++) {
                        bannerImas.add(squareBean.getRotationList().get(lsq).getBannerUrl());
                    }
                    //适配器
                    bannerSquare.setAdapter(new BanSquAdapter(bannerImas))
                            .setIndicator(new CircleIndicator(getActivity()))
                            .setBannerRound(15f)
                            .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                            .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"));
                    // The listener keeps this response's squareBean, so taps read that response
                    // until a later success sets a new listener.
                    bannerSquare.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int i) {
                            // Same non-empty "token" test as the textbook link; a failure shows a
                            // re-login toast.
                            if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                                // Dispatch on jumpType: 1 and 2 are courses split by isIsPay, 3 is
                                // a video, 4 and 5 are poster pages, and 0 is purchase details.
                                // Any other value does nothing. Example: tapping position 1 whose
                                // item has jumpType 2 and isIsPay false opens CurrBuyActivity with
                                // buyType 2.
                                if (squareBean.getRotationList().get(i).getJumpType() == 1) {
                                    if (squareBean.getRotationList().get(i).isIsPay()) {
                                        // A paid type-1 course opens CurriculumActivity with its
                                        // title, url and courseNum.
                                        Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                                        intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                        intent.putExtra("url", squareBean.getRotationList().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getRotationList().get(i).getCourseNum());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // An unpaid type-1 course opens CurrBuyActivity with the
                                        // item's id, and buyType 1 matches the jump type.
                                        Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                        intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                        intent.putExtra("id", squareBean.getRotationList().get(i).getId());
                                        intent.putExtra("url", squareBean.getRotationList().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getRotationList().get(i).getCourseNum());
                                        intent.putExtra("buyType", 1);
                                        getActivity().startActivity(intent);
                                    }
                                } else if (squareBean.getRotationList().get(i).getJumpType() == 2) {
                                    if (squareBean.getRotationList().get(i).isIsPay()) {
                                        // A paid type-2 course opens SquareWebActivity with only
                                        // the title and url.
                                        Intent intent = new Intent(getActivity(), SquareWebActivity.class);
                                        intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                        intent.putExtra("url", squareBean.getRotationList().get(i).getCourseUrl());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // An unpaid type-2 course uses the same CurrBuyActivity
                                        // extras as type 1, but with buyType 2.
                                        Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                        intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                        intent.putExtra("id", squareBean.getRotationList().get(i).getId());
                                        intent.putExtra("url", squareBean.getRotationList().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getRotationList().get(i).getCourseNum());
                                        intent.putExtra("buyType", 2);
                                        getActivity().startActivity(intent);
                                    }
                                } else if (squareBean.getRotationList().get(i).getJumpType() == 3) {
                                    // The price is stored as a string under "myVideoPay". commit()
                                    // writes synchronously, so the value is saved before the
                                    // player starts.
                                    Baseacivity.edit.putString("myVideoPay", String.valueOf(squareBean.getRotationList().get(i).getPrice())).commit();
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("classInfo", squareBean.getRotationList().get(i).getClassInfo());
                                    intent.putExtra("price", squareBean.getRotationList().get(i).getPrice());
                                    // Here typeId carries the rotation item's id; the video grid
                                    // sends the item's getTypeId instead.
                                    intent.putExtra("typeId", squareBean.getRotationList().get(i).getId());
                                    intent.putExtra("videoname", squareBean.getRotationList().get(i).getClassName());
                                    startActivity(intent);
                                } else if (squareBean.getRotationList().get(i).getJumpType() == 4) {
                                    // Types 4 and 5 both open PosterWebActivity with innerChain,
                                    // title and isbutton.
                                    Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                                    intent.putExtra("innerChain", squareBean.getRotationList().get(i).getInnerChain());
                                    intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                    intent.putExtra("isbutton", squareBean.getRotationList().get(i).isButton());
                                    getActivity().startActivity(intent);
                                } else if (squareBean.getRotationList().get(i).getJumpType() == 5) {
                                    // Type 5 also passes the item's wechat QR code and number.
                                    Intent intent = new Intent(getActivity(), PosterWebActivity.class);
                                    intent.putExtra("innerChain", squareBean.getRotationList().get(i).getInnerChain());
                                    intent.putExtra("title", squareBean.getRotationList().get(i).getTitle());
                                    intent.putExtra("isbutton", squareBean.getRotationList().get(i).isButton());
                                    intent.putExtra("wechatQrCode", squareBean.getRotationList().get(i).getWechatQrCode());
                                    intent.putExtra("wechatNumber", squareBean.getRotationList().get(i).getWechatNumber());
                                    getActivity().startActivity(intent);
                                } else if (squareBean.getRotationList().get(i).getJumpType() == 0) {
                                    // Type 0 converts the buy count, price and course id to
                                    // strings before passing them, and sends imgUrl as "url".
                                    Intent intent = new Intent(getActivity(), Purchase_detailsActivity.class);
                                    intent.putExtra("peoplenumber", String.valueOf(squareBean.getRotationList().get(i).getBuyCount()));
                                    intent.putExtra("name", squareBean.getRotationList().get(i).getName());
                                    intent.putExtra("price", String.valueOf(squareBean.getRotationList().get(i).getPrice()));
                                    intent.putExtra("CourseId", String.valueOf(squareBean.getRotationList().get(i).getCourseId()));
                                    intent.putExtra("url", squareBean.getRotationList().get(i).getImgUrl());
                                    startActivity(intent);
                                }
                            } else {
                                // Without a token the user is sent to LoginActivity and the host
                                // activity is finished.
                                ToastUtil.show(getActivity(), "请重新登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    bannerSquare.setVisibility(View.GONE);
                }
                //ai
                if (squareBean.getAiClass().size() != 0) {
                    banAi.setVisibility(View.VISIBLE);
                    List<String> imaUrl = new ArrayList<>();
                    for (int lsq = 0; lsq < squareBean.getAiClass().size(); lsq++) {
                        imaUrl.add(squareBean.getAiClass().get(lsq).getUrl());
                    }
                    //适配器
                    banAi.setAdapter(new BanSquAdapter(imaUrl))
                            .setIndicator(new CircleIndicator(getActivity()))
                            .setBannerRound(15f)
                            .setLoopTime(4000)
                            .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                            .setIndicatorNormalColor(Color.parseColor("#C4C4C4"));
                    // Only jumpType 1 and 2 are handled here, with the same paid and unpaid split
                    // as the rotation banner; any other value is ignored.
                    banAi.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int i) {
                            if (Baseacivity.mygxsp.getString("token", "") != null && !Baseacivity.mygxsp.getString("token", "").equals("")) {
                                if (squareBean.getAiClass().get(i).getJumpType() == 1) {
                                    if (squareBean.getAiClass().get(i).isIsPay()) {
                                        Intent intent = new Intent(getActivity(), CurriculumActivity.class);
                                        intent.putExtra("title", squareBean.getAiClass().get(i).getTitle());
                                        intent.putExtra("url", squareBean.getAiClass().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getAiClass().get(i).getCourseNum());
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                        intent.putExtra("title", squareBean.getAiClass().get(i).getTitle());
                                        intent.putExtra("id", squareBean.getAiClass().get(i).getId());
                                        intent.putExtra("url", squareBean.getAiClass().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getAiClass().get(i).getCourseNum());
                                        intent.putExtra("buyType", 1);
                                        getActivity().startActivity(intent);
                                    }
                                } else if (squareBean.getAiClass().get(i).getJumpType() == 2) {
                                    if (squareBean.getAiClass().get(i).isIsPay()) {
                                        Intent intent = new Intent(getActivity(), SquareWebActivity.class);
                                        intent.putExtra("title", squareBean.getAiClass().get(i).getTitle());
                                        intent.putExtra("url", squareBean.getAiClass().get(i).getCourseUrl());
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), CurrBuyActivity.class);
                                        intent.putExtra("title", squareBean.getAiClass().get(i).getTitle());
                                        intent.putExtra("id", squareBean.getAiClass().get(i).getId());
                                        intent.putExtra("url", squareBean.getAiClass().get(i).getCourseUrl());
                                        intent.putExtra("courseNum", squareBean.getAiClass().get(i).getCourseNum());
                                        intent.putExtra("buyType", 2);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            } else {
                                // Same not-logged-in handling as the rotation banner: toast, login
                                // screen, and the host activity is finished.
                                ToastUtil.show(getActivity(), "请重新登录");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    banAi.setVisibility(View.GONE);
                }
                // The flag is only stored; the login checks in this fragment read the "token"
                // preference instead.
                isLoging = squareBean.isIsLogin();
                //电子版模拟题
                String review = squareBean.getReview();
                //加载图片，占位图，失败图片的展现
                Glide.with(getActivity())
                        .load(review)
                        .placeholder(R.mipmap.zhanweitu)
                        .error(R.mipmap.zhanweitu)
                        .into(imaSquareReview);
                //精彩内容
                boutiqueList.addAll(squareBean.getBoutiqueList());
                //设置适配器
                ComicAdapter comicAdapter = new ComicAdapter(boutiqueList, getActivity(), R.layout.item_square_video);
                recyCurriculum.setAdapter(comicAdapter);
                // Video taps have no login check. They store the price, open the player and then
                // bump the on-screen play count.
                comicAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int p) {
                        // Same "myVideoPay" write as rotation jump type 3, done before the player
                        // starts.
                        Baseacivity.edit.putString("myVideoPay", String.valueOf(boutiqueList.get(p).getPrice())).commit();
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        intent.putExtra("classInfo", boutiqueList.get(p).getClassInfo());
                        intent.putExtra("price", boutiqueList.get(p).getPrice());
                        intent.putExtra("typeId", boutiqueList.get(p).getTypeId());
                        intent.putExtra("videoname", boutiqueList.get(p).getClassName());
                        startActivity(intent);
                        // The count is increased only in the local item: a play count of 12 shows
                        // 13 right away, until the next successful response replaces the list with
                        // the server's values.
                        int playCount = boutiqueList.get(p).getPlayCount();
                        playCount += 1;
                        boutiqueList.get(p).setPlayCount(playCount);
                        ((SimpleItemAnimator) recyCurriculum.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Redraws every item so the new count appears.
                        comicAdapter.notifyDataSetChanged();
                    }
                });
                //短句
                reJuku.setVisibility(View.VISIBLE);
                recommendBooksList.addAll(squareBean.getRecommendBooksList());
                //设置listview
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                recyBook.setLayoutManager(gridLayoutManager);
                recyBook.setHasFixedSize(true);
                recyBook.setNestedScrollingEnabled(false);
                //设置适配器
                ShortSentenceAdapter shortSentenceAdapter = new ShortSentenceAdapter(recommendBooksList, getActivity(), R.layout.item_square_short);
                recyBook.setAdapter(shortSentenceAdapter);
                // The bottom-block values go into fields for the textbook link and the book tap
                // check; the zero-buy title and name come from its nested try-to-learn object.
                isTest = squareBean.getBottom().getIsTest();
                bookID = squareBean.getBottom().getCurrentBookId();//书籍id
                bookName = squareBean.getBottom().getCurrentBookName();//书籍名称
                Learntime = squareBean.getBottom().getLearnTime();//学习时间
                wechatNumber = squareBean.getBottom().getWechatNumber();//微信号码
                wechatQrCode = squareBean.getBottom().getWechatQrCode();//微信图片
                zeroBuyUrl = squareBean.getBottom().getZeroBuyUrl();//零元课程
                zeroBuyUrlTitle = squareBean.getBottom().getTryToLearn().getZeroBuyUrlTitle();//零元课程标题
                zeroBuyName = squareBean.getBottom().getTryToLearn().getZeroBuyName();
                // The handler reads isTest from the field at tap time, so a later refresh changes
                // what an earlier adapter's taps do.
                shortSentenceAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int p) {
                        //按钮的防抖
                        if (IsClickUtils.ischeck()) {
                            // A value of 0 stops the tap with a toast, and no switch request is
                            // sent.
                            if (isTest == 0) {
                                ToastUtil.show(getActivity(), "请参加完考试后，再来学习！");
                            } else {
                                // The tapped book is switched to; the study screens get the book
                                // the switch answers, and the square's current one is compared.
                                onBookId(squareBean.getBottom(), recommendBooksList.get(p).getId(), p, squareBean.getBottom().getCurrentBookId(), squareBean.getBottom().getCurrentBookName());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 去开卷有益
     */
    private void onBookId(SquareBean.BottomBean bottomBean, int id, int p, String currentBookId, String currenterBookName) {
        // The tapped book's id is sent as the bookId query parameter of a GET to the library-book
        // endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", id);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.otherLibraryBookId).setParamser(map).get()
                .setHeadres(HeaderUtils.getInstance())
                .build();

        // The next screen depends on the response and on values held in shared preferences.
        httpClient.enqueue(new BaseHttpCallBack<OtherLibraryBookIdBean>() {
            @Override
            public void error(String msg, int code) {
                // Failures are reported only when the device is offline; other errors give no
                // feedback.
                if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public OtherLibraryBookIdBean convert(JsonElement response) {
                return JsonUtils.jsonToClass(response, OtherLibraryBookIdBean.class);
            }

            @Override
            public void onSucess(OtherLibraryBookIdBean otherLibraryBookIdBean) {
                // The response's current book id, as a string, is what StudyActivity and
                // RemindActivity receive, not the tapped id.
                String switchedBookId = String.valueOf(otherLibraryBookIdBean.getCurrentBookId());
                String switchedBookName = otherLibraryBookIdBean.getCurrentBookName();
                // Only a stored "isPay" of exactly "1" takes the paid branch; a missing key reads
                // as an empty string and takes the other branch.
                if (Baseacivity.mygxsp.getString("isPay", "").equals("1")) {
                    // With a current book, the paid branch always shows the buy popup. The first
                    // layout serves the case where zero-buy is shown and a different book was
                    // tapped. Example: current "12", tap 15 with isIsShowZeroBuy true goes to the
                    // first layout; tapping 12 goes to the second, which builds the same popup.
                    if (currentBookId != null && !currentBookId.equals("")) {
                        if (bottomBean.getTryToLearn().isIsShowZeroBuy() && !String.valueOf(id).equals(currentBookId)) {
                            //加载弹出框的布局
                            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                            Button btn_no = contentView.findViewById(R.id.btn_no);
                            Button btn_yes = contentView.findViewById(R.id.btn_yes);
                            //设置宽高
                            PopupWindow popupWindow = new PopupWindow(contentView, 900, 500);
                            //设置点击外面可以被关闭
                            popupWindow.setOutsideTouchable(true);
                            // While the popup is open, the activity window's alpha drops to 0.5
                            // and FLAG_DIM_BEHIND is added; the dismiss listener reverses both on
                            // the same attributes object.
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 0.5f;
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getActivity().getWindow().setAttributes(lp);
                            // Runs on every dismiss, whether from an outside tap or a button, so
                            // the window is always restored.
                            popupWindow.setOnDismissListener(() -> {
                                //在dismiss中恢复透明度
                                lp.alpha = 1f;
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getActivity().getWindow().setAttributes(lp);
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // btn_no opens BuyActivity with no extras and closes the
                                    // popup.
                                    Intent intent = new Intent(getActivity(), BuyActivity.class);
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // btn_yes opens ZeroBuyActivity with the zero-buy and wechat
                                    // data from the bottom block passed to onBookId, then closes
                                    // the popup.
                                    Intent intent = new Intent(getActivity(), ZeroBuyActivity.class);
                                    intent.putExtra("zeroBuyName", bottomBean.getTryToLearn().getZeroBuyName());
                                    intent.putExtra("wechatNumber", bottomBean.getWechatNumber());
                                    intent.putExtra("zeroBuyUrlTitle", bottomBean.getTryToLearn().getZeroBuyUrlTitle());
                                    intent.putExtra("wechatQrCode", bottomBean.getWechatQrCode());
                                    intent.putExtra("zeroBuyUrl", bottomBean.getZeroBuyUrl());
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });
                            //设置位置
                            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        } else {
                            //加载弹出框的布局
                            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                            Button btn_no = contentView.findViewById(R.id.btn_no);
                            Button btn_yes = contentView.findViewById(R.id.btn_yes);
                            //设置宽高
                            PopupWindow popupWindow = new PopupWindow(contentView, 900, 500);
                            //设置点击外面可以被关闭
                            popupWindow.setOutsideTouchable(true);
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 0.5f;
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getActivity().getWindow().setAttributes(lp);
                            popupWindow.setOnDismissListener(() -> {
                                //在dismiss中恢复透明度
                                lp.alpha = 1f;
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getActivity().getWindow().setAttributes(lp);
                            });
                            btn_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BuyActivity.class);
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });
                            btn_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), ZeroBuyActivity.class);
                                    intent.putExtra("zeroBuyName", bottomBean.getTryToLearn().getZeroBuyName());
                                    intent.putExtra("wechatNumber", bottomBean.getWechatNumber());
                                    intent.putExtra("zeroBuyUrlTitle", bottomBean.getTryToLearn().getZeroBuyUrlTitle());
                                    intent.putExtra("wechatQrCode", bottomBean.getWechatQrCode());
                                    intent.putExtra("zeroBuyUrl", bottomBean.getZeroBuyUrl());
                                    startActivity(intent);
                                    popupWindow.dismiss();
                                }
                            });
                            //设置位置
                            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        //设置值为0
                        Baseacivity.edit.putString("studyNumber", "0").commit();
                        // 最后解释的那一天的保存
                        Baseacivity.edit.putString("Studylist", "").commit();
                        //最后考试的那一天的保存
                        Baseacivity.edit.putString("Testonelist", "").commit();
                        //最后再测试的那一天的保存
                        Baseacivity.edit.putString("TestTwolist", "").commit();
                        // With no current book, the study count and the three saved day lists are
                        // reset before studying starts. The book comes from the switch response,
                        // and learnTime and todayLearnNum come from the bottom block.
                        Intent intent = new Intent(getActivity(), StudyActivity.class);
                        intent.putExtra("bookId", switchedBookId);
                        intent.putExtra("bookName", switchedBookName);
                        intent.putExtra("daylearn", bottomBean.getLearnTime());
                        intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                        startActivity(intent);
                    }
                } else {
                    // The branch for a stored "isPay" other than "1": a study screen opens at
                    // once, and no popup is shown.
                    if (currentBookId != null && !currentBookId.equals("")) {
                        // Compares the current book with the item at the tapped position in
                        // recommendBooksList as it is when the response arrives.
                        if (currentBookId.equals(String.valueOf(recommendBooksList.get(p).getId()))) {
                            // Same book: if any of Studylist, Testonelist or TestTwolist is
                            // non-empty, RemindActivity opens; only when all three are empty does
                            // StudyActivity open. Example: Studylist empty but Testonelist set
                            // leads to RemindActivity.
                            if (Baseacivity.mygxsp.getString("Studylist", "") == null || Baseacivity.mygxsp.getString("Studylist", "").equals("")) {
                                if (Baseacivity.mygxsp.getString("Testonelist", "") == null || Baseacivity.mygxsp.getString("Testonelist", "").equals("")) {
                                    if (Baseacivity.mygxsp.getString("TestTwolist", "") == null || Baseacivity.mygxsp.getString("TestTwolist", "").equals("")) {
                                        // Only the study count is reset, because the three lists
                                        // were just found empty.
                                        Baseacivity.edit.putString("studyNumber", "0").commit();
                                        Intent intent = new Intent(getActivity(), StudyActivity.class);
                                        intent.putExtra("bookId", switchedBookId);
                                        intent.putExtra("bookName", switchedBookName);
                                        intent.putExtra("daylearn", bottomBean.getLearnTime());
                                        intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                                        startActivity(intent);
                                    } else {
                                        // RemindActivity gets the same four extras as
                                        // StudyActivity.
                                        Intent intent = new Intent(getActivity(), RemindActivity.class);
                                        intent.putExtra("bookId", switchedBookId);
                                        intent.putExtra("bookName", switchedBookName);
                                        intent.putExtra("daylearn", bottomBean.getLearnTime());
                                        intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), RemindActivity.class);
                                    intent.putExtra("bookId", switchedBookId);
                                    intent.putExtra("bookName", switchedBookName);
                                    intent.putExtra("daylearn", bottomBean.getLearnTime());
                                    intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), RemindActivity.class);
                                intent.putExtra("bookId", switchedBookId);
                                intent.putExtra("bookName", switchedBookName);
                                intent.putExtra("daylearn", bottomBean.getLearnTime());
                                intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                                startActivity(intent);
                            }
                        } else {
                            //设置值为0
                            Baseacivity.edit.putString("studyNumber", "0").commit();
                            // 最后解释的那一天的保存
                            Baseacivity.edit.putString("Studylist", "").commit();
                            //最后考试的那一天的保存
                            Baseacivity.edit.putString("Testonelist", "").commit();
                            //最后再测试的那一天的保存
                            Baseacivity.edit.putString("TestTwolist", "").commit();
                            // A different book resets all four progress keys before StudyActivity
                            // starts, so the new book starts with no saved progress.
                            Intent intent = new Intent(getActivity(), StudyActivity.class);
                            intent.putExtra("bookId", switchedBookId);
                            intent.putExtra("bookName", switchedBookName);
                            intent.putExtra("daylearn", bottomBean.getLearnTime());
                            intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                            startActivity(intent);
                        }
                    } else {
                        //设置值为0
                        Baseacivity.edit.putString("studyNumber", "0").commit();
                        // 最后解释的那一天的保存
                        Baseacivity.edit.putString("Studylist", "").commit();
                        //最后考试的那一天的保存
                        Baseacivity.edit.putString("Testonelist", "").commit();
                        //最后测试的那一天的保存
                        Baseacivity.edit.putString("TestTwolist", "").commit();
                        // No current book: same reset and the same StudyActivity extras as in the
                        // paid branch.
                        Intent intent = new Intent(getActivity(), StudyActivity.class);
                        intent.putExtra("bookId", switchedBookId);
                        intent.putExtra("bookName", switchedBookName);
                        intent.putExtra("daylearn", bottomBean.getLearnTime());
                        intent.putExtra("LearnSentenceNum", bottomBean.getTodayLearnNum());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * 有声读物
     */
    private void onBoutiqueData() {
        // All request values go as strings: category 40, page 1 and a count of 8 albums.
        Map<String, String> map = new HashMap<>();
        // The same category id is sent to AudioContentActivity when an album is tapped.
        map.put("category_id", String.valueOf(40));
        map.put("calc_dimension", "1");
        map.put("page", "1");//页数
        map.put("count", "8");
        // The SDK request runs asynchronously, and the result updates the album section.
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {

            @Override
            public void onSuccess(AlbumList albumList) {
                // Shown on success, even when the album list is empty.
                reSquareAudio.setVisibility(View.VISIBLE);
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                // Copies each album's id, title, large cover, intro and announcer fields into
                // app-side beans that the adapter and the click handler read.
                for (int boo = 0; boo < albumList.getAlbums().size(); boo++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(boo).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(boo).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(boo).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(boo).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(boo).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(boo).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(boo).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                // Four-column grid with the same fixed-size and nested-scrolling settings as the
                // book grid.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                recyBoutique.setLayoutManager(gridLayoutManager);
                recyBoutique.setHasFixedSize(true);
                recyBoutique.setNestedScrollingEnabled(false);
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, getActivity(), R.layout.item_audio_type);
                recyBoutique.setAdapter(audioTypeAdapter);
                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int p) {
                        // Passes the tapped album's cover, id, title and intro, its announcer's
                        // avatar, id and nickname, and the fixed category id.
                        Intent intent = new Intent(getActivity(), AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(p).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(p).getId());
                        intent.putExtra("categoryId", 40);
                        intent.putExtra("name", albumBeans.get(p).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(p).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(p).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(p).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(p).getAnnouncer().getNickname());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // A failed request hides the album section.
                reSquareAudio.setVisibility(View.GONE);
            }
        });
    }

}
