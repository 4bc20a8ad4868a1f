/*
 * Steps a per-client file iterator, fetches file bytes and exposes a latest result value.
 */
package com.velnenor.diagnostics.idd

interface IddFileProvider {

    val latestResult: Int
    fun fileIteratorNext(clientId: Int, fileIterator: Int): Int
    fun fileGet(clientId: Int, fileIterator: Int): ByteArray

    companion object {
        fun defaultInstance(): IddFileProvider = IddPrivateFileProvider()
    }
}
