/*
 * Pairs a Resources instance with string-keyed article parameters.
 */
package com.velnenor.support.util

import android.content.res.Resources

data class MappingParameters(
  val resources: Resources,
  val articleParams: Map<String, String>
)
