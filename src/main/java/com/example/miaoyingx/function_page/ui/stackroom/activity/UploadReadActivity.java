/*
 * Shows a recorded reading with its title, duration and an optional text, plays it back, and
 * uploads it in two steps. initDatas reads the local recording path, a "mm:ss"-style duration
 * string, the author, title, book id and list position from the launching Intent, then formats the
 * duration label. Tapping play restarts a MediaPlayer on the local file, and CountDownHandler
 * swaps the icon to an animated GIF for the clip's length. Commit first posts the file as
 * multipart through OkHttp. Only a "success" answer carries the returned mp3 URL into ReadCommit,
 * which registers the record, posts a sticky PoeUpEvent and closes the screen. musicText, written
 * by the text watcher, and musicurl, written by the upload step, are the state the two steps
 * share.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.example.miaoyingx.function_page.ui.stackroom.bean.PoeUpEvent;
import com.example.miaoyingx.function_page.ui.stackroom.bean.UploadMp3Bean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.bean.MessageBean;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;

import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传朗读
 */

public class UploadReadActivity extends Baseacivity {

    @BindView(R.id.iv_uploadread_return)
    ImageView ivUploadreadReturn;
    @BindView(R.id.tv_uploadread)
    TextView tvUploadread;
    @BindView(R.id.tv_uploadread_commit)
    TextView tvUploadreadCommit;
    @BindView(R.id.re_uploadread)
    RelativeLayout reUploadread;
    @BindView(R.id.edi_uploadread)
    EditText ediUploadread;
    @BindView(R.id.re_upload_text)
    RelativeLayout reUploadText;
    @BindView(R.id.ima_uploadread_music)
    ImageView imaUploadreadMusic;
    @BindView(R.id.tx_uploadread_time)
    TextView txUploadreadTime;
    @BindView(R.id.re_uploadread_music)
    RelativeLayout reUploadreadMusic;
    @BindView(R.id.lin_uploadread_dynamic)
    LinearLayout linUploadreadDynamic;
    @BindView(R.id.tx_upload_works)
    TextView txUploadWorks;
    @BindView(R.id.lin_upload_works)
    LinearLayout linUploadWorks;

    /**
     * musicUrl is the local recording path used for both playback and upload; musicText stays null
     * until the user types; musicurl, differing only in case, holds the server URL returned by the
     * upload step.
     */
    private String musicUrl,readtime,poetryname,zuozhe,musicText;
    private int bookId,poePosition;
    private CountDownHandler mCountDownHandler;
    private MediaPlayer mediaPlayer;
    /**
     * Clip length in milliseconds from MediaPlayer.getDuration, seeded into the icon countdown.
     */
    private int musicTime;
    private String musicurl;

    @Override
    protected int setLayout() {
        return R.layout.activity_upload_read;
    }

    @Override
    protected void initDatas() {
        // Missing int extras default to 0, but readtime must be present, because the parsing below
        // calls substring on it.
        Intent intent=getIntent();
        musicUrl = intent.getStringExtra("musicUrl");
        readtime=intent.getStringExtra("readtime");
        poetryname=intent.getStringExtra("poetryname");
        zuozhe=intent.getStringExtra("zuozhe");
        bookId=intent.getIntExtra("bookId",0);
        poePosition=intent.getIntExtra("poePosition",0);

        txUploadWorks.setText(zuozhe+" "+poetryname);

        mCountDownHandler=new CountDownHandler(this);

        // The first two characters are read as minutes: "01:23" gives 1 > 0, so the label becomes
        // 01'23". With "00:45" the seconds from index 3 are 45 >= 10, giving 45". With "00:07" the
        // 7 < 10 branch takes index 4 onward, dropping the leading zero to give 7".
        if (Integer.parseInt(readtime.substring(0,2))>0){
            txUploadreadTime.setText(readtime.replace(":","'")+'"');
        }else if (Integer.parseInt(readtime.substring(0,2))==0){
            //不足一分钟时只显示秒数
            if (Integer.parseInt(readtime.substring(3,readtime.length()))>=10){
                String s = readtime.substring(3, readtime.length());
                txUploadreadTime.setText(s+'"');
            }else {

                String s = readtime.substring(4, readtime.length());
                txUploadreadTime.setText(s+'"');
            }
        }
        // Edits are capped at 50 characters, and single typed spaces or newlines are dropped.
        setEditTextInhibitInputSpace(ediUploadread,50);

    }

