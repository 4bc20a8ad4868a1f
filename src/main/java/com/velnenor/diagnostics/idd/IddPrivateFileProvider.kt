/*
 * Forwards each provider call straight to the static IddPrivate API. The class is open and holds
 * no state, and latestResult is fetched again on every read.
 */
package com.velnenor.diagnostics.idd

import com.sonyericsson.idd.api.IddPrivate

internal open class IddPrivateFileProvider : IddFileProvider {

    override fun fileIteratorNext(clientId: Int, fileIterator: Int): Int = IddPrivate.fileIteratorNext(clientId, fileIterator)
    override val latestResult: Int get() = IddPrivate.getLatestResult()
    override fun fileGet(clientId: Int, fileIterator: Int): ByteArray = IddPrivate.fileGet(clientId, fileIterator)
}
