/*
 * Holds one device's identifiers together with its fact lists, app and system event lists, battery
 * data, installed apps, settings and call disconnects as a single immutable value.
 */
package com.velnenor.diagnostics.report.model

import com.velnenor.diagnostics.installedappsinfo.InstalledAppFact

/**
 * Every property is private, but as a data class its equals, hashCode, toString and copy still
 * cover all sixteen constructor values.
 */
data class DeviceFacts(
    private val reference: Int? = null,
    private val imei: String,
    private val androidId: String?,
    private val xperiaServicesId: String?,
    private val commercialName: String?,
    private val imei2: String,
    private val fcmTokenId: String?,
    private val list: List<DeviceFact>,
    private val appCrashes: List<AppEvent>,
    private val appNoResponses: List<AppEvent>,
    private val systemCrashes: List<SystemCrashEvent>,
    private val batteryFacts: BatteryFacts,
    private val appBatteryUsageFacts: List<AppBatteryUsageFact>,
    private val installedAppFacts: List<InstalledAppFact>,
    private val settingsFacts: List<DeviceFact>,
    private val callDisconnects: List<CallDisconnect>?,
)
