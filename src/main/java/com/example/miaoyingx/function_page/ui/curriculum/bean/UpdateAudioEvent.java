/*
 * Carries a single isPlay value stored as a String, which is null until setIsPlay runs.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class UpdateAudioEvent {
    private String isPlay;

    public String getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }
}
