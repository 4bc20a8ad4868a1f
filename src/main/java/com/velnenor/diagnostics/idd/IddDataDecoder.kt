/*
 * Collects IDD events for one fixed client id by walking the provider's file iterator, fetching
 * each file and parsing it as a protobuf event list, gunzipping it first when needed. After each
 * provider call, the code reads the provider's shared latestResult to decide whether that call
 * succeeded. Only events with both a timestamp and a name, which IddEvent.createFrom turns into a
 * non-null value, are kept. Failures are logged and turned into null by tryBlock.
 */
package com.velnenor.diagnostics.idd

import com.google.protobuf.InvalidProtocolBufferException
import com.sonyericsson.idd.protos.Common
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.decodeGzip
import com.velnenor.support.util.isGzipped

internal class IddDataDecoder(private val iddFileProvider: IddFileProvider) {

    companion object {
        private const val RESULT_OK = 0
        private const val CLIENT_ID = 750
    }

    fun decodeEvents(): List<IddEvent> {
        val iddEventList = mutableListOf<IddEvent>()
        tryBlock {
            // Iteration starts from file id 0. A negative id or a non-OK result ends the loop.
            var fileIdDecoded = iddFileProvider.fileIteratorNext(CLIENT_ID, 0)
            var latestResult = iddFileProvider.latestResult
            while (fileIdDecoded > -1 && latestResult == RESULT_OK) {

                val fileData = iddFileProvider.fileGet(CLIENT_ID, fileIdDecoded)
                // latestResult is read right after fileGet, so it reports the status of this
                // fetch.
                val eventsList = decodeEventsList(fileData, iddFileProvider.latestResult)
                if (eventsList != null) {
                    // The list lives outside tryBlock, so events gathered before a thrown error
                    // are still returned.
                    iddEventList.addAll(eventsList)
                }
                val nextFileId = iddFileProvider.fileIteratorNext(CLIENT_ID, fileIdDecoded)
                latestResult = iddFileProvider.latestResult
                // Stop when the iterator does not advance
                if (fileIdDecoded == nextFileId) {
                    break
                }
                fileIdDecoded = nextFileId
            }
        }

        return iddEventList
    }

    private fun decodeEventsList(fileData: ByteArray?, resultCode: Int): List<IddEvent>? {
        return tryBlock {
            // Any non-OK fetch status or missing data skips the file as null.
            if (resultCode == RESULT_OK && fileData != null) {
                Common.Events.parseFrom(if (isGzipped(fileData)) decodeGzip(fileData) else fileData)
                    .eventsList
                    .filter {
                        it.hasTimestamp() && it.hasName()
                    }
                    .mapNotNull {
                        IddEvent.createFrom(it)
                    }
            } else {
                null
            }
        }
    }

    /**
     * The specific catches come before Throwable so each failure kind gets its own log message.
     */
    private fun <T> tryBlock(block: () -> T): T? {
        return try {
            block()
        } catch (error: UnsatisfiedLinkError) {
            InDeviceLog.e("UnsatisfiedLinkError in reading idd", error)
            ExceptionLogger.logException(error)
            null
        } catch (error: InvalidProtocolBufferException) {
            InDeviceLog.e("Exception in decoding idd file", error)
            ExceptionLogger.logException(error)
            null
        } catch (exception: Throwable) {
            InDeviceLog.e("Throwable exception in reading idd", exception)
            ExceptionLogger.logException(exception)
            null
        }
    }
}
