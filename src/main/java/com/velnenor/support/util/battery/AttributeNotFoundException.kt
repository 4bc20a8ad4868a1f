/*
 * Thrown by BatteryStatsExtractor when it cannot read a requested battery statistic; the message
 * names the attribute.
 */
package com.velnenor.support.util.battery

data class AttributeNotFoundException(val attribute: Attribute) : Exception() {
    override fun getLocalizedMessage(): String =
        "Attribute not found: ${attribute.name}.\n${super.getLocalizedMessage()}"
}
