package com.example.miaoyingx.function_page.ui.curriculum.bean;

/**
 * Posted by VideoPlayer when it moves to another episode: 1 the episode is locked, 2 it is
 * unlocked, any other value there is no next episode.
 */
public class VideoIsPayEvent {

    private final int pause;

    public VideoIsPayEvent(int pause) {
        this.pause = pause;
    }

    public int getPause() {
        return pause;
    }
}
