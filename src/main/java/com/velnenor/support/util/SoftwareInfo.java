/*
 * Holds the swVersion and channel strings, both final and set only by the constructor.
 */
package com.velnenor.support.util;

public class SoftwareInfo {
    public final String swVersion;
    public final String channel;

    public SoftwareInfo(String swVersion, String channel) {
        this.swVersion = swVersion;
        this.channel = channel;
    }
}
