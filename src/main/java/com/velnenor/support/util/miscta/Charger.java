package com.velnenor.support.util.miscta;

/**
 * Charger information. Each instance conforms to {@link Charger#BYTE_SIZE}
 * positions in the {@code CHARGER} section.
 */
public class Charger {

    /**
     * Each slot is 16 bytes, but only three 4-byte little-endian values, at offsets 0, 4 and 8,
     * are read; bytes 12..15 are not read here.
     */
    public static final int BYTE_SIZE = 16;

    private final long attachCount;
    private final long attachTime;
    private final long chargeCount;

    /**
     * The array needs at least index + 12 bytes. Each value is unsigned, 0..4294967295.
     */
    public Charger(byte[] taData, int index) {
        this.attachCount = getIntAsLong(taData, index);
        this.attachTime = getIntAsLong(taData, index+4);
        this.chargeCount = getIntAsLong(taData, index+8);
    }

    /**
     * Returns number of times the charger of this type was
     * attached. Note, only integer boundaries are stored.
     */
    public long getAttachCount() {
        return attachCount;
    }

    /**
     * Returns total time in seconds in which the charger of this type
     * was attached. Note, only integer boundaries are stored.
     */
    public long getAttachTime() {
        return attachTime;
    }

    /**
     * Returns number of times of which the charger started charging
     * with the deviced jacked in with the charger of this type.
     */
    public long getChargeCount() {
        return chargeCount;
    }

    private static long getIntAsLong(byte[] bytes, int index) {
        return MiscTa.intToUnsignedLong(MiscTa.getInt(bytes, index, true));
    }
}
