/*
 * Maps device cards to diagnostic test identifiers and uses that mapping to reduce a card list, so
 * that cards sharing one identifier collapse to the first; removeDuplicateTests calls
 * getTestInfoItemId for each card.
 */
package com.velnenor.support.util

import com.velnenor.cs.indevice.datamodel.card.DeviceCard
import com.velnenor.diagnostics.tests.TestId

/**
 * Keeps the first card for each TestId, in input order. Speaker, ear speaker and microphone all
 * map to MEDIA, so only the first of them survives. Cards without a TestId are all kept.
 */
fun removeDuplicateTests(deviceCardList: List<out DeviceCard>): List<DeviceCard> {
    // HashSet.add returns false for an identifier already seen, which skips that card; null
    // identifiers never reach the set.
    val duplicateRemover: MutableSet<TestId?> = HashSet()
    val filteredCards: MutableList<DeviceCard> = ArrayList()
    for (deviceCard in deviceCardList) {
        val testId = deviceCard.getTestInfoItemId()
        if (testId == null || duplicateRemover.add(testId)) {
            filteredCards.add(deviceCard)
        }
    }
    return filteredCards
}

/**
 * Unlisted cards fall through to else and return null, so a new card type needs a branch here
 * before duplicates of it are filtered.
 */
fun DeviceCard.getTestInfoItemId(): TestId? =
    when (this) {
        DeviceCard.TEST_WIFI -> TestId.WIFI
        DeviceCard.TEST_GPS -> TestId.GPS
        DeviceCard.TEST_LIGHT_SENSOR -> TestId.LIGHT_SENSOR
        DeviceCard.TEST_ACCELEROMETER -> TestId.ACCELEROMETER
        DeviceCard.TEST_PROXIMITY_SENSOR -> TestId.PROXIMITY
        DeviceCard.TEST_BLUETOOTH -> TestId.BLUETOOTH
        DeviceCard.TEST_FLASH -> TestId.FLASH
        DeviceCard.TEST_SPEAKER,
            DeviceCard.TEST_EAR_SPEAKER,
            DeviceCard.TEST_MICROPHONE,
            -> TestId.MEDIA
        DeviceCard.TEST_CAMERA -> TestId.CAMERA
        DeviceCard.TEST_FRONT_CAMERA -> TestId.FRONT_CAMERA
        DeviceCard.TEST_CAMERA_BUTTON -> TestId.CAMERA_BUTTON
        DeviceCard.TEST_VOLUME_UP_BOTTON -> TestId.VOLUME_UP_BUTTON
        DeviceCard.TEST_VOLUME_DOWN_BUTTON -> TestId.VOLUME_DOWN_BUTTON
        DeviceCard.TEST_DISPLAY -> TestId.DISPLAY
        DeviceCard.TEST_TOUCH_SCREEN -> TestId.TOUCH_SCREEN
        DeviceCard.TEST_CHARGER -> TestId.CHARGER
        DeviceCard.TEST_GYROSCOPE -> TestId.GYROSCOPE
        DeviceCard.TEST_VIBRATOR -> TestId.VIBRATOR
        DeviceCard.TEST_FINGERPRINT -> TestId.FINGERPRINT
        DeviceCard.TEST_NFC -> TestId.NFC
        DeviceCard.TEST_SIM_CARD -> TestId.SIM_CARD
        DeviceCard.TEST_SD_CARD -> TestId.SD_CARD
        else -> null
    }
