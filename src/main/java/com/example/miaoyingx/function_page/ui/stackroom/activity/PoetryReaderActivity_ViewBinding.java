/*
 * Connects the poetry reader screen's views to fields of a PoetryReaderActivity, and disconnects
 * them again. The constructor looks up twenty-four ids under one root view and stores each result
 * in the matching activity field. unbind, which is allowed once, sets the same twenty-four fields
 * back to null. The fields cover the header buttons, the poem list, a sector menu and two groups
 * of views: one with ids around comment and note, and one whose ids carry the hua prefix.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.SectorMenuButton;

public class PoetryReaderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the only check against unbinding twice.
   */
  private PoetryReaderActivity target;

  /**
   * Lookups run under the window's decor view, so the activity layout must be in place before this
   * is called.
   */
  public PoetryReaderActivity_ViewBinding(PoetryReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source, or an exception naming the field is thrown. The AsType
   * lookups also throw when the view is not of the requested class.
   */
  public PoetryReaderActivity_ViewBinding(PoetryReaderActivity target, View source) {
    this.target = target;

    target.ivPoetryreaderReturn = Utils.findRequiredViewAsType(source, R.id.iv_poetryreader_return, "field 'ivPoetryreaderReturn'", ImageView.class);
    // Bound as a LinearLayout rather than an ImageView, so the layout must declare this id on a
    // LinearLayout or one of its subclasses.
    target.imaPoetryreaderMore = Utils.findRequiredViewAsType(source, R.id.ima_poetryreader_more, "field 'imaPoetryreaderMore'", LinearLayout.class);
    target.imaPoetryreaderShare = Utils.findRequiredViewAsType(source, R.id.ima_poetryreader_share, "field 'imaPoetryreaderShare'", ImageView.class);
    target.imaPoetryreaderAdd = Utils.findRequiredViewAsType(source, R.id.ima_poetryreader_add, "field 'imaPoetryreaderAdd'", ImageView.class);
    target.rePoetryreader = Utils.findRequiredViewAsType(source, R.id.re_poetryreader, "field 'rePoetryreader'", RelativeLayout.class);
    // Plain findRequiredView with no cast. viewPoeread, and likewise ViewComment, ViewLine,
    // ViewHuacomment and ViewHualine below, accept any View subclass, so only the id has to exist.
    target.viewPoeread = Utils.findRequiredView(source, R.id.view_poeread, "field 'viewPoeread'");
    target.rcyPoetry = Utils.findRequiredViewAsType(source, R.id.rcy_poetry, "field 'rcyPoetry'", RecyclerView.class);
    // SectorMenuButton is the app's own view class, and the layout must use it for this id or the
    // cast fails.
    target.rightSectorMenu = Utils.findRequiredViewAsType(source, R.id.right_sector_menu, "field 'rightSectorMenu'", SectorMenuButton.class);
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    // The two EditText fields and the TextView fields in this group must match those widget types
    // in the layout; a change of widget type there breaks binding here.
    target.ediRelese = Utils.findRequiredViewAsType(source, R.id.edi_relese, "field 'ediRelese'", EditText.class);
    target.txNoteCancle = Utils.findRequiredViewAsType(source, R.id.tx_note_cancle, "field 'txNoteCancle'", TextView.class);
    target.txNoteSend = Utils.findRequiredViewAsType(source, R.id.tx_note_send, "field 'txNoteSend'", TextView.class);
    target.reRelease = Utils.findRequiredViewAsType(source, R.id.re_release, "field 'reRelease'", RelativeLayout.class);
    target.reNoteDetails = Utils.findRequiredViewAsType(source, R.id.re_note_details, "field 'reNoteDetails'", RelativeLayout.class);
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
    target.ViewLine = Utils.findRequiredView(source, R.id.View_line, "field 'ViewLine'");
    target.ViewHuacomment = Utils.findRequiredView(source, R.id.View_huacomment, "field 'ViewHuacomment'");
    target.ViewHualine = Utils.findRequiredView(source, R.id.View_hualine, "field 'ViewHualine'");
    target.ediHuacommentTitle = Utils.findRequiredViewAsType(source, R.id.edi_huacomment_title, "field 'ediHuacommentTitle'", EditText.class);
    target.linHuacommentTitle = Utils.findRequiredViewAsType(source, R.id.lin_huacomment_title, "field 'linHuacommentTitle'", LinearLayout.class);
    target.ediHuarelese = Utils.findRequiredViewAsType(source, R.id.edi_huarelese, "field 'ediHuarelese'", EditText.class);
    target.reHuarelease = Utils.findRequiredViewAsType(source, R.id.re_huarelease, "field 'reHuarelease'", RelativeLayout.class);
    target.reHuacommentTitle = Utils.findRequiredViewAsType(source, R.id.re_huacomment_title, "field 'reHuacommentTitle'", RelativeLayout.class);
    target.reHuacomment = Utils.findRequiredViewAsType(source, R.id.re_huacomment, "field 'reHuacomment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Captures and clears target first, so the assignments below work on the local copy and any
    // later call throws.
    PoetryReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added there without a matching
    // line here would keep its view referenced after unbind.
    target.ivPoetryreaderReturn = null;
    target.imaPoetryreaderMore = null;
    target.imaPoetryreaderShare = null;
    target.imaPoetryreaderAdd = null;
    target.rePoetryreader = null;
    target.viewPoeread = null;
    target.rcyPoetry = null;
    target.rightSectorMenu = null;
    target.ViewComment = null;
    target.ediRelese = null;
    target.txNoteCancle = null;
    target.txNoteSend = null;
    target.reRelease = null;
    target.reNoteDetails = null;
    target.reComment = null;
    target.ViewLine = null;
    target.ViewHuacomment = null;
    target.ViewHualine = null;
    target.ediHuacommentTitle = null;
    target.linHuacommentTitle = null;
    target.ediHuarelese = null;
    target.reHuarelease = null;
    target.reHuacommentTitle = null;
    target.reHuacomment = null;
  }
}
