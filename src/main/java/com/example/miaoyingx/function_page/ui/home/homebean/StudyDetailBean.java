/*
 * Bundles a sentence with its analysis, its source, its audio, video and cover-image addresses, a
 * favourite flag and a list of extra columns. No field has a setter.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

/** A sentence's detail: text, analysis, source, media, favourite flag and info columns. */
public class StudyDetailBean {

    private String sentence;
    private String analysis;
    private String source;
    private String audio;
    private String video;
    private String videoImg;
    /**
     * There is no setter, so a favourite change after loading has to be kept outside this object
     * or read again from a new fetch.
     */
    private boolean collectStatus;
    /**
     * Each entry pairs a heading with its text. The list keeps the order it was received in, and
     * it may be null when no columns came.
     */
    private List<InfosBean> infos;

    public String getSentence() {
        return sentence;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getSource() {
        return source;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public List<InfosBean> getInfos() {
        return infos;
    }

    public static class InfosBean {
        private String columnName;
        private String content;

        public String getColumnName() {
            return columnName;
        }

        public String getContent() {
            return content;
        }
    }
}
