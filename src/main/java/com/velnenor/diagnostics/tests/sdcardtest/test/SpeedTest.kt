/*
 * Measures how fast a file can be written, then reads the file back. writeFile pushes
 * NUMBER_OF_MB_TO_WRITE blocks of 1,000,000 bytes through the stream that bosFactory builds. It
 * forces the data to the device and turns the elapsed time into MB per second, which SdCardSpeed
 * classifies. The loop can stop early: cancel() makes it return null, and passing the soft timeout
 * gives a BAD result with no speed. run() reads the file back only after a write that was not
 * cancelled, and the read does not change the result.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardSpeed.SdCardSpeedClassification
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class SpeedTest(private val file: File) {

    // Creates the buffered stream that wraps the file output stream; can be replaced.
    interface BosFactory {
        fun create(fos: FileOutputStream): BufferedOutputStream
    }

    /**
     * Called once at the start of each write, so a replacement set before run() takes effect for
     * that run.
     */
    var bosFactory: BosFactory = object : BosFactory {
        override fun create(fos: FileOutputStream) = BufferedOutputStream(fos)
    }

    /**
     * Volatile so that a cancel() on another thread is seen by the write loop.
     */
    @Volatile
    private var isCancelled = false

    /**
     * Returns null only when the write was cancelled; otherwise it returns the write result, even
     * after the read-back.
     */
    fun run(): SdCardSpeed? {
        val writeTestResult = writeFile(file)
        if (writeTestResult == null) {
            return null
        }
        readFile(file)
        return writeTestResult
    }

    fun cancel() {
        isCancelled = true
    }

    private fun writeFile(file: File): SdCardSpeed? {
        val start = now()
        return FileOutputStream(file).use { fos ->
            val outputStream = bosFactory.create(fos)
            // One MB per write
            val mb = ByteArray(1000000)
            for (i in 0 until NUMBER_OF_MB_TO_WRITE) {
                if (isCancelled) {
                    // This is a non-local return from writeFile; use still closes the file stream.
                    return null
                }
                // The check runs only before each write, so one slow write can carry the test past
                // 25,000 ms.
                if (softTimeoutReached(start)) {
                    return SdCardSpeed(SdCardSpeedClassification.BAD)
                }
                outputStream.write(mb)
            }
            // Force the written data to the storage device before measuring.
            fos.fd.sync()

            // The duration includes the sync; 100 blocks in 4,000 ms give 4.0 s and 25 MB/s.
            val durationInSeconds: Float = (now() - start) / 1000f
            val speedInMbPerSec = (NUMBER_OF_MB_TO_WRITE / durationInSeconds)
            val sdCardSpeedClassification = SdCardSpeed.getSpeedClassification(speedInMbPerSec)
            SdCardSpeed(sdCardSpeedClassification, speedInMbPerSec)
        }
    }

    private fun softTimeoutReached(testStartTime: Long): Boolean {
        return (now() - testStartTime) > TEST_SOFT_TIMEOUT
    }

    private fun readFile(file: File) {
        BufferedInputStream(FileInputStream(file)).use { bis ->
            val mb = ByteArray(1000000)
            // The bytes read are discarded, and the loop ends when available() reports 0 or read
            // hits end of stream.
            while (bis.available() > 0) {
                if (bis.read(mb, 0, mb.size) == -1) {
                    break
                }
            }
        }
    }

    companion object {
        const val NUMBER_OF_MB_TO_WRITE = 100
        const val TEST_TIMEOUT = 35000L
        private const val TEST_SOFT_TIMEOUT = 25000L
        private fun now() = System.currentTimeMillis()
    }
}
