/*
 * Fills fifty-two view fields of the reading activity by looking each id up under one root view,
 * and unbind sets the same fields back to null. The lookups run in a fixed sequence in the
 * two-argument constructor; the first missing or mistyped view throws, leaving earlier fields
 * assigned and later ones untouched. The binding holds the activity only until unbind, which may
 * be called once.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;
import com.example.miaoyingx.utils.SliderFont;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field assigned in the constructor has a matching null assignment in unbind, so adding or
 * removing a bound view means editing both lists.
 */
public class BookReadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so the binding stops holding the activity; its null value also marks that
   * unbind has already run.
   */
  private BookReadActivity target;

  /**
   * Binds against the window's decor view, which contains the layout's views only after the
   * activity has set its content view.
   */
  public BookReadActivity_ViewBinding(BookReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any root view containing these ids, not only the decor view.
   */
  public BookReadActivity_ViewBinding(BookReadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class, throwing with
    // the quoted field name in the message if the id is absent or the class does not match.
    target.ivBookReadReturn = Utils.findRequiredViewAsType(source, R.id.iv_bookread_return, "field 'ivBookReadReturn'", ImageView.class);
    target.re_bookread_window = Utils.findRequiredViewAsType(source, R.id.re_bookread_window, "field 're_bookread_window'", RelativeLayout.class);
    target.imaBookreadShare = Utils.findRequiredViewAsType(source, R.id.ima_bookread_share, "field 'imaBookreadShare'", ImageView.class);
    target.imaBookmark = Utils.findRequiredViewAsType(source, R.id.ima_bookmark, "field 'imaBookmark'", ImageView.class);
    target.imaBookreadAdd = Utils.findRequiredViewAsType(source, R.id.ima_bookread_add, "field 'imaBookreadAdd'", ImageView.class);
    target.reBookcons = Utils.findRequiredViewAsType(source, R.id.re_bookcons, "field 'reBookcons'", RelativeLayout.class);
    target.recyBookread = Utils.findRequiredViewAsType(source, R.id.recy_bookread, "field 'recyBookread'", RecyclerView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvSYsong = Utils.findRequiredViewAsType(source, R.id.tv_SYsong, "field 'tvSYsong'", TextView.class);
    target.tvSYhei = Utils.findRequiredViewAsType(source, R.id.tv_SYhei, "field 'tvSYhei'", TextView.class);
    target.tvSSti = Utils.findRequiredViewAsType(source, R.id.tv_SSti, "field 'tvSSti'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // SliderFont is a custom view from the app's utils package; the layout element with this id
    // must be that class or a subclass for the cast to succeed.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderFont.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", RelativeLayout.class);
    // These four tv-prefixed fields are bound as ImageView, so the activity must declare them as
    // ImageView or a supertype.
    target.tvWu = Utils.findRequiredViewAsType(source, R.id.tv_wu, "field 'tvWu'", ImageView.class);
    target.tvSibei = Utils.findRequiredViewAsType(source, R.id.tv_sibei, "field 'tvSibei'", ImageView.class);
    target.tvSanbei = Utils.findRequiredViewAsType(source, R.id.tv_sanbei, "field 'tvSanbei'", ImageView.class);
    target.tvLiangbei = Utils.findRequiredViewAsType(source, R.id.tv_liangbei, "field 'tvLiangbei'", ImageView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.btnBai = Utils.findRequiredViewAsType(source, R.id.btn_bai, "field 'btnBai'", Button.class);
    target.btnHuang = Utils.findRequiredViewAsType(source, R.id.btn_huang, "field 'btnHuang'", Button.class);
    target.btnLv = Utils.findRequiredViewAsType(source, R.id.btn_lv, "field 'btnLv'", Button.class);
    target.btnHei = Utils.findRequiredViewAsType(source, R.id.btn_hei, "field 'btnHei'", Button.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linBookPrevious = Utils.findRequiredViewAsType(source, R.id.lin_book_previous, "field 'linBookPrevious'", LinearLayout.class);
    // This SeekBar is separate from the one bound as progress above; the two are told apart only
    // by their ids.
    target.seekBookprogess = Utils.findRequiredViewAsType(source, R.id.seek_bookprogess, "field 'seekBookprogess'", SeekBar.class);
    target.linBookNext = Utils.findRequiredViewAsType(source, R.id.lin_book_next, "field 'linBookNext'", LinearLayout.class);
    target.linBookreadChapter = Utils.findRequiredViewAsType(source, R.id.lin_bookread_chapter, "field 'linBookreadChapter'", LinearLayout.class);
    target.linBookreadCatalogue = Utils.findRequiredViewAsType(source, R.id.lin_bookread_catalogue, "field 'linBookreadCatalogue'", LinearLayout.class);
    target.linBookreadSeek = Utils.findRequiredViewAsType(source, R.id.lin_bookread_seek, "field 'linBookreadSeek'", LinearLayout.class);
    target.linBookreadSet = Utils.findRequiredViewAsType(source, R.id.lin_bookread_set, "field 'linBookreadSet'", LinearLayout.class);
    target.linBookreadSetting = Utils.findRequiredViewAsType(source, R.id.lin_bookread_setting, "field 'linBookreadSetting'", LinearLayout.class);
    target.imaBookreadYi = Utils.findRequiredViewAsType(source, R.id.ima_bookread_yi, "field 'imaBookreadYi'", ImageView.class);
    target.imaBookreadChange = Utils.findRequiredViewAsType(source, R.id.ima_bookread_change, "field 'imaBookreadChange'", ImageView.class);
    target.reBookdetails = Utils.findRequiredViewAsType(source, R.id.re_bookdetails, "field 'reBookdetails'", RelativeLayout.class);
    // Plain findRequiredView does no cast and yields a View, so this element, like View_comment
    // below, may be any view type in the layout.
    target.viewBookread = Utils.findRequiredView(source, R.id.view_bookread, "field 'viewBookread'");
    target.linBookread = Utils.findRequiredViewAsType(source, R.id.lin_bookread, "field 'linBookread'", LinearLayout.class);
    // SmartRefreshLayout comes from the third-party refresh library, and the layout element must
    // be that class for the cast to pass.
    target.refreshBook = Utils.findRequiredViewAsType(source, R.id.refresh_book, "field 'refreshBook'", SmartRefreshLayout.class);
    target.reseratio = Utils.findRequiredViewAsType(source, R.id.reseratio, "field 'reseratio'", FrameLayout.class);
    target.txPoesize = Utils.findRequiredViewAsType(source, R.id.tx_poesize, "field 'txPoesize'", TextView.class);
    target.txXiao = Utils.findRequiredViewAsType(source, R.id.tx_xiao, "field 'txXiao'", TextView.class);
    target.txA = Utils.findRequiredViewAsType(source, R.id.tx_A, "field 'txA'", TextView.class);
    // The cast targets the AndroidX DrawerLayout, so the layout must use that class and not an
    // older one of the same name.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ViewComment = Utils.findRequiredView(source, R.id.View_comment, "field 'ViewComment'");
    target.ediRelese = Utils.findRequiredViewAsType(source, R.id.edi_relese, "field 'ediRelese'", EditText.class);
    target.txNoteCancle = Utils.findRequiredViewAsType(source, R.id.tx_note_cancle, "field 'txNoteCancle'", TextView.class);
    target.txNoteSend = Utils.findRequiredViewAsType(source, R.id.tx_note_send, "field 'txNoteSend'", TextView.class);
    target.reRelease = Utils.findRequiredViewAsType(source, R.id.re_release, "field 'reRelease'", RelativeLayout.class);
    // Last lookup in the sequence; if any earlier id fails, this field and the ones before it that
    // were not reached stay unassigned.
    target.reComment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 'reComment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookReadActivity target = this.target;
    // Null target means unbind already ran, so repeating the call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its activity reference, while the local copy
    // is still used for the assignments below.
    this.target = null;

    // Nulling each bound field releases the views held by the activity; any activity code reading
    // these fields after unbind sees null.
    target.ivBookReadReturn = null;
    target.re_bookread_window = null;
    target.imaBookreadShare = null;
    target.imaBookmark = null;
    target.imaBookreadAdd = null;
    target.reBookcons = null;
    target.recyBookread = null;
    target.tvMoren = null;
    target.tvSYsong = null;
    target.tvSYhei = null;
    target.tvSSti = null;
    target.lin = null;
    target.slider = null;
    target.lin1 = null;
    target.tvWu = null;
    target.tvSibei = null;
    target.tvSanbei = null;
    target.tvLiangbei = null;
    target.lin2 = null;
    target.progress = null;
    target.lin3 = null;
    target.btnBai = null;
    target.btnHuang = null;
    target.btnLv = null;
    target.btnHei = null;
    target.lin4 = null;
    target.relative = null;
    target.linBookPrevious = null;
    target.seekBookprogess = null;
    target.linBookNext = null;
    target.linBookreadChapter = null;
    target.linBookreadCatalogue = null;
    target.linBookreadSeek = null;
    target.linBookreadSet = null;
    target.linBookreadSetting = null;
    target.imaBookreadYi = null;
    target.imaBookreadChange = null;
    target.reBookdetails = null;
    target.viewBookread = null;
    target.linBookread = null;
    target.refreshBook = null;
    target.reseratio = null;
    target.txPoesize = null;
    target.txXiao = null;
    target.txA = null;
    target.drawerLayout = null;
    target.ViewComment = null;
    target.ediRelese = null;
    target.txNoteCancle = null;
    target.txNoteSend = null;
    target.reRelease = null;
    target.reComment = null;
  }
}
