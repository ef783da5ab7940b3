/*
 * Looks up views in a SquareVideoActivity layout by resource id and stores each one in a field of
 * that activity. Later it sets those fields back to null. The `target` field links the two steps:
 * the constructor fills it, and `unbind` clears it and treats null as already unbound. So `unbind`
 * may be called at most once per binding.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.youth.banner.Banner;

public class SquareVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`. Null means the bindings are already cleared.
   */
  private SquareVideoActivity target;

  public SquareVideoActivity_ViewBinding(SquareVideoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SquareVideoActivity_ViewBinding(SquareVideoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under `source` and checks its class. The quoted text names
    // the field for the error message. A missing view or a wrong type throws, and any fields after
    // it stay unassigned.
    target.ivSquareReturn = Utils.findRequiredViewAsType(source, R.id.iv_square_return, "field 'ivSquareReturn'", ImageView.class);
    target.banVideo = Utils.findRequiredViewAsType(source, R.id.ban_video, "field 'banVideo'", Banner.class);
    target.txVideoBoutiquemore = Utils.findRequiredViewAsType(source, R.id.tx_video_Boutiquemore, "field 'txVideoBoutiquemore'", TextView.class);
    target.recyVideoBoutique = Utils.findRequiredViewAsType(source, R.id.recy_video_Boutique, "field 'recyVideoBoutique'", RecyclerView.class);
    target.txVideoAncientmore = Utils.findRequiredViewAsType(source, R.id.tx_video_ancientmore, "field 'txVideoAncientmore'", TextView.class);
    target.imaVideoAncient = Utils.findRequiredViewAsType(source, R.id.ima_video_ancient, "field 'imaVideoAncient'", ImageView.class);
    target.txAncientname = Utils.findRequiredViewAsType(source, R.id.tx_ancientname, "field 'txAncientname'", TextView.class);
    target.txAncientcotent = Utils.findRequiredViewAsType(source, R.id.tx_ancientcotent, "field 'txAncientcotent'", TextView.class);
    target.linAncient = Utils.findRequiredViewAsType(source, R.id.lin_ancient, "field 'linAncient'", LinearLayout.class);
    target.recyVideoAncient = Utils.findRequiredViewAsType(source, R.id.recy_video_ancient, "field 'recyVideoAncient'", RecyclerView.class);
    target.reSquareReturn = Utils.findRequiredViewAsType(source, R.id.re_square_return, "field 'reSquareReturn'", RelativeLayout.class);
    target.txDmname = Utils.findRequiredViewAsType(source, R.id.tx_dmname, "field 'txDmname'", TextView.class);
    target.reDongman = Utils.findRequiredViewAsType(source, R.id.re_dongman, "field 'reDongman'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a second call reaches the null check and throws
    // instead of clearing twice.
    SquareVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no views, and code reading these fields sees null.
    target.ivSquareReturn = null;
    target.banVideo = null;
    target.txVideoBoutiquemore = null;
    target.recyVideoBoutique = null;
    target.txVideoAncientmore = null;
    target.imaVideoAncient = null;
    target.txAncientname = null;
    target.txAncientcotent = null;
    target.linAncient = null;
    target.recyVideoAncient = null;
    target.reSquareReturn = null;
    target.txDmname = null;
    target.reDongman = null;
  }
}
