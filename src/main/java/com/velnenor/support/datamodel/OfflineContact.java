/*
 * Holds a contact's country, language, email and up to three phone rows. The private constructor
 * means only code inside the class, or reflection, can create instances.
 */
package com.velnenor.support.datamodel;

public class OfflineContact {

    public String country;
    public String language;

    public String email_adress;

    public String phone_number_row_one;
    public String phone_number_row_two;
    public String phone_number_row_three;

    private OfflineContact(){
        // No external instantiation
    }
}
