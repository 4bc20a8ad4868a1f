package com.velnenor.diagnostics.utilities.mediatest;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import org.drrickorang.loopback.FFT;

/**
 * Provides a way to calculate the amplitude of the frequencies of an audio signal.
 * Ideally the input would be the audio samples and the output is the amplitude of each frequency.
 */
public class FFTUtil {

    /**
     * The size of the FFT window.
     */
    private final int mFFTSize;

    /**
     * This is used by calculateAmplitudes to hold the intermediate real component magnitude of the frequencies.
     */
    private final double[] mReal;

    /**
     * This is used by calculateAmplitudes to hold the intermediate imaginary value of the frequencies.
     */
    private final double[] mImag;

    /**
     * The dB (FLOOR) that is treated as 0 when converting to a graphical format
     */
    private static final double FLOOR = 90;

    /**
     * Constant used to make up for amplitude reduction when applying the Hann window.
     */
    private static final double WINDOW_GAIN = 0.5;

    /**
     * 10^-4.5, about 3.16e-5, is 90 dB below 1.0. That matches FLOOR, so it maps to 0 before
     * clamping.
     */
    public static final double REFERENCE_AMPLITUDE = 1.0 / Math.pow(10, 4.5);

    /**
     * @param fftSize the number of samples to use for the FFT, must be a power of two.
     */
    public FFTUtil(int fftSize, int numFrames) {
        // fftSize must be at least 2, since the window divides by fftSize - 1. numFrames is only
        // stored, for getNumFrames.
        this.mFFTSize = fftSize;
        this.mNumFrames = numFrames;
        this.mFFT = new FFT(mFFTSize);
        this.windowTable = new double[mFFTSize];
        this.mReal = new double[mFFTSize];
        this.mImag = new double[mFFTSize];
        computeWindowTable();
    }

    /**
     * This calculates the frequency.
     *
     * @param buffer     An array representing the signal. This must have size() = fftSize().
     * @param amplitudes An array of type double that stores the amplitude of the frequencies.
     */
    public void calculateAmplitude(short[] buffer, double[] amplitudes) {
        // Clear the real component.
        Arrays.fill(mReal, 0.0);
        // Copies buffer to mReal
        shortToDouble(buffer, mReal);
        // Modifies mReal such that it is windowed for processing
        window(mReal);
        // Clear the imaginary component.
        Arrays.fill(mImag, 0.0);
        // this modifies mReal and mImage
        fft(mReal, mImag, -1);
        // Copies abs(freq) to amplitude array
        calculateAmplitude(mReal, mImag, amplitudes);
    }

    /**
     * @return the number of samples used for the FFT.
     */
    public int getFFTSize() {
        return mFFTSize;
    }

    /**
     * Normalize all the numbers in an array while having a floor.
     *
     * @param amplitudes An array representing the amplitude of the frequencies.
     * @param buffer     An array that the normalized amplitudes will be inserted into.
     */
    public void getNormalizedAmplitudeOrFloor(double[] amplitudes, double[] buffer) {
        // buffer must be at least as long as amplitudes.
        for (int i = 0; i < amplitudes.length; ++i) {
            buffer[i] = getNormalizedAmplitudeOrFloor(amplitudes[i]);
        }
    }

