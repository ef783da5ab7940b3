/*
 * Lets the user edit a profile from one screen in three ways: change avatar and nickname, rebind
 * the phone number with two SMS codes, or set a new password with one SMS code. initDatas runs
 * initView, which reads the intent extras and fills the views, and then onclick, which wires every
 * button. For the avatar, a permission request opens choose(), PictureSelector returns through
 * onActivityResult into the shared file field, and saving either uploads that file with OkHttp and
 * then calls initUpdate, or calls initUpdate with the current img URL. Successful saves post 10 on
 * the "isState" LiveDataBus channel and finish the activity.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.httplibrary.client.HttpClient;
import com.example.miaoyingx.Base.ApiUrl;
import com.example.miaoyingx.Base.BaseHttpCallBack;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Save1Bean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.Save2Bean;
import com.example.miaoyingx.function_page.ui.notifications.mybean.UserUpdateBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.utils.GlideCacheEngine;
import com.example.miaoyingx.utils.GlideEngine;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.miaoyingx.utils.LiveDataBus;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.PasteListenEditText;
import com.example.miaoyingx.utils.TimeCount;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermissionCallback;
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

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * Relies on members from Baseacivity that this class uses without declaring them: mygxsp, edit,
 * showloading, showOkhttploading and loadDiss, plus the setLayout, initDatas and processLogic
 * hooks it overrides.
 */
