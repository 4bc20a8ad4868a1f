package com.velnenor.android.support.xperiaservices;

public final class R {

    /**   Stub
     */
    private R() {
        // Do nothing
    }
}
