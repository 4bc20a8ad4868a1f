/*
 * Plain mutable holder that groups one card's authored content, two lists of DeviceCard constants
 * and a list of content references under a string id. Every field starts null until its setter
 * runs, and nothing here checks or derives values, so callers must handle absent parts.
 */
package com.velnenor.cs.indevice.datamodel.card;

import com.velnenor.cs.indevice.datamodel.card.content.AuthoredContent;

import java.util.List;

/**
 * Class to represent the composition of a card: authored content, call to actions,
 * stand-alone device cards and linked content.
 */
public class CardComposition {

    private AuthoredContent authoredContent;
    /**
     * Both DeviceCard lists may hold the same constant; nothing here keeps them apart or free of
     * duplicates.
     */
    private List<DeviceCard> callToActions;
    private List<DeviceCard> standAloneDeviceCards;
    private String uniqueId;
    private List<ContentReference> linkedContent;

    public AuthoredContent getAuthoredContent() {
        return authoredContent;
    }

    public void setAuthoredContent(AuthoredContent authoredContent) {
        this.authoredContent = authoredContent;
    }

    /**
     * The stored list itself is returned, not a copy, so edits made through it change this
     * composition.
     */
    public List<DeviceCard> getCallToActions() {
        return callToActions;
    }

    public void setCallToActions(List<DeviceCard> callToActions) {
        this.callToActions = callToActions;
    }

    public List<DeviceCard> getStandAloneDeviceCards() {
        return standAloneDeviceCards;
    }

    public void setStandAloneDeviceCards(List<DeviceCard> standAloneDeviceCards) {
        this.standAloneDeviceCards = standAloneDeviceCards;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public List<ContentReference> getLinkedContent() {
        return linkedContent;
    }

    public void setLinkedContent(List<ContentReference> linkedContent) {
        this.linkedContent = linkedContent;
    }
}
