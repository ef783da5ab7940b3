/*
 * Shows a classic's cover, name, author and chapter total taken from the launching Intent, then
 * pages its chapters from bookcate into a RecyclerView with load-more. initDatas reads the extras
 * and wires the views and listeners, and processLogic fetches the first page. Each onCataData call
 * appends one page to the chapters list, which the adapter holds directly. A failed request swaps
 * the list for a no-network panel whose tap reloads from page 1, and a session error clears the
 * stored token and opens login. Tapping a chapter starts BookReadActivity with the book's extras
 * and that chapter's id.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.cataLogueAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.CatalogueBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A classic's catalogue, opened from its details: the cover, name and author, then its chapters
 * (bookcate, 20 a page). A chapter opens the reader at that chapter.
 */
public class CatalogueActivity extends Baseacivity {
    /**
     * Defaults to 0 when the extra is missing, and is then sent unchanged as classicsId.
     */
    private int bookId;
    private String imageurl;
    private String catalougeName;
    private String author;
    /**
     * Comes only from the Intent extra, never from the server. It fills the header text and is
     * passed on to the reader as catalogueNumber.
     */
    private int chapterNum;
    /**
     * One-based page number. Load-more raises it before each request, and the retry panel resets
     * it to 1.
     */
    private int page = 1;
    /**
     * This same list instance is handed to the adapter, so appending to it and calling
     * notifyDataSetChanged is how new pages appear. It is final so the adapter's reference never
     * goes stale.
     */
    private final List<CatalogueBean> chapters = new ArrayList<>();
    private SmartRefreshLayout refresh;
    private RecyclerView recy;
    private LinearLayout nowork;
    /**
     * Null until the first successful page, which creates it; later pages only notify it.
     */
    private cataLogueAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_catalogue;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bookId", 0);
        imageurl = intent.getStringExtra("imageurl");
        catalougeName = intent.getStringExtra("CatalougeName");
        author = intent.getStringExtra("author");
        chapterNum = intent.getIntExtra("getChapterNum", 0);

        ImageView cover = findViewById(R.id.ima_catalogue_cover);
        // The placeholder drawable is shown when the cover fails to load.
        Glide.with(this).load(imageurl).error(R.mipmap.zhanweitu).into(cover);
        ((TextView) findViewById(R.id.tx_catalogue_name)).setText(catalougeName);
        ((TextView) findViewById(R.id.tx_catalogue_author)).setText(author);
        ((TextView) findViewById(R.id.tx_catalogue_number)).setText("共" + chapterNum + "章");
        refresh = findViewById(R.id.refresh_catalogue);
        recy = findViewById(R.id.recy_catalogue);
        nowork = findViewById(R.id.lin_catalogue_nowork);
        recy.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh is off, so only load-more and the retry panel move the page counter.
        refresh.setEnableRefresh(false);
        findViewById(R.id.iv_catalogue_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from the first page and empties the list first. Without the clear, a
                // retry after a failed load-more would append page 1 again below the chapters
                // already loaded.
                page = 1;
                chapters.clear();
                onCataData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request and never rolled back. After a failed
                // page, recovery goes through the retry panel, which resets to 1.
                page++;
                onCataData();
            }
        });
    }

    @Override
    protected void processLogic() {
        onCataData();
    }

    private void onCataData() {
        HashMap<String, Object> map = new HashMap<>();
        // Paging query: book id, page number, page size and sort order 0. The size of 20 must
        // match the 20 tested in onSucess.
        map.put("classicsId", bookId);
        map.put("pageCount", page);
        map.put("size", 20);
        map.put("sort", 0);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookcate)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<CatalogueBean>>() {
                    @Override
                    public void error(String message, int code) {
                        refresh.finishLoadMore();
                        // Hides the whole list, including pages already loaded, until a later
                        // success shows it again.
                        refresh.setVisibility(View.GONE);
                        nowork.setVisibility(View.VISIBLE);
                        // The connectivity check comes first, so when offline the network message
                        // wins even if the code is 1118 or 2016.
                        if (NetStateUtils.getAPNType(CatalogueActivity.this) == 0 || !NetStateUtils.isNetworkConnected(CatalogueActivity.this)) {
                            ToastUtil.show(CatalogueActivity.this, "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            // Blanks the saved token through the inherited editor; commit writes
                            // it synchronously before login opens and this screen finishes.
                            edit.putString("token", "").commit();
                            ToastUtil.show(CatalogueActivity.this, "账号异地登录");
                            startActivity(new Intent(CatalogueActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtil.show(CatalogueActivity.this, message);
                        }
                    }

                    @Override
                    public List<CatalogueBean> convert(JsonElement data) {
                        return JsonUtils.jsonToClassList(data, CatalogueBean.class);
                    }

                    @Override
                    public void onSucess(List<CatalogueBean> result) {
                        refresh.setVisibility(View.VISIBLE);
                        nowork.setVisibility(View.GONE);
                        // Appends rather than replaces, so chapters grows page by page. For
                        // example, 45 chapters arrive as 20, 20 and 5.
                        chapters.addAll(result);
                        // The first success builds the adapter and click listener. Later successes
                        // reuse it, so the listener is registered only once.
                        if (adapter == null) {
                        adapter = new cataLogueAdapter(chapters, CatalogueActivity.this, R.layout.item_catalogue);
                        recy.setAdapter(adapter);
                        adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                // The position indexes chapters directly, which works because the
                                // adapter displays this same list.
                                openChapter(chapters.get(position).getId());
                            }
                        });
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // A short page ends paging. With 45 chapters, page 3 returns 5, which is
                        // below 20, so load-more stops. A book with exactly 40 needs a third
                        // request that returns 0 before it stops.
                        if (result.size() < 20) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            refresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Forwards the book's own extras under the same keys it was opened with, adds the chosen
     * chapter id as catalogueId, and passes into as 1.
     */
    private void openChapter(int chapterId) {
        Intent intent = new Intent(this, BookReadActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("catalogueId", chapterId);
        intent.putExtra("catalogueNumber", chapterNum);
        intent.putExtra("into", 1);
        intent.putExtra("imageurl", imageurl);
        intent.putExtra("CatalougeName", catalougeName);
        intent.putExtra("author", author);
        startActivity(intent);
    }
}
