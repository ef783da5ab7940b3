/*
 * Shows the user's desk as three tabbed pages (books, notes, digests) with the user's total
 * reading time, and hosts the edit handlers and confirmation popups for those pages. initDatas
 * builds the three fragments once and starts the reading-time request. processLogic then puts them
 * into the ViewPager and TabLayout, so it relies on fragmentList already existing. Select, State
 * and PopuDigShow are public entry points that forward to the bookFragment, noteFragment or
 * digestFragment held in fields, so the pager, toolbar handlers and popups all share those same
 * instances.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.DeskTimeBean;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.BookFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.DigestFragment;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.NoteFragment;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 书桌管理界面
 */
public class DeskActivity extends Baseacivity {
    @BindView(R.id.iv_desk_return)
    ImageView ivDeskReturn;
    @BindView(R.id.tx_desk_cancle)
    TextView txDeskCancle;
    @BindView(R.id.tv_desk_title)
    TextView tvDeskTitle;
    @BindView(R.id.tx_desk_add)
    TextView txDeskAdd;
    @BindView(R.id.ima_desk_seach)
    ImageView imaDeskSeach;
    @BindView(R.id.re_desk)
    RelativeLayout reDesk;
    @BindView(R.id.desk_tablayout)
    TabLayout deskTablayout;
    @BindView(R.id.desk_view_pager)
    ViewPager deskViewPager;
    @BindView(R.id.lin_desk_time)
    LinearLayout linDeskTime;
    @BindView(R.id.lin_grouping)
    LinearLayout linGrouping;
    @BindView(R.id.lin_desk_delete)
    LinearLayout linDeskDelete;
    @BindView(R.id.lin_desk_more)
    LinearLayout linDeskMore;
    @BindView(R.id.tx_read_time)
    TextView txReadTime;
    /**
     * Pages in tab order: index i pairs with tabs.get(i), so both lists must keep the same length
     * and order (0 books, 1 notes, 2 digests).
     */
    private List<Fragment> fragmentList;
    private List<String> tabs = Arrays.asList("书籍", "笔记", "书摘");
    /**
     * Kept as fields so the handlers and popups can call each fragment directly instead of looking
     * it up in the pager.
     */
    private BookFragment bookFragment;
    private NoteFragment noteFragment;
    private DigestFragment digestFragment;

