package com.velnenor.diagnostics.tests

/**
 * List item for running all tests.
 */
object RunAllTests : TestListItem
