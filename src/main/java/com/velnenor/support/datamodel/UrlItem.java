/*
 * A plain name and URL pair held in public mutable fields.
 */
package com.velnenor.support.datamodel;

public class UrlItem {
    public String name;
    public String url;
}
