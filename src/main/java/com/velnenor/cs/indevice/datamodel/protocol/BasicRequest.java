/*
 * Holds device details for a help-content request and renders them in three forms: multi-line
 * debug text from toString, a query string from toRequestParameterString that skips unset fields,
 * and a stricter query string from toBasicRequestString. Subclasses extend toString and
 * toRequestParameterString by appending their own fields after the base output. Only
 * getAndroidVersion alters a value, and every renderer reads the raw fields rather than the
 * getters, so a stored "5" is written as "5".
 */
package com.velnenor.cs.indevice.datamodel.protocol;

import java.util.Locale;

public class BasicRequest {

    /**
     * All four start as null, and mc is written under the key "mcc" in every rendering.
     */
    private String mc, commercialName, helpAppVersion, androidVersion;

    private Locale locale;

    public String getMcc() {
        return mc;
    }

    public void setMcc(String mc) {
        this.mc = mc;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getHelpAppVersion() {
        return helpAppVersion;
    }

    public void setHelpAppVersion(String helpAppVersion) {
        this.helpAppVersion = helpAppVersion;
    }

    /**
     * Appends ".0" to a version made only of digits, so "5" becomes "5.0", while "5.1",
     * non-numeric text or null come back unchanged.
     */
    public String getAndroidVersion() {
        if (androidVersion != null) {
            if (androidVersion.indexOf('.') == -1) {
                try {
                    // Parsed only to test the format, and the parsed number is discarded.
                    Integer.parseInt(androidVersion);
                    return androidVersion + ".0";
                } catch (Exception e) {
                    // Not a plain number; returned unchanged.
                }
            }
        }
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * @return the locale of the connected device
     */
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public String toString() {
        String lineSeparator = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();

        sb.append("helpAppVersion=").append(helpAppVersion).append(lineSeparator);
        sb.append("androidVersion=").append(androidVersion).append(lineSeparator);
        sb.append("commercialName=").append(commercialName).append(lineSeparator);

        // The locale entry has no trailing separator, so mc, when present, starts its own line by
        // prepending one.
        if (locale != null) {
            sb.append("locale=").append(locale.toString());
        }

        if (mc != null && mc.length() > 0) {
            sb.append(lineSeparator).append("mcc=").append(mc);
        }
        return sb.toString();
    }

    /**
     * Example: with helpAppVersion "3.2", androidVersion "5.1" and the rest unset, the appends
     * give "helpAppVersion=3.2&androidVersion=5.1&", and trimming yields
     * "helpAppVersion=3.2&androidVersion=5.1"; with nothing set the result is empty.
     */
    public String toRequestParameterString() {
        StringBuilder result = new StringBuilder();
        if (helpAppVersion != null && helpAppVersion.length() > 0) {
            result.append("helpAppVersion=").append(helpAppVersion).append("&");
        }
        if (androidVersion != null && androidVersion.length() > 0) {
            result.append("androidVersion=").append(androidVersion).append("&");
        }
        if (commercialName != null && commercialName.length() > 0) {
            result.append("commercialName=").append(commercialName).append("&");
        }
        if (locale != null && locale.toString().length() > 0) {
            result.append("locale=").append(locale.toString()).append("&");
        }
        if (mc != null && mc.length() > 0) {
            result.append("mcc=").append(mc);
        }
        String s = result.toString();
        // Needed because every field except mc is written with a trailing "&", and mc may be
        // absent.
        if (s.endsWith("&")) {
            // Remove the ending &
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Unlike toRequestParameterString, it always writes androidVersion, commercialName and locale,
     * so an unset string field appears as "null". Locale must be set before calling, because its
     * toString is called directly. The method is final, so subclasses cannot change it.
     */
    public final String toBasicRequestString() {
        StringBuilder sb = new StringBuilder();
        if (helpAppVersion != null && helpAppVersion.length() > 0) {
            sb.append("helpAppVersion=").append(helpAppVersion).append("&");
        }
        sb.append("androidVersion=").append(androidVersion).append("&commercialName=")
                .append(commercialName).append("&locale=").append(locale.toString());
        if (mc != null && mc.length() > 0) {
            sb.append("&mcc=").append(mc);
        }
        return sb.toString();
    }

}