    @Override
    protected void initDatas() {
        // The null check keeps the same three instances if initDatas runs again, so the fields
        // never point at fragments other than the ones in the pager list.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            bookFragment = new BookFragment();
            noteFragment = new NoteFragment();
            digestFragment = new DigestFragment();
            fragmentList.add(bookFragment);
            fragmentList.add(noteFragment);
            fragmentList.add(digestFragment);
        }
        // Runs on every call, even when the fragments already exist, so the reading time is
        // fetched again each time.
        onFindReadTime();
    }

    @Override
    protected void processLogic() {
        // Reads fragmentList, which only initDatas creates, so initDatas must have run before
        // this.
        deskViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(), tabs, fragmentList));
        deskTablayout.setupWithViewPager(deskViewPager);
        // A limit equal to the page count (3) keeps every page retained off screen, so the direct
        // calls into the three fragments reach instances that the pager has not torn down.
        deskViewPager.setOffscreenPageLimit(fragmentList.size());
        onClick();
    }

    /**
     * Attaches the toolbar and bottom-bar click handlers; it is called from processLogic, after
     * the views are bound.
     */
    private void onClick() {
        //返回事件
        ivDeskReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //完成事件
        txDeskCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //要将对勾和+号显示隐藏 删除按钮和更多按钮隐藏，然后将checkbo状态修改
                ivDeskReturn.setVisibility(View.VISIBLE);
                txDeskCancle.setVisibility(View.GONE);
                imaDeskSeach.setVisibility(View.VISIBLE);
                txDeskAdd.setVisibility(View.GONE);
                linDeskMore.setVisibility(View.GONE);
                /**
                 * 取消选中状态
                 */
                bookFragment.Cancle();
            }
        });
        //全选事件
        txDeskAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //将全部按钮设置成全选
                bookFragment.AllSelect();
            }
        });
        //删除事件
        linDeskDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //分组事件
        linGrouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_desk;
    }

    /**
     * 获取当前用户读书时长
     */
    private void onFindReadTime() {
        // Sends a GET to the reading-time endpoint with the shared headers; convert parses the
        // JSON element into a DeskTimeBean with Gson, onSucess displays it, and failures go to
        // error.
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.readtime)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<DeskTimeBean>() {
                    @Override
                    public void error(String message, int code) {
                        // A failure is treated as a server answer only when a network type is
                        // reported and the device is connected; otherwise a generic network-error
                        // toast is shown.
                        if (NetStateUtils.getAPNType(DeskActivity.this) != 0
                                && NetStateUtils.isNetworkConnected(DeskActivity.this)) {
                            // These two codes are handled as an invalid session: the stored token
                            // entry is overwritten, the user is sent to LoginActivity, and this
                            // screen is finished so Back does not return to it.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(DeskActivity.this, "账号失效，请重新登录");
                                startActivity(new Intent(DeskActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(DeskActivity.this, message);
                            }
                        } else {
                            ToastUtil.show(DeskActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public DeskTimeBean convert(JsonElement element) {
                        Gson gson = new Gson();
                        return gson.fromJson(element, DeskTimeBean.class);
                    }

                    @Override
                    public void onSucess(DeskTimeBean deskTimeBean) {
                        // Shows getDuration() divided by 60, converted to text by string
                        // concatenation.
                        txReadTime.setText(deskTimeBean.getDuration() / 60 + "");
                    }
                });

    }

    /**
     * 选择事件
     */
    public void Select() {
        // Forwards only to bookFragment; the note and digest pages are not touched.
        bookFragment.isVisily();
    }

    /**
     * 删除确认弹窗的显示
     */
    public void PopuDigShow(int digestId, int position, int type) {
        // Inflates a new popup on each call. type picks both the prompt and the fragment that
        // deletes the item at position: 1 for notes, 2 for digests. Any other value keeps the
        // layout's own prompt, and confirm then only closes the popup.
        View view = LayoutInflater.from(this).inflate(R.layout.popu_jurisdiction, null, false);
        LinearLayout permissionCancleLayout = view.findViewById(R.id.lin_Permission_cancle);
        LinearLayout permissionLayout = view.findViewById(R.id.lin_Permission);
        TextView tv_content = view.findViewById(R.id.tx_content);
        TextView tx_type = view.findViewById(R.id.tx_type);
        //1显示书籍的笔记删除
        if (type == 1) {
            tv_content.setText("是否删除此笔记");
        }
        //2显示删除书摘
        else if (type == 2) {
            tv_content.setText("是否删除此书摘");
        }
        tx_type.setText("确定");
        // The fixed 900 by 500 pixel size is not scaled to the screen, and outside touches are not
        // set to dismiss the popup.
        final PopupWindow popupWindow = new PopupWindow(view, 900, 500);
        popupWindow.setOutsideTouchable(false);
        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity while the popup is up. The dismiss listener below resets the same lp
        // object to alpha 1 and clears the flag, so both buttons, which dismiss, restore the
        // window.
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 关闭事件
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);

        });
        permissionCancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        permissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first so the dim is cleared before the delete call. digestId is passed
                // as the item id for notes as well.
                popupWindow.dismiss();
                if (type == 1) {
                    noteFragment.onDeleteBookNote(digestId, position);
                } else if (type == 2) {
                    digestFragment.onDeleteBookDigest(digestId, position);
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * 设置选中状态
     */
    public void State(int size, boolean isSelect) {
        // Passes the selected count and the selection flag straight to bookFragment.
        bookFragment.State(size, isSelect);
    }

    /**
     * 一起学习share弹窗
     */
    public void TogetherShare() {
        View view = LayoutInflater.from(this).inflate(R.layout.together_share, null, false);
        // Full display width and content height, shown at Gravity.BOTTOM so it spans the bottom
        // edge.
        final PopupWindow popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same dim-and-restore pattern as PopuDigShow, but with alpha 0.4 instead of 0.5.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 关闭事件
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);

        });
        //取消
        view.findViewById(R.id.lin_together_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //一起分享
        view.findViewById(R.id.lin_together_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_desk, null), Gravity.BOTTOM, 0, 0);

    }
}
