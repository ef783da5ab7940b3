/*
 * Binds thirty views of the book details screen into a BookDetailsActivity. Clicks on eleven of
 * them are routed to the same onViewClicked(View) method, which receives the clicked view. The
 * constructor stores each clickable view twice, once in the activity field and once in a private
 * field here. unbind() relies on the private copies to remove the listeners after the activity
 * fields are nulled. unbind() can run only once, and a second call fails.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class BookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private BookDetailsActivity target;

  /**
   * The eleven View fields hold the clickable views only so unbind() can detach their listeners.
   * Nothing else here reads them.
   */
  private View ivPoetrylistReturnView;

  private View tvBookYearsView;

  private View ivLangduView;

  private View rlSectionView;

  private View tvIssueView;

  private View tvCheckAlltopicView;

  private View tvCheckAlllineationView;

  private View tvUpdateView;

  private View tvBookBottom01View;

  private View tvBookBottom02View;

  private View tvBookBottom03View;

  @UiThread
  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    // Uses the decor view as the root, so ids from any part of the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The view is first found without a type, then
    // cast to the field's class, saved, and finally given a listener.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needs it.
    view = Utils.findRequiredView(source, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn' and method 'onViewClicked'");
    target.ivPoetrylistReturn = Utils.castView(view, R.id.iv_poetrylist_return, "field 'ivPoetrylistReturn'", ImageView.class);
    ivPoetrylistReturnView = view;
    // Every listener forwards to the same handler. Adding a clickable view therefore needs a
    // lookup, a saved field and a listener like this one, plus the matching two lines in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound in one step, with a type check.
    target.ivBookImg = Utils.findRequiredViewAsType(source, R.id.iv_Book_img, "field 'ivBookImg'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_Book_name, "field 'tvBookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Book_years, "field 'tvBookYears' and method 'onViewClicked'");
    // The cast throws an exception naming the field if the layout uses a class other than TextView
    // for this id.
    target.tvBookYears = Utils.castView(view, R.id.tv_Book_years, "field 'tvBookYears'", TextView.class);
    tvBookYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBookRead = Utils.findRequiredViewAsType(source, R.id.tv_Book_read, "field 'tvBookRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_langdu, "field 'ivLangdu' and method 'onViewClicked'");
    target.ivLangdu = Utils.castView(view, R.id.iv_langdu, "field 'ivLangdu'", ImageView.class);
    ivLangduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBookExplain = Utils.findRequiredViewAsType(source, R.id.tv_Book_explain, "field 'tvBookExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_section, "field 'rlSection' and method 'onViewClicked'");
    // Bound as a RelativeLayout, so the whole row takes the click rather than a single text.
    target.rlSection = Utils.castView(view, R.id.rl_section, "field 'rlSection'", RelativeLayout.class);
    rlSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onViewClicked'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topicRcy = Utils.findRequiredViewAsType(source, R.id.topic_rcy, "field 'topicRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkAlltopic, "field 'tvCheckAlltopic' and method 'onViewClicked'");
    target.tvCheckAlltopic = Utils.castView(view, R.id.tv_checkAlltopic, "field 'tvCheckAlltopic'", TextView.class);
    tvCheckAlltopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txChapter = Utils.findRequiredViewAsType(source, R.id.tx_chapter, "field 'txChapter'", TextView.class);
    // Plain and clickable lookups are interleaved. Their order has no effect, because each one
    // writes its own field.
    target.lineationRcy = Utils.findRequiredViewAsType(source, R.id.lineation_rcy, "field 'lineationRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkAlllineation, "field 'tvCheckAlllineation' and method 'onViewClicked'");
    target.tvCheckAlllineation = Utils.castView(view, R.id.tv_checkAlllineation, "field 'tvCheckAlllineation'", TextView.class);
    tvCheckAlllineationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherLibraries = Utils.findRequiredViewAsType(source, R.id.tv_Other_libraries, "field 'tvOtherLibraries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_Update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.OtherLibrariesRcy = Utils.findRequiredViewAsType(source, R.id.Other_libraries_rcy, "field 'OtherLibrariesRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Book_Bottom_01, "field 'tvBookBottom01' and method 'onViewClicked'");
    target.tvBookBottom01 = Utils.castView(view, R.id.tv_Book_Bottom_01, "field 'tvBookBottom01'", TextView.class);
    tvBookBottom01View = view;
    // The three bottom bar texts share the handler with the rest of the clickable views, and the
    // handler receives the clicked view itself as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Book_Bottom_02, "field 'tvBookBottom02' and method 'onViewClicked'");
    target.tvBookBottom02 = Utils.castView(view, R.id.tv_Book_Bottom_02, "field 'tvBookBottom02'", TextView.class);
    tvBookBottom02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Book_Bottom_03, "field 'tvBookBottom03' and method 'onViewClicked'");
    target.tvBookBottom03 = Utils.castView(view, R.id.tv_Book_Bottom_03, "field 'tvBookBottom03'", TextView.class);
    tvBookBottom03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBookExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_Book_explain1, "field 'tvBookExplain1'", TextView.class);
    target.rePoetrylist = Utils.findRequiredViewAsType(source, R.id.re_poetrylist, "field 'rePoetrylist'", RelativeLayout.class);
    target.reBookExplain = Utils.findRequiredViewAsType(source, R.id.re_book_explain, "field 'reBookExplain'", RelativeLayout.class);
    // view and ViewComment are bound as plain View, so their classes are not checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.linBookdetailsBottom = Utils.findRequiredViewAsType(source, R.id.lin_bookdetails_bottom, "field 'linBookdetailsBottom'", LinearLayout.class);
    // The comment input block is bound with the same ids that the all-topics screen's binding
    // uses.
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.ediCommentTitle = Utils.findRequiredViewAsType(source, R.id.edi_comment_title, "field 'ediCommentTitle'", EditText.class);
    target.ediRelese = Utils.findRequiredViewAsType(source, R.id.edi_relese, "field 'ediRelese'", EditText.class);
    target.reRelease = Utils.findRequiredViewAsType(source, R.id.re_release, "field 'reRelease'", RelativeLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first marks the binding as cleared even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivPoetrylistReturn = null;
    target.ivBookImg = null;
    target.tvBookName = null;
    target.tvBookYears = null;
    target.tvBookRead = null;
    target.ivLangdu = null;
    target.tvBookExplain = null;
    target.rlSection = null;
    target.tvIssue = null;
    target.topicRcy = null;
    target.tvCheckAlltopic = null;
    target.txChapter = null;
    target.lineationRcy = null;
    target.tvCheckAlllineation = null;
    target.tvOtherLibraries = null;
    target.tvUpdate = null;
    target.OtherLibrariesRcy = null;
    target.tvBookBottom01 = null;
    target.tvBookBottom02 = null;
    target.tvBookBottom03 = null;
    target.tvBookExplain1 = null;
    target.rePoetrylist = null;
    target.reBookExplain = null;
    target.view = null;
    target.linBookdetailsBottom = null;
    target.ViewComment = null;
    target.ediCommentTitle = null;
    target.ediRelese = null;
    target.reRelease = null;
    target.reComment = null;

    // Listeners are removed after the activity fields are cleared. This works because the views
    // are reached through the private copies, not through the activity.
    ivPoetrylistReturnView.setOnClickListener(null);
    ivPoetrylistReturnView = null;
    tvBookYearsView.setOnClickListener(null);
    tvBookYearsView = null;
    ivLangduView.setOnClickListener(null);
    ivLangduView = null;
    rlSectionView.setOnClickListener(null);
    rlSectionView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    tvCheckAlltopicView.setOnClickListener(null);
    tvCheckAlltopicView = null;
    tvCheckAlllineationView.setOnClickListener(null);
    tvCheckAlllineationView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    // Each listener holds the activity, so detaching it removes the view's reference to the
    // activity.
    tvBookBottom01View.setOnClickListener(null);
    tvBookBottom01View = null;
    tvBookBottom02View.setOnClickListener(null);
    tvBookBottom02View = null;
    tvBookBottom03View.setOnClickListener(null);
    tvBookBottom03View = null;
  }
}
