package com.velnenor.support.util.screencapture

/**
 * Exception when the maximum limit of screen captures has been reached.
 */
object MaxCapturesException :
    Exception("Max captures reached")
