/*
 * Binds StartChallengeActivity's views for ButterKnife. The constructors look up each @BindView id
 * under a root view and assign the result to the matching field, and unbind() sets those fields
 * back to null. Lookups go through Utils.findRequiredView and findRequiredViewAsType, which
 * receive a field description to use in their failure message when a view is missing.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

/**
 * Keeps the target until unbind; a null target marks the bindings as cleared.
 */
public class StartChallengeActivity_ViewBinding implements Unbinder {
  private StartChallengeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public StartChallengeActivity_ViewBinding(StartChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field from source. ivHengxian uses findRequiredView without a type because
   * its field is a plain View.
   */
  public StartChallengeActivity_ViewBinding(StartChallengeActivity target, View source) {
    this.target = target;

    target.ivChallengeReturn = Utils.findRequiredViewAsType(source, R.id.iv_challenge_return, "field 'ivChallengeReturn'", ImageView.class);
    target.tvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title, "field 'tvChallengeTitle'", TextView.class);
    target.txDi = Utils.findRequiredViewAsType(source, R.id.tx_di, "field 'txDi'", TextView.class);
    target.txChallengenumber = Utils.findRequiredViewAsType(source, R.id.tx_challengenumber, "field 'txChallengenumber'", TextView.class);
    target.ivHengxian = Utils.findRequiredView(source, R.id.iv_hengxian, "field 'ivHengxian'");
    target.txChallengeDown = Utils.findRequiredViewAsType(source, R.id.tx_challenge_down, "field 'txChallengeDown'", TextView.class);
    target.recyChallenge = Utils.findRequiredViewAsType(source, R.id.recy_challenge, "field 'recyChallenge'", RecyclerView.class);
    target.txChallenges = Utils.findRequiredViewAsType(source, R.id.tx_challenges, "field 'txChallenges'", TextView.class);
    target.txChallengename = Utils.findRequiredViewAsType(source, R.id.tx_challengename, "field 'txChallengename'", TextView.class);
    target.recyChallenges = Utils.findRequiredViewAsType(source, R.id.recy_challenges, "field 'recyChallenges'", RecyclerView.class);
    target.linChallengeDelete = Utils.findRequiredViewAsType(source, R.id.lin_challenge_delete, "field 'linChallengeDelete'", LinearLayout.class);
    target.imaChallenge = Utils.findRequiredViewAsType(source, R.id.ima_challenge, "field 'imaChallenge'", ImageView.class);
    target.linTestTwo = Utils.findRequiredViewAsType(source, R.id.lin_testTwo, "field 'linTestTwo'", LinearLayout.class);
    target.txMatchings = Utils.findRequiredViewAsType(source, R.id.tx_matchings, "field 'txMatchings'", TextView.class);
    target.recyMatching = Utils.findRequiredViewAsType(source, R.id.recy_matching, "field 'recyMatching'", RecyclerView.class);
    target.linSkip = Utils.findRequiredViewAsType(source, R.id.lin_skip, "field 'linSkip'", LinearLayout.class);
    target.linTestOne = Utils.findRequiredViewAsType(source, R.id.lin_testOne, "field 'linTestOne'", LinearLayout.class);
    target.linChallengeSkip = Utils.findRequiredViewAsType(source, R.id.lin_challenge_skip, "field 'linChallengeSkip'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The first call
   * nulls every bound field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    StartChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChallengeReturn = null;
    target.tvChallengeTitle = null;
    target.txDi = null;
    target.txChallengenumber = null;
    target.ivHengxian = null;
    target.txChallengeDown = null;
    target.recyChallenge = null;
    target.txChallenges = null;
    target.txChallengename = null;
    target.recyChallenges = null;
    target.linChallengeDelete = null;
    target.imaChallenge = null;
    target.linTestTwo = null;
    target.txMatchings = null;
    target.recyMatching = null;
    target.linSkip = null;
    target.linTestOne = null;
    target.linChallengeSkip = null;
  }
}
