/*
 * Appends a device fact to the list, storing null in place of a negative Int, Long or Double or an
 * empty String; other values are stored unchanged.
 */
package com.velnenor.diagnostics.report

import com.velnenor.diagnostics.report.model.DeviceFact

fun ArrayList<DeviceFact>.addValueOrNull(key: String, value: Any?) {
    // For example, -1 or "" becomes null, while 0 is kept.
    add(
        DeviceFact(
            key,
            when (value) {
                is Int -> value.takeIf { it >= 0 }
                is Long -> value.takeIf { it >= 0 }
                is Double -> value.takeIf { it >= 0 }
                is String -> value.takeIf { it.isNotEmpty() }
                else -> value
            },
        ),
    )
}
