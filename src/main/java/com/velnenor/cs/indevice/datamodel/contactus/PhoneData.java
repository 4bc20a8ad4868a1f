/*
 * Mutable holder of one list. Changing the list after setting it, or changing the list the getter
 * returns, changes this object's data.
 */
package com.velnenor.cs.indevice.datamodel.contactus;

import java.util.List;

/**
 * Phone entry of the contact information: the numbers to call. The list is stored by reference.
 */
public class PhoneData {

    private List<PhoneNumber> phoneNumbers;

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }
}
