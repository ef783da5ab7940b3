/*
 * Loads the stack-room books for category typeId 3 and lists them in a vertical RecyclerView.
 * initDatas queues a GET request. The callback parses the JSON array into StackRoomBean items.
 * onSucess builds the layout manager and adapter only if at least one item arrived. The request
 * and rendering code matches PoemsFragment; only typeId and the method's visibility differ.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.StackRoomListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

public class TextBookFragment extends BaseFragment {
    @BindView(R.id.recy_stack)
    RecyclerView recyStack;

    @Override
    protected void initDatas() {
        onBookType();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * GET to ApiUrl.StackRoom with typeId=3 and the HeaderUtils headers. PoemsFragment sends
     * typeId 1.
     */
    private void onBookType() {
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("typeId", 3);
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.StackRoom)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<List<StackRoomBean>>() {

            @Override
            public void error(String message, int code) {
                // Shows the toast only when APN type is 0 or there is no connection. Other
                // failures produce no feedback.
                if (NetStateUtils.getAPNType(getActivity()) == 0
                        || !NetStateUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "网络异常，请稍后再试");
                }
            }

            @Override
            public List<StackRoomBean> convert(@NonNull JsonElement data) {
                // Turns each element of the payload array into a StackRoomBean.
                return JsonUtils.jsonToClassList(data, StackRoomBean.class);
            }

            @Override
            public void onSucess(List<StackRoomBean> data) {
                // With zero items the list stays without an adapter and shows nothing.
                if(data.size()>0){
                    recyStack.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyStack.setHasFixedSize(true);
                    // Nested scrolling is turned off so that an enclosing scrolling view handles
                    // the scroll instead of this list.
                    recyStack.setNestedScrollingEnabled(false);
                    // The response list itself becomes the adapter's data, with stackroomlist_item
                    // as the row layout.
                    StackRoomListAdapter stackRoomListAdapter = new StackRoomListAdapter(data, getActivity(), R.layout.stackroomlist_item);
                    recyStack.setAdapter(stackRoomListAdapter);
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected int setLayout() {
        // Reuses fragment_stack_room_list, so this fragment also binds recy_stack.
        return R.layout.fragment_stack_room_list;
    }

}
