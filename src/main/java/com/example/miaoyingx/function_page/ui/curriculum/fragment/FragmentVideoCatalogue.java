/*
 * Shows the course catalogue for the current video type and keeps it in step with the player in
 * the hosting VideoPlayerActivity. onVideoCatalogue fetches the list by typeId and fills three
 * parallel lists (video models, lock flags, play flags). It then hands the video list to the
 * activity's player and builds the adapter. Item clicks and ischange move the highlighted entry.
 * The typeId and current position are saved in Baseacivity preferences, so reopening the same type
 * resumes at the saved index. A failed or empty load swaps the list for the no-network panel, and
 * tapping that panel retries.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.httplibrary.utils.JsonUtils;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseFragment;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.activity.VideoPlayerActivity;
import com.example.miaoyingx.function_page.ui.curriculum.adapter.VideoCatalogueAdapter;
import com.example.miaoyingx.function_page.ui.curriculum.bean.VideoCatalogueBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentVideoCatalogue extends BaseFragment {

    @BindView(R.id.recy_video_catelogue)
    RecyclerView recyVideoCatelogue;
    @BindView(R.id.nest_video)
    NestedScrollView nestVideo;
    @BindView(R.id.lin_video_nowork)
    LinearLayout linVideoNowork;
    /**
     * Read from the hosting activity in initDatas; it is the only request parameter and is
     * compared with the saved "myVideoId" to decide whether to resume.
     */
    private int typeId;
    private VideoCatalogueAdapter videoCatalogueAdapter;
    /**
     * One GSYVideoModel per catalogue entry, in response order and with an empty title; this is
     * what the activity's player receives.
     */
    private List<GSYVideoModel> UrlList = new ArrayList<>();
    /**
     * One flag per entry, true only at playposition; the adapter uses it to mark the current
     * entry.
     */
    private List<Boolean> playstate = new ArrayList<>();
    /**
     * One flag per entry; true means a click plays the entry, false means the activity is asked to
     * Lock instead.
     */
    private List<Boolean> lockstate = new ArrayList<>();
    /**
     * Index of the highlighted entry, kept within 0..size-1 by the load clamp and by ischange.
     */
    private int playposition = 0;
    private int isStsate;

    @Override
    protected int setLayout() {
        return R.layout.fragment_video_catalogue;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        // The cast requires this fragment to be hosted by VideoPlayerActivity, and typeId must be
        // set before the first request is built.
        typeId = ((VideoPlayerActivity) getActivity()).getTypeId();
        onVideoCatalogue();
    }

    @Override
    protected void processLogic() {
        // Bus events tied to this fragment's lifecycle, so the observer is dropped with the
        // fragment.
        LiveDataBus.get().with("isState", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer isstate) {
                isStsate = isstate;
                // Only the value 10 triggers a reload; any other value is just stored.
                if (isStsate == 10) {
                    onVideoCatalogue();
                    if (videoCatalogueAdapter != null) {
                        videoCatalogueAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The no-network panel doubles as a retry button that repeats the same request.
        linVideoNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoCatalogue();
            }
        });
    }

    public void onVideoCatalogue() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);

        HttpClient httpClient = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.videoinfo)
                .setParamser(map)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();

        // The response is parsed in convert and delivered to onSucess or error.
        httpClient.enqueue(new BaseHttpCallBack<VideoCatalogueBean>() {
            @Override
            public void error(String message, int code) {
                // Any failure hides the catalogue and shows the no-network panel.
                nestVideo.setVisibility(View.GONE);
                linVideoNowork.setVisibility(View.VISIBLE);
                // The toast appears only when the device itself reports no network, not for server
                // errors.
                if (NetStateUtils.getAPNType(getActivity())==0 || !NetStateUtils.isNetworkConnected(getActivity())) {
                    ToastUtil.show(getActivity(), "网络连接失败，请检查网络连接");
                }
            }

            @Override
            public VideoCatalogueBean convert(JsonElement data) {
                return JsonUtils.jsonToClass(data, VideoCatalogueBean.class);
            }

            @Override
            public void onSucess(VideoCatalogueBean catalogueBean) {
                // Reloads happen on retry and on bus value 10, so the lists are emptied first to
                // avoid duplicate entries.
                UrlList.clear();
                lockstate.clear();
                playstate.clear();
                if (catalogueBean.getVideoCatalogues().size() > 0) {
                    nestVideo.setVisibility(View.VISIBLE);
                    linVideoNowork.setVisibility(View.GONE);
                    for (int i = 0; i < catalogueBean.getVideoCatalogues().size(); i++) {
                        GSYVideoModel video = new GSYVideoModel(catalogueBean.getVideoCatalogues().get(i).getUrl(), "");
                        UrlList.add(video);
                    }

                    // Same type as last time: resume the player at the saved index; otherwise
                    // start at 0 and save this type with position 0.
                    if (Baseacivity.mygxsp.getInt("myVideoId", 0) == typeId) {
                        ((VideoPlayerActivity) getActivity()).player(UrlList, Baseacivity.mygxsp.getInt("myVideoIdPosition", 0));
                        // Keeps the highlight in range. For example, a saved position of 7 with 4
                        // entries highlights index 3.
                        if (Baseacivity.mygxsp.getInt("myVideoIdPosition", 0) >= catalogueBean.getVideoCatalogues().size()) {
                            playposition = catalogueBean.getVideoCatalogues().size() - 1;
                        } else {
                            playposition = Baseacivity.mygxsp.getInt("myVideoIdPosition", 0);
                        }
                    } else {
                        ((VideoPlayerActivity) getActivity()).player(UrlList, 0);
                        Baseacivity.edit.putInt("myVideoId", typeId).commit();
                        Baseacivity.edit.putInt("myVideoIdPosition", 0).commit();
                    }

                    // A paid course unlocks every entry; otherwise each entry follows its own free
                    // flag.
                    if (catalogueBean.isIsPay()) {
                        for (int i = 0; i < catalogueBean.getVideoCatalogues().size(); i++) {
                            lockstate.add(true);
                        }
                    } else {
                        for (int i = 0; i < catalogueBean.getVideoCatalogues().size(); i++) {
                            lockstate.add(catalogueBean.getVideoCatalogues().get(i).isIsFree());
                        }
                    }

                    for (int i = 0; i < catalogueBean.getVideoCatalogues().size(); i++) {
                        if (i == playposition) {
                            playstate.add(true);
                        } else {
                            playstate.add(false);
                        }
                    }

                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyVideoCatelogue.setLayoutManager(manager);
                    recyVideoCatelogue.setHasFixedSize(true);
                    recyVideoCatelogue.setNestedScrollingEnabled(false);
                    // Each load builds a new adapter from the freshly filled playstate and
                    // lockstate lists.
                    videoCatalogueAdapter = new VideoCatalogueAdapter(catalogueBean.getVideoCatalogues(), getActivity(), playstate, lockstate);
                    recyVideoCatelogue.setAdapter(videoCatalogueAdapter);
                    videoCatalogueAdapter.setOnItemClickListener(new VideoCatalogueAdapter.onItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            playposition = position;
                            // The highlight moves even when the entry is locked; only unlocked
                            // entries start playback and update the saved position.
                            if (lockstate.get(position)) {
                                ((VideoPlayerActivity) getActivity()).player(UrlList, position);
                                ((VideoPlayerActivity) getActivity()).UNLock();
                                Baseacivity.edit.putInt("myVideoId", typeId).commit();
                                Baseacivity.edit.putInt("myVideoIdPosition", position).commit();
                            } else {
                                ((VideoPlayerActivity) getActivity()).Lock();
                            }
                            // The list is rebuilt in place at its old length so that only the
                            // clicked index is true.
                            int lent = playstate.size();
                            playstate.clear();
                            for (int i = 0; i < lent; i++) {
                                if (i == position) {
                                    playstate.add(true);
                                } else {
                                    playstate.add(false);
                                }
                            }
                            videoCatalogueAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    nestVideo.setVisibility(View.GONE);
                    linVideoNowork.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Advances the highlight to the next entry and saves it. It needs a completed load, since it
     * uses the adapter.
     */
    public void ischange() {
        // Stops at the last entry. With 5 entries and playposition 4, it stays at 4 and the flags
        // are rebuilt unchanged.
        if (playposition < playstate.size()-1) {
            playposition = playposition + 1;
        }
        int lent = playstate.size();
        playstate.clear();
        for (int i = 0; i < lent; i++) {
            if (i == playposition) {
                playstate.add(true);
            } else {
                playstate.add(false);
            }
        }
        // Only the position is saved here; "myVideoId" keeps the value written during load or
        // click.
        Baseacivity.edit.putInt("myVideoIdPosition", playposition).commit();
        videoCatalogueAdapter.setPlayState(playstate);
        videoCatalogueAdapter.notifyDataSetChanged();
    }
}
