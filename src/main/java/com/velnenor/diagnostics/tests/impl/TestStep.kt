/*
 * Names the three screens SimCardTest moves through: info, testing and evaluation.
 */
package com.velnenor.diagnostics.tests.impl

internal enum class TestStep {
    INFO, TESTING, EVAL
}
