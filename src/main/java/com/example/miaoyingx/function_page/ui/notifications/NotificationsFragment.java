/*
 * Shows the signed-in user's profile and sends each row to its screen. initView binds the header
 * views and wires every row through entry. onResume fetches the profile whenever a token is
 * stored; the success callback fills the header and keeps the bean in mine. entry reads mine when
 * the row is tapped, so a tap before the first answer arrives opens the screen without profile
 * extras. The token is read again from the preferences on each check, so a sign-in or sign-out
 * elsewhere takes effect on the next resume or tap.
 */
package com.example.miaoyingx.function_page.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.CollectingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Common_ProblemActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Error_feedbackActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Exchange_ShopActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.IndentActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.InviteFriendsActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.MeasurementActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.PurposeActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.RankingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Redeem_CodeActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.SettingActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.TutorialActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WalletActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WinningActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.learning_recordActivity;
import com.example.miaoyingx.function_page.ui.notifications.mybean.MineBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * The mine tab: the profile from user/token/info (avatar, nickname, learn days and counts) and the
 * entries to the area's screens. Without a token each entry opens LoginActivity instead.
 */
public class NotificationsFragment extends BaseFragment {

    private ImageView ivTouxiang;
    private TextView tvName;
    private TextView tvLearnDays;
    private TextView tvLearnNum;
    /**
     * Last profile received. It is null until the first successful load, and a later failure
     * leaves it unchanged, so the extras can be from an older load.
     */
    private MineBean mine;

    @Override
    protected int setLayout() {
        return R.layout.fragment_notifications;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ivTouxiang = view.findViewById(R.id.iv_touxiang);
        tvName = view.findViewById(R.id.tv_name);
        tvLearnDays = view.findViewById(R.id.tv_learn_days);
        tvLearnNum = view.findViewById(R.id.tv_learn_num);
        entry(view, R.id.tv_mine_setting, SettingActivity.class);
        entry(view, R.id.tv_mine_wallet, WalletActivity.class);
        entry(view, R.id.tv_mine_collecting, CollectingActivity.class);
        entry(view, R.id.tv_mine_learning_record, learning_recordActivity.class);
        entry(view, R.id.tv_mine_ranking, RankingActivity.class);
        entry(view, R.id.tv_mine_error_feedback, Error_feedbackActivity.class);
        entry(view, R.id.tv_mine_invite, InviteFriendsActivity.class);
        entry(view, R.id.tv_mine_indent, IndentActivity.class);
        entry(view, R.id.tv_mine_winning, WinningActivity.class);
        entry(view, R.id.tv_mine_measurement, MeasurementActivity.class);
        entry(view, R.id.tv_mine_exchange_shop, Exchange_ShopActivity.class);
        entry(view, R.id.tv_mine_redeem_code, Redeem_CodeActivity.class);
        entry(view, R.id.tv_mine_purpose, PurposeActivity.class);
        entry(view, R.id.tv_mine_common_problem, Common_ProblemActivity.class);
        entry(view, R.id.tv_mine_tutorial, TutorialActivity.class);
        // The header block leads to the same SettingActivity as the settings row, behind the same
        // token check.
        entry(view, R.id.lin_mine_head, SettingActivity.class);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void processLogic() {
    }

    /** Reloads on every return to the tab, so a profile edit shows at once. */
    @Override
    public void onResume() {
        super.onResume();
        // With no token, no request is sent and the header keeps whatever it showed before.
        if (!token().isEmpty()) {
            loadProfile();
        }
    }

    private String token() {
        // A null preferences object counts as signed out, so callers only have to compare against
        // the empty string.
        return Baseacivity.mygxsp == null ? "" : Baseacivity.mygxsp.getString("token", "");
    }

    /**
     * Binds one row. The choice between LoginActivity and screen is made at tap time, not at bind
     * time, so a sign-in made after binding is honoured.
     */
    private void entry(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token().isEmpty()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), screen);
                // The extras go to every screen alike; a screen that reads none of them gets them
                // anyway.
                if (mine != null) {
                    // SettingActivity and WalletActivity show these; SettingActivity hands the
                    // phone and WeChat id on to ModifyActivity (null when the profile has none).
                    intent.putExtra("img", mine.getHeadImg());
                    intent.putExtra("name", mine.getNickname());
                    // Empty strings are turned into null as well; for example, a phone of ""
                    // arrives as a null extra, the same as a missing one.
                    intent.putExtra("phone", TextUtils.isEmpty(mine.getPhone()) ? null : mine.getPhone());
                    intent.putExtra("wxOpenId", TextUtils.isEmpty(mine.getWxOpenId()) ? null : mine.getWxOpenId());
                }
                startActivity(intent);
            }
        });
    }

    private void loadProfile() {
        // Sends a GET with an empty parameter map to ApiUrl.Mine on ApiUrl.BaseURL, using the
        // shared headers. The answer comes back asynchronously, possibly after the fragment has
        // left its activity.
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Mine)
                .setParamser(new HashMap<String, Object>())
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MineBean>() {
                    @Override
                    public MineBean convert(JsonElement data) {
                        // convert receives the answer's data element, and Gson maps it onto
                        // MineBean by field name.
                        return new Gson().fromJson(data, MineBean.class);
                    }

                    @Override
                    public void onSucess(MineBean bean) {
                        // Stops when the fragment is detached: getActivity would return null, and
                        // the views are no longer shown.
                        if (!isAdded()) {
                            return;
                        }
                        // Stored before the views are filled, so the next tap already carries the
                        // new extras.
                        mine = bean;
                        // fallback covers a null address and error covers a failed load; both show
                        // R.mipmap.bg.
                        Glide.with(NotificationsFragment.this).load(bean.getHeadImg())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .error(R.mipmap.bg).fallback(R.mipmap.bg)
                                .into(ivTouxiang);
                        tvName.setText(bean.getNickname());
                        // number turns a missing count into 0. For example, a null totalLearnDays
                        // shows 已学习0天 instead of throwing on unboxing.
                        tvLearnDays.setText("已学习" + number(bean.getTotalLearnDays()) + "天");
                        tvLearnNum.setText("累计学习" + number(bean.getTotalLearnNum()) + "句");
                    }

                    @Override
                    public void error(String msg, int code) {
                        if (!isAdded()) {
                            return;
                        }
                        // The offline test comes first, so any failure while offline shows the
                        // network toast, even for code 1118 or 2016. getAPNType returning 0 counts
                        // as offline, just like isNetworkConnected returning false.
                        if (NetStateUtils.getAPNType(getActivity()) == 0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                        } else if (code == 1118 || code == 2016) {
                            // Clearing the token means the next resume skips the load and every
                            // row leads to login until a new sign-in. commit writes synchronously
                            // before LoginActivity opens, and mine is left as it was.
                            Baseacivity.edit.putString("token", "").commit();
                            ToastUtil.show(getActivity(), "账号异地登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            // Any other failure shows the message the callback received,
                            // unchanged.
                            ToastUtil.show(getActivity(), msg);
                        }
                    }
                });
    }

    /**
     * Unboxing a null Integer would throw, so null maps to 0; any other value passes through
     * unchanged.
     */
    private static int number(Integer value) {
        return value == null ? 0 : value;
    }
}
