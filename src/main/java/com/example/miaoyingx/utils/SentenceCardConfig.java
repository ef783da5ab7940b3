package com.example.miaoyingx.utils;

import android.content.Context;
import android.util.TypedValue;

import com.mcxtzhang.layoutmanager.swipecard.CardConfig;

/** Sets up the stacked good-sentence cards: how many show, and how much each lower card shrinks and drops. */
public class SentenceCardConfig {

    public static void initConfig(Context context) {
        CardConfig.MAX_SHOW_COUNT = 4;
        CardConfig.SCALE_GAP = 0.05f;
        CardConfig.TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
