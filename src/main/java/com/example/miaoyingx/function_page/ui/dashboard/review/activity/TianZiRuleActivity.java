/*
 * Screen that shows a list through MatchRuleAdapter, posts an empty parameter map to the
 * TianziRule endpoint and shows any error text in a toast. The view fields and the button click
 * are wired by TianZiRuleActivity_ViewBinding. The return icon closes the screen, and the bound
 * button opens CrosswordActivity on top of it.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.MatchRuleAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.TianziRuleBean;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

/*
 *    @Description: 填字规则页面
 */
public class TianZiRuleActivity extends Baseacivity {


    /**
     * These fields are filled by TianZiRuleActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.iv_tianzirule_return)
    ImageView ivTianziruleReturn;
    @BindView(R.id.tv_tianzirule_title)
    TextView tvTianziruleTitle;
    @BindView(R.id.recy_tianzirule)
    RecyclerView recyTianzirule;
    @BindView(R.id.btn)
    Button btn;



    @Override
    protected void initDatas() {

        onTianziRule();
    }

    @Override
    protected void processLogic() {
        //style recyTianzirule
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout manager must be set before the list can lay out any rows; the one-argument
        // form stacks them vertically.
        recyTianzirule.setLayoutManager(manager);
        // Tells the list that item changes do not change its own size, so it can skip re-measuring
        // itself.
        recyTianzirule.setHasFixedSize(true);
        recyTianzirule.setNestedScrollingEnabled(false);
        // The adapter gets this activity as its context and is attached before any data arrives.
        MatchRuleAdapter adapter = new MatchRuleAdapter(this);
        recyTianzirule.setAdapter(adapter);
        adapter.setOnItemClickListener(new MatchRuleAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
        // Runs after the list setup, once the bound views exist, since it calls a method on one of
        // them.
        onCilck();

    }

    private void onCilck() {

        ivTianziruleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void onTianziRule() {

        // The map stays empty, so the request carries no parameters.
        HashMap<String, Object> TianziRuleMap = new HashMap<>();
        HttpClient TianziRuleClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.TianziRule)
                .setParamser(TianziRuleMap)
                .post()
                .build();

        TianziRuleClient.enqueue(new BaseHttpCallBack<TianziRuleBean>() {
            @Override
            public void error(String errorbean, int code) {
                // The error text from the callback is shown as a toast, with this activity as its
                // context.
                ToastUtil.show(TianZiRuleActivity.this, errorbean);
            }

            @Override
            public TianziRuleBean convert(JsonElement response) {
                // Gson maps the JSON reply onto TianziRuleBean and throws JsonSyntaxException if
                // the shapes do not match.
                Gson gson = new Gson();
                return gson.fromJson(response, TianziRuleBean.class);
            }

            @Override
            public void onSucess(TianziRuleBean bean) {

            }
        });


    }

    /**
     * The binding class attaches this handler through a DebouncingOnClickListener, so a quick
     * second tap does not open the next screen twice.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        // This screen is not finished, so going back from CrosswordActivity returns here.
        startActivity(new Intent(TianZiRuleActivity.this,CrosswordActivity.class));
    }

    @Override
    protected int setLayout() {
        // The layout must contain every bound id, since each required lookup throws when one is
        // missing.
        return R.layout.activity_tianzirule;
    }
}
