/*
 * Shows classical poems, received as a JSON array, as a horizontally paged list, and lets the
 * reader open each poem's works, play recordings, write notes and topics, and tune font, spacing,
 * background and brightness. initDatas builds four parallel lists indexed by poem position: the
 * poems, a details-open flag, a recording-highlight flag and a three-slot work list. Further
 * category pages are then fetched until the poem count reaches the total the caller passed in.
 * initDesk, showDetails, showMenu, initMediaPlayer, Thumbok and showPoetryMenu are public entry
 * points for outside code; the adapter is handed this activity in its constructor. Each reader
 * setting is saved to shared preferences when changed, and text settings are passed to the adapter
 * followed by a full rebind. A Handler counts reading seconds between onResume and onPause and
 * drives the playback countdown, and onDestroy reports the reading time and posts a sticky event
 * when a poem was added to the desk.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.MasterBean;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryReaderAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddBookEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddTopicEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DaskBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoeUpEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryReaderBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.utils.ButtonData;
import com.example.miaoyingx.utils.ButtonEventListener;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.PoetryLayoutManager;
import com.example.miaoyingx.utils.SectorMenuButton;
import com.example.miaoyingx.utils.SliderFont;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoetryReaderActivity extends Baseacivity implements View.OnTouchListener {
    @BindView(R.id.iv_poetryreader_return)
    ImageView ivPoetryreaderReturn;
    @BindView(R.id.ima_poetryreader_add)
    ImageView imaPoetryreaderAdd;
    @BindView(R.id.ima_poetryreader_share)
    ImageView imaPoetryreaderShare;
    @BindView(R.id.ima_poetryreader_more)
    LinearLayout imaPoetryreaderMore;
    @BindView(R.id.rcy_poetry)
    RecyclerView rcyPoetry;
    /**
     * Dimmed area behind the note editor; tapping it hides reComment and the keyboard, the same as
     * the cancel button.
     */
    @BindView(R.id.View_comment)
    View ViewComment;
    @BindView(R.id.edi_relese)
    EditText ediRelese;//评论
    @BindView(R.id.tx_note_cancle)
    TextView txNoteCancle;//评论取消按钮
    @BindView(R.id.tx_note_send)
    TextView txNoteSend;//评论发送按钮
    @BindView(R.id.re_comment)
    RelativeLayout reComment;//评论布局
    @BindView(R.id.right_sector_menu)
    SectorMenuButton rightSectorMenu;
    /**
     * Overlay shown while a poem's details are open; initDesk and showDetails switch it together
     * with the layout manager's vertical-scroll flag.
     */
    @BindView(R.id.re_poetryreader)
    RelativeLayout rePoetryreader;
    /**
     * Dimmed area behind the topic editor; tapping it hides reHuacomment and the keyboard.
     */
    @BindView(R.id.View_huacomment)
    View ViewHuacomment;
    @BindView(R.id.edi_huacomment_title)
    EditText ediHuacommentTitle;//话题标题
    @BindView(R.id.lin_huacomment_title)
    LinearLayout linHuacommentTitle;
    @BindView(R.id.View_line)
    View ViewLine;//下划线
    @BindView(R.id.edi_huarelese)
    EditText ediHuarelese;//话题内容
    @BindView(R.id.View_hualine)
    View ViewHualine;
    @BindView(R.id.re_release)
    RelativeLayout reRelease;//发布按钮
    @BindView(R.id.re_huarelease)
    RelativeLayout reHuarelease;
    @BindView(R.id.re_huacomment_title)
    RelativeLayout reHuacommentTitle;
    /**
     * Recolored together with the RecyclerView by setBackground, so the area behind the list
     * matches the chosen reading color.
     */
    @BindView(R.id.view_poeread)
    View viewPoeread;
    @BindView(R.id.re_huacomment)
    RelativeLayout reHuacomment;
    @BindView(R.id.re_note_details)
    RelativeLayout reNoteDetails;
    private ImageView tvSibei;//四倍行距
    private ImageView tvSanbei;//三倍行距
    private ImageView tvLiangbei;//两倍行距
    /**
     * Poems in page order. Index i here is the same i used in detailsList, musicList and
     * poetryDetailslist, so any code that adds or removes a poem must change all four lists at the
     * same index.
     */
    private List<PoetryListBean.DataBean> poetryReaderList = new ArrayList<>();
    private PoetryReaderAdapter poetryReaderAdapter;
    /**
     * Per poem, three work slots filled by workType 0, 1 and 2 in initDesk. A newly added entry
     * holds one shared empty DaskBean in all three slots, and after an empty topic response the
     * entry becomes an empty list.
     */
    private List<List<DaskBean>> poetryDetailslist = new ArrayList<>();
    /**
     * Per poem, whether its details are shown; initDesk and showDetails replace the entry at a
     * position instead of appending, which keeps the list aligned with poetryReaderList.
     */
    private List<Boolean> detailsList = new ArrayList<>();
    private String poetry;
    /**
     * Total poem count in the category as given by the caller; paging in onPortryList continues
     * while poetryReaderList has a different size.
     */
    private int total;
    /**
     * Passed to the adapter; requests about a specific poem use that poem's own getBookId instead.
     */
    private int bookId;
    /**
     * Category whose remaining pages onPortryList loads.
     */
    private int categoryId;
    /**
     * Page number the passed-in poems came from; fetching resumes at page + 1.
     */
    private int page;
    /**
     * True while a slider drag is active: set by ACTION_DOWN inside the slider or by a move inside
     * its band, and cleared on every ACTION_UP.
     */
    private boolean mChangeFont = false;
    /**
     * Poem index to open first, used once by scrollToPosition in initView.
     */
    private int poeposition;
    /**
     * Text collected by the TextWatchers and the note menu: note and sentence feed onAddNote,
     * relesetext and titletext feed onCreathua. All start as null.
     */
    private String note, sentence, relesetext, titletext;
    /**
     * With PagerSnapHelper settling the list on one item, its first visible position is read as
     * the index of the current poem for sharing, reading aloud, writing, notes, topics and adding
     * to the desk.
     */
    private PoetryLayoutManager manager;
    private Button btnBai;//白色背景
    private Button btnHuang;//黄色背景
    private Button btnLv;//绿色背景
    private Button btnHei;//灰色背景
    private TextView tvMoren;//默认 字体
    private TextView tvSYsong;//思源宋 字体
    private TextView tvSYhei;//思源汉 字体
    private TextView tvSSti;//思尚书体 字体
    private ImageView tvWu;//无倍行距
    /**
     * Icons for the five sector-menu buttons in index order; the index passed to onButtonClicked
     * refers to this order.
     */
    private int[] drawable;
    /**
     * Font-size slider inside the settings popup, replaced each time setting() builds a new popup.
     */
    private SliderFont mFontSlider;
    private int mScreenWidth;//手机的屏幕宽度
    /**
     * Null until setting() first runs; the more button only calls dismiss when IsSet is true,
     * which happens only after setting() has created the popup.
     */
    private PopupWindow popupWindow;
    private SeekBar progress;//屏幕亮度条
    private LinearLayout linMoren;
    private LinearLayout linSYsong;
    private LinearLayout linSYhei;
    private LinearLayout linSSti;
    /**
     * X of the last handled touch; ACTION_MOVE applies only the distance since this point, so the
     * thumb follows the finger.
     */
    private float mLastX;
    private int mFontIndex;//选择的第几个font size值
    /**
     * Position of the poem whose recording is playing; onPlayError and the end of the countdown
     * clear this entry in musicList.
     */
    private int musicposition;
    /**
     * Clip length in milliseconds read once the player is prepared; it seeds the 232323 countdown.
     */
    private int musicTime;
    private MediaPlayer mediaPlayer;//播放古诗原文，翻译，赏析录音
    private CountDownHandler mCountDownHandler;
    /**
     * Per poem, whether its recording is highlighted; initMediaPlayer leaves at most one entry
     * true.
     */
    private List<Boolean> musicList = new ArrayList<>();
    /**
     * Same view as rightSectorMenu, looked up again by id in initRightSectorMenuButton; showMenu
     * toggles this reference.
     */
    private SectorMenuButton sectorMenuButton;
    /**
     * Set by a successful onAddBook and read in onDestroy to decide whether the sticky
     * AddBookEvent is posted.
     */
    private boolean AddBook = false;//是否加入书桌
    /**
     * Seconds counted by the 6666 messages, one per second while the screen is resumed; reset to 0
     * only after a successful upload in addReadTime.
     */
    private int timetotle = 0;//阅读时长
    /**
     * Content view of the most recent settings popup.
     */
    private View inflate;
    private PoetryReaderBean poetryReaderBean;
    /**
     * Created on the first note or topic request and registered once on the decor view; the null
     * checks stop later requests from stacking more listeners.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Returns the layout for this screen; the bound ids above and the anchor view inflated in
     * setting() both come from it.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_poetryreader;
    }

    /**
     * Reads the launch extras, registers for EventBus, and seeds the four per-poem lists from the
     * JSON array in the poetry extra. It then writes resource defaults for any missing reading
     * preferences and reapplies a saved brightness. The lists are filled here so that the adapter
     * built in processLogic starts with one entry per poem in each.
     */
    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        total = intent.getIntExtra("total", 0);
        bookId = intent.getIntExtra("bookId", 0);
        categoryId = intent.getIntExtra("categoryId", 0);
        page = intent.getIntExtra("page", 0);
        poeposition = intent.getIntExtra("position", 0);
        poetry = intent.getStringExtra("poetry");
        // Created before onResume posts its first timer message to it; it keeps a reference to
        // this activity for the reading timer and the playback countdown.
        mCountDownHandler = new CountDownHandler(this);
        // Needed for the PoeUpEvent and AddTopicEvent handlers further down; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);//eventbun 注册
        Gson gson = new Gson();
        // The extra must hold a JSON array of DataBean objects; the anonymous TypeToken subclass
        // keeps the generic list type so Gson can build the list.
        List<PoetryListBean.DataBean> list = gson.fromJson(poetry, new TypeToken<List<PoetryListBean.DataBean>>() {
        }.getType());
        // Each poem gets matching default entries in the three parallel lists: details hidden,
        // recording not highlighted, and three work slots.
        for (PoetryListBean.DataBean dataBean : list) {
            poetryReaderList.add(dataBean);
            detailsList.add(false);
            musicList.add(false);
            DaskBean readerBean = new DaskBean();
            List<DaskBean> daskBeans = new ArrayList<>();
            // The same empty DaskBean fills all three slots, so the slots are placeholders until
            // initDesk or the PoeUpEvent handler replaces the whole entry.
            daskBeans.add(readerBean);
            daskBeans.add(readerBean);
            daskBeans.add(readerBean);
            poetryDetailslist.add(daskBeans);
        }
        // A stored 0 means no value yet, since 0f is the default read; the string comparison is
        // just the zero test. In that case the default spacing and font size from dimens are
        // written once.
        if (String.valueOf(mygxsp.getFloat("mypoespacing", 0f)).equals("0.0")) {
            edit.putFloat("mypoespacing", getResources().getDimension(R.dimen.reading_line_spacing)).commit();
        }
        if (String.valueOf(mygxsp.getFloat("mypoefontsize", 0f)).equals("0.0")) {
            edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_default_text_size)).commit();
        }

        // Default typeface name; setting() treats it as the default font because it matches none
        // of the downloaded-font paths.
        if (mygxsp.getString("PoeTypeface", "") == null || mygxsp.getString("PoeTypeface", "").equals("")) {
            edit.putString("PoeTypeface", "fint_Regular.otf").commit();
        }
        // Brightness is reapplied only when a non-zero value was saved by the seek bar; with
        // nothing saved the window keeps its default brightness.
        if (!String.valueOf(mygxsp.getFloat("lightnumber", 0f)).equals("0.0")) {
            setScreenBrightness(mygxsp.getFloat("lightnumber", 0f));
        }
    }

    @Override
    protected void processLogic() {
        initView();
        // Example: 50 poems from page 1 with total 120 make the next request ask for page 2.
        if (poetryReaderList.size() != total) {
            onPortryList(categoryId, page + 1);
        }
        onClick();
    }

    /**
     * view 初始化,点击事件
     */
    private void initView() {
        // The sector menu is set up first; its listener reads poetryReaderList and manager only
        // when a button is clicked.
        initRightSectorMenuButton();//初始化menu 按钮
        // Horizontal layout manager whose setmCanVerticalScroll flag is set false when details
        // open and true when they close.
        manager = new PoetryLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyPoetry.setLayoutManager(manager);
        rcyPoetry.setHasFixedSize(true);
        rcyPoetry.setNestedScrollingEnabled(false);
        // The adapter receives the four per-poem lists and this activity; changes made here to
        // those lists are shown through notifyDataSetChanged, which rebinds every item.
        poetryReaderAdapter = new PoetryReaderAdapter(poetryReaderList, this, detailsList, poetryDetailslist, bookId, musicList);
        rcyPoetry.setAdapter(poetryReaderAdapter);
        // Jumps without animation to the poem the caller opened, before the snap helper is
        // attached.
        rcyPoetry.scrollToPosition(poeposition);
        // Settles each fling on a single item, so the list behaves as a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rcyPoetry);
        // The saved background is one of the four hex strings written by the color buttons in
        // onPress; white is used when none is saved.
        if (mygxsp.getString("readbackground", "") != null && !mygxsp.getString("readbackground", "").equals("")) {
            setBackground(mygxsp.getString("readbackground", ""));
        } else {
            setBackground("#FFFFFF");
        }

    }

    /**
     * 初始化menu 按钮
     */
    private void initRightSectorMenuButton() {

        // Five icon buttons with no labels. Index 0 uses a selector drawable and has no branch in
        // the listener; 1 to 4 open reading aloud, writing, the topic editor and add to the desk.
        sectorMenuButton = (SectorMenuButton) findViewById(R.id.right_sector_menu);
        {
            List<ButtonData> buttonDatas = new ArrayList<>();
            drawable = new int[]{R.drawable.selector_tianjiaquxiao, R.mipmap.btn_langdu_n,
                    R.mipmap.btn_xiezi_n, R.mipmap.btn_huati_n, R.mipmap.btn_shuzhuo_n};
            // The loop bound matches the five entries of drawable; changing one without the other
            // overruns the array or drops buttons.
            for (int i = 0; i < 5; i++) {
                ButtonData button1 = ButtonData.buildIconButton(this, drawable[i], 0);

                buttonDatas.add(button1);
            }
            sectorMenuButton.setButtonDatas(buttonDatas);
        }
        setListener(sectorMenuButton);

    }

    /**
     * Every menu action needs a saved token. Without one, the token is reset, a login prompt is
     * shown, the login screen opens and this screen finishes. With a token, index 1 opens reading
     * aloud, 2 opens writing, 3 opens the topic editor with the keyboard, 4 adds the current poem
     * to the desk, and 0 does nothing here.
     */
    private void setListener(SectorMenuButton sectorMenuButton) {
        sectorMenuButton.setButtonEventListener(new ButtonEventListener() {

            @Override
            public void onButtonClicked(int index) {
                if (mygxsp.getString("token", "") != null && !mygxsp.getString("token", "").equals("")) {
                    if (index == 1) {
                        //朗读
                        Intent intent = new Intent(PoetryReaderActivity.this, ReadingAloudActivity.class);
                        // Each extra reads the first visible position again at click time, so the
                        // data sent matches the poem on screen when the button was tapped.
                        intent.putExtra("type", "b");
                        intent.putExtra("bookId", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());
                        intent.putExtra("poetryname", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookName());
                        // Author is formatted as [dynasty]author; for example dynasty Tang and
                        // author Wang give "[Tang]Wang".
                        intent.putExtra("author", "[" + poetryReaderList.get(manager.findFirstVisibleItemPosition()).getDynasty() + "]" + poetryReaderList.get(manager.findFirstVisibleItemPosition()).getAuthor());
                        intent.putExtra("zuozhe", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getAuthor());
                        intent.putExtra("poePosition", manager.findFirstVisibleItemPosition());
                        // The cast needs getContent to return an ArrayList at runtime, since
                        // putStringArrayListExtra accepts only that type.
                        intent.putStringArrayListExtra("content", (ArrayList<String>) poetryReaderList.get(manager.findFirstVisibleItemPosition()).getContent());
                        startActivity(intent);
                    } else if (index == 2) {
                        //写字
                        Intent intent = new Intent(PoetryReaderActivity.this, UploadWriteActivity.class);
                        intent.putExtra("type", "c");
                        intent.putExtra("bookId", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());
                        // The title is wrapped in the book-title marks 《》 here, unlike the
                        // read-aloud extras.
                        intent.putExtra("poetryname", "《" + poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookName() + "》");
                        intent.putExtra("zuozhe", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getAuthor());
                        intent.putExtra("poePosition", manager.findFirstVisibleItemPosition());
                        startActivity(intent);
                    } else if (index == 3) {
                        //评论
                        reHuacomment.setVisibility(View.VISIBLE);
                        // Both the decor view and the content view are passed so the listener can
                        // measure the visible frame on one and pad the other.
                        View decorView = getWindow().getDecorView();
                        View contentView = findViewById(android.R.id.content);
                        // The keyboard listener is built and registered once and is shared with
                        // the note editor opened from showPoetryMenu.
                        if (globalLayoutListener == null) {
                            globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
                            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                        }
                        showSoftKeyboard(ediRelese, PoetryReaderActivity.this);//软键盘 弹出
                    } else if (index == 4) {
                        //加入书桌
                        onAddBook();
                    }
                } else {
                    edit.putString("token", "").commit();
                    ToastUtil.show(PoetryReaderActivity.this, "请先登录账号");
                    startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onExpand() {

            }

            @Override
            public void onCollapse() {

            }

        });
    }

    /**
     * 获取话题列表
     *
     * @param topicId   书籍id
     * @param positions 古诗位置
     * @param show      是否展示详情
     */
    public void initDesk(final int topicId, final int positions, final boolean show) {

        // Loads up to 10 works of one book, sorts them into the three slots of poetryDetailslist
        // at the given position, then records show in detailsList. topicId and topicPosition are
        // kept so that an AddTopicEvent can repeat the same request. The details overlay is shown
        // and the vertical-scroll flag cleared before the request is sent. A failed request leaves
        // both lists unchanged.
        this.topicId = topicId;
        this.topicPosition = positions;
        rePoetryreader.setVisibility(View.VISIBLE);
        // The manager is assigned again after the flag change, as showDetails also does.
        manager.setmCanVerticalScroll(false);
        rcyPoetry.setLayoutManager(manager);
        // Both callback paths call loadDiss, which ends this loading state.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", topicId);//书籍id
        map.put("workType", 3);//话题类型
        map.put("pageCount", 1);//页码
        map.put("size", 10);//每页数量
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryReader)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<DaskBean>>() {
                    @Override
                    public void error(String msg, final int code) {
                        loadDiss();
                        // Connectivity is checked first, so while offline the generic network
                        // message is shown whatever the error code.
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 are handled alike: the token is cleared, a
                            // message is shown, and this screen is replaced by the login screen.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号异地登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public List<DaskBean> convert(JsonElement element) {
                        // JsonUtils maps the response element to a list of DaskBean.
                        return JsonUtils.jsonToClassList(element, DaskBean.class);
                    }

                    @Override
                    public void onSucess(List<DaskBean> bean) {
                        loadDiss();
                        // A null or empty response takes the else branch, which puts an empty list
                        // at the position and does not call notifyDataSetChanged.
                        if (bean != null && !bean.isEmpty()) {
//                            检索列表为非空
                            poetryDetailslist.remove(positions);//删除指定位置的详情
                            Gson gson = new Gson();
                            List<DaskBean> daskBeans = new ArrayList<>();

                            // Starting from three shared placeholders means a workType missing
                            // from the response leaves an empty DaskBean in its slot.
                            DaskBean readerBean = new DaskBean();
                            daskBeans.add(readerBean);
                            daskBeans.add(readerBean);
                            daskBeans.add(readerBean);

                            // Each work replaces the slot numbered by its workType; other types
                            // are dropped, and a later work of the same type overwrites an earlier
                            // one. Example: types [1, 0, 5] give slots [type 0 work, type 1 work,
                            // placeholder].
                            for (int i = 0; i < bean.size(); i++) {
                                if (bean.get(i).getWorkType() == 0) {
                                    daskBeans.remove(0);
                                    daskBeans.add(0, bean.get(i));
                                } else if (bean.get(i).getWorkType() == 1) {
                                    daskBeans.remove(1);
                                    daskBeans.add(1, bean.get(i));
                                } else if (bean.get(i).getWorkType() == 2) {
                                    daskBeans.remove(2);
                                    daskBeans.add(2, bean.get(i));
                                }
                            }

                            poetryDetailslist.add(positions, daskBeans);//添加获取到的列表给列表集合，用来遍历 展示
                            poetryReaderAdapter.notifyDataSetChanged();
                        } else {
                            List<DaskBean> depositoryBeans = new ArrayList<>();

                            poetryDetailslist.remove(positions);//删除指定位置的详情
                            poetryDetailslist.add(positions, depositoryBeans);//添加获取到的列表给列表集合，用来遍历 展示
                        }
                        // Runs for empty and non-empty results alike, so the details flag is set
                        // even when nothing was found.
                        detailsList.remove(positions);
                        detailsList.add(positions, show);//执行动画效果
                    }
                });
    }

    /**
     * Last book id and poem index passed to initDesk, reused by the AddTopicEvent handler; both
     * stay 0 until initDesk has run once.
     */
    private int topicId;
    private int topicPosition;

    /**
     * 解析古诗列表
     *
     * @param bookId 分类id
     * @param page   页码
     */
    private void onPortryList(final int bookId, final int page) {
        // Requests one page of 50 poems for a category (the bookId parameter carries categoryId)
        // and appends them with default entries in the three parallel lists. It calls itself for
        // the next page until the size equals total or a page comes back empty; errors are
        // ignored, which also ends paging. Example: 50 poems from page 1 with total 120 fetch page
        // 2 (size 100), then page 3 with 20 poems (size 120), and stop. Appending here does not
        // call notifyDataSetChanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", bookId);//分类id
        map.put("pageCount", page);//页码
        map.put("size", 50);//每页数量
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrylist)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        PoetryListBean poetryListBean = gson.fromJson(element, PoetryListBean.class);
                        return poetryListBean;
                    }

                    @Override
                    public void onSucess(PoetryListBean bean) {
                        // getData must be non-null here; an empty page ends paging even when the
                        // count is still below total.
                        if (bean.getData().size() > 0) {
                            poetryReaderList.addAll(bean.getData());
                            for (int i = 0; i < bean.getData().size(); i++) {
                                detailsList.add(false);
                                musicList.add(false);
                                DaskBean readerBean = new DaskBean();
                                List<DaskBean> daskBeans = new ArrayList<>();
                                daskBeans.add(readerBean);
                                daskBeans.add(readerBean);
                                daskBeans.add(readerBean);
                                poetryDetailslist.add(daskBeans);

                            }
                            // Exact comparison: if appended pages pass total, paging stops only on
                            // an empty page.
                            if (poetryReaderList.size() != total) {
                                onPortryList(bookId, page + 1);
                            }
                        }
                    }
                });
    }

    /**
     * 点击事件
     */
    private void onClick() {
        // Wires the toolbar, the note editor and the topic editor. The send handlers do not read
        // the EditTexts directly; the TextWatchers copy each change into note, relesetext and
        // titletext, and the requests use those fields.
        ivPoetryreaderReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add icon's handler is empty; adding to the desk goes through the sector menu.
        imaPoetryreaderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens the share screen with the title, [dynasty]author and content lines of the poem on
        // screen.
        imaPoetryreaderShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PoetryReaderActivity.this, PlanShareActivity.class);
                intent.putExtra("poetryname", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookName());
                intent.putExtra("author", "[" + poetryReaderList.get(manager.findFirstVisibleItemPosition()).getDynasty() + "]" + poetryReaderList.get(manager.findFirstVisibleItemPosition()).getAuthor());
                intent.putStringArrayListExtra("content", (ArrayList<String>) poetryReaderList.get(manager.findFirstVisibleItemPosition()).getContent());
                startActivity(intent);
            }
        });
        // IsSet tracks whether the settings popup is open. The popup's dismiss listener resets it
        // too, so after a tap outside, this button builds and opens a new popup instead of
        // dismissing one that is already closed.
        imaPoetryreaderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsSet) {
                    IsSet = false;
                    popupWindow.dismiss();
                } else {
                    IsSet = true;
                    setting();
                }
            }
        });

        ediRelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // note stays null until the user types; once the editor is cleared with
                // setText("") it becomes an empty string.
                note = s.toString();
            }
        });
        // Cancel hides the editor and keyboard but keeps the typed text for the next time the
        // editor opens.
        txNoteCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        // Send hides the editor first, then onAddNote posts note with the sentence saved by the 笔记
        // menu item.
        txNoteSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
                onAddNote();
            }
        });
        ViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        ViewHuacomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reHuacomment.setVisibility(View.GONE);
                initcloseKeyBoard();
            }
        });
        ediHuarelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                relesetext = s.toString();
            }
        });
        ediHuacommentTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                titletext = s.toString();
            }
        });
        // Nothing happens unless IsClickUtils.ischeck() returns true. The title is checked before
        // the content, so with both empty only the title prompt appears; the panel closes only
        // when both are non-empty.
        reHuarelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    if (titletext != null && !titletext.equals("")) {
                        if (relesetext != null && !relesetext.equals("")) {
                            reHuacomment.setVisibility(View.GONE);
                            initcloseKeyBoard();
                            onCreathua();
                        } else {
                            ToastUtil.show(PoetryReaderActivity.this, "请输入您的话题");
                        }
                    } else {
                        ToastUtil.show(PoetryReaderActivity.this, "请输入您的标题");
                    }
                }
            }
        });
    }

    /**
     * True while the settings popup built by setting() is showing.
     */
    private boolean IsSet = false;

    /**
     * 古诗阅读页面 设置
     */
    private void setting() {
        // Builds a new settings popup on each open, reads the saved brightness, slider position,
        // spacing and typeface to mark the current choices, wires the controls through onPress,
        // and shows the popup at the bottom. All control fields are reassigned here, so the
        // handlers in onPress act on the newest popup.
        inflate = LayoutInflater.from(this).inflate(R.layout.pupo_poetryreader, null, false);
        //new PopuWindow，设置显示的宽高
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup close itself; the dismiss listener below then
        // resets IsSet.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> IsSet = false);
        mFontSlider = (SliderFont) inflate.findViewById(R.id.slider);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The slider receives the full screen width in pixels as its parent width.
        mScreenWidth = dm.widthPixels;
        mFontSlider.setParentWidth(mScreenWidth);
        // Touches on the slider are handled by onTouch in this activity.
        mFontSlider.setOnTouchListener(this);
        progress = (SeekBar) inflate.findViewById(R.id.progress);
        tvMoren = (TextView) inflate.findViewById(R.id.tv_moren);
        tvSYsong = (TextView) inflate.findViewById(R.id.tv_SYsong);
        tvSYhei = (TextView) inflate.findViewById(R.id.tv_SYhei);
        tvSSti = (TextView) inflate.findViewById(R.id.tv_SSti);
        linMoren = (LinearLayout) inflate.findViewById(R.id.lin_moren);
        linSYsong = (LinearLayout) inflate.findViewById(R.id.lin_SYsong);
        linSYhei = (LinearLayout) inflate.findViewById(R.id.lin_SYhei);
        linSSti = (LinearLayout) inflate.findViewById(R.id.lin_SSti);
        tvWu = (ImageView) inflate.findViewById(R.id.tv_wu);
        tvSibei = (ImageView) inflate.findViewById(R.id.tv_sibei);
        tvSanbei = (ImageView) inflate.findViewById(R.id.tv_sanbei);
        tvLiangbei = (ImageView) inflate.findViewById(R.id.tv_liangbei);
        btnBai = (Button) inflate.findViewById(R.id.btn_bai);
        btnHuang = (Button) inflate.findViewById(R.id.btn_huang);
        btnLv = (Button) inflate.findViewById(R.id.btn_lv);
        btnHei = (Button) inflate.findViewById(R.id.btn_hei);
        // Both setProgress calls run before the change listener is attached further down, so
        // restoring the saved level writes nothing back and does not set the brightness again.
        if (mygxsp.getInt("lightprogress", 0) != 0) {
            progress.setProgress(1);
            progress.setProgress(mygxsp.getInt("lightprogress", 0));
        }
        // The slider is moved only when both a font size and a slider x were saved;
        // mypoefontsizemove is the raw release x stored by onTouch.
        if (mygxsp.getFloat("mypoefontsize", 0) != 0 && mygxsp.getFloat("mypoefontsizemove", 0) != 0) {
            mFontSlider.move(mygxsp.getFloat("mypoefontsizemove", 0));//把滑动条画到当前字体文字大小的位置
        }
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100 to get a 0 to 1 window brightness, e.g. 40 gives 0.4;
                // the same value is saved as lightnumber, which initDatas reapplies on the next
                // open.
                setScreenBrightness(seekBar.getProgress() / 100f);

                edit.putInt("lightprogress", progress).commit();
                edit.putFloat("lightnumber", seekBar.getProgress() / 100f).commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The stored spacing is compared by exact float equality with four dimension values; this
        // matches because the stored value was written from the same getDimension calls. tvWu
        // marks reading_line_spacing, tvSibei onespacing, tvSanbei twospacing and tvLiangbei
        // threespacing; a value matching none leaves the icons as inflated.
        if (!String.valueOf(mygxsp.getFloat("mypoespacing", 0f)).equals("0.0")) {
            //设置段落间隔
            if (mygxsp.getFloat("mypoespacing", 0f) == getResources().getDimension(R.dimen.reading_line_spacing)) {
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_pre);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            } else if (mygxsp.getFloat("mypoespacing", 0f) == getResources().getDimension(R.dimen.reading_line_onespacing)) {
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_pre);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            } else if (mygxsp.getFloat("mypoespacing", 0f) == getResources().getDimension(R.dimen.reading_line_twospacing)) {
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_pre);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            } else if (mygxsp.getFloat("mypoespacing", 0f) == getResources().getDimension(R.dimen.reading_line_threespacing)) {
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_pre);
            }
        }

        // Each downloaded font is recognized by comparing the saved path with a fixed path string,
        // and only the chip whose path matches gets the filled shape and white text. The default
        // name fint_Regular.otf matches none of the three, so in that case the chips keep their
        // inflated look.
        if (mygxsp.getString("PoeTypeface", "") != null && !mygxsp.getString("PoeTypeface", "").equals("")) {
            if (mygxsp.getString("PoeTypeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/SourceHanSerifCN-Regular.otf")) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYsong.setTextColor(Color.parseColor("#FFFFFF"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
            } else if (mygxsp.getString("PoeTypeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/SourceHanSansCN-Regular.otf")) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYhei.setTextColor(Color.parseColor("#FFFFFF"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
            } else if (mygxsp.getString("PoeTypeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/font.ttf")) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSSti.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // With no typeface saved, the default name is stored and the default chip is marked.
            edit.putString("PoeTypeface", "fint_Regular.otf").commit();
            linMoren.setBackgroundResource(R.drawable.yuanjiao_shape1);
            tvMoren.setTextColor(Color.parseColor("#FFFFFF"));
            linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSYsong.setTextColor(Color.parseColor("#333333"));
            linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSYhei.setTextColor(Color.parseColor("#333333"));
            linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSSti.setTextColor(Color.parseColor("#333333"));
        }


        onPress();//点击事件
        //获取需要显示popuwindow的view，在底部居中显示
        View layout = LayoutInflater.from(this).inflate(R.layout.activity_poetryreader, null);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Target path of the font most recently chosen in onPress.
     */
    private String filePath;

    /**
     * Plays one recording for the poem at position. Any earlier player is stopped and released
     * first; then, when online, the highlight in musicList moves to this position, the list is
     * rebound and the URL is prepared asynchronously. Offline, the old player is still released
     * but nothing new starts and no message is shown. Setup exceptions and player errors both end
     * in onPlayError.
     */
    public void initMediaPlayer(String sounndUrl, int position) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
            } else {
                musicposition = position;
                // Clears every true entry so that only the new position stays highlighted;
                // replacing in place keeps the indexes stable.
                for (int i = 0; i < musicList.size(); i++) {
                    if (musicList.get(i)) {
                        musicList.remove(i);
                        musicList.add(i, false);
                    }
                }
                musicList.remove(musicposition);//当前选中的录音高亮
                musicList.add(musicposition, true);
                poetryReaderAdapter.notifyDataSetChanged();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(sounndUrl);
                // Drops a countdown still running for the previous clip, which would otherwise
                // clear the new highlight when it ended.
                mCountDownHandler.removeMessages(232323);
                // prepareAsync() loads in the background. Once the source is ready, getDuration
                // gives the clip length in milliseconds, which seeds the countdown.
                mediaPlayer.setOnPreparedListener(mp -> {
                    musicTime = mp.getDuration();
                    // The countdown starts at the clip length and drops 200 ms per message; a 3000
                    // ms clip sends 3000, 2800, ... 200, 0, and the 0 message clears the highlight
                    // about 3 s after start.
                    Message msg = mCountDownHandler.obtainMessage();
                    msg.arg1 = 0;
                    msg.arg2 = 1;
                    msg.what = 232323;
                    msg.obj = musicTime;
                    mCountDownHandler.sendMessageDelayed(msg, 0);
                    mp.start();//开始播放录音
                });
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    onPlayError();
                    return true;
                });
                // prepareAsync returns at once; playback starts in the prepared listener above.
                mediaPlayer.prepareAsync();//资源进行装载

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onPlayError();
        } catch (SecurityException e) {
            e.printStackTrace();
            onPlayError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlayError();
        } catch (IOException e) {
            e.printStackTrace();
            onPlayError();
        }

    }

    /**
     * Stops the countdown, removes the highlight at musicposition and rebinds, so no recording is
     * shown as playing.
     */
    private void onPlayError() {
        mCountDownHandler.removeMessages(232323);
        musicList.set(musicposition, false);
        poetryReaderAdapter.notifyDataSetChanged();
        ToastUtil.show(PoetryReaderActivity.this, "录音加载失败，请稍后再试");
    }

    /**
     * 设置页面 点击事件
     */
    private void onPress() {
//        默认
        linMoren.setOnClickListener(new View.OnClickListener() {
            // The four typeface chips follow one pattern: mark the tapped chip, clear the other
            // three, then either apply a font already on disk or close the popup and download it.
            // DownText saves and applies the font only after the file is fully written. The
            // default chip applies fint_Regular.otf directly without a file check.
            @Override
            public void onClick(View view) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvMoren.setTextColor(Color.parseColor("#FFFFFF"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
                // This local filePath hides the field of the same name; the default font name is
                // saved and passed on as is.
                String filePath = "fint_Regular.otf";
                edit.putString("PoeTypeface", filePath).commit();
                setTextType(filePath);
            }
        });
//        思源宋体
        linSYsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYsong.setTextColor(Color.parseColor("#FFFFFF"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
                // Downloaded fonts live in the app's external Downloads directory; both exists and
                // isFile must hold before the saved file is used.
                filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SourceHanSerifCN-Regular.otf";
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    edit.putString("PoeTypeface", filePath).commit();
                    setTextType(filePath);
                } else {
                    // The popup is closed before the download starts, and DownText shows its own
                    // loading state.
                    popupWindow.dismiss();
                    DownText(ApiUrl.CdnURL + "font/SourceHanSerifCN-Regular.otf", filePath);
                }
            }
        });
