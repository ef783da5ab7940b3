/*
 * Records the user reading a poem aloud to an MP3 file and passes the recording on to
 * UploadReadActivity. The poem title, author and lines arrive as intent extras and are shown in a
 * list. One button toggles start, pause and resume, another discards the take, and a third hands
 * the file on. A CountDownHandler posts a tick every 100 ms while recording; each tick advances
 * timeUsedInSec and the mm:ss label, and at 15:00 the recording stops and the upload screen opens
 * by itself. The click handlers share and reset isStart, pause, filePath and mRecorder.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.adapter.PoetryDisplayAdapter;
import com.example.miaoyingx.utils.IsClickUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 朗读朗诵详情
 */
public class ReadingAloudActivity extends Baseacivity {
    @BindView(R.id.iv_readingaloud_return)
    ImageView ivReadingaloudReturn;
    @BindView(R.id.tx_readingaloud_poetry)
    TextView txReadingaloudPoetry;
    @BindView(R.id.re_readingaloud)
    RelativeLayout reReadingaloud;
    @BindView(R.id.tx_readingaloud_name)
    TextView txReadingaloudName;
    @BindView(R.id.recy_readingaloud)
    RecyclerView recyReadingaloud;
    @BindView(R.id.tx_readtime)
    TextView txReadtime;
    @BindView(R.id.lin_readingaloud_recording)
    LinearLayout linReadingaloudRecording;
    @BindView(R.id.lin_readingaloud_sound)
    LinearLayout linReadingaloudSound;
    @BindView(R.id.tv_readingaloud)
    TextView tvReadingaloud;
    @BindView(R.id.lin_readingaloud_finish)
    LinearLayout linReadingaloudFinish;
    @BindView(R.id.ima_bf)
    ImageView imaBf;
    /**
     * Created on the first successful start click and kept across pause and resume; null until
     * then.
     */
    private MP3Recorder mRecorder;
    /**
     * Set to true only after mRecorder.start() has succeeded. It decides whether the sound button
     * starts a new take or toggles pause.
     */
    private boolean isStart = false;
    /**
     * Path of the current MP3. An empty string means no take exists, which blocks both re-record
     * and finish.
     */
    private String filePath = "";
    private CountDownHandler mCountDownHandler;
    private String resultFile;
    private int bookId,poePosition;
    private String poetryname,author,zuozhe;
    private ArrayList<String> content;
    /**
     * Last formatted mm:ss label, which is also sent to the upload screen as readtime.
     */
    private String timeUsed;
    /**
     * Elapsed recording time in milliseconds, despite the name: each tick adds 100, and getMin and
     * getSec divide by 1000.
     */
    private int timeUsedInSec = 0;
    /**
     * Set to 1 while recording (and before the first start) and to 2 while paused; no other values
     * are used.
     */
    private int pause = 1;

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        // Missing int extras fall back to 0. The string extras and content are kept as given, so
        // they may be null.
        bookId = intent.getIntExtra("bookId", 0);
        poePosition = intent.getIntExtra("poePosition", 0);
        poetryname = intent.getStringExtra("poetryname");
        author = intent.getStringExtra("author");
        zuozhe = intent.getStringExtra("zuozhe");
        content = intent.getStringArrayListExtra("content");

        txReadingaloudPoetry.setText(poetryname);
        txReadingaloudName.setText(author);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyReadingaloud.setLayoutManager(layoutManager);
        // setHasFixedSize tells the list its own size does not change with adapter content. Nested
        // scrolling is turned off so the list does not take part in a parent's nested scrolling.
        recyReadingaloud.setHasFixedSize(true);
        recyReadingaloud.setNestedScrollingEnabled(false);

