/*
 * Declares an empty interface, so implementers share only a common type.
 */
package com.velnenor.diagnostics.tests

interface TestListItem
