/*
 * Finds each view the book share screen uses in a view tree by its layout id, stores it in the
 * matching BookShareActivity field, and clears those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view, so it must run after the content layout
 * is set. Each lookup uses findRequiredViewAsType, which fails when the id is absent or the view
 * is of another class. unbind may run only once, because the first call nulls target and a second
 * call throws.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class BookShareActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and nulled by unbind; a null value marks the bindings as already
   * released, which is how unbind detects a repeated call.
   */
  private BookShareActivity target;

  public BookShareActivity_ViewBinding(BookShareActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is reachable from it; calling this before the layout is set would find none of the ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the same lookups run against any view tree, not only the window, with target receiving
   * the results.
   */
  public BookShareActivity_ViewBinding(BookShareActivity target, View source) {
    this.target = target;

    // The string names the field, so a missing id or wrong view class produces an error naming the
    // field that failed; the fields are assigned in order, so a failure midway leaves the earlier
    // ones already set.
    target.ivBookshareReturn = Utils.findRequiredViewAsType(source, R.id.iv_bookshare_return, "field 'ivBookshareReturn'", ImageView.class);
    target.reBookshare = Utils.findRequiredViewAsType(source, R.id.re_bookshare, "field 'reBookshare'", RelativeLayout.class);
    target.txBooksShare = Utils.findRequiredViewAsType(source, R.id.tx_books_share, "field 'txBooksShare'", TextView.class);
    target.txBooksname = Utils.findRequiredViewAsType(source, R.id.tx_booksname, "field 'txBooksname'", TextView.class);
    target.txAuthorName = Utils.findRequiredViewAsType(source, R.id.tx_author_name, "field 'txAuthorName'", TextView.class);
    target.rePoetryShare = Utils.findRequiredViewAsType(source, R.id.re_poetry_share, "field 'rePoetryShare'", RelativeLayout.class);
    target.ivBjt = Utils.findRequiredViewAsType(source, R.id.iv_bjt, "field 'ivBjt'", ImageView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.recyPictureShare = Utils.findRequiredViewAsType(source, R.id.recy_picture_share, "field 'recyPictureShare'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.rlBookshare = Utils.findRequiredViewAsType(source, R.id.rl_bookshare, "field 'rlBookshare'", RelativeLayout.class);
    target.nestBookshare = Utils.findRequiredViewAsType(source, R.id.nest_bookshare, "field 'nestBookshare'", NestedScrollView.class);
    // A second group of text and layout views with their own ids, bound independently of
    // tx_books_share, tx_booksname and tx_author_name.
    target.txBooksShareTwo = Utils.findRequiredViewAsType(source, R.id.tx_books_shareTwo, "field 'txBooksShareTwo'", TextView.class);
    target.txBooksnameTwo = Utils.findRequiredViewAsType(source, R.id.tx_booksname_Two, "field 'txBooksnameTwo'", TextView.class);
    target.txAuthorNameTwo = Utils.findRequiredViewAsType(source, R.id.tx_author_nameTwo, "field 'txAuthorNameTwo'", TextView.class);
    target.rePoetryTwoShare = Utils.findRequiredViewAsType(source, R.id.re_poetryTwo_share, "field 'rePoetryTwoShare'", RelativeLayout.class);
    target.imaPoetryTwoShare = Utils.findRequiredViewAsType(source, R.id.ima_poetryTwo_share, "field 'imaPoetryTwoShare'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.txAppnameShare = Utils.findRequiredViewAsType(source, R.id.tx_appname_share, "field 'txAppnameShare'", TextView.class);
    target.txAppdynamicShare = Utils.findRequiredViewAsType(source, R.id.tx_appdynamic_share, "field 'txAppdynamicShare'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    // Share-target rows are cast to LinearLayout, so the layout must declare each of these ids as
    // a LinearLayout or a subclass of it.
    target.linWeixinShare = Utils.findRequiredViewAsType(source, R.id.lin_weixin_share, "field 'linWeixinShare'", LinearLayout.class);
    target.linPengyouquanShare = Utils.findRequiredViewAsType(source, R.id.lin_pengyouquan_share, "field 'linPengyouquanShare'", LinearLayout.class);
    target.linWeiboShare = Utils.findRequiredViewAsType(source, R.id.lin_weibo_share, "field 'linWeiboShare'", LinearLayout.class);
    target.linQqShare = Utils.findRequiredViewAsType(source, R.id.lin_qq_share, "field 'linQqShare'", LinearLayout.class);
    target.linQqkongjianShare = Utils.findRequiredViewAsType(source, R.id.lin_qqkongjian_share, "field 'linQqkongjianShare'", LinearLayout.class);
    target.btnShareCancel = Utils.findRequiredViewAsType(source, R.id.btn_share_cancel, "field 'btnShareCancel'", Button.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled first, marking the bindings as released
    // before the views are cleared.
    BookShareActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view tree once the bindings are
    // released.
    target.ivBookshareReturn = null;
    target.reBookshare = null;
    target.txBooksShare = null;
    target.txBooksname = null;
    target.txAuthorName = null;
    target.rePoetryShare = null;
    target.ivBjt = null;
    target.lin1 = null;
    target.recyPictureShare = null;
    target.btnCancel = null;
    target.btnShare = null;
    target.rlBookshare = null;
    target.nestBookshare = null;
    target.txBooksShareTwo = null;
    target.txBooksnameTwo = null;
    target.txAuthorNameTwo = null;
    target.rePoetryTwoShare = null;
    target.imaPoetryTwoShare = null;
    target.ivCode = null;
    target.txAppnameShare = null;
    target.txAppdynamicShare = null;
    target.lin3 = null;
    target.rl1 = null;
    target.lin2 = null;
    target.linWeixinShare = null;
    target.linPengyouquanShare = null;
    target.linWeiboShare = null;
    target.linQqShare = null;
    target.linQqkongjianShare = null;
    target.btnShareCancel = null;
    target.rlShare = null;
  }
}
