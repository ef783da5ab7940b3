/*
 * Builds the audio home screen from one server response plus four album queries sent through the
 * Ximalaya open SDK. initDatas starts onSquareAudioData, which shows a loading dialog and requests
 * the square data. On success it fills two image banners, a five-column category grid, a
 * horizontal anchor list and four section titles, then calls OneType to FourType, and each of
 * those fetches six albums for one category into its own three-column grid. processLogic wires the
 * back button and four 'more' links, which read categoryList, a list that only the success
 * callback fills. Item taps open AudioTypeActivity, AudioAllActivity or AudioContentActivity,
 * passing data as intent extras.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioAnchorAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.AudioTypeAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.BanSquAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.SquareAudioTypeAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.SquareAudioBean;
import com.example.miaoyingx.function_page.ui.curriculum.bean.XMAudioBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :音频主页
 */
public class SquareAudioActivity extends Baseacivity {
    @BindView(R.id.iv_square_return)
    ImageView ivSquareReturn;
    @BindView(R.id.tx_square_audio)
    TextView txSquareAudio;
    /**
     * Upper image carousel. It is hidden when the response's upper list is empty; otherwise it is
     * filled from that list's image URLs and given a gallery effect.
     */
    @BindView(R.id.ban_upper)
    Banner banUpper;
    /**
     * Five-column grid of the response's center entries. A tap opens either AudioAllActivity or
     * AudioTypeActivity, depending on the entry's image info.
     */
    @BindView(R.id.recy_square_audiotype)
    RecyclerView recySquareAudiotype;
    /**
     * Lower image carousel, handled like banUpper but without the gallery effect.
     */
    @BindView(R.id.ban_lower)
    Banner banLower;
    /**
     * Horizontal list of anchor entries; tapping one opens AudioTypeActivity with that entry's
     * title and type id.
     */
    @BindView(R.id.recy_audio_anchor)
    RecyclerView recyAudioAnchor;
    @BindView(R.id.re_boutique)
    RelativeLayout reBoutique;
    @BindView(R.id.tx_anchor)
    TextView txAnchor;
    private XmPlayerManager mPlayerManager;
    /**
     * Categories from the last successful square response, kept in server order. Indexes 0 to 3
     * back the four section titles, the four album queries and the four 'more' links. The list
     * stays empty until onSucess runs.
     */
    private List<SquareAudioBean.CategoryBean> categoryList = new ArrayList<>();
    /**
     * Section titles one to four; onSucess sets them from categoryList indexes 0 to 3, in that
     * order.
     */
    @BindView(R.id.tx_audio_One)
    TextView txAudioOne;
    @BindView(R.id.tx_audio_Two)
    TextView txAudioTwo;
    @BindView(R.id.tx_audio_Three)
    TextView txAudioThree;
    @BindView(R.id.tx_audio_Four)
    TextView txAudioFour;
    /**
     * Three-column album grids for sections one to four. OneType to FourType fill them, one grid
     * each, after that method's SDK query succeeds.
     */
    @BindView(R.id.recy_audio_One)
    RecyclerView recyAudioOne;
    @BindView(R.id.recy_audio_Two)
    RecyclerView recyAudioTwo;
    @BindView(R.id.recy_audio_Three)
    RecyclerView recyAudioThree;
    @BindView(R.id.recy_audio_Four)
    RecyclerView recyAudioFour;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.recy_Boutique)
    RecyclerView recyBoutique;
    /**
     * 'More' links for sections one to four. Their listeners in onClick open AudioTypeActivity for
     * categoryList index 0, 1, 2 or 3 respectively.
     */
    @BindView(R.id.tx_audio_Onemore)
    TextView txAudioOnemore;
    @BindView(R.id.tx_audio_Twomore)
    TextView txAudioTwomore;
    @BindView(R.id.tx_audio_Threemore)
    TextView txAudioThreemore;
    @BindView(R.id.tx_audio_Fourmore)
    TextView txAudioFourmore;
    @BindView(R.id.tx_audio_Boutiquemore)
    TextView txAudioBoutiquemore;
    /**
     * Container for section one. OneType makes it visible when its album query succeeds and hides
     * it on error. reAudioTwo to reAudioFour follow the same rule through TwoType to FourType.
     */
    @BindView(R.id.re_audio_One)
    RelativeLayout reAudioOne;
    @BindView(R.id.re_audio_two)
    RelativeLayout reAudioTwo;
    @BindView(R.id.re_audio_Three)
    RelativeLayout reAudioThree;
    @BindView(R.id.re_audio_Four)
    RelativeLayout reAudioFour;

    @Override
    protected int setLayout() {
        return R.layout.activity_audio;
    }

    /**
     * Starts only the square data request. The four album queries are chained from its success
     * callback rather than started here, because they need the category ids that response carries.
     */
    @Override
    protected void initDatas() {

        onSquareAudioData();

    }

    /**
     * Installs listeners without waiting for data. The 'more' handlers read categoryList at tap
     * time, not at install time, so each tap sees what the latest success callback stored.
     */
    @Override
    protected void processLogic() {

        onClick();

    }

    /**
     * 点击事件
     */
    private void onClick() {

        // Back arrow: finishing the activity returns to whatever screen started it.
        ivSquareReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each 'more' link opens the full list for one category. Its index must match the section
        // whose title and album grid it sits beside.
        txAudioOnemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IsClickUtils.ischeck gates the navigation: when it returns true the activity
                // starts, and when it returns false the tap does nothing. The same guard sits on
                // all four 'more' links.
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                    // Index 0 pairs with txAudioOne and OneType. The title goes in 'name' and the
                    // category id in 'Id', the same keys the grid and anchor taps use for
                    // AudioTypeActivity.
                    intent.putExtra("name", categoryList.get(0).getTitle());
                    intent.putExtra("Id", categoryList.get(0).getTypeId());
                    startActivity(intent);
                }
            }
        });
        txAudioTwomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                    // Index 1: the second section, matching txAudioTwo and TwoType.
                    intent.putExtra("name", categoryList.get(1).getTitle());
                    intent.putExtra("Id", categoryList.get(1).getTypeId());
                    startActivity(intent);
                }
            }
        });
        txAudioThreemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {

                    Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                    // Index 2: the third section, matching txAudioThree and ThreeType.
                    intent.putExtra("name", categoryList.get(2).getTitle());
                    intent.putExtra("Id", categoryList.get(2).getTypeId());
                    startActivity(intent);

                }
            }
        });

        txAudioFourmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                    // Index 3: the fourth section, matching txAudioFour and FourType.
                    intent.putExtra("name", categoryList.get(3).getTitle());
                    intent.putExtra("Id", categoryList.get(3).getTypeId());
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 请求数据
     */
    private void onSquareAudioData() {
        //显示加载进度框
        showloading();
        //请求接口
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.squareaudio)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<SquareAudioBean>() {
                    // Failure path of the square request. It closes the loading dialog first, then
                    // picks one of three messages or actions based on the device's network state
                    // and the returned code.
                    @Override
                    public void error(String msg, final int code) {
                        //隐藏加载进度框
                        loadDiss();
                        // The server's message or the login reset is used only when getAPNType
                        // returns nonzero and isNetworkConnected is true. If either check fails,
                        // the fixed network-error toast in the else branch is shown, whatever the
                        // code.
                        if (NetStateUtils.getAPNType(SquareAudioActivity.this) != 0 && NetStateUtils.isNetworkConnected(SquareAudioActivity.this)) {
                            // Codes 1118 and 2016 are handled as a login from another device. The
                            // stored token is blanked, a toast is shown, LoginActivity is opened,
                            // and this screen is finished so that Back does not return to it.
                            if (code == 1118 || code == 2016) {
                                // edit comes from the base class. The blank token is written with
                                // commit before LoginActivity is started.
                                edit.putString("token", "").commit();
                                ToastUtil.show(SquareAudioActivity.this, "账号异地登录");
                                startActivity(new Intent(SquareAudioActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(SquareAudioActivity.this, msg);
                            }
                        } else {
                            ToastUtil.show(SquareAudioActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public SquareAudioBean convert(JsonElement data) {
                        // Converts the received JsonElement to a SquareAudioBean through
                        // JsonUtils.jsonToClass.
                        return JsonUtils.jsonToClass(data, SquareAudioBean.class);
                    }

                    @Override
                    public void onSucess(final SquareAudioBean squareAudioBean) {

                        // Closes the dialog opened in onSquareAudioData before any section is
                        // built; error does the same, so either outcome dismisses it.
                        loadDiss();
                        /**
                         * 分类
                         */
                        categoryList.clear();

                        //跑马灯  上
                        if (squareAudioBean.getUpper().size() == 0) {
                            // An empty upper list hides the banner rather than leaving a blank
                            // carousel.
                            banUpper.setVisibility(View.GONE);
                        } else {
                            banUpper.setVisibility(View.VISIBLE);
                            // Only the image URLs go to BanSquAdapter, in the same order as the
                            // upper list, so banner page n shows upper item n. For example, three
                            // upper items give a three-page carousel.
                            final List<SquareAudioBean.UpperBean> list = squareAudioBean.getUpper();
                            final ArrayList<String> imageUrl = new ArrayList<>();
                            for (SquareAudioBean.UpperBean bean : list) imageUrl.add(bean.getImgUrl());
                            // The Banner setters return the banner, so the adapter, indicator and
                            // colors can be chained. The selected dot uses #47B3FE, and the other
                            // dots use #50FFFFFF, an ARGB value for partly transparent white.
                            banUpper.setAdapter(new BanSquAdapter(imageUrl))
                                    .setIndicator(new CircleIndicator(SquareAudioActivity.this))
                                    .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                                    .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"));

                            // The gallery effect is applied to the upper banner only; the lower
                            // banner keeps the library's default layout.
                            banUpper.setBannerGalleryEffect(10, 10);

                        }

                        //跑马灯  下
                        if (squareAudioBean.getLower().size() == 0) {
                            // Same empty check and URL extraction as the upper banner, but with no
                            // gallery effect.
                            banLower.setVisibility(View.GONE);
                        } else {
                            banLower.setVisibility(View.VISIBLE);
                            final List<SquareAudioBean.LowerBean> list = squareAudioBean.getLower();
                            final ArrayList<String> imageUrl = new ArrayList<>();
                            for (SquareAudioBean.LowerBean bean : list) imageUrl.add(bean.getImgUrl());
                            banLower.setAdapter(new BanSquAdapter(imageUrl))
                                    .setIndicator(new CircleIndicator(SquareAudioActivity.this))
                                    .setIndicatorSelectedColor(Color.parseColor("#47B3FE"))
                                    .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"));
                        }

                        //音频分类
                        GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 5);
                        // Five columns: with 10 center entries, for example, the grid shows two
                        // full rows of five.
                        recySquareAudiotype.setLayoutManager(mManager);
                        // Tells RecyclerView that adapter content changes do not alter the list's
                        // own size, which lets it skip relayout of the view itself.
                        recySquareAudiotype.setHasFixedSize(true);
                        // Nested scrolling is turned off, so this grid does not dispatch nested
                        // scroll events of its own.
                        recySquareAudiotype.setNestedScrollingEnabled(false);

                        // Center entries feed the grid in server order, so a grid position indexes
                        // straight into getCenter(), as the click listener below relies on.
                        List<SquareAudioBean.CenterBean> centerBeans = squareAudioBean.getCenter();

                        //适配器
                        SquareAudioTypeAdapter audioTypeAdapter = new SquareAudioTypeAdapter(centerBeans, SquareAudioActivity.this,
                                R.layout.item_square_audio_type);

                        recySquareAudiotype.setAdapter(audioTypeAdapter);

                        // Resolves a tap by looking up the same position in
                        // squareAudioBean.getCenter(). squareAudioBean is final so that this inner
                        // listener can capture it.
                        audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {

                                // The tile whose getImgInfo equals the literal '全部' opens the
                                // all-categories screen; every other tile opens AudioTypeActivity
                                // for its own category.
                                if (squareAudioBean.getCenter().get(position).getImgInfo().equals("全部")) {

                                    //音频全部
                                    String all = new Gson().toJson(squareAudioBean.getCenter());
                                    // The whole center list, serialized with Gson, travels as the
                                    // 'all' string extra, so AudioAllActivity receives every
                                    // category in one extra.
                                    Intent intent = new Intent(SquareAudioActivity.this, AudioAllActivity.class);
                                    intent.putExtra("all", all);
                                    startActivity(intent);
                                } else {
                                    // A regular tile sends its image info as 'name' and its type
                                    // id as 'Id'.
                                    Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                                    intent.putExtra("name", squareAudioBean.getCenter().get(position).getImgInfo());
                                    intent.putExtra("Id", squareAudioBean.getCenter().get(position).getTypeId());
                                    startActivity(intent);
                                }

                            }
                        });

                        /**
                         * 主播
                         */

                        //主播
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(SquareAudioActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        // Horizontal, not reversed: anchors run left to right in response order.
                        recyAudioAnchor.setLayoutManager(mLinearLayoutManager);
                        recyAudioAnchor.setHasFixedSize(true);
                        recyAudioAnchor.setNestedScrollingEnabled(false);

                        // anchorList is captured by the click listener below; being effectively
                        // final, it needs no final keyword.
                        List<SquareAudioBean.AnchorBean> anchorList = squareAudioBean.getAnchor();

                        //适配器
                        AudioAnchorAdapter audioAnchorAdapter = new AudioAnchorAdapter(anchorList, SquareAudioActivity.this,
                                R.layout.item_audio_anchor);

                        recyAudioAnchor.setAdapter(audioAnchorAdapter);

                        audioAnchorAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                Intent intent = new Intent(SquareAudioActivity.this, AudioTypeActivity.class);
                                // Anchor taps reuse AudioTypeActivity with the same 'name' and
                                // 'Id' keys as category taps, taking the values from the anchor
                                // entry at the tapped position.
                                intent.putExtra("name", anchorList.get(position).getTitle());
                                intent.putExtra("Id", anchorList.get(position).getTypeId());
                                startActivity(intent);
                            }
                        });

                        /**
                         * 声音
                         */

                        categoryList.addAll(squareAudioBean.getCategory());
                        // categoryList was cleared at the start of onSucess and refilled just
                        // above, so it mirrors the latest response instead of growing on each
                        // load. Indexes 0 to 3 are read directly, so the response must carry at
                        // least four categories; any beyond the fourth are kept but not shown.
                        txAudioOne.setText(categoryList.get(0).getTitle());
                        txAudioTwo.setText(categoryList.get(1).getTitle());
                        txAudioThree.setText(categoryList.get(2).getTitle());
                        txAudioFour.setText(categoryList.get(3).getTitle());

                        // Each call sends its own asynchronous album query. Each query shows or
                        // hides only its own section, so one failure leaves the other three
                        // sections as they are.
                        OneType(categoryList.get(0));
                        TwoType(categoryList.get(1));
                        ThreeType(categoryList.get(2));
                        FourType(categoryList.get(3));

                    }

                });

    }

    /**
     * Fetches up to six albums for the first section's category and shows them in recyAudioOne. It
     * copies each SDK album into an XMAudioBean.AlbumBean and wires taps to AudioContentActivity.
     */
    private void OneType(final SquareAudioBean.CategoryBean categoryBean) {

        // Query for CommonRequest.getAlbumList: the category id as a string, calc_dimension fixed
        // at "1", the first page, and six albums per page. With three columns, six albums fill two
        // rows.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryBean.getTypeId() + "");
        map.put("calc_dimension", "1");
        map.put("page", "1");
        map.put("count", "" + 6);

        // The callback runs once per request: onSuccess builds the grid, and onError hides the
        // section.
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // The section becomes visible only on success, and onError hides it, so its
                // visibility follows the outcome of this category's query.
                reAudioOne.setVisibility(View.VISIBLE);
                // Copies each SDK album field by field into the bean type that AudioTypeAdapter
                // takes, nesting the announcer's id, avatar URL and nickname in an AnnouncerBean.
                // An empty album list yields an empty grid while the section stays visible.
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                for (int i = 0; i < albumList.getAlbums().size(); i++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(i).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                // Three columns: six albums give two rows of three.
                GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 3);
                recyAudioOne.setLayoutManager(mManager);
                recyAudioOne.setHasFixedSize(true);
                recyAudioOne.setNestedScrollingEnabled(false);

                //适配器
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, SquareAudioActivity.this,
                        R.layout.item_audio_type);

                recyAudioOne.setAdapter(audioTypeAdapter);

                // The click listener captures albumBeans, so each position maps back to the copied
                // album shown in that cell.
                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {

                        // Sends AudioContentActivity the cover, album id, this section's category
                        // id, the title, the intro and the announcer's avatar, id and nickname,
                        // each under its own extra key.
                        Intent intent = new Intent(SquareAudioActivity.this, AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(position).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(position).getId());
                        // categoryBean is the method argument captured as final, so this extra
                        // always names the section's own category.
                        intent.putExtra("categoryId", categoryBean.getTypeId());
                        intent.putExtra("name", albumBeans.get(position).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(position).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(position).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(position).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(position).getAnnouncer().getNickname());
                        startActivity(intent);

                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                // The error code and message are not used; the whole section is hidden instead.
                reAudioOne.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same steps as OneType for categoryList index 1, filling recyAudioTwo and toggling
     * reAudioTwo.
     */
    private void TwoType(final SquareAudioBean.CategoryBean categoryBean) {

        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryBean.getTypeId() + "");
        map.put("calc_dimension", "1");
        map.put("page", "1");
        map.put("count", "" + 6);

        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {

                // Visible on success; onError below hides it.
                reAudioTwo.setVisibility(View.VISIBLE);
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                for (int i = 0; i < albumList.getAlbums().size(); i++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(i).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 3);
                recyAudioTwo.setLayoutManager(mManager);
                recyAudioTwo.setHasFixedSize(true);
                recyAudioTwo.setNestedScrollingEnabled(false);

                //适配器
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, SquareAudioActivity.this,
                        R.layout.item_audio_type);

                recyAudioTwo.setAdapter(audioTypeAdapter);

                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(SquareAudioActivity.this, AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(position).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(position).getId());
                        intent.putExtra("categoryId", categoryBean.getTypeId());
                        intent.putExtra("name", albumBeans.get(position).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(position).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(position).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(position).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(position).getAnnouncer().getNickname());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                // On failure only the second section disappears.
                reAudioTwo.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same steps as OneType for categoryList index 2, filling recyAudioThree and toggling
     * reAudioThree.
     */
    private void ThreeType(final SquareAudioBean.CategoryBean categoryBean) {

        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryBean.getTypeId() + "");
        map.put("calc_dimension", "1");
        map.put("page", "1");
        map.put("count", "" + 6);

        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {

                // Visible on success; onError below hides it.
                reAudioThree.setVisibility(View.VISIBLE);
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                for (int i = 0; i < albumList.getAlbums().size(); i++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(i).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 3);
                recyAudioThree.setLayoutManager(mManager);
                recyAudioThree.setHasFixedSize(true);
                recyAudioThree.setNestedScrollingEnabled(false);

                //适配器
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, SquareAudioActivity.this,
                        R.layout.item_audio_type);

                recyAudioThree.setAdapter(audioTypeAdapter);

                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(SquareAudioActivity.this, AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(position).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(position).getId());
                        intent.putExtra("categoryId", categoryBean.getTypeId());
                        intent.putExtra("name", albumBeans.get(position).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(position).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(position).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(position).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(position).getAnnouncer().getNickname());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                // On failure only the third section disappears.
                reAudioThree.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Same steps as OneType for categoryList index 3, filling recyAudioFour and toggling
     * reAudioFour.
     */
    private void FourType(final SquareAudioBean.CategoryBean categoryBean) {

        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryBean.getTypeId() + "");
        map.put("calc_dimension", "1");
        map.put("page", "1");
        map.put("count", "" + 6);

        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {

                // Visible on success; onError below hides it.
                reAudioFour.setVisibility(View.VISIBLE);
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                for (int i = 0; i < albumList.getAlbums().size(); i++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(i).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 3);
                recyAudioFour.setLayoutManager(mManager);
                recyAudioFour.setHasFixedSize(true);
                recyAudioFour.setNestedScrollingEnabled(false);

                //适配器
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, SquareAudioActivity.this,
                        R.layout.item_audio_type);

                recyAudioFour.setAdapter(audioTypeAdapter);

                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(SquareAudioActivity.this, AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(position).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(position).getId());
                        intent.putExtra("categoryId", categoryBean.getTypeId());
                        intent.putExtra("name", albumBeans.get(position).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(position).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(position).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(position).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(position).getAnnouncer().getNickname());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                // On failure only the fourth section disappears.
                reAudioFour.setVisibility(View.GONE);
            }
        });

    }


    private void onBoutiqueData() {

        Map<String, String> map = new HashMap<>();
        map.put("category_id", 40 + "");
        map.put("calc_dimension", "1");
        map.put("page", "1");
        map.put("count", "" + 6);

        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {

                reBoutique.setVisibility(View.VISIBLE);
                List<XMAudioBean.AlbumBean> albumBeans = new ArrayList<>();
                for (int i = 0; i < albumList.getAlbums().size(); i++) {
                    XMAudioBean.AlbumBean albumBean = new XMAudioBean.AlbumBean();
                    XMAudioBean.AnnouncerBean announcerBean = new XMAudioBean.AnnouncerBean();
                    announcerBean.setAnnouncerId(albumList.getAlbums().get(i).getAnnouncer().getAnnouncerId());
                    announcerBean.setAvatarUrl(albumList.getAlbums().get(i).getAnnouncer().getAvatarUrl());
                    announcerBean.setNickname(albumList.getAlbums().get(i).getAnnouncer().getNickname());
                    albumBean.setId(albumList.getAlbums().get(i).getId());
                    albumBean.setAlbumTitle(albumList.getAlbums().get(i).getAlbumTitle());
                    albumBean.setCoverUrlLarge(albumList.getAlbums().get(i).getCoverUrlLarge());
                    albumBean.setAlbumIntro(albumList.getAlbums().get(i).getAlbumIntro());
                    albumBean.setAnnouncer(announcerBean);
                    albumBeans.add(albumBean);
                }
                GridLayoutManager mManager = new GridLayoutManager(SquareAudioActivity.this, 3);
                recyBoutique.setLayoutManager(mManager);
                recyBoutique.setHasFixedSize(true);
                recyBoutique.setNestedScrollingEnabled(false);

                //适配器
                AudioTypeAdapter audioTypeAdapter = new AudioTypeAdapter(albumBeans, SquareAudioActivity.this,
                        R.layout.item_audio_type);

                recyBoutique.setAdapter(audioTypeAdapter);

                audioTypeAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(SquareAudioActivity.this, AudioContentActivity.class);
                        intent.putExtra("imageUrl", albumBeans.get(position).getCoverUrlLarge());
                        intent.putExtra("Id", albumBeans.get(position).getId());
                        intent.putExtra("categoryId", 40);
                        intent.putExtra("name", albumBeans.get(position).getAlbumTitle());
                        intent.putExtra("albumIntro", albumBeans.get(position).getAlbumIntro());
                        intent.putExtra("announcerUrl", albumBeans.get(position).getAnnouncer().getAvatarUrl());
                        intent.putExtra("announcerId", albumBeans.get(position).getAnnouncer().getAnnouncerId());
                        intent.putExtra("nickname", albumBeans.get(position).getAnnouncer().getNickname());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(int i, String s) {
                reBoutique.setVisibility(View.GONE);
            }
        });

    }

}
