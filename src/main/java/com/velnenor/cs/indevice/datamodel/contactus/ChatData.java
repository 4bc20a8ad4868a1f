/*
 * Mutable holder for one value. The setter overwrites it, and the getter returns it, null until
 * set.
 */
package com.velnenor.cs.indevice.datamodel.contactus;

/**
 * Chat entry of the contact information: the address of the chat page.
 */
public class ChatData {

    private String chatUrl;

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }
}
