/*
 * Shows a paged list of the user's digest collections fetched from the server, and adds the
 * passage passed in the launching Intent either to a tapped collection or to a new one created in
 * a popup. initDatas reads bookType, content and bookId from the Intent and calls onBookDigest,
 * which fetches one page of 20 into bookDigestList. Pull-to-refresh resets page to 1 and clears
 * the list, load-more increments page, and the isRefrensh, isLoad and isEnd flags keep the two
 * from overlapping. Tapping a row calls onAddDigest(1); the popup instead needs a name and a
 * picked image, uploads the image through OkHttp in initTransform, then calls onAddDigest(0) with
 * the returned URL. A successful add finishes the activity.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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
import com.example.miaoyingx.function_page.ui.notifications.mybean.Save1Bean;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.BookDigestAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.BookDigestBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.GlideEngine;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uses the inherited showloading, showOkhttploading, loadDiss and the preferences editor edit;
 * initDatas and processLogic are the override hooks that start loading and wire the listeners.
 */
public class BookDigestActivity extends Baseacivity {
    @BindView(R.id.iv_digest_return)
    ImageView ivDigestReturn;
    @BindView(R.id.recy_digest)
    RecyclerView recyDigest;

    @BindView(R.id.refresh_digest)
    SmartRefreshLayout refreshDigest;
    /**
     * 1-based page number sent as pageCount; refresh and the retry view reset it to 1, and
     * load-more increments it before requesting.
     */
    private int page = 1;
    private int bookType;
    private String sentence;
    private int bookId;
    @BindView(R.id.lin_digest_nowork)
    LinearLayout linDigestNowork;
    @BindView(R.id.lin_creat_bookdigest)
    LinearLayout linCreatBookdigest;
    /**
     * True from the start of a refresh until onSucess; while it is set, load-more requests are
     * ignored.
     */
    private boolean isRefrensh = false;//是否刷新
    /**
     * True while a load-more request is pending; refresh is refused during that time so both
     * cannot change page and the list at once.
     */
    private boolean isLoad = false;//是否加载更多
    /**
     * Set to 1 when a load-more request starts and back to 0 in onSucess, so repeated bottom hits
     * before the answer do not each bump page.
     */
    private int isEnd = 0;//防止快速触底
    private int sign=1;
    /**
     * Popup views, reassigned on each popuDigest call; onActivityResult loads the picked image
     * into ima_book_photo, so the popup must exist before the picker answers.
     */
    private ImageView ima_book_photo;
    private String bookName;
    private EditText edi_bookgest;
    /**
     * Request code handed to the picker and matched in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;//图片
    /**
     * Picked image paths; only the first is previewed and uploaded. It is cleared only when a new
     * picker result arrives, so an earlier pick still passes the confirm check in a later popup.
     */
    private List<String> pathlist = new ArrayList<>();
    /**
     * Upload response parsed in initTransform; imageurl holds its image URL for onAddDigest(0).
     */
    private Save1Bean save1Bean;
    private String imageurl;
    /**
     * Backing list of the adapter: the adapter is built on this same instance, so clearing it and
     * notifying the adapter empties the screen.
     */
    private List<BookDigestBean> bookDigestList = new ArrayList<>();
    private String digestName;
    @BindView(R.id.re_title_digest)
    RelativeLayout reTitleDigest;
    @Override
    protected int setLayout() {
        return R.layout.activity_book_digest;
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // Missing int extras fall back to 0; sentence is null if no content extra was passed, and
        // is sent as is.
        bookType = intent.getIntExtra("bookType", 0);
        sentence = intent.getStringExtra("content");
        bookId = intent.getIntExtra("bookId", 0);
        // First page request as the screen opens.
        onBookDigest();
    }


