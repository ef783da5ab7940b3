/*
 * Shows the invite-friends screen and loads its data from the server. setLayout supplies the
 * layout. initDatas posts an empty parameter map to the InviteFriends endpoint, and Gson turns
 * each JSON reply into an InviteFriendsBean. A request failure is shown to the user as a short
 * toast. InviteFriendsActivity_ViewBinding fills the annotated view fields and forwards taps on
 * eleven of those views to onViewClicked, which routes them by view id.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.InviteFriendsBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

/*
 * 邀请好友
 * */
public class InviteFriendsActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_huode_price)
    TextView tvHuodePrice;
    @BindView(R.id.tv_haoyou_price1)
    TextView tvHaoyouPrice1;
    @BindView(R.id.tv_haoyou_price3)
    TextView tvHaoyouPrice3;
    @BindView(R.id.btn_yaoqing)
    Button btnYaoqing;
    @BindView(R.id.tv_thirty)
    TextView tvThirty;
    @BindView(R.id.tv_three_hundred_and_sixty)
    TextView tvThreeHundredAndSixty;
    @BindView(R.id.iv_haoyougoumai)
    ImageView ivHaoyougoumai;
    @BindView(R.id.tv_haoyougoumai)
    TextView tvHaoyougoumai;
    @BindView(R.id.iv_fenxianghaoyou)
    ImageView ivFenxianghaoyou;
    @BindView(R.id.tv_fenxianghaoyou)
    TextView tvFenxianghaoyou;
    @BindView(R.id.iv_jianglidaozhang)
    ImageView ivJianglidaozhang;
    @BindView(R.id.tv_jianglidaozhang)
    TextView tvJianglidaozhang;
    @BindView(R.id.tv_huodongguize)
    TextView tvHuodongguize;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_turnout)
    TextView tvTurnout;
    @BindView(R.id.tv_yiyaoqing)
    TextView tvYiyaoqing;
    @BindView(R.id.tv_miaoyinbi_count)
    TextView tvMiaoyinbiCount;
    @BindView(R.id.tv_miaoyinbi)
    TextView tvMiaoyinbi;
    @BindView(R.id.tv_yihuodemiaoyinbi)
    TextView tvYihuodemiaoyinbi;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    @Override
    protected int setLayout() {
        return R.layout.activity_invite_friends;
    }



    @Override
    protected void initDatas() {
        HashMap<String, Object> map = new HashMap<>();


        // The builder is given the base URL, API path and parameters before post() and build().
        // enqueue then hands off the request together with its callback instead of returning the
        // response here.
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.InviteFriends)
                .setParamser(map)
                .post()
                .build()
                .enqueue(new BaseHttpCallBack<InviteFriendsBean>() {
                    @Override
                    public void onSucess(InviteFriendsBean response) {


                    }

                    @Override
                    public void error(String msg, int code) {
                        // The message from the failed call is shown as it is, and the numeric code
                        // is not used.
                        Toast.makeText(InviteFriendsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public InviteFriendsBean convert(JsonElement response) {
                        // Gson maps the JSON element onto InviteFriendsBean by field name. JSON
                        // keys with no matching field are ignored, and fields with no matching key
                        // keep their defaults.
                        InviteFriendsBean inviteFriendsBean = new Gson().fromJson(response, InviteFriendsBean.class);
                        return inviteFriendsBean;
                    }
                });


    }

    @Override
    protected void processLogic() {

    }

    /**
     * The binding routes eleven view ids here. Of these, the back arrow finishes this screen and
     * the rules text opens Activity_RulesActivity.
     */
    @OnClick({R.id.iv_syudy_return, R.id.btn_yaoqing, R.id.tv_thirty, R.id.tv_three_hundred_and_sixty, R.id.iv_haoyougoumai, R.id.tv_haoyougoumai, R.id.iv_fenxianghaoyou, R.id.tv_fenxianghaoyou, R.id.iv_jianglidaozhang, R.id.tv_jianglidaozhang, R.id.tv_huodongguize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
            case R.id.tv_thirty:
                break;
            case R.id.tv_three_hundred_and_sixty:
                break;
            case R.id.iv_haoyougoumai:
                break;
            case R.id.tv_haoyougoumai:
                break;
            case R.id.iv_fenxianghaoyou:
                break;
            case R.id.tv_fenxianghaoyou:
                break;
            case R.id.iv_jianglidaozhang:
                break;
            case R.id.tv_jianglidaozhang:
                break;
            case R.id.tv_huodongguize:
                // The intent is started from this activity, which stays on the back stack beneath
                // the rules screen, so pressing back returns here.
                startActivity(new Intent(InviteFriendsActivity.this,Activity_RulesActivity.class));
                break;
        }
    }
}
