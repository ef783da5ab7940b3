/*
 * Fills the twelve @BindView fields of CatalogueFragment from an inflated view and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field
 * with its declared type. unbind nulls all twelve fields and the stored target, so a second call
 * fails.
 */
package com.example.miaoyingx.function_page.ui.stackroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CatalogueFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private CatalogueFragment target;

  /**
   * Each id must exist in source with the given view type, or ButterKnife throws and names the
   * field in its error message.
   */
  public CatalogueFragment_ViewBinding(CatalogueFragment target, View source) {
    this.target = target;

    target.recyCatalogue = Utils.findRequiredViewAsType(source, R.id.recy_catalogue, "field 'recyCatalogue'", RecyclerView.class);
    target.refreshCatalogue = Utils.findRequiredViewAsType(source, R.id.refresh_catalogue, "field 'refreshCatalogue'", SmartRefreshLayout.class);
    target.linCatalogue = Utils.findRequiredViewAsType(source, R.id.lin_catalogue, "field 'linCatalogue'", LinearLayout.class);
    target.linFragmentCatalogue = Utils.findRequiredViewAsType(source, R.id.lin_fragment_catalogue, "field 'linFragmentCatalogue'", LinearLayout.class);
    target.linFragmentBookmark = Utils.findRequiredViewAsType(source, R.id.lin_fragment_bookmark, "field 'linFragmentBookmark'", LinearLayout.class);
    target.linCatalogueNowork = Utils.findRequiredViewAsType(source, R.id.lin_catalogue_nowork, "field 'linCatalogueNowork'", LinearLayout.class);
    target.recyBookmark = Utils.findRequiredViewAsType(source, R.id.recy_bookmark, "field 'recyBookmark'", RecyclerView.class);
    target.refreshBookmark = Utils.findRequiredViewAsType(source, R.id.refresh_bookmark, "field 'refreshBookmark'", SmartRefreshLayout.class);
    target.linBookmarkNowork = Utils.findRequiredViewAsType(source, R.id.lin_bookmark_nowork, "field 'linBookmarkNowork'", LinearLayout.class);
    target.linBookmark = Utils.findRequiredViewAsType(source, R.id.lin_bookmark, "field 'linBookmark'", LinearLayout.class);
    target.txFragmentCatalogue = Utils.findRequiredViewAsType(source, R.id.tx_fragment_catalogue, "field 'txFragmentCatalogue'", TextView.class);
    target.txFragmentBookmark = Utils.findRequiredViewAsType(source, R.id.tx_fragment_bookmark, "field 'txFragmentBookmark'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogueFragment target = this.target;
    // The target reference is cleared before the fields, so any later unbind call hits this check
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyCatalogue = null;
    target.refreshCatalogue = null;
    target.linCatalogue = null;
    target.linFragmentCatalogue = null;
    target.linFragmentBookmark = null;
    target.linCatalogueNowork = null;
    target.recyBookmark = null;
    target.refreshBookmark = null;
    target.linBookmarkNowork = null;
    target.linBookmark = null;
    target.txFragmentCatalogue = null;
    target.txFragmentBookmark = null;
  }
}
