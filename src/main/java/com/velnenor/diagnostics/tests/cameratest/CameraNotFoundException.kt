/*
 * Signals that no camera matched the requested lens-facing value, and quotes that value in its
 * message.
 */
package com.velnenor.diagnostics.tests.cameratest

class CameraNotFoundException(lensFacing: Int) :
    Exception("Camera lens facing $lensFacing was not found.")
