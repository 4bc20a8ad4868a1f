/*
 * Exposes contact details nested two levels deep through guarded getters. Each getter checks both
 * levels via hasContactUsInfo, and when either level is missing it returns an empty string for
 * text values and null for phone and chat data.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.cs.indevice.datamodel.contactus.ChatData;
import com.velnenor.cs.indevice.datamodel.contactus.ContactUsInfo;
import com.velnenor.cs.indevice.datamodel.contactus.PhoneData;

public class ServiceInfoHolder {

    DataObject dataObject;

    public String getTimeZone() {
        return hasContactUsInfo() ? dataObject.contactUsInfo.getTimeZone() : "";
    }

    public PhoneData getPhoneData() {
        return hasContactUsInfo() ? dataObject.contactUsInfo.getPhoneData() : null;
    }

    public ChatData getChatData() {
        return hasContactUsInfo() ? dataObject.contactUsInfo.getChatData() : null;
    }

    public String getEmail() {
        return hasContactUsInfo() ? dataObject.contactUsInfo.getEmail() : "";
    }

    private boolean hasContactUsInfo() {
        return dataObject!=null && dataObject.contactUsInfo!=null;
    }

    /**
     * Only the enclosing holder reads this nested type and its field.
     */
    private static final class DataObject {
        private ContactUsInfo contactUsInfo;
    }
}
