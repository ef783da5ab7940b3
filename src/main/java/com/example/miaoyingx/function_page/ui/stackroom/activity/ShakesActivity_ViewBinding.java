/*
 * Connects the views of the shake screen to the matching fields of a ShakesActivity, and later
 * clears them. The one-argument constructor uses the activity's window decor view as the search
 * root and hands off to the two-argument constructor. That constructor fetches the view for each
 * id and checks it against the expected class. Among these are the course and book cards and their
 * buttons, which ShakesActivity later shows, hides and wires up. unbind sets the stored target to
 * null first and then every field, so a second call throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ShakesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how an already released
   * binding is detected.
   */
  private ShakesActivity target;

  public ShakesActivity_ViewBinding(ShakesActivity target) {
    // The decor view is the root of the whole window, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled in order. If a view is missing or has another class, Butterknife throws,
   * and the field description passed in is named in its message.
   */
  public ShakesActivity_ViewBinding(ShakesActivity target, View source) {
    this.target = target;

    target.ivShakesReturn = Utils.findRequiredViewAsType(source, R.id.iv_shakes_return, "field 'ivShakesReturn'", ImageView.class);
    target.tvShakesTitle = Utils.findRequiredViewAsType(source, R.id.tv_shakes_title, "field 'tvShakesTitle'", TextView.class);
    target.reShakes = Utils.findRequiredViewAsType(source, R.id.re_shakes, "field 'reShakes'", RelativeLayout.class);
    target.imaShakesPhone = Utils.findRequiredViewAsType(source, R.id.ima_shakes_phone, "field 'imaShakesPhone'", ImageView.class);
    target.imaShakesSrc = Utils.findRequiredViewAsType(source, R.id.ima_shakes_src, "field 'imaShakesSrc'", ImageView.class);
    target.txShakesCurriculumname = Utils.findRequiredViewAsType(source, R.id.tx_shakes_curriculumname, "field 'txShakesCurriculumname'", TextView.class);
    target.txShakesCurriculumdetail = Utils.findRequiredViewAsType(source, R.id.tx_shakes_curriculumdetail, "field 'txShakesCurriculumdetail'", TextView.class);
    target.linDujuBuy = Utils.findRequiredViewAsType(source, R.id.lin_duju_buy, "field 'linDujuBuy'", LinearLayout.class);
    target.imaDujuColse = Utils.findRequiredViewAsType(source, R.id.ima_duju_colse, "field 'imaDujuColse'", ImageView.class);
    // linDuju and linBooks are the two result cards that ShakesActivity switches between after
    // each reply.
    target.linDuju = Utils.findRequiredViewAsType(source, R.id.lin_duju, "field 'linDuju'", LinearLayout.class);
    target.imaBooks = Utils.findRequiredViewAsType(source, R.id.ima_books, "field 'imaBooks'", ImageView.class);
    target.txBooksName = Utils.findRequiredViewAsType(source, R.id.tx_books_name, "field 'txBooksName'", TextView.class);
    target.txBooksAuthor = Utils.findRequiredViewAsType(source, R.id.tx_books_author, "field 'txBooksAuthor'", TextView.class);
    target.txBooksDetails = Utils.findRequiredViewAsType(source, R.id.tx_books_details, "field 'txBooksDetails'", TextView.class);
    target.linBookRead = Utils.findRequiredViewAsType(source, R.id.lin_book_read, "field 'linBookRead'", LinearLayout.class);
    target.imaBooksColse = Utils.findRequiredViewAsType(source, R.id.ima_books_colse, "field 'imaBooksColse'", ImageView.class);
    target.linBooks = Utils.findRequiredViewAsType(source, R.id.lin_books, "field 'linBooks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShakesActivity target = this.target;
    // A repeated unbind throws here instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each view field releases the views, so the layout can be collected once the activity
    // is gone.
    target.ivShakesReturn = null;
    target.tvShakesTitle = null;
    target.reShakes = null;
    target.imaShakesPhone = null;
    target.imaShakesSrc = null;
    target.txShakesCurriculumname = null;
    target.txShakesCurriculumdetail = null;
    target.linDujuBuy = null;
    target.imaDujuColse = null;
    target.linDuju = null;
    target.imaBooks = null;
    target.txBooksName = null;
    target.txBooksAuthor = null;
    target.txBooksDetails = null;
    target.linBookRead = null;
    target.imaBooksColse = null;
    target.linBooks = null;
  }
}
