/*
 * Shake-to-discover screen. While the screen is resumed, an accelerometer listener compares
 * samples taken at least 70 ms apart. A change that is fast enough plays a shake sound, vibrates,
 * and tilts the phone image out and back. One second later a timer thread requests the shakes
 * endpoint. The reply fills either a course card (jump type 1) or a book card (jump type 2), and
 * the card's button opens the purchase or reading screen with fields from that reply. The
 * isPlayAudio and RATION flags, plus a main-thread Handler, pass state between the sensor
 * callback, the timer threads and the UI.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import com.example.miaoyingx.function_page.ui.home.activity.Purchase_detailsActivity;
import com.example.miaoyingx.function_page.ui.stackroom.bean.ShakesBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Timer;
import java.util.TimerTask;

public class ShakesActivity extends Baseacivity {
    private static final int SENSOR_SHAKE = 10;
    @BindView(R.id.iv_shakes_return)
    ImageView ivShakesReturn;
    @BindView(R.id.tv_shakes_title)
    TextView tvShakesTitle;
    @BindView(R.id.re_shakes)
    RelativeLayout reShakes;
    @BindView(R.id.ima_shakes_phone)
    ImageView imaShakesPhone;
    @BindView(R.id.ima_shakes_src)
    ImageView imaShakesSrc;
    @BindView(R.id.tx_shakes_curriculumname)
    TextView txShakesCurriculumname;
    @BindView(R.id.tx_shakes_curriculumdetail)
    TextView txShakesCurriculumdetail;
    @BindView(R.id.lin_duju_buy)
    LinearLayout linDujuBuy;
    @BindView(R.id.ima_duju_colse)
    ImageView imaDujuColse;
    @BindView(R.id.lin_duju)
    LinearLayout linDuju;
    @BindView(R.id.ima_books)
    ImageView imaBooks;
    @BindView(R.id.tx_books_name)
    TextView txBooksName;
    @BindView(R.id.tx_books_author)
    TextView txBooksAuthor;
    @BindView(R.id.tx_books_details)
    TextView txBooksDetails;
    @BindView(R.id.lin_book_read)
    LinearLayout linBookRead;
    @BindView(R.id.ima_books_colse)
    ImageView imaBooksColse;
    @BindView(R.id.lin_books)
    LinearLayout linBooks;
    private SensorManager sensorManager;//传感器管理对象
    private Sensor sensor;
    private Vibrator vibrator;//震动
    /**
     * rotate turns the phone image from 0 to 60 degrees about its centre, and rotates turns it
     * back. Both are built in initDatas and last 300 ms.
     */
    private RotateAnimation rotate;
    private RotateAnimation rotates;
    private SoundPool soundPool;
    /**
     * Keeps the latest one-second shake timer so that onDestroy can cancel it. isPlayAudio allows
     * only one such timer to be pending at a time.
     */
    private Timer shakeTimer;
    /**
     * The sound id returned by SoundPool.load. It is passed to play on every accepted shake.
     */
    private int musicStreamId;
    /**
     * The music-stream volume as a fraction from 0 to 1, read once in initDatas and used for both
     * the left and right channels.
     */
    private float playVolume;

    /**
     * 摇一摇返回的数据
     */
    private ShakesBean shakesBeans;
    /**
     * 上一次的加速度
     * 没有上一次的值，默认为0
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * 上一次执行的时间
     */
    private long LastTime;
    /**
     * 间隔执行时间
     */
    private int mInterval = 70;
    /**
     * Message codes for the handler. PlayAudioOver re-enables shake handling, and Anmation starts
     * the return half of the tilt.
     */
    private final int PlayAudioOver = 0;
    private final int Anmation = 1;
    /**
     * True from an accepted shake until the timer posts PlayAudioOver about one second later.
     * Shakes detected in between skip the sound, the animation and the request.
     */
    private boolean isPlayAudio = false;
    private boolean isPlayAnimot = false;
    /**
     * Chooses the next tilt half: false runs the 0→60 turn, true runs the 60→0 turn.
     */
    private boolean RATION = false;
    /**
     * 处理音效播放结束与动画切换
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case PlayAudioOver:
                        isPlayAudio = false;
                        break;
                    case Anmation:
                        isPlayAnimot = true;
                        // After the outward turn RATION is false, so it becomes true here. The
                        // Animation() call that follows then plays the return turn and sets RATION
                        // back to false, ready for the next shake.
                        if (RATION) {
                            RATION = false;
                        } else {
                            RATION = true;
                        }
                        Animation();
                        break;
                }
            }
        }
    };

    /**
     * 传感器监听对象
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            long currentUpdateTime = System.currentTimeMillis();

            long TimeInterval = currentUpdateTime - LastTime;

            // Samples that come less than mInterval (70 ms) after the last accepted one are
            // dropped. A non-positive interval, for example after the wall clock moves back, is
            // accepted and resets the baseline.
            if (TimeInterval <= 0 || TimeInterval >= mInterval) {
                LastTime = currentUpdateTime;
                //传感器信息改变时执行该方法
                float[] values = event.values;
                float x = values[0]; //x轴方向的重力加速度，向右为正
                float y = values[1];//y轴方向的重力加速度，向前为正
                float z = values[2];//z轴方向的重力加速度，向上为正

                // Deltas are taken against the last accepted sample. On the very first sample
                // lastX, lastY and lastZ are 0 and LastTime is 0, so the interval is the whole
                // epoch time in milliseconds and the computed speed is tiny. The first reading
                // therefore never counts as a shake.
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;
                lastX = x;
                lastY = y;
                lastZ = z;
                //速度
                double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / TimeInterval * 10000;

                if (speed >= 2000 && speed <= 500000) {//在此速度范围内视为手机摇晃
                    playShakeAudio();
                    // The vibration runs for every in-range sample, even while isPlayAudio makes
                    // playShakeAudio ignore the shake.
                    vibrator.vibrate(600);   //震动时长
                }
            }
        }
    };

    @Override
    protected void initDatas() {
        // A pool with at most one stream at a time. load returns at once and decoding continues in
        // the background.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        musicStreamId = soundPool.load(this, R.raw.audio_shake, 1);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Computed in floating point, so 6 out of 15 gives 0.4 instead of the 0 that integer
        // division would give.
        playVolume = (float) (am.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0 / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        //旋转动画实例
        rotate = new RotateAnimation(0f, 60f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //先加速后减速
        AccelerateDecelerateInterpolator addi = new AccelerateDecelerateInterpolator();
        rotate.setInterpolator(addi);
        rotate.setDuration(300);
        // fillAfter keeps the image at its end angle, so the phone stays tilted until rotates
        // begins.
        rotate.setFillAfter(true);

        //旋转动画实例
        rotates = new RotateAnimation(60f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //先加速后减速
        AccelerateDecelerateInterpolator addis = new AccelerateDecelerateInterpolator();
        rotates.setInterpolator(addis);
        rotates.setDuration(300);
        rotates.setFillAfter(true);
    }

    @Override
    protected void processLogic() {
        // initShare must set sensorManager before onResume runs, because onResume registers the
        // listener only when sensorManager is non-null.
        initShare();
        onClick();
    }

    /**
     * 点击事件
     */
    private void onClick() {
        ivShakesReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShakesActivity.this.finish();
            }
        });
        imaDujuColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linDuju.setVisibility(View.GONE);
            }
        });
        imaBooksColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linBooks.setVisibility(View.GONE);
            }
        });
        linDujuBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakesActivity.this, Purchase_detailsActivity.class);
                // Reads the reply stored by onSucess and sends the count, price and course id as
                // strings.
                intent.putExtra("peoplenumber", String.valueOf(shakesBeans.getCount()));
                intent.putExtra("name", shakesBeans.getName());
                intent.putExtra("price", String.valueOf(shakesBeans.getPrice()));
                intent.putExtra("CourseId", String.valueOf(shakesBeans.getCourseId()));
                intent.putExtra("url", shakesBeans.getUrl());
                startActivity(intent);
            }
        });
        //精品看书
        linBookRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intents = new Intent(ShakesActivity.this, BookReadActivity.class);
                intents.putExtra("bookId", shakesBeans.getBookId());
                intents.putExtra("catalogueId", 1);
                intents.putExtra("catalogueNumber", shakesBeans.getChapterNum());
                intents.putExtra("into", 1);
                intents.putExtra("imageurl", shakesBeans.getImg());
                intents.putExtra("CatalougeName", shakesBeans.getBookName());
                // The author extra is built as "[dynasty]author", so dynasty "X" and author "Y"
                // give "[X]Y".
                intents.putExtra("author", "[" + shakesBeans.getDynasty() + "]" + shakesBeans.getAuthor());
                startActivity(intents);
            }
        });
    }

    /**
     * 初始化摇一摇功能
     */
    public void initShare() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 摇一摇播放音效
     */
    private void playShakeAudio() {
        // Only one shake cycle runs at a time, and the flag is cleared only by the PlayAudioOver
        // message.
        if (!isPlayAudio) {
            isPlayAudio = true;
            soundPool.play(musicStreamId, playVolume, playVolume, 1, 0, 1);
            // Both result cards are hidden so that the previous result disappears while the new
            // one loads.
            linDuju.setVisibility(View.GONE);
            linBooks.setVisibility(View.GONE);
            Animation();
            final Timer timer = new Timer();
            shakeTimer = timer;
            // The task runs on the timer's own thread. It cancels that timer so the thread ends
            // after this single run, then starts the request and posts PlayAudioOver.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    onShakes();
                    // PlayAudioOver is sent once the request has been started, not when it
                    // answers, so shakes are re-enabled about one second after the last shake
                    // whatever the reply.
                    handler.sendEmptyMessage(PlayAudioOver);
                }
            }, 1000);
        }
    }

    /**
     * Starts the outward tilt when RATION is false and schedules the return half. When RATION is
     * true it plays the return tilt and resets the flag.
     */
    private void Animation() {
        if (!RATION) {
            imaShakesPhone.startAnimation(rotate);
            final Timer timers = new Timer();
            // The 300 ms delay matches rotate's duration, so the return turn starts just as the
            // outward turn ends. The message goes through the handler because views must be
            // touched on the main thread.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    timers.cancel();
                    handler.sendEmptyMessage(Anmation);
                }
            }, 300);
        } else {
            RATION = false;
            imaShakesPhone.startAnimation(rotates);
        }
    }

    /**
     * 获取摇一摇数据
     */
    private void onShakes() {
        new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.shakes).get()
                .setHeadres(HeaderUtils.getInstance())
                .build().enqueue(new BaseHttpCallBack<ShakesBean>() {
            @Override
            public void error(String message, int anInt) {
                // When the device is offline, a generic network message is shown instead of the
                // server's message.
                if (NetStateUtils.getAPNType(ShakesActivity.this) == 0 || !NetStateUtils.isNetworkConnected(ShakesActivity.this)) {
                    ToastUtil.show(ShakesActivity.this, "网络异常，请稍后再试");
                } else {
                    // Codes 1118 and 2016 are handled as a login from another device. The saved
                    // token is blanked through edit, the login screen opens and this screen
                    // closes.
                    if (anInt == 1118 || anInt == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(ShakesActivity.this, "账号异地登录");
                        Intent intent = new Intent(ShakesActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(ShakesActivity.this, message);
                    }
                }
            }

            @Override
            public ShakesBean convert(JsonElement jsonElement) {
                // Maps the response's JSON element straight onto ShakesBean with Gson.
                Gson gson = new Gson();
                return gson.fromJson(jsonElement, ShakesBean.class);
            }

            @Override
            public void onSucess(ShakesBean demoMovie) {
                shakesBeans = demoMovie;
                // Jump type 1 shows the course card and type 2 shows the book card. Any other
                // value leaves both cards hidden, as playShakeAudio left them.
                if (demoMovie.getJumpType() == 1) {
                    linDuju.setVisibility(View.VISIBLE);
                    linBooks.setVisibility(View.GONE);
                    Glide.with(ShakesActivity.this)
                            .load(demoMovie.getShakeImg())
                            .error(R.mipmap.zhanweitu)
                            .into(imaShakesSrc);
                    txShakesCurriculumname.setText(demoMovie.getBureauText());
                    if (demoMovie.getShakeText().contains(demoMovie.getCashBack())) {
                        // Colours the first place the cash-back text appears inside the shake
                        // text. For example, in "back 20 now" with cash-back "20", the span runs
                        // from 5 to 7.
                        int start = demoMovie.getShakeText().indexOf(String.valueOf(demoMovie.getCashBack()));
                        SpannableStringBuilder builder = new SpannableStringBuilder(demoMovie.getShakeText());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFBA00"));
                        // The exclusive-exclusive flag keeps text inserted at either edge of the
                        // span out of the colour.
                        builder.setSpan(redSpan, start, start + demoMovie.getCashBack().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txShakesCurriculumdetail.setText(builder);
                    } else {
                        txShakesCurriculumdetail.setText(demoMovie.getShakeText());
                    }
                } else if (demoMovie.getJumpType() == 2) {
                    linBooks.setVisibility(View.VISIBLE);
                    linDuju.setVisibility(View.GONE);
                    Glide.with(ShakesActivity.this)
                            .load(demoMovie.getImg())
                            .error(R.mipmap.zhanweitu)
                            .into(imaBooks);
                    txBooksName.setText(demoMovie.getBookName());
                    txBooksAuthor.setText(demoMovie.getAuthor());
                    txBooksDetails.setText(demoMovie.getDescriptors());
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_shakes;
    }

    @Override
    protected void onResume() {
        // SENSOR_DELAY_UI sets how often events arrive, and onSensorChanged further thins them to
        // one every 70 ms.
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(sensorEventListener, sensor,
                    SensorManager.SENSOR_DELAY_UI);
            // 第一个参数是Listener，第二个参数是所得传感器，第三个参数值获取传感器信息的频率
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops any running tilt and drops its fill-after pose.
        imaShakesPhone.clearAnimation();
        if (sensorManager != null) {// 取消监听器
            // Unregistering here stops shake detection, sound and vibration while the screen is
            // not in the foreground.
            sensorManager.unregisterListener(sensorEventListener);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending PlayAudioOver and Anmation messages, so they do not reach views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (shakeTimer != null) {
            // If the one-second timer has not fired yet, cancelling it means onShakes is never
            // called.
            shakeTimer.cancel();
        }
        if (soundPool != null) {
            // Frees the pool's loaded sounds. The pool cannot play after this.
            soundPool.release();
        }
    }
}