    /**
     * Amplitude 1.0 gives 20 * log10(1 / 10^-4.5) = 90 dB, which scales to 1.0. Amplitude 0 gives
     * minus infinity, which is raised to REFERENCE_AMPLITUDE. Any non-NaN input therefore ends in
     * [REFERENCE_AMPLITUDE, 1.0].
     */
    public double getNormalizedAmplitudeOrFloor(double amplitude) {
        // Normalize the FFT so that a signal of 1.0 matches with peak 16 bit sample
        double amp = (Math.log10(amplitude / (REFERENCE_AMPLITUDE))) * 20;

        // Scale by FLOOR dB and keep the result between REFERENCE_AMPLITUDE and 1.0
        return ensureRange(amp / FLOOR, REFERENCE_AMPLITUDE, 1.0);
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    /**
     * A helper method that uses threshold-based peak detection on the values.
     *
     * @param values array of double values
     * @param threshold the threshold by which the peak detection is set up
     * @return a list of all pairs, of which the first member is index and the second member is the peak amplitude.
     */
    public ArrayList<Pair<Integer, Double>> peakDetect(double[] values, double threshold) {
        // A peak is reported only once values fall more than threshold below the running maximum.
        // The next peak is sought only after values rise more than threshold above the running
        // minimum. A maximum still rising at the end is not reported. Example with threshold 2 and
        // values 1, 5, 2, 6, 1: peaks (1, 5) and (3, 6).
        ArrayList<Pair<Integer, Double>> peakIndexes = new ArrayList<>();

        boolean ascending = true;
        double lastMinVal = Double.MAX_VALUE;
        double lastMaxVal = Double.MIN_VALUE;
        int lastMaxValIndex = -1;

        for (int i = 0; i < values.length; i++) {
            double currentVal = values[i];

            if (currentVal > lastMaxVal) {
                lastMaxVal = currentVal;
                lastMaxValIndex = i;
            }

            if (currentVal < lastMinVal) {
                lastMinVal = currentVal;
            }

            if (ascending) {
                if (currentVal < lastMaxVal - threshold) {
                    ascending = false;
                    peakIndexes.add(new Pair<>(lastMaxValIndex, lastMaxVal));
                    lastMinVal = currentVal;
                }
            } else {
                if (currentVal > lastMinVal + threshold) {
                    ascending = true;
                    lastMaxValIndex = i;
                    lastMaxVal = currentVal;
                }
            }
        }
        return peakIndexes;
    }

    /**
     * Copies the absolute values of the complex numbers in real and imag to buffer.
     * A complex number is of the form a + ib
     *
     * @param real   An array of real components
     * @param imag   An array of imaginary coefficients
     * @param buffer An array to place the double version of the abs of the real and imag numbers.
     */
    private void calculateAmplitude(double[] real, double[] imag, double[] buffer) {
        // Only the first fftSize / 2 bins are written, so buffer needs at least that length.
        int last = mFFTSize / 2;

        for (int i = 0; i < last; i++) {
            double real_i = real[i];
            double imag_i = imag[i];

            double magnitude = Math.sqrt(real_i * real_i + imag_i * imag_i);
            // A full-scale sine on a bin has a magnitude of about fftSize / 2 unwindowed, halved
            // by the Hann window. Dividing by fftSize / 4 maps it to about 1.0; fftSize 1024
            // divides by 256.
            buffer[i] = ensureNormalized(magnitude / (last * WINDOW_GAIN));
        }
    }

    /**
     * Precompute the Hann window for the FFT size.
     */
    private void computeWindowTable() {
        for (int i = 0; i < mFFTSize; i++) {
            // Symmetric Hann window: 0 at both ends, with a mean of about 0.5, which is what
            // WINDOW_GAIN makes up for.
            windowTable[i] = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (mFFTSize - 1));
        }
    }

    private final int mNumFrames;
    private final FFT mFFT;
    private final double[] windowTable;

    private double ensureNormalized(double value) {
        return ensureRange(value, 0.0, 1.0);
    }

    /**
     * Clamps to [min, max]; min must not exceed max.
     */
    private double ensureRange(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Computes the fast Fourier transform on two input arrays.
     * The length of the input arrays must be fftSize.
     *
     * @param real      An array of real components.
     * @param imag      An array of imaginary components.
     * @param direction The direction of the transform.
     */
    private void fft(double[] real, double[] imag, int direction) {
        // The spectrum is read back from real and imag afterwards, so both arrays are overwritten.
        mFFT.fft(real, imag, direction);
    }

    /**
     * This converts signed 16 bit integers to doubles. The resulting values will be in the range
     * of [-1, 1]
     *
     * @param input  signed 16 bit integers.
     * @param output The doubles that are the values of input and are in [-1, 1]
     */
    private void shortToDouble(short[] input, double[] output) {
        // Reads exactly fftSize samples; a shorter input throws. Dividing by 32767 maps 32767 to
        // 1.0 and -32768 to about -1.00003.
        for (int i = 0; i < mFFTSize; i++) {
            double signed16BitFactor = 32767.0;
            output[i] = input[i] / signed16BitFactor;
        }
    }

    /**
     * Applies a Hann window to the input.
     * The length of the input must be FFT size.
     *
     * @param input Input double array on which the windowing should take place
     */
    private void window(double[] input) {
        for (int i = 0; i < mFFTSize; i++) {
            input[i] *= windowTable[i];
        }
    }

}