        PoetryDisplayAdapter displayAdapter = new PoetryDisplayAdapter(content, this, R.layout.item_poetrydisplay);
        recyReadingaloud.setAdapter(displayAdapter);
        mCountDownHandler = new CountDownHandler(this);//用于录音计时
    }

    @Override
    protected void processLogic() {
        onClick();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_readingaloud;
    }

    /**
     * Drives the recording clock. Each message with what 454545 calls addTimeUsed and reposts
     * itself 100 ms later, so the clock runs until those messages are removed or the activity is
     * finishing.
     */
    public static class CountDownHandler extends Handler {
        private ReadingAloudActivity context;

        public CountDownHandler(ReadingAloudActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReadingAloudActivity mContext = context;
            // Messages with any other code are ignored.
            if (msg.what == 454545) {
                // addTimeUsed runs before the finishing check because it may call finish itself at
                // 15:00. The check then stops the chain, so no tick follows the hand-off.
                mContext.addTimeUsed();
                if (mContext.isFinishing()) {
                    return;
                }
                // obj carries a running count (time + 100 per tick), but the displayed time comes
                // from timeUsedInSec, not from this value.
                int time = (int) msg.obj;
                Message message = Message.obtain();
                message.arg1 = 0;
                message.arg2 = 1;
                message.what = 454545;
                message.obj = time + 100;
                // The 100 ms delay matches the 100 added per tick in addTimeUsed, which is what
                // keeps the label in step with elapsed time.
                sendMessageDelayed(message, 100);
            }

        }
    }

    /**
     * Example: after 650 ticks timeUsedInSec is 65000, getMin gives "01" and getSec gives "05", so
     * the label reads 01:05.
     */
    public void addTimeUsed() {
        //开启录制时和在录音过程中计算时间
        timeUsedInSec += 100;
        timeUsed = getMin() + ":" + getSec();
        txReadtime.setText(timeUsed);
        // Because the count grows by exactly 100, the label first reads 15:00 at 900000 ms; that
        // tick triggers the hand-off.
        if (timeUsed.equals("15:00")) {
            // Stops further ticks before leaving. The recorder is stopped only if it exists and is
            // still recording.
            mCountDownHandler.removeMessages(454545);
            if (mRecorder != null) {
                if (mRecorder.isRecording()) {
                    mRecorder.stop();
                }
            }
            //录满15分钟后自动跳转上传
            Intent intent = new Intent(this, UploadReadActivity.class);
            // Sends the same extras as the finish button, with the title wrapped in 《》.
            intent.putExtra("musicUrl", filePath);
            intent.putExtra("readtime", timeUsed);
            intent.putExtra("bookId", bookId);
            intent.putExtra("poePosition", poePosition);
            intent.putExtra("poetryname", "《"+poetryname+"》");
            intent.putExtra("zuozhe", zuozhe);
            startActivity(intent);
            finish();
        }
    }

    public CharSequence getMin() {
        // Whole minutes from milliseconds, zero-padded to two digits. For example, 900000 ms gives
        // 900 s, which gives 15.
        int minutes = (timeUsedInSec / 1000) / 60;
        return minutes < 10 ? "0" + minutes : String.valueOf(minutes);
    }

    public CharSequence getSec() {
        // Seconds within the current minute (0 to 59), zero-padded. For example, 125400 ms gives
        // 125 s, so 5 s becomes "05".
        int sec = (timeUsedInSec / 1000) % 60;
        return sec < 10 ? "0" + sec : String.valueOf(sec);
    }

    /**
     * Installs the four button handlers. The three recording buttons are gated by
     * IsClickUtils.ischeck(), so a click it rejects does nothing; the return button is not gated.
     */
    private void onClick() {
        ivReadingaloudReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击重录
        linReadingaloudRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsClickUtils.ischeck()) {
                    // Acts only once a take has started. It resets isStart, pause and the clock to
                    // their initial values, so the next sound click begins a new file.
                    if (isStart && filePath != null && !filePath.equals("")) {
                        isStart = false;
                        pause = 1;
                        timeUsedInSec = 0;
                        timeUsed = getMin() + ":" + getSec();
                        txReadtime.setText(timeUsed);
                        Glide.with(ReadingAloudActivity.this).load(R.mipmap.btn_luyin_d).into(imaBf);
                        // Ticks are removed before the recorder stops, so the label stays at
                        // 00:00.
                        mCountDownHandler.removeMessages(454545);
                        if (mRecorder.isRecording()) {
                            mRecorder.stop();
                        }
                        // The partial MP3 is deleted and filePath is cleared, which also disables
                        // finish until a new take starts.
                        MP3Recorder.deleteFile(filePath);
                        filePath = "";
                    }
                }
            }
        });
        //开始、暂停或恢复录制
        linReadingaloudSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsClickUtils.ischeck()) {
                    // Storage and audio permissions are requested together on every click, and the
                    // recording logic runs only when all of them are granted.
                    XXPermissions.with(ReadingAloudActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        //判断是否录制过，录制过则暂停或恢复录制，没录制过则开始录制并计时
                                        if (isStart) {//录过
                                            if (pause == 1) {//录制中，点击暂停
                                                Glide.with(ReadingAloudActivity.this).load(R.mipmap.btn_luyin_d).into(imaBf);
                                                mRecorder.setPause(true);
                                                pause = 2;
                                                // Removing pending ticks freezes the clock at the
                                                // current timeUsedInSec while paused.
                                                mCountDownHandler.removeMessages(454545);
                                            } else if (pause == 2) {//暂停中，点击恢复
                                                mRecorder.setPause(false);
                                                pause = 1;
                                                Glide.with(ReadingAloudActivity.this).load(R.mipmap.btn_luyin_n).into(imaBf);
                                                // Resuming restarts the tick chain at once from the
                                                // frozen count.
                                                Message message = mCountDownHandler.obtainMessage();
                                                message.arg1 = 0;
                                                message.arg2 = 1;
                                                message.what = 454545;
                                                message.obj = timeUsedInSec;
                                                mCountDownHandler.sendMessageDelayed(message, 0);
                                            }
                                        } else {//第一次点击，开始录制
                                            // Each new take gets a fresh file in the app's music
                                            // directory, named after the current time in
                                            // milliseconds.
                                            filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + System.currentTimeMillis() + ".mp3";
                                            mRecorder = new MP3Recorder(new File(filePath));
                                            // The clock starts before mRecorder.start(). If start
                                            // throws, the catch removes the ticks, restores the
                                            // idle icon and clears filePath, leaving isStart false
                                            // so the next click tries again.
                                            Message message = mCountDownHandler.obtainMessage();
                                            message.arg1 = 0;
                                            message.arg2 = 1;
                                            message.what = 454545;
                                            message.obj = timeUsedInSec;
                                            mCountDownHandler.sendMessageDelayed(message, 0);
                                            try {
                                                Glide.with(ReadingAloudActivity.this).load(R.mipmap.btn_luyin_n).into(imaBf);
                                                mRecorder.start();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                mCountDownHandler.removeMessages(454545);
                                                Glide.with(ReadingAloudActivity.this).load(R.mipmap.btn_luyin_d).into(imaBf);
                                                filePath = "";
                                                return;
                                            }
                                            isStart = true;
                                        }
                                    } else {
                                        // Works out the permissions still missing by removing the
                                        // granted ones from the two requested, then opens the
                                        // settings page for those.
                                        List<String> missingList = new ArrayList<>(Arrays.asList(
                                                Permission.MANAGE_EXTERNAL_STORAGE,
                                                Permission.RECORD_AUDIO));
                                        missingList.removeAll(permissions);
                                        XXPermissions.startPermissionActivity(ReadingAloudActivity.this, missingList);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    View inflate1;
                                    // Shows a fixed 900x500 popup and dims the window to 0.5 alpha
                                    // while it is open.
                                    inflate1 = LayoutInflater.from(ReadingAloudActivity.this).inflate(R.layout.popu_jurisdiction, null, false);
                                    LinearLayout linPermissionCancle = (LinearLayout) inflate1.findViewById(R.id.lin_Permission_cancle);
                                    LinearLayout linPermission = (LinearLayout) inflate1.findViewById(R.id.lin_Permission);
                                    PopupWindow popupWindow = new PopupWindow(inflate1,
                                            900, 500);
                                    popupWindow.setOutsideTouchable(false);
                                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                                    lp.alpha = 0.5f;
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    getWindow().setAttributes(lp);
                                    //添加pop窗口关闭事件，主要是实现关闭时改变透明度
                                    popupWindow.setOnDismissListener(() -> {
                                        lp.alpha = 1f;
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        getWindow().setAttributes(lp);
                                    });
                                    linPermissionCancle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Dismissing first runs the dismiss listener, which
                                            // restores the window before the activity closes.
                                            popupWindow.dismiss();
                                            finish();
                                        }

                                    });
                                    //去授权
                                    linPermission.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens settings for the permissions reported as
                                            // denied in this callback.
                                            XXPermissions.startPermissionActivity(ReadingAloudActivity.this, permissions);
                                        }

                                    });
                                    popupWindow.showAtLocation(inflate1, Gravity.CENTER, 0, 0);

                                }
                            });

                }

            }
        });
        //完成上传
        linReadingaloudFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsClickUtils.ischeck()) {
                    // Does nothing until a take exists. The recorder is stopped before its file
                    // path is handed on.
                    if (!filePath.equals("")) {
                        if (mRecorder.isRecording()) {
                            mRecorder.stop();
                        }
                        Intent intent = new Intent(ReadingAloudActivity.this, UploadReadActivity.class);
                        intent.putExtra("musicUrl", filePath);
                        intent.putExtra("readtime", timeUsed);
                        intent.putExtra("bookId", bookId);
                        intent.putExtra("poetryname", "《"+poetryname+"》");
                        intent.putExtra("zuozhe", zuozhe);
                        intent.putExtra("poePosition", poePosition);
                        startActivity(intent);
                        // The recording screen closes after handing off to the upload screen.
                        finish();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any recorder that was created and clears every pending message on the handler, so
        // no tick reaches addTimeUsed after the activity is gone.
        super.onDestroy();
        if (mRecorder != null) {
            mRecorder.stop();
        }
        mCountDownHandler.removeMessages(454545);
        mCountDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true only when the path names an existing regular file that delete removed. A
     * missing path or a directory shows a toast and returns false, and a failed delete returns
     * false without a toast.
     */
    private boolean deleteSingleFile(String filePath$Name) {
        File file = new File(filePath$Name);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            Toast.makeText(getApplicationContext(), "删除单个文件失败：" + filePath$Name + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


}
