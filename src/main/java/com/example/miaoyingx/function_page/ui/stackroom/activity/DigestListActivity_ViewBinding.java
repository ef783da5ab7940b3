/*
 * Connects DigestListActivity's annotated view fields to views in its layout and clears them
 * again. The constructor looks up each R.id in the given root view and stores it in the matching
 * field of the activity. unbind nulls all fields and can only run once per binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DigestListActivity_ViewBinding implements Unbinder{
    private DigestListActivity target;
    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * content.
     */
    public DigestListActivity_ViewBinding(DigestListActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    /**
     * Keeps the target so unbind can later clear the same activity.
     */
    public DigestListActivity_ViewBinding(DigestListActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed: the description string names the field for Butter
        // Knife's error if the id is missing or has another view type.
        target.ivDigestlistReturn = Utils.findRequiredViewAsType(source, R.id.iv_digestlist_return, "field 'ivDigestlistReturn'", ImageView.class);
        target.tvDigestlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_digestlist_title, "field 'tvDigestlistTitle'", TextView.class);
        target.txDigestlistChange = Utils.findRequiredViewAsType(source, R.id.tx_digestlist_change, "field 'txDigestlistChange'", TextView.class);
        target.reDigestlist = Utils.findRequiredViewAsType(source, R.id.re_digestlist, "field 'reDigestlist'", RelativeLayout.class);
        target.imaDigest = Utils.findRequiredViewAsType(source, R.id.ima_digest, "field 'imaDigest'", ImageView.class);
        target.txDigestName = Utils.findRequiredViewAsType(source, R.id.tx_digest_name, "field 'txDigestName'", TextView.class);
        target.txDigestNumber = Utils.findRequiredViewAsType(source, R.id.tx_digest_number, "field 'txDigestNumber'", TextView.class);
        target.reBookdigest = Utils.findRequiredViewAsType(source, R.id.re_bookdigest, "field 'reBookdigest'", RelativeLayout.class);
        target.recyDigestlist = Utils.findRequiredViewAsType(source, R.id.recy_digestlist, "field 'recyDigestlist'", RecyclerView.class);
        target.refreshDigestlist = Utils.findRequiredViewAsType(source, R.id.refresh_digestlist, "field 'refreshDigestlist'", SmartRefreshLayout.class);
        target.linDigestlistShare = Utils.findRequiredViewAsType(source, R.id.lin_digestlist_share, "field 'linDigestlistShare'", LinearLayout.class);
        target.linPoetrylistAdd = Utils.findRequiredViewAsType(source, R.id.lin_poetrylist_add, "field 'linPoetrylistAdd'", LinearLayout.class);
        target.linDigestlistSelect = Utils.findRequiredViewAsType(source, R.id.lin_digestlist_select, "field 'linDigestlistSelect'", LinearLayout.class);
        target.linDigestlistNowork = Utils.findRequiredViewAsType(source, R.id.lin_digestlist_nowork, "field 'linDigestlistNowork'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DigestListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbinding.
        target.ivDigestlistReturn = null;
        target.tvDigestlistTitle = null;
        target.txDigestlistChange = null;
        target.reDigestlist = null;
        target.imaDigest = null;
        target.txDigestName = null;
        target.txDigestNumber = null;
        target.reBookdigest = null;
        target.recyDigestlist = null;
        target.refreshDigestlist = null;
        target.linDigestlistShare = null;
        target.linPoetrylistAdd = null;
        target.linDigestlistSelect = null;
        target.linDigestlistNowork = null;
    }
}
