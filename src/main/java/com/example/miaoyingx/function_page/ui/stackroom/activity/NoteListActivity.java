/*
 * Shows one book's notes as a paged list and lets the user delete them. initDatas fills the header
 * from the launching Intent and requests page 1. Pull-to-refresh, load-more and the retry view
 * each reset or advance page and call onNoteList, whose callback appends the page to noteslist and
 * settles the refresh layout. The flags isRefrensh, isLoad and isEnd are shared between the
 * listeners and that callback so a refresh and a load-more don't both change page and the list at
 * once. delnote asks for confirmation in a popup, DelNotes sends the request, and onDestroy posts
 * the number of deletions as a sticky NoteEvent.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.NoteListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.NoteListBean;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoteListActivity extends Baseacivity {

    @BindView(R.id.iv_notelist_return)
    ImageView ivNotelistReturn;
    @BindView(R.id.tv_notelist_title)
    TextView tvNotelistTitle;
    @BindView(R.id.re_notelist)
    RelativeLayout reNotelist;
    @BindView(R.id.ima_notes_cover)
    ImageView imaNotesCover;
    @BindView(R.id.tx_notes_name)
    TextView txNotesName;
    @BindView(R.id.tx_notes_author)
    TextView txNotesAuthor;
    @BindView(R.id.tx_notes_number)
    TextView txNotesNumber;
    @BindView(R.id.re_notes)
    RelativeLayout reNotes;
    @BindView(R.id.recy_notelist)
    RecyclerView recyNotelist;
    @BindView(R.id.refresh_notelist)
    SmartRefreshLayout refreshNotelist;
    @BindView(R.id.lin_notelist_nowork)
    LinearLayout linNotelistNowork;
    /**
     * Header values copied from the launching Intent; bookcount is also decremented after each
     * successful delete and redrawn in txNotesNumber.
     */
    private String bookname;
    private String author;
    private String imaUrl;
    private int bookcount;
    private int bookId;
    /**
     * 1-based page number sent as pageCount; load-more adds 1 before its request and a failed
     * load-more subtracts it again, so page always names the last page asked for.
     */
    private int page = 1;
    private int sign = 1;
    /**
     * True from a pull-to-refresh until its response arrives; while set, a load-more gesture only
     * finishes the footer without requesting.
     */
    private boolean isRefrensh = false;
    /**
     * True while a load-more request is in flight; a refresh started meanwhile only collapses the
     * header, leaving page and the list untouched.
     */
    private boolean isLoad = false;
    /**
     * Set to 1 when a load-more request starts and back to 0 when it succeeds or fails, so further
     * load-more gestures in between send no second request.
     */
    private int isEnd = 0;
    private int notedel = 0;
    /**
     * Accumulates every page loaded since the last reset; the adapter is built over this same list
     * object, so later additions and removals show after a notify.
     */
    private List<NoteListBean> noteslist = new ArrayList<>();
    private NoteListAdapter noteListAdapter;
    /**
     * Counts successful deletions on this screen; sent together with poePosition in the NoteEvent
     * posted from onDestroy.
     */
    private int delnumber = 0;
    /**
     * Position handed in by the launching screen; it is not used here except to be echoed back in
     * the NoteEvent.
     */
    private int poePosition;

    @Override
    protected int setLayout() {
        return R.layout.activity_notelist;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookname = intent.getStringExtra("bookname");
        author = intent.getStringExtra("author");
        imaUrl = intent.getStringExtra("imaUrl");
        // Missing int extras default to 0, so without a bookId extra the list request is sent with
        // bookId 0.
        bookcount = intent.getIntExtra("bookcount", 0);
        bookId = intent.getIntExtra("bookId", 0);
        poePosition = intent.getIntExtra("poePosition", 0);
        // If the cover URL fails to load, the zhanweitu placeholder is shown instead.
        Glide.with(this).load(imaUrl).error(R.mipmap.zhanweitu).into(imaNotesCover);
        txNotesName.setText(bookname);
        txNotesAuthor.setText("作者:" + author);
        txNotesNumber.setText(bookcount + "条笔记");
        onNoteList();
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        //返回上层
        ivNotelistReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshNotelist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshNotelist.finishLoadMore();//避免点击下拉加载更多的同时发生刷新操作时，无法再加载更多
                //设置刷新时内容不可用
                refreshNotelist.setDisableContentWhenRefresh(true);
                // The network counts as down when the APN type is 0 or isNetworkConnected is
                // false; load-more is then disabled until a later refresh or the retry view
                // re-enables it.
                int type = NetStateUtils.getAPNType(NoteListActivity.this);
                boolean b = NetStateUtils.isNetworkConnected(NoteListActivity.this);
                if (type == 0 || b == false) {
                    refreshNotelist.setEnableLoadMore(false);
                    refreshNotelist.finishRefresh();
                    ToastUtil.show(NoteListActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    // A refresh during a pending load-more is refused here so the load-more's page
                    // increment and append are not undone mid-request.
                    if (isLoad) {
                        refreshNotelist.finishRefresh();//刷新完成，弹回
                    } else {
                        refreshNotelist.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resetting to page 1 and emptying the list before the request means the
                        // response replaces what was shown; notifying now keeps the adapter from
                        // drawing rows that were removed.
                        page = 1;
                        noteslist.clear();
                        if (noteListAdapter != null) {
                            noteListAdapter.notifyDataSetChanged();
                        }
                        onNoteList();
                        // The header is collapsed after 1.5 s whether or not the response has
                        // come; onSucess also finishes it if isRefrensh is still set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshNotelist.finishRefresh();//刷新完成，弹回
                            }
                        }, 1500);
                    }
                }
            }
        });
        //上拉加载
        refreshNotelist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshNotelist.setDisableContentWhenLoading(true);
                int type = NetStateUtils.getAPNType(NoteListActivity.this);
                boolean b = NetStateUtils.isNetworkConnected(NoteListActivity.this);
                if (type == 0 || b == false) {
                    refreshNotelist.finishLoadMore();
                    ToastUtil.show(NoteListActivity.this, "网络连接失败，请检查网络连接");
                } else {
                    //没有进行刷新才加载更多
                    if (isRefrensh != true) {
                        // Example: with page at 1, a load-more sets page to 2 and isEnd to 1;
                        // later gestures do nothing until the callback puts isEnd back to 0.
                        if (isEnd == 0) {
                            isLoad = true;
                            page += 1;//请求下一页
                            isEnd = 1;
                            onNoteList();
                        }
                    } else {
                        refreshNotelist.finishLoadMore();
                    }
                }
            }
        });

        //没有网络点击重新加载
        linNotelistNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying always starts over from page 1 with load-more enabled again.
                noteslist.clear();
                page = 1;
                refreshNotelist.setEnableLoadMore(true);
                onNoteList();
            }
        });
    }

    //笔记列表的展示
    private void onNoteList() {
        showloading();
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        params.put("pageCount", page);
        // Page size 20; onSucess compares each page's size with this same number to decide whether
        // more pages exist.
        params.put("size", 20);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.booknotedetaillist)
                .setParamser(params)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<NoteListBean>>() {
                    @Override
                    public void error(String message, int code) {
                        // A failed load-more keeps the list and steps page back. Any other failure
                        // hides the list and shows the retry view; tapping it reloads from page 1.
                        loadDiss();
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page = page - 1;
                            refreshNotelist.finishLoadMore(false);
                        } else {
                            refreshNotelist.setEnableLoadMore(false);
                            linNotelistNowork.setVisibility(View.VISIBLE);
                            refreshNotelist.setVisibility(View.GONE);
                        }
                        // Which toast appears depends on the network state when the failure is
                        // reported, checked after the list state has been restored.
                        int type = NetStateUtils.getAPNType(NoteListActivity.this);
                        boolean b = NetStateUtils.isNetworkConnected(NoteListActivity.this);
                        if (type == 0 || b == false) {
                            ToastUtil.show(NoteListActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Codes 1118 and 2016 clear the stored token, open LoginActivity and
                            // close this screen; any other code shows the server's message.
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(NoteListActivity.this, "账号异地登录");
                                startActivity(new Intent(NoteListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(NoteListActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public List<NoteListBean> convert(JsonElement element) {
                        return JsonUtils.jsonToClassList(element, NoteListBean.class);
                    }

                    @Override
                    public void onSucess(List<NoteListBean> listBeans) {
                        loadDiss();
                        // A successful response always brings back the list and hides the retry
                        // view, undoing the error branch.
                        linNotelistNowork.setVisibility(View.GONE);
                        refreshNotelist.setVisibility(View.VISIBLE);
                        if (isLoad) {
                            isLoad = false;
                            refreshNotelist.finishLoadMore();
                            isEnd = 0;
                        }
                        //刷新才走这里
                        if (isRefrensh) {
                            isRefrensh = false;
                            refreshNotelist.finishRefresh();
                        }
                        // Each page is appended to noteslist; the adapter is set once over the
                        // whole accumulated list and notified after that.
                        if (listBeans.size() > 0) {
                            noteslist.addAll(listBeans);
                            // The layout manager and adapter are set up with the first non-empty
                            // page only; an empty first response leaves recyNotelist without an
                            // adapter.
                            if (noteListAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(NoteListActivity.this);
                                recyNotelist.setLayoutManager(layoutManager);
                                //设置固定大小
                                recyNotelist.setHasFixedSize(true);
                                recyNotelist.setNestedScrollingEnabled(false);
                                noteListAdapter = new NoteListAdapter(noteslist, NoteListActivity.this);
                                recyNotelist.setAdapter(noteListAdapter);
                            } else {
                                noteListAdapter.notifyDataSetChanged();
                            }
                            // A short page, e.g. 7 items, means the last page was reached, so the
                            // footer shows no-more-data; a full page of 20 keeps load-more
                            // available even when the items don't fill the screen.
                            if (listBeans.size() < 20) {
                                refreshNotelist.finishLoadMoreWithNoMoreData();
                                refreshNotelist.setEnableScrollContentWhenLoaded(true);
                            } else {
                                refreshNotelist.setEnableLoadMoreWhenContentNotFull(true);
                                refreshNotelist.setEnableScrollContentWhenLoaded(true);
                            }
                        } else {
                            // An empty page is treated as the end of the data, including on page
                            // 1.
                            refreshNotelist.finishLoadMoreWithNoMoreData();
                            refreshNotelist.setEnableScrollContentWhenLoaded(true);
                        }
                    }
                });
    }

    //删除笔记
    public void delnote(int noteIds,int position) {
        //引入弹窗布局
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.popu_jurisdiction, null, false);
        LinearLayout lin_Permission_cancle = inflate.findViewById(R.id.lin_Permission_cancle);
        LinearLayout lin_Permission = inflate.findViewById(R.id.lin_Permission);
        TextView tx_content = inflate.findViewById(R.id.tx_content);
        TextView tx_type = inflate.findViewById(R.id.tx_type);
        tx_content.setText("是否删除此笔记");
        tx_type.setText("确定");
        // Fixed popup size of 900 by 500 pixels, regardless of screen size.
        PopupWindow window = new PopupWindow(inflate, 900, 500);
        window.setOutsideTouchable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window is dimmed while the popup shows; the dismiss listener below restores it.
        attributes.alpha = 0.5f;//透明度设置范围是0-1
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        // Runs on every dismiss, from either button, so full opacity and the undimmed window
        // always come back.
        window.setOnDismissListener(() -> {
            attributes.alpha = 1f;//透明度设置范围是0-1
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes);
        });
        //取消
        lin_Permission_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        //确定
        lin_Permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the request is sent, so the dim is removed while the
                // delete is still pending.
                window.dismiss();
                DelNotes(noteIds,position);
            }
        });

        window.showAtLocation(inflate, Gravity.CENTER, 0, 0);
    }

    //删除笔记请求
    private void DelNotes(int noteIds,int position) {
        // The note is looked up now, before the request, so onSucess removes this object even if
        // positions shift while waiting; a position past the end yields null.
        NoteListBean note = position < noteslist.size() ? noteslist.get(position) : null;
        Map<String, Object> params = new HashMap<>();
        // Sends this screen's bookId under bookIds and the single note id passed in under noteIds,
        // with delType fixed at 1.
        params.put("bookIds", bookId);
        params.put("delType", 1);
        params.put("noteIds", noteIds);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.delnote)
                .setParamser(params)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<BookBean>() {
                    @Override
                    public void error(String message, int code) {
                        // Same network and login handling as the list request, but nothing in the
                        // list or counters is changed on failure.
                        int type = NetStateUtils.getAPNType(NoteListActivity.this);
                        boolean b = NetStateUtils.isNetworkConnected(NoteListActivity.this);
                        if (type == 0 || b == false) {
                            ToastUtil.show(NoteListActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                Baseacivity.edit.putString("token", "").commit();
                                ToastUtil.show(NoteListActivity.this, "账号异地登录");
                                startActivity(new Intent(NoteListActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(NoteListActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public BookBean convert(JsonElement element) {
                        return new Gson().fromJson(element, BookBean.class);
                    }

                    @Override
                    public void onSucess(BookBean bookBean) {
                        ToastUtil.show(NoteListActivity.this, "移除笔记成功");
                        // delnumber and bookcount move in step: one successful delete adds 1 to
                        // the first and takes 1 from the second, e.g. 12 notes shown becomes 11.
                        delnumber=delnumber+1;
                        bookcount=bookcount-1;
                        txNotesNumber.setText(bookcount+"条笔记");
                        // Removes the note that was at the position passed to delnote when the
                        // request started, then redraws the whole list.
                        noteslist.remove(note);
                        notedel=notedel+1;
                        noteListAdapter.notifyDataSetChanged();
                    }
                });
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // book position and how many notes were removed here.
        EventBus.getDefault().postSticky(new NoteEvent(poePosition, delnumber));
    }
}
