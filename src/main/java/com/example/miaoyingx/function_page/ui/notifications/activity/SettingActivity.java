/*
 * Runs the settings screen: each row opens its own screen, and the delete row opens a confirmation
 * popup instead. The avatar, name, phone and WeChat id come in as intent extras, are kept or
 * re-read here, and are passed on to the account-and-security screen. Confirming the popup posts
 * to the delete-user endpoint. On success it blanks the stored token and three cached list
 * strings, then opens login and closes this screen. While the popup is showing, dispatchTouchEvent
 * swallows every touch on the activity, so only the popup's buttons respond.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.DeleteUserBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends Baseacivity {

    @BindView(R.id.cons)
    RelativeLayout cons;

    @BindView(R.id.View1)
    View View1;
    @BindView(R.id.iv_zhanghaoanquan)
    ImageView ivZhanghaoanquan;
    @BindView(R.id.tv_zhanghaoanquan)
    TextView tvZhanghaoanquan;

    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.View2)
    View View2;
    @BindView(R.id.iv_qingkongjuku)
    ImageView ivQingkongjuku;
    @BindView(R.id.tv_qingkongjuku)
    TextView tvQingkongjuku;

    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.View3)
    RelativeLayout View3;
    @BindView(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;

    @BindView(R.id.View4)
    View View4;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.tv_shanchu)
    TextView tvShanchu;
    @BindView(R.id.view04)
    View view04;

    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    /**
     * Holds the popup most recently built by initpop; dispatchTouchEvent reads it to decide
     * whether to block touches, and it stays null until the delete row is first clicked.
     */
    private PopupWindow popupWindow;
    /**
     * Filled from the launching intent in initDatas and only read when View1 is clicked; if the
     * extra was absent the value is null and is forwarded as null.
     */
    private String name;
    private String img;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.ima_app)
    ImageView imaApp;
    @BindView(R.id.re_app_version)
    RelativeLayout reAppVersion;

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");

        Map<String, String> header = new HashMap<>();


    }

    @Override
    protected void processLogic() {
        onClick();


    }

    /**
     * Listeners read the fields and intent at click time, not when registered, so later changes to
     * name or img are what gets forwarded.
     */
    private void onClick() {
        View1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ModifyActivity.class);
                intent.putExtra("titlename", "账号与安全");
                intent.putExtra("img", img);
                intent.putExtra("name", name);
                // ModifyActivity also needs the profile's phone and WeChat id; the mine page hands them on.
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("wxOpenId", getIntent().getStringExtra("wxOpenId"));
                // The same phone extra is sent under two keys, phone and phonenumber, so
                // ModifyActivity gets it under either name.
                intent.putExtra("phonenumber", getIntent().getStringExtra("phone"));
                startActivity(intent);
            }
        });
        View2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, StudyLibraryActivity.class));
            }
        });
        View3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, MyAdressActivity.class));
            }
        });
        View4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initpop();

            }
        });
        reAppVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,InspectAppActivity.class));
            }
        });
    }

    /**
     * Inflates and configures a new PopupWindow on every call and stores it in popupWindow,
     * replacing any earlier one.
     */
    private void initpop() {
        View view = LayoutInflater.from(this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        TextView title = view.findViewById(R.id.tv_qiehuan);
        TextView desc = view.findViewById(R.id.tv_desc);
        Button no = view.findViewById(R.id.btn_no);
        Button yes = view.findViewById(R.id.btn_yes);

        title.setText("确定要删除用户吗？");
        desc.setText("所有学习记录以及账号余额将会丢失，请谨慎操作！");

        desc.setTextColor(Color.parseColor("#5E5E5E"));
        desc.setTextSize(15);
        // The button with id btn_no carries the confirm label and runs the deletion below, while
        // btn_yes carries the cancel label and only dismisses.
        no.setText("确定");
        yes.setText("取消");

        // The popup is the display width minus 80 pixels; on a 1080-pixel-wide display that is
        // 1000, leaving 40 pixels on each side once centred.
        int screenwid = getWindowManager().getDefaultDisplay().getWidth();

        popupWindow = new PopupWindow(view, screenwid - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With neither focus nor outside touch, tapping outside does not dismiss; together with
        // dispatchTouchEvent the user has to press one of the two buttons.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Halving the window alpha with FLAG_DIM_BEHIND fades the activity behind the popup; the
        // dismiss listener restores alpha 1 and clears the flag, so both buttons undo the dimming
        // through dismiss.
        lp.alpha = 0.5f;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lifts the dimming and the touch block before the loading
                // indicator appears and the request starts.
                popupWindow.dismiss();

                showloading();
                // The request body carries no parameters; only the headers from HeaderUtils are
                // attached.
                Map<String, Object> Parames = new HashMap<>();
                new HttpClient.Buidler()
                        .setBaseUrl(ApiUrl.BaseURL)
                        .setApiUrl(ApiUrl.DeleteUser)
                        .setParamser(Parames)
                        .post()
                        .setHeadres(HeaderUtils.getInstance())
                        .build()
                        .enqueue(new BaseHttpCallBack<DeleteUserBean>() {
                            @Override
                            public void error(String message, int code) {
                                loadDiss();
                                // A lost connection is checked before the server's code, so an
                                // offline failure shows a generic network message whatever code
                                // arrives.
                                if (NetStateUtils.getAPNType(SettingActivity.this) == 0||!NetStateUtils.isNetworkConnected(SettingActivity.this)) {
                                    ToastUtil.show(SettingActivity.this, "网络异常，请稍后再试");
                                } else {
                                    // For code 1118 or 2016 the stored token is blanked, login is
                                    // opened and this screen finishes; any other code just shows
                                    // the server's message and stays here.
                                    if (code == 1118||code == 2016){
                                        // The edit object comes from the base activity; commit
                                        // writes synchronously, so the blank token is stored
                                        // before LoginActivity starts.
                                        edit.putString("token", "").commit();
                                        ToastUtil.show(SettingActivity.this, "账号异地登录");
                                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                        finish();
                                    }else {
                                        ToastUtil.show(SettingActivity.this, message);
                                    }

                                }
                            }

                            @Override
                            public DeleteUserBean convert(JsonElement element) {

                                // Gson maps the response element onto DeleteUserBean; the result
                                // is what onSucess receives.
                                return new Gson().fromJson(element, DeleteUserBean.class);
                            }

                            @Override
                            public void onSucess(DeleteUserBean bean) {
                                loadDiss();
                                // The token and the three cached lists are each blanked and
                                // committed one by one before login is opened and this screen is
                                // finished.
                                edit.putString("token", "").commit();
                                edit.putString("Studylist", "").commit();
                                edit.putString("Testonelist", "").commit();
                                edit.putString("TestTwolist", "").commit();
                                ToastUtil.show(SettingActivity.this, "注销成功");
                                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                finish();
                            }
                        });
            }
        });

        // cons is the anchor that supplies the window token; Gravity.CENTER with zero offsets
        // places the popup in the middle of the screen.
        popupWindow.showAtLocation(cons, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no view in this activity receives the touch
        // while the popup shows; the popup has its own window, so its buttons still get their
        // clicks.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }


        return super.dispatchTouchEvent(ev);
    }


    /**
     * The back arrow's click is wired by the binding class rather than in onClick, and simply
     * closes the screen.
     */
    @OnClick(R.id.iv_syudy_return)
    public void onViewClicked() {
        finish();
    }
}
