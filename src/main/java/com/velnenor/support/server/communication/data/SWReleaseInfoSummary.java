/*
 * Pairs a response code with a release info summary; both getters return the stored fields
 * unchanged, so a missing summary comes back as null.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.cs.indevice.datamodel.protocol.swavailability.ReleaseInfoSummary;

public class SWReleaseInfoSummary {

    int responseCode;
    ReleaseInfoSummary dataObject;

    public ReleaseInfoSummary getReleaseInfo() {
        return dataObject;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
