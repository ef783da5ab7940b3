/*
 * Looks up each view that StudyDetailsActivity uses by its resource id and stores it in the
 * matching activity field, then releases them all on unbind. The one-argument constructor searches
 * from the activity's window decor view, so it only finds views once the activity's layout has
 * been set. All binding happens in the constructor. unbind clears the activity reference first and
 * then every field the constructor set, and a second unbind call fails.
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

/**
 * Holds the bound activity from construction until unbind. A null target marks the binding as
 * already released.
 */
public class StudyDetailsActivity_ViewBinding implements Unbinder {
  private StudyDetailsActivity target;

  /**
   * Binding from an activity needs no separate root, because the decor view sits above the content
   * layout and every id in it can be found beneath it.
   */
  public StudyDetailsActivity_ViewBinding(StudyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is absent under
   * source or the view is not of the given class. A layout missing any of these ids therefore
   * fails here rather than leaving a null field to fail later.
   */
  public StudyDetailsActivity_ViewBinding(StudyDetailsActivity target, View source) {
    this.target = target;

    target.ivSyudyReturn = Utils.findRequiredViewAsType(source, R.id.iv_syudy_return, "field 'ivSyudyReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.reStudyDetail = Utils.findRequiredViewAsType(source, R.id.re_study_detail, "field 'reStudyDetail'", RelativeLayout.class);
    target.tvXinxueCount = Utils.findRequiredViewAsType(source, R.id.tv_xinxue_count, "field 'tvXinxueCount'", TextView.class);
    target.tvXinxueText = Utils.findRequiredViewAsType(source, R.id.tv_xinxue_text, "field 'tvXinxueText'", TextView.class);
    target.tvFuxiCount = Utils.findRequiredViewAsType(source, R.id.tv_fuxi_count, "field 'tvFuxiCount'", TextView.class);
    target.tvFuxiText = Utils.findRequiredViewAsType(source, R.id.tv_fuxi_text, "field 'tvFuxiText'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTimeText'", TextView.class);
    target.reTimeWarning = Utils.findRequiredViewAsType(source, R.id.re_timeWarning, "field 'reTimeWarning'", RelativeLayout.class);
    target.imaStudyBackground = Utils.findRequiredViewAsType(source, R.id.ima_study_background, "field 'imaStudyBackground'", LinearLayout.class);
    target.txStudyCollect = Utils.findRequiredViewAsType(source, R.id.tx_study_collect, "field 'txStudyCollect'", TextView.class);
    target.iamStudyCollect = Utils.findRequiredViewAsType(source, R.id.iam_study_collect, "field 'iamStudyCollect'", ImageView.class);
    target.txTerms = Utils.findRequiredViewAsType(source, R.id.tx_terms, "field 'txTerms'", TextView.class);
    target.imaStudyVoice = Utils.findRequiredViewAsType(source, R.id.ima_study_voice, "field 'imaStudyVoice'", ImageView.class);
    target.txStudyDetail = Utils.findRequiredViewAsType(source, R.id.tx_study_detail, "field 'txStudyDetail'", TextView.class);
    target.txStudyName = Utils.findRequiredViewAsType(source, R.id.tx_study_name, "field 'txStudyName'", TextView.class);
    target.reStudyTerms = Utils.findRequiredViewAsType(source, R.id.re_study_terms, "field 'reStudyTerms'", RelativeLayout.class);
    target.linStudyError = Utils.findRequiredViewAsType(source, R.id.lin_study_error, "field 'linStudyError'", LinearLayout.class);
    // The player is looked up like any plain view, so the view under ima_player must be a
    // StandardGSYVideoPlayer or a subclass for the typed lookup to succeed.
    target.imaPlayer = Utils.findRequiredViewAsType(source, R.id.ima_player, "field 'imaPlayer'", StandardGSYVideoPlayer.class);
    target.txCommentNamea = Utils.findRequiredViewAsType(source, R.id.tx_comment_namea, "field 'txCommentNamea'", TextView.class);
    target.imaStudyCommentpicture = Utils.findRequiredViewAsType(source, R.id.ima_study_commentpicture, "field 'imaStudyCommentpicture'", ImageView.class);
    // The id name ends in an underscore and the field name does not, so renaming either side means
    // keeping this pairing in step.
    target.ediStudy = Utils.findRequiredViewAsType(source, R.id.edi_study_, "field 'ediStudy'", EditText.class);
    target.linStudySend = Utils.findRequiredViewAsType(source, R.id.lin_study_send, "field 'linStudySend'", LinearLayout.class);
    target.reStudyComment = Utils.findRequiredViewAsType(source, R.id.re_study_comment, "field 'reStudyComment'", RecyclerView.class);
    target.reStudyDetailKnow = Utils.findRequiredViewAsType(source, R.id.re_study_detail_know, "field 'reStudyDetailKnow'", RelativeLayout.class);
    target.reStudyDetailNext = Utils.findRequiredViewAsType(source, R.id.re_study_detail_next, "field 'reStudyDetailNext'", RelativeLayout.class);
    target.tabStudyDetail = Utils.findRequiredViewAsType(source, R.id.tab_study_detail, "field 'tabStudyDetail'", TabLayout.class);
    // The view under amc_view_pager must be the project's MyViewPager type or a subclass, not a
    // plain pager.
    target.amcViewPager = Utils.findRequiredViewAsType(source, R.id.amc_view_pager, "field 'amcViewPager'", MyViewPager.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.refreshStudydetails = Utils.findRequiredViewAsType(source, R.id.refresh_studydetails, "field 'refreshStudydetails'", SmartRefreshLayout.class);
    target.coordStudy = Utils.findRequiredViewAsType(source, R.id.coord_study, "field 'coordStudy'", CoordinatorLayout.class);
    target.reStudy = Utils.findRequiredViewAsType(source, R.id.re_study, "field 'reStudy'", RelativeLayout.class);
    target.linStudydetailNowork = Utils.findRequiredViewAsType(source, R.id.lin_studydetail_nowork, "field 'linStudydetailNowork'", LinearLayout.class);
    target.imaThumbImage = Utils.findRequiredViewAsType(source, R.id.ima_ThumbImage, "field 'imaThumbImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated call then sees null and throws instead of clearing twice.
    StudyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding the view
    // tree. A field added to the constructor needs a matching line in this list.
    target.ivSyudyReturn = null;
    target.tvStudy = null;
    target.reStudyDetail = null;
    target.tvXinxueCount = null;
    target.tvXinxueText = null;
    target.tvFuxiCount = null;
    target.tvFuxiText = null;
    target.tvTimeCount = null;
    target.tvTimeText = null;
    target.reTimeWarning = null;
    target.imaStudyBackground = null;
    target.txStudyCollect = null;
    target.iamStudyCollect = null;
    target.txTerms = null;
    target.imaStudyVoice = null;
    target.txStudyDetail = null;
    target.txStudyName = null;
    target.reStudyTerms = null;
    target.linStudyError = null;
    target.imaPlayer = null;
    target.txCommentNamea = null;
    target.imaStudyCommentpicture = null;
    target.ediStudy = null;
    target.linStudySend = null;
    target.reStudyComment = null;
    target.reStudyDetailKnow = null;
    target.reStudyDetailNext = null;
    target.tabStudyDetail = null;
    target.amcViewPager = null;
    target.lin = null;
    target.refreshStudydetails = null;
    target.coordStudy = null;
    target.reStudy = null;
    target.linStudydetailNowork = null;
    target.imaThumbImage = null;
  }
}
