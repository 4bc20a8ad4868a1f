/*
 * Turns a support-site URI into a target view ID and a URL to open. The view is chosen from the
 * number of path segments and from the values of the later segments; shapes that are not
 * recognised give SHOW_UNHANDLED_URL. Only SHOW_ARTICLE rewrites the URL onto the configured
 * skipper base; every other result keeps the incoming URI string.
 */
package com.velnenor.support.util

import android.net.Uri
import androidx.core.net.toUri

import com.velnenor.support.R

private const val SECOND_SEGMENT_FAQ = ""
private const val SECOND_SEGMENT_SUPPORTAPP = "supportapp"
private const val SECOND_SEGMENT_CONTACT_US = "contactUs"
private const val THIRD_SEGMENT_HOME = "home"
private const val THIRD_SEGMENT_XPERIATESTS = "xperiatests"
private const val SKIPPER_TRS_PATH = ""
private const val SKIPPER_DOC_PATH = "doc"

data class SupportSiteMapping(
    val targetView: String,
    val url: String
) {
    companion object {
        @JvmStatic
        fun mapSupportSite(uri: Uri, aux: MappingParameters): SupportSiteMapping {
            val pathSegments = uri.pathSegments
            // The first path segment is never inspected; only the segment count and the later
            // segments decide the view.
            val screenId = getTargetView(pathSegments)
            val url = if (screenId == "SHOW_ARTICLE") {
                getArticleUrl(pathSegments, aux)
            } else {
                uri.toString()
            }
            return SupportSiteMapping(screenId, url)
        }

        private fun getArticleUrl(pathSegments: List<String>, aux: MappingParameters): String {
            val skipperUrl = aux.resources.getString(R.string.url_skipper_v2)
            // SHOW_ARTICLE is reached only with three or four segments, so last() has an element
            // to return. For segments [a, faq, b, 123], where the second segment matches the FAQ
            // constant, the article ID is "123" and the URL becomes the base, then "doc", then the
            // trs path, then "123".
            val articleId = pathSegments.last()
            val uriBuilder = skipperUrl.toUri()
                .buildUpon()
                .appendPath(SKIPPER_DOC_PATH)
                .appendPath(SKIPPER_TRS_PATH)
                .appendPath(articleId)

            // Each article parameter is added as a query parameter, in the map's iteration order,
            // for example ?lang=en.
            aux.articleParams.forEach {
                uriBuilder.appendQueryParameter(it.key, it.value)
            }
            return uriBuilder.build()
                .toString()
        }

        private fun getTargetView(pathSegments: List<String>): String {
            return when (pathSegments.size) {
                2 -> mapDoubleSegment(pathSegments[1])
                3 -> mapTripleSegment(pathSegments[1], pathSegments[2])
                // With four segments, only the second segment is checked; the third and fourth are
                // ignored here.
                4 -> mapQuadrupleSegment(pathSegments[1])
                else -> "SHOW_UNHANDLED_URL"
            }
        }

        private fun mapDoubleSegment(secondSegment: String): String {
            return when (secondSegment) {
                SECOND_SEGMENT_CONTACT_US -> "SHOW_CONTACT_US"
                // The support-app segment maps to its own view ID rather than to
                // SHOW_UNHANDLED_URL.
                SECOND_SEGMENT_SUPPORTAPP -> ""
                else -> "SHOW_UNHANDLED_URL"
            }
        }

        private fun mapTripleSegment(secondSegment: String, thirdSegment: String): String {
            return when (secondSegment) {
                SECOND_SEGMENT_FAQ -> "SHOW_ARTICLE"
                SECOND_SEGMENT_SUPPORTAPP -> mapSupportAppSegment(thirdSegment)
                else -> "SHOW_UNHANDLED_URL"
            }
        }

        private fun mapQuadrupleSegment(secondSegment: String): String {
            return when (secondSegment) {
                SECOND_SEGMENT_FAQ -> "SHOW_ARTICLE"
                else -> "SHOW_UNHANDLED_URL"
            }
        }

        private fun mapSupportAppSegment(segment: String): String {
            return when (segment) {
                THIRD_SEGMENT_XPERIATESTS -> "SHOW_TESTS"
                // The home segment shares this result with the two-segment support-app case.
                THIRD_SEGMENT_HOME -> ""
                else -> "SHOW_UNHANDLED_URL"
            }
        }
    }
}
