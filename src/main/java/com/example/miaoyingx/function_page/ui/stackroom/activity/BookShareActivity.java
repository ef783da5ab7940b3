/*
 * Shows a book excerpt as a shareable card and sends a picture of it to a social platform.
 * initDatas writes the quote and source into two card layouts, fetches card artwork from the
 * server with onPlanShare, then wires the buttons in click. Choosing a thumbnail swaps the artwork
 * on both cards. A share tap checks the storage permission where needed, draws lin2 into a bitmap
 * in viewSaveToImage, and hands it to the share SDK. The SDK reports back through umShareListener,
 * and onActivityResult and onDestroy keep it in step with the activity lifecycle.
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

import androidx.annotation.Nullable;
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
import java.util.HashMap;
import java.util.List;

/**
 * Activity for the excerpt share screen. All views come from field binding, so they are only
 * usable after the base class has bound the layout from setLayout.
 */
public class BookShareActivity extends Baseacivity {

    @BindView(R.id.re_poetry_share)
    RelativeLayout rePoetryShare;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tx_books_share)
    TextView txBooksShare;
    @BindView(R.id.tx_author_name)
    TextView txAuthorName;
    @BindView(R.id.tx_booksname)
    TextView txBooksname;
    @BindView(R.id.ima_poetryTwo_share)
    ImageView imaPoetryTwoShare;
    @BindView(R.id.tx_books_shareTwo)
    TextView txBooksShareTwo;
    @BindView(R.id.tx_author_nameTwo)
    TextView txAuthorNameTwo;
    @BindView(R.id.tx_booksname_Two)
    TextView txBooksnameTwo;
    @BindView(R.id.re_poetryTwo_share)
    RelativeLayout rePoetryTwoShare;
    @BindView(R.id.recy_picture_share)
    RecyclerView recyPictureShare;
    @BindView(R.id.tx_appname_share)
    TextView txAppnameShare;
    @BindView(R.id.re_bookshare)
    RelativeLayout reBookshare;
    @BindView(R.id.btn_share_cancel)
    Button btnShareCancel;
    /**
     * Share-target panel; it is shown and hidden in turn with nestBookshare, so only one of the
     * two is visible at a time.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_bjt)
    ImageView ivBjt;
    @BindView(R.id.rl_bookshare)
    RelativeLayout rlBookshare;
    @BindView(R.id.iv_bookshare_return)
    ImageView ivBookshareReturn;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.tx_appdynamic_share)
    TextView txAppdynamicShare;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * This layout is what viewSaveToImage draws into the shared bitmap, so anything placed inside
     * it appears in the image.
     */
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    /**
     * Scrollable preview holding the cards and the share and cancel buttons; visible on entry.
     */
    @BindView(R.id.nest_bookshare)
    NestedScrollView nestBookshare;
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
    @BindView(R.id.lin3)
    LinearLayout lin3;


    /**
     * Intent extras read once in initDatas; they stay null if the caller did not supply them.
     */
    private String bookname;
    private String author;
    private String content;
    private String imagePath;

    // 微信相关
    private IWXAPI wxapi;
    public static final int IMAGE_SIZE = 32768;


    @Override
    protected int setLayout() {
        return R.layout.activity_book_share;
    }

    /**
     * Reads the excerpt from the launching intent, fills both card variants with the same text,
     * then starts the artwork request and wires the clicks. The request is asynchronous, so the
     * listeners are live before any artwork arrives.
     */
    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookname = intent.getStringExtra("bookname");
        author = intent.getStringExtra("author");
        content = intent.getStringExtra("content");
        txBooksShare.setText(content);
        // String concatenation turns a missing extra into the text "null"; with author "A" and
        // bookname "B" the line reads "——摘自 A B".
        txBooksname.setText("——摘自 " + author + " " + bookname);

        txBooksShareTwo.setText(content);
        txBooksnameTwo.setText("——摘自 " + author + " " + bookname);

        onPlanShare();

        click();
    }

    /**
     * Sets the starting visibility (preview on, share panel off) and installs every click handler;
     * it is called once from initDatas.
     */
    private void click() {
        nestBookshare.setVisibility(View.VISIBLE);
        rlShare.setVisibility(View.GONE);

        ivBookshareReturn.setOnClickListener(new View.OnClickListener() {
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

        // Switches from the preview to the share panel without leaving the activity.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestBookshare.setVisibility(View.GONE);
                rlShare.setVisibility(View.VISIBLE);
            }
        });

        // WeChat chat share, mapped to case 1 in viewSaveToImage after storage permission is
        // granted.
        linWeixinShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(BookShareActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted;
                                // otherwise the permission settings screen is opened and nothing
                                // is shared.
                                if (all) {
                                    viewSaveToImage(lin2,1);
                                }else {
                                    XXPermissions.startPermissionActivity(BookShareActivity.this, permissions);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });
        // WeChat Moments share, mapped to case 2 after the same permission flow.
        linPengyouquanShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(BookShareActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    viewSaveToImage(lin2,2);
                                }else {
                                    XXPermissions.startPermissionActivity(BookShareActivity.this, permissions);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });
        // Weibo goes straight to case 3 with no permission request.
        linWeiboShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSaveToImage(lin2,3);
            }
        });
        // QQ chat share, mapped to case 4 after the permission flow.
        linQqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(BookShareActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    viewSaveToImage(lin2,4);
                                }else {
                                    XXPermissions.startPermissionActivity(BookShareActivity.this, permissions);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });
        // Qzone share, mapped to case 5 after the permission flow.
        linQqkongjianShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(BookShareActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    viewSaveToImage(lin2,5);
                                }else {
                                    XXPermissions.startPermissionActivity(BookShareActivity.this, permissions);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                finish();
                            }
                        });
            }
        });

        // Returns from the share panel to the preview, the reverse of the btnShare handler.
        btnShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestBookshare.setVisibility(View.VISIBLE);
                rlShare.setVisibility(View.GONE);
            }
        });

    }

    // 接口
    private void onPlanShare() {
        showloading();
        HashMap<String, Object> paramers = new HashMap<>();
        paramers.put("platformType", 0);
        HttpClient client = new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.poetryshare)
                .setParamser(paramers)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        client.enqueue(new BaseHttpCallBack<PlanShareBean>() {
            @Override
            public void error(String popuMessage, int code) {
                loadDiss();
                // Connectivity is checked first, so an offline device gets the network message
                // even when the server also returned a code.
                if (NetStateUtils.getAPNType(BookShareActivity.this) == 0 || !NetStateUtils.isNetworkConnected(BookShareActivity.this)) {
                    ToastUtil.show(BookShareActivity.this,"网络异常，请稍后再试");
                    return;
                }
                // Either of these two codes writes an empty token through the inherited edit
                // object, commits it, opens LoginActivity and closes this screen; any other code
                // shows the server's message.
                if (code == 1118 || code == 2016) {
                    edit.putString("token", "").commit();
                    ToastUtil.show(BookShareActivity.this,"账号异地登录");
                    startActivity(new Intent(BookShareActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.show(BookShareActivity.this,popuMessage);
                }
            }

            @Override
            public PlanShareBean convert(JsonElement info) {
                PlanShareBean faxianBean = new Gson().fromJson(info, PlanShareBean.class);
                return faxianBean;
            }

            @Override
            public void onSucess(final PlanShareBean planShareBean) {
                loadDiss();
                Glide.with(BookShareActivity.this)
                        .load(planShareBean.getAppDownloadImage())
                        .error(R.mipmap.zhanweitu)
                        .into(ivCode);
                txAppnameShare.setText(planShareBean.getAppName());
                txAppdynamicShare.setText(planShareBean.getAppReadingSlogan());

                // Loaded as a Bitmap into a SimpleTarget so that one image becomes the background
                // drawable of both quote containers.
                Glide.with(BookShareActivity.this)
                        .asBitmap()
                        .load(planShareBean.getPurityCards().get(0))
                        .error(R.mipmap.zhanweitu).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        rePoetryShare.setBackground(bd);
                        rePoetryTwoShare.setBackground(bd);

                    }
                });

                // The same background image goes into both the main backdrop and the second card's
                // image view, so the two variants stay matched.
                Glide.with(BookShareActivity.this)
                        .load(planShareBean.getBackgroundCards().get(0))
                        .error(R.mipmap.zhanweitu)
                        .into(ivBjt);
                Glide.with(BookShareActivity.this)
                        .load(planShareBean.getBackgroundCards().get(0))
                        .error(R.mipmap.zhanweitu)
                        .into(imaPoetryTwoShare);

                // Horizontal, non-nested-scrolling strip of thumbnails built from getIconCards.
                LinearLayoutManager layoutManager = new LinearLayoutManager(BookShareActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyPictureShare.setLayoutManager(layoutManager);
                recyPictureShare.setHasFixedSize(true);
                recyPictureShare.setNestedScrollingEnabled(false);
                PoetryShareAdapter poetryAdapter = new PoetryShareAdapter(planShareBean.getIconCards(), BookShareActivity.this, R.layout.item_poetryshare);
                recyPictureShare.setAdapter(poetryAdapter);
                poetryAdapter.setAdapterOnItemClickListener(new BaseAdapter.AdapterOnItemClickListener() {
                    @Override
                    public void OnItemClick(int postion) {
                        Glide.with(BookShareActivity.this)
                                .asBitmap()
                                .load(planShareBean.getPurityCards().get(postion))
                                .error(R.mipmap.zhanweitu).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable bd = new BitmapDrawable(resource);
                                rePoetryShare.setBackground(bd);
                                rePoetryTwoShare.setBackground(bd);
                            }
                        });

                        Glide.with(BookShareActivity.this)
                                .load(planShareBean.getBackgroundCards().get(postion))
                                .error(R.mipmap.zhanweitu)
                                .into(ivBjt);
                        Glide.with(BookShareActivity.this)
                                .load(planShareBean.getBackgroundCards().get(postion))
                                .error(R.mipmap.zhanweitu)
                                .into(imaPoetryTwoShare);
                    }
                });
            }
        });
    }

    /**
     * Forwards activity results to the share SDK so it can finish a share that returns through
     * another app's screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws the given view into a bitmap and sends it to a target chosen by position: 1 WeChat
     * chat, 2 WeChat Moments, 3 Weibo, 4 QQ, 5 Qzone. Any other value draws the bitmap and does
     * nothing with it.
     */
    public void viewSaveToImage(View view, final int position) {
        Bitmap cachebmp = loadBitmapFromView(view);
        if (cachebmp != null) {

            if (position == 1) {
                weixinShare(cachebmp, SendMessageToWX.Req.WXSceneSession);

            } else if (position == 2) {
                wxPYShare(cachebmp, SendMessageToWX.Req.WXSceneTimeline);

            } else if (position == 3) {
                weiboShare(cachebmp);

            } else if (position == 4) {
                QQShare(cachebmp);

            } else if (position == 5) {
                QQKongjianShare(cachebmp);
            }
        }
    }


    //使视图变为图像
    private Bitmap loadBitmapFromView(View view) {

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Shared callback for every SDK share. Only a successful result closes the activity; an error
     * or cancel leaves the share panel open and shows a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(BookShareActivity.this,"分享成功");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(BookShareActivity.this,throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(BookShareActivity.this,"分享取消");
        }
    };


    /**
     * Runs the install check and then shares through ShareImaToWx, which fixes the platform as
     * WEIXIN; the scene argument is not read here.
     */
    private void weixinShare(Bitmap cachebmp, int position) {
        isWeiXinAppInstall();
        ShareImaToWx(cachebmp);
    }


    /**
     * Shares to Moments through the SDK's WEIXIN_CIRCLE platform. The image uses QUALITY
     * compression, as in every other SDK share here.
     */
    private void wxPYShare(Bitmap cachebmp, int position) {
        isWeiXinAppInstall();

        UMImage image = new UMImage(BookShareActivity.this, cachebmp);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        Log.e("dsfdfdfdf", image.toString());

        new ShareAction(BookShareActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    /**
     * Wraps the bitmap for the share SDK and sends it to the WeChat chat platform. SDK logging is
     * switched on just before the share starts.
     */
    private void ShareImaToWx(Bitmap cachebmp) {
        UMImage image = new UMImage(BookShareActivity.this, cachebmp);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        Log.e("dsfdfdfdf", image.toString());

        UMConfigure.setLogEnabled(true);

        new ShareAction(BookShareActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }


    // 微信开放平台id
    public void regToWeiXin() {
        wxapi = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, true);
        wxapi.registerApp(MyApplication.APP_ID);
    }

    // 判断是否安装微信app
    public boolean isWeiXinAppInstall() {
        if (wxapi == null) {
            wxapi = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID);
        }
        if (!wxapi.isWXAppInstalled()) {
            //提醒用户没有按照微信
            Toast.makeText(BookShareActivity.this, "您的设备还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //QQ是否安装
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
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

    //返回朋友圈:1,微信界面0
    public void shareImageToWx(Bitmap cachebmp, String message, String message1, int position) {
        WXImageObject imageData = new WXImageObject(cachebmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");

        req.message = msg;
        req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxapi.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, where the quality value 100 has no effect because PNG is
     * lossless. When needRecycle is true the bitmap is recycled after encoding, so the caller must
     * not draw it again. Closing a ByteArrayOutputStream has no effect, so the bytes are read
     * before close without any risk.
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

    /**
     * Makes a request id from the type plus the current time in milliseconds: "img" becomes "img"
     * followed by the millisecond digits, and null yields only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void weiboShare(Bitmap cachebmp) {

    }

    /**
     * Checks for QQ with isQQClientAvailable before building the SDK share; without QQ it only
     * shows a toast and the permission granted earlier goes unused.
     */
    private void QQShare(Bitmap cachebmp) {
        boolean isQQInstalled = isQQClientAvailable(BookShareActivity.this);
        if (isQQInstalled) {
            UMImage image = new UMImage(BookShareActivity.this, cachebmp);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            Log.e("dsfdfdfdf", image.toString());

            new ShareAction(BookShareActivity.this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        } else {
            Toast.makeText(BookShareActivity.this, "您的设备还未安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check and flow as QQShare but targets the QZONE platform, and it logs nothing.
     */
    private void QQKongjianShare(Bitmap cachebmp) {
        boolean isQQInstalled = isQQClientAvailable(BookShareActivity.this);
        if (isQQInstalled) {
            UMImage image = new UMImage(BookShareActivity.this, cachebmp);
            image.compressStyle = UMImage.CompressStyle.QUALITY;

            new ShareAction(BookShareActivity.this)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(umShareListener).share();
        } else {
            Toast.makeText(BookShareActivity.this, "您的设备还未安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Releases the share SDK's hold on this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * Left empty; all setup for this screen runs from initDatas.
     */
    @Override
    protected void processLogic() {

    }

}
