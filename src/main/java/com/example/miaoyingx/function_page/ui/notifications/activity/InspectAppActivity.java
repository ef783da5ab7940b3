/*
 * Shows the installed version and checks the server for a newer one. initDatas writes the stored
 * versionNum into the version label. Tapping the version row sends a GET request with the shared
 * headers to ApiUrl.AppVersion. When the reply's isIsNewVersion flag is false, the update URL is
 * kept and a dimmed popup offers cancel or update; update passes the URL to UpdateService for
 * download. Otherwise a toast reports that the app is current. The fields popupWindow and
 * UpdateUrl carry state from the response to the popup's click handlers.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.home.UpdateService;
import com.example.miaoyingx.function_page.ui.home.homebean.AppVersionBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class InspectAppActivity extends Baseacivity {


    @BindView(R.id.iv_inspect_return)
    ImageView ivInspectReturn;
    @BindView(R.id.tv_inspect)
    TextView tvInspect;
    @BindView(R.id.tx_app_version)
    TextView txAppVersion;
    @BindView(R.id.re_inspect_version)
    RelativeLayout reInspectVersion;
    private PopupWindow popupWindow;
    /**
     * Set in onSucess before initPopu runs, and read later by the update button's handler.
     */
    private String UpdateUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_inspect;
    }


    @Override
    protected void initDatas() {
        // A missing key falls back to an empty string, so the label then reads only "Version ".
        String string = mygxsp.getString("versionNum", "");
        txAppVersion.setText("Version "+string+"");
    }


    @Override
    protected void processLogic() {
        ivInspectReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reInspectVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findAppVersion();
            }
        });
    }

    private void findAppVersion() {
        final HttpClient builder = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.AppVersion)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        builder.enqueue(new BaseHttpCallBack<AppVersionBean>() {
            @Override
            public void error(String s, int i) {
                // The toast appears only when getAPNType returns 0 or isNetworkConnected is false.
                // Other request failures show nothing.
                if (NetStateUtils.getAPNType(InspectAppActivity.this)==0||!NetStateUtils.isNetworkConnected(InspectAppActivity.this)){
                    ToastUtil.show(InspectAppActivity.this,"网络连接失败，请检查网络连接");
                }

            }

            @Override
            public AppVersionBean convert(JsonElement jsonObject) {
                Gson gson = new Gson();
                return gson.fromJson(jsonObject, AppVersionBean.class);
            }

            @Override
            public void onSucess(AppVersionBean appVersionBean) {
                // The popup opens when isIsNewVersion() returns false. When it returns true, the
                // already-latest toast appears instead.
                if (!appVersionBean.isIsNewVersion()) {
                    UpdateUrl = appVersionBean.getUpdateUrl();
                    initPopu();

                } else {
                    ToastUtil.show(InspectAppActivity.this,"已经是最新版本");
                }
            }
        });
    }

    private void initPopu() {
        final View view = LayoutInflater.from(this).inflate(R.layout.popu_appversion, null, false);
        // The width is the display width minus 100 pixels and the height is a fixed 600 pixels.
        // For example, on a screen 1080 pixels wide the popup is 980 by 600.
        popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() - 100, 600);
        popupWindow.setContentView(view);
        TextView txAppContent = view.findViewById(R.id.tx_app_content);
        LinearLayout linVersionCancle = view.findViewById(R.id.lin_version_cancle);
        LinearLayout linupdate = view.findViewById(R.id.lin_update);
        txAppContent.setText("检查到新版本");
        // Outside touches are not set to dismiss the popup, so in this code it is closed by the
        // two buttons below.
        popupWindow.setOutsideTouchable(false);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window behind the popup is dimmed by setting alpha to 0.5, adding FLAG_DIM_BEHIND,
        // and writing the params back. The dismiss listener restores alpha 1 and clears the flag,
        // so any way of closing the popup must go through dismiss to undo the dimming.
        params.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
        });
        linVersionCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        linupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window's brightness before the download starts.
                popupWindow.dismiss();
                // The same download call runs on both sides of the Android O check, using
                // UpdateUrl and a fixed .apk file name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    UpdateService service=new UpdateService(InspectAppActivity.this);

                    service.download(UpdateUrl, "妙音国学.apk");

                } else {
                    UpdateService service = new UpdateService(InspectAppActivity.this);
                    service.download(UpdateUrl, "妙音国学.apk");
                }
            }
        });
        final View v = LayoutInflater.from(this).inflate(R.layout.activity_main2, null);
        // new Handler() posts to the calling thread's looper. The popup appears 500 ms later,
        // after its listeners and dim settings are in place, and is anchored on a newly inflated
        // activity_main2 layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        }, 500);
    }
    /**
     * Returns false for a null context. Otherwise it asks the package manager whether this app may
     * request package installs, an API that exists from Android O onward.
     */
    private boolean isHasInstallPermissionWithO(Context context){
        if (context == null){
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 开启安装未知来源权限
     */
    private void startInstallPermissionSettingActivity(Context context){
        // A null context returns early. Otherwise the unknown-app-sources settings screen is
        // started with FLAG_ACTIVITY_NEW_TASK, through this activity's own startActivity rather
        // than the context passed in.
        if (context == null){
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
