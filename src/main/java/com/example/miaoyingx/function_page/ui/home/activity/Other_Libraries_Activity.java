/*
 * Shows a screen for picking and starting a sentence library (句库), with a list loaded from the
 * server and one main button. processLogic reads the current book and the zero-buy details from
 * the launching Intent and sets the title and button text. onOtherLibrary fetches the library list
 * into a HomeLibrariesAdapter. The main button, and the per-item handler OnClickListener, branch
 * on isTest, the stored "isPay" value and whether a book id is already known. They end in a test
 * screen, a purchase popup or overlay, a vocabulary list, or onBookId. onBookId asks the server
 * for the current book, resets the stored progress keys when a new book begins, opens
 * StudyActivity or RemindActivity, and then closes this screen.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.StartChallengeActivity;
import com.example.miaoyingx.function_page.ui.home.homeadapter.HomeLibrariesAdapter;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBean;
import com.example.miaoyingx.function_page.ui.home.homebean.OtherLibraryBookIdBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Other_Libraries_Activity extends Baseacivity {


    @BindView(R.id.juku_return)
    ImageView jukuReturn;
    @BindView(R.id.iv_juku1)
    ImageView ivJuku1;
    @BindView(R.id.tv_juku1)
    TextView tvJuku1;
    @BindView(R.id.tv_juziku)
    TextView tvJuziku;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_learning)
    Button btnLearning;

    @BindView(R.id.iv_juku_jingling)
    ImageView ivJukuJingling;

    @BindView(R.id.recy_libraries)
    RecyclerView recyLibraries;

    /**
     * Collects every library returned by onOtherLibrary. The adapter is given the response list
     * itself, not this field.
     */
    private List<OtherLibraryBean> list = new ArrayList<>();

    @BindView(R.id.re_libraries)
    RelativeLayout reLibraries;

    @BindView(R.id.lin_libraries_study)
    LinearLayout linLibrariesStudy;

    @BindView(R.id.lin_libraries_pay)
    LinearLayout linLibrariesPay;

    @BindView(R.id.view_libraries)
    View viewLibraries;

    @BindView(R.id.ima_libraries_close)
    ImageView imaLibrariesClose;

    @BindView(R.id.re_otherlibraries_title)
    RelativeLayout reOtherlibrariesTitle;

    /**
     * Id and name of the book the user is currently on, read from the Intent. A null or empty id
     * means no book has been chosen yet, and several branches test for that case.
     */
    private String boodId;
    private String boodName;
    /**
     * Both ints default to 0 when the Intent lacks them and are only forwarded to StudyActivity,
     * RemindActivity and Vocabulary_listActivity.
     */
    private int learntime;
    private int learnSentenceNum;

    /**
     * Zero-buy details taken from the Intent and forwarded unchanged to ZeroBuyActivity and
     * Vocabulary_listActivity. Any of them may be null.
     */
    private String zeroBuyUrlTitle;
    private String zeroBuyUrl;
    private String wechatQrCode;
    private String wechatNumber;
    private String zeroBuyName;
    /**
     * 0 selects test mode: the title becomes "考试", the main button opens StartChallengeActivity,
     * and list taps only show a toast. Any other value is learning mode. A missing extra also
     * gives 0.
     */
    private int isTest;

    @Override
    protected int setLayout() {
        return R.layout.activity_other__libraries_;
    }


    @Override
    protected void initDatas() {
        // Starts the asynchronous list request. Its results arrive later in the callback inside
        // onOtherLibrary.
        onOtherLibrary();//请求数据
    }

    @Override
    protected void processLogic() {
        // Every extra is read before any branch runs, because the click handlers set up below rely
        // on these fields.
        Intent intent = getIntent();
        boodId = intent.getStringExtra("bookId");
        boodName = intent.getStringExtra("bookName");
        learntime = intent.getIntExtra("daylearn", 0);
        learnSentenceNum = intent.getIntExtra("LearnSentenceNum", 0);
        zeroBuyName = intent.getStringExtra("zeroBuyName");
        wechatNumber = intent.getStringExtra("wechatNumber");
        zeroBuyUrlTitle = intent.getStringExtra("zeroBuyUrlTitle");
        wechatQrCode = intent.getStringExtra("wechatQrCode");
        zeroBuyUrl = intent.getStringExtra("zeroBuyUrl");
        isTest = intent.getIntExtra("isTest", 0);
        // First sets the title from bookName, or "暂无" when there is none. The test-mode check
        // below may then overwrite it.
        if (boodName != null) {
            tvTitle.setText(boodName);
        } else {
            tvTitle.setText("暂无");
        }
        // Test mode wins over the book name. For example, with bookName "A" and isTest 0 the title
        // ends as "考试" and the button reads "开始考试".
        if (isTest == 0) {
            tvTitle.setText("考试");
            btnLearning.setText("开始考试");
        } else {
            btnLearning.setText("开始学习");
        }

        // Falls back to "暂无" when the title ended up empty, for example when bookName was an empty
        // string and isTest is not 0.
        if (tvTitle.getText().toString() == null || tvTitle.getText().toString().equals("")) {
            tvTitle.setText("暂无");
        }
        // Listeners are attached only after isTest and boodId are set, since the handlers read
        // those fields when clicked.
        onClick();

    }


    private void onClick() {
        jukuReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击开始学习
        btnLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test mode opens StartChallengeActivity with no extras and keeps this screen
                // open.
                if (isTest == 0) {
                    Intent intent = new Intent(Other_Libraries_Activity.this, StartChallengeActivity.class);
                    startActivity(intent);
                } else {
                    // Only the exact stored value "0" takes the direct study path. A missing key
                    // gives "" and, like any other value, leads to the purchase popup further
                    // down.
                    if (mygxsp.getString("isPay", "").equals("0")) {
                        //正式学习
                        if (boodId == null || boodId.isEmpty()) {
                            ToastUtil.show(Other_Libraries_Activity.this, "请选择句库");
                            return;
                        }
                        // All three stored lists empty means no study is in progress, so study
                        // starts fresh. If any one of them holds data, RemindActivity is opened
                        // instead with the same four extras.
                        if ((mygxsp.getString("Studylist", "") == null || mygxsp.getString("Studylist", "").equals("")) && (mygxsp.getString("Testonelist", "") == null || mygxsp.getString("Testonelist", "").equals("")) && (mygxsp.getString("TestTwolist", "") == null || mygxsp.getString("TestTwolist", "").equals(""))) {
                            // Only the daily count is reset here. The three lists are already
                            // empty on this path, so they are left as they are.
                            edit.putString("studyNumber", "0").commit();//进入新的句库后需要把今日学习个数清零。
                            Intent intent = new Intent(Other_Libraries_Activity.this, StudyActivity.class);
                            intent.putExtra("bookId", boodId);
                            intent.putExtra("bookName", boodName);
                            intent.putExtra("daylearn", learntime);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Other_Libraries_Activity.this, RemindActivity.class);
                            intent.putExtra("bookId", boodId);
                            intent.putExtra("bookName", boodName);
                            intent.putExtra("daylearn", learntime);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                        }
                    } else {
                        //付费
                        if (boodId == null || boodId.isEmpty()) {
                            ToastUtil.show(Other_Libraries_Activity.this, "请选择句库");
                        } else {
                            View contentView = LayoutInflater.from(Other_Libraries_Activity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                            Button popBtnNo = (Button) contentView.findViewById(R.id.btn_no);
                            Button popBtnYes = (Button) contentView.findViewById(R.id.btn_yes);
                            final PopupWindow popupWindow_put = new PopupWindow(contentView, 900, 500); //PopWindow的大小
                            popupWindow_put.setOutsideTouchable(true);
                            //窗口背景变灰
                            final WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 0.5f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                            popupWindow_put.setOnDismissListener(() -> {
                                //窗口背景透明
                                lp.alpha = 1f;
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(lp);
                            });
                            // The "no" button opens BuyActivity, dismisses the popup and finishes
                            // this screen. Dismissing first makes sure the dim is undone before
                            // the activity goes away.
                            popBtnNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Other_Libraries_Activity.this, BuyActivity.class);
                                    startActivity(intent);
                                    popupWindow_put.dismiss();
                                    finish();
                                }
                            });
                            // The "yes" button passes the five zero-buy extras to ZeroBuyActivity.
                            popBtnYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Other_Libraries_Activity.this, ZeroBuyActivity.class);
                                    intent.putExtra("zeroBuyName", zeroBuyName);
                                    intent.putExtra("wechatNumber", wechatNumber);
                                    intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                                    intent.putExtra("wechatQrCode", wechatQrCode);
                                    intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                                    startActivity(intent);
                                }
                            });
                            popupWindow_put.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }

                    }
                }
            }
        });

        // An empty listener on the overlay consumes taps so they do not reach the views underneath
        // it while it is visible.
        reLibraries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，不向下层传递
            }
        });
    }

    //句库列表
    private void onOtherLibrary() {
        // showloading is paired with loadDiss, which both the error and the success callbacks
        // call, so the indicator is hidden on either outcome.
        showloading();
        // A vertical LinearLayoutManager is used, and nested scrolling is turned off so the list
        // scrolls together with its parent instead of on its own.
        recyLibraries.setLayoutManager(new LinearLayoutManager(Other_Libraries_Activity.this));
        recyLibraries.setHasFixedSize(true);
        recyLibraries.setNestedScrollingEnabled(false);

        // A GET request to ApiUrl.otherLibrary with the shared headers from HeaderUtils and no
        // query parameters.
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.otherLibrary)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        // The callback first turns the response JSON into a list of OtherLibraryBean through
        // convert, then hands that list to onSucess.
        httpClient.enqueue(new BaseHttpCallBack<List<OtherLibraryBean>>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                // The network-state check comes first. Only when a network is present are the
                // codes tested: 1118 or 2016 clear the stored token and send the user to
                // LoginActivity. Any other failure shows the server's message.
                if (NetStateUtils.getAPNType(Other_Libraries_Activity.this) == 0 || !NetStateUtils.isNetworkConnected(Other_Libraries_Activity.this)) {
                    ToastUtil.show(Other_Libraries_Activity.this, "网络异常，请稍后再试");
                } else if (code == 1118 || code == 2016) {
                    edit.putString("token", "").commit();
                    ToastUtil.show(Other_Libraries_Activity.this, "账号异地登录");
                    startActivity(new Intent(Other_Libraries_Activity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(Other_Libraries_Activity.this, message);
                }
            }

            @Override
            public List<OtherLibraryBean> convert(JsonElement jsonElement) {
                return JsonUtils.jsonToClassList(jsonElement, OtherLibraryBean.class);
            }

            @Override
            public void onSucess(List<OtherLibraryBean> otherLibraryBeans) {
                loadDiss();
                // Repeated calls append, so the field can hold duplicates. The adapter below shows
                // only this response.
                list.addAll(otherLibraryBeans);
                HomeLibrariesAdapter adapter = new HomeLibrariesAdapter(Other_Libraries_Activity.this, otherLibraryBeans);
                recyLibraries.setAdapter(adapter);
            }
        });

    }

    //词汇列表
    public void OnClickListener(int color, int dk, int id, String newBookName) {

        // In test mode every list item is blocked with a toast. The other parameters are then
        // ignored.
        if (isTest == 0) {
            ToastUtil.show(Other_Libraries_Activity.this, "请参加完考试后，再来学习！");
        } else {
            // dk 0 leads to the purchase or book-selection flow, and dk 1 opens the vocabulary
            // list. Any other value does nothing.
            if (dk == 0) {
                //未达标
                if (mygxsp.getString("isPay", "").equals("1")) {//已付费
                    // With no current book, the in-layout overlay reLibraries is shown instead of
                    // a popup. Its three listeners are attached again on each tap, each one
                    // replacing the one before.
                    if (boodId == null || boodId.isEmpty()) {
                        reLibraries.setVisibility(View.VISIBLE);
                        linLibrariesStudy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reLibraries.setVisibility(View.GONE);
                                // The overlay is hidden before the request so it does not stay on
                                // top while the loading indicator and the next screen appear.
                                onBookId(id);
                            }
                        });
                        // Opens BuyActivity and hides the overlay, but keeps this screen open,
                        // unlike the popup's "no" button.
                        linLibrariesPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Other_Libraries_Activity.this, BuyActivity.class);
                                startActivity(intent);
                                reLibraries.setVisibility(View.GONE);
                            }
                        });
                        imaLibrariesClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reLibraries.setVisibility(View.GONE);
                            }
                        });
                    } else {

                        // With a current book, the same dimmed 900 by 500 pixel popup as on the
                        // main button is shown. Here, though, the "yes" button also dismisses it
                        // after launching ZeroBuyActivity.
                        View contentView = LayoutInflater.from(Other_Libraries_Activity.this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
                        Button popBtnNo = (Button) contentView.findViewById(R.id.btn_no);
                        Button popBtnYes = (Button) contentView.findViewById(R.id.btn_yes);
                        final PopupWindow popupWindow_put = new PopupWindow(contentView, 900, 500); //PopWindow的大小
                        popupWindow_put.setOutsideTouchable(true);
                        //窗口背景变灰
                        final WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.5f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                        popupWindow_put.setOnDismissListener(() -> {
                            //窗口背景透明
                            lp.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        });
                        popBtnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Other_Libraries_Activity.this, BuyActivity.class);
                                startActivity(intent);
                                popupWindow_put.dismiss();
                                finish();
                            }
                        });
                        popBtnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Other_Libraries_Activity.this, ZeroBuyActivity.class);
                                intent.putExtra("zeroBuyName", zeroBuyName);
                                intent.putExtra("wechatNumber", wechatNumber);
                                intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                                intent.putExtra("wechatQrCode", wechatQrCode);
                                intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                                startActivity(intent);
                                popupWindow_put.dismiss();
                            }
                        });
                        popupWindow_put.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    }
                } else {
                    onBookId(id);
                }
            } else if (dk == 1) {
                //已达标
                Intent intent = new Intent(Other_Libraries_Activity.this, Vocabulary_listActivity.class);
                // Forwards the tapped item's id and name together with the current book and the
                // zero-buy extras, so Vocabulary_listActivity gets the same context this screen
                // has.
                intent.putExtra("id", id);
                intent.putExtra("bookId", boodId);
                intent.putExtra("bookName", boodName);
                intent.putExtra("newBookName", newBookName);
                intent.putExtra("daylearn", learntime);
                intent.putExtra("LearnSentenceNum", learnSentenceNum);

                intent.putExtra("zeroBuyName", zeroBuyName);
                intent.putExtra("wechatNumber", wechatNumber);
                intent.putExtra("zeroBuyUrlTitle", zeroBuyUrlTitle);
                intent.putExtra("wechatQrCode", wechatQrCode);
                intent.putExtra("zeroBuyUrl", zeroBuyUrl);
                startActivity(intent);
            }
        }
    }


    //点击句库  获取bookId数据
    private void onBookId(int id) {
        // Resolves the tapped library into the server's current book and opens the right study
        // screen. The success callback always finishes this activity after its launch.
        showloading();
        // The tapped id is sent as the "bookId" query parameter. It is an int, while the stored
        // boodId is a String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", id);
        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.otherLibraryBookId)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        httpClient.enqueue(new BaseHttpCallBack<OtherLibraryBookIdBean>() {
            @Override
            public void error(String message, int code) {
                loadDiss();
                // Error handling is the same as in onOtherLibrary: network check first, then codes
                // 1118 and 2016 force a new login, otherwise the server message is shown.
                if (NetStateUtils.getAPNType(Other_Libraries_Activity.this) == 0 || !NetStateUtils.isNetworkConnected(Other_Libraries_Activity.this)) {
                    ToastUtil.show(Other_Libraries_Activity.this, "网络异常，请稍后再试");
                } else if (code == 1118 || code == 2016) {
                    edit.putString("token", "").commit();
                    ToastUtil.show(Other_Libraries_Activity.this, "账号异地登录");
                    startActivity(new Intent(Other_Libraries_Activity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(Other_Libraries_Activity.this, message);
                }

            }

            @Override
            public OtherLibraryBookIdBean convert(JsonElement jsonElement) {
                // The response is parsed into a single OtherLibraryBookIdBean, not a list.
                return JsonUtils.jsonToClass(jsonElement, OtherLibraryBookIdBean.class);
            }

            @Override
            public void onSucess(OtherLibraryBookIdBean otherLibraryBookIdBean) {
                loadDiss();
                // The title is updated before navigation, and falls back to "暂无" when the server
                // gives no name.
                if (otherLibraryBookIdBean.getCurrentBookName() != null) {
                    tvTitle.setText(otherLibraryBookIdBean.getCurrentBookName());
                } else {
                    tvTitle.setText("暂无");
                }

                // With no earlier book, progress is wiped. That means the daily count
                // "studyNumber" is set to "0" and the three stored lists are set to "".
                // StudyActivity then opens with the server's id and name.
                if (boodId == null || boodId.isEmpty()) {
                    edit.putString("studyNumber", "0").commit();//进入新的句库后需要把今日学习个数清零。
                    edit.putString("Studylist", "").commit();
                    edit.putString("Testonelist", "").commit();
                    edit.putString("TestTwolist", "").commit();
                    Intent intent = new Intent(Other_Libraries_Activity.this, StudyActivity.class);
                    intent.putExtra("bookId", String.valueOf(otherLibraryBookIdBean.getCurrentBookId()));
                    intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                    intent.putExtra("daylearn", learntime);
                    intent.putExtra("LearnSentenceNum", learnSentenceNum);
                    startActivity(intent);
                } else {

                    // Compares the text of the server id with boodId. For example, boodId "12" and
                    // a current id of 12 match, because String.valueOf(12) is "12".
                    if (boodId.equals(String.valueOf(otherLibraryBookIdBean.getCurrentBookId()))) {
                        // Same book: if no stored list holds data, a fresh StudyActivity opens.
                        // Otherwise RemindActivity opens. Both use the Intent's bookName, not the
                        // server's.
                        if ((mygxsp.getString("Studylist", "") == null || mygxsp.getString("Studylist", "").equals("")) && (mygxsp.getString("Testonelist", "") == null || mygxsp.getString("Testonelist", "").equals("")) && (mygxsp.getString("TestTwolist", "") == null || mygxsp.getString("TestTwolist", "").equals(""))) {
                            edit.putString("studyNumber", "0").commit();//进入新的句库后需要把今日学习个数清零。
                            edit.putString("Studylist", "").commit();
                            edit.putString("Testonelist", "").commit();
                            edit.putString("TestTwolist", "").commit();
                            Intent intent = new Intent(Other_Libraries_Activity.this, StudyActivity.class);
                            intent.putExtra("bookId", String.valueOf(otherLibraryBookIdBean.getCurrentBookId()));
                            intent.putExtra("bookName", boodName);
                            intent.putExtra("daylearn", learntime);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Other_Libraries_Activity.this, RemindActivity.class);
                            intent.putExtra("bookId", String.valueOf(otherLibraryBookIdBean.getCurrentBookId()));
                            intent.putExtra("bookName", boodName);
                            intent.putExtra("daylearn", learntime);
                            intent.putExtra("LearnSentenceNum", learnSentenceNum);
                            startActivity(intent);
                        }
                    } else {
                        // A different book replaces the old one, so all progress keys are reset
                        // before StudyActivity opens with the server's id and name.
                        edit.putString("studyNumber", "0").commit();//进入新的句库后需要把今日学习个数清零。
                        edit.putString("Studylist", "").commit();
                        edit.putString("Testonelist", "").commit();
                        edit.putString("TestTwolist", "").commit();
                        Intent intent = new Intent(Other_Libraries_Activity.this, StudyActivity.class);
                        intent.putExtra("bookId", String.valueOf(otherLibraryBookIdBean.getCurrentBookId()));
                        intent.putExtra("bookName", otherLibraryBookIdBean.getCurrentBookName());
                        intent.putExtra("daylearn", learntime);
                        intent.putExtra("LearnSentenceNum", learnSentenceNum);
                        startActivity(intent);
                    }
                }

                // Runs after whichever launch was chosen, so this screen is gone when the user
                // returns from study.
                finish();
            }
        });
    }
}
