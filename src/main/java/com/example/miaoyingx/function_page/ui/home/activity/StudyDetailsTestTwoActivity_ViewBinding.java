/*
 * Finds the views that StudyDetailsTestTwoActivity uses by resource id and assigns them to its
 * fields, then clears them again in unbind. It uses the same ids as the StudyDetailsActivity
 * binding for a smaller set of fields: views such as tvXinxueCount, reTimeWarning,
 * reStudyDetailNext and imaThumbImage are not bound here. The one-argument constructor searches
 * the activity's window decor view, so the layout must be set first. unbind may run only once.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class StudyDetailsTestTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private StudyDetailsTestTwoActivity target;

  /**
   * Binds against the decor view of the activity's window, which is the root above its content
   * layout.
   */
  public StudyDetailsTestTwoActivity_ViewBinding(StudyDetailsTestTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with the quoted field description when the
   * id is missing under source or the view has another class. The layout for this activity must
   * therefore contain all of these ids.
   */
  public StudyDetailsTestTwoActivity_ViewBinding(StudyDetailsTestTwoActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.reStudyDetail = Utils.findRequiredViewAsType(source, R.id.re_study_detail, "field 'reStudyDetail'", RelativeLayout.class);
    target.txStudyCollect = Utils.findRequiredViewAsType(source, R.id.tx_study_collect, "field 'txStudyCollect'", TextView.class);
    target.iamStudyCollect = Utils.findRequiredViewAsType(source, R.id.iam_study_collect, "field 'iamStudyCollect'", ImageView.class);
    target.txTerms = Utils.findRequiredViewAsType(source, R.id.tx_terms, "field 'txTerms'", TextView.class);
    target.imaStudyVoice = Utils.findRequiredViewAsType(source, R.id.ima_study_voice, "field 'imaStudyVoice'", ImageView.class);
    target.txStudyDetail = Utils.findRequiredViewAsType(source, R.id.tx_study_detail, "field 'txStudyDetail'", TextView.class);
    target.txStudyName = Utils.findRequiredViewAsType(source, R.id.tx_study_name, "field 'txStudyName'", TextView.class);
    target.reStudyTerms = Utils.findRequiredViewAsType(source, R.id.re_study_terms, "field 'reStudyTerms'", RelativeLayout.class);
    target.linStudyError = Utils.findRequiredViewAsType(source, R.id.lin_study_error, "field 'linStudyError'", LinearLayout.class);
    // imaPlayer must be a StandardGSYVideoPlayer or a subclass in the layout, or the typed lookup
    // fails.
    target.imaPlayer = Utils.findRequiredViewAsType(source, R.id.ima_player, "field 'imaPlayer'", StandardGSYVideoPlayer.class);
    target.tabStudyDetail = Utils.findRequiredViewAsType(source, R.id.tab_study_detail, "field 'tabStudyDetail'", TabLayout.class);
    target.amcViewPager = Utils.findRequiredViewAsType(source, R.id.amc_view_pager, "field 'amcViewPager'", MyViewPager.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.txCommentNamea = Utils.findRequiredViewAsType(source, R.id.tx_comment_namea, "field 'txCommentNamea'", TextView.class);
    target.imaStudyCommentpicture = Utils.findRequiredViewAsType(source, R.id.ima_study_commentpicture, "field 'imaStudyCommentpicture'", ImageView.class);
    // The id edi_study_ keeps its trailing underscore while the field is ediStudy, so the two must
    // be renamed together.
    target.ediStudy = Utils.findRequiredViewAsType(source, R.id.edi_study_, "field 'ediStudy'", EditText.class);
    target.linStudySend = Utils.findRequiredViewAsType(source, R.id.lin_study_send, "field 'linStudySend'", LinearLayout.class);
    target.reStudyComment = Utils.findRequiredViewAsType(source, R.id.re_study_comment, "field 'reStudyComment'", RecyclerView.class);
    target.refreshStudydetails = Utils.findRequiredViewAsType(source, R.id.refresh_studydetails, "field 'refreshStudydetails'", SmartRefreshLayout.class);
    target.coordStudy = Utils.findRequiredViewAsType(source, R.id.coord_study, "field 'coordStudy'", CoordinatorLayout.class);
    target.reStudyDetailKnow = Utils.findRequiredViewAsType(source, R.id.re_study_detail_know, "field 'reStudyDetailKnow'", RelativeLayout.class);
    target.reStudy = Utils.findRequiredViewAsType(source, R.id.re_study, "field 'reStudy'", RelativeLayout.class);
    target.linStudydetailNowork = Utils.findRequiredViewAsType(source, R.id.lin_studydetail_nowork, "field 'linStudydetailNowork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing this.target before the fields makes unbind a one-shot call: the next
    // call finds null and throws.
    StudyDetailsTestTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor so the activity no longer references its views.
    // This list must stay in step with the assignments above.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.reStudyDetail = null;
    target.txStudyCollect = null;
    target.iamStudyCollect = null;
    target.txTerms = null;
    target.imaStudyVoice = null;
    target.txStudyDetail = null;
    target.txStudyName = null;
    target.reStudyTerms = null;
    target.linStudyError = null;
    target.imaPlayer = null;
    target.tabStudyDetail = null;
    target.amcViewPager = null;
    target.lin = null;
    target.txCommentNamea = null;
    target.imaStudyCommentpicture = null;
    target.ediStudy = null;
    target.linStudySend = null;
    target.reStudyComment = null;
    target.refreshStudydetails = null;
    target.coordStudy = null;
    target.reStudyDetailKnow = null;
    target.reStudy = null;
    target.linStudydetailNowork = null;
  }
}
