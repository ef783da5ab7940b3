/*
 * Fetches the stack-room book list for a fixed type id and shows it in one RecyclerView. initDatas
 * starts the request. The callback parses the JSON reply into StackRoomBean objects. Only when
 * that list is non-empty does it configure the RecyclerView and attach a new ClassicsAdapter. The
 * fragment keeps no list of its own, so each reply simply replaces what the view shows.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.ClassicsAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

public class ClassicsFragment extends BaseFragment {
    /**
     * Assigned from R.id.recy_stack by ClassicsFragment_ViewBinding, so it is null before binding
     * and after unbind.
     */
    @BindView(R.id.recy_stack)
    RecyclerView recyStack;



    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_stack_room_list;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initDatas() {
       // This is the only load; nothing in this class retries or refreshes it.
       onBookType();
    }


    //按类型获取书库列表
    private void onBookType() {
        // Query parameters for the GET request; the type id is always 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", 2);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.StackRoom)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<List<StackRoomBean>>() {
                    @Override
                    public void error(String errorMsg, int code) {
                        // A toast appears only when getAPNType returns 0 or isNetworkConnected is
                        // false. Any other failure leaves the screen unchanged and shows no
                        // message.
                        if (NetStateUtils.getAPNType(getActivity())==0||!NetStateUtils.isNetworkConnected(getActivity())){
                            ToastUtil.show(getActivity(),"网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public List<StackRoomBean> convert(JsonElement jsonElement) {
                        List<StackRoomBean>classicslist=JsonUtils.jsonToClassList(jsonElement,StackRoomBean.class);
                        return classicslist;
                    }

                    @Override
                    public void onSucess(List<StackRoomBean> classicslist) {
                        // An empty reply leaves the RecyclerView without an adapter, so nothing is
                        // drawn.
                        if (classicslist.size()>0){
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            recyStack.setLayoutManager(manager);
                            recyStack.setHasFixedSize(true);
                            recyStack.setNestedScrollingEnabled(false);
                            // Every successful reply builds a new adapter over the received list
                            // instead of updating an existing one.
                            ClassicsAdapter classicsAdapter = new ClassicsAdapter(classicslist, getActivity(), R.layout.stackroomlist_item);
                            recyStack.setAdapter(classicsAdapter);
                        }
                    }
                });
    }
}
