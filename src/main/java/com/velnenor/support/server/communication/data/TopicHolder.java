/*
 * Pairs a response code with a card composition; both getters return the stored fields unchanged,
 * so a missing payload comes back as null.
 */
package com.velnenor.support.server.communication.data;

import com.velnenor.cs.indevice.datamodel.card.CardComposition;

public class TopicHolder {

    int responseCode;
    CardComposition dataObject;

    public int getResponseCode(){
        return responseCode;
    }

    public CardComposition getTopic(){
        return dataObject;
    }
}
