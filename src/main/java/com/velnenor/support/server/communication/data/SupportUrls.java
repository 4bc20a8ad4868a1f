/*
 * Holds a parsed URL list; getUrls returns an empty list instead of null when the field is unset.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.support.datamodel.UrlItem;

import java.util.Collections;
import java.util.List;

public class SupportUrls {

    List<UrlItem> urls;


    public  List<UrlItem> getUrls() {
        return urls != null? urls:Collections.<UrlItem>emptyList();
    }

}
