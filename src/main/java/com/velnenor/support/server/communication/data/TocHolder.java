/*
 * Pairs a response code with a content stack; both getters return the stored fields unchanged, so
 * a missing payload comes back as null.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.cs.indevice.datamodel.protocol.HelpContentStack;

public class TocHolder {

     int responseCode;
     HelpContentStack dataObject;

    public int getResponseCode() {
        return responseCode;
    }

    public HelpContentStack getTopicViews(){
         return dataObject;
    }
}
