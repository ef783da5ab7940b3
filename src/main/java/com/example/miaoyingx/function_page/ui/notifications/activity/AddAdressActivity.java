/*
 * Address-entry screen: initDatas parses province.json into three static, index-aligned lists of
 * provinces, their cities and each city's areas. Tapping the city row opens a three-wheel picker
 * over those lists, and the choice is written into txAddadress as province-city-area. The add
 * button posts to ApiUrl.AddAdress and shows the error message in a toast on failure. The soft
 * keyboard is hidden whenever the screen pauses. The picker depends on parseData having filled the
 * lists, because setPicker reads them at the time of the tap.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.AddressBean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.ShengBean;
import com.example.miaoyingx.utils.GetJsonDataUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *添加收货地址
 */
public class AddAdressActivity extends Baseacivity {


    @BindView(R.id.iv_addadress_return)
    ImageView ivAddadressReturn;
    @BindView(R.id.tv_addadress)
    TextView tvAddadress;
    @BindView(R.id.re_addadress)
    RelativeLayout reAddadress;
    @BindView(R.id.edi_addadress_name)
    EditText ediAddadressName;
    @BindView(R.id.edi_addadress_phone)
    EditText ediAddadressPhone;
    @BindView(R.id.re_addadress_city)
    RelativeLayout reAddadressCity;
    @BindView(R.id.edi_addadress)
    EditText ediAddadress;
    @BindView(R.id.btn_addadress_add)
    Button btnAddadressAdd;
    @BindView(R.id.tx_addadress)
    TextView txAddadress;
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the area names of city c in that province; the picker and the selection callback both
     * rely on this alignment. Being static, the lists outlive a single activity instance.
     */
    private static List<ShengBean> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_addadress;
    }

    @Override
    protected void initDatas() {
        // runOnUiThread runs the parse straight away when the caller is already on the main thread
        // and otherwise posts it there; either way, parsing happens on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parseData(AddAdressActivity.this);
            }
        });
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {
        ivAddadressReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reAddadressCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap and loaded with the current lists.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(AddAdressActivity.this, new OnOptionsSelectListener() {
                    // Each part falls back to an empty string when its list is empty; e.g. indexes
                    // 0, 1, 0 give the first province's name, its second city and that city's
                    // first area, joined as A-B-C. A city with no areas stored a single empty
                    // entry, so its text ends in a dash.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "") + "-"
                                + (options2Items.size() > 0 && options2Items.get(options1).size() > 0
                                ? options2Items.get(options1).get(option2) : "") + "-"
                                + (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0
                                ? options3Items.get(options1).get(option2).get(options3) : "");
                        txAddadress.setText(tx);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("城市选择")//标题
                        .setSubCalSize(18)//确定和取消文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(Color.parseColor("#47B3FF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                        .setTitleBgColor(0xFFF5F5F5)//标题背景颜色
                        .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .setLabels("省", "市", "区")//设置选择的三级单位
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false)//循环与否
                        .setOutSideCancelable(false)//点击外部dismiss default true
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
                // The three lists are passed in the same nesting that the selection callback
                // indexes.
                pvNoLinkOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
                pvNoLinkOptions.show();
            }
        });

        btnAddadressAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent with an empty parameter map; on failure, the returned
                // message is shown in a short toast.
                HashMap<String, Object> hashMap = new HashMap<>();
                new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                        .setApiUrl(ApiUrl.AddAdress).setParamser(hashMap).post()
                        .build().enqueue(new BaseHttpCallBack<AddressBean>() {
                    @Override
                    public AddressBean convert(JsonElement element) {
                        return new Gson().fromJson(element, AddressBean.class);
                    }

                    @Override
                    public void error(String mag, int s) {
                        Toast.makeText(AddAdressActivity.this, mag, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucess(AddressBean basebean) {

                    }
                });
            }
        });
    }

    /**
     * Reads the JSON text and lets Gson build a List<ShengBean> from the generic type captured by
     * the anonymous TypeToken subclass, then walks each province's cities to build the two lower
     * picker levels.
     */
    public static void parseData(Context context) {//解析数据
        String json = new GetJsonDataUtil().getJson(context, "province.json");

        Gson gson = new Gson();
        Type listType = new TypeToken<List<ShengBean>>() {
        }.getType();

        // options1Items is replaced by the parsed list, while the loop below appends one row per
        // province to options2Items and options3Items.
        options1Items = gson.fromJson(json, listType);

        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).city.size(); c++) {
                String cityName = options1Items.get(i).city.get(c).name;
                cityList.add(cityName);
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city whose area list is null or empty gets one empty string, so the third
                // wheel still has an entry at index 0 and the selection callback can read it.
                if (options1Items.get(i).city.get(c).area == null
                        || options1Items.get(i).city.get(c).area.size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(options1Items.get(i).city.get(c).area);
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    @Override
    protected void onPause() {//解决当页面关闭时键盘还显示的问题
        super.onPause();
        initcloseKeyBoard();
    }

    private void initcloseKeyBoard() {
        //关闭软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView returns null when the window has no decor view yet; in that case there is
        // no window token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }
}
