/*
 * Shows the video square screen: one GET request to the square-video endpoint fills a banner and a
 * two-column grid from the first data element, and a single featured card plus a second grid from
 * the second element. Sections without data are hidden. Every tap on a video stores its price as a
 * string under "myVideoPay" through the inherited editor and then opens VideoPlayerActivity with
 * the extras classInfo, price, typeId and videoname. The featured card's tap handler, set up in
 * processLogic, reads the GX fields that the success callback of the request fills in.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AncientVideoAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.BanSquAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.BoutiqueVideoAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareVideoBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.SpaceItemDecoration;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SquareVideoActivity extends Baseacivity {

    @BindView(R.id.ban_video)
    Banner banVideo;
    @BindView(R.id.tx_video_Boutiquemore)
    TextView txVideoBoutiquemore;
    @BindView(R.id.recy_video_Boutique)
    RecyclerView recyVideoBoutique;
    @BindView(R.id.tx_video_ancientmore)
    TextView txVideoAncientmore;
    @BindView(R.id.recy_video_ancient)
    RecyclerView recyVideoAncient;
    @BindView(R.id.re_dongman)
    RelativeLayout reDongman;
    @BindView(R.id.ima_video_ancient)
    ImageView imaVideoAncient;
    @BindView(R.id.tx_ancientname)
    TextView txAncientname;
    @BindView(R.id.tx_ancientcotent)
    TextView txAncientcotent;
    @BindView(R.id.lin_ancient)
    LinearLayout linAncient;
    @BindView(R.id.iv_square_return)
    ImageView ivSquareReturn;
    @BindView(R.id.re_square_return)
    RelativeLayout reSquareReturn;
    @BindView(R.id.tx_dmname)
    TextView txDmname;
    /**
     * Details of the featured card, written in onSucess and read by the card's click listener. A
     * tap before they are set sends null strings, a typeId of 0 and a price of 0.0.
     */
    private String GXinfo;
    private String GXclassName;
    private int GXtypeId;
    private double GXprice;

    @Override
    protected int setLayout() {

        // Layout whose views are bound to the @BindView fields above.
        return R.layout.activity_squarevideo;
    }

    @Override
    protected void initDatas() {

        // Starts the network load; the sections are filled only when the response arrives.
        SquareVideoData();

    }

    @Override
    protected void processLogic() {

        // Attaches the return and featured-card listeners.
        onClick();

    }

    private void onClick() {
        reSquareReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });

        //古籍馆点击
        linAncient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is stored as String.valueOf of a double, so a price of 9.9 becomes
                // "9.9" and 0 becomes "0.0". It is committed before the player starts.
                edit.putString("myVideoPay", String.valueOf(GXprice)).commit();
                Intent intent = new Intent(SquareVideoActivity.this, VideoPlayerActivity.class);
                intent.putExtra("classInfo", GXinfo);
                intent.putExtra("price", GXprice);
                intent.putExtra("typeId", GXtypeId);
                intent.putExtra("videoname", GXclassName);
                startActivity(intent);
            }
        });
    }

    private void SquareVideoData() {
        // The loading indicator is dismissed in both error() and onSucess(), so it does not stay
        // up on either outcome.
        showloading();
        // The shared header set from HeaderUtils is attached to the GET request; the result is
        // delivered through the callback below.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.squarevideo).get().
                setHeadres(HeaderUtils.getInstance()).build().enqueue(new BaseHttpCallBack<SquareVideoBean>() {
            @Override
            public void error(String code, int msgId) {
                // Network state is checked first: with no usable connection, a generic
                // network-error toast is shown, whatever the server code.
                loadDiss();
                if (NetStateUtils.getAPNType(SquareVideoActivity.this) == 0 ||
                        !NetStateUtils.isNetworkConnected(SquareVideoActivity.this)) {
                    ToastUtil.show(SquareVideoActivity.this, "网络异常，请稍后再试");
                } else {
                    // For these two msgId values the stored token is overwritten with an empty
                    // string, the login screen is opened and this screen closes. Any other failure
                    // just shows the returned code text as a toast.
                    if (msgId == 1118 || msgId == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(SquareVideoActivity.this, "账号异地登录");
                        startActivity(new Intent(SquareVideoActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(SquareVideoActivity.this, code);
                    }
                }
            }

            @Override
            public SquareVideoBean convert(JsonElement element) {

                // Parses the raw JSON into SquareVideoBean before onSucess is called.
                return JsonUtils.jsonToClass(element, SquareVideoBean.class);
            }

            @Override
            public void onSucess(SquareVideoBean squareVideoBean) {
                loadDiss();
                // With a null data list no section is filled; only the lower grid is hidden.
                if (squareVideoBean.getDatas() != null) {
                    //轮播图视频
                    if (squareVideoBean.getDatas().size() > 0
                            && squareVideoBean.getDatas().get(0).getRotation().size() != 0) {
                        banVideo.setVisibility(View.VISIBLE);
                        // Image URLs are copied in rotation order, so banner position i maps to
                        // rotation item i in the click handler below.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < squareVideoBean.getDatas().get(0).getRotation().size(); i++) {
                            list.add(squareVideoBean.getDatas().get(0).getRotation().get(i).getImgUrl());
                        }
                        //会自动添加大图片的数量的指示器
                        banVideo.setAdapter(new BanSquAdapter(list))
                                .setIndicator(new CircleIndicator(SquareVideoActivity.this))
                                .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                                .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"));
                        // Gallery effect with 10 on each side; the CircleIndicator above draws one
                        // dot per banner page.
                        banVideo.setBannerGalleryEffect(10, 10);
                        //设置点击事件
                        banVideo.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {

                                // Looks the clicked item up again by position in the same response
                                // object, so each extra comes from the rotation entry shown on
                                // that page.
                                edit.putString("myVideoPay", String.valueOf(squareVideoBean.
                                        getDatas().get(0).getRotation().get(position).getPrice())).commit();
                                Intent intent = new Intent(SquareVideoActivity.this, VideoPlayerActivity.class);
                                intent.putExtra("classInfo", squareVideoBean.
                                        getDatas().get(0).getRotation().get(position).getClassInfo());
                                intent.putExtra("price", squareVideoBean.
                                        getDatas().get(0).getRotation().get(position).getPrice());
                                intent.putExtra("typeId", squareVideoBean.
                                        getDatas().get(0).getRotation().get(position).getTypeId());
                                intent.putExtra("videoname", squareVideoBean.
                                        getDatas().get(0).getRotation().get(position).getClassName());
                                startActivity(intent);


                            }
                        });


                    } else {
                        banVideo.setVisibility(View.GONE);
                    }
                    //精品推荐
                    if (squareVideoBean.getDatas().size() > 0
                            && squareVideoBean.getDatas().get(0).getList().size() > 0) {
                        reDongman.setVisibility(View.VISIBLE);
                        // Two columns, despite the variable name.
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(SquareVideoActivity.this, 2);
                        recyVideoBoutique.setLayoutManager(linearLayoutManager);
                        //添加间距
                        recyVideoBoutique.addItemDecoration(new SpaceItemDecoration(10));
                        recyVideoBoutique.setHasFixedSize(true);
                        // With nested scrolling off, the grid does not scroll on its own inside a
                        // scrolling parent.
                        recyVideoBoutique.setNestedScrollingEnabled(false);
                        BoutiqueVideoAdapter boutiqueVideoAdapter = new
                                BoutiqueVideoAdapter(squareVideoBean.getDatas().get(0).getList(), SquareVideoActivity.this
                                , R.layout.item_video_boutique);
                        recyVideoBoutique.setAdapter(boutiqueVideoAdapter);
                        // The position passed by the adapter indexes the same list given to the
                        // adapter, so it selects the tapped video.
                        boutiqueVideoAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                edit.putString("myVideoPay", String.valueOf(squareVideoBean.getDatas().get(0).getList().get(position).getPrice())).commit();
                                Intent intent = new Intent(SquareVideoActivity.this, VideoPlayerActivity.class);
                                intent.putExtra("classInfo", squareVideoBean.getDatas().get(0).getList().get(position).getClassInfo());
                                intent.putExtra("price", squareVideoBean.getDatas().get(0).getList().get(position).getPrice());
                                intent.putExtra("typeId", squareVideoBean.getDatas().get(0).getList().get(position).getTypeId());
                                intent.putExtra("videoname", squareVideoBean.getDatas().get(0).getList().get(position).getClassName());
                                startActivity(intent);
                            }
                        });


                    } else {
                        reDongman.setVisibility(View.GONE);
                    }

                    //古籍馆
                    if (squareVideoBean.getDatas().size() > 1
                            && squareVideoBean.getDatas().get(1).getRotation().size() > 0) {
                        linAncient.setVisibility(View.VISIBLE);
                        // Loads the card image with the memory cache and disk cache both off, so
                        // it is fetched again on every load. The placeholder is shown while
                        // loading and also when loading fails.
                        Glide.with(SquareVideoActivity.this).load(squareVideoBean.getDatas().get(1).getRotation().get(0).getImgUrl())
                                .placeholder(R.mipmap.zhanweitu)
                                .error(R.mipmap.zhanweitu).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imaVideoAncient);
                        txAncientname.setText(squareVideoBean.getDatas().get(1).getRotation().get(0).getClassName());
                        txAncientcotent.setText(squareVideoBean.getDatas().get(1).getRotation().get(0).getIntroduction());

                        // These four values feed the featured card's click listener set in
                        // onClick().
                        GXinfo = squareVideoBean.getDatas().get(1).getRotation().get(0).getClassInfo();
                        GXprice = squareVideoBean.getDatas().get(1).getRotation().get(0).getPrice();
                        GXtypeId = squareVideoBean.getDatas().get(1).getRotation().get(0).getTypeId();
                        GXclassName = squareVideoBean.getDatas().get(1).getRotation().get(0).getClassName();


                    } else {
                        linAncient.setVisibility(View.GONE);
                    }
                    //古籍馆
                    if (squareVideoBean.getDatas().size() > 1
                            && squareVideoBean.getDatas().get(1).getList().size() > 0) {
                        recyVideoAncient.setVisibility(View.VISIBLE);
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(SquareVideoActivity.this, 2);
                        recyVideoAncient.setLayoutManager(linearLayoutManager);
                        //添加间距
                        recyVideoAncient.addItemDecoration(new SpaceItemDecoration(10));
                        recyVideoAncient.setHasFixedSize(true);
                        recyVideoAncient.setNestedScrollingEnabled(false);
                        // Reuses the boutique item layout, so both grids show their items in the
                        // same form.
                        AncientVideoAdapter ancientVideoAdapter = new AncientVideoAdapter(squareVideoBean.getDatas().get(1).getList(),
                                SquareVideoActivity.this, R.layout.item_video_boutique);
                        recyVideoAncient.setAdapter(ancientVideoAdapter);
                        ancientVideoAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                // Same launch sequence as the upper grid, but indexing the second
                                // data element.
                                edit.putString("myVideoPay", String.valueOf(squareVideoBean.getDatas().get(1).getList().get(position).getPrice())).commit();
                                Intent intent = new Intent(SquareVideoActivity.this, VideoPlayerActivity.class);
                                intent.putExtra("classInfo", squareVideoBean.getDatas().get(1).getList().get(position).getClassInfo());
                                intent.putExtra("price", squareVideoBean.getDatas().get(1).getList().get(position).getPrice());
                                intent.putExtra("typeId", squareVideoBean.getDatas().get(1).getList().get(position).getTypeId());
                                intent.putExtra("videoname", squareVideoBean.getDatas().get(1).getList().get(position).getClassName());
                                startActivity(intent);
                            }
                        });
                    }

                } else {
                    // Reached only when the response carries no data list at all.
                    recyVideoAncient.setVisibility(View.GONE);
                }
            }
        });
    }


}
