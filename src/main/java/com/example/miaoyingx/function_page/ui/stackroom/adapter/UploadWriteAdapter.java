/*
 * Shows a grid of picture slots for an upload form, one string per slot, where the string "0"
 * marks the add-picture slot. Glide loads each image and shows a placeholder if loading fails.
 * When position 0 holds "0", the upload button is drawn and the delete icon is hidden. Taps go
 * back to the host activity: delete calls delepictrue with the slot position, and tapping a "0"
 * slot calls SelectPictrue. The context passed in must be an UploadWriteActivity, or the casts in
 * the click handlers throw ClassCastException.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.stackroom.activity.UploadWriteActivity;
import com.example.miaoyingx.utils.IsClickUtils;
import com.example.mvplibrary.adapter.BaseAdapter;
import com.example.mvplibrary.adapter.BaseViewHolder;

import java.util.List;

public class UploadWriteAdapter extends BaseAdapter<String> {

    public UploadWriteAdapter(List<String> datas, Context context, int layoutid) {
        super(datas, context, layoutid);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        final ImageView pictrue = holder.getView(R.id.ima_uploadwrite_pictrue);
        final ImageView delete = holder.getView(R.id.ima_uploadwrite_delete);
        // Only the first slot is tested for the "0" marker when drawing, and only there is the
        // delete icon's visibility set. Other slots load their string as an image path.
        if (position == 0) {
            if (datas.get(0).equals("0")) {
                Glide.with(context).load(R.mipmap.btn_uploadimg_n).error(R.mipmap.zhanweitu).into(pictrue);
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
                Glide.with(context).load(datas.get(position)).error(R.mipmap.zhanweitu).into(pictrue);
            }
        } else {
            Glide.with(context).load(datas.get(position)).error(R.mipmap.zhanweitu).into(pictrue);
        }
        // The listener keeps the position from bind time, so the activity gets the index the slot
        // had when it was last bound.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UploadWriteActivity) context).delepictrue(position);
            }
        });

        pictrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is handled only when IsClickUtils.ischeck() returns true. It opens the
                // picture picker only on a slot holding "0"; taps on real pictures do nothing.
                if (IsClickUtils.ischeck()) {
                    if (datas.get(position).equals("0")) {
                        ((UploadWriteActivity) context).SelectPictrue();
                    }
                }
            }
        });
    }
}
