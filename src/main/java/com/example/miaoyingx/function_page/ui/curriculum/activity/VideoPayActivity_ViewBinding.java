/*
 * Connects the view fields of a VideoPayActivity to the views in its layout, and later releases
 * them. Construction finds ten views by id and stores each in the matching field: the title-bar
 * views, four price and name text views, the option row with its image, and the pay row. unbind()
 * sets the same fields to null and may run only once.
 */
package com.example.miaoyingx.function_page.ui.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class VideoPayActivity_ViewBinding implements Unbinder {
  private VideoPayActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public VideoPayActivity_ViewBinding(VideoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPayActivity_ViewBinding(VideoPayActivity target, View source) {
    this.target = target;

    // iv_audioall_return is cast to TextView to match the field's declared type. A view of another
    // class under this id makes the lookup throw.
    target.ivAudioallReturn = Utils.findRequiredViewAsType(source, R.id.iv_audioall_return, "field 'ivAudioallReturn'", TextView.class);
    target.tvAudioall = Utils.findRequiredViewAsType(source, R.id.tv_audioall, "field 'tvAudioall'", TextView.class);
    target.reAudioall = Utils.findRequiredViewAsType(source, R.id.re_audioall, "field 'reAudioall'", RelativeLayout.class);
    target.txVideopayName = Utils.findRequiredViewAsType(source, R.id.tx_videopay_name, "field 'txVideopayName'", TextView.class);
    target.txVideopayPrice = Utils.findRequiredViewAsType(source, R.id.tx_videopay_price, "field 'txVideopayPrice'", TextView.class);
    target.txVideopayNumber = Utils.findRequiredViewAsType(source, R.id.tx_videopay_number, "field 'txVideopayNumber'", TextView.class);
    target.txVideopayAllprice = Utils.findRequiredViewAsType(source, R.id.tx_videopay_allprice, "field 'txVideopayAllprice'", TextView.class);
    target.imaVideopay = Utils.findRequiredViewAsType(source, R.id.ima_videopay, "field 'imaVideopay'", ImageView.class);
    target.reVideopay = Utils.findRequiredViewAsType(source, R.id.re_videopay, "field 'reVideopay'", RelativeLayout.class);
    target.linVideoPay = Utils.findRequiredViewAsType(source, R.id.lin_video_pay, "field 'linVideoPay'", LinearLayout.class);
  }

  /**
   * Clears the stored target first, so a second call throws IllegalStateException instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    VideoPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudioallReturn = null;
    target.tvAudioall = null;
    target.reAudioall = null;
    target.txVideopayName = null;
    target.txVideopayPrice = null;
    target.txVideopayNumber = null;
    target.txVideopayAllprice = null;
    target.imaVideopay = null;
    target.reVideopay = null;
    target.linVideoPay = null;
  }
}
