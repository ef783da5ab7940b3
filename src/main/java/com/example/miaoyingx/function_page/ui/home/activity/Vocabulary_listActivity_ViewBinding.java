/*
 * Connects the vocabulary list screen's fields to the views in its layout: a back image, title
 * texts, a RecyclerView, a SmartRefreshLayout, and a group of layouts with a close image. Every
 * lookup is required, so the layout must hold all fifteen ids with matching types. No click
 * listeners are attached here. Unbinding only sets the same fifteen fields back to null.
 */
package com.example.miaoyingx.function_page.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Vocabulary_listActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks the binding as already cleared.
   */
  private Vocabulary_listActivity target;

  @UiThread
  public Vocabulary_listActivity_ViewBinding(Vocabulary_listActivity target) {
    // The decor view serves as the search root, so this constructor works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vocabulary_listActivity_ViewBinding(Vocabulary_listActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view cannot be cast, instead of
    // leaving the field null.
    target.ivCikuliebiaoReturn = Utils.findRequiredViewAsType(source, R.id.iv_cikuliebiao_return, "field 'ivCikuliebiaoReturn'", ImageView.class);
    target.tvCiku = Utils.findRequiredViewAsType(source, R.id.tv_ciku, "field 'tvCiku'", TextView.class);
    target.reVocabularyDetail = Utils.findRequiredViewAsType(source, R.id.re_vocabulary_detail, "field 'reVocabularyDetail'", RelativeLayout.class);
    target.ivCiku = Utils.findRequiredViewAsType(source, R.id.iv_ciku, "field 'ivCiku'", ImageView.class);
    target.tvJuku1 = Utils.findRequiredViewAsType(source, R.id.tv_juku1, "field 'tvJuku1'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The pull-to-refresh container is the SmartRefreshLayout library's type, so the layout must
    // declare that exact class under this id.
    target.refreshVocabulary = Utils.findRequiredViewAsType(source, R.id.refresh_vocabulary, "field 'refreshVocabulary'", SmartRefreshLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", RelativeLayout.class);
    target.linLibrariesStudy = Utils.findRequiredViewAsType(source, R.id.lin_libraries_study, "field 'linLibrariesStudy'", LinearLayout.class);
    target.linLibrariesPay = Utils.findRequiredViewAsType(source, R.id.lin_libraries_pay, "field 'linLibrariesPay'", LinearLayout.class);
    // Unlike the others, this field is filled by findRequiredView with no cast, so any View type
    // satisfies it.
    target.viewLibraries = Utils.findRequiredView(source, R.id.view_libraries, "field 'viewLibraries'");
    target.imaLibrariesClose = Utils.findRequiredViewAsType(source, R.id.ima_libraries_close, "field 'imaLibrariesClose'", ImageView.class);
    target.reLibraries = Utils.findRequiredViewAsType(source, R.id.re_libraries, "field 'reLibraries'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vocabulary_listActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references, and any use of them after
    // unbind then fails with a null reference.
    target.ivCikuliebiaoReturn = null;
    target.tvCiku = null;
    target.reVocabularyDetail = null;
    target.ivCiku = null;
    target.tvJuku1 = null;
    target.rcy = null;
    target.rl = null;
    target.refreshVocabulary = null;
    target.linTitle = null;
    target.cons = null;
    target.linLibrariesStudy = null;
    target.linLibrariesPay = null;
    target.viewLibraries = null;
    target.imaLibrariesClose = null;
    target.reLibraries = null;
  }
}
