/*
 * Mutable holder for the ways to reach support: phone and chat details, an email address, forum
 * and repair URLs, and a time zone. All fields start null and are stored as given, with no
 * validation or formatting.
 */
package com.velnenor.cs.indevice.datamodel.contactus;

public class ContactUsInfo {

    private PhoneData phoneData;
    private ChatData chatData;
    private String email;
    private String forumUrl;
    private String repairUrl;
    /**
     * Kept as a plain string; nothing here parses it into a time zone object, so callers decide
     * how to read its format.
     */
    private String timeZone;

    public String getForumUrl() {
        return forumUrl;
    }

    public void setForumUrl(String forumUrl) {
        this.forumUrl = forumUrl;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public PhoneData getPhoneData() {
        return phoneData;
    }

    public void setPhoneData(PhoneData phoneData) {
        this.phoneData = phoneData;
    }

    public ChatData getChatData() {
        return chatData;
    }

    public void setChatData(ChatData chatData) {
        this.chatData = chatData;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRepairUrl() {
        return repairUrl;
    }

    public void setRepairUrl(String repairUrl) {
        this.repairUrl = repairUrl;
    }
}