    @Override
    protected void processLogic() {
        onClick();
    }

    private void onClick() {

        //返回
        ivUploadreadReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //上传作品
        tvUploadreadCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is wrapped in a File on each tap, so every commit re-uploads the
                // current recording.
                File file = new File(musicUrl);
                upLoadReadCommit(file);


            }
        });




        ediUploadread.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept current on each edit so that ReadCommit reads the final text when the
                // upload returns.
                musicText = s.toString();
            }
        });

        //点击播放按钮
        reUploadreadMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each tap rebuilds the player, so playback always restarts from the beginning.
                initMediaPlayer(musicUrl);


            }
        });


    }

    // 上传语音
    private void upLoadReadCommit(File file) {
        // The loading indicator stays up across both requests; every failure branch and the final
        // success call loadDiss to hide it.
        showOkhttploading();
        // A fresh client with 60-second connect, read and write limits is built for each upload,
        // which gives room for large audio files.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();


        // The part's content type is guessed from the file name, for example a name ending in a
        // known extension; unknown names fall back to a generic binary type.
        RequestBody filebody = RequestBody.create(MediaType.parse(judgeType(file.getPath())), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), filebody)
                .build();
        Request request = new Request.Builder()
                .url(ApiUrl.BaseURL+"/upload/uploadMp3")
                .post(requestBody)
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // each one hops to the main thread before touching views or toasts.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //网络异常
                        loadDiss();
                        ToastUtil.show(UploadReadActivity.this, "网络异常");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String string = null;
                try {
                    // The response body can be read only once, so it is buffered into a String
                    // before parsing.
                    string = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("zhangs", "run: " + string);

                UploadMp3Bean parsedBean = null;
                try {
                    parsedBean = new Gson().fromJson(string, UploadMp3Bean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // The result is copied into a local that is never reassigned so the lambda below
                // can capture it; parsedBean itself is reassigned inside the try block.
                UploadMp3Bean uploadMp3Bean = parsedBean;

                // Uploading is two steps. Only a "success" type moves on to registering the
                // returned mp3 URL as a reading record.
                // OkHttp answers on its own thread: the screen is updated on the main one.
                runOnUiThread(() -> {
                if (uploadMp3Bean == null) {
                    loadDiss();
                    ToastUtil.show(UploadReadActivity.this, "网络异常");
                    return;
                }
                if ("success".equals(uploadMp3Bean.getType())) {
                    // A "success" answer is expected to carry data; its mp3 URL is both stored in
                    // the field and passed straight to the second request.
                    musicurl = uploadMp3Bean.getData().getMp3Url();
                    ReadCommit(musicurl);
                    Log.e("zhangs", "run: " + musicurl);
                } else {
                    loadDiss();
                    // These two codes send the user to LoginActivity and close this screen; any
                    // other code shows the server's content text.
                    if (uploadMp3Bean.getCode() == 1118 || uploadMp3Bean.getCode() == 2016) {
                        ToastUtil.show(UploadReadActivity.this, "账号异地登录");
                        Intent intent = new Intent(UploadReadActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(UploadReadActivity.this, uploadMp3Bean.getContent());
                    }
                }
                });
            }

        });


    }


    //朗读提交
    private void ReadCommit(String musicurl) {
        // Example body: bookId 12, content "my note" if typed, fileUrl from the upload, mp3Time
        // 45" and type 0. content is left out entirely when the text is null or empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId",bookId);
        if (musicText!=null&&!musicText.equals("")){
            map.put("content",musicText);
        }
        map.put("fileUrl",musicurl);
        // The duration sent is the formatted label text, such as 45", not milliseconds.
        map.put("mp3Time",txUploadreadTime.getText().toString());
        map.put("type",0);

        new HttpClient.Buidler()
                .setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.uploadrecord)
                .setParamser(map)
                .post()
                .setHeadres(HeaderUtils.getInstance())
                .build()
                .enqueue(new BaseHttpCallBack<MessageBean>() {
                    @Override
                    public void error(String error, int code) {
                        loadDiss();
                        initcloseKeyBoard();
                        // With no connection, a generic network message is shown whatever the
                        // code; otherwise the code decides between re-login and the server's error
                        // text.
                        if(NetStateUtils.getAPNType(UploadReadActivity.this) == 0|| !NetStateUtils.isNetworkConnected(UploadReadActivity.this)){
                            //网络异常，请稍后再试
                            ToastUtil.show(UploadReadActivity.this, "网络异常，请稍后再试");
                        }else {
                            if (code == 1118 || code == 2016) {
                                // The stored token is overwritten with an empty string and
                                // committed synchronously before LoginActivity starts.
                                edit.putString("token", "").commit();
                                ToastUtil.show(UploadReadActivity.this, "账号异地登录");
                                Intent intent = new Intent(UploadReadActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.show(UploadReadActivity.this, error);
                            }
                        }
                    }

                    @Override
                    public MessageBean convert(JsonElement jsonElement) {
                        return new Gson().fromJson(jsonElement, MessageBean.class);
                    }

                    @Override
                    public void onSucess(MessageBean data) {
                        loadDiss();
                        ToastUtil.show(UploadReadActivity.this, "上传语音成功");


                        // Sticky, so a subscriber that registers after this screen closes still
                        // receives the event with 1 and the list position.
                        EventBus.getDefault().postSticky(new PoeUpEvent(1,poePosition));
                        initcloseKeyBoard();
                        finish();

                    }
                });
    }


    //初始化播放语音
    private void initMediaPlayer(String musicUrl) {
        // A previous player is stopped if still playing and released before a new one replaces it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // The recording is a local file, so playback needs no network.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(musicUrl);
                // prepare loads the file synchronously; any of the caught exceptions below skips
                // both the icon animation and start, leaving no sound.
                mediaPlayer.prepare();

                //音频时长
                musicTime = mediaPlayer.getDuration();
                //动态显示语音时长
                Message obtain = mCountDownHandler.obtainMessage();
                obtain.arg1 = 0;
                obtain.arg2=1;
                obtain.what = 2323;
                obtain.obj = musicTime;

                // A 0 ms delay posts the first tick at once, on the next pass of the main looper.
                mCountDownHandler.sendMessageDelayed(obtain, 0);
                mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //动态播放语音时长
    public static class CountDownHandler extends Handler {
        /**
         * Holds the activity so each tick can reach imaUploadreadMusic.
         */
        private UploadReadActivity context;

        public CountDownHandler(UploadReadActivity uploadReadActivity) {
            this.context = uploadReadActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every tick reloads the GIF into the icon, then reschedules itself 200 ms later with
            // 200 ms less remaining.
            if (msg.what == 2323) {
                Glide.with(context).asGif().load(R.drawable.horn).into(context.imaUploadreadMusic);
                int times = (int) msg.obj;

                Message obtain = Message.obtain();
                obtain.arg1 = 0;
                obtain.arg2=1;
                obtain.what = 2323;
                // For 1000 ms the ticks carry 1000, 800, 600, 400, 200 and 0; the tick at 0 stops
                // rescheduling and restores the static icon after about one second.
                obtain.obj = times-200;
                if (times > 0) {
                    sendMessageDelayed(obtain, 200);
                }else {
                    Glide.with(context).load(R.mipmap.poetryvioce).into(context.imaUploadreadMusic);
                }
            }
        }

    }


    //judge the type
    private static String judgeType(String imgName) {
        // The JDK's built-in file-name map resolves the type from the name's extension alone; the
        // file itself is not read.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(imgName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    //关闭软键盘
    private void initcloseKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and hiding is skipped in
        // that case.
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //屏蔽空格
    public static void setEditTextInhibitInputSpace(EditText editText,int length){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern.matches("^[\u4E00-\u9FA5]+$", source.toString());
                //emoji表情
                Pattern.matches("^[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", source.toString());
                // Returning "" drops the insertion, but only when the inserted text is exactly one
                // space or one newline; returning null accepts the source unchanged.
                if (" ".equals(source.toString())||"\n".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the space check applies before the length cap.
        editText.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(length)});
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback only stops here; the player is kept and is released by the next initMediaPlayer
        // call or by onDestroy.
        if (mediaPlayer !=null&&mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer !=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Clearing pending ticks stops the handler from loading images into the views of a
        // destroyed activity.
        mCountDownHandler.removeMessages(2323);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }
}
