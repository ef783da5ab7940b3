/*
 * Shows one album chosen in AudioAllActivity: cover, title and announcer come from intent extras,
 * and three fragments sit in a ViewPager tabbed by a TabLayout. initDatas reads the extras, draws
 * the header and fills fragments; processLogic then hands that list to the pager, so it depends on
 * initDatas having run first. Public getters expose the intro, category id and album id to code
 * holding this activity.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentContent;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentProgram;
import com.example.miaoyingx.function_page.ui.curriculum.fragment.FragmentRecommend;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioContentActivity extends Baseacivity {
    @BindView(R.id.iv_audiotype_return)
    ImageView ivAudiotypeReturn;
    @BindView(R.id.re_audiotype)
    RelativeLayout reAudiotype;
    @BindView(R.id.ima_audiocontent)
    ImageView imaAudiocontent;
    @BindView(R.id.tx_audio_contentname)
    TextView txAudioContentname;
    @BindView(R.id.cir_audiocontent_head)
    CircleImageView cirAudiocontentHead;
    @BindView(R.id.tx_audiocontent_anchorname)
    TextView txAudiocontentAnchorname;
    @BindView(R.id.audiocontent_tablayout)
    TabLayout audiocontentTablayout;
    @BindView(R.id.audiocontent_view_pager)
    ViewPager audiocontentViewPager;


    private String imageUrl;
    private String name;
    private String albumIntro;
    private String announcerUrl;
    private String nickname;
    private long announcerId;
    private long Id;
    private int categoryId;
    private FragmentProgram fragmentprogram;
    private FragmentRecommend fragmentRecommend;
    private FragmentContent fragmentcontent;
    private List<Fragment> fragments;
    /**
     * Titles pair by index with fragments: fragmentprogram, fragmentcontent, then
     * fragmentRecommend.
     */
    private List<String> tabs = Arrays.asList("节目", "简介", "推荐");

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        name = intent.getStringExtra("name");
        albumIntro = intent.getStringExtra("albumIntro");
        announcerUrl = intent.getStringExtra("announcerUrl");
        nickname = intent.getStringExtra("nickname");
        // Missing numeric extras fall back to 0; missing string extras are null.
        announcerId = intent.getLongExtra("announcerId", 0);
        Id = intent.getLongExtra("Id", 0);
        categoryId = intent.getIntExtra("categoryId", 0);
        audiocontentTablayout.setTabMode(TabLayout.MODE_FIXED);
        audiocontentTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The cover gets 15-pixel rounded corners, with the zhanweitu image shown while loading
        // and on failure.
        Glide.with(this).load(imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu).into(imaAudiocontent);
        txAudioContentname.setText(name);
        txAudiocontentAnchorname.setText(nickname);
        Glide.with(this).load(announcerUrl).into(cirAudiocontentHead);
        fragmentprogram = new FragmentProgram();
        fragmentcontent = new FragmentContent();
        fragmentRecommend = new FragmentRecommend();
        // The list is filled only once, and its order must match the tabs titles since both are
        // indexed by page.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(fragmentprogram);
            fragments.add(fragmentcontent);
            fragments.add(fragmentRecommend);
        }
    }

    @Override
    protected void processLogic() {
        audiocontentViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(), tabs, fragments));
        audiocontentTablayout.setupWithViewPager(audiocontentViewPager);
        // A limit of 3 covers both pages beside the visible one, so all three fragments stay alive
        // while swiping.
        audiocontentViewPager.setOffscreenPageLimit(tabs.size());
        onClick();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_audio_content;
    }

    private void onClick() {
        ivAudiotypeReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public String getInfo() {
        return albumIntro;
    }

    public int getCategroyId() {
        return categoryId;
    }

    /**
     * Boxes the stored long; 0 when the Id extra was absent.
     */
    public Long getAudioId() {
        return Id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
