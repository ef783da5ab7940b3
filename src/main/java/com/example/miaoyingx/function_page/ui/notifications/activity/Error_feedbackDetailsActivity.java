/*
 * Shows the details of one feedback entry, taken from Intent extras. The type, name, submitted
 * content and reply text go into text views. Up to three image URLs are loaded with Glide into
 * fixed image slots. When the image list is empty, the image caption and its container are hidden
 * instead. The fields are injected through BindView, so initDatas relies on binding having
 * finished before it runs. processLogic then makes the return image close the screen.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

import java.util.List;

public class Error_feedbackDetailsActivity extends Baseacivity {


    @BindView(R.id.iv_feedback_return)
    ImageView ivFeedbackReturn;
    @BindView(R.id.tv_feedback_title)
    TextView tvFeedbackTitle;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_fankuineirong)
    TextView tvFankuineirong;
    @BindView(R.id.ima_error_one)
    ImageView imaErrorOne;
    @BindView(R.id.ima_error_two)
    ImageView imaErrorTwo;
    @BindView(R.id.ima_error_three)
    ImageView imaErrorThree;
    @BindView(R.id.re_image)
    RelativeLayout reImage;
    @BindView(R.id.tv_huifuneirong)
    TextView tvHuifuneirong;
    @BindView(R.id.tv_fankuitu)
    TextView tvFankuitu;

    @Override
    protected int setLayout() {
        return R.layout.activity_error_feedback_details;
    }


    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        String feedBackContent = intent.getStringExtra("feedBackContent");
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("userId");
        String sentenceName = intent.getStringExtra("sentenceName");
        String content = intent.getStringExtra("content");
        String status = intent.getStringExtra("status");
        // The extra must have been stored as a Serializable list of strings, because the unchecked
        // cast assumes that type. An empty list takes the hiding branch below.
        List<String> imgUrl= (List<String>) intent.getSerializableExtra("imgUrl");
        tvLeixing.setText(type);
        tvMingcheng.setText(sentenceName);
        tvFankuineirong.setText(content);
        tvHuifuneirong.setText(feedBackContent);
        // Each branch makes visible and loads as many slots as there are URLs, in list order. For
        // example, with two URLs slot one gets index 0 and slot two gets index 1, while slot three
        // keeps the visibility it has in the layout.
        if (imgUrl.size()>0){
            tvFankuitu.setVisibility(View.VISIBLE);
            reImage.setVisibility(View.VISIBLE);
            if (imgUrl.size()==1){
                imaErrorOne.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(0)).into(imaErrorOne);
            }else if (imgUrl.size()==2){
                imaErrorOne.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(0)).into(imaErrorOne);
                imaErrorTwo.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(1)).into(imaErrorTwo);
            }else if (imgUrl.size()==3){
                imaErrorOne.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(0)).into(imaErrorOne);
                imaErrorTwo.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(1)).into(imaErrorTwo);
                imaErrorThree.setVisibility(View.VISIBLE);
                Glide.with(this).load(imgUrl.get(2)).into(imaErrorThree);
            }
        }else {
            // Both views are set to GONE explicitly, so an entry without images leaves no empty
            // caption and no blank space.
            tvFankuitu.setVisibility(View.GONE);
            reImage.setVisibility(View.GONE);
        }


    }


    @Override
    protected void processLogic() {
        onClick();
    }

    /**
     * Tapping the return image calls finish, which returns to whichever screen started this one.
     */
    private void onClick() {
        ivFeedbackReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
