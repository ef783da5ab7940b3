/*
 * Connects the views of the reading-aloud screen to the matching fields of a ReadingAloudActivity,
 * and later clears them. The one-argument constructor takes the activity's window decor view as
 * the root and hands off to the two-argument constructor. That constructor looks up each field's
 * view by id and checks it against the expected class. unbind then sets every field and the stored
 * target to null. The binding therefore works once: bind after the layout is in the window, and
 * unbind a single time.
 */
package com.example.miaoyingx.function_page.ui.stackroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.miaoyingx.R;

public class ReadingAloudActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is what marks this binding
     * as already released.
     */
    private ReadingAloudActivity target;

    public ReadingAloudActivity_ViewBinding(ReadingAloudActivity target) {
        // The decor view is the root of the whole window, so every id below is searched in all of
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a field description, which Butterknife puts into its error message when a
     * required view is missing or is of another class.
     */
    public ReadingAloudActivity_ViewBinding(ReadingAloudActivity target, View source) {
        this.target = target;

        target.ivReadingaloudReturn = Utils.findRequiredViewAsType(source, R.id.iv_readingaloud_return, "field 'ivReadingaloudReturn'", ImageView.class);
        target.tvReadingaloud = Utils.findRequiredViewAsType(source, R.id.tv_readingaloud, "field 'tvReadingaloud'", TextView.class);
        target.reReadingaloud = Utils.findRequiredViewAsType(source, R.id.re_readingaloud, "field 'reReadingaloud'", RelativeLayout.class);
        target.txReadingaloudPoetry = Utils.findRequiredViewAsType(source, R.id.tx_readingaloud_poetry, "field 'txReadingaloudPoetry'", TextView.class);
        target.txReadingaloudName = Utils.findRequiredViewAsType(source, R.id.tx_readingaloud_name, "field 'txReadingaloudName'", TextView.class);
        target.linReadingaloudRecording = Utils.findRequiredViewAsType(source, R.id.lin_readingaloud_recording, "field 'linReadingaloudRecording'", LinearLayout.class);
        target.linReadingaloudSound = Utils.findRequiredViewAsType(source, R.id.lin_readingaloud_sound, "field 'linReadingaloudSound'", LinearLayout.class);
        target.linReadingaloudFinish = Utils.findRequiredViewAsType(source, R.id.lin_readingaloud_finish, "field 'linReadingaloudFinish'", LinearLayout.class);
        target.txReadtime = Utils.findRequiredViewAsType(source, R.id.tx_readtime, "field 'txReadtime'", TextView.class);
        target.recyReadingaloud = Utils.findRequiredViewAsType(source, R.id.recy_readingaloud, "field 'recyReadingaloud'", RecyclerView.class);
        target.imaBf = Utils.findRequiredViewAsType(source, R.id.ima_bf, "field 'imaBf'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadingAloudActivity target = this.target;
        // A second unbind finds target already null and throws, rather than quietly clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the guard above trips on any later call even
        // while the fields below are still being cleared.
        this.target = null;

        // Nulling the view fields lets the views be garbage-collected along with the window.
        target.ivReadingaloudReturn = null;
        target.tvReadingaloud = null;
        target.reReadingaloud = null;
        target.txReadingaloudPoetry = null;
        target.txReadingaloudName = null;
        target.linReadingaloudRecording = null;
        target.linReadingaloudSound = null;
        target.linReadingaloudFinish = null;
        target.txReadtime = null;
        target.recyReadingaloud = null;
        target.imaBf = null;
    }
}