//        思源黑体
        linSYhei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYhei.setTextColor(Color.parseColor("#FFFFFF"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
                filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/SourceHanSansCN-Regular.otf";
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    edit.putString("PoeTypeface", filePath).commit();
                    setTextType(filePath);
                } else {
                    popupWindow.dismiss();
                    DownText(ApiUrl.CdnURL + "font/pangmenkaiti.ttf", filePath);
                }
            }
        });
//        思尚书体
        linSSti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                linSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                linSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                linSSti.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSSti.setTextColor(Color.parseColor("#FFFFFF"));
                filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/font.ttf";
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    edit.putString("PoeTypeface", filePath).commit();
                    setTextType(filePath);
                } else {
                    popupWindow.dismiss();
                    DownText(ApiUrl.CdnURL + "font/font.ttf", filePath);
                }
            }
        });
        tvWu.setOnClickListener(new View.OnClickListener() {
            // Each spacing icon saves its dimension, passes it to the adapter and marks itself;
            // the icon-to-dimension mapping is the same one setting() uses when reopening.
            @Override
            public void onClick(View view) {
                edit.putFloat("mypoespacing", getResources().getDimension(R.dimen.reading_line_spacing)).commit();
                setParagraph(getResources().getDimension(R.dimen.reading_line_spacing));
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_pre);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            }
        });
        tvSibei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.putFloat("mypoespacing", getResources().getDimension(R.dimen.reading_line_onespacing)).commit();
                setParagraph(getResources().getDimension(R.dimen.reading_line_onespacing));
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_pre);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            }
        });
        tvSanbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.putFloat("mypoespacing", getResources().getDimension(R.dimen.reading_line_twospacing)).commit();
                setParagraph(getResources().getDimension(R.dimen.reading_line_twospacing));
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_pre);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);
            }
        });
        tvLiangbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.putFloat("mypoespacing", getResources().getDimension(R.dimen.reading_line_threespacing)).commit();
                setParagraph(getResources().getDimension(R.dimen.reading_line_threespacing));
                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_pre);
            }
        });
        btnBai.setOnClickListener(new View.OnClickListener() {
            // The background buttons apply one of four fixed colors and save it; initView reads
            // readbackground on the next open.
            @Override
            public void onClick(View view) {
                setBackground("#FFFFFF");
                edit.putString("readbackground", "#FFFFFF").commit();
            }
        });
        btnHuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackground("#F5E4C4");
                edit.putString("readbackground", "#F5E4C4").commit();
            }
        });
        btnLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackground("#C4E8CE");
                edit.putString("readbackground", "#C4E8CE").commit();
            }
        });
        btnHei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackground("#DCE2F1");
                edit.putString("readbackground", "#DCE2F1").commit();
            }
        });
    }

    /**
     * 手动设置屏幕亮度
     */
    private void setScreenBrightness(float value) {
        // Changes brightness for this window only, through its layout params; value runs from 0 to
        // 1, and the system-wide setting stays as it is.
        WindowManager.LayoutParams params = super.getWindow().getAttributes();
        params.screenBrightness = value;
        super.getWindow().setAttributes(params);        // 设置屏幕亮度值

    }

    /**
     * Slider 点击滑动事件，调整字体大小
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Drives the font slider. ACTION_DOWN inside the slider's vertical bounds starts a drag
        // and centers the thumb under the finger; ACTION_MOVE shifts it by the x distance since
        // the last event; ACTION_UP snaps to a step, maps its size to a dimension, then saves and
        // applies it. Other actions are ignored, and every event is consumed by returning true.
        float curX = event.getX();
        float curY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move counts inside a band 30 px taller than the slider, or anywhere once a drag
            // has begun, so the finger may slip a little below the slider.
            if ((curY > mFontSlider.getY() && curY < mFontSlider.getY()
                    + mFontSlider.getHeight() + 30) || mChangeFont) {
                mChangeFont = true;
                // Example: last x 200 and current x 230 move the thumb 30 px to the right.
                float offset = curX - mLastX;
                mFontSlider.move(offset);
                mLastX = curX;
                mFontSlider.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((curY > mFontSlider.getY() && curY < mFontSlider.getY()
                    + mFontSlider.getHeight())) {
                mChangeFont = true;
                mFontSlider.setCenter(curX);
                mLastX = curX;
                mFontSlider.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mChangeFont) {
                // adJustCenter turns the release x into a step index, and getFontSize gives that
                // step's size. Sizes 14 to 22 in steps of 2 are mapped below; any other size
                // leaves the font unchanged, though the release x is still saved.
                mFontIndex = mFontSlider.adJustCenter(curX);
                final float fontsize = mFontSlider.getFontSize(mFontIndex);
                // Each size maps to its own dimension; 18 uses reading_twomax_text_size and 20
                // uses reading_twomin_text_size.
                if (fontsize == 14.0f) {
                    edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_min_text_size)).commit();
                    setFontSize(getResources().getDimension(R.dimen.reading_min_text_size));
                } else if (fontsize == 16.0f) {
                    edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_default_text_size)).commit();
                    setFontSize(getResources().getDimension(R.dimen.reading_default_text_size));
                } else if (fontsize == 18.0f) {
                    edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_twomax_text_size)).commit();
                    setFontSize(getResources().getDimension(R.dimen.reading_twomax_text_size));
                } else if (fontsize == 20.0f) {
                    edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_twomin_text_size)).commit();
                    setFontSize(getResources().getDimension(R.dimen.reading_twomin_text_size));
                } else if (fontsize == 22.0f) {
                    edit.putFloat("mypoefontsize", getResources().getDimension(R.dimen.reading_max_text_size)).commit();
                    setFontSize(getResources().getDimension(R.dimen.reading_max_text_size));
                }
                // Raw release x, which setting() later passes to move to redraw the thumb.
                edit.putFloat("mypoefontsizemove", curX).commit();
                mLastX = curX;
            }
            // Reset on every ACTION_UP, so a new drag must first touch inside the slider band.
            mChangeFont = false;
        }
        return true;
    }


    /**
     * These setters pass the value to the adapter and rebind every item, so the change shows on
     * all poems, not only the one on screen.
     */
    public void setFontSize(float size) {
        poetryReaderAdapter.setAdapterFontSize(size);
        poetryReaderAdapter.notifyDataSetChanged();
    }

    /**
     * 段落间距
     *
     * @param hang
     */
    public void setParagraph(float hang) {
        poetryReaderAdapter.setAdapterParagraph(hang);
        poetryReaderAdapter.notifyDataSetChanged();
    }

    /**
     * 字体类型
     */
    public void setTextType(String filePath) {
        poetryReaderAdapter.setTextType(filePath);
        poetryReaderAdapter.notifyDataSetChanged();
    }


    /**
     * 古诗阅读背景色
     */
    public void setBackground(String color) {
        // Color.parseColor accepts the #RRGGBB strings used here; the list and the view behind it
        // get the same color, and then the items are rebound.
        viewPoeread.setBackgroundColor(Color.parseColor(color));
        rcyPoetry.setBackgroundColor(Color.parseColor(color));
        poetryReaderAdapter.notifyDataSetChanged();
    }

    /**
     * Opens or closes the details state of one poem: the overlay and the vertical-scroll flag
     * change together, and the detailsList entry is replaced in place before a rebind. Unlike
     * initDesk, no request is sent.
     */
    public void showDetails(int position, boolean isShow) {
        if (isShow) {
            rePoetryreader.setVisibility(View.VISIBLE);
            manager.setmCanVerticalScroll(false);
            rcyPoetry.setLayoutManager(manager);
        } else {
            rePoetryreader.setVisibility(View.GONE);
            manager.setmCanVerticalScroll(true);
            rcyPoetry.setLayoutManager(manager);
        }
        detailsList.remove(position);
        detailsList.add(position, isShow);//执行动画效果
        poetryReaderAdapter.notifyDataSetChanged();

    }

    /**
     * Shows or hides the sector menu; GONE also takes it out of the layout.
     */
    public void showMenu(boolean isShow) {
        if (isShow) {
            sectorMenuButton.setVisibility(View.VISIBLE);
        } else {
            sectorMenuButton.setVisibility(View.GONE);
        }

    }

    /**
     * 发布话题
     */
    private void onCreathua() {
        // Posts a topic with the typed title and content for the poem on screen, with categoryType
        // 0. On success both editors are cleared; setText("") fires their TextWatchers, so
        // titletext and relesetext become empty and the checks in onClick ask for new text before
        // another post.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());
        map.put("topicContent", relesetext);
        map.put("topic", titletext);
        map.put("categoryType", 0);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.releasetopic)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MessageBean>() {
                    @Override
                    public void error(String msg, final int code) {
                        loadDiss();
                        // The keyboard is closed on failure as well, since the panel was hidden
                        // before the request.
                        initcloseKeyBoard();
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号异地登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public MessageBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        MessageBean bean = gson.fromJson(element, MessageBean.class);
                        return bean;
                    }

                    @Override
                    public void onSucess(MessageBean bean) {
                        loadDiss();
                        ToastUtil.show(PoetryReaderActivity.this, "发布话题成功");
                        ediHuarelese.setText("");
                        ediHuacommentTitle.setText("");
                        initcloseKeyBoard();

                    }
                });
    }

    /**
     * Sends a like change for one work and, on success, updates the cached slot
     * poetryDetailslist[position][typeposition]. isShow true sends status 0 and false sends status
     * 1, and the cached count rises or falls by one to match. Only workstype 1 or 2 updates the
     * cache; other values just end the loading state. Example: count 5 with isShow true becomes 6
     * with currentStatus true.
     */
    public void Thumbok(final int position, final boolean isShow, final int workstype, final int workId, final int typeposition) {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        if (isShow) {
            map.put("status", 0);//点赞取消点赞状态
        } else {
            map.put("status", 1);//
        }
        map.put("type", 2);//点赞类型
        map.put("workId", workId);//点赞作品id
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetrythumb)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, final int code) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号异地登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        PoetryListBean poetryListBean = gson.fromJson(element, PoetryListBean.class);
                        return poetryListBean;
                    }

                    @Override
                    public void onSucess(PoetryListBean bean) {
                        loadDiss();
                        if (workstype == 1) {
                            poetryDetailslist.get(position).get(typeposition).setCurrentStatus(isShow);
                            if (isShow) {
                                poetryDetailslist.get(position).get(typeposition).setCount(poetryDetailslist.get(position).get(typeposition).getCount() + 1);
                            } else {
                                poetryDetailslist.get(position).get(typeposition).setCount(poetryDetailslist.get(position).get(typeposition).getCount() - 1);
                            }
                            poetryReaderAdapter.notifyDataSetChanged();
                        } else if (workstype == 2) {
                            poetryDetailslist.get(position).get(typeposition).setCurrentStatus(isShow);
                            if (isShow) {
                                poetryDetailslist.get(position).get(typeposition).setCount(poetryDetailslist.get(position).get(typeposition).getCount() + 1);
                            } else {
                                poetryDetailslist.get(position).get(typeposition).setCount(poetryDetailslist.get(position).get(typeposition).getCount() - 1);
                            }
                            poetryReaderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 下载字体文件
     *
     * @param url
     * @param fileName
     */
    private void DownText(String url, final String fileName) {
        // Downloads a font with its own OkHttpClient (60 s connect, read and write timeouts) and
        // copies it to fileName in 2 KB chunks. Callbacks run on OkHttp's thread, so toasts and
        // applying the font are posted to the UI thread. On success the path is saved as
        // PoeTypeface and applied; an unsuccessful response writes nothing; an IOException during
        // the copy deletes the partial file.
        showloading();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDiss();
                // OkHttp fails on its own thread: the toast is shown from the main one.
                runOnUiThread(() -> ToastUtil.show(PoetryReaderActivity.this, "网络异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        // A non-success response is closed before returning; no stream is open
                        // yet, so the finally block has nothing to close.
                        response.close();
                        loadDiss();
                        runOnUiThread(() -> ToastUtil.show(PoetryReaderActivity.this, "网络异常"));
                        return;
                    }

                    is = response.body().byteStream();

                    // Opening the stream creates or truncates the target file.
                    fos = new FileOutputStream(fileName);
                    // read returns -1 at the end of the body, and each pass writes only the len
                    // bytes just read; a 5000-byte body is written as 2048, 2048 and 904.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    loadDiss();
                    PoetryReaderActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Saving and applying happen together on the UI thread, after the
                            // whole file is on disk.
                            edit.putString("PoeTypeface", fileName).commit();
                            setTextType(fileName);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is deleted so that the exists check in onPress does not
                    // treat it as a complete font next time.
                    new File(fileName).delete();
                    loadDiss();
                    runOnUiThread(() -> ToastUtil.show(PoetryReaderActivity.this, "网络异常"));
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });
    }

    /**
     * Adds the poem on screen to the desk with bookType 0. Success shows a message and sets
     * AddBook, and onDestroy then posts a sticky AddBookEvent(1).
     */
    private void onAddBook() {
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());//书籍id
        map.put("bookType", 0);//书籍类型
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addDesk)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {

                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号失效，请重新登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        PoetryListBean poetryListBean = gson.fromJson(element, PoetryListBean.class);
                        return poetryListBean;
                    }

                    @Override
                    public void onSucess(PoetryListBean bean) {
                        loadDiss();
                        ToastUtil.show(PoetryReaderActivity.this, "添加成功");
                        AddBook = true;
                    }
                });
    }

    /**
     * Starts the one-second reading timer whenever the screen comes to the front; onPause removes
     * its messages, so only foreground time is counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Message msg = mCountDownHandler.obtainMessage();
        msg.arg1 = 0;
        msg.arg2 = 1;
        msg.what = 6666;
        msg.obj = timetotle;
        mCountDownHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * 上报阅读时长
     */
    private void addReadTime() {
        // Reports timetotle seconds; onDestroy calls it only when at least 60 seconds have built
        // up. Errors use the same network and token handling as the other requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("duration", timetotle);//时长（秒）
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addReadTime)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MasterBean>() {
                    @Override
                    public void error(String msg, final int code) {
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号异地登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public MasterBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        MasterBean masterBean = gson.fromJson(element, MasterBean.class);
                        return masterBean;
                    }

                    @Override
                    public void onSucess(MasterBean bean) {
                        // The counter is reset only after a successful report.
                        timetotle = 0;

                    }
                });
    }

    /**
     * 添加笔记
     */
    private void onAddNote() {
        // Posts the typed note together with the sentence saved by the 笔记 menu item, for the poem
        // on screen. The editor is cleared on success and on failure, which also resets note
        // through its TextWatcher.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());
        map.put("note", note);
        map.put("sentence", sentence);
        map.put("bookType", 0);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booknote)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {

                    @Override
                    public void error(String msg, final int code) {
                        loadDiss();
                        ediRelese.setText("");
                        if (NetStateUtils.getAPNType(PoetryReaderActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PoetryReaderActivity.this)) {
                            ToastUtil.show(PoetryReaderActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(PoetryReaderActivity.this, "账号失效，请重新登录");
                                startActivity(new Intent(PoetryReaderActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(PoetryReaderActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        PoetryListBean phoneCodeBean = gson.fromJson(element, PoetryListBean.class);
                        return phoneCodeBean;
                    }

                    @Override
                    public void onSucess(PoetryListBean bean) {
                        loadDiss();
                        ediRelese.setText("");
                        ToastUtil.show(PoetryReaderActivity.this, "发布成功");
                    }
                });
    }

    /**
     * 处理选中文字的菜单操作
     *
     * @param item     菜单项
     * @param sentence 选中的句子
     */
    public void showPoetryMenu(String item, String sentence) {
        // Handles a text-selection menu action by its label: copy to the clipboard, open the note
        // editor for the sentence, open the excerpt screen, run a web search, or open the share
        // screen. A label matching none of the five does nothing; item must not be null.
        if (item.equals("复制")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(sentence);
        } else if (item.equals("笔记")) {
            // The sentence is kept for onAddNote, and the keyboard listener is installed only
            // once, shared with the topic editor.
            reComment.setVisibility(View.VISIBLE);
            this.sentence = sentence;
            View decorView = getWindow().getDecorView();
            View contentView = findViewById(android.R.id.content);
            if (globalLayoutListener == null) {
                globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
            showSoftKeyboard(ediRelese, PoetryReaderActivity.this);//软键盘 弹出
        } else if (item.equals("书摘")) {
            Intent mIntent = new Intent(this, BookDigestActivity.class);
            mIntent.putExtra("content", sentence);
            mIntent.putExtra("bookId", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookId());
            mIntent.putExtra("bookType", 0);
            startActivity(mIntent);
        } else if (item.equals("搜索")) {
            jumpBrowser(sentence);
        } else if (item.equals("分享")) {
            Intent mIntent = new Intent(this, BookShareActivity.class);
            mIntent.putExtra("bookname", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getBookName());
            mIntent.putExtra("author", poetryReaderList.get(manager.findFirstVisibleItemPosition()).getAuthor());
            mIntent.putExtra("content", sentence);
            startActivity(mIntent);
        }
    }

    /**
     * Starts a web search for path with FLAG_ACTIVITY_NEW_TASK, and forwards any APP_DATA bundle
     * from the intent that opened this screen to the search activity.
     */
    public void jumpBrowser(String path) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, path);
        //用于传递更多信息到搜索的Activity
        Bundle appData = getIntent().getBundleExtra(SearchManager.APP_DATA);
        if (appData != null) {
            intent.putExtra(SearchManager.APP_DATA, appData);
        }
        startActivity(intent);
    }

    /**
     * 根据键盘弹出的状态调整内容底部留白，避免键盘挡住下面的控件；键盘收起后复位。
     * @param decorView
     * @param contentView
     * @return
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // Runs on each layout pass and treats the gap between the screen height and the bottom of
        // the visible frame as the keyboard height. Example: a 2340 px screen with a visible
        // bottom of 1500 gives 840, so the content gets 920 px of bottom padding (80 px extra);
        // when the gap returns to 0 the padding is removed.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (height != 0) {
                    if (contentView.getPaddingBottom() != height) {
                        contentView.setPadding(0, 0, 0, height + 80);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * 显示软键盘
     *
     * @param editText
     */
    public void showSoftKeyboard(View editText, Context mContext) {
        // Focus is requested first because showSoftInput acts on the focused view; SHOW_IMPLICIT
        // marks the request as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭键盘事件
     */
    private void initcloseKeyBoard() {
        // Hides the keyboard through the decor view's window token; if the decor view does not
        // exist yet, peekDecorView returns null and nothing happens.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取当前窗口的decor view
        View view = getWindow().peekDecorView();
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            //用window token隐藏软键盘
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * 重置指定古诗的详情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(PoeUpEvent event) {
        // When getUP() is 1, the poem at getPoePosition gets three new placeholder slots; other
        // values do nothing, and no rebind is done here.
        if (event.getUP() == 1) {
            poetryDetailslist.remove(event.getPoePosition());//删除指定位置的详情
            DaskBean readerBean = new DaskBean();
            List<DaskBean> daskBeans = new ArrayList<>();
            daskBeans.add(readerBean);
            daskBeans.add(readerBean);
            daskBeans.add(readerBean);
            poetryDetailslist.add(event.getPoePosition(), daskBeans);
        }

    }

    /**
     * Repeats the last initDesk request for the stored book and position, keeping the details
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(AddTopicEvent event) {
        initDesk(topicId, topicPosition, true);
    }

    /**
     * Stops playback without releasing the player and stops the reading timer; the playback
     * countdown is not removed, so the highlight still clears when it reaches zero.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
        mCountDownHandler.removeMessages(6666);
    }

    /**
     * 阅读计时（6666）与录音播放倒计时（232323）
     */
    public static class CountDownHandler extends Handler {
        /**
         * Runs both timers by re-sending its own messages: 6666 adds one to timetotle and reposts
         * after 1000 ms, and 232323 subtracts 200 from the remaining milliseconds and reposts
         * after 200 ms until the value is zero or below. It holds a direct reference to the
         * activity, and onDestroy empties its queue.
         */
        private PoetryReaderActivity context;

        public CountDownHandler(PoetryReaderActivity activity) {
            this.context = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 6666:
                    // msg.obj carries a running count that is only passed along; the value
                    // reported is the timetotle field.
                    int timea = (int) msg.obj;
                    Message msg1 = Message.obtain();
                    msg1.arg1 = 0;
                    msg1.arg2 = 1;
                    msg1.what = 6666;
                    msg1.obj = timea + 1;
                    context.timetotle++;
                    sendMessageDelayed(msg1, 1000);
                    break;
                case 232323:
                    // Example: obj 100 is still above 0, so -100 is sent after 200 ms, and that
                    // message clears the highlight.
                    int time = (int) msg.obj;
                    Message msg2 = Message.obtain();
                    msg2.arg1 = 0;
                    msg2.arg2 = 1;
                    msg2.what = 232323;
                    msg2.obj = time - 200;
                    if (time > 0) {
                        sendMessageDelayed(msg2, 200);
                    } else {
                        // Clearing uses musicposition at the moment the countdown ends, which is
                        // the last position passed to initMediaPlayer.
                        context.musicList.remove(context.musicposition);//录音播放完毕 旁边不在高亮显示
                        context.musicList.add(context.musicposition, false);
                        context.poetryReaderAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }

    /**
     * Reports a reading time of 60 seconds or more, posts a sticky AddBookEvent(1) when a poem was
     * added, unregisters from EventBus, clears the handler queue so no timer runs against the
     * finished activity, and releases the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timetotle >= 60) {
            addReadTime();
        }
        if (AddBook) {
            EventBus.getDefault().postSticky(new AddBookEvent(1));
        }
        EventBus.getDefault().unregister(this);//EventBus 卸载
        mCountDownHandler.removeMessages(6666);
        mCountDownHandler.removeMessages(232323);
        // removeCallbacksAndMessages(null) drops everything left in the queue, including both
        // message codes removed above.
        mCountDownHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
