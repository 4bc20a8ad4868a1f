/*
 * Steps of the display test; the view model walks them in its own order, not in declaration order.
 */
package com.velnenor.diagnostics.tests.display

enum class DisplayTestStep {
    INFO, BLACK, WHITE, RED, GREEN, BLUE, EVAL
}
