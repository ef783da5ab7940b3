/*
 * Screen that posts an empty parameter map to the test-result endpoint and parses the JSON reply
 * into a TestResultBean with Gson. Its view fields are filled by TestResultActivity_ViewBinding.
 * processLogic sets the result list up as a vertical list and makes the return icon close the
 * screen, while initDatas starts the request.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.TestResultBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

/*
   @Description: 闯关结果页面
 */
public class TestResultActivity extends Baseacivity {
    @BindView(R.id.tx_testresult_correct)
    TextView txTestresultCorrect;
    @BindView(R.id.tx_testresult_error)
    TextView txTestresultError;
    @BindView(R.id.tx_testresult_accuracy)
    TextView txTestresultAccuracy;
    @BindView(R.id.lin_testresult_summary)
    LinearLayout linTestresultSummary;
    @BindView(R.id.recy_testresult)
    RecyclerView recyTestresult;
    @BindView(R.id.lin_testresult_share)
    LinearLayout linTestresultShare;
    @BindView(R.id.lin_testresult_next)
    LinearLayout linTestresultNext;
    @BindView(R.id.iv_challenge_return)
    ImageView ivChallengeReturn;

    @Override
    protected void initDatas() {

        onTestResult();
    }

    @Override
    protected void processLogic() {

        //style recyTestresult
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A RecyclerView lays out no rows until it has a layout manager; the one-argument
        // LinearLayoutManager stacks rows vertically.
        recyTestresult.setLayoutManager(manager);
        // Tells the list that changes to its items do not change its own size, so it can skip
        // re-measuring itself on each update.
        recyTestresult.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        recyTestresult.setNestedScrollingEnabled(false);

        onClick();
    }

    private void onClick() {
        ivChallengeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and goes back to the one below it.
                finish();
            }
        });
        linTestresultShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        linTestresultNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    private void onTestResult() {
        // The map stays empty, so the POST carries no parameters.
        HashMap<String, Object> participMap = new HashMap<>();
        HttpClient mHttpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.testresult)
                .setParamser(participMap)
                .post()
                .build();

        mHttpClient.enqueue(new BaseHttpCallBack<TestResultBean>() {
            @Override
            public TestResultBean convert(JsonElement response) {

                // A new Gson is built for each reply; if the JSON does not fit TestResultBean,
                // fromJson throws JsonSyntaxException.
                Gson gson = new Gson();
                return gson.fromJson(response, TestResultBean.class);

            }

            @Override
            public void onSucess(TestResultBean bean) {

            }

            @Override
            public void error(String errorbean, int code) {

            }
        });

    }



    @Override
    protected int setLayout() {
        // The layout must contain every id bound above, because each required lookup in the
        // binding class throws when an id is missing.
        return R.layout.activity_testresult;
    }
}