    /**
     * Wires the back button, refresh, load-more, retry view and create button; called once from
     * processLogic.
     */
    private void onClick() {
        ivDigestReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshDigest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any running load-more animation before the refresh begins.
                refreshDigest.finishLoadMore();
                refreshDigest.setDisableContentWhenRefresh(true);
                // Offline (no APN type or no connection): the refresh stops at once and load-more
                // is disabled, so nothing is requested.
                if (NetStateUtils.getAPNType(BookDigestActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookDigestActivity.this)) {
                    refreshDigest.setEnableLoadMore(false);
                    refreshDigest.finishRefresh();
                    ToastUtil.show(BookDigestActivity.this,"网络连接失败，请检查网络连接");
                } else {
                    // A pending load-more wins: the refresh is just closed without a request.
                    if (isLoad == true){
                        refreshDigest.finishRefresh();
                    }else {
                        refreshDigest.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Page and list are reset before the request, so the answer replaces the
                        // old rows instead of being appended.
                        page = 1;
                        bookDigestList.clear();
                        if (recyDigest.getAdapter() != null) {
                            recyDigest.getAdapter().notifyDataSetChanged();
                        }
                        onBookDigest();
                        // The spinner is closed after 1500 ms whatever happens to the request, so
                        // it also stops when the request fails and never reaches onSucess.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshDigest.finishRefresh();
                            }
                        }, 1500);
                    }


                }
            }
        });
        refreshDigest.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshDigest.setDisableContentWhenLoading(true);
                if (NetStateUtils.getAPNType(BookDigestActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookDigestActivity.this)) {//网络未连接
                    ToastUtil.show(BookDigestActivity.this,"网络异常，请稍后再试");
                    refreshDigest.finishLoadMore();
                } else {
                    // Loads only with no refresh in flight and no earlier load pending; page is
                    // raised first, so the request asks for the next page.
                    if (isRefrensh == false && isEnd == 0) {
                        isLoad = true;
                        page++;
                        isEnd = 1;
                        onBookDigest();
                    }
                }
            }
        });
        // Retry view shown after an error: restarts from page 1 with an empty list and load-more
        // enabled again.
        linDigestNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookDigestList.clear();
                if (recyDigest.getAdapter() != null) {
                    recyDigest.getAdapter().notifyDataSetChanged();
                }
                page=1;
                refreshDigest.setEnableLoadMore(true);
                onBookDigest();
            }
        });
        linCreatBookdigest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuDigest();
            }
        });

    }

    /**
     * GETs ApiUrl.bookdigestlist with pageCount and size 20 (sent as a string) plus HeaderUtils
     * headers. The loading dialog shows only when the list is empty, i.e. on the first page or
     * after a reset, so paging does not cover visible rows.
     */
    private void onBookDigest() {
        if (bookDigestList.size() == 0) {
            showloading();
        }
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("pageCount",page);
        hashMap.put("size","20");
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.bookdigestlist)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<List<BookDigestBean>>() {
            @Override
            public void error(String msg, int code) {
                // Any error hides the list, shows the retry view and disables load-more, whichever
                // page failed.
                loadDiss();
                refreshDigest.setEnableLoadMore(false);
                linDigestNowork.setVisibility(View.VISIBLE);
                refreshDigest.setVisibility(View.GONE);
                if (NetStateUtils.getAPNType(BookDigestActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookDigestActivity.this)) {
                    ToastUtil.show(BookDigestActivity.this, "网络异常，请稍后再试");
                } else {
                    // For codes 1118 and 2016 the stored token is cleared with commit, which
                    // writes synchronously before LoginActivity opens and this screen finishes.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(BookDigestActivity.this, "账号异地登录");
                        Intent intent = new Intent(BookDigestActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(BookDigestActivity.this, msg);
                    }
                }

            }

            @Override
            public List<BookDigestBean> convert(JsonElement data) {
                // Turns the data element of the response into BookDigestBean rows.
                return JsonUtils.jsonToClassList(data, BookDigestBean.class);
            }

            @Override
            public void onSucess(List<BookDigestBean> bookDigestBeans) {
                loadDiss();
                // Success swaps the retry view back for the list.
                linDigestNowork.setVisibility(View.GONE);
                refreshDigest.setVisibility(View.VISIBLE);
                // Ends the load-more state; isEnd back to 0 lets the next bottom hit fetch the
                // following page.
                if (isLoad == true) {
                    isLoad = false;
                    refreshDigest.finishLoadMore();
                    isEnd = 0;
                }
                if (isRefrensh == true) {
                    isRefrensh = false;
                    refreshDigest.finishRefresh();
                }
                // An empty page adds nothing and marks the end of data; if the list is then empty,
                // the old rows are taken off the screen.
                if (bookDigestBeans.size()>0){
                    bookDigestList.addAll(bookDigestBeans);
                    // The layout manager and adapter are built once over the whole accumulated
                    // list; later pages only notify it. Positions in the click handler therefore
                    // index bookDigestList directly.
                    if (recyDigest.getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BookDigestActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyDigest.setLayoutManager(linearLayoutManager);
                    recyDigest.setHasFixedSize(true);
                    recyDigest.setNestedScrollingEnabled(false);
                    BookDigestAdapter bookDigestAdapter = new BookDigestAdapter(bookDigestList, BookDigestActivity.this, R.layout.item_bookdigest);
                    recyDigest.setAdapter(bookDigestAdapter);
                    bookDigestAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            if (IsClickUtils.ischeck()==true){
                                // The tapped row's bookName is what onAddDigest sends; operate 1
                                // adds the passage to that existing collection with no image.
                                bookName = bookDigestList.get(position).getBookName();
                                onAddDigest(1);
                            }
                        }
                    });
                    } else {
                        recyDigest.getAdapter().notifyDataSetChanged();
                    }
                    // Compares with the page size of 20: a short page is the last one. Example: 45
                    // collections give pages of 20, 20 and 5, and the third page turns on
                    // no-more-data.
                    if (bookDigestBeans.size() < 20) {
                        refreshDigest.finishLoadMoreWithNoMoreData();
                        refreshDigest.setEnableScrollContentWhenLoaded(true);
                    } else {
                        refreshDigest.setEnableLoadMoreWhenContentNotFull(true);
                        refreshDigest.setEnableScrollContentWhenLoaded(true);
                    }
                }else {
                    if (bookDigestList.isEmpty()) {
                        recyDigest.setAdapter(null);
                    }
                    refreshDigest.finishLoadMoreWithNoMoreData();
                    refreshDigest.setEnableScrollContentWhenLoaded(true);
                }
            }
        });
    }

    /**
     * Uploads one image as multipart form field "file" to BaseURL plus "/upload/uploadImg" with 60
     * s timeouts, the content type coming from judgeType. A code of 0 in the answer chains into
     * onAddDigest(0) with the returned image URL; other codes close the dialog and show a message
     * or go to login.
     */
    private void initTransform(File imgfile) {
        showOkhttploading();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
                .build();
        RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(imgfile.getPath())), imgfile);
        String fileName = imgfile.getName();
        //创建RequestBody
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build();
        //创建Request
        Request request = new Request.Builder().url(ApiUrl.BaseURL + "/upload/uploadImg").post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the dialog and toast are moved to the
                // main thread.
                runOnUiThread(() -> {
                loadDiss();
                ToastUtil.show(BookDigestActivity.this,"网络异常");
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the background thread before switching, keeping
                // the network read off the main thread; string() can be read only once.
                String string = response.body().string();
                Gson gson=new Gson();
                save1Bean = gson.fromJson(string, Save1Bean.class);
                // OkHttp answers on its own thread: the screen is updated on the main one.
                runOnUiThread(() -> {
                // The dialog is left open here: onAddDigest shows its own and closes it when the
                // add request ends.
                if (save1Bean.getCode()==0){
                    imageurl = save1Bean.getData().getImgUrl();
                    onAddDigest(0);
                }else {
                    loadDiss();
                    if (save1Bean.getCode() == 1118 || save1Bean.getCode() == 2016) {
                        ToastUtil.show(BookDigestActivity.this, "账号异地登录");
                        BookDigestActivity.this.startActivity(new Intent(BookDigestActivity.this, LoginActivity.class));
                        BookDigestActivity.this.finish();
                    } else {
                        ToastUtil.show(BookDigestActivity.this, save1Bean.getContent());        }
                }
                });
            }
        });
    }
    /**
     * isFlag 0 creates a new collection from the popup name and uploaded imgUrl; isFlag 1 adds to
     * the existing collection named bookName from a tapped row. Both POST ApiUrl.adddigest with
     * bookId, bookType and sentence from the Intent, sending isFlag as operate.
     */
    private void onAddDigest(int isFlag) {
        showloading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bookId", bookId);
        hashMap.put("bookName", bookName);
        hashMap.put("bookType", bookType);
        if (isFlag==0){
            // imgUrl is sent only for a new collection; imageurl is set by initTransform just
            // before this call.
            hashMap.put("imgUrl", imageurl);
        }
        hashMap.put("operate", isFlag);
        hashMap.put("sentence", sentence);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.adddigest)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<PoetryListBean>() {
            @Override
            public void error(String msg, int code) {
                loadDiss();
                if (NetStateUtils.getAPNType(BookDigestActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookDigestActivity.this)) {
                    ToastUtil.show(BookDigestActivity.this, "网络异常，请稍后再试");
                } else {
                    // Same code check as the list request: token cleared, login opened, screen
                    // finished.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(BookDigestActivity.this, "账号失效，请重新登录");
                        Intent intent = new Intent(BookDigestActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(BookDigestActivity.this, msg);
                    }
                }

            }

            @Override
            public PoetryListBean convert(JsonElement data) {
                // Parses the data element with a new Gson; onSucess does not use the result.
                return new Gson().fromJson(data,PoetryListBean.class);
            }

            @Override
            public void onSucess(PoetryListBean poetryListBean) {
                // The activity finishes on success, returning the user to the screen that opened
                // it.
                loadDiss();
                ToastUtil.show(BookDigestActivity.this,"添加成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker's request code with RESULT_OK; a cancelled pick keeps the
        // previous pathlist.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            pathlist.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                // Falls back to getPath when the picker reports no real file path.
                if (localMedia.getRealPath() == null) {
                    pathlist.add(localMedia.getPath());
                } else {
                    pathlist.add(localMedia.getRealPath());
                }
            }
            // Shows the first pick in the popup preview; the picker is capped at one image.
            Glide.with(BookDigestActivity.this).load(pathlist.get(0)).into(ima_book_photo);
        }
    }
    /**
     * Builds the create-collection popup, sized to the display width minus 120 pixels, and dims
     * the activity window to alpha 0.5 until the popup closes.
     */
    private void popuDigest() {
        View permissionLayout = LayoutInflater.from(this).inflate(R.layout.popu_digest, null, false);
        LinearLayout lin_Permission_cancle = permissionLayout.findViewById(R.id.lin_Permission_cancle);//取消
        LinearLayout lin_Permission = permissionLayout.findViewById(R.id.lin_Permission);//确定
        ima_book_photo = permissionLayout.findViewById(R.id.ima_book_photo);//图片
        ImageView ivDleardigest = permissionLayout.findViewById(R.id.iv_digest_clear);
        edi_bookgest = permissionLayout.findViewById(R.id.edi_bookgest);
        //下内容区域弹窗
        PopupWindow permissionPopupWindow = new PopupWindow(permissionLayout, getWindowManager().getDefaultDisplay().getWidth() - 120, LinearLayout.LayoutParams.WRAP_CONTENT);
        permissionPopupWindow.setOutsideTouchable(false);
        // Focusable so the EditText can take the keyboard; outside touches do not dismiss it.
        permissionPopupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // Runs on every dismissal, whether from cancel, confirm or back, restoring full alpha and
        // clearing the dim flag.
        permissionPopupWindow.setOnDismissListener(()->{//弹出框消失调用
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            });
        edi_bookgest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only digestName is updated; the confirm button reads the EditText directly.
                digestName = s.toString();
            }
        });
        ivDleardigest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edi_bookgest.setText("");
            }
        });

        ima_book_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Requests storage management and camera together; the gallery opens only when
                // every requested permission is granted.
                XXPermissions.with(BookDigestActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    PictureSelector.create(BookDigestActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//图片类
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_WeChat_style)
                                            .isWeChatStyle(true)
                                            .isWithVideoImage(false)  //同时选择视频和图片
                                            .maxSelectNum(1)             // 最大图片选择数量
                                            .imageSpanCount(4)            // 每行显示个数
                                            .isReturnEmpty(false)        // 如果没有选择，不返回
                                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .isPreviewImage(true)               //是否预览图片
                                            .isCamera(true)                     //是否开启拍照
                                            .isZoomAnim(true)                   //图片选择缩放动画
                                            .isCompress(true)
                                            .compressQuality(80)
                                            .synOrAsy(true)
                                            .isGif(true)
                                            .isPreviewEggs(false)
                                            .cutOutQuality(90)
                                            .minimumCompressSize(100)
                                            .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
                                } else {
                                    ToastUtil.show(BookDigestActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    // Builds the requested list minus the granted ones and opens
                                    // the system settings page for those that remain.
                                    List<String> missingList = new ArrayList<>(Arrays.asList(
                                            Permission.MANAGE_EXTERNAL_STORAGE,
                                            Permission.CAMERA));
                                    missingList.removeAll(permissions);
                                    XXPermissions.startPermissionActivity(BookDigestActivity.this, missingList);

                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtil.show(BookDigestActivity.this, "权限获取失败");
                            }
                        });

            }
        });

        //取消
        lin_Permission_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionPopupWindow.dismiss();
            }
        });
        lin_Permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in order: a non-empty name, then a picked image; only then is the popup
                // dismissed and the upload started, which leads on to onAddDigest(0).
                bookName = edi_bookgest.getText().toString();
                if (bookName.equals("")) {
                    ToastUtil.show(BookDigestActivity.this, "请输入新建句库名");
                } else if (pathlist.size() == 0) {
                    ToastUtil.show(BookDigestActivity.this, "请选择句库图片");
                } else {
                    permissionPopupWindow.dismiss();
                    File file = new File(pathlist.get(0));
                    initTransform(file);
                }
            }
        });
        //指定显示的位置
        permissionPopupWindow.showAtLocation(permissionLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Looks up the MIME type for the path's file name in the JDK FileNameMap; when the extension
     * is unknown the map returns null and application/octet-stream is used.
     */
    private static String judgeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }
    //防止输入空格
    public static void setEditTextInhibitInputSpace(EditText editText, int num) {
        // Installs a filter that drops each insertion whose whole text is a single space or
        // newline, followed by a cap of num characters.
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 要过滤的字符
                String regexName = "^[\u4E00-\u9FA5]+$";//判断输入框输进来的字符是否是汉字的正则表达式
                String emoji = "^[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern.matches(regexName, source.toString());  //判断是否是汉字
                Pattern.matches(emoji, source.toString());    //判断是否是表情
                // Only an exact " " or "\n" is dropped: pasting "a b" passes because its source is
                // the whole string. Returning null keeps the inserted text unchanged.
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the space filter sees the input before the LengthFilter
        // limits it to num characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(num)});
    }
}
