/*
 * Shows the rules screen for the phrase-matching challenge: it requests the rules from the server
 * with an empty POST body and sets up a vertical list backed by MatchRuleAdapter. The return
 * button closes this screen. The start button opens Match_the_phraseActivity on top of it, leaving
 * this screen in the back stack.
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

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewAdapter.MatchRuleAdapter;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.MatchRuleBean;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class MatchRuleActivity extends Baseacivity {
    @BindView(R.id.recy_matchrule)
    RecyclerView recyMatchrule;
    @BindView(R.id.iv_matchrule_return)
    ImageView ivMatchruleReturn;
    @BindView(R.id.tv_matchrule_title)
    TextView tvMatchruleTitle;
    @BindView(R.id.btn)
    Button btn;

    @Override
    protected void initDatas() {
        // The rules request is asynchronous, so this returns before any response; error shows the
        // server message as a toast, and convert parses the data element into a MatchRuleBean with
        // Gson.
        onRule();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_matchrule;
    }

    @Override
    protected void processLogic() {

        // A default LinearLayoutManager lays rows out vertically, one per adapter item.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyMatchrule.setLayoutManager(manager);
        // Declares that adapter changes do not alter the list's own size, so RecyclerView can skip
        // re-measuring itself on such updates.
        recyMatchrule.setHasFixedSize(true);
        // Turns off nested scrolling so the list does not coordinate its scrolling with a
        // scrolling parent.
        recyMatchrule.setNestedScrollingEnabled(false);
        MatchRuleAdapter adapter = new MatchRuleAdapter(this);
        recyMatchrule.setAdapter(adapter);
        adapter.setOnItemClickListener(new MatchRuleAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
        // Click listeners are attached after the list is set up; both target views are bound
        // fields, so the view bindings must already be in place.
        onCilck();
    }


    private void onCilck() {
        //返回
        ivMatchruleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //开始闯关
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed; the challenge screen requests its own phrase data and
                // starts its own timer.
                startActivity(new Intent(MatchRuleActivity.this, Match_the_phraseActivity.class));
            }
        });
    }

    private void onRule() {
        HashMap<String, Object> map = new HashMap<>();
        HttpClient build=new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.matchrule)
                .setParamser(map)
                .post()
                .build();
        build.enqueue(new BaseHttpCallBack<MatchRuleBean>() {
            @Override
            public void error(String msg, int code) {
                ToastUtil.show(MatchRuleActivity.this,msg);

            }

            @Override
            public MatchRuleBean convert(JsonElement data) {
                Gson gson = new Gson();
                return gson.fromJson(data, MatchRuleBean.class);
            }

            @Override
            public void onSucess(MatchRuleBean matchRuleBean) {

            }
        });
    }
}
