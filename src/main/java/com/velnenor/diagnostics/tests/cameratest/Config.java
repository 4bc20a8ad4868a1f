/*
 * Holds one camera configuration in final fields that the constructor sets once; toString joins
 * every field into one line of label:value pairs.
 */
package com.velnenor.diagnostics.tests.cameratest;

import android.graphics.Matrix;
import android.util.Size;

public class Config {
    public final Size captureSize;
    public final Size previewSize;
    /**
     * Only the reference is final; the Matrix object itself can still be changed by any code that
     * holds it.
     */
    public final Matrix transform;
    public final String cameraId;
    public final boolean autoFlash;

    public Config(String cameraId, Size captureSize, Size previewSize, Matrix transform, boolean autoFlash) {
        this.cameraId = cameraId;
        this.captureSize = captureSize;
        this.previewSize = previewSize;
        this.transform = transform;
        this.autoFlash = autoFlash;
    }

    @Override
    public String toString() {
        return "cameraId:" + this.cameraId
                + " captureSize:" + this.captureSize
                + " previewSize:" + this.previewSize
                + " transform:" + this.transform
                + " autoFlash:" + this.autoFlash;
    }
}
