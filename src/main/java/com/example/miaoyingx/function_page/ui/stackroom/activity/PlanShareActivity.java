/*
 * Shows a poem passed in through the launching intent on two poem cards, fetches share styling
 * from the server, and lets the user render a view to an image and share it to a chosen platform.
 * initDatas fills both cards from the intent extras, starts the async fetch in onPlanShare, then
 * wires every button in click. When the fetch succeeds, the default card images are applied and an
 * icon strip is built; tapping an icon swaps both cards' background images to the entry at the
 * same position. Each share row leads to viewSaveToImage, which draws lin2 into a bitmap and hands
 * it to a platform method; most of these send it through Umeng's ShareAction, and umShareListener
 * reports the outcome.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.application.MyApplication;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryDisplayAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryShareAdapter;
import com.example.miaoyingx.function_page.ui.stackroom.bean.PlanShareBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanShareActivity extends Baseacivity {
    @BindView(R.id.iv_planshare_return)
    ImageView ivPlanshareReturn;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tx_appname_share)
    TextView txAppnameShare;
    @BindView(R.id.tx_appdynamic_share)
    TextView txAppdynamicShare;
    @BindView(R.id.tx_poetrytitle_share)
    TextView txPoetrytitleShare;
    @BindView(R.id.tx_poetryname_share)
    TextView txPoetrynameShare;
    /**
     * Lists the poem lines on the first card; it is paired with recyPoetryTwoShare, which shows
     * the same lines on the second card.
     */
    @BindView(R.id.recy_poetry_share)
    RecyclerView recyPoetryShare;
    @BindView(R.id.re_poetry_share)
    RelativeLayout rePoetryShare;
    /**
     * Horizontal strip of icon cards built in onSucess; a tap picks which card images are applied
     * to both poem cards.
     */
    @BindView(R.id.recy_picture_share)
    RecyclerView recyPictureShare;
    @BindView(R.id.tx_poetrytitleTwo_share)
    TextView txPoetrytitleTwoShare;
    @BindView(R.id.tx_poetrynameTwo_share)
    TextView txPoetrynameTwoShare;
    @BindView(R.id.recy_poetryTwo_share)
    RecyclerView recyPoetryTwoShare;
    @BindView(R.id.re_poetryTwo_share)
    RelativeLayout rePoetryTwoShare;
    @BindView(R.id.ima_poetryTwo_share)
    ImageView imaPoetryTwoShare;
    @BindView(R.id.re_planshare)
    RelativeLayout rePlanshare;
    @BindView(R.id.lin_weixin_share)
    LinearLayout linWeixinShare;
    @BindView(R.id.lin_pengyouquan_share)
    LinearLayout linPengyouquanShare;
    @BindView(R.id.lin_weibo_share)
    LinearLayout linWeiboShare;
    @BindView(R.id.lin_qq_share)
    LinearLayout linQqShare;
    @BindView(R.id.lin_qqkongjian_share)
    LinearLayout linQqkongjianShare;
    @BindView(R.id.btn_share_cancel)
    Button btnShareCancel;
    @BindView(R.id.rl_planshare)
    RelativeLayout rlPlanshare;
    /**
     * Preview panel; click and btnShareCancel keep it visible while rlShare is hidden, and
     * btnShare swaps the two, so only one of them is shown at a time.
     */
    @BindView(R.id.nest_planshare)
    NestedScrollView nestPlanshare;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.iv_bjt)
    ImageView ivBjt;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Every share route captures this view as the image that gets sent.
     */
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;


    /**
     * 诗词内容
     */
    private ArrayList<String> content;

    /**
     * 诗名
     */
    private String poetryname;

    /**
     * 作者
     */
    private String author;

    /**
     * Created lazily by isWeiXinAppInstall or regToWeiXin; shareImageToWx calls sendReq on it, so
     * one of those must run first.
     */
    private IWXAPI wxapi;


    // 32k
    public static final int IMAGE_SIZE = 32 * 1024;
    /**
     * Receives the outcome of every ShareAction started here: success shows a toast and closes the
     * page, an error toasts the throwable's message, and a cancel toasts but keeps the page open
     * so the user can try again.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(PlanShareActivity.this, "分享成功");
            // A successful share ends this page, which returns the user to the previous screen.
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(PlanShareActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(PlanShareActivity.this, "分享取消");
        }
    };

    @Override
    protected int setLayout() {
        // Layout resource that holds every view bound above.
        return R.layout.activity_plan_share;
    }

    @Override
    protected void initDatas() {
        // Reads the three extras the caller must supply: "poetryname", "author" and the "content"
        // line list.
        Intent intent = getIntent();
        poetryname = intent.getStringExtra("poetryname");
        author = intent.getStringExtra("author");
        content = intent.getStringArrayListExtra("content");

        txPoetrytitleShare.setText(poetryname);
        txPoetrynameShare.setText(author);

        // Each RecyclerView gets its own LayoutManager, because a LayoutManager cannot be attached
        // to two RecyclerViews at once; this is why the second card builds manager1.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyPoetryShare.setLayoutManager(manager);
        recyPoetryShare.setHasFixedSize(true);
        // Turning off nested scrolling lets the list scroll with the enclosing NestedScrollView
        // instead of on its own.
        recyPoetryShare.setNestedScrollingEnabled(false);
        PoetryDisplayAdapter adapter = new PoetryDisplayAdapter(content, this, R.layout.item_poetrydisplay);
        recyPoetryShare.setAdapter(adapter);


        txPoetrytitleTwoShare.setText(poetryname);
        txPoetrynameTwoShare.setText(author);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyPoetryTwoShare.setLayoutManager(manager1);
        recyPoetryTwoShare.setHasFixedSize(true);
        recyPoetryTwoShare.setNestedScrollingEnabled(false);
        // Both adapters wrap the same content list, so the two cards always show identical lines.
        PoetryDisplayAdapter adapter1 = new PoetryDisplayAdapter(content, this, R.layout.item_poetrydisplay);
        recyPoetryTwoShare.setAdapter(adapter1);

        // The fetch runs asynchronously, so the buttons are wired right away and do not wait for
        // the server response.
        onPlanShare();
        click();
    }

    /**
     * Resets the panels to preview mode, then attaches the listeners; return and cancel both close
     * the page.
     */
    private void click() {
        nestPlanshare.setVisibility(View.VISIBLE);
        rlShare.setVisibility(View.GONE);

        ivPlanshareReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the share panel; nothing is rendered until a platform row is tapped.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestPlanshare.setVisibility(View.GONE);
                rlShare.setVisibility(View.VISIBLE);
            }
        });
        linWeixinShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat, Moments, QQ and QZone rows all request MANAGE_EXTERNAL_STORAGE
                // through XXPermissions before rendering lin2; the Weibo row calls viewSaveToImage
                // directly.
                XXPermissions.with(PlanShareActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // allGranted is false when only some permissions were granted; the
                                // app's permission settings page is opened instead of sharing.
                                if (allGranted) {
                                    // Code 1 makes viewSaveToImage call weixinShare.
                                    viewSaveToImage(lin2, 1);
                                } else {
                                    XXPermissions.startPermissionActivity(PlanShareActivity.this, permissions);
                                }
                            }


                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Refusing the permission closes the whole share page rather than
                                // returning to the panel.
                                finish();
                            }
                        });
            }
        });
        linPengyouquanShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(PlanShareActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // Code 2 routes to wxPYShare.
                                    viewSaveToImage(lin2, 2);
                                } else {
                                    XXPermissions.startPermissionActivity(PlanShareActivity.this, permissions);
                                }
                            }


                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });
        linWeiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 routes to weiboShare.
                viewSaveToImage(lin2, 3);
            }
        });
        linQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(PlanShareActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // Code 4 routes to QQShare.
                                    viewSaveToImage(lin2, 4);
                                } else {
                                    XXPermissions.startPermissionActivity(PlanShareActivity.this, permissions);
                                }
                            }


                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });
        linQqkongjianShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(PlanShareActivity.this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // Code 5 routes to QQKongjianShare.
                                    viewSaveToImage(lin2, 5);
                                } else {
                                    XXPermissions.startPermissionActivity(PlanShareActivity.this, permissions);
                                }
                            }


                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });

        btnShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from the share panel to the preview without leaving the page.
                nestPlanshare.setVisibility(View.VISIBLE);
                rlShare.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends a GET to ApiUrl.poetryshare with platformType 0 and the shared headers; the loading
     * indicator shown here is dismissed in both the error and success callbacks.
     */
    private void onPlanShare() {
        showloading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("platformType", 0);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryshare)
                .setParamser(hashMap)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<PlanShareBean>() {
                    @Override
                    public void error(String errorMsg, int code) {
                        loadDiss();
                        // Connectivity is checked first, so while the device is offline the
                        // network toast is shown no matter which error code came back.
                        if (NetStateUtils.getAPNType(PlanShareActivity.this) == 0 || !NetStateUtils.isNetworkConnected(PlanShareActivity.this)) {
                            ToastUtil.show(PlanShareActivity.this, "网络异常，请稍后再试");

                        } else if (code == 1118 || code == 2016) {
                            // For code 1118 or 2016 the stored token is cleared with a synchronous
                            // commit before LoginActivity starts, and this page is finished so
                            // back navigation does not return to it.
                            edit.putString("token", "").commit();
                            ToastUtil.show(PlanShareActivity.this, "账号异地登录");
                            Intent intent = new Intent(PlanShareActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other failure shows the server's message as is.
                            ToastUtil.show(PlanShareActivity.this, errorMsg);
                        }
                    }

                    @Override
                    public PlanShareBean convert(JsonElement response) {
                        // Gson maps the raw JSON element onto PlanShareBean field by field and
                        // ignores JSON keys that have no matching field.
                        Gson gson = new Gson();
                        PlanShareBean planShareBean = gson.fromJson(response, PlanShareBean.class);
                        return planShareBean;
                    }


                    /**
                     *
                     * @param planShareBean 返回结果
                     */
                    @Override
                    public void onSucess(PlanShareBean planShareBean) {
                        // Fills the app name, the slogan and the download image, then applies
                        // entry 0 of the purity and background card lists as the default style;
                        // both lists must be non-empty, or get(0) throws
                        // IndexOutOfBoundsException.
                        loadDiss();
                        Glide.with(PlanShareActivity.this).load(planShareBean.getAppDownloadImage()).error(R.mipmap.zhanweitu).into(ivCode);
                        txAppnameShare.setText(planShareBean.getAppName());
                        txAppdynamicShare.setText(planShareBean.getAppReadingSlogan());

                        // The image is loaded as a Bitmap into a SimpleTarget so it can be wrapped
                        // in a BitmapDrawable and set as the background of both poem containers;
                        // one drawable object is shared by both views.
                        Glide.with(PlanShareActivity.this).asBitmap().load(planShareBean.getPurityCards().get(0)).error(R.mipmap.zhanweitu).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                rePoetryShare.setBackground(bitmapDrawable);
                                rePoetryTwoShare.setBackground(bitmapDrawable);
                            }
                        });

                        // The same background card URL is loaded into the image view of each card,
                        // so the two cards stay matched.
                        Glide.with(PlanShareActivity.this).load(planShareBean.getBackgroundCards().get(0)).error(R.mipmap.zhanweitu).into(ivBjt);
                        Glide.with(PlanShareActivity.this).load(planShareBean.getBackgroundCards().get(0)).error(R.mipmap.zhanweitu).into(imaPoetryTwoShare);

                        LinearLayoutManager manager = new LinearLayoutManager(PlanShareActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyPictureShare.setLayoutManager(manager);
                        recyPictureShare.setHasFixedSize(true);
                        recyPictureShare.setNestedScrollingEnabled(false);
                        // The icon list defines the positions offered to the user; getPurityCards
                        // and getBackgroundCards are read at the same index, so they must hold at
                        // least as many entries as getIconCards.
                        PoetryShareAdapter adapter = new PoetryShareAdapter(planShareBean.getIconCards(), PlanShareActivity.this, R.layout.item_poetryshare);
                        recyPictureShare.setAdapter(adapter);
                        adapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                            @Override
                            public void OnItemClick(int position) {
                                // Example: tapping icon 2 loads getPurityCards().get(2) as both
                                // backgrounds and getBackgroundCards().get(2) into ivBjt and
                                // imaPoetryTwoShare.
                                Glide.with(PlanShareActivity.this).asBitmap().load(planShareBean.getPurityCards().get(position)).error(R.mipmap.zhanweitu).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                                        rePoetryShare.setBackground(bitmapDrawable);
                                        rePoetryTwoShare.setBackground(bitmapDrawable);
                                    }
                                });

                                Glide.with(PlanShareActivity.this).load(planShareBean.getBackgroundCards().get(position)).error(R.mipmap.zhanweitu).into(ivBjt);
                                Glide.with(PlanShareActivity.this).load(planShareBean.getBackgroundCards().get(position)).error(R.mipmap.zhanweitu).into(imaPoetryTwoShare);
                            }
                        });


                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share SDK can handle results returned by
        // platform apps opened through ShareAction.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Base-class hook; all setup here happens in initDatas.
     */
    @Override
    protected void processLogic() {

    }

    /**
     * 将视图生成图片并按分享方式分享
     */
    public void viewSaveToImage(View view, int thand) {
        // Renders the view, then dispatches on thand: 1 WeChat chat, 2 WeChat Moments, 3 Weibo, 4
        // QQ, 5 QZone; any other value renders the bitmap but shares nothing.
        Bitmap cachebmp = loadBitmapFromView(view);
        if (cachebmp != null) {
            if (thand == 1) {
                weixinShare(cachebmp, 0);
            } else if (thand == 2) {
                wxPYShare(cachebmp, 1);
            } else if (thand == 3) {
                weiboShare(cachebmp);
            } else if (thand == 4) {
                QQShare(cachebmp);
            } else if (thand == 5) {
                QQKongjianShare(cachebmp);
            }

        }
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, which uses 4 bytes
     * per pixel, so a 1080 by 1920 view takes 8,294,400 bytes; a view that has not been laid out
     * has zero width or height, and createBitmap throws IllegalArgumentException for that.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.draw(c);
        // Returns the bitmap to the caller.
        return bmp;
    }

    /**
     * Shows a toast when WeChat is missing, then calls ShareImaToWx.
     */
    private void weixinShare(Bitmap cachebmp, int thand) {
        isWeiXinAppInstall();
        ShareImaToWx(cachebmp);
    }

    /**
     * Same flow as ShareImaToWx, but the target is SHARE_MEDIA.WEIXIN_CIRCLE, so the image is
     * posted to Moments.
     */
    private void wxPYShare(Bitmap cachebmp, int thand) {
        isWeiXinAppInstall();

        UMImage image = new UMImage(PlanShareActivity.this, cachebmp);
        // QUALITY tells the UMImage to shrink by re-encoding quality rather than by scaling the
        // image down.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        Log.e("dsfdfdfdf", image.toString());
        new ShareAction(PlanShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    /**
     * Wraps the rendered bitmap in a UMImage and shares it to a WeChat chat; the outcome arrives
     * in umShareListener. It also turns on Umeng SDK logging before sharing.
     */
    private void ShareImaToWx(Bitmap cachebmp) {
        UMImage image = new UMImage(PlanShareActivity.this, cachebmp);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        Log.e("dsfdfdfdf", image.toString());
        UMConfigure.setLogEnabled(true);
        new ShareAction(PlanShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    /**
     * Builds the WeChat API handle with signature checking on and registers MyApplication.APP_ID
     * with it.
     */
    public void regToWeiXin() {
        wxapi = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, true);
        wxapi.registerApp(MyApplication.APP_ID);
    }

    /**
     * Creates the handle without registering it when none exists yet, then reports whether WeChat
     * is installed; when it is not, a toast is shown and false is returned.
     */
    public boolean isWeiXinAppInstall() {
        if (null == wxapi) {
            wxapi = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID);
        }
        if (wxapi.isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(this, "您的设备还未安装微信客户端", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the share SDK's hold on this activity so it is not kept after destruction.
        UMShareAPI.get(this).release();
    }

    /**
     * 检测用户手机是否安装了QQ客户端
     *
     * @param mContext
     * @return
     */
    public static boolean isQQClientAvailable(Context mContext) {
        // Walks every installed package and returns true on an exact package-name match; a null
        // package list counts as not installed.
        final PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void shareImageToWx(Bitmap bitmap, String title, String desc,
                               int callbackScene) {
        /**  创建WXImageObject对象 */
        WXImageObject imgObj = new WXImageObject(bitmap);
        /**  设置Wxmediamessage对象 */
        WXMediaMessage msg = new WXMediaMessage();
        // The bitmap is wrapped in a WXImageObject directly and no thumbnail is set on the
        // message.
        msg.mediaObject = imgObj;

        /**  生成图片的唯一标识符Transaction */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // buildTransaction("img") gives a tag such as "img" followed by the current milliseconds.
        req.transaction = buildTransaction("img");   //用当前系统时间生成唯一标识

        req.message = msg; //设置分享内容
        /**  设置分享方式：0 为聊天界面，其余为朋友圈 */
        req.scene = callbackScene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        /**  调用api接口，发送数据到微信 */
        wxapi.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 100 has no effect; when
     * needRecycle is true the bitmap is recycled after encoding and cannot be drawn again by the
     * caller. Closing a ByteArrayOutputStream releases nothing, so the catch only logs.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**  利用系统毫秒数创建唯一标示符 当网络传输时，必须使用唯一标识符来标识请求（或响应），主要是来区分是不是上一次的响应。 */
    private String buildTransaction(final String type) {
        // A null type yields the milliseconds alone; for example type "img" at 1234 ms gives
        // "img1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void weiboShare(Bitmap cachebmp) {

    }

    /**
     * Shares to SHARE_MEDIA.QQ only when the QQ package is installed; otherwise a toast is shown
     * and nothing is sent.
     */
    private void QQShare(Bitmap cachebmp) {
        if (isQQClientAvailable(this)) {
            UMImage image = new UMImage(PlanShareActivity.this, cachebmp);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            Log.e("dsfdfdfdf", image.toString());
            new ShareAction(PlanShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        } else {
            Toast.makeText(this, "您的设备还未安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sharing to QZone goes through the same QQ package check as QQShare, so a missing QQ app
     * blocks it with the same toast.
     */
    private void QQKongjianShare(Bitmap cachebmp) {
        if (isQQClientAvailable(this)) {
            UMImage image = new UMImage(PlanShareActivity.this, cachebmp);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            Log.e("dsfdfdfdf", image.toString());
            new ShareAction(PlanShareActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        } else {
            Toast.makeText(this, "您的设备还未安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

}
