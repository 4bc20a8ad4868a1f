/*
 * Holds one offline contact entry: language, country, phone, optional email and a right-icon id.
 * Instances are created only through the Builder. The Builder takes the three required strings,
 * addEmail optionally adds the email, and build copies the values into final fields. equals and
 * hashCode both cover all five fields, so duplicate entries collapse in sets and maps.
 */
package com.velnenor.support.datamodel;

public class ContactUsOfflineItem {
    public final String mLanguage;
    public final String mCountry;
    public final String mPhone;
    public final String mEmail;
    /**
     * The Builder has no setter for iconIdRight, so it stays 0 unless code in the same package
     * writes the builder field directly.
     */
    public final int mIconIdRight;

    private ContactUsOfflineItem(Builder builder) {
        this.mLanguage = builder.language;
        this.mCountry = builder.country;
        this.mPhone = builder.phone;
        this.mIconIdRight = builder.iconIdRight;
        this.mEmail = builder.email;
    }

    public static class Builder {
        private final String language;
        private final String country;
        private final String phone;
        int iconIdRight;
        String email;

        /**
         * The parameter order is language, phone, country, which differs from the field order. All
         * three are Strings, so swapped arguments still compile.
         */
        public Builder(String language, String phone, String country) {
            this.language = language;
            this.phone = phone;
            this.country = country;
        }

        public Builder addEmail(String email) {
            this.email = email;
            return this;
        }

        public ContactUsOfflineItem build() {
            return new ContactUsOfflineItem(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactUsOfflineItem that = (ContactUsOfflineItem) o;

        // Compares the int first as the cheapest check. Each String then uses null-aware equality,
        // so two nulls count as equal and a null never equals a non-null value.
        if (mIconIdRight != that.mIconIdRight) return false;
        if (mLanguage != null ? !mLanguage.equals(that.mLanguage) : that.mLanguage != null)
            return false;
        if (mPhone != null ? !mPhone.equals(that.mPhone) : that.mPhone != null) return false;
        if (mEmail != null ? !mEmail.equals(that.mEmail) : that.mEmail != null) return false;
        return mCountry != null ? mCountry.equals(that.mCountry) : that.mCountry == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals, using the usual 31 multiplier. Null fields
        // contribute 0, so items that are equal always hash alike.
        int result = mLanguage != null ? mLanguage.hashCode() : 0;
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + mIconIdRight;
        result = 31 * result + (mEmail != null ? mEmail.hashCode() : 0);
        result = 31 * result + (mCountry != null ? mCountry.hashCode() : 0);
        return result;
    }

}
