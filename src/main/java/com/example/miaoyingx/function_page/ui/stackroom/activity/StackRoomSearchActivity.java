/*
 * Runs a search screen whose results appear in up to three tabbed fragments. The tab titles passed
 * in the intent decide which fragments become pages, and in what order. Each edit to the filtered
 * input box stores the text in seachText and forwards it to the fragment at tabindex; switching
 * tabs repeats the query on the new page. Empty input shows history chips instead, read from the
 * inherited preferences under "stackhistory" as one comma-joined string. If no pages exist when
 * the user types, the sections are fetched from the server and the pages are rebuilt before
 * searching.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.homeadapter.MyTabLayoutAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.ReadSetBean;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentBook;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentPoetry;
import com.example.miaoyingx.function_page.ui.stackroom.fragment.FragmentText;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sming.mingflowlib.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class StackRoomSearchActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.et_bookName)
    EditText etBookName;
    @BindView(R.id.tv_Recent_Search)
    TextView tvRecentSearch;
    @BindView(R.id.flo)
    FlowLayout flo;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.re_study_detail)
    RelativeLayout reStudyDetail;
    @BindView(R.id.lin_sousuo)
    LinearLayout linSousuo;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.stack_seach_tablayout)
    TabLayout stackSeachTablayout;
    @BindView(R.id.stack_view_pager)
    ViewPager stackViewPager;
    @BindView(R.id.tx_stackseach_delete)
    TextView txStackseachDelete;
    @BindView(R.id.View_tablayout)
    View ViewTablayout;
    private PopupWindow popupWindow;
    private ArrayList<String> tabtitlelist;
    private ArrayList<Fragment> fragments;
    private List<String> tabs = new ArrayList<>();
    private FragmentPoetry fragmentPoetry;
    private FragmentBook fragmentBook;
    private FragmentText fragmentText;
    private String seachText;
    /**
     * Index of the selected pager page. It starts at 0 and is updated only by onPageSelected, so a
     * search before any tab change goes to the first page.
     */
    private int tabindex =0;//命名搜索的位置
    @Override
    protected int setLayout() {
        return R.layout.activity_stack_room;
    }

    @Override
    protected void initDatas() {
        // Limits the box to 20 characters and drops typed spaces and newlines.
        setEditTextInhibitInputSpace(etBookName,20);
        //获得标题集合
        tabtitlelist = getIntent().getStringArrayListExtra("tabtitlelist");
        //添加fragment;
        AddFragment();
        // 设置历史搜索
        initView();
    }
    /**
     * 添加fragment;
     */
    private void AddFragment() {
        // New fragment instances are created on every call, and seach matches pages by identity
        // against the newest three. The list is created lazily so that onSucess can clear it and
        // call this again.
        if(fragments==null)
            fragments =new ArrayList<>();
         fragmentPoetry = new FragmentPoetry();
        fragmentBook = new FragmentBook();
         fragmentText = new FragmentText();
        // With a null title list no pages are added, which makes the first non-empty input fetch
        // sections from the server. Titles other than the three known ones are skipped. A repeated
        // title adds the same fragment instance again.
        if(tabtitlelist!=null)
            for (int i = 0; i< tabtitlelist.size(); i++) {
                if(tabtitlelist.get(i).equals("诗文")){
                    tabs.add("诗文");
                    fragments.add(fragmentPoetry);
                }else if(tabtitlelist.get(i).equals("典籍")){
                    tabs.add("典籍");
                    fragments.add(fragmentBook);
                }else if(tabtitlelist.get(i).equals("课本")){
                    tabs.add("课本");
                    fragments.add(fragmentText);
                }
            }
    }

    /**
     * Sends the search to the fragment on the pager's page at that position; the pages follow the
     * server's settings, so a hidden section shifts the others.
     */
    private void seach(int position, String text) {
        // Position must be below fragments.size(). For example, with titles ["典籍","课本"], position
        // 0 is fragmentBook and position 1 is fragmentText.
        Fragment fragment = fragments.get(position);
        if (fragment == fragmentPoetry) {
            fragmentPoetry.Seach(text);
        } else if (fragment == fragmentBook) {
            fragmentBook.Seach(text);
        } else if (fragment == fragmentText) {
            fragmentText.Seach(text);
        }
    }

    /**
     * In-memory copy of the stored history, oldest first, because new entries are appended at the
     * end.
     */
    private List<String> hisSeach =new ArrayList<>();

    private void initView() {
        // 获得搜索历史
        if (mygxsp.getString("stackhistory","") != null&&!mygxsp.getString("stackhistory","").equals("")){
            txStackseachDelete.setVisibility(View.VISIBLE);
            // Arrays.asList returns a fixed-size view, so its entries are copied into hisSeach to
            // keep that list modifiable. For example, "a,b" becomes ["a","b"].
            List<String> lists = Arrays.asList(mygxsp.getString("stackhistory","").split(","));
            hisSeach.clear();
            hisSeach.addAll(lists);
            flo.setAlignByCenter(1);
            flo.setAdapter(hisSeach, R.layout.stackroomfloitem, new FlowLayout.FlowSetData<String>() {
                @Override
                public void getCover(String o, FlowLayout.FlowViewHolder holder, View view, int position) {
                    holder.setText(R.id.tv_text,o);
                    // item点击事件
                    holder.getView(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A chip search runs only when the connection type is non-zero and the
                            // network reports connected; otherwise a toast is shown and the view
                            // stays as it is.
                            if (NetStateUtils.getAPNType(StackRoomSearchActivity.this) != 0 && NetStateUtils.isNetworkConnected(StackRoomSearchActivity.this)) {
                                tvRecentSearch.setVisibility(View.GONE);
                                flo.setVisibility(View.GONE);
                                txStackseachDelete.setVisibility(View.GONE);
                                stackSeachTablayout.setVisibility(View.VISIBLE);
                                ViewTablayout.setVisibility(View.VISIBLE);
                                stackViewPager.setVisibility(View.VISIBLE);
                                // setText fires the TextWatcher, which stores seachText and
                                // searches in the fragment for tabindex.
                                etBookName.setText(hisSeach.get(position));
                            }else {
                                ToastUtil.show(StackRoomSearchActivity.this,"网络异常，请稍后再试");
                            }

                        }
                    });
                }
            });
        }else {
            txStackseachDelete.setVisibility(View.GONE);
        }

    }
    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // Reads the tabs and fragments built by AddFragment, so that must run first.
        stackViewPager.setAdapter(new MyTabLayoutAdapter(getSupportFragmentManager(), tabs,fragments));
        stackSeachTablayout.setupWithViewPager(stackViewPager);
        // Keeps every page alive, so each fragment holds its last results while the user switches
        // tabs.
        stackViewPager.setOffscreenPageLimit(fragments.size());
        //设置滑动监听
        stackViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 判断点选项的位置
                tabindex=position;
                // Reruns the current query on the newly selected page, so each tab shows results
                // for the same text. Nothing is searched while the box is empty.
                if (seachText!=null&&!seachText.equals(""))
                    seach(position, seachText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void processLogic() {
        initViewPage();
        etBookName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the programmatic setText from a history chip, so
                // each keystroke starts a new search.
                seachText = editable.toString();
                if (seachText.isEmpty()){
                    tvRecentSearch.setVisibility(View.VISIBLE);
                    flo.setVisibility(View.VISIBLE);
                    // The chips and the clear link appear only if there is history to show.
                    if (hisSeach.size()==0) {
                        flo.setVisibility(View.GONE);
                        txStackseachDelete.setVisibility(View.GONE);
                    }else {
                        flo.setVisibility(View.VISIBLE);
                        txStackseachDelete.setVisibility(View.VISIBLE);
                    }
                        stackSeachTablayout.setVisibility(View.GONE);
                    ViewTablayout.setVisibility(View.GONE);
                    stackViewPager.setVisibility(View.GONE);
                }else {
                    if (NetStateUtils.getAPNType(StackRoomSearchActivity.this) != 0 && NetStateUtils.isNetworkConnected(StackRoomSearchActivity.this)) {
                        // No pages means no usable titles arrived with the intent. Sections are
                        // then fetched, and the search runs in onSucess once the response arrives.
                        if (fragments.size()==0){
                            initFragmentData();
                        }else {
                            tvRecentSearch.setVisibility(View.GONE);
                            flo.setVisibility(View.GONE);
                            txStackseachDelete.setVisibility(View.GONE);
                            stackSeachTablayout.setVisibility(View.VISIBLE);
                            ViewTablayout.setVisibility(View.VISIBLE);
                            stackViewPager.setVisibility(View.VISIBLE);
                            seach(tabindex, seachText);
                        }
                    }else {
                        ToastUtil.show(StackRoomSearchActivity.this,"网络异常，请稍后再试");
                    }

                }
            }
        });
        //清除历史点击
        txStackseachDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onpopu();
            }
        });
    }
    /**
     * 删除历史
     */
    private void onpopu() {
        // Builds a confirmation popup that dims the activity window to alpha 0.5. The dismiss
        // listener restores full alpha whichever button closes it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.vocabulary_list_xz_popitem, null, false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        TextView tv_qiehuan = inflate.findViewById(R.id.tv_qiehuan);
        TextView tv_desc = inflate.findViewById(R.id.tv_desc);
        Button btn_no = inflate.findViewById(R.id.btn_no);
        Button btn_yes = inflate.findViewById(R.id.btn_yes);
        tv_qiehuan.setText("确定清空历史搜索吗？");
        tv_desc.setText("所有历史记录将会丢失，请谨慎操作！");
        tv_desc.setTextSize(14);
        btn_no.setText("取消");
        btn_yes.setText("确定");
        //参数1 为弹窗 布局
        //参数2 为 弹窗宽
        //参数3 为 弹窗高
        popupWindow = new PopupWindow(inflate, getWindowManager().getDefaultDisplay().getWidth() - 80, WindowManager.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor outside-touchable, so only the two buttons close the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        //背景变暗
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the in-memory list and the stored string, so initView and
                // afterTextChanged later find no history.
                hisSeach.clear();
                edit.putString("stackhistory", "").commit();
                txStackseachDelete.setVisibility(View.GONE);
                flo.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_stack_room, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }
    /**
     * 添加搜索历史
     */
    public void addHistory(String text) {
        // Reloads the stored list first, so hisSeach matches storage before the new text is
        // tested. Text already present changes nothing, neither order nor storage.
        if (mygxsp.getString("stackhistory","") != null&& !mygxsp.getString("stackhistory","").equals("")){
            hisSeach.clear();
            List<String> lists = Arrays.asList(mygxsp.getString("stackhistory","").split(","));
            hisSeach.addAll(lists);
            if (!hisSeach.contains(text)){
                // Caps history at ten entries. At ten or more, the oldest stored entry is removed
                // before the new text is appended.
                if(hisSeach.size()>=10){
                    hisSeach.remove(0);
                    hisSeach.add(text);
                }else {
                    hisSeach.add(text);
                }
                // For example, ["a","b","c"] is stored as "a,b,c".
                String string = listToString(hisSeach,',');
               edit.putString("stackhistory", string).commit();
            }

        }else {
           // When nothing is stored, the text becomes the only entry, since hisSeach was emptied
           // when history was cleared.
           hisSeach.add(text);
            String string = listToString(hisSeach,',');
            edit.putString("stackhistory", string).commit();
        }
    }
    /**
     * 初始化Fragment 数据
     */
    private void initFragmentData() {
        // Sends a GET to the readset endpoint with no parameters. The response element is parsed
        // with Gson into a ReadSetBean.
        HashMap<String, Object> map = new HashMap<>();
        //创建 client对象并调用enqueue 进行交互
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.readset)
                .setParamser(map)
                .get()
                .build()
                .enqueue(new BaseHttpCallBack<ReadSetBean>() {

            @Override
            public ReadSetBean convert(JsonElement data) {
                Gson gson = new Gson();
                ReadSetBean bean = gson.fromJson(data, ReadSetBean.class);
                return bean;
            }

            @Override
            public void onSucess(ReadSetBean data) {
                // The nested checks amount to three independent flags added in a fixed order:
                // poems, then ancient, then textbook. For example, poems false, ancient true and
                // textbook true gives ["典籍","课本"].
                tabtitlelist.clear();
                if(data.isReadingPoems()){
                    tabtitlelist.add("诗文");
                    if(data.isReadingAncient()){
                        tabtitlelist.add("典籍");
                    }
                    if(data.isReadingTextbook()){
                        tabtitlelist.add("课本");
                    }
                }else {
                    if(data.isReadingAncient()){
                        tabtitlelist.add("典籍");
                        if(data.isReadingTextbook()){
                            tabtitlelist.add("课本");
                        }
                    }else {
                        if(data.isReadingTextbook()){
                            tabtitlelist.add("课本");
                        }
                    }
                }
                // Clearing first keeps AddFragment from appending pages a second time.
                fragments.clear();
                AddFragment();
                initView();
                initViewPage();
                tvRecentSearch.setVisibility(View.GONE);
                flo.setVisibility(View.GONE);
                txStackseachDelete.setVisibility(View.GONE);
                stackSeachTablayout.setVisibility(View.VISIBLE);
                ViewTablayout.setVisibility(View.VISIBLE);
                stackViewPager.setVisibility(View.VISIBLE);
                // The search is skipped when the server enables no section, since seach would then
                // index an empty list.
                if (!fragments.isEmpty())
                    seach(tabindex, seachText);
            }

            // Failures are ignored, leaving the screen unchanged until the next edit triggers
            // another fetch.
            @Override
            public void error(String s, int position) {
            }
        });

    }

    @OnClick({R.id.iv_syudy_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_syudy_return:
                finish();
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideInput();
    }
    /**
     * 利用InputMethodManager类中的hideSoftInputFromWindow方法强制隐藏手机的软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, so the hide call is skipped
        // in that case.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * limit edittext input: no space or newline, max length
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int max) {
        InputFilter filter = new InputFilter() {
            // Rejects the insertion only when the whole inserted source is exactly one space or
            // one newline; pasted text containing spaces passes. Returning "" drops the input, and
            // null keeps it unchanged.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source.toString()) || "\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // The length filter runs after this one, capping the total at max characters.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(max)});
    }
    /**
     * list 集合转String
     */
    public String listToString(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        // Cuts the trailing separator, so the list must be non-empty: an empty builder makes
        // substring(0, -1) throw.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
