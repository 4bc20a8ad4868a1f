/*
 * Style of a ContentList, read through ContentList.getListType.
 */
package com.velnenor.cs.indevice.datamodel.card.content;

/**
 * ORDERED lists are numbered, UNORDERED lists get bullets.
 */
public enum ListType {
    ORDERED,
    UNORDERED
}
