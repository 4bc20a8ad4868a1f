package com.velnenor.diagnostics.utilities.mediatest;

/**
 * A class which takes a fraction (0 to 1.0) as input and gives a color as output.
 * Ideally the input would be signal magnitude and the output color.
 */
public class ColorMap {
    /**
     * @return a color where only the alpha channel is set from the given fraction.
     */
    public static int getAlphaColor(double fraction) {
        // Rounds to nearest: 0.5 gives 128 << 24, and 1.0 gives 0xFF000000, which is negative as
        // an int.
        return (int) (fraction * 255 + 0.5) << 24;
    }
}
