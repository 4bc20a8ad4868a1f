/*
 * Holds one compile-time flag, DEBUG, which is set to false.
 */
package com.velnenor.xperiaservices.lib.common;

public class Config {
    public static final boolean DEBUG = false;
}
