/*
 * Fetches a set of good sentences once from the goodsentence endpoint and shows them as a stack of
 * swipeable cards. On success the response's background cards are repeated into groudlist until
 * there is one background per sentence, and the adapter and the swipe callback share that list and
 * the sentence list. Tapping a card turns that sentence into a one-poem JSON list and opens
 * PoetryReaderActivity on it. The request starts from initDatas, and getNum is a static helper
 * that returns a random index.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.PoetryReaderActivity;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.GoodSentenceAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.TanTansCallback;
import com.example.miaoyingx.function_page.ui.stackroom.bean.GoodSentenceBean;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoetryListBean;
import com.example.miaoyingx.utils.SentenceCardConfig;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lin.cardlib.utils.ReItemTouchHelper;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GoodSentenceFragment extends BaseFragment {

    @BindView(R.id.recy_goodsentence)
    RecyclerView recyGoodsentence;
    /**
     * Background for each sentence, kept parallel to the sentence list so that entry i is the
     * background of sentence i; filled in onSucess.
     */
    private List<String> groudlist=new ArrayList<>();
    private ReItemTouchHelper mReItemTouchHelper;
    /**
     * Scratch list reused on each card tap; it is cleared first, so it holds only the tapped
     * sentence when serialized.
     */
    private List<PoetryListBean.DataBean> poetryListBeanList=new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_goodsentence;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {

        onGoodSentence();
    }

    private void onGoodSentence() {

        HashMap<String,Object> map=new HashMap<>();
        // GET request with no query parameters, since the map stays empty.
        HttpClient httpClient=new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.goodsentence)
                .setParamser(map)
                .get()
                .build();
        httpClient.enqueue(new BaseHttpCallBack<GoodSentenceBean>() {

            @Override
            public void error(String result, int resultState) {

                ToastUtil.show(getActivity(),result);
            }
            @Override
            public GoodSentenceBean convert(JsonElement jsonElement) {
                //转实体类
                Gson gson=new Gson();
                GoodSentenceBean goodSentenceBean = gson.fromJson(jsonElement, GoodSentenceBean.class);
                return goodSentenceBean;
            }
            @Override
            public void onSucess(GoodSentenceBean goodSentenceBean) {

                // Cleared so that a repeated success does not append a second copy of the
                // backgrounds.
                groudlist.clear();
                recyGoodsentence.setLayoutManager(new OverLayCardLayoutManager());
                // Backgrounds are cycled to match the sentence count: whole rounds first, then the
                // first remainder cards. For 7 sentences and 3 cards, size is 2 and yuszie is 1,
                // which gives cards 0,1,2,0,1,2,0, seven entries. The division needs at least one
                // background card.
                int size = goodSentenceBean.getDatas().size() / goodSentenceBean.getBackgroundCards().size();
                int yuszie= goodSentenceBean.getDatas().size() % goodSentenceBean.getBackgroundCards().size();
                for (int i=0;i<size;i++){
                    groudlist.addAll(goodSentenceBean.getBackgroundCards());
                }
                for (int i=0;i<yuszie;i++){
                    groudlist.add(goodSentenceBean.getBackgroundCards().get(i));
                }
                // The adapter gets the background list and the sentence list, which line up index
                // by index.
                GoodSentenceAdapter goodSentenceAdapter=new GoodSentenceAdapter(getActivity(),groudlist,goodSentenceBean.getDatas());
                recyGoodsentence.setAdapter(goodSentenceAdapter);
                SentenceCardConfig.initConfig(getActivity());
                // The swipe callback receives the same list references as the adapter, so both see
                // any change made to them.
                TanTansCallback mCallback=new TanTansCallback(recyGoodsentence,goodSentenceAdapter,goodSentenceBean.getDatas(),groudlist);

                mCallback.setHorizontalDeviation(20);
                // Attaching through ItemTouchHelper routes the RecyclerView's swipe and drag
                // gestures to mCallback.
                new ItemTouchHelper(mCallback).attachToRecyclerView(recyGoodsentence);


                // poePosition indexes the sentence list, and the tapped sentence's fields are
                // copied one by one into a poetry bean for the reader.
                goodSentenceAdapter.setOnItemClickListener(new GoodSentenceAdapter.onItemClickListener() {
                    @Override
                    public void onItemClickListener(View view,int poePosition) {

                        poetryListBeanList.clear();
                        PoetryListBean.DataBean dataBean=new PoetryListBean.DataBean();
                        dataBean.setAnnotation(goodSentenceBean.getDatas().get(poePosition).getAnnotation());
                        dataBean.setDynasty(goodSentenceBean.getDatas().get(poePosition).getDynasty());
                        dataBean.setExcerpts(goodSentenceBean.getDatas().get(poePosition).getExcerpts());
                        dataBean.setAuthor(goodSentenceBean.getDatas().get(poePosition).getAuthor());
                        dataBean.setAnalyse(goodSentenceBean.getDatas().get(poePosition).getAnalyse());
                        dataBean.setTranslation(goodSentenceBean.getDatas().get(poePosition).getTranslation());
                        dataBean.setBookName(goodSentenceBean.getDatas().get(poePosition).getBookName());
                        dataBean.setContent(goodSentenceBean.getDatas().get(poePosition).getContent());
                        dataBean.setBookId(goodSentenceBean.getDatas().get(poePosition).getBookId());
                        poetryListBeanList.add(dataBean);
                        Gson gson=new Gson();
                        // The reader receives the poem as a JSON array string.
                        String poetryList=gson.toJson(poetryListBeanList);

                        Intent intent=new Intent(getActivity(),PoetryReaderActivity.class);
                        // total matches the single entry in the poetry list.
                        intent.putExtra("total",1);
                        intent.putExtra("poetry",poetryList);
                        intent.putExtra("bookId",goodSentenceBean.getDatas().get(poePosition).getBookId());
                        // The poetry list holds this one poem, so the reader starts at its index 0.
                        intent.putExtra("position",0);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    @Override
    protected void processLogic() {


    }
    /**
     * 获取随机位置position
     * @param maxNum 获取[0,maxNum)之间的随机数
     */
    public static int getNum(int maxNum){
        // Returns 0 when maxNum is 0 or negative, because Random.nextInt rejects a bound below 1;
        // for maxNum 5 the result is one of 0 to 4.
        int position = 0;
        if(maxNum > 0){

            position = new Random().nextInt(maxNum);
        }
        return position;
    }
}
