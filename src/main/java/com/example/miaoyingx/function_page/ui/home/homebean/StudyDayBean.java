/*
 * Describes one study sentence by id, audio and name, all plain fields with getters and setters.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

public class StudyDayBean {

    /**
     * sentenceId : 1
     * audio : 音频路径
     * sentenceName : 句子名称
     */

    private Integer sentenceId;
    private String audio;
    private String sentenceName;

    /**
     * Integer, so the id can be null; unboxing a null id into an int throws NullPointerException.
     */
    public Integer getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(Integer sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getSentenceName() {
        return sentenceName;
    }

    public void setSentenceName(String sentenceName) {
        this.sentenceName = sentenceName;
    }
}
