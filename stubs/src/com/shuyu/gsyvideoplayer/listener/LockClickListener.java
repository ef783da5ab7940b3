/*
 * Stand-in for GSYVideoPlayer's LockClickListener (the library is served by no registry): told
 * when the player's lock button is tapped, with the new lock state.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
