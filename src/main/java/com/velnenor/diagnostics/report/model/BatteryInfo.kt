package com.velnenor.diagnostics.report.model

data class BatteryInfo(
    val designedCapacity: Int,
    val currentCapacity: Int,
    val model: String
) {
    companion object {
        fun create(): BatteryInfo {
            // A capacity that cannot be read becomes 0, and a model that cannot be read becomes an
            // empty string.
            return BatteryInfo(getDesignedCapacity(), getCapacity(), getModel() ?: "")
        }
    }
}
