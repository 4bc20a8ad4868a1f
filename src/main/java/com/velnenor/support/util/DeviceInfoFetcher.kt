/*
 * Builds the device information rows (model, an IMEI or fallback ID per slot, and optionally a
 * further device ID) as a single Observable list. getDeviceInfo collects one single-value
 * Observable per row, and the order it adds them in becomes the order of the final list.
 * combineLatest then merges them and drops items marked isDummy. The private helpers build each
 * row, and they prefix titles with a right-to-left mark when the layout is RTL.
 */
package com.velnenor.support.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.cta.CTA
import com.velnenor.support.datamodel.DeviceInfoDataItem
import com.velnenor.support.datamodel.DeviceInfoItem
import com.velnenor.support.datamodel.DeviceInfoItemId
import io.reactivex.rxjava3.core.Observable

object DeviceInfoFetcher {

  @JvmStatic
  fun getDeviceInfo(applicationContext: Context): Observable<List<DeviceInfoItem>> {
    val observableList: MutableList<Observable<DeviceInfoItem>> = ArrayList()

    val cta = CTA.getInstance(applicationContext)

    // When the CTA dialog applies, the model comes first and IMEI rows are added only if the
    // "ctaReadImeiAndXperiaId" grant is held; otherwise IMEI rows come first, then the model. The
    // model row is added in both branches, so the source list is never empty.
    if (cta.shouldShowCTADialog()) {
      observableList.add(getModel(applicationContext))
      if (cta.getGrant("ctaReadImeiAndXperiaId")) {
        addImeiItem(applicationContext, observableList)
      }
    } else {
      addImeiItem(applicationContext, observableList)
      observableList.add(getModel(applicationContext))
    }
    // The ID row is added only when a value exists; getXperiaId reads it again for the row itself.
    if (getInDeviceXperiaId(applicationContext) != null) {
      observableList.add(getXperiaId(applicationContext))
    }
    // Each source is Observable.just, so combineLatest emits exactly once, after every row is
    // available, with values in insertion order.
    return Observable.combineLatest(observableList) { deviceInfoArray ->
      val itemList: MutableList<DeviceInfoItem> = ArrayList()
      for (deviceInfo in deviceInfoArray) {
        val deviceInfoItem = deviceInfo as DeviceInfoItem
        if (!deviceInfoItem.isDummy) {
          itemList.add(deviceInfoItem)
        }
      }
      itemList
    }
  }

  private fun addImeiItem(applicationContext: Context,
      observableList: MutableList<Observable<DeviceInfoItem>>) {
    // A device with a secondary IMEI gets two rows, for slots 0 and 1; otherwise there is only
    // slot 0.
    if (Utilities.hasSecondaryImei(applicationContext)) {
      observableList.add(getImei(applicationContext, 0))
      observableList.add(getImei(applicationContext, 1))
    } else {
      observableList.add(getImei(applicationContext, 0))
    }
  }

  private fun getModel(context: Context): Observable<DeviceInfoItem> {
    return Observable.just(DeviceInfoDataItem(DeviceInfoItemId.DEVICE_MODEL,
        context.getString(R.string.model),
        0,
        getDeviceDisplayName(context),
        true))
  }

  private fun getXperiaId(context: Context): Observable<DeviceInfoItem> {
    return Observable.just(DeviceInfoDataItem(DeviceInfoItemId.DEVICE_XPERIA_ID,
        context.getString(R.string.device_facts_xperiaId),
        0,
        getInDeviceXperiaId(context),
        false))
  }

  private fun getDeviceDisplayName(context: Context): String {
    val deviceName = InDeviceUtils.getDeviceCommercialName(context)
    // For example, commercial name "Foo" and Build.MODEL "X1" give "Foo (X1)"; with no commercial
    // name the result is just "X1".
    return if (deviceName.isNotNullOrEmpty()) {
      String.format("%s (%s)", deviceName, Build.MODEL)
    } else String.format("%s", Build.MODEL)
  }

  private fun getImei(context: Context, slot: Int): Observable<DeviceInfoItem> {
    var titleText = getImeiTitle(context, slot)
    var imeiText = Utilities.getImeiNumberOrPlaceHolderText(context, slot)
    // Fallback chain: the IMEI (or its placeholder), then getIdid, then the "not available" text.
    // The title switches to the idid label only when the idid value is actually used.
    if (TextUtils.isEmpty(imeiText)) {
      imeiText = Utilities.getIdid(context)
      if (TextUtils.isEmpty(imeiText)) {
        imeiText = context.getString(R.string.information_not_available)
      } else {
        // U+200F is the Unicode right-to-left mark, which keeps the label direction correct in RTL
        // layouts.
        titleText =
            if (InDeviceUtils.isRtl(context)) "\u200F" + context.getString(R.string.device_info_idid)
            else context.getString(R.string.device_info_idid)
      }
    }
    return Observable.just(
        DeviceInfoDataItem(DeviceInfoItemId.DEVICE_IMEI, titleText, 0, imeiText, true))
  }

  private fun getImeiTitle(context: Context, slotNumber: Int): String {
    return when {
      // Slot 0 is titled "slot 1" only when a second IMEI exists, and otherwise gets the plain
      // IMEI label; any other slot number gets the slot 2 label.
      slotNumber == 0 -> {
        if (Utilities.hasSecondaryImei(context)) {
          getRtlSupportedImeiString(context, context.getString(R.string.imei_slot_1))
        } else {
          getRtlSupportedImeiString(context, context.getString(R.string.device_info_imei))
        }
      }
      else -> {
        getRtlSupportedImeiString(context, context.getString(R.string.imei_slot_2))
      }
    }
  }

  private fun getRtlSupportedImeiString(context: Context, imei: String): String {
    return if (InDeviceUtils.isRtl(context)) "\u200F$imei" else imei
  }
}
