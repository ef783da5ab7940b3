/*
 * Shows a book as a vertically scrolling RecyclerView of loaded items. Items are fetched from the
 * server one range at a time: they are appended when the user loads more and inserted at the top
 * when the user pulls to refresh. Several lists hold one entry per loaded item and stay
 * index-aligned, so the first visible position of bookmanager can look up an item's text,
 * translation, chapter name, catalogue id and bookmark state. Reading settings (line spacing, font
 * size, typeface, background colour, brightness) are saved through edit, read back from mygxsp,
 * and pushed into BookReadAdapter before each notifyDataSetChanged. Bookmarks, notes, adding the
 * book to the desk and reading time are sent with HttpClient, while CountDownHandler counts
 * reading seconds whenever the activity is resumed.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homebean.MasterBean;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookReadAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.AddBookMarkBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookReadBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.QQTipItem;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.CatalogueFragment;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.BookLayoutManager;
import com.example.miaoyingx.utils.DoubleUtil;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.QQTipView;
import com.example.miaoyingx.utils.SliderFont;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BookReadActivity extends Baseacivity {
    @BindView(R.id.re_bookread_window)
    RelativeLayout re_bookread_window;
    @BindView(R.id.view_bookread)
    View viewBookread;
    @BindView(R.id.tx_A)
    TextView txA;
    @BindView(R.id.slider)
    SliderFont slider;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.btn_bai)
    Button btnBai;
    @BindView(R.id.btn_huang)
    Button btnHuang;
    @BindView(R.id.btn_lv)
    Button btnLv;
    @BindView(R.id.btn_hei)
    Button btnHei;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.ima_bookread_add)
    ImageView imaBookreadAdd;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.ima_bookread_yi)
    ImageView imaBookreadYi;
    @BindView(R.id.ima_bookread_change)
    ImageView imaBookreadChange;
    @BindView(R.id.ima_bookread_share)
    ImageView imaBookreadShare;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.tx_poesize)
    TextView txPoesize;
    @BindView(R.id.tx_xiao)
    TextView txXiao;
    @BindView(R.id.lin1)
    RelativeLayout lin1;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.ima_bookmark)
    ImageView imaBookmark;
    @BindView(R.id.lin_bookread)
    LinearLayout linBookread;

    @BindView(R.id.recy_bookread)
    RecyclerView recyBookread;
    @BindView(R.id.re_bookdetails)
    RelativeLayout reBookdetails;
    @BindView(R.id.re_bookcons)
    RelativeLayout reBookcons;

    @BindView(R.id.lin_bookread_set)
    LinearLayout linBookreadSet;
    @BindView(R.id.lin_bookread_catalogue)
    LinearLayout linBookreadCatalogue;

    @BindView(R.id.reseratio)
    FrameLayout reseratio;
    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.tx_note_cancle)
    TextView txNoteCancle;
    @BindView(R.id.tx_note_send)
    TextView txNoteSend;
    @BindView(R.id.View_comment)
    View ViewComment;
    @BindView(R.id.edi_relese)
    EditText ediRelese;
    @BindView(R.id.re_release)
    RelativeLayout reRelease;
    @BindView(R.id.re_comment)
    RelativeLayout reComment;
    @BindView(R.id.iv_bookread_return)
    ImageView ivBookReadReturn;
    @BindView(R.id.tv_wu)
    ImageView tvWu;
    @BindView(R.id.tv_sibei)
    ImageView tvSibei;
    @BindView(R.id.tv_sanbei)
    ImageView tvSanbei;
    @BindView(R.id.tv_liangbei)
    ImageView tvLiangbei;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_SYsong)
    TextView tvSYsong;
    @BindView(R.id.tv_SYhei)
    TextView tvSYhei;
    @BindView(R.id.tv_SSti)
    TextView tvSSti;
    @BindView(R.id.lin_book_previous)
    LinearLayout linBookPrevious;
    @BindView(R.id.lin_book_next)
    LinearLayout linBookNext;
    @BindView(R.id.seek_bookprogess)
    SeekBar seekBookprogess;
    @BindView(R.id.lin_bookread_chapter)
    LinearLayout linBookreadChapter;
    @BindView(R.id.lin_bookread_seek)
    LinearLayout linBookreadSeek;
    @BindView(R.id.lin_bookread_setting)
    LinearLayout linBookreadSetting;
    @BindView(R.id.refresh_book)
    SmartRefreshLayout refreshBook;


    private List<Integer> lineslist = new ArrayList<>();
    private List<Integer> yilineslist = new ArrayList<>();
    private List<List<Boolean>> translist = new ArrayList<>();
    /**
     * Original text of each loaded item, one list of paragraphs per item; every other per-item
     * list below is inserted at the same index so they stay aligned with this one.
     */
    private List<List<String>> datas = new ArrayList<>();
    /**
     * Translation paragraphs per item, aligned with datas; an item with no translation gets one
     * placeholder string per original paragraph.
     */
    private List<List<String>> yidatas = new ArrayList<>();
    /**
     * Whether each loaded item carries a bookmark; the first visible item's flag picks the
     * bookmark icon and decides between adding and deleting.
     */
    private List<Boolean> isMarklist = new ArrayList<>();
    /**
     * Server bookmark id per loaded item, used by the bookmark button to delete and searched by
     * onDeleteBookMark to clear a flag.
     */
    private List<Integer> markIdlist = new ArrayList<>();
    /**
     * Catalogue id per loaded item, sent as the "catalogue" field when a bookmark is added.
     */
    private List<Integer> cataloguelist = new ArrayList<>();
    private List<List<String>> bookdata = new ArrayList<>();
    private List<List<String>> bookyidata = new ArrayList<>();
    private List<List<String>> translateOnelist = new ArrayList<>();
    private List<List<String>> translateTwolist = new ArrayList<>();
    private List<Float> positionlist = new ArrayList<>();
    private List<Integer> nextlist = new ArrayList<>();
    private List<Integer> previouslist = new ArrayList<>();
    /**
     * Chapter id to request on load more, or -1 when the server reported no next chapter (a raw
     * value of 0).
     */
    private int nexts = -1;
    /**
     * Chapter id to request on pull to refresh or on stepping back from the first item, or -1 when
     * there is none.
     */
    private int previous = -1;
    /**
     * Chapter title per loaded item, aligned with datas and handed to the adapter.
     */
    private List<String> ChapterNamelist = new ArrayList<>();
    private Integer addbook = (Integer) 0;
    /**
     * True while translations are shown instead of the original; passed to every adapter settings
     * call so the adapter styles the text mode currently on screen.
     */
    private boolean YIVISIB = false;
    /**
     * Toggled by the character-form button and forwarded to the adapter through jFChange.
     */
    private boolean FAN = false;
    /**
     * True while the top bar (reBookdetails) is shown; showSetting acts only when this is false,
     * and tapping viewBookread or calling bookMark clears it.
     */
    private boolean titleShow = false;
    /**
     * Open state of the settings panel (relative), toggled by linBookreadSet.
     */
    private boolean isSet = false;
    /**
     * Open state of the progress panel (linBookreadChapter), toggled by linBookreadSeek.
     */
    private boolean IsSeek = false;
    /**
     * Target path of the typeface picked last; each font chip builds it under the app's external
     * Downloads directory.
     */
    private String filePath;
    /**
     * True from an ACTION_DOWN inside the font slider until ACTION_UP, so moves that drift off the
     * slider still drag it.
     */
    private boolean mChangeFont = false;
    /**
     * Raw neighbour chapter ids from the last response, where 0 means none; they are turned into
     * nexts and previous.
     */
    private Integer nextChapter;
    private Integer previousChapter;
    private boolean Transverse;
    private int page = 1;
    /**
     * Set when a load-more request is sent; the success callback clears it and finishes the
     * load-more animation, and refresh is refused while it is set.
     */
    private boolean isLoad = false;
    private int sign = 1;
    /**
     * 1 while a load-more request is in flight, so repeated load-more events are ignored until
     * success or error resets it to 0.
     */
    private int isEnd = 0;
    /**
     * Sentence chosen for a note by showBookMenu, sent together with note by onAddNote.
     */
    private String sentence;
    /**
     * Current text of the note input, kept up to date by the TextWatcher on ediRelese.
     */
    private String note;
    /**
     * Entry mode from the intent; 1 forces newCata to 1.
     */
    private int into;
    /**
     * Screen size in pixels, read once in initDatas; mWidth also sizes the font slider.
     */
    private int mWidth;
    private int mHeight;
    private int bookItem;

    /**
     * Chapter id from the intent, used as the starting point of the first load.
     */
    private int catalogueId;
    /**
     * Book id from the intent, sent with every book request and returned by getBookId.
     */
    private int bookId;
    /**
     * X position of the previous touch on the font slider; each move drags the slider by the
     * difference from it.
     */
    private float mLastX;
    private int mFontIndex;
    /**
     * Created when a response arrives while fewer than six items are loaded, so any handler that
     * uses it needs at least one successful load.
     */
    private BookReadAdapter bookReadAdapter;
    private int catalogueNumber;
    private String CatalougeName;
    private BookReadBean bookAncient;
    private float marginWidth;
    private float marginHeight;
    private float mVisibleWidth;
    private float mVisibleHeight;
    private int firstPosition;
    private int bookPage;
    private float m_fontSize;
    private float m_yifontSize;
    /**
     * Set while a pull-to-refresh request is pending; it blocks load more and is cleared on
     * success.
     */
    private boolean isRefrensh = false;
    /**
     * Item index chosen last with the progress seek bar.
     */
    private int bookisvis;
    private int newCata;
    private String author;

    private float isvis;
    private float isyivis;
    private int firstVisibleItems;
    private Integer isSlidingToLast;

    /**
     * Direction flag sent to the server: 1 asks for items after classicsId, 0 for items before it.
     */
    private int operate = 1;
    private CatalogueFragment catalogueFragment;
    /**
     * Seconds read since the last successful report; CountDownHandler increments it and
     * addReadTime sends it.
     */
    private int timetotle = 0;
    /**
     * Layout manager of recyBookread; findFirstVisibleItemPosition on it is the index used with
     * every per-item list.
     */
    private BookLayoutManager bookmanager;

    private int mColumnCount;

    /**
     * Posts itself a message every second while the activity is resumed.
     */
    private CountDownHandler mCountDownHandler;

    /**
     * Keyboard layout listener currently attached to the decor view, kept so it can be removed
     * before a new one is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener noteLayoutListener;


    @Override
    protected int setLayout() {
        return R.layout.activity_bookread;
    }



    @Override
    protected void initDatas() {
        initFragment();
        mCountDownHandler = new CountDownHandler(BookReadActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", 0);
        catalogueNumber = intent.getIntExtra("catalogueNumber", 0);
        catalogueId = intent.getIntExtra("catalogueId", 0);
        into = intent.getIntExtra("into", 0);
        CatalougeName = intent.getStringExtra("CatalougeName");
        author = intent.getStringExtra("author");
        // An absent spacing reads back as 0, and its string form "0.0" marks it unset, so the
        // standard spacing dimension is saved. The highlight branches below run only when a value
        // was already saved, so on a first launch no spacing button changes its background here.
        if (String.valueOf(mygxsp.getFloat("myspacing", 0)).equals("0.0")) {

            edit.putFloat("myspacing", getResources().getDimension(R.dimen.reading_line_spacing)).commit();

        } else {

            // The saved value is compared exactly with each spacing dimension, and the matching
            // button gets its pressed image. If the saved value equals none of the four, no button
            // is highlighted.
            if (mygxsp.getFloat("myspacing", 0) == getResources().getDimension(R.dimen.reading_line_spacing)) {

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_pre);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

            } else if (mygxsp.getFloat("myspacing", 0) == getResources().getDimension(R.dimen.reading_line_onespacing)) {

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_pre);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

            } else if (mygxsp.getFloat("myspacing", 0) == getResources().getDimension(R.dimen.reading_line_twospacing)) {

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_pre);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

            } else if (mygxsp.getFloat("myspacing", 0) == getResources().getDimension(R.dimen.reading_line_threespacing)) {

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_pre);

            }

        }

        // As with spacing, a saved font size of 0 counts as unset and is replaced by the default
        // reading text size.
        if (String.valueOf(mygxsp.getFloat("myfontsize", 0)).equals("0.0")) {

            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_default_text_size)).commit();

        }

        // An empty or missing typeface falls back to "fint_Regular.otf" with the default chip
        // highlighted. In the other branches a chip is highlighted only when the saved path equals
        // its literal absolute path; any other saved value leaves all four chips as laid out.
        if (mygxsp.getString("Typeface", "") == null || mygxsp.getString("Typeface", "").equals("")) {

            edit.putString("Typeface", "fint_Regular.otf").commit();

            tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape1);
            tvMoren.setTextColor(Color.parseColor("#FFFFFF"));
            tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSYsong.setTextColor(Color.parseColor("#333333"));
            tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSYhei.setTextColor(Color.parseColor("#333333"));
            tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
            tvSSti.setTextColor(Color.parseColor("#333333"));

        } else {

            if (mygxsp.getString("Typeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/SourceHanSerifCN-Regular.otf")) {

                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYsong.setTextColor(Color.parseColor("#FFFFFF"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));


            } else if (mygxsp.getString("Typeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/SourceHanSansCN-Regular.otf")) {

                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYhei.setTextColor(Color.parseColor("#FFFFFF"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));


            } else if (mygxsp.getString("Typeface", "").equals("/storage/emulated/0/Android/data/com.example.miaoyingx/files/Download/font.ttf")) {

                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSSti.setTextColor(Color.parseColor("#FFFFFF"));


            }

        }

        // The saved background is one of the hex strings written by the colour buttons.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and white
        // is used when nothing is saved.
        if (mygxsp.getString("readbackground", "") != null && !mygxsp.getString("readbackground", "").equals("")) {


            re_bookread_window.setBackgroundColor(Color.parseColor(mygxsp.getString("readbackground", "")));

        } else {

            re_bookread_window.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Brightness is saved as a fraction of progress/100; 0 counts as unset, so the window
        // keeps its current brightness.
        if (!String.valueOf(mygxsp.getFloat("lightnumber", 0)).equals("0.0")) {
            setScreenBrightness(mygxsp.getFloat("lightnumber", 0));
        }

        // A saved progress of 0 counts as none and leaves the seek bar at its layout value;
        // otherwise the bar goes to 1 and then to the saved value.
        if (mygxsp.getInt("lightprogress", 0) != 0) {
            progress.setProgress(1);
            progress.setProgress(mygxsp.getInt("lightprogress", 0));
        }


        if (into == 1) {
            newCata = 1;
        } else {
            newCata = intent.getIntExtra("newCata", 0);
        }
        // Screen width and height in pixels; subtracting the margin twice leaves the text area,
        // for example 1080 − 2 × 40 = 1000 wide.
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        marginWidth = getResources().getDimension(R.dimen.readingMarginWidth);
        marginHeight = getResources().getDimension(R.dimen.readingMarginHeight);
        mVisibleWidth = mWidth - marginWidth * 2;
        mVisibleHeight = mHeight - marginHeight * 2;

        slider.setParentWidth(mWidth);


        // Status 2 appends items after catalogueId; datas is still empty here, so the loading
        // dialog shows and the adapter is created when the response arrives.
        onBookRead(bookId, catalogueId, 2);
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void initFragment() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        catalogueFragment = new CatalogueFragment();
        supportFragmentManager.beginTransaction()
                .replace(R.id.reseratio, catalogueFragment).commit();

    }

    // Widens the drawer's left-edge drag area through reflection on DrawerLayout internals
    private void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout,
                                       float displayWightPercentage) {
        // Widens the drawer's left drag edge to a share of the screen width when that is larger
        // than the current edge. For example, 0.3 on a 1080 px screen gives max(current, 324).
        if (activity == null || drawerLayout == null) return;
        try {
            // mLeftDragger and mEdgeSize are private fields of DrawerLayout and ViewDragHelper. If
            // they are not found or cannot be set, the exception is caught silently and the
            // default edge stays.
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);

            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);

            Display display = activity.getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (displaySize.x *
                    displayWightPercentage)));

        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void onClick() {
        // Pull to refresh loads the range before the first loaded item. It does nothing but finish
        // when there is no network or a load-more is pending; when nothing is loaded yet it
        // repeats the first load instead.
        refreshBook.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Blocks touches on the list while the request runs.
                refreshBook.setDisableContentWhenRefresh(true);
                int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                // APN type 0 or no connection counts as offline: the animation stops at once and a
                // toast is shown.
                if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                    refreshBook.finishRefresh();
                    ToastUtil.show(BookReadActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    if (isLoad) {
                        refreshBook.finishRefresh();
                    } else {
                        if (datas.size() == 0) {
                            onBookRead(bookId, catalogueId, 2);
                        } else {
                            // Status 1 inserts the previous range above the current items;
                            // isRefrensh lets the success callback finish the animation and blocks
                            // load more until then.
                            if (previous != -1) {
                                isRefrensh = true;
                                onBookRead(bookId, previous, 1);
                            } else {
                                ToastUtil.show(BookReadActivity.this, "已是第一章节");
                            }
                        }
                        // Stops the refresh animation after 1.5 s in any case, including the
                        // first-chapter toast path where no request is sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshBook.finishRefresh();
                            }
                        }, 1500);
                    }

                }

            }
        });

        // Load more appends the next range. It is ignored while a refresh is pending or another
        // load-more is in flight (isEnd 1). With no next chapter it ends with the no-more-data
        // state and clears any leftover isLoad.
        refreshBook.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshBook.setDisableContentWhenLoading(true);
                int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                    refreshBook.finishLoadMore();
                    ToastUtil.show(BookReadActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    if (!isRefrensh && isEnd == 0) {
                        if (nexts != -1) {
                            isLoad = true;
                            isEnd = 1;
                            onBookRead(bookId, nexts, 2);
                        } else {
                            if (isLoad) {
                                isLoad = false;
                                refreshBook.finishLoadMore();
                                isEnd = 0;
                            }
                            ToastUtil.show(BookReadActivity.this, "已经是最后一页");
                            refreshBook.finishLoadMoreWithNoMoreData();
                            refreshBook.setEnableScrollContentWhenLoaded(true);
                        }
                    }

                }

            }

        });

        // Drives the custom font-size slider by hand. A touch-down inside the slider's vertical
        // band starts a drag and centres the thumb at the finger. Moves inside the band, with 30
        // px extra below, or during a drag shift it by the x delta: from mLastX 100 to 130 the
        // slider moves 30. Every event is consumed.
        slider.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                float mMoveX = event.getX();
                float mMoveY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (mMoveY > slider.getY() && mMoveY < (slider.getY() + slider.getHeight() + 30) || mChangeFont) {
                        mChangeFont = true;
                        float mTemp = mMoveX - mLastX;
                        slider.move(mTemp);
                        mLastX = mMoveX;
                        slider.invalidate();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mMoveY > slider.getY() && mMoveY < (slider.getY() + slider.getHeight())) {
                        mChangeFont = true;
                        slider.setCenter(mMoveX);
                        mLastX = mMoveX;
                        slider.invalidate();
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the thumb snaps to an index and the slider's font size for it is
                    // mapped to a reading dimension: 14 to min, 16 to default, 18 to twomax, 20 to
                    // twomin, 22 to max. Any other size leaves the saved value, but the adapter is
                    // still refreshed with it.
                    if (mChangeFont) {
                        mFontIndex = slider.adJustCenter(mMoveX);
                        float mFontSize = slider.getFontSize(mFontIndex);
                        if (mFontSize == 14) {
                            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_min_text_size)).commit();
                        } else if (mFontSize == 16) {
                            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_default_text_size)).commit();
                        } else if (mFontSize == 18) {
                            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_twomax_text_size)).commit();
                        } else if (mFontSize == 20) {
                            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_twomin_text_size)).commit();
                        } else if (mFontSize == 22) {
                            edit.putFloat("myfontsize", getResources().getDimension(R.dimen.reading_max_text_size)).commit();
                        }
                        bookReadAdapter.fontsize(YIVISIB,mygxsp.getFloat("myfontsize",0));
                        bookReadAdapter.notifyDataSetChanged();
                        mLastX = mMoveX;
                    }
                    mChangeFont = false;
                }
                return true;
            }
        });

        ivBookReadReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imaBookreadAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddBook();
            }
        });

        // Switches between original and translation; the icon shows the mode a tap will switch to,
        // and the adapter rebinds all items.
        imaBookreadYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (YIVISIB) {
                    YIVISIB = false;
                    Glide.with(BookReadActivity.this).load(R.mipmap.icon_yiwen).into(imaBookreadYi);
                    bookReadAdapter.YiWen(YIVISIB);
                    bookReadAdapter.notifyDataSetChanged();
                } else {
                    YIVISIB = true;
                    Glide.with(BookReadActivity.this).load(R.mipmap.icon_zhengwen).into(imaBookreadYi);
                    bookReadAdapter.YiWen(YIVISIB);
                    bookReadAdapter.notifyDataSetChanged();
                }
            }
        });

        // Flips FAN, swaps the icon, hands the new state to the adapter through jFChange and
        // rebinds every item.
        imaBookreadChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FAN) {
                    FAN = false;
                    Glide.with(BookReadActivity.this).load(R.mipmap.icon_fanti).into(imaBookreadChange);
                    bookReadAdapter.jFChange(FAN);
                    bookReadAdapter.notifyDataSetChanged();
                } else {
                    FAN = true;
                    Glide.with(BookReadActivity.this).load(R.mipmap.icon_jianti).into(imaBookreadChange);
                    bookReadAdapter.jFChange(FAN);
                    bookReadAdapter.notifyDataSetChanged();
                }

            }
        });

        // Acts only when IsClickUtils.ischeck() returns true. The first visible item decides: if
        // it is bookmarked, its stored id is deleted; otherwise a bookmark is added for it.
        imaBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsClickUtils.ischeck()) {
                    if (isMarklist.get(bookmanager.findFirstVisibleItemPosition())) {
                        int markId = markIdlist.get(bookmanager.findFirstVisibleItemPosition());
                        onDeleteBookMark(markId);
                    } else {
                        onAddBookMark();
                    }
                }

            }
        });

        linBookreadCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(reseratio);
            }
        });

        // Fullscreen is turned on while the catalogue drawer is open and turned off again when it
        // closes.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Each tap shows or hides the settings panel and flips isSet to match.
        linBookreadSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSet) {
                    isSet = false;
                    relative.setVisibility(View.GONE);
                } else {
                    isSet = true;
                    relative.setVisibility(View.VISIBLE);
                }
            }
        });

        // Copies the input into note after every edit, so onAddNote sends the latest text.
        ediRelese.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString();
            }
        });

        // Cancel, send and a tap on the dimmed backdrop all hide the note panel and the keyboard;
        // only send posts the note.
        txNoteCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reComment.setVisibility(View.GONE);
                initcloseKeyBoard();

            }
        });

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

        // The four spacing buttons work the same way: tvWu, tvSibei, tvSanbei and tvLiangbei save
        // the plain, one, two and three spacing dimensions, show only their own pressed image, and
        // pass the saved value to the adapter for the current text mode.
        tvWu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit.putFloat("myspacing", getResources().getDimension(R.dimen.reading_line_spacing)).commit();

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_pre);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

                bookReadAdapter.spacing(YIVISIB,mygxsp.getFloat("myspacing",0));
                bookReadAdapter.notifyDataSetChanged();
            }
        });

        tvSibei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit.putFloat("myspacing", getResources().getDimension(R.dimen.reading_line_onespacing)).commit();

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_pre);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

                bookReadAdapter.spacing(YIVISIB,mygxsp.getFloat("myspacing",0));
                bookReadAdapter.notifyDataSetChanged();

            }
        });

        tvSanbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit.putFloat("myspacing", getResources().getDimension(R.dimen.reading_line_twospacing)).commit();

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_pre);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_n);

                bookReadAdapter.spacing(YIVISIB,mygxsp.getFloat("myspacing",0));
                bookReadAdapter.notifyDataSetChanged();

            }
        });

        tvLiangbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit.putFloat("myspacing", getResources().getDimension(R.dimen.reading_line_threespacing)).commit();

                tvWu.setBackgroundResource(R.mipmap.btn_hangjuwu_n);
                tvSibei.setBackgroundResource(R.mipmap.btn_hangjus_n);
                tvSanbei.setBackgroundResource(R.mipmap.btn_hangjuss_n);
                tvLiangbei.setBackgroundResource(R.mipmap.btn_hangjusss_pre);

                bookReadAdapter.spacing(YIVISIB,mygxsp.getFloat("myspacing",0));
                bookReadAdapter.notifyDataSetChanged();

            }
        });

        // Progress maps to a window brightness fraction, for example 45 to 0.45. Both the raw
        // progress and the fraction are saved. Progress 0 saves 0, which initDatas reads back as
        // unset.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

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

        // Each colour button paints the reading background and saves the same hex string, which
        // initDatas reads back on the next launch.
        btnBai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_bookread_window.setBackgroundColor(Color.parseColor("#FFFFFF"));
                edit.putString("readbackground", "#FFFFFF").commit();

            }
        });

        btnHuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_bookread_window.setBackgroundColor(Color.parseColor("#F5E4C4"));
                edit.putString("readbackground", "#F5E4C4").commit();
            }
        });

        btnLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_bookread_window.setBackgroundColor(Color.parseColor("#C4E8CE"));
                edit.putString("readbackground", "#C4E8CE").commit();
            }
        });

        btnHei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_bookread_window.setBackgroundColor(Color.parseColor("#DCE2F1"));
                edit.putString("readbackground", "#DCE2F1").commit();

            }
        });


        // Opening the progress panel sets the bar from the one-based position of the first visible
        // item. For example, item index 3 of 10 gives 4 × 100 / 10 = 40 with integer division.
        linBookreadSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsSeek) {
                    IsSeek = false;
                    linBookreadChapter.setVisibility(View.GONE);
                } else {
                    IsSeek = true;
                    int position = bookmanager.findFirstVisibleItemPosition() + 1;
                    int progess = position * 100 / datas.size();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            seekBookprogess.setProgress(progess);
                        }
                    });
                    linBookreadChapter.setVisibility(View.VISIBLE);
                }

            }
        });

        // Steps back one item; from the first loaded item it loads the previous range above, or
        // shows a toast when there is none.
        linBookPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = bookmanager.findFirstVisibleItemPosition();
                if (position != 0) {
                    recyBookread.scrollToPosition(position - 1);
                } else {
                    if (previous == -1) {
                        ToastUtil.show(BookReadActivity.this, "已是第一章节");
                    } else {
                        onBookRead(bookId, previous, 1);
                    }
                }
            }
        });

        // Steps forward one item; from the last loaded item it appends the next range, or shows a
        // toast when there is none.
        linBookNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = bookmanager.findFirstVisibleItemPosition();
                if (position != datas.size() - 1) {
                    recyBookread.scrollToPosition(position + 1);
                } else {
                    if (nexts == -1) {
                        ToastUtil.show(BookReadActivity.this, "已经是最后一页");
                    } else {
                        onBookRead(bookId, nexts, 2);
                    }
                }
            }
        });

        seekBookprogess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes a fraction rounded to two decimals and is scaled to the item
                // count. For example, 45 with 10 items gives 0.45 * 10 = 4.5, truncated to item 4.
                // Only the user's drag moves: opening the panel sets the one-based progress.
                if (!fromUser) {
                    return;
                }
                double Isvi = DoubleUtil.round(progress / 100.0, 2);
                bookisvis = (int) (datas.size() * Isvi);
                recyBookread.scrollToPosition(bookisvis);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Tapping the reading area hides the top bar and both panels and goes fullscreen again;
        // showSetting is its counterpart.
        viewBookread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                titleShow = false;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                reBookdetails.setVisibility(View.GONE);
                relative.setVisibility(View.GONE);
                linBookreadChapter.setVisibility(View.GONE);


            }
        });

        // The default typeface is saved by name only and needs no download.
        tvMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvMoren.setTextColor(Color.parseColor("#FFFFFF"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));
                edit.putString("Typeface", "fint_Regular.otf").commit();

                bookReadAdapter.TextType(YIVISIB,mygxsp.getString("Typeface", ""));
                bookReadAdapter.notifyDataSetChanged();
            }
        });

        // Highlights the chip, then uses the serif font file in the app's external Downloads
        // directory. If the file is present its path is saved and applied at once; otherwise
        // DownText fetches it and saves and applies it when the download completes.
        tvSYsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYsong.setTextColor(Color.parseColor("#FFFFFF"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));

                filePath = BookReadActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/SourceHanSerifCN-Regular.otf";
                Log.e("dsdsds", filePath);
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {

                    edit.putString("Typeface", filePath).commit();

                    bookReadAdapter.TextType(YIVISIB,mygxsp.getString("Typeface", ""));
                    bookReadAdapter.notifyDataSetChanged();

                } else {

                    DownText(ApiUrl.FontsURL + "font/SourceHanSerifCN-Regular.otf", filePath);

                }

            }
        });

        // Same flow as the serif chip, with the sans file name as the local target.
        tvSYhei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSYhei.setTextColor(Color.parseColor("#FFFFFF"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSSti.setTextColor(Color.parseColor("#333333"));


                filePath = BookReadActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/SourceHanSansCN-Regular.otf";
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {

                    edit.putString("Typeface", filePath).commit();

                    bookReadAdapter.TextType(YIVISIB,mygxsp.getString("Typeface", ""));

                    bookReadAdapter.notifyDataSetChanged();

                } else {
                    DownText(ApiUrl.FontsURL + "font/pangmenkaiti.ttf", filePath);
                }
            }
        });
        // Same flow as the serif chip, with font.ttf as the local target.
        tvSSti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMoren.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvMoren.setTextColor(Color.parseColor("#333333"));
                tvSYsong.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYsong.setTextColor(Color.parseColor("#333333"));
                tvSYhei.setBackgroundResource(R.drawable.yuanjiao_shape);
                tvSYhei.setTextColor(Color.parseColor("#333333"));
                tvSSti.setBackgroundResource(R.drawable.yuanjiao_shape1);
                tvSSti.setTextColor(Color.parseColor("#FFFFFF"));

                filePath = BookReadActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/font.ttf";
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {

                    edit.putString("Typeface", filePath).commit();

                    bookReadAdapter.TextType(YIVISIB,mygxsp.getString("Typeface", ""));
                    bookReadAdapter.notifyDataSetChanged();

                } else {
                    DownText(ApiUrl.FontsURL + "font/font.ttf", filePath);
                }
            }
        });

    }


    private void onAddBookMark() {
        // Bookmarks the first visible item. It sends the item's catalogue id and its first
        // paragraph, with full-width spaces removed, as the sentence.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("catalogue", cataloguelist.get(bookmanager.findFirstVisibleItemPosition()));
        String Sentence = datas.get(bookmanager.findFirstVisibleItemPosition()).get(0).replaceAll("　", "");
        map.put("sentence", Sentence);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addmark)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<AddBookMarkBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // Shared error handling for the book requests: offline shows a network
                        // toast; codes 1118 and 2016 clear the saved token, open LoginActivity and
                        // finish this screen; any other code shows the server message.
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号异地登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public AddBookMarkBean convert(JsonElement result) {
                        return new Gson().fromJson(result, AddBookMarkBean.class);
                    }

                    @Override
                    public void onSucess(AddBookMarkBean bookdata) {
                        // Marks the first visible item as bookmarked. Removing and adding at the
                        // same index keeps the list length and alignment; the new id is stored so
                        // a second tap can delete it, and the catalogue drawer is asked to
                        // refresh.
                        ToastUtil.show(BookReadActivity.this, "添加书签成功");
                        Glide.with(BookReadActivity.this).load(R.mipmap.nav_icon_biqoqian_pre).into(imaBookmark);
                        isMarklist.remove(bookmanager.findFirstVisibleItemPosition());
                        isMarklist.add(bookmanager.findFirstVisibleItemPosition(), true);
                        markIdlist.remove(bookmanager.findFirstVisibleItemPosition());
                        markIdlist.add(bookmanager.findFirstVisibleItemPosition(), bookdata.getBookMarkId());
                        catalogueFragment.Change();

                    }
                });
    }

    /**
     * Deletes a bookmark by id and clears the flag of the loaded item that holds that id.
     */
    private void onDeleteBookMark(int bookMarkId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookMarkId", bookMarkId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.delmark)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookBean>() {
                    @Override
                    public void error(String msg, int code) {
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号异地登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public BookBean convert(JsonElement result) {
                        return new Gson().fromJson(result, BookBean.class);
                    }

                    @Override
                    public void onSucess(BookBean bookdata) {
                        ToastUtil.show(BookReadActivity.this, "移除书签成功");
                        Glide.with(BookReadActivity.this).load(R.mipmap.nav_icon_biaoqian_n).into(imaBookmark);
                        // indexOf finds the first loaded item with this id. It returns -1 when the
                        // bookmarked item is not in the loaded range, in which case no flag
                        // changes; the id itself stays in markIdlist.
                        int index = markIdlist.indexOf(bookMarkId);
                        if (index != -1) {
                            isMarklist.set(index, false);
                        }
                        catalogueFragment.Change();

                    }
                });
    }

    private void DownText(String url, String filePaths) {
        // Downloads a font to filePaths and makes it the typeface. OkHttp runs the callbacks off
        // the main thread, so preference and adapter updates are posted to the UI thread. Connect,
        // read and write timeouts are 60 s each.
        showloading();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDiss();
                // OkHttp fails on its own thread: the toast is shown from the main one.
                runOnUiThread(() -> ToastUtil.show(BookReadActivity.this, "网络异常"));
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // A non-2xx response is closed and reported without creating the file, so the
                    // next tap tries the download again.
                    if (!response.isSuccessful()) {
                        response.close();
                        loadDiss();
                        runOnUiThread(() -> ToastUtil.show(BookReadActivity.this, "网络异常"));
                        return;
                    }
                    is = response.body().byteStream();
                    // The body is copied in 2048-byte chunks; only after the whole file is written
                    // is the typeface saved and the adapter refreshed.
                    fos = new FileOutputStream(filePaths);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    loadDiss();
                    BookReadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            edit.putString("Typeface", filePaths).commit();

                            bookReadAdapter.TextType(YIVISIB,mygxsp.getString("Typeface", ""));

                            bookReadAdapter.notifyDataSetChanged();
                        }
                    });

                } catch (IOException e) {
                    // On a read or write failure the partial file is deleted, so the exists()
                    // check in the chip handlers does not take a truncated font as ready. Both
                    // streams are closed in finally.
                    e.printStackTrace();
                    loadDiss();
                    new File(filePaths).delete();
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

    private void onBookRead(int categoryId, int classicsId, int Status) {
        // Requests a range of items around classicsId. Status 2 sends operate 1 and appends the
        // reply; any other Status sends operate 0 and inserts it at the front. The loading dialog
        // appears only when nothing is shown yet, so paging keeps the current items visible.
        if (datas.size() == 0) {
            showloading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("classicsId", classicsId);
        if (Status == 2) {
            operate = 1;
        } else {
            operate = 0;
        }
        map.put("operate", operate);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookread)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookReadBean>() {
                    @Override
                    public void error(String msg, int code) {
                        // Resets isEnd so load more can be triggered again after a failed request.
                        loadDiss();
                        isEnd = 0;
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号异地登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public BookReadBean convert(JsonElement result) {
                        return new Gson().fromJson(result, BookReadBean.class);
                    }

                    @Override
                    public void onSucess(BookReadBean bookdata) {
                        loadDiss();
                        // Ends whichever animation started this request: load more clears isLoad
                        // and isEnd, refresh clears isRefrensh.
                        if (isLoad) {
                            isLoad = false;
                            refreshBook.finishLoadMore();
                            isEnd = 0;
                        }
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshBook.finishRefresh();
                        }

                        nextChapter = bookdata.getNextChapter();
                        previousChapter = bookdata.getPreviousChapter();
                        // An empty reply ends loading in the no-more-data state and leaves the
                        // loaded items unchanged.
                        if (bookdata.getDatas().size() > 0) {
                            if (Status == 1) {
                                // Walks the reply from last to first, inserting each at index 0,
                                // so the final order matches the server. For example, A, B, C are
                                // inserted as C, then B, then A, giving A, B, C followed by the
                                // old items. All six per-item lists get an insert in each pass so
                                // they stay aligned.
                                for (int s = bookdata.getDatas().size() - 1; s >= 0; s--) {
                                    ChapterNamelist.add(0, bookdata.getDatas().get(s).getChapterName());
                                    datas.add(0, bookdata.getDatas().get(s).getOriginal());
                                    if (bookdata.getDatas().get(s).getTranslation().size() != 0) {
                                        yidatas.add(0, bookdata.getDatas().get(s).getTranslation());
                                    } else {
                                        // Without a translation the item gets one placeholder per
                                        // original paragraph, so translation and original have the
                                        // same number of paragraphs.
                                        List<String> strings = new ArrayList<>();
                                        for (int d = 0; d < bookdata.getDatas().get(s).getOriginal().size(); d++) {
                                            strings.add("此段无翻译");
                                        }
                                        yidatas.add(0, strings);
                                    }
                                    isMarklist.add(0, bookdata.getDatas().get(s).getBookMark());
                                    cataloguelist.add(0, bookdata.getDatas().get(s).getCatalogue());
                                    markIdlist.add(0, bookdata.getDatas().get(s).getBookMarkId());
                                }
                                // Only previous is updated when inserting at the front, because
                                // the end of the list and so nexts are unchanged.
                                if (previousChapter == 0) {
                                    previous = -1;
                                } else {
                                    previous = previousChapter;
                                }

                            } else {
                                // Appends in server order to the same six lists, then updates both
                                // neighbour ids; a raw 0 becomes -1, which the paging handlers
                                // treat as no chapter.
                                for (int s = 0; s < bookdata.getDatas().size(); s++) {
                                    ChapterNamelist.add(bookdata.getDatas().get(s).getChapterName());
                                    datas.add(bookdata.getDatas().get(s).getOriginal());
                                    if (bookdata.getDatas().get(s).getTranslation().size() != 0) {
                                        yidatas.add(bookdata.getDatas().get(s).getTranslation());
                                    } else {
                                        List<String> strings = new ArrayList<>();
                                        for (int d = 0; d < bookdata.getDatas().get(s).getOriginal().size(); d++) {
                                            strings.add("此段无翻译");
                                        }
                                        yidatas.add(strings);
                                    }

                                    isMarklist.add(bookdata.getDatas().get(s).getBookMark());
                                    cataloguelist.add(bookdata.getDatas().get(s).getCatalogue());
                                    markIdlist.add(bookdata.getDatas().get(s).getBookMarkId());
                                }
                                if (nextChapter == 0) {
                                    nexts = -1;
                                } else {
                                    nexts = nextChapter;
                                }
                                if (previousChapter == 0) {
                                    previous = -1;
                                } else {
                                    previous = previousChapter;
                                }
                            }

                            // With fewer than six items loaded, as after the first load or after
                            // bookMark clears the lists, a new layout manager and adapter are
                            // built over the lists. Larger lists reuse the existing adapter and
                            // only notify it.
                            if (datas.size() < 6) {
                                bookmanager = new BookLayoutManager(BookReadActivity.this, LinearLayoutManager.VERTICAL, false);
                                recyBookread.setLayoutManager(bookmanager);
                                recyBookread.setHasFixedSize(true);
                                recyBookread.setNestedScrollingEnabled(false);
                                bookReadAdapter = new BookReadAdapter(BookReadActivity.this, datas, yidatas, YIVISIB, FAN, ChapterNamelist);
                                recyBookread.setAdapter(bookReadAdapter);
                            }

                            bookReadAdapter.notifyDataSetChanged();
                            // After inserting at the front, the view moves to the last new item,
                            // index 4 when five came back, which sits directly above the item that
                            // was at the top.
                            if (Status == 1) {
                                recyBookread.scrollToPosition(bookdata.getDatas().size() - 1);
                            }
                            // A reply with fewer than five items is taken as the end of the book,
                            // so load more switches to the no-more-data state.
                            if (bookdata.getDatas().size() < 5) {
                                refreshBook.finishLoadMoreWithNoMoreData();
                                refreshBook.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshBook.setEnableLoadMoreWhenContentNotFull(true);
                                refreshBook.setEnableScrollContentWhenLoaded(true);
                            }

                        } else {
                            refreshBook.finishLoadMoreWithNoMoreData();
                            refreshBook.setEnableScrollContentWhenLoaded(true);
                        }


                    }
                });
    }

    private void onAddNote() {
        // Posts the note text together with the sentence chosen in showBookMenu; bookType 1 marks
        // a book. The input is cleared on both success and error.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("note", note);
        map.put("sentence", sentence);
        map.put("bookType", 1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booknote)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        ediRelese.setText("");
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Offline and server-message handling match the other requests; for
                            // codes 1118 and 2016 the token is cleared and the login screen
                            // opened, with a different toast text.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号失效，请重新登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement result) {
                        return new Gson().fromJson(result, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean bookdata) {
                        loadDiss();
                        ToastUtil.show(BookReadActivity.this, "发布成功");
                        ediRelese.setText("");
                    }
                });

    }

    private void onAddBook() {
        // Adds this book to the user's desk, sending its single id as bookIds with bookType 1.
        showloading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookId);
        map.put("bookType", 1);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addDesk)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PoetryListBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号失效，请重新登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }

                    }

                    @Override
                    public PoetryListBean convert(JsonElement result) {
                        return new Gson().fromJson(result, PoetryListBean.class);
                    }

                    @Override
                    public void onSucess(PoetryListBean bookdata) {
                        loadDiss();
                        ToastUtil.show(BookReadActivity.this, "添加成功");

                    }
                });

    }

    private void addReadTime() {
        // Sends the seconds counted in timetotle. The counter resets only on success, so a failed
        // report keeps adding up and is sent in full with a later one.
        HashMap<String, Object> map = new HashMap<>();
        map.put("duration", timetotle);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.addReadTime)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MasterBean>() {
                    @Override
                    public void error(String msg, int code) {
                        int conn = NetStateUtils.getAPNType(BookReadActivity.this);
                        if (conn == 0 || !NetStateUtils.isNetworkConnected(BookReadActivity.this)) {
                            ToastUtil.show(BookReadActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(BookReadActivity.this, "账号异地登录");
                                Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(BookReadActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public MasterBean convert(JsonElement result) {
                        return new Gson().fromJson(result, MasterBean.class);
                    }

                    @Override
                    public void onSucess(MasterBean masterBean) {
                        // After a reset the handler's next report comes after another 300 seconds.
                        // If a report at 300 fails, the next one goes out at 600 carrying all 600
                        // seconds.
                        timetotle = 0;

                    }
                });

    }


    public void showSetting() {
        // Shows the top bar once and leaves fullscreen. The bookmark icon follows the first
        // visible item, so bookmanager and isMarklist must already hold a loaded item.
        if (!titleShow) {
            titleShow = true;
            reBookdetails.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (isMarklist.get(bookmanager.findFirstVisibleItemPosition())) {
                Glide.with(BookReadActivity.this).load(R.mipmap.nav_icon_biqoqian_pre).into(imaBookmark);
            } else {
                Glide.with(BookReadActivity.this).load(R.mipmap.nav_icon_biaoqian_n).into(imaBookmark);
            }
        }
    }

    public void bookMark(int Catalogue) {
        // Jumps to another chapter: it hides the controls, clears all six per-item lists together
        // so they stay aligned, then loads from Catalogue. Because datas is now empty, the loading
        // dialog shows and a new adapter is built.
        titleShow = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        reBookdetails.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
        linBookreadChapter.setVisibility(View.GONE);

        ChapterNamelist.clear();
        datas.clear();
        yidatas.clear();
        isMarklist.clear();
        cataloguelist.clear();
        markIdlist.clear();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBookRead(bookId, Catalogue, 2);
            }
        });


    }

    public void delMark(int markId, int Position) {
        // Asks for confirmation before deleting the bookmark with this id; Position is passed on
        // to the catalogue fragment.
        popuDelete(markId, Position);
    }

    private void popuDelete(int markId, int position) {
        // Confirmation popup of 900 × 500 px. The window is dimmed to alpha 0.5 while it shows,
        // and the dismiss listener restores alpha 1. Confirm starts the server delete and updates
        // the fragment at once, without waiting for the reply.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popu_jurisdiction, null, false);
        LinearLayout linpuQuXiao = inflate.findViewById(R.id.lin_Permission_cancle);
        LinearLayout linpuqueding = inflate.findViewById(R.id.lin_Permission);
        TextView tx_content = (TextView) inflate.findViewById(R.id.tx_content);
        TextView tx_type = (TextView) inflate.findViewById(R.id.tx_type);
        tx_content.setText("是否删除此书签");
        tx_type.setText("确定");
        final PopupWindow mpopupWindow = new PopupWindow(inflate, 900, 500);
        mpopupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        mpopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes1 = getWindow().getAttributes();
            attributes1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes1);
        });
        linpuQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();

            }
        });
        linpuqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                onDeleteBookMark(markId);
                catalogueFragment.MarkUpdate(position);
            }
        });
        mpopupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);

    }


    public void showMenu(View v, String sentence, int Position) {
        // Opens a tip menu anchored at the horizontal centre of the top edge of the pressed view.
        // The menu index decides the action: 0 copies, 1 underlines the item at Position, 4 starts
        // a web search, 5 opens the share screen with the book name, author and sentence.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        float y = location[1];
        float x = location[0];

        new QQTipView.Builder(BookReadActivity.this, re_bookread_window, (int) x + v.getWidth() / 2, (int) y)
                .addItem(new QQTipItem("复制"))
                .addItem(new QQTipItem("划线"))
                .addItem(new QQTipItem("笔记"))
                .addItem(new QQTipItem("书摘"))
                .addItem(new QQTipItem("搜索"))
                .addItem(new QQTipItem("分享"))
                .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        if (i == 0) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(sentence);
                        } else if (i == 1) {
                            bookReadAdapter.setScribe(Position);
                            bookReadAdapter.notifyDataSetChanged();
                        } else if (i == 4) {
                            jumpBrowser(sentence);
                        } else if (i == 5) {
                            Intent intent = new Intent(BookReadActivity.this, BookShareActivity.class);
                            intent.putExtra("bookname", CatalougeName);
                            intent.putExtra("author", author);
                            intent.putExtra("content", sentence);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void dismiss() {

                    }
                }).create();

    }

    public void showBookMenu(String content, String sentence) {
        // Runs a menu action chosen by its label text, so labels must match exactly.
        if (content.equals("复制")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(sentence);
        } else if (content.equals("笔记")) {
            reComment.setVisibility(View.VISIBLE);
            this.sentence = sentence;
            View decorView = this.getWindow().getDecorView();
            final View contentView = this.findViewById(android.R.id.content);
            if (noteLayoutListener != null) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(noteLayoutListener);
            }
            noteLayoutListener = getGlobalLayoutListener(decorView, contentView);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(noteLayoutListener);

            showSoftKeyboard(ediRelese, this);
        } else if (content.equals("书摘")) {
            Intent intent = new Intent(this, BookDigestActivity.class);
            intent.putExtra("content", sentence);
            intent.putExtra("bookId", bookId);
            intent.putExtra("bookType", 1);
            startActivity(intent);
        } else if (content.equals("搜索")) {
            jumpBrowser(sentence);
        } else if (content.equals("分享")) {
            Intent intent = new Intent(this, BookShareActivity.class);
            intent.putExtra("bookname", CatalougeName);
            intent.putExtra("author", author);
            intent.putExtra("content", sentence);
            startActivity(intent);
        }

    }

    public void close() {
        // Closes the catalogue drawer.
        drawerLayout.closeDrawer(reseratio);
    }

    public int getBookId() {
        // Exposes the book id of this screen.
        return bookId;
    }

    private void setScreenBrightness(float mLightnumber) {
        // Sets the brightness of this window only, as a fraction from 0 to 1.
        WindowManager.LayoutParams localLayoutParams = super.getWindow().getAttributes();
        localLayoutParams.screenBrightness = mLightnumber;
        super.getWindow().setAttributes(localLayoutParams);
    }

    public void jumpBrowser(String content) {
        // Starts a web search for the text. An APP_DATA bundle in this activity's own intent is
        // forwarded with it.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, content);
        Bundle appData = getIntent().getBundleExtra(SearchManager.APP_DATA);
        if (appData != null) {
            intent.putExtra(SearchManager.APP_DATA, appData);
        }
        startActivity(intent);
    }

    // Pads the content view by the soft keyboard height so the note input stays visible
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // Runs after every layout. The keyboard height is the screen height minus the bottom of
        // the visible frame, for example 2340 − 1500 = 840, which gives a bottom padding of 920.
        // Padding is set only when it differs, because setPadding causes a new layout pass that
        // would call this listener again.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight != 0) {
                    if (contentView.getPaddingBottom() != keyboardHeight + 80) {
                        contentView.setPadding(0, 0, 0, keyboardHeight + 80);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }

                }
            }
        };

    }

    public void showSoftKeyboard(View view, Context context) {
        // The field is focused first, because showSoftInput opens the keyboard for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initcloseKeyBoard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view; in that case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Counts reading seconds once per second and reports them after 300 seconds
    public static class CountDownHandler extends Handler {
        /**
         * Holds a reference to the activity and writes its counter directly; the activity's
         * onPause and onDestroy remove pending messages so the chain stops.
         */
        private BookReadActivity context;

        public CountDownHandler(BookReadActivity activity) {
            context = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 6666 message posts the next one 1000 ms later with obj one higher and adds one
            // second to timetotle. A report is sent whenever the total reaches a multiple of 300.
            if (msg.what == 6666) {
                int temp = (int) msg.obj;
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 6666;
                message.obj = temp + 1;
                context.timetotle++;
                if (context.timetotle % 300 == 0) {
                    context.addReadTime();
                }
                sendMessageDelayed(message, 1000);

            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the one-second chain at once, with the current total as the first obj; onPause
        // removes it, so only one chain runs per resume.
        Message msg = mCountDownHandler.obtainMessage();
        msg.arg1 = 0;
        msg.arg2 = 1;
        msg.what = 6666;
        msg.obj = timetotle;
        mCountDownHandler.sendMessageDelayed(msg, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops counting while the screen is not in the foreground.
        mCountDownHandler.removeMessages(6666);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports what is left when at least 60 seconds have been counted; shorter remainders are
        // not sent. The keep-screen-on flag is then cleared and every pending handler message
        // removed.
        if (timetotle >= 60) {
            addReadTime();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCountDownHandler.removeMessages(6666);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

}
