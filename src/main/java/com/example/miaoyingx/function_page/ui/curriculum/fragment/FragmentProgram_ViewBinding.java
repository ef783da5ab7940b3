/*
 * Connects a FragmentProgram to its layout: the constructor looks up ten views by id under the
 * source view and writes them into the fragment's fields. These are the play-all controls, the
 * program count, the sort controls, the list and its refresh layout, the no-network layout and a
 * relative container. unbind() is meant to follow the constructor once; it nulls every one of
 * those fields so the fragment keeps no references to the view tree.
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

public class FragmentProgram_ViewBinding implements Unbinder {
  private FragmentProgram target;

  public FragmentProgram_ViewBinding(FragmentProgram target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source or the view is not of the given
    // class, the Butter Knife helper throws, and the quoted field name appears in its message.
    target.linAllPlay = Utils.findRequiredViewAsType(source, R.id.lin_AllPlay, "field 'linAllPlay'", LinearLayout.class);
    target.txProgramNumber = Utils.findRequiredViewAsType(source, R.id.tx_program_number, "field 'txProgramNumber'", TextView.class);
    target.linProgramSort = Utils.findRequiredViewAsType(source, R.id.lin_program_sort, "field 'linProgramSort'", LinearLayout.class);
    target.recyProgram = Utils.findRequiredViewAsType(source, R.id.recy_program, "field 'recyProgram'", RecyclerView.class);
    target.refreshProgram = Utils.findRequiredViewAsType(source, R.id.refresh_program, "field 'refreshProgram'", SmartRefreshLayout.class);
    target.linProgramNowork = Utils.findRequiredViewAsType(source, R.id.lin_program_nowork, "field 'linProgramNowork'", LinearLayout.class);
    target.imaProgramAllplay = Utils.findRequiredViewAsType(source, R.id.ima_program_Allplay, "field 'imaProgramAllplay'", ImageView.class);
    target.txProgramAllplay = Utils.findRequiredViewAsType(source, R.id.tx_program_Allplay, "field 'txProgramAllplay'", TextView.class);
    target.txProgramSort = Utils.findRequiredViewAsType(source, R.id.tx_program_sort, "field 'txProgramSort'", TextView.class);
    target.rePrograms = Utils.findRequiredViewAsType(source, R.id.re_programs, "field 'rePrograms'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentProgram target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call hits the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.linAllPlay = null;
    target.txProgramNumber = null;
    target.linProgramSort = null;
    target.recyProgram = null;
    target.refreshProgram = null;
    target.linProgramNowork = null;
    target.imaProgramAllplay = null;
    target.txProgramAllplay = null;
    target.txProgramSort = null;
    target.rePrograms = null;
  }
}
