/*
 * Holds one support phone number in four string forms: a base number, the AppNational and
 * AppInternational variants, and a text form. Each form is set on its own, so nothing keeps them
 * consistent with each other.
 */
package com.velnenor.cs.indevice.datamodel.contactus;

public class PhoneNumber {

    /**
     * Every field starts null, and each getter returns exactly the value last passed to its
     * setter.
     */
    private String phoneNumber;
    private String phoneNumberAppNational;
    private String phoneNumberAppInternational;
    private String phoneNumberText;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumberAppNational() {
        return phoneNumberAppNational;
    }

    public void setPhoneNumberAppNational(String phoneNumberAppNational) {
        this.phoneNumberAppNational = phoneNumberAppNational;
    }

    public String getPhoneNumberAppInternational() {
        return phoneNumberAppInternational;
    }

    public void setPhoneNumberAppInternational(String phoneNumberAppInternational) {
        this.phoneNumberAppInternational = phoneNumberAppInternational;
    }

    public String getPhoneNumberText() {
        return phoneNumberText;
    }

    public void setPhoneNumberText(String phoneNumberText) {
        this.phoneNumberText = phoneNumberText;
    }
}
