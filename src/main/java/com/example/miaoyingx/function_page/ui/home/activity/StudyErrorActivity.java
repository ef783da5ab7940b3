/*
 * Collects a text error report about a sentence, with an optional phone number and up to three
 * images, and posts it to the server. The user picks images with the camera or the gallery after a
 * permission request, and each pick is appended to pathlist. showPicture redraws the three image
 * slots from pathlist and keeps file1..file3 and MAXPICTURE in step with it. On submit with
 * images, each file is uploaded on its own with OkHttp, and each returned URL is added to imgList
 * under a lock. When that count reaches the number of images, onStudyEerror posts the feedback
 * with the URLs joined; with no images it posts at once.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Save1Bean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.utils.GlideCacheEngine;
import com.example.miaoyingx.utils.GlideEngine;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * initDatas reads ediStudyPhone, so it relies on the BindView fields already being bound when
 * Baseacivity calls it.
 */
public class StudyErrorActivity extends Baseacivity {


    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.edi_study_error)
    EditText ediStudyError;
    @BindView(R.id.ima_error_one)
    ImageView imaErrorOne;
    @BindView(R.id.ima_error_two)
    ImageView imaErrorTwo;
    @BindView(R.id.ima_error_three)
    ImageView imaErrorThree;
    @BindView(R.id.tx_error_pictrue)
    TextView txErrorPictrue;
    @BindView(R.id.tx_error_tanks)
    TextView txErrorTanks;
    @BindView(R.id.lin_proposal_error)
    LinearLayout linProposalError;
    @BindView(R.id.lin_phone_error)
    LinearLayout linPhoneError;
    @BindView(R.id.edi_study_phone)
    EditText ediStudyPhone;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.lin_study_error_proposal)
    LinearLayout linStudyErrorProposal;
    @BindView(R.id.re_study_detail)
    RelativeLayout reStudyDetail;
    /**
     * Holds the latest upload response; it is reassigned in each upload callback, and those run on
     * OkHttp threads.
     */
    private Save1Bean save1Bean;
    /**
     * The request codes let onActivityResult tell a camera result from a gallery result.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_CREAM = 0;
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    private String img;
    private Dialog bottomDialog;
    /**
     * The number of images the gallery may still return. showPicture sets it to 3 minus the chosen
     * count (1→2, 2→1, 3→0), and removing the last image resets it to 3.
     */
    private int MAXPICTURE = 3;
    /**
     * Local paths of the chosen images in slot order: index 0 shows in imaErrorOne, index 1 in
     * imaErrorTwo, index 2 in imaErrorThree.
     */
    private List<String> pathlist = new ArrayList<>();
    /**
     * File objects for the matching pathlist positions, rebuilt by showPicture; submit uploads
     * these files, not the strings in pathlist.
     */
    private File file1, file2, file3;
    /**
     * Sent to the server as sentenceName.
     */
    private String bookName;
    private String sentence;
    /**
     * Captured once in initDatas, so it holds the field's initial text; onStudyEerror reads the
     * field again at submit time.
     */
    private String etPhone;
    @BindView(R.id.ima_close_one)
    ImageView imaCloseOne;
    @BindView(R.id.ima_close_two)
    ImageView imaCloseTwo;
    @BindView(R.id.ima_close_three)
    ImageView imaCloseThree;
    @BindView(R.id.re_image)
    RelativeLayout reImage;
    private StringBuffer stringBuffer;
    /**
     * The last URL returned by an upload; it is written inside the imgList lock.
     */
    private String imageurl;
    /**
     * Server URLs gathered from uploads. It is cleared before each submit, and its size is
     * compared with the image count to learn when every upload has answered.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_study_error;
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        bookName = intent.getStringExtra("bookName");
        sentence = intent.getStringExtra("sentence");
        // Runs at setup, before the user has typed anything, so the phone value taken here is not
        // the one that gets submitted.
        etPhone = ediStudyPhone.getText().toString();
    }

    @Override
    protected void processLogic() {
        // All listeners are attached here; the activity has no other interaction entry point.
        onClick();
    }

    //初始化点击事件
    private void onClick() {
        //返回点击事件
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Requests storage, phone state and camera together. The picker sheet opens only when all
        // three are granted.
        imaErrorOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                XXPermissions.with(StudyErrorActivity.this)

                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_PHONE_STATE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted.
                                if (all) {
                                    choose();
                                } else {
                                    ToastUtil.show(StudyErrorActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    // Starts from the three requested permissions and removes the
                                    // granted ones. For example, if only CAMERA was granted,
                                    // storage and phone state remain and are sent to the
                                    // permission settings page.
                                    List<String> missingList = new ArrayList<>(Arrays.asList(
                                            Permission.MANAGE_EXTERNAL_STORAGE,
                                            Permission.READ_PHONE_STATE,
                                            Permission.CAMERA));
                                    missingList.removeAll(permissions);
                                    XXPermissions.startPermissionActivity(StudyErrorActivity.this, missingList);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                // A denial closes the whole screen and drops any text already
                                // entered.
                                ToastUtil.show(StudyErrorActivity.this, "权限获取失败");
                                finish();
                            }
                        });
            }
        });
        // Slots two and three repeat slot one's permission flow exactly, so any change to the
        // permission set must be made in all three listeners.
        imaErrorTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                XXPermissions.with(StudyErrorActivity.this)

                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_PHONE_STATE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    choose();
                                } else {
                                    ToastUtil.show(StudyErrorActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    List<String> missingList = new ArrayList<>(Arrays.asList(
                                            Permission.MANAGE_EXTERNAL_STORAGE,
                                            Permission.READ_PHONE_STATE,
                                            Permission.CAMERA));
                                    missingList.removeAll(permissions);
                                    XXPermissions.startPermissionActivity(StudyErrorActivity.this, missingList);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                ToastUtil.show(StudyErrorActivity.this, "权限获取失败");
                                finish();
                            }
                        });
            }
        });
        imaErrorThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                XXPermissions.with(StudyErrorActivity.this)

                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_PHONE_STATE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    choose();
                                } else {
                                    ToastUtil.show(StudyErrorActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                    List<String> missingList = new ArrayList<>(Arrays.asList(
                                            Permission.MANAGE_EXTERNAL_STORAGE,
                                            Permission.READ_PHONE_STATE,
                                            Permission.CAMERA));
                                    missingList.removeAll(permissions);
                                    XXPermissions.startPermissionActivity(StudyErrorActivity.this, missingList);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                ToastUtil.show(StudyErrorActivity.this, "权限获取失败");
                                finish();
                            }
                        });
            }
        });
        // Removing index 0 shifts the remaining paths left. When nothing is left, the slots are
        // reset here because showPicture has no branch for size 0: slot one gets the placeholder
        // back, slots two and three are hidden, and MAXPICTURE returns to 3.
        imaCloseOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pathlist.remove(0);
                if (pathlist.size() == 0) {
                    MAXPICTURE = 3;
                    imaErrorOne.setClickable(true);
                    imaCloseOne.setVisibility(View.GONE);
                    Glide.with(StudyErrorActivity.this).load(R.mipmap.shangchuan).into(imaErrorOne);
                    imaErrorTwo.setVisibility(View.GONE);
                    imaErrorThree.setVisibility(View.GONE);
                } else {
                    showPicture();
                }

            }
        });
        // showPicture shows this close button only when two or more paths exist. After removal the
        // shifted list is redrawn; for example, [a, b, c] becomes [a, c], with c moving into slot
        // two.
        imaCloseTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pathlist.remove(1);
                showPicture();
            }
        });
        // showPicture shows this button only when three paths exist. Removing index 2 leaves two,
        // and the redraw turns slot three back into an add placeholder.
        imaCloseThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pathlist.remove(2);
                imaErrorThree.setClickable(true);
                showPicture();
            }
        });
        stringBuffer = new StringBuffer();
        //提交反馈
        linStudyErrorProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断当前是否允许点击
                if (IsClickUtils.ischeck()) {

                        // Empty text shows a toast and sends nothing. Text made only of spaces
                        // passes, because the check is only equality with "".
                        if (!ediStudyError.getText().toString().equals("")) {

                            // With images, the feedback post is not made here. It comes from the
                            // upload callback whose URL brings imgList up to pathlist.size().
                            if (pathlist.size() > 0) {
                                    //重新上传前清空上次已上传的图片地址
                                    imgList.clear();
                                    // i from 1 to the size maps to file1..file3. With two paths,
                                    // file1 and file2 are uploaded with size 2, so the second URL
                                    // to arrive triggers the post. Uploads run concurrently, so
                                    // imgList holds URLs in the order the responses arrive.
                                    for (int i=1;i<=pathlist.size();i++) {
                                        if (i == 1) {
                                            initTransform(file1, pathlist.size());
                                        }
                                        if (i == 2) {
                                            initTransform(file2,  pathlist.size());
                                        }
                                        if (i == 3) {
                                            initTransform(file3,  pathlist.size());
                                        }
                                    }

                                } else {
                                    //没有图片直接上传接口
                                   onStudyEerror(pathlist);
                                }


                        } else {
                            ToastUtil.show(StudyErrorActivity.this, "请输入您要反馈的内容!");
                        }

                }


            }
        });


    }

    @Override
    protected void onDestroy() {
        // Clears the collected paths and URLs when the screen is torn down.
        super.onDestroy();
        imgList.clear();
        pathlist.clear();
    }

    /**
     * Handles sizes 1 to 3 only. Chosen images fill the first n slots with close buttons, and slot
     * n+1 shows the upload placeholder while n is below 3. Any other size matches no branch and
     * leaves the views unchanged.
     */
    private void showPicture() {
        if (pathlist.size() == 1) {
            // One image is in place, so the gallery may return two more, and only slot two accepts
            // taps.
            MAXPICTURE = 2;
            imaErrorOne.setClickable(false);
            imaErrorTwo.setClickable(true);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(0)).into(imaErrorOne);
            imaCloseOne.setVisibility(View.VISIBLE);
            imaCloseTwo.setVisibility(View.GONE);
            imaCloseThree.setVisibility(View.GONE);
            Glide.with(StudyErrorActivity.this).load(R.mipmap.shangchuan).into(imaErrorTwo);
            imaErrorTwo.setVisibility(View.VISIBLE);
            imaErrorThree.setVisibility(View.GONE);
            // These File objects, not the path strings, are what submit uploads, so they must be
            // rebuilt after every change to pathlist.
            file1 = new File(pathlist.get(0));
        } else if (pathlist.size() == 2) {
            MAXPICTURE = 1;
            imaErrorOne.setClickable(false);
            imaErrorTwo.setClickable(false);
            imaErrorThree.setClickable(true);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(0)).into(imaErrorOne);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(1)).into(imaErrorTwo);
            imaCloseOne.setVisibility(View.VISIBLE);
            imaCloseTwo.setVisibility(View.VISIBLE);
            imaCloseThree.setVisibility(View.GONE);
            Glide.with(StudyErrorActivity.this).load(R.mipmap.shangchuan).into(imaErrorThree);
            imaErrorTwo.setVisibility(View.VISIBLE);
            imaErrorThree.setVisibility(View.VISIBLE);
            file1 = new File(pathlist.get(0));
            file2 = new File(pathlist.get(1));
        } else if (pathlist.size() == 3) {
            // All three slots are filled, so no placeholder is shown, every slot stops accepting
            // taps, and the gallery limit drops to 0.
            MAXPICTURE = 0;
            imaErrorOne.setClickable(false);
            imaErrorTwo.setClickable(false);
            imaErrorThree.setClickable(false);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(0)).into(imaErrorOne);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(1)).into(imaErrorTwo);
            Glide.with(StudyErrorActivity.this).load(pathlist.get(2)).into(imaErrorThree);
            imaCloseOne.setVisibility(View.VISIBLE);
            imaCloseTwo.setVisibility(View.VISIBLE);
            imaCloseThree.setVisibility(View.VISIBLE);
            imaErrorTwo.setVisibility(View.VISIBLE);
            imaErrorThree.setVisibility(View.VISIBLE);
            file1 = new File(pathlist.get(0));
            file2 = new File(pathlist.get(1));
            file3 = new File(pathlist.get(2));
        }

    }

    //选择上传方式
    private void choose() {
        // Bottom sheet with camera, gallery and cancel choices; tapping outside it closes it.
        bottomDialog = new Dialog(StudyErrorActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(StudyErrorActivity.this).inflate(R.layout.windows_picture, null);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Setting the minimum width to the screen width makes the sheet span the full width.
        bottomDialog.getWindow().getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        bottomDialog.setContentView(contentView);
        bottomDialog.show();
        // The camera path always adds exactly one photo, compressed at quality 60. The result
        // comes back under REQUEST_CODE_CHOOSE_PHOTO_CREAM.
        contentView.findViewById(R.id.makephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                PictureSelector.create(StudyErrorActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isPreviewImage(true)//是否可预览图片
                        .isCamera(true)//可否拍照
                        .isCompress(true)//是否压缩
                        .compressQuality(60)
                        .isOpenClickSound(true)//是否开启点击声音
                        .isPreviewEggs(false)//预览图片时是否增强左右滑动图片体验
                        .cutOutQuality(90)//裁剪输出质量
                        .minimumCompressSize(100)//小于多少kb的图片不压缩
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO_CREAM);
            }
        });
        // The gallery limit is MAXPICTURE, so a selection cannot exceed the free slots. With one
        // image already chosen, at most two can be picked.
        contentView.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                PictureSelector.create(StudyErrorActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .isWithVideoImage(false)
                        .maxSelectNum(MAXPICTURE)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .synOrAsy(true)
                        .isGif(true)
                        .isPreviewEggs(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);

            }

        });

        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing fires the dismiss listener below, so cancel also restores the window
                // alpha.
                bottomDialog.dismiss();
            }
        });

        // Every dismissal, whatever its cause, resets the window alpha to 1 and clears the dim
        // flag through setBackgroundAlpha.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //恢复背景透明度
                setBackgroundAlpha(StudyErrorActivity.this, 1f);

            }
        });
    }

    //图片上传
    private void initTransform(File file, int size) {
        // Uploads one file as the multipart field "file" to /upload/uploadImg, using a new client
        // with 60-second timeouts. Each call shows the loading indicator, so it is shown once per
        // image.
        showOkhttploading();
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写超时
                .build();

        // judgeType guesses the MIME type from the file name and falls back to
        // application/octet-stream.
        RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(file.getPath())), file);
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();


        Request request = new Request.Builder()
                .url(ApiUrl.BaseURL + "/upload/uploadImg")
                .post(requestBody)
                .build();

        // enqueue delivers callbacks off the main thread, which is why the UI work in them is
        // wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                loadDiss();

                ToastUtil.show(StudyErrorActivity.this, "网络异常");
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read as a string only once, so the single read is kept in str.
                String str = response.body().string();

                save1Bean = new Gson().fromJson(str, Save1Bean.class);
                // A code of 0 is treated as success, and the returned imgUrl is collected.
                if (save1Bean.getCode() == 0) {
                    StringBuffer imageurl1 = new StringBuffer();
                    imageurl1.append(save1Bean.getData().getImgUrl());

                    // Upload callbacks can run at the same time, so adding and checking the count
                    // share one lock. Only the callback whose add brings the count to size posts
                    // the feedback; with three uploads, the third to finish sees 3.
                    synchronized (imgList) {
                    imageurl = imageurl1.toString();
                    imgList.add(imageurl);

                    if (imgList.size() == size){
                        onStudyEerror(imgList);
                    }
                    }

                } else {
                    // For any non-zero code, loading is hidden on the UI thread. Codes 1118 or
                    // 2016 send the user to LoginActivity and close this screen; any other code
                    // shows the server's content text.
                    runOnUiThread(() -> {
                    loadDiss();
                    if (save1Bean.getCode() == 1118||save1Bean.getCode() == 2016) {
                        ToastUtil.show(StudyErrorActivity.this, "账号异地登录");
                        startActivity(new Intent(StudyErrorActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(StudyErrorActivity.this, save1Bean.getContent());
                    }
                    });
                }

            }
        });

    }

    /**
     * Builds the form with the content text, the optional comma-joined imgUrl, the optional phone,
     * sentenceName from bookName and a fixed type. It posts the form through HttpClient with
     * headers from HeaderUtils.
     */
    private void onStudyEerror(List<String> pathlist) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", ediStudyError.getText().toString());
        if (!pathlist.isEmpty()) {
            // The URLs come from imgList joined by commas. For example, ["u1", "u2"] becomes
            // "u1,u2".
            hashMap.put("imgUrl", Joiner.on(",").join(imgList));
        }
        // The phone is read from the field at submit time and is sent only when the field is not
        // empty.
        if (!ediStudyPhone.getText().toString().equals("")) {
            hashMap.put("phone", ediStudyPhone.getText().toString());
        }
        hashMap.put("sentenceName", bookName);
        hashMap.put("type", "短句");
        //提交反馈接口请求
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.studyerror)
                .setParamser(hashMap)
                .post()
                .setHeadres(HeaderUtils.getInstance())//添加头
                .build()
                .enqueue(new BaseHttpCallBack<MessageBean>() {
                    @Override
                    public void error(String err_msg, int err_code) {
                        // Loading and the keyboard are cleared first. An APN type of 0 or a lost
                        // connection gives a generic network toast. Otherwise, codes 1118 or 2016
                        // wipe the stored token and go to login, and any other code shows err_msg.
                        loadDiss();
                        //关闭软键盘
                        initcloseKeyBoard();
                        if (NetStateUtils.getAPNType(StudyErrorActivity.this) != 0) {
                            if (NetStateUtils.isNetworkConnected(StudyErrorActivity.this)) {

                                if (err_code == 1118||err_code == 2016) {
                                    // commit writes the empty token before LoginActivity starts.
                                    edit.putString("token", "").commit();
                                    ToastUtil.show(StudyErrorActivity.this, "账号异地登录");
                                    startActivity(new Intent(StudyErrorActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    ToastUtil.show(StudyErrorActivity.this, err_msg);
                                }
                            } else {
                                ToastUtil.show(StudyErrorActivity.this, "网络异常，请稍后再试");
                            }
                        } else {
                            ToastUtil.show(StudyErrorActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public MessageBean convert(JsonElement jsonElement) {
                        // Maps the response JSON onto MessageBean for onSucess.
                        return new Gson().fromJson(jsonElement, MessageBean.class);
                    }

                    @Override
                    public void onSucess(MessageBean object) {
                        // On success the screen closes, the keyboard is hidden and a confirmation
                        // toast is shown.
                        loadDiss();
                        finish();
                        initcloseKeyBoard();
                        ToastUtil.show(StudyErrorActivity.this, "提交反馈成功");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The camera returns a single LocalMedia. Its real path is preferred, with getPath
            // used when the real path is null, and it is appended to the end of pathlist.
            case REQUEST_CODE_CHOOSE_PHOTO_CREAM:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> result1 = PictureSelector.obtainMultipleResult(data);
                    if (result1.get(0).getRealPath() == null) {
                        pathlist.add(result1.get(0).getPath());

                    } else {
                        pathlist.add(result1.get(0).getRealPath());

                    }
                    showPicture();
                }

                break;
            // Each gallery selection is appended the same way. Because selection was capped at
            // MAXPICTURE, pathlist stays at three entries or fewer.
            case REQUEST_CODE_CHOOSE_PHOTO_ALBUM:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia picturess : result) {
                        if (picturess.getRealPath() == null) {
                            pathlist.add(picturess.getPath());

                        } else {
                            pathlist.add(picturess.getRealPath());

                        }
                    }

                    // Redraws the slots and rebuilds the File objects for the new list.
                    showPicture();
                }
                break;

        }
    }

    // 根据文件路径判断MIME类型
    private static String judgeType(String path) {
        // Looks up the type by the file name's extension; for example, "a.jpg" gives "image/jpeg".
        // An unknown extension returns null, which becomes the octet-stream default.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(path);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    public static void setBackgroundAlpha(Activity context, float f) {
        //设置背景透明
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = f;
        // An alpha of exactly 1 clears the dim-behind flag, and any other value sets it.
        // setAttributes then applies the changed alpha to the window.
        if (f == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(attributes);
    }

    //关闭软键盘
    private void initcloseKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        View view = getWindow().peekDecorView();
        if (null != view) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 验证是否为合法的中国大陆手机号
     *
     * @param mobiles 验证的手机号
     * @return true:已通过验证 false:未通过验证
     */
    public static boolean isChinaPhoneLegal(String mobiles) throws PatternSyntaxException {
        // Anchored at both ends, the pattern needs one of the listed three-digit prefixes followed
        // by exactly eight digits, eleven digits in all. For example, "13812345678" matches, while
        // the ten-digit "1381234567" fails.
        String regExp = "^((13[0-9])|(14[579])|(15[0-35-9])|(166)|(17[35678])" +
                "|(18[0-9])|(19[89]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        // The pattern is compiled again on each call, and matches requires the whole string to fit
        // the pattern, not just part of it.
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
