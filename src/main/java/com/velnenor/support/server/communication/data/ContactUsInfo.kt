/*
 * Groups the required contact, forum and repair URLs with optional chat, phone and time zone data.
 */
package com.velnenor.support.server.communication.data

data class ContactUsInfo(
        val contactUri: String,
        val forumUrl: String,
        val repairUrl: String,
        val chatData: ChatData?,
        val phoneData: PhoneData?,
        val timeZone: String?
)
