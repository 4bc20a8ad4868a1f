/*
 * Abstracts the current time; the default instance returns System.currentTimeMillis() wall-clock
 * milliseconds.
 */
package com.velnenor.diagnostics.idd

interface Clock {
    fun now(): Long

    companion object {
        fun defaultInstance(): Clock {
            return object : Clock {
                override fun now(): Long = System.currentTimeMillis()
            }
        }
    }
}
