/*
 * Shows the result of a review session and lets the user save or share it. On creation the group
 * id from the launching intent is sent to the review-end API; the response fills the right, wrong
 * and accuracy figures, loads a QR code image and pushes the totals into the CompletedView ring.
 * Click handlers then route to another mock examination, to the wrong-sentence list, or into a
 * permission request that renders a layout to a bitmap and stores it in the gallery. On Android 10
 * and above the image goes through MediaStore; older versions write a file and ask the media
 * scanner to index it.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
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
import com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean.ReviewExamEndBean;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.utils.HeaderUtils;
import com.example.miaoyingx.utils.NetStateUtils;
import com.example.miaoyingx.utils.ToastUtil;
import com.example.miaoyingx.view.CompletedView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewFinishActivity extends Baseacivity {

    @BindView(R.id.iv_reviewfinish_return)
    ImageView ivReviewfinishReturn;  //返回
    @BindView(R.id.lin_text)
    LinearLayout linText;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.lin_review_accuracy)
    LinearLayout linReviewAccuracy;
    @BindView(R.id.lin_review_share)
    LinearLayout linReviewShare;
    @BindView(R.id.lin_review_next)
    LinearLayout linReviewNext;
    @BindView(R.id.lin_sentences_error)
    LinearLayout linSentencesError;
    @BindView(R.id.tx_review_finisha)
    TextView txReviewFinisha;
    @BindView(R.id.tx_review_finishc)
    TextView txReviewFinishc;
    @BindView(R.id.tx_review_finishd)
    TextView txReviewFinishd;
    @BindView(R.id.tx_review_type)
    TextView txReviewType;
    @BindView(R.id.tx_review_ok)
    TextView txReviewOk;
    @BindView(R.id.tx_review_error)
    TextView txReviewError;
    @BindView(R.id.tx_review_accuracy)
    TextView txReviewAccuracy;
    @BindView(R.id.lin_review_preservation)
    LinearLayout linReviewPreservation;
    @BindView(R.id.lin_reviewshares)
    LinearLayout linReviewshares;
    @BindView(R.id.re_review_preservation)
    RelativeLayout reReviewPreservation;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.iv_code)
    ImageView ivCode;


    private CompletedView mTasksView;

    private int mTotalProgress; //正确数
    private int count;          //总题数
    /**
     * Identifies the reviewed group; it is sent as the request parameter and forwarded to the
     * wrong-sentence screen.
     */
    private String groupId;
    /**
     * Set only on the pre-Android 10 save path, to the absolute path of the written PNG.
     */
    private String imagePath;

    @BindView(R.id.tx_review_ok1)
    TextView txReviewOk1;
    @BindView(R.id.tx_review_error1)
    TextView txReviewError1;
    @BindView(R.id.tx_review_accuracy1)
    TextView txReviewAccuracy1;


    /**
     * Copies the totals from the latest response into the ring view: count becomes the maximum,
     * mTotalProgress the filled amount, and count is also shown as text. With 20 questions and 15
     * right, the ring is three quarters full.
     */
    class ProgressRunable implements Runnable {

        public void run() {
            mTasksView.setmTotalProgress(count);
            mTasksView.setProgress(mTotalProgress);
            mTasksView.setCount(String.valueOf(count));

        }
    }

    @Override
    protected void initDatas() {
        // May be null if the caller did not supply it, in which case the request carries a null
        // groupId.
        groupId = getIntent().getStringExtra("groupId");
        initData();
        // The request is only enqueued at this point, so this lookup finishes before the success
        // callback can start ProgressRunable, which reads mTasksView.
        mTasksView = (CompletedView) findViewById(R.id.tasks_view);
    }

    private void initData() {
        showloading();
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        HttpClient buidler = new HttpClient.Buidler().setBaseUrl(ApiUrl.BaseURL)
                .setApiUrl(ApiUrl.reviewexamend)
                .setParamser(params)
                .get()
                .setHeadres(HeaderUtils.getInstance())
                .build();
        buidler.enqueue(new BaseHttpCallBack<ReviewExamEndBean>() {

            @Override
            public void error(String message, int code) {
                loadDiss();
                // An APN type of 0 or no connection is reported as a network problem before the
                // server code is considered.
                if (NetStateUtils.getAPNType(ReviewFinishActivity.this) == 0 || !NetStateUtils.isNetworkConnected(ReviewFinishActivity.this)) {
                    ToastUtil.show(ReviewFinishActivity.this, "网络异常，请稍后再试");
                } else {
                    // Codes 1118 and 2016 end the session: the stored token is blanked through the
                    // inherited edit and committed, the login screen opens, and this screen
                    // closes.
                    if (code == 1118 || code == 2016) {
                        edit.putString("token", "").commit();
                        ToastUtil.show(ReviewFinishActivity.this, "账号异地登录");
                        startActivity(new Intent(ReviewFinishActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(ReviewFinishActivity.this, message);
                    }
                }
            }

            @Override
            public ReviewExamEndBean convert(JsonElement data) {
                return new Gson().fromJson(data, ReviewExamEndBean.class);
            }

            @Override
            public void onSucess(ReviewExamEndBean reviewExamEndBean) {
                loadDiss();

                // count and mTotalProgress are stored here so that ProgressRunable can read them
                // later.
                count = reviewExamEndBean.getTotalNum();

                mTotalProgress = reviewExamEndBean.getRightNum();

                //准确率
                tvAccuracy.setText(reviewExamEndBean.getRightRate() + "%");

                //正确
                txReviewOk1.setText(String.valueOf(reviewExamEndBean.getRightNum()));
                //错误
                txReviewError1.setText(String.valueOf(reviewExamEndBean.getTotalNum() - reviewExamEndBean.getRightNum()));
                //准确率
                txReviewAccuracy1.setText(reviewExamEndBean.getRightRate() + "%");

                Glide.with(ReviewFinishActivity.this).load(reviewExamEndBean.getWechatQrCode()).into(ivCode);

                // Runs the ring update on a new thread once the figures are in place.
                new Thread(new ProgressRunable()).start();


            }

        });

    }

    @Override
    protected void processLogic() {
        // Listener wiring is done here rather than in initDatas, so it depends on the base class
        // calling processLogic after the views are bound.
        onClick();

    }

    private void onClick() {
        ivReviewfinishReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        linReviewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share only reveals the save/share panel; tapping the panel itself hides it
                // again.
                linReviewshares.setVisibility(View.VISIBLE);

            }
        });

        linReviewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳去回顾诊断
                Intent intent = new Intent(ReviewFinishActivity.this, MockExaminationActivity.class);
                // The "review" extra tells MockExaminationActivity which mode to open in. This
                // screen finishes so Back does not return to it.
                intent.putExtra("type", "review");
                startActivity(intent);
                finish();
            }
        });

        linSentencesError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReviewFinishActivity.this, Wrong_SentenceActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                finish();
            }
        });

        linReviewshares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linReviewshares.setVisibility(View.GONE);
            }
        });

        linReviewPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Four permissions are requested as a group. Only a full grant triggers the save;
                // any denial closes this screen.
                XXPermissions.with(ReviewFinishActivity.this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> grantedList, boolean all) {
                                if (all) {

                                    // The permission callback is not assumed to be on the main
                                    // thread, so view drawing is posted back to it.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewSaveToImage(reReviewPreservation);
                                        }
                                    });

                                } else {
                                    ToastUtil.show(ReviewFinishActivity.this, "获取部分权限成功，但部分权限未正常授予");

                                    // Rebuilds the requested set and removes what was granted,
                                    // leaving exactly the missing permissions. These are passed to
                                    // the settings page so the user can grant them by hand.
                                    List<String> missingList = new ArrayList<>(Arrays.asList(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.CAMERA));
                                    missingList.removeAll(grantedList);
                                    XXPermissions.startPermissionActivity(ReviewFinishActivity.this, missingList);
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedList, boolean never) {
                                ToastUtil.show(ReviewFinishActivity.this, "权限获取失败");
                                // A denial closes this result screen entirely, not just the save
                                // attempt.
                                finish();
                            }
                        });
            }
        });

    }


    //图片保存
    public void saveImageToGallery2(Context context, Bitmap bmp) {
        Long timeStamp = System.currentTimeMillis();
        // The name follows the pattern MiaoYin_yyyyMMdd-HHmmss.png, built from the same timestamp
        // used for the date columns below.
        String fileName = String.format("MiaoYin_%s.png", new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(timeStamp)));

        getResources();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
                File.separator + "Miaoyin");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, hence the division of the millisecond timestamp
        // by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeStamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeStamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timeStamp + DateUtils.DAY_IN_MILLIS) / 1000);
        // The row is inserted as pending with an expiry one day ahead. Other apps do not see a
        // half-written image, and an abandoned row can be expired.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(insertUri)) {
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Failed to compress");
            }
        } catch (IOException e) {
            // On a write or compression failure the pending row is deleted, so no empty entry
            // remains, and no success message is shown.
            resolver.delete(insertUri, null);
            return;
        }
        values.clear();
        // Clearing IS_PENDING and nulling DATE_EXPIRES publishes the finished image and keeps it
        // from expiring.
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
        resolver.update(insertUri, values, null, null);
        ToastUtil.show(context, "保存成功");
    }

    /**
     * 用来保存布局为图片
     */
    public void viewSaveToImage(View view) {
        Bitmap cachebmp = loadBitmapFromView(view);

        // loadBitmapFromView returns the bitmap it creates and never null, so the panel is hidden
        // before saving in every case that reaches here.
        if (cachebmp != null) {

            linReviewshares.setVisibility(View.GONE);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Version >= 29
            // 保存到对应路径
            saveImageToGallery2(this, cachebmp);
        } else {
            FileOutputStream fos = null;
            // 文件路径
            File dirFile = Environment.getExternalStorageDirectory();
            File myCaptureFile = new File(dirFile, Calendar.getInstance().getTimeInMillis() + ".png");

            try {
                // Writing is attempted only when external storage is mounted; otherwise the thrown
                // exception takes the same cleanup path as an I/O failure.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    throw new Exception("创建文件失败!");
                } else {
                    fos = new FileOutputStream(myCaptureFile);
                    imagePath = myCaptureFile.getAbsolutePath();
                    cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // Any failure returns before the media scan and the success message.
                return;
            }
            view.destroyDrawingCache();
            // The file lands in the storage root, which the gallery does not index by itself, so a
            // scan request is sent for it.
            updatePhotoMedia(myCaptureFile, this);
            ToastUtil.show(this, "保存成功");
        }
    }

    // 根据控件获取bitmap
    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's current laid-out size. Bitmap.createBitmap rejects a width or height of
        // 0, so the view must already be measured and laid out.
        int w = v.getWidth();
        int h = v.getHeight();
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs 8,294,400 bytes.
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        //判断布局背景，空白背景为透明所以保存后为黑色
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bm;
    }

    // 通知相册扫描文件
    private static void updatePhotoMedia(File file, Context mContext) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Broadcasting the scan action with a file URI asks the media scanner to add this one file
        // to the gallery.
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
    }


    @Override
    protected int setLayout() {
        // Supplies the layout resource for the base class to inflate. All the ids bound in this
        // activity must exist in it.
        return R.layout.activity_review_finish;
    }


}
