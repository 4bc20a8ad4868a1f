/*
 * Wraps contact details with an enabled flag and a delay before the next poll. If nothing is set,
 * the delay is 0, enabled is false and the info is null. Values are stored exactly as given,
 * negative delays included.
 */
package com.velnenor.cs.indevice.datamodel.contactus;

public class ContactUsResponse {

    private long msToNextPoll;
    private boolean enabled;
    private ContactUsInfo contactUsInfo;

    public long getMsToNextPoll() {
        return msToNextPoll;
    }

    public void setMsToNextPoll(long msToNextPoll) {
        this.msToNextPoll = msToNextPoll;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ContactUsInfo getContactUsInfo() {
        return contactUsInfo;
    }

    public void setContactUsInfo(ContactUsInfo contactUsInfo) {
        this.contactUsInfo = contactUsInfo;
    }
}
