/*
 * Connects CurriculumFragment's fields to the views in its layout: two banners, three LinearLayout
 * entry points, several "more" TextViews with their RecyclerViews, an ImageView, two
 * RelativeLayouts and the refresh container. The constructor resolves and type-checks each id and
 * writes it straight into the fragment's field. unbind releases the fragment and nulls exactly the
 * same set of fields, once.
 */
package com.example.miaoyingx.function_page.ui.curriculum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * Every id must be present in the layout the fragment inflated and have the stated class, or the
   * lookup fails at bind time instead of leaving a null field.
   */
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    // Both bannerSquare and banAi are bound as Banner.
    target.bannerSquare = Utils.findRequiredViewAsType(source, R.id.banner_square, "field 'bannerSquare'", Banner.class);
    target.linAI = Utils.findRequiredViewAsType(source, R.id.lin_AI, "field 'linAI'", LinearLayout.class);
    target.linVideo = Utils.findRequiredViewAsType(source, R.id.lin_video, "field 'linVideo'", LinearLayout.class);
    target.linAudio = Utils.findRequiredViewAsType(source, R.id.lin_audio, "field 'linAudio'", LinearLayout.class);
    target.txSquareAudiomore = Utils.findRequiredViewAsType(source, R.id.tx_square_audiomore, "field 'txSquareAudiomore'", TextView.class);
    // Each RecyclerView sits next to its "more" TextView, which is bound just before it.
    target.recyBoutique = Utils.findRequiredViewAsType(source, R.id.recy_Boutique, "field 'recyBoutique'", RecyclerView.class);
    target.txSquareVideomore = Utils.findRequiredViewAsType(source, R.id.tx_square_Videomore, "field 'txSquareVideomore'", TextView.class);
    target.recyCurriculum = Utils.findRequiredViewAsType(source, R.id.recy_curriculum, "field 'recyCurriculum'", RecyclerView.class);
    target.txSquareBookomore = Utils.findRequiredViewAsType(source, R.id.tx_square_bookomore, "field 'txSquareBookomore'", TextView.class);
    target.recyBook = Utils.findRequiredViewAsType(source, R.id.recy_book, "field 'recyBook'", RecyclerView.class);
    target.txSquareBookaudioomore = Utils.findRequiredViewAsType(source, R.id.tx_square_bookaudioomore, "field 'txSquareBookaudioomore'", TextView.class);
    target.recyBookaudio = Utils.findRequiredViewAsType(source, R.id.recy_bookaudio, "field 'recyBookaudio'", RecyclerView.class);
    target.imaSquareReview = Utils.findRequiredViewAsType(source, R.id.ima_square_review, "field 'imaSquareReview'", ImageView.class);
    target.banAi = Utils.findRequiredViewAsType(source, R.id.ban_ai, "field 'banAi'", Banner.class);
    target.reSquareAudio = Utils.findRequiredViewAsType(source, R.id.re_square_audio, "field 'reSquareAudio'", RelativeLayout.class);
    target.reJuku = Utils.findRequiredViewAsType(source, R.id.re_juku, "field 'reJuku'", RelativeLayout.class);
    // The refresh container id matches the one AIFragment's binding uses, each resolved within its
    // own fragment's view.
    target.refreshCurriculum = Utils.findRequiredViewAsType(source, R.id.refresh_curriculum, "field 'refreshCurriculum'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    // Calling unbind twice throws; the reference is cleared before the fields so a repeated call
    // cannot reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so a field added there must also be
    // added here.
    target.bannerSquare = null;
    target.linAI = null;
    target.linVideo = null;
    target.linAudio = null;
    target.txSquareAudiomore = null;
    target.recyBoutique = null;
    target.txSquareVideomore = null;
    target.recyCurriculum = null;
    target.txSquareBookomore = null;
    target.recyBook = null;
    target.txSquareBookaudioomore = null;
    target.recyBookaudio = null;
    target.imaSquareReview = null;
    target.banAi = null;
    target.reSquareAudio = null;
    target.reJuku = null;
    target.refreshCurriculum = null;
  }
}
