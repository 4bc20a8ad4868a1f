/*
 * Compares only the language part of two locale tags, ignoring the region and whether the tag uses
 * an underscore or a hyphen.
 */
package com.velnenor.support.util

import java.util.Locale

import retrofit2.Response

/**
 * Whether a content response is in the language that was asked for. The server names the
 * language of what it returned in Content-Language ("en" when it fell back to English); the
 * request names the wanted one in its "lc" parameter ("sv_SE"), otherwise the device language is
 * meant. Without that header the content counts as localized.
 */
fun isLocalizedContent(response: Response<*>): Boolean {
    // Only the first listed language is used, so "en-US, sv" gives "en-US".
    val contentLanguage = response.headers()["Content-Language"]?.split(',')?.first()?.trim()
        ?: return true
    val requested = response.raw().request.url.queryParameter("lc") ?: Locale.getDefault().toString()
    return languageOf(contentLanguage) == languageOf(requested)
}

/**
 * "sv_SE" becomes "sv-SE", whose language is "sv", so "sv" and "sv_SE" compare as equal.
 */
private fun languageOf(tag: String): String = Locale.forLanguageTag(tag.replace('_', '-')).language
