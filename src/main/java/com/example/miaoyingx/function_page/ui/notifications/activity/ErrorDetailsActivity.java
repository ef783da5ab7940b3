/*
 * Shows the details screen for an error report. The layout binds many text, image and container
 * views, but this class gives behaviour only to the return button, which finishes the activity.
 * Nothing here fills the bound text or image views. initDatas is empty and all wiring happens in
 * processLogic.
 */
package com.example.miaoyingx.function_page.ui.notifications.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyingx.Base.Baseacivity;
import com.example.miaoyingx.R;

public class ErrorDetailsActivity extends Baseacivity {
    @BindView(R.id.iv_error_return)
    ImageView ivErrorReturn;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.re_study_detail)
    RelativeLayout reStudyDetail;
    @BindView(R.id.tx_error_detailsa)
    TextView txErrorDetailsa;
    @BindView(R.id.tx_error_detailstype)
    TextView txErrorDetailstype;
    @BindView(R.id.tx_error_detailsb)
    TextView txErrorDetailsb;
    @BindView(R.id.tx_error_detailstypname)
    TextView txErrorDetailstypname;
    @BindView(R.id.tx_error_tanks)
    TextView txErrorTanks;
    @BindView(R.id.edi_error_details)
    TextView ediErrorDetails;
    @BindView(R.id.lin_proposal_error)
    LinearLayout linProposalError;
    @BindView(R.id.tx_error_pictrue)
    TextView txErrorPictrue;
    @BindView(R.id.ima_error_one)
    ImageView imaErrorOne;
    @BindView(R.id.ima_error_two)
    ImageView imaErrorTwo;
    @BindView(R.id.ima_error_three)
    ImageView imaErrorThree;
    @BindView(R.id.re_image)
    RelativeLayout reImage;
    @BindView(R.id.tx_error_reply)
    TextView txErrorReply;
    @BindView(R.id.tx_content_details)
    TextView txContentDetails;
    @BindView(R.id.lin_content_error)
    LinearLayout linContentError;

    @Override
    protected int setLayout() {
        return R.layout.activity_error_details;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void processLogic() {
        // The return button only closes this screen and passes no result back.
        ivErrorReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