public class ModifyActivity extends Baseacivity {
    @BindView(R.id.iv_syudy_return)
    ImageView ivSyudyReturn;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    TextView tvBangdingXiugai;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.lin_update)
    LinearLayout linUpdate;
    @BindView(R.id.btn_save1)
    Button btnSave1;
    @BindView(R.id.btn_save2)
    Button btnSave2;
    @BindView(R.id.et_old_pnohe)
    EditText etOldPnohe;
    @BindView(R.id.et_message1)
    EditText etMessage1;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_message2)
    EditText etMessage2;
    @BindView(R.id.tv_message01)
    TextView tvMessage01;
    @BindView(R.id.tv_message02)
    TextView tvMessage02;
    @BindView(R.id.et_new_pnohe)
    EditText etNewPnohe;
    @BindView(R.id.et_pwd_one)
    PasteListenEditText etPwdOne;
    @BindView(R.id.et_pwd_two)
    PasteListenEditText etPwdTwo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_save3)
    Button btnSave3;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_newcommit)
    TextView tvNewcommit;
    @BindView(R.id.iv_newcommit)
    ImageView ivNewcommit;
    @BindView(R.id.con1)
    ConstraintLayout con1;
    @BindView(R.id.con2)
    ConstraintLayout con2;
    @BindView(R.id.cons)
    RelativeLayout cons;
    /**
     * Current avatar URL from the intent extra "img". btnSave1 resends it unchanged when no new
     * picture has been picked.
     */
    private String img;
    private String etmessage;
    /**
     * Phone from the intent extra "phone". The first two code buttons compare it with what the
     * user typed, so a null value here would fail at that comparison.
     */
    private String phone;
    private String pwdone;
    private String pwdtwo;
    private String name;
    private String newphohe;
    private String oldphone;
    private String newphone;
    private String oldmessage;
    private String newmessage;
    private String wxOpenId;
    private String phonenumber;
    private int smsType;
    private String message;
    private String imageurl;
    private Dialog bottomDialog;
    /**
     * Set only by onActivityResult. A non-null value makes btnSave1 upload the picture before
     * saving, and it stays set for any later save in the same activity.
     */
    private File file;
    private Uri data1;
    /**
     * Request codes passed to PictureSelector.forResult. onActivityResult uses them to tell camera
     * results (0) from album results (1).
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_CREAM = 0;
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    /**
     * Passed as maxSelectNum to the album picker. onActivityResult only ever reads element 0 of
     * the result list.
     */
    private int MAXPICTURE = 1;
    private List<String> pathlist = new ArrayList<>();
    /**
     * Rebuilt on every initmessage call and then handed to initmesdata, so each code request gets
     * a fresh parameter set.
     */
    private HashMap<String, Object> map;

    /**
     * Left empty because all setup runs from initDatas.
     */
    @Override
    protected void processLogic() {

    }

    /**
     * Reads the launch extras into fields and picks which form container to show. It must run
     * before onclick, because the listeners read img and phone.
     */
    private void initView() {
        Intent intent = getIntent();
        String titlename = intent.getStringExtra("titlename");
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        wxOpenId = intent.getStringExtra("wxOpenId");
        phonenumber = intent.getStringExtra("phonenumber");
        // con2 shows only when wxOpenId is present and phonenumber is absent. In every other case,
        // including when both or neither are present, con1 shows. For example, wxOpenId="x" and
        // phonenumber=null shows con2, while both null shows con1.
        if (wxOpenId != null && phonenumber == null) {
            con2.setVisibility(View.VISIBLE);
            con1.setVisibility(View.GONE);

        } else if (wxOpenId == null && phonenumber != null) {
            con1.setVisibility(View.VISIBLE);
            con2.setVisibility(View.GONE);


        } else {
            con1.setVisibility(View.VISIBLE);
            con2.setVisibility(View.GONE);


        }
        tvStudy.setText(titlename);
        // Loads the avatar as a circle. A null img uses the fallback drawable and a failed load
        // uses the error drawable, so the view always gets some image.
        Glide.with(this)
                .load(img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.bg)
                .fallback(R.mipmap.bg)
                .into(ivTouxiang);
        etName.setText(name);

//限制输入表情
        setEditTextInhibitInputSpace(etPwdOne, 20);
        setEditTextInhibitInputSpace(etPwdTwo, 20);

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_modify;
    }

    /**
     * Attaches all click listeners. Each action is gated by IsClickUtils.ischeck() and runs only
     * when that returns true.
     */
    private void onclick() {
        String wx = mygxsp.getString("WXbang", "");


        //返回键
        ivSyudyReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //保存1
        btnSave1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    Log.e("zhangs", "onClick: " + file);
                    // A picked file goes through upload(), which calls initUpdate with the URL the
                    // server returns. Without a file, initUpdate reuses img, but only when the
                    // nickname box is non-empty.
                    if (file != null) {
                        upload(file);
                        Log.e("zhangs", "onClick:======================== " + file);
                    } else {
                        if (!etName.getText().toString().equals("")) {
                            initUpdate(img);
                            Log.e("zhangs", "onClick: " + img);
                        } else {
                            ToastUtil.show(ModifyActivity.this, "请输入昵称");
                        }
                    }

                }


            }
        });
        //保存2
        btnSave2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsClickUtils.ischeck()) {
                    initSave2();

                }
            }
        });
        btnSave3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsClickUtils.ischeck()) {
                    initSave3();
                }
            }
        });

        //验证码1
        tvMessage01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {

                    // This local phone shadows the field, so ModifyActivity.this.phone is needed
                    // to reach the intent value.
                    String phone = etOldPnohe.getText().toString();

                    // The prompt appears only when the box is empty and the intent phone is
                    // non-empty. Any other input starts the countdown and calls initmessage(1),
                    // which does the length and format checks.
                    if (phone.equals("") && !ModifyActivity.this.phone.equals(phone)) {
                        ToastUtil.show(ModifyActivity.this, "请输入原绑定手机号");
                    } else {
                        // TimeCount gets 60000 ms in total, a 1000 ms step and the code button, so
                        // the button's countdown covers 60 one-second ticks.
                        new TimeCount(60000, 1000, tvMessage01).start();

                        initmessage(1);
                    }
                }
            }
        });
        //验证码2
        tvMessage02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    String phone = etNewPhone.getText().toString();
                    if (phone.equals("") && !ModifyActivity.this.phone.equals(phone)) {
                        ToastUtil.show(ModifyActivity.this, "请输入手机号");
                    } else {
                        new TimeCount(60000, 1000, tvMessage02).start();
                        // Type 2 makes initmessage read the new-phone box and request with smsType
                        // 5.
                        initmessage(2);
                    }

                }
            }
        });
        // Unlike the first two code buttons, this one validates before starting the timer. An
        // 11-digit number that isChinaPhoneLegal accepts starts the countdown and calls
        // initmessage(3), and anything else only shows a toast.
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {
                    String phone = etNewPnohe.getText().toString();
                    if (phone.length() == 11 && isChinaPhoneLegal(phone)) {
                        new TimeCount(60000, 1000, tvMessage).start();
                        initmessage(3);
                    } else {
                        ToastUtil.show(ModifyActivity.this, "请输入手机号");
                    }
                }
            }
        });

        //点击选择照片
        linUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsClickUtils.ischeck()) {

                    // Asks for storage management, phone state and camera together. Only when all
                    // three are granted does the picture sheet open.
                    XXPermissions.with(ModifyActivity.this)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {

                                        choose();
                                    } else {
                                        ToastUtil.show(ModifyActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                        List<String> missingList = new ArrayList<>(Arrays.asList(
                                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_PHONE_STATE,
                                                Manifest.permission.CAMERA));
                                        // The missing list is the three requested names minus the
                                        // granted ones. For example, if only CAMERA is granted,
                                        // the settings page opens for MANAGE_EXTERNAL_STORAGE and
                                        // READ_PHONE_STATE.
                                        missingList.removeAll(permissions);
                                        XXPermissions.startPermissionActivity(ModifyActivity.this, missingList);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    ToastUtil.show(ModifyActivity.this, "权限获取失败");
                                    // Any denial closes the whole screen, not just the picker.
                                    finish();
                                }
                            });

                }
            }
        });


    }

    /**
     * Rebinds the phone. It posts old phone, old code, new phone and new code to ApiUrl.Save2
     * exactly as typed, with no local checks, and leaves validation to the server response.
     */
    private void initSave2() {
        // The loading dialog shown here is dismissed with loadDiss in both the error and success
        // callbacks.
        showloading();

        oldphone = etOldPnohe.getText().toString();
        oldmessage = etMessage1.getText().toString();
        newphone = etNewPhone.getText().toString();
        newmessage = etMessage2.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPhone", oldphone);
        map.put("smsOldCode", oldmessage);
        map.put("newPhone", newphone);
        map.put("smsNewCode", newmessage);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Save2)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<Save2Bean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        // Network state is checked first, so offline failures show the generic
                        // message whatever code the server sent. Codes 1118 and 2016 clear the
                        // stored token, open LoginActivity and finish this screen. Any other code
                        // shows the server's message.
                        if (NetStateUtils.getAPNType(ModifyActivity.this) == 0 ||
                                !NetStateUtils.isNetworkConnected(ModifyActivity.this)) {
                            ToastUtil.show(ModifyActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(ModifyActivity.this, "账号异地登录");
                                startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(ModifyActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public Save2Bean convert(JsonElement json) {
                        return new Gson().fromJson(json, Save2Bean.class);
                    }

                    @Override
                    public void onSucess(Save2Bean object) {
                        loadDiss();
                        ToastUtil.show(ModifyActivity.this, "保存成功");
                        // Observers of "isState" get the value 10 before this screen finishes.
                        LiveDataBus.get().with("isState").postValue(10);

                        finish();

                    }
                });
    }

    /**
     * Requests an SMS code. type selects which box supplies the number and the smsType sent: 1
     * uses the old phone with 4, 2 uses the new phone with 5, and 3 uses the password-reset phone
     * with 3. Any other type sends nothing.
     */
    private void initmessage(int type) {

        oldphone = etOldPnohe.getText().toString();
        newphone = etNewPhone.getText().toString();
        newphohe = etNewPnohe.getText().toString();
        pwdone = etPwdOne.getText().toString();
        pwdtwo = etPwdTwo.getText().toString();

        map = new HashMap<>();
        if (type == 1) {
            // The number must be exactly 11 characters and match isChinaPhoneLegal. For example,
            // "13800000000" is sent, while "1380000000" (10 digits) only shows a toast.
            if (oldphone.length()==11&&isChinaPhoneLegal(oldphone)) {
                map.put("phone", oldphone);
                map.put("smsType", 4);
                initmesdata(map);
            }else {
                ToastUtil.show(this, "请输入正确的手机号");
            }
        } else if (type == 2) {
            if (newphone.length() == 11 && isChinaPhoneLegal(newphone)) {
                map.put("phone", newphone);
                map.put("smsType", 5);
                initmesdata(map);
            }else {
                ToastUtil.show(this, "请输入正确的手机号");
            }
        } else if (type == 3) {
            if (newphohe.length() == 11 && isChinaPhoneLegal(newphohe)) {
                map.put("phone", newphohe);
                map.put("smsType", 3);
                initmesdata(map);
            }else {
                ToastUtil.show(this, "请输入正确的手机号");
            }

        }


    }


    /**
     * Sends the prepared map as GET query parameters to ApiUrl.Message. No loading dialog is
     * involved, so neither callback calls loadDiss, and success only shows a toast.
     */
    private void initmesdata(HashMap ph) {
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Message)
                .setParamser(ph)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MessageBean>() {
                    @Override
                    public void error(String msg, int code) {
                        if (NetStateUtils.getAPNType(ModifyActivity.this) == 0 ||
                                !NetStateUtils.isNetworkConnected(ModifyActivity.this)) {
                            ToastUtil.show(ModifyActivity.this, "网络异常，请稍后再试");
                        } else {
                            // Uses the same session-expiry handling as the save calls: codes 1118
                            // and 2016 clear the token and return to login.
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(ModifyActivity.this, "账号异地登录");
                                startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtil.show(ModifyActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public MessageBean convert(JsonElement json) {
                        return new Gson().fromJson(json, MessageBean.class);
                    }

                    @Override
                    public void onSucess(MessageBean object) {
                        ToastUtil.show(ModifyActivity.this, "验证码请求成功");

                    }
                });
    }


    /**
     * Sets a new password. The phone, both password entries and the SMS code go to ApiUrl.Save3,
     * but the request is only sent when the two password entries match.
     */
    private void initSave3() {
        showloading();
        newphohe = etNewPnohe.getText().toString();
        etmessage = etMessage.getText().toString();
        pwdone = etPwdOne.getText().toString();
        pwdtwo = etPwdTwo.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", newphohe);
        map.put("newPassword", pwdone);
        map.put("confirmPassword", pwdtwo);
        map.put("smsCode", etmessage);
        // String.equals compares exactly, so "abc" and "ABC" count as different. On a mismatch the
        // else branch dismisses the loading dialog shown above, because no callback will run.
        if (pwdone.equals(pwdtwo)) {
            new HttpClient.Buidler()
                    .setBaseUrl(ApiUrl.BaseURL)
                    .setApiUrl(ApiUrl.Save3)
                    .setParamser(map)
                    .post()
                    .setHeadres(HeaderUtils.getInstance())
                    .build()
                    .enqueue(new BaseHttpCallBack<Save2Bean>() {
                        @Override
                        public void error(String msg, int code) {
                            loadDiss();
                            if (NetStateUtils.getAPNType(ModifyActivity.this) == 0 ||
                                    !NetStateUtils.isNetworkConnected(ModifyActivity.this)) {
                                ToastUtil.show(ModifyActivity.this, "网络异常，请稍后再试");
                            } else {
                                if (code == 1118 || code == 2016) {
                                    edit.putString("token", "").commit();
                                    ToastUtil.show(ModifyActivity.this, "账号异地登录");
                                    startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                                    finish();
                                } else {
                                    ToastUtil.show(ModifyActivity.this, msg);
                                }
                            }
                        }

                        @Override
                        public Save2Bean convert(JsonElement json) {
                            return new Gson().fromJson(json, Save2Bean.class);
                        }

                        @Override
                        public void onSucess(Save2Bean object) {
                            loadDiss();
                            ToastUtil.show(ModifyActivity.this, "保存成功");
                            // Same follow-up as the phone rebind: 10 is posted on "isState" and
                            // the screen closes.
                            LiveDataBus.get().with("isState").postValue(10);
                            finish();

                        }
                    });
        } else {
            loadDiss();
            ToastUtil.show(ModifyActivity.this, "两次输入的密码不统一");
        }

    }

    /**
     * Checks the whole string against a mobile-number pattern, a 3-digit prefix followed by
     * exactly 8 digits. "13800000000" passes through 13[0-9]. "16012345678" fails because the only
     * 16x prefix allowed is 166. A 12-digit string fails because of the $ anchor. The pattern is
     * compiled again on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(14[579])|(15[0-35-9])|(166)|(17[35678])|(18[0-9])|(19[89]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * Builds a bottom sheet with camera, album and cancel entries. Camera and album dismiss the
     * sheet and then start PictureSelector with their own request code, and the result comes back
     * through onActivityResult.
     */
    private void choose() {

        bottomDialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.windows_picture, null);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Setting the decor view's minimum width to the screen width in pixels makes the bottom
        // sheet span the full width.
        bottomDialog.getWindow().getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        bottomDialog.setContentView(contentView);
        View camera = contentView.findViewById(R.id.makephoto);
        View album = contentView.findViewById(R.id.photo);
        View cancle = contentView.findViewById(R.id.cancel);
        bottomDialog.show();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();

                // The camera takes exactly one image, compressed at quality 60. Its result arrives
                // under REQUEST_CODE_CHOOSE_PHOTO_CREAM.
                PictureSelector.create(ModifyActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isPreviewImage(true)//是否可预览图片
                        .isCamera(true)
                        .isCompress(true)
                        .compressQuality(60)
                        .isOpenClickSound(true)
                        .isPreviewEggs(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO_CREAM);
            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                bottomDialog.dismiss();

                // The album shows four columns and accepts up to MAXPICTURE images, compressed at
                // quality 80. Its result arrives under REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
                PictureSelector.create(ModifyActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .isWithVideoImage(false)
                        .maxSelectNum(MAXPICTURE)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                        .isPreviewImage(true)//是否可预览图片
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

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                bottomDialog.dismiss();
            }


        });
        // Every way of closing the sheet, including a tap outside it, resets the activity window
        // to full opacity through setBackgroundAlpha.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                setBackgroundAlpha(ModifyActivity.this, 1f);
            }
        });
    }

    //设置透明度
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Writes bgAlpha into the window attributes. Exactly 1 clears FLAG_DIM_BEHIND and any
        // other value sets it. For example, 0.5f gives a half-transparent window with dimming, and
        // 1f gives a normal one.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Turns the first selected item into the shared file field and shows it in the avatar view.
     * Results with other request codes, or without RESULT_OK, leave file unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_CREAM && resultCode == RESULT_OK) {

            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            // Camera results prefer getRealPath. When that is null, both the file and the preview
            // use getPath.
            if (result.get(0).getRealPath() == null) {

                file = new File(result.get(0).getPath());
                Glide.with(this).load(result.get(0).getPath()).into(ivTouxiang);

            } else {
                file = new File(result.get(0).getRealPath());
                Glide.with(this).load(result.get(0).getRealPath()).into(ivTouxiang);

            }
            Log.e("zhangs", "run:===相机=================== " + new File(result.get(0).getPath()));


        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {

            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            // Album results always build the file from getRealPath, while the preview loads
            // getPath.
            file = new File(result.get(0).getRealPath());

            Glide.with(this).load(result.get(0).getPath()).into(ivTouxiang);
            Log.e("zhangs", "run: =====相册======================" + new File(result.get(0).getPath()));

        }


    }


    /**
     * Uploads the picked image as multipart field "file" with a separate OkHttpClient that uses
     * 60-second connect, read and write timeouts. A successful upload then calls initUpdate with
     * the returned URL. OkHttp runs its callbacks off the main thread, so UI work is wrapped in
     * runOnUiThread.
     */
    private void upload(File file) {
        showOkhttploading();
//创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // 创建一个Request

        //请求体构造文件的请求实体
        RequestBody fileBody = RequestBody.create(MediaType.parse(judgeType(file.getPath())), file);
        // The MIME type comes from judgeType on the file path, and the part name is the file's own
        // name.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // The URL is built by plain concatenation, and no HeaderUtils headers are added, unlike
        // the HttpClient calls.
        Request request = new Request.Builder()
                .url(ApiUrl.BaseURL + "/upload/uploadImg")
                .post(requestBody)
                .build();
//new call
        Call call = client.newCall(request);
//请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDiss();
                        ToastUtil.show(ModifyActivity.this, "网络异常");
                        Log.e("zhangs", "onFailure: " + e.getMessage());
                    }
                });
            }

            // If reading the body throws, dataJson stays null. Gson returns null for a null
            // string, so that case falls into the null check below.
            public void onResponse(Call call, Response response) throws IOException {
                String dataJson = null;
                try {
                    dataJson = response.body().string();


                } catch (IOException e) {
                    e.printStackTrace();
                }
                Save1Bean save1Bean = new Gson().fromJson(dataJson, Save1Bean.class);
                if (save1Bean == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadDiss();
                            ToastUtil.show(ModifyActivity.this, "网络异常");
                        }
                    });
                    return;
                }

                // On "success" the URL is passed to initUpdate straight from this OkHttp thread.
                // The dialog from showOkhttploading stays up until initUpdate's callbacks call
                // loadDiss.
                if (save1Bean.getType().equals("success")) {

                    imageurl = save1Bean.getData().getImgUrl();
                    initUpdate(imageurl);
                    Log.e("zhangs", "run: " + imageurl);


                } else {
                    // Any other type dismisses the dialog on the main thread. Codes 1118 and 2016
                    // open LoginActivity, and everything else shows the response content.
                    runOnUiThread(() -> {
                    loadDiss();
                    if (save1Bean.getCode() == 1118 || save1Bean.getCode() == 2016) {
                        ToastUtil.show(ModifyActivity.this, "账号异地登录");
                        startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                        finish();
                    } else {

                        ToastUtil.show(ModifyActivity.this, save1Bean.getContent());
                    }
                    });


                }
            }
        });
    }

    /**
     * Saves nickname and avatar. It serialises a UserUpdateBean holding the nickname box text and
     * the given URL, and posts it as a JSON body to ApiUrl.Save1. Either a freshly uploaded URL or
     * the existing img reaches this method.
     */
    private void initUpdate(String imageurl) {
        Log.e("zhangs", "initUpdate: " + imageurl);

        UserUpdateBean bean = new UserUpdateBean();
        bean.setNickname(etName.getText().toString());
        bean.setHeadImg(imageurl);
        Gson jsonbody = new Gson();
        String jsonStr = jsonbody.toJson(bean);
        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.Save1)
                .post()
                .setJson(true)
                .setJsonbody(jsonStr)
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MessageBean>() {
                    @Override
                    public void error(String msg, int code) {
                        loadDiss();
                        // The keyboard is hidden on both failure and success, so a toast is not
                        // covered by it.
                        initcloseKeyBoard();
                        if (NetStateUtils.getAPNType(ModifyActivity.this) == 0 ||
                                !NetStateUtils.isNetworkConnected(ModifyActivity.this)) {
                            ToastUtil.show(ModifyActivity.this, "网络异常，请稍后再试");
                        } else {
                            if (code == 1118 || code == 2016) {
                                edit.putString("token", "").commit();
                                ToastUtil.show(ModifyActivity.this, "账号异地登录");
                                startActivity(new Intent(ModifyActivity.this, LoginActivity.class));
                                finish();
                            } else if (code == 1007) {
                                ToastUtil.show(ModifyActivity.this, "请上传你的头像");
                            } else {
                                ToastUtil.show(ModifyActivity.this, msg);
                            }
                        }
                    }

                    @Override
                    public MessageBean convert(JsonElement json) {
                        return new Gson().fromJson(json, MessageBean.class);
                    }

                    @Override
                    public void onSucess(MessageBean object) {
                        loadDiss();
                        ToastUtil.show(ModifyActivity.this, "保存成功");

                        // finish() only schedules teardown, so the keyboard call and the bus post
                        // after it still run.
                        finish();
                        initcloseKeyBoard();
                        LiveDataBus.get().with("isState").postValue(10);


                    }
                });
    }


    //根据文件的后缀名获得对应的 MIME 类型。
    private static String judgeType(String imagePath) {
        // Maps the path's extension to a MIME type using the platform file-name map. For example,
        // "a.png" gives "image/png", and an unknown extension falls back to
        // "application/octet-stream" so MediaType.parse gets a valid type.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(imagePath);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        initcloseKeyBoard();
    }

    private void initcloseKeyBoard() {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) ModifyActivity.this.getSystemService(ModifyActivity.this.INPUT_METHOD_SERVICE);

        // peekDecorView returns null before the window's decor exists, and the check skips hiding
        // in that case.
        View view = ModifyActivity.this.getWindow().peekDecorView();
        if (view != null) {

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /**
     * 屏蔽空格、换行、汉字和表情的输入；maxSize为最大输入字符数
     */
    public static void setEditTextInhibitInputSpace(EditText editText, int maxSize) {
        // Checks each inserted chunk as a whole. Returning "" drops it and returning null keeps
        // it. A chunk is dropped when it is a single newline, a single space, entirely characters
        // in U+4E00–U+9FA5, or exactly one emoji surrogate pair or one symbol in U+2600–U+27FF.
        // For example, typing " " is dropped and typing "x" is kept.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                boolean speChat = Pattern.matches("^[\u4E00-\u9FA5]+$", source.toString());
                boolean find = Pattern.matches("^[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", source.toString());
                if ("\n".equals(source.toString()) || " ".equals(source.toString()) || speChat || find) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field. Input runs through the character
        // filter first and then the length cap, so maxSize 20 stops a 21st character.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxSize)});
    }


    /**
     * The order matters: initView stores img and phone before onclick installs listeners that read
     * them.
     */
    @Override
    protected void initDatas() {
        // initView sets up the view state from the intent before any click handler exists.
        initView();
        onclick();
    }
}
