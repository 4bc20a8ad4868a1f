package com.velnenor.xperiaservices.lib;

/**
 * A dummy R class.
 */
public final class R {
    private R(){}
}
