/*
 * Holds a parsed client list; getPackages returns an empty list instead of null when the field was
 * never set, so callers can iterate it directly.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.cs.indevice.datamodel.client.HelpAppClient;

import java.util.Collections;
import java.util.List;

public class HelpAppTopicsHolder {
    List<HelpAppClient> dataObject;

    public List<HelpAppClient> getPackages() {
        return dataObject == null ? Collections.<HelpAppClient>emptyList() : dataObject;
    }

}
