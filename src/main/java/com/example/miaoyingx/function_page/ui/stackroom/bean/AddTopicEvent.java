/*
 * Carries a topic position and an addtopic value as two ints, set together by the only constructor
 * and changeable later through setters; there is no no-argument constructor.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class AddTopicEvent {
    private int topicposition;
            private int addtopic;

    public int getTopicposition() {
        return topicposition;
    }

    public void setTopicposition(int topicposition) {
        this.topicposition = topicposition;
    }

    public int getAddtopic() {
        return addtopic;
    }

    public void setAddtopic(int addtopic) {
        this.addtopic = addtopic;
    }

    public AddTopicEvent(int topicposition, int addtopic) {
        this.topicposition = topicposition;
        this.addtopic = addtopic;
    }
}
