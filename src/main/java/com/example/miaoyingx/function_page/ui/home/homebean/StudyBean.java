package com.example.miaoyingx.function_page.ui.home.homebean;

/** A sentence of a study batch (also saved as JSON in the "Studylist" preference). */
public class StudyBean {

    private int id;
    private String groupId;
    private String sentence;
    private String audio;

    public int getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSentence() {
        return sentence;
    }

    public String getAudio() {
        return audio;
    }
}
