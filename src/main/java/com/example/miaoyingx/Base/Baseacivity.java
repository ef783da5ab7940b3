/*
 * Base for the app's screens. onCreate sets the layout the subclass names, binds its views,
 * registers the screen with AppManager, and opens the shared mygx preferences, then calls
 * initDatas and processLogic before styling the status bar. One SVProgressHUD per screen backs
 * three show methods that differ only in their message, and loadDiss hides it. All of them post
 * the HUD work to the main thread, so they can be called from background callbacks. Resume and
 * pause are reported to MobclickAgent, and onDestroy hands the screen back to AppManager and drops
 * the HUD.
 */
package com.example.miaoyingx.Base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.umeng.analytics.MobclickAgent;

public abstract class Baseacivity extends AppCompatActivity {

   public SVProgressHUD loading;

    /**
     * mygxsp and edit are static, so every screen shares one preferences handle and editor, and
     * each onCreate reassigns them. They stay null until the first screen has been created.
     */
    public static SharedPreferences mygxsp;

    //操作编辑器
    public static SharedPreferences.Editor edit ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initDatas and processLogic run afterwards, so subclasses can use bound views and the
        // preferences there.
        setContentView(setLayout());
        //绑定控件

        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        // On a new instance loading is still null, so the HUD is created here. The show methods
        // then normally find it already set.
        if (loading == null){
            loading = new SVProgressHUD(this);
        }

         //通过context获取SharedPreferences
        mygxsp= getSharedPreferences("mygx",Context.MODE_PRIVATE);
        //操作编辑器
        edit =mygxsp.edit();
       initDatas();

        processLogic();


        // fullScreen runs after processLogic, so the status bar flags are applied once the
        // subclass's setup has finished.
        fullScreen(this);



    }





    //状态栏浅色模式
    private void setTatleState(){
        // Exceptions raised while setting the flag are printed and otherwise ignored.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置全屏
     */
    private void fullScreen(Activity activity) {
        // On API 21 and above, the light status bar flag and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS let
        // the window draw its own status bar background. setSystemUiVisibility replaces any
        // earlier visibility flags with just this one. On API 19 and 20 the status bar is made
        // translucent instead, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }








    /**
     * The MobclickAgent.onResume call is paired with the onPause call below, so the analytics SDK
     * can time each visit to this page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //统计页面

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }




    //初始化数据
    protected abstract void initDatas();

    protected abstract void processLogic();
    //得到当前的layout
    protected abstract int setLayout();


    /**
     * loadDiss does nothing when there is no HUD or it is already hidden, so callers can run it
     * after every request whether or not a show method ran.
     */
    public void loadDiss(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null ){
                    if (loading.isShowing()){
                        loading.dismiss();
                    }
                }
            }
        });
    }



    /**
     * When loading is null, the HUD is created and shown at once. Otherwise it is shown only if
     * not already showing, so a second show call keeps the first message; for example, showloading
     * followed by showPayloading still displays 加载中，请稍后.
     */
    public void showloading(){
        if (loading==null){
            loading = new SVProgressHUD(this);
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   loading.showWithStatus("加载中，请稍后");
               }
           });
        }else{
            if (!loading.isShowing()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.showWithStatus("加载中，请稍后");
                    }
                });
            }
        }
    }




    /**
     * showPayloading follows the same flow as showloading, with the payment message.
     */
    public void showPayloading(){
        if (loading==null){
            loading = new SVProgressHUD(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.showWithStatus("即将完成支付，请稍后");
                }
            });
        }else{
            if (!loading.isShowing()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.showWithStatus("即将完成支付，请稍后");
                    }
                });
            }
        }
    }


    /**
     * showOkhttploading follows the same flow as showloading, with the upload message.
     */
    public void showOkhttploading(){
        if (loading==null){
            loading = new SVProgressHUD(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.showWithStatus("文件上传中，请稍后");
                }
            });
        }else{
            if (!loading.isShowing()){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.showWithStatus("文件上传中，请稍后");
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call matches the addActivity call made in onCreate.
        AppManager.getAppManager().finishActivity(this);
        // Dropping the reference lets the HUD, which was built with this activity as its context,
        // be released together with it.
        if (null != loading){
            loading = null;
        }

    }
}
