/*
 * Binds 27 views from SquareAudioActivity's layout into the activity's fields and clears them
 * again when released. A constructor looks up each view by its resource id under a root view and
 * casts it to the field's type. unbind() hands every field back as null and detaches the binding
 * from the activity. unbind() must be called at most once per binding; a second call throws.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.youth.banner.Banner;

public class SquareAudioActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; unbind() relies on this to detect a
   * repeated call.
   */
  private SquareAudioActivity target;

  /**
   * Searches the activity's whole window from the decor view, so the activity's content view must
   * already be set. Otherwise none of the ids are found and the first lookup throws.
   */
  public SquareAudioActivity_ViewBinding(SquareAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view that is not of the requested class,
   * throws. The quoted field text is used only to name the field in that exception's message. The
   * lookups stop at the first failure, so later fields stay unassigned.
   */
  public SquareAudioActivity_ViewBinding(SquareAudioActivity target, View source) {
    this.target = target;

    // Banner comes from the com.youth.banner library; the other views are plain Android widgets or
    // RecyclerViews.
    target.banUpper = Utils.findRequiredViewAsType(source, R.id.ban_upper, "field 'banUpper'", Banner.class);
    target.recySquareAudiotype = Utils.findRequiredViewAsType(source, R.id.recy_square_audiotype, "field 'recySquareAudiotype'", RecyclerView.class);
    target.txAudioBoutiquemore = Utils.findRequiredViewAsType(source, R.id.tx_audio_Boutiquemore, "field 'txAudioBoutiquemore'", TextView.class);
    target.recyBoutique = Utils.findRequiredViewAsType(source, R.id.recy_Boutique, "field 'recyBoutique'", RecyclerView.class);
    target.banLower = Utils.findRequiredViewAsType(source, R.id.ban_lower, "field 'banLower'", Banner.class);
    target.txAudioOnemore = Utils.findRequiredViewAsType(source, R.id.tx_audio_Onemore, "field 'txAudioOnemore'", TextView.class);
    target.recyAudioOne = Utils.findRequiredViewAsType(source, R.id.recy_audio_One, "field 'recyAudioOne'", RecyclerView.class);
    target.txAudioTwomore = Utils.findRequiredViewAsType(source, R.id.tx_audio_Twomore, "field 'txAudioTwomore'", TextView.class);
    target.recyAudioTwo = Utils.findRequiredViewAsType(source, R.id.recy_audio_Two, "field 'recyAudioTwo'", RecyclerView.class);
    target.txAudioThreemore = Utils.findRequiredViewAsType(source, R.id.tx_audio_Threemore, "field 'txAudioThreemore'", TextView.class);
    target.recyAudioThree = Utils.findRequiredViewAsType(source, R.id.recy_audio_Three, "field 'recyAudioThree'", RecyclerView.class);
    target.txAudioFourmore = Utils.findRequiredViewAsType(source, R.id.tx_audio_Fourmore, "field 'txAudioFourmore'", TextView.class);
    target.recyAudioFour = Utils.findRequiredViewAsType(source, R.id.recy_audio_Four, "field 'recyAudioFour'", RecyclerView.class);
    target.ivSquareReturn = Utils.findRequiredViewAsType(source, R.id.iv_square_return, "field 'ivSquareReturn'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.txAnchor = Utils.findRequiredViewAsType(source, R.id.tx_anchor, "field 'txAnchor'", TextView.class);
    target.recyAudioAnchor = Utils.findRequiredViewAsType(source, R.id.recy_audio_anchor, "field 'recyAudioAnchor'", RecyclerView.class);
    target.txAudioOne = Utils.findRequiredViewAsType(source, R.id.tx_audio_One, "field 'txAudioOne'", TextView.class);
    target.txAudioTwo = Utils.findRequiredViewAsType(source, R.id.tx_audio_Two, "field 'txAudioTwo'", TextView.class);
    target.txAudioThree = Utils.findRequiredViewAsType(source, R.id.tx_audio_Three, "field 'txAudioThree'", TextView.class);
    target.txAudioFour = Utils.findRequiredViewAsType(source, R.id.tx_audio_Four, "field 'txAudioFour'", TextView.class);
    target.reAudioOne = Utils.findRequiredViewAsType(source, R.id.re_audio_One, "field 'reAudioOne'", RelativeLayout.class);
    target.reAudioTwo = Utils.findRequiredViewAsType(source, R.id.re_audio_two, "field 'reAudioTwo'", RelativeLayout.class);
    target.reAudioThree = Utils.findRequiredViewAsType(source, R.id.re_audio_Three, "field 'reAudioThree'", RelativeLayout.class);
    target.reAudioFour = Utils.findRequiredViewAsType(source, R.id.re_audio_Four, "field 'reAudioFour'", RelativeLayout.class);
    target.txSquareAudio = Utils.findRequiredViewAsType(source, R.id.tx_square_audio, "field 'txSquareAudio'", TextView.class);
    target.reBoutique = Utils.findRequiredViewAsType(source, R.id.re_boutique, "field 'reBoutique'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared before the fields are nulled, so the binding no longer refers
    // to the activity once this returns.
    SquareAudioActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields a newer binding may have
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 27 fields the constructor assigned, so the activity holds no view references
    // after its views are gone.
    target.banUpper = null;
    target.recySquareAudiotype = null;
    target.txAudioBoutiquemore = null;
    target.recyBoutique = null;
    target.banLower = null;
    target.txAudioOnemore = null;
    target.recyAudioOne = null;
    target.txAudioTwomore = null;
    target.recyAudioTwo = null;
    target.txAudioThreemore = null;
    target.recyAudioThree = null;
    target.txAudioFourmore = null;
    target.recyAudioFour = null;
    target.ivSquareReturn = null;
    target.tvStudy = null;
    target.txAnchor = null;
    target.recyAudioAnchor = null;
    target.txAudioOne = null;
    target.txAudioTwo = null;
    target.txAudioThree = null;
    target.txAudioFour = null;
    target.reAudioOne = null;
    target.reAudioTwo = null;
    target.reAudioThree = null;
    target.reAudioFour = null;
    target.txSquareAudio = null;
    target.reBoutique = null;
  }
}
