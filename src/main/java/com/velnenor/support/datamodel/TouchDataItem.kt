/*
 * Serializable record of one touch event, holding its event type and its integer x and y position.
 */
package com.velnenor.support.datamodel

import java.io.Serializable

data class TouchDataItem(val event: EventType, val x: Int, val y: Int) : Serializable
