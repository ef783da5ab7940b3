/*
 * Shows the user's study library as a paged list and lets one entry be deleted after a confirm
 * popup. Each page fetch goes through onStudyLibrary, which appends the results to
 * studyLibraryBeanList (the list handed to StudyLibAdapter) and creates the adapter on the first
 * non-empty page. Pull-to-refresh and the retry view reset page to 1 and clear the list before
 * fetching again. Load-more increments page and uses isLoad and isEnd so only one extra page is in
 * flight at a time. initpop dims the window and shows a confirm popup whose yes button calls
 * Deletelib, and dispatchTouchEvent drops activity touches while that popup is showing.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.myadapter.StudyLibAdapter;
import com.example.miaoyingx.function_page.ui.notifications.mybean.DeletelibBean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.StudyLibraryBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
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

//学习库
public class StudyLibraryActivity extends Baseacivity {

    /**
     * These view fields are filled in by StudyLibraryActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.iv_deletelib_return)
    ImageView ivDeletelibReturn;
    @BindView(R.id.tv_deletelib)
    TextView tvDeletelib;
    @BindView(R.id.re_delete_library)
    RelativeLayout reDeleteLibrary;
    @BindView(R.id.recy_studylib)
    RecyclerView recyStudylib;
    @BindView(R.id.refresh_delete_library)
    SmartRefreshLayout refreshDeleteLibrary;
    @BindView(R.id.lin_delete_library)
    LinearLayout linDeleteLibrary;
    @BindView(R.id.lin_deletelib_no)
    LinearLayout linDeletelibNo;

    /**
     * 1-based page number sent as pageCount. Load-more increments it, a failed load-more
     * decrements it, and refresh or retry resets it to 1.
     */
    private int page = 1;
    private int sign=1;
    /**
     * Holds the current delete-confirm popup; each initpop call replaces it and dispatchTouchEvent
     * checks it.
     */
    private PopupWindow popupWindow;
    /**
     * Set when a pull-to-refresh starts a fetch and cleared in onSucess. While it is set,
     * onLoadMore starts no request.
     */
    private boolean isRefrensh=false;
    /**
     * True while a load-more request is outstanding. A refresh during that time ends at once, and
     * both callbacks use it to stop the footer.
     */
    private boolean isLoad = false;
    /**
     * 0 lets onLoadMore start a request and 1 blocks further ones. It is reset to 0 when the
     * pending load-more succeeds or fails.
     */
    private int isEnd=0;
    /**
     * Every fetched page is appended here. The adapter is built over this list, and Deletelib
     * removes rows from it by position.
     */
    private List<StudyLibraryBean> studyLibraryBeanList=new ArrayList<>();
    private StudyLibAdapter studyLibAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_studylibrary;
    }

    /**
     * Starts the first page fetch; the list is still empty, so the loading indicator shows.
     */
    @Override
    protected void initDatas() {
        onStudyLibrary();
    }
    /**
     * Only wires up the return, refresh, load-more and retry listeners.
     */
    @Override
    protected void processLogic() {
        onClick();

    }
    //学习库接口
    private void onStudyLibrary() {
        // The loading indicator appears only when the list is empty, so later pages rely on the
        // footer animation instead.
        if(studyLibraryBeanList.size()==0){
            showloading();
        }
        HashMap<String,Object> hashMap=new HashMap<>();
        // The server gets the page as pageCount and a fixed size of 20 as a string. onSucess
        // compares against the same 20 to spot the last page.
        hashMap.put("pageCount",page);
        hashMap.put("size","20");
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.StudyLibrary)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StudyLibraryBean>>() {
                    // Every failure hides the list, shows the retry view and turns load-more off;
                    // a later refresh turns it back on.
                    @Override
                    public void error(String message, int code) {
                        loadDiss();
                        // Rolls back a failed load-more. For example, a failing page 3 sets page
                        // back to 2 and reopens isEnd, so the next scroll asks for page 3 again.
                        if (isLoad) {
                            isLoad = false;
                            isEnd = 0;
                            page--;
                            refreshDeleteLibrary.finishLoadMore();
                        }
                        refreshDeleteLibrary.setEnableLoadMore(false);
                        linDeletelibNo.setVisibility(View.VISIBLE);
                        linDeleteLibrary.setVisibility(View.GONE);
                        // The connection is checked first so that offline failures get a network
                        // toast rather than the server's message.
                        if (NetStateUtils.getAPNType(StudyLibraryActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyLibraryActivity.this)) {
                            ToastUtil.show(StudyLibraryActivity.this, "网络异常，请稍后再试");
                        } else {
                            // For codes 1118 and 2016 the saved token is blanked, the login screen
                            // opens and this activity finishes. Any other code just shows the
                            // server message.
                            if(code==1118||code==2016){
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyLibraryActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyLibraryActivity.this, LoginActivity.class));
                                finish();
                            }else{
                                ToastUtil.show(StudyLibraryActivity.this, message);
                            }
                        }
                    }

                    // Parses the response's data element into a list of StudyLibraryBean.
                    @Override
                    public List<StudyLibraryBean> convert(JsonElement data) {
                        return JsonUtils.jsonToClassList(data, StudyLibraryBean.class);
                    }

                    @Override
                    public void onSucess(  List<StudyLibraryBean> data) {
                        loadDiss();
                        linDeletelibNo.setVisibility(View.GONE);
                        linDeleteLibrary.setVisibility(View.VISIBLE);
                        // Ends whichever pull state was pending so the header or footer stops
                        // animating.
                        if(isLoad){
                            //加载更多结束
                            isLoad=false;
                            refreshDeleteLibrary.finishLoadMore();
                            isEnd=0;
                        }
                        if (isRefrensh){
                            isRefrensh=false;
                            refreshDeleteLibrary.finishRefresh();
                        }
                        // Non-empty pages are appended. Refresh and retry empty the list
                        // beforehand, so after either one the list starts again from page 1.
                        if (data.size() > 0) {
                            studyLibraryBeanList.addAll(data);
                            // The layout manager and adapter are set up once, on the first
                            // non-empty page, and reused for every later page.
                            if (studyLibAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(StudyLibraryActivity.this, RecyclerView.VERTICAL, false);
                                recyStudylib.setLayoutManager(layoutManager);
                                recyStudylib.setHasFixedSize(true);
                                recyStudylib.setNestedScrollingEnabled(false);
                                studyLibAdapter = new StudyLibAdapter(studyLibraryBeanList,StudyLibraryActivity.this,R.layout.item_studylib);
                                recyStudylib.setAdapter(studyLibAdapter);
                            }
                            studyLibAdapter.notifyDataSetChanged();
                            // A short page marks the end. With 20 items load-more stays on, while
                            // 7 items switch the footer to its no-more-data state.
                            if (data.size() < 20){
                                refreshDeleteLibrary.finishLoadMoreWithNoMoreData();
                                refreshDeleteLibrary.setEnableScrollContentWhenLoaded(true);
                            }else{
                                refreshDeleteLibrary.setEnableLoadMoreWhenContentNotFull(true);
                                refreshDeleteLibrary.setEnableScrollContentWhenLoaded(true);
                            }

                        } else {
                            // An empty page, including an empty first page, also puts the footer
                            // in its no-more-data state. The list view stays visible with whatever
                            // rows it already holds.
                            refreshDeleteLibrary.finishLoadMoreWithNoMoreData();
                            refreshDeleteLibrary.setEnableScrollContentWhenLoaded(true);

                        }
                    }
                });
    }

    //删除库接口
    public void Deletelib(int  bookId,int position) {
        // Asks the server to remove bookId from the library, then removes the row at position from
        // the list. Position must still point at that row when the reply arrives.
        showloading();
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("bookId",bookId);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.deleteLibrary)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<DeletelibBean>() {
                    @Override
                    public void error(String message, int code) {
                        // Failures here switch to the same retry view and use the same login
                        // redirect as page loads.
                        loadDiss();
                        linDeletelibNo.setVisibility(View.VISIBLE);
                        linDeleteLibrary.setVisibility(View.GONE);
                        if (NetStateUtils.getAPNType(StudyLibraryActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyLibraryActivity.this)) {
                            ToastUtil.show(StudyLibraryActivity.this, "网络异常，请稍后再试");
                        } else {
                            if(code==1118||code==2016){
                                edit.putString("token", "").commit();
                                ToastUtil.show(StudyLibraryActivity.this, "账号异地登录");
                                startActivity(new Intent(StudyLibraryActivity.this, LoginActivity.class));
                                finish();
                            }else{
                                ToastUtil.show(StudyLibraryActivity.this, message);
                            }
                        }
                    }

                    @Override
                    public DeletelibBean convert(JsonElement data) {
                        return new Gson().fromJson(data, DeletelibBean.class);
                    }

                    @Override
                    public void onSucess(DeletelibBean data) {
                        loadDiss();
                            // Removal is by index, not by bookId, so the list must not be reloaded
                            // or reordered between opening the popup and this reply.
                            studyLibraryBeanList.remove(position);
                            studyLibAdapter.notifyDataSetChanged();
                            ToastUtil.show(StudyLibraryActivity.this, "删除成功");

                    }
                });
    }
    //点击事件
    private void onClick() {
        //返回
        ivDeletelibReturn.setOnClickListener(view -> finish());
        //下拉刷新
        refreshDeleteLibrary.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any footer animation before the list is reset.
                refreshDeleteLibrary.finishLoadMore();
                refreshDeleteLibrary.setDisableContentWhenRefresh(true);
                if (NetStateUtils.getAPNType(StudyLibraryActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyLibraryActivity.this)) {
                    refreshDeleteLibrary.setEnableLoadMore(false);
                    refreshDeleteLibrary.finishRefresh();
                    ToastUtil.show(StudyLibraryActivity.this,"网络连接失败，请检查网络连接");

                }else {
                    // A refresh during a pending load-more ends at once without refetching, so the
                    // two requests never both append to the list.
                    if (isLoad) {
                        refreshDeleteLibrary.finishRefresh();
                    } else {
                        refreshDeleteLibrary.setEnableLoadMore(true);
                        isRefrensh = true;
                        // Resets paging and empties the list, notifying the adapter so the old
                        // rows disappear before the new first page arrives.
                        page = 1;
                        studyLibraryBeanList.clear();
                        if (studyLibAdapter != null) {
                            studyLibAdapter.notifyDataSetChanged();
                        }
                        onStudyLibrary();
                        // Ends the header animation after 1500 ms even if no reply has come;
                        // onSucess can end it sooner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshDeleteLibrary.finishRefresh();
                            }
                        }, 1500);
                    }
                }
            }


        });

        //加载更多
        refreshDeleteLibrary.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the content from being used while the footer is loading.
                refreshDeleteLibrary.setDisableContentWhenLoading(true);
                if(NetStateUtils.getAPNType(StudyLibraryActivity.this) == 0 || !NetStateUtils.isNetworkConnected(StudyLibraryActivity.this)){
                    ToastUtil.show(StudyLibraryActivity.this, "网络异常，请稍后再试");
                    refreshDeleteLibrary.finishLoadMore();
                }else{
                    if (isRefrensh) {

                    } else {
                        // Only one load-more runs at a time. For example, page 1 becomes page 2
                        // and isEnd becomes 1, so repeated triggers do nothing until a callback
                        // sets isEnd back to 0.
                        if(isEnd==0){
                            isLoad = true;
                            page++;
                            isEnd=1;
                            onStudyLibrary();
                        }
                    }
                }
            }
        });

        //网络异常时重新请求接口
        linDeletelibNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view starts over at page 1 with an empty list; isLoad
                // and isRefrensh are left unchanged.
                studyLibraryBeanList.clear();
                page=1;
                onStudyLibrary();
            }
        });
    }

    /**
     * 悬浮窗
     */
    public void initpop(Integer bookId,int position ) {
        // Builds the delete-confirm popup from a layout and sets its own title, description,
        // colour and button texts.
        View popupView = LayoutInflater.from(this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();//自带的LayoutParam，
        TextView mTvXzTitle = popupView.findViewById(R.id.tv_qiehuan);
        TextView mTvXZDesc = popupView.findViewById(R.id.tv_desc);
        Button mBtnNo = popupView.findViewById(R.id.btn_no);
        Button mBtnYes = popupView.findViewById(R.id.btn_yes);
        mTvXzTitle.setText("你是否确定要删除该句库？");
        mTvXZDesc.setText("删除后该句库中短句的掌握记录将不再保留，需从零开始学习！");
        mTvXZDesc.setTextColor(Color.parseColor("#5E5E5E"));
        mTvXZDesc.setTextSize(15);
        mBtnNo.setText("取消");
        mBtnYes.setText("确定");
        // The width is the screen width minus 80 pixels, so 1080 gives 1000; the height wraps the
        // content.
        popupWindow = new PopupWindow(popupView, getWindowManager().getDefaultDisplay().getWidth() - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        //下面是设置屏幕的透明度
        WindowManager.LayoutParams W_L_params = getWindow().getAttributes();
        // Dims the activity window to half alpha while the popup is up; the dismiss listener
        // undoes this.
        W_L_params.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(W_L_params);
        //填写下面的弹出框关闭监听事件，在弹出框关闭时，窗口透明度恢复1.0f，不再透明
        popupWindow.setOnDismissListener(() -> {
            // Restores full alpha and clears the dim flag on every dismiss, whichever button
            // closed the popup.
            W_L_params.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(W_L_params);
        });
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window before the delete request is queued.
                popupWindow.dismiss();
                Deletelib(bookId,position);
                // Posts 10 on the isState channel of LiveDataBus as soon as the request is queued,
                // before its reply comes back.
                LiveDataBus.get().with("isState").postValue(10);
            }
        });
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // A fresh, unattached inflate of the activity layout serves only as the anchor for
        // showAtLocation, which centres the popup.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_studylibrary, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    //悬浮窗显示时屏蔽触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup shows stops every touch from reaching the activity's
        // views; the popup window still receives its own touches.
        if (popupWindow!=null&&popupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

}
