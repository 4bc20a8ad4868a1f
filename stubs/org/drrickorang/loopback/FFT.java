// Stand-in for the Loopback app's FFT class (org.drrickorang.loopback.FFT), which no Maven registry
// serves: an in-place iterative radix-2 FFT with the members FFTUtil calls.
package org.drrickorang.loopback;

public class FFT {
    private final int n;
    private final int logN;

    /** @param n transform size, a power of two */
    public FFT(int n) {
        if (n < 1 || (n & (n - 1)) != 0) throw new IllegalArgumentException("n must be a power of two");
        this.n = n;
        this.logN = Integer.numberOfTrailingZeros(n);
    }

    /**
     * Transforms re/im in place, unscaled: X[k] = sum x[j] * e^(sign * 2 pi i j k / n).
     * sign -1 is the forward transform, +1 the inverse (without the 1/n factor).
     */
    public void fft(double[] re, double[] im, int sign) {
        for (int i = 0; i < n; i++) {
            int j = Integer.reverse(i) >>> (32 - logN);
            if (logN > 0 && j > i) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = sign * 2 * Math.PI / len;
            double wr = Math.cos(ang), wi = Math.sin(ang);
            for (int s = 0; s < n; s += len) {
                double cr = 1, ci = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = s + k, b = a + len / 2;
                    double tr = re[b] * cr - im[b] * ci, ti = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - tr; im[b] = im[a] - ti;
                    re[a] += tr; im[a] += ti;
                    double ncr = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = ncr;
                }
            }
        }
    }
}
