/*
 * Sets up the shared recy_stack list with an empty StackRoomBean list and a StackRoomListAdapter.
 * It makes no network request, so the list starts with no rows.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.StackRoomListAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.StackRoomBean;

import java.util.ArrayList;

public class StackRoomListFragment extends BaseFragment {
    @BindView(R.id.recy_stack)
    RecyclerView recyStack;
    private StackRoomListAdapter stackRoomListAdapter;
    /**
     * The adapter is built over this list, so rows appear only after the list is filled and the
     * adapter is notified.
     */
    private ArrayList<StackRoomBean> stackRoomBeans;
    @Override
    protected void initDatas() {
        initViews();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Called from initDatas, so recyStack must already be bound when initDatas runs.
     */
    private void initViews() {
        stackRoomBeans = new ArrayList<>();
        recyStack.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyStack.setHasFixedSize(true);
        recyStack.setNestedScrollingEnabled(false);
        // Same row layout and adapter type as PoemsFragment and TextBookFragment.
        stackRoomListAdapter = new StackRoomListAdapter(stackRoomBeans,getActivity(),R.layout.stackroomlist_item);
        recyStack.setAdapter(stackRoomListAdapter);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_stack_room_list;
    }

}
