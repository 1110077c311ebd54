package com.tordeza.view;

/**
 * One bubble of the inquiry chat: type 1 is the doctor's question, type 0 the patient's answer.
 */
public class ChatMessage {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
