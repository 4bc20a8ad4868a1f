package com.velnenor.support.util.screencapture

/**
 * Exception for concurrent access attempts when multiple screen capture
 * requests are made at the same time.
 */
object MaxConcurrentCapturesException :
    Exception("Max concurrent captures reached")
