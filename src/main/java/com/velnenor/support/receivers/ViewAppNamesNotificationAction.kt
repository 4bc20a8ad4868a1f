/*
 * The four ways a view app names request notification can be answered.
 */
package com.velnenor.support.receivers

enum class ViewAppNamesNotificationAction {
    ACCEPT, DECLINE, DISMISS, TIMEOUT
}
