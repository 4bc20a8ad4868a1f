/*
 * Checks the speakers and microphone together: a full-scale rising chirp plays through the
 * built-in loudspeaker and, when present, the earpiece while the microphone records it. Each
 * recording is scored by how closely its spectral peaks follow the chirp's expected straight line.
 * mTestStep drives everything: step() advances it from clicks or analysis results, and updateUI()
 * redraws the screen and, for the two playback steps, starts runTest(). runTest() records frames
 * on a new thread, analyses them on the computation scheduler, and reports back on the main
 * thread. pause() cancels that pipeline and restores audio routing; resume() rebuilds routing and
 * re-runs the current playback step.
 */
package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.FileType;
import com.velnenor.diagnostics.tests.Misc;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestFileMetadata;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.diagnostics.tests.TestSubName;
import com.velnenor.diagnostics.utilities.mediatest.AudioState;
import com.velnenor.diagnostics.utilities.mediatest.FFTUtil;
import com.velnenor.diagnostics.views.BandView;
import com.velnenor.diagnostics.views.SpectrogramView;
import com.velnenor.support.R;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.util.FirebaseHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class MediaTest extends AbstractTest {
    /**
     * Chirp length in seconds; also the starting value of the on-screen countdown set in
     * runTest().
     */
    private static final int DURATION = 8;
    private static final int FFT_SIZE = 1024;
    private static final double START_FREQUENCY = 0d;
    private static final double END_FREQUENCY = 24000d;
    // Expected rise of the chirp in FFT bins per frame
    private static final double K = 1.3653333333333333;
    /**
     * Frames per run: NUM_SAMPLES / FFT_SIZE = 384000 / 1024 = 375, which is exactly how many
     * buffers playAndRecord() emits on a complete run.
     */
    private static final int NUM_FFT_FRAMES = 375;
    /**
     * Samples recorded per run, SAMPLE_RATE * DURATION = 48000 * 8, the same count as the
     * generated chirp.
     */
    private static final int NUM_SAMPLES = 384000;
    /**
     * Threshold handed to mFFTUtil.peakDetect() on amplitudes already passed through
     * getNormalizedAmplitudeOrFloor().
     */
    private static final double PEAK_DELTA = 0.2;
    private static final int SAMPLE_RATE = 48000;
    /**
     * A run passes only when matched peaks divided by frames is strictly greater than this.
     */
    private static final double SIMILARITY_BOUND = 0.6d;

    /**
     * Offset search range for calculateBestMatch(): ceil(25.6) = 26 here and floor(-25.6) = -26
     * below, giving 53 candidate offsets.
     */
    private static final int MAX_M = (int) Math.ceil(25.6);
    private static final int MIN_M = (int) Math.floor(-25.6);

    /**
     * Handler on which the AudioTrack countdown callbacks are delivered; created once, bound to
     * the looper of the thread that loads the class.
     */
    private static final Handler sHandler = new Handler();

    /**
     * One instance is shared by the analysis pipeline and both views, which receive it in
     * bindView().
     */
    private final FFTUtil mFFTUtil = new FFTUtil(FFT_SIZE, NUM_FFT_FRAMES);
    private AudioState mAudioState;
    private ImageView mImageView;
    private Button testLearnMoreButton;
    private Disposable mDisposable;
    /**
     * Read from the background recording thread in createAudioTrack() while resume() replaces it
     * on the UI thread; the two views below are likewise called from the computation scheduler.
     */
    private volatile AudioManager mAudioManager;
    private volatile BandView mBandView;
    private volatile SpectrogramView mSpectrogramView;
    /**
     * PNG written by saveSpectrogram(), reported through getTestFileMetadata() and reset to null
     * whenever a sub-test status is logged.
     */
    private TestFileMetadata mTestFileMetadata;
    /**
     * Decremented once per second of playback by the track's periodic notification.
     */
    private int mSecondsLeft;
    private TestStep mTestStep = TestStep.INFO;
    private View mTestDoneView;

    public MediaTest(TestPhoneBinding binding, Activity parentActivity, TestData data) {
        super(parentActivity, binding, data);
    }

    @Override
    public void bindView(View testContentView, View testRootView) {
        super.bindView(testContentView, testRootView);

        mImageView = (ImageView) testContentView.findViewById(R.id.testTypeImage);

        mSpectrogramView = (SpectrogramView) testRootView.findViewById(R.id.spectrogramView);
        mBandView = (BandView) testRootView.findViewById(R.id.bandView);
        // Tapping either visualization hides it and shows the other.
        mSpectrogramView.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            mBandView.setVisibility(View.VISIBLE);
        });
        mBandView.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            mSpectrogramView.setVisibility(View.VISIBLE);
        });
        // Both views read from the same FFT helper that produces the amplitudes.
        mBandView.setFFTUtil(mFFTUtil);
        mSpectrogramView.setFFTUtil(mFFTUtil);

        mNextButton.setOnClickListener(this);

        mTestDoneView = testContentView.findViewById(R.id.testDoneButtonBar);

        testLearnMoreButton = testContentView.findViewById(R.id.buttonTestLearnMore);
        // Hidden here; only the terminal screens in updateUI() show it.
        testLearnMoreButton.setVisibility(View.GONE);
        testLearnMoreButton.setOnClickListener(this);
    }

    @Override
    public TestFileMetadata getTestFileMetadata() {
        return mTestFileMetadata;
    }

    @Override
    public int getTestContentViewResourceId() {
        return R.layout.test_default;
    }

    @Override
    public boolean onKeyPress(Context parentContext, int keyCode, KeyEvent event) {
        // Volume keys are reported as handled and are not passed on to the base class.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }
        return super.onKeyPress(parentContext, keyCode, event);
    }

    @Override
    public void pause() {
        // Routing is restored before cancelling; disposing runs the cancellable in
        // playAndRecord(), which stops and releases the recorder and the track.
        restoreAudioManager();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void resume() {
        super.resume();
        // A new AudioManager and AudioState are made on every resume; updateUI() then starts a
        // fresh run if the step is EARSPEAKER or LOUDSPEAKER, since pause() cancelled the previous
        // one.
        setupAudioManager(mParentActivity);
        updateUI();
    }

    @Override
    protected TestResultCode getFinalAutoResult() {
        // A finished test maps SUCCESS to OK and any error step to FAIL without storing it in
        // mAutoResult; an unfinished one is stored and returned as NS.
        if (isTestComplete()) {
            return mTestStep == TestStep.SUCCESS ? TestResultCode.OK : TestResultCode.FAIL;
        }
        setAutoResult(TestResultCode.NS);
        return mAutoResult;
    }

    @Override
    protected TestResultCode getFinalManualResult() {
        return TestResultCode.NA;
    }

    /**
     * A playback step and its BAD_SOUND follow-up log under the same speaker name; terminal and
     * INFO steps log as FINALRESULT.
     */
    protected TestSubName getTestSubName(TestStep step) {
        switch (step) {
            case EARSPEAKER_ERROR:
            case LOUDSPEAKER_ERROR:
            case MIC_ERROR:
            case SUCCESS:
                return TestSubName.FINALRESULT;
            case LOUDSPEAKER:
            case LOUDSPEAKER_BAD_SOUND:
                return TestSubName.LOUDSPEAKER;
            case EARSPEAKER:
            case EARSPEAKER_BAD_SOUND:
                return TestSubName.EARSPEAKER;
            default:
                return TestSubName.FINALRESULT;
        }
    }

    @Override
    protected void handleClick(View view) {
        // Clicks arriving while the test is not resumed are dropped.
        if (!mIsResumed) {
            return;
        }
        // Next, Done and Passed advance with pass = true and Failed with pass = false, both
        // returning before the base handler; Learn More opens its page and then also reaches
        // super.handleClick().
        switch (view.getId()) {
            case R.id.buttonTestDone:
            case R.id.buttonTestNext:
            case R.id.buttonTestPassed:
                FirebaseHelper.getInstance().logEvent("Click", "test_next_step");
                step(true);
                return;
            case R.id.buttonTestFailed:
                step(false);
                return;
            case R.id.buttonTestLearnMore:
                FirebaseHelper.getInstance().logEvent("media_survey");
                super.navigateToLeanMorePage();
                break;
        }
        super.handleClick(view);
    }

    /**
     * Reducer for the frame stream: appends the frame's amplitudes and pushes them to both views
     * with the frame index, which is the list size before the append (0 for the first frame).
     */
    private ArrayList<double[]> aggregateAndUpdate(ArrayList<double[]> amplitudes, DoubleBuffer newAmplitudes) {
        final double[] amplitudesArray = newAmplitudes.array();
        int numFrames = amplitudes.size();
        amplitudes.add(amplitudesArray);
        mBandView.setData(amplitudesArray, numFrames);
        mSpectrogramView.setData(amplitudesArray, numFrames);

        return amplitudes;
    }

    /**
     * Produces FFT_SIZE / 2 = 512 amplitudes from one 1024-sample frame, reading the frame's whole
     * backing array regardless of buffer position.
     */
    private DoubleBuffer calculateAmplitude(ShortBuffer buffer) {
        DoubleBuffer amplitudes = DoubleBuffer.allocate(FFT_SIZE / 2);
        mFFTUtil.calculateAmplitude(buffer.array(), amplitudes.array());
        return amplitudes;
    }

    /**
     * Fits the chirp as a line in (frame, bin) space: for each offset m it counts peaks within one
     * bin of m + n*K in frame n. Example: m = 0, n = 100 expects bin 136.53, so peaks at bins 136
     * or 137 count (range 135.53 to 137.53). Returns the best offset and its count; with no
     * matching peaks it returns (0, 0).
     */
    private Pair<Integer, Integer> calculateBestMatch(ArrayList<double[]> amplitudes, boolean isEarSpeaker) {
        double[] amplitudesNormalized = new double[FFT_SIZE / 2];

        // The earpiece run scores only the first half of the frames, e.g. 375 / 2 = 187.
        @SuppressWarnings("unchecked")
        ArrayList<Pair<Integer, Double>>[] peaks = new ArrayList[isEarSpeaker ? amplitudes.size() / 2 : amplitudes.size()];

        int score;
        int bestScore = 0;
        int bestM = 0;

        // Peaks are found once per frame so all 53 offsets below reuse them.
        for (int n = 0; n < peaks.length; n++) {
            mFFTUtil.getNormalizedAmplitudeOrFloor(amplitudes.get(n), amplitudesNormalized);
            peaks[n] = mFFTUtil.peakDetect(amplitudesNormalized, PEAK_DELTA);
        }

        for (int m = MIN_M; m <= MAX_M; m++) {
            score = 0;

            for (int n = 0; n < peaks.length; n++) {
                for (Pair<Integer, Double> peak : peaks[n]) {
                    if (peak.first <= m + n * K + 1
                            && peak.first >= m + n * K - 1) {
                        score++;
                    }
                }
            }

            // The strict comparison keeps the lowest offset when scores tie.
            if (score > bestScore) {
                bestScore = score;
                bestM = m;
            }
        }

        return new Pair<>(bestM, bestScore);
    }

    private void clearView() {
        mImageView.setVisibility(View.GONE);
        mBandView.setVisibility(View.GONE);
        mSpectrogramView.setVisibility(View.GONE);
        mTextHeader.setVisibility(View.GONE);
        mTextBody.setVisibility(View.GONE);
        mTestDoneView.setVisibility(View.GONE);
        testLearnMoreButton.setVisibility(View.GONE);
        mNextButtonBar.setVisibility(View.GONE);
        mEvaluationButtonBar.setVisibility(View.GONE);
    }

    private AudioRecord createAudioRecord() {
        // Twice the platform minimum in bytes; playAndRecord() reads chunks of the resulting size
        // in frames, which for mono 16-bit are single shorts.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    private AudioTrack createAudioTrack(short[] chrip, int outputDevice) {

        // The loudspeaker plays as media; every other device plays as voice communication.
        int usage = (outputDevice == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_VOICE_COMMUNICATION;

        AudioAttributes attribute = new AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .build();

        // Static mode needs the whole chirp written before play(); the size is in bytes, two per
        // 16-bit sample, e.g. 384000 samples give 768000.
        AudioTrack audioTrack = new AudioTrack(attribute, audioFormat, chrip.length * 2,
                AudioTrack.MODE_STATIC, mAudioManager.generateAudioSessionId());
        // Each output of the requested type is set as preferred in turn, so the last match wins;
        // with no match no preference is set.
        for (AudioDeviceInfo info : mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (outputDevice == info.getType()) {
                audioTrack.setPreferredDevice(info);
            }
        }
        // A notification every SAMPLE_RATE frames is one per second of playback, so the countdown
        // text shows 7, 6, ... after starting at DURATION.
        audioTrack.setPositionNotificationPeriod(SAMPLE_RATE);
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
                mSecondsLeft--;
                String text = mParentActivity.getString(R.string.test_media_countdown_test_performed_sec, mSecondsLeft);
                mTextBody.setText(text);
            }
        }, sHandler);
        // Fills the static buffer with the full chirp; this write precedes speaker.play() in
        // playAndRecord().
        audioTrack.write(chrip, 0, chrip.length, AudioTrack.WRITE_NON_BLOCKING);

        return audioTrack;
    }

    /**
     * The phase (f0 + Δ·n/(2N))·n/fs has instantaneous frequency f0 + Δ·n/N, a linear rise. From 0
     * to 24000 Hz over N = 384000, sample 192000 sits at 12000 Hz, and each 1024-sample frame
     * rises 64 Hz, i.e. 64 / 46.875 ≈ 1.3653 bins, which is K.
     */
    private short[] createLinearPCMChirp(int sampleRate, double startFrequency, double endFrequency, int duration) {
        int samples = sampleRate * duration;
        double frequencyDelta = endFrequency - startFrequency;
        short[] pcm = new short[samples];
        for (int n = 0; n < samples; n++) {
            double phase = 2 * Math.PI * (startFrequency + frequencyDelta * n / samples / 2) * n / SAMPLE_RATE;
            pcm[n] = (short) (Short.MAX_VALUE * Math.sin(phase));
        }
        return pcm;
    }

    /**
     * A pipeline error is stored as misc data and counts as a failed run, leading to the BAD_SOUND
     * question screen.
     */
    private void handleError(Throwable throwable) {
        setError(throwable);
        setAutoResult(TestResultCode.FAIL);
        step(false);
    }

    /**
     * Similarity is matched peaks over frames, with the frame count from mFFTUtil halved for the
     * earpiece as in calculateBestMatch(). Example: 240 matches over 375 frames gives 0.64, above
     * 0.6, so the step passes; exactly 0.6 fails.
     */
    private void handleMatch(Pair<Integer, Integer> match, boolean isEarSpeaker) {
        int numFrames = isEarSpeaker ? mFFTUtil.getNumFrames() / 2 : mFFTUtil.getNumFrames();
        double similarity = (double) match.second / numFrames;

        List<Misc> miscList = new ArrayList<>();
        Resources resources = mParentActivity.getResources();
        miscList.add(new Misc(resources.getString(com.velnenor.support.R.string.audio_similarity), similarity));
        setMiscData(miscList);

        boolean similar = similarity > SIMILARITY_BOUND;
        if (similar) {
            setAutoResult(TestResultCode.OK);
            step(true);
        } else {
            setAutoResult(TestResultCode.FAIL);
            step(false);
        }
    }

    /**
     * True when any current output reports the given AudioDeviceInfo type.
     */
    private boolean hasOutputDevice(int outputDevice) {
        for (AudioDeviceInfo info : mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (info.getType() == outputDevice) {
                return true;
            }
        }
        return false;
    }

    /**
     * Terminal steps are the three error screens and SUCCESS.
     */
    private boolean isTestComplete() {
        switch (mTestStep) {
            case EARSPEAKER_ERROR:
            case LOUDSPEAKER_ERROR:
            case MIC_ERROR:
            case SUCCESS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Logs the finished step's sub-test status, then drops the similarity misc data and the
     * spectrogram so they do not carry into the next step.
     */
    private void logAndClearMisc() {
        logSubTestStatus(getTestSubName(mTestStep));
        setMiscData(null);
        mTestFileMetadata = null;
    }

    /**
     * Unlike logAndClearMisc(), it appends the error origin, a TestStep name, to the misc data
     * still holding the failed run's similarity or error, and keeps it; it relies on mMiscData
     * being non-null.
     */
    private void logAndKeepMisc(String miscValue) {
        Resources resources = mParentActivity.getResources();
        mMiscData.add(new Misc(resources.getString(R.string.media_error_origin), miscValue));
        logSubTestStatus(getTestSubName(mTestStep));
        mTestFileMetadata = null;
    }

    /**
     * Cold Observable: on subscription it builds the recorder and chirp track, starts playback
     * then recording, and emits FFT_SIZE-sample frames until NUM_SAMPLES are read. A negative read
     * ends the stream with an error, and disposal stops the loop. A complete run emits 375 full
     * frames and completes.
     */
    private Observable<ShortBuffer> playAndRecord(int outputDevice) {
        return Observable.create(subscriber -> {
            AudioRecord mic = createAudioRecord();
            int micBufferSize = mic.getBufferSizeInFrames();
            AudioTrack speaker = createAudioTrack(createLinearPCMChirp(SAMPLE_RATE, START_FREQUENCY, END_FREQUENCY, DURATION), outputDevice);

            subscriber.setCancellable(() -> {
                mic.stop();
                mic.release();
                speaker.stop();
                speaker.release();
            });

            speaker.play();
            mic.startRecording();

            int readTotal = 0;
            short[] micBuffer = new short[micBufferSize];
            // A frame is sent only once it is full and one more sample arrives, so the final full
            // frame waits for the send after the loop.
            ShortBuffer amplitudesBuffer = ShortBuffer.allocate(FFT_SIZE);

            while (readTotal < NUM_SAMPLES && !subscriber.isDisposed()) {
                // Never requests more than the samples still needed, so readTotal ends at exactly
                // NUM_SAMPLES.
                int read = mic.read(micBuffer, 0, Math.min(micBufferSize, NUM_SAMPLES - readTotal));
                if (read < 0) {
                    subscriber.onError(new Throwable("Read error: " + read));
                    return;
                }
                readTotal += read;

                for (int n = 0; n < read; n++) {
                    if (amplitudesBuffer.hasRemaining()) {
                        amplitudesBuffer.put(micBuffer[n]);
                    } else {
                        // The sent buffer is handed off and a new one allocated, because
                        // downstream work on it runs on another thread.
                        subscriber.onNext(amplitudesBuffer);
                        amplitudesBuffer = ShortBuffer.allocate(FFT_SIZE);
                        amplitudesBuffer.put(micBuffer[n]);
                    }
                }
            }

            // Sends the last frame, which is full after all 384000 samples, and completes; nothing
            // is emitted once disposed.
            if (!subscriber.isDisposed()) {
                subscriber.onNext(amplitudesBuffer);
                subscriber.onComplete();
            }
        });
    }

    /**
     * Does nothing before the first resume() has created mAudioState.
     */
    private void restoreAudioManager() {
        if (mAudioState != null) {
            mAudioState.setState(AudioState.State.ORIGINAL);
        }
    }

    /**
     * Needs setupAudioManager() to have run; the screen stays on until a later step releases it.
     */
    private void runTest(int outputDevice) {
        mTestScreenConfigurator.requestKeepScreenOn();
        mSecondsLeft = DURATION;
        // Other device types leave the audio state unchanged.
        switch (outputDevice) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                mAudioState.setState(AudioState.State.EAR_SPEAKER);
                break;
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                mAudioState.setState(AudioState.State.SPEAKER);
                break;
        }
        boolean isEarSpeaker = outputDevice == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
        // Frames are captured on a new thread, turned into amplitudes and collected on the
        // computation scheduler, scored once the stream completes, and the spectrogram saved
        // there; handleMatch() or handleError() then run on the main thread.
        mDisposable = playAndRecord(outputDevice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.computation())
                .map(this::calculateAmplitude)
                .reduceWith(ArrayList::new, this::aggregateAndUpdate)
                .map(amplitudes -> calculateBestMatch(amplitudes, isEarSpeaker))
                .doOnSuccess(match -> saveSpectrogram(outputDevice))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(match -> handleMatch(match, isEarSpeaker), this::handleError);
    }

    /**
     * Writes the spectrogram view as a temporary PNG named after the device and records it as the
     * test's file metadata; on IOException the metadata keeps its previous value.
     */
    private void saveSpectrogram(int outputDevice) {
        String audioName;
        switch (outputDevice) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                audioName = AudioState.State.EAR_SPEAKER.name();
                break;
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                audioName = AudioState.State.SPEAKER.name();
                break;
            default:
                audioName = "";
        }
        try {
            File file = File.createTempFile(audioName, ".png");
            file.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(file);
            mSpectrogramView.writeDataAsPng(fos);
            fos.flush();
            fos.close();
            mTestFileMetadata = new TestFileMetadata(file.getPath(), FileType.SPECTROGRAM);
        } catch (IOException ignored) {
            /*  Ignored */
        }
    }

    /**
     * Replaces all misc data with the error's string form.
     */
    private void setError(Throwable throwable) {
        List<Misc> miscList = new ArrayList<>();
        miscList.add(new Misc(mParentActivity.getString(com.velnenor.support.R.string.error), throwable.toString()));
        setMiscData(miscList);
    }

    private void setImage(ImageView view, int resId) {
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resId);
    }

    private void setText(TextView view, String text) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    private void setText(TextView view, int resId) {
        view.setVisibility(View.VISIBLE);
        view.setText(resId);
    }

    /**
     * mAudioState wraps the new manager, so routing changes in runTest() and the restore in
     * pause() act on it.
     */
    private void setupAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioState = new AudioState(mAudioManager);
    }

    /**
     * Advances the state machine, then always redraws. INFO goes to LOUDSPEAKER, or to EARSPEAKER
     * without a loudspeaker. A passed loudspeaker run moves on to the earpiece if one exists, else
     * to SUCCESS; a failed run goes to its BAD_SOUND screen, where the user's answer blames the
     * microphone (pass) or the speaker (fail). Terminal steps pass a pass or fail click to the
     * base class.
     */
    private void step(boolean pass) {
        switch (mTestStep) {
            case INFO:
                mTestStep = hasOutputDevice(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
                        ? TestStep.LOUDSPEAKER
                        : TestStep.EARSPEAKER;
                // Test start time is taken as the first playback step begins.
                mTestStartTime = System.currentTimeMillis();
                break;
            case EARSPEAKER:
                if (pass) {
                    logAndClearMisc();
                    mTestStep = TestStep.SUCCESS;
                } else {
                    mTestStep = TestStep.EARSPEAKER_BAD_SOUND;
                }
                break;
            case LOUDSPEAKER:
                mProgressText.setVisibility(View.GONE);
                if (pass && hasOutputDevice(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)) {
                    logAndClearMisc();
                    mTestStep = TestStep.EARSPEAKER;
                } else if (pass) {
                    logAndClearMisc();
                    mTestStep = TestStep.SUCCESS;
                } else {
                    mTestStep = TestStep.LOUDSPEAKER_BAD_SOUND;
                }
                break;
            case MIC_ERROR:
                super.handleClick(mFailButton);
                break;
            case EARSPEAKER_ERROR:
            case LOUDSPEAKER_ERROR:
                super.handleClick(mFailButton);
                break;
            case EARSPEAKER_BAD_SOUND:
                if (pass) {
                    logAndKeepMisc(TestStep.MIC_ERROR.name());
                    mTestStep = TestStep.MIC_ERROR;
                } else {
                    logAndKeepMisc(TestStep.EARSPEAKER_ERROR.name());
                    mTestStep = TestStep.EARSPEAKER_ERROR;
                }
                break;
            case LOUDSPEAKER_BAD_SOUND:
                if (pass) {
                    logAndKeepMisc(TestStep.MIC_ERROR.name());
                    mTestStep = TestStep.MIC_ERROR;
                } else {
                    logAndKeepMisc(TestStep.LOUDSPEAKER_ERROR.name());
                    mTestStep = TestStep.LOUDSPEAKER_ERROR;
                }
                break;
            case SUCCESS:
                super.handleClick(mPassButton);
                break;
        }
        updateUI();
    }

    /**
     * Rebuilds the screen from clearView()'s all-hidden state; for the two playback steps it also
     * starts an audio run, so each call on those steps starts a new run.
     */
    private void updateUI() {
        clearView();
        switch (mTestStep) {
            case INFO:
                setImage(mImageView, R.drawable.ic_media_test);
                setText(mTextBody, R.string.test_media_introduction);
                mNextButtonBar.setVisibility(View.VISIBLE);
                break;
            case EARSPEAKER:
                mBandView.setVisibility(View.VISIBLE);
                setText(mTextHeader, R.string.test_media_title_ear_speaker);
                // Body is cleared so the countdown callbacks can fill it.
                setText(mTextBody, "");
                runTest(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
                break;
            case LOUDSPEAKER:
                mBandView.setVisibility(View.VISIBLE);
                setText(mTextHeader, R.string.test_media_title_loudspeaker);
                setText(mTextBody, "");
                runTest(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
                break;
            case EARSPEAKER_BAD_SOUND:
            case LOUDSPEAKER_BAD_SOUND:
                mTestScreenConfigurator.releaseKeepScreenOn();
                setImage(mImageView, R.drawable.ic_speaker_mic);
                setText(mTextBody, R.string.test_media_no_rising_high_frequency_detected);
                mEvaluationButtonBar.setVisibility(View.VISIBLE);
                break;
            case EARSPEAKER_ERROR:
                mTestScreenConfigurator.releaseKeepScreenOn();
                setImage(mImageView, R.drawable.ic_ear_speaker);
                setText(mTextHeader, R.string.test_failed);
                setText(mTextBody, R.string.test_media_test_failed_ear_speaker_properly_play_audio);
                mTestDoneView.setVisibility(View.VISIBLE);
                testLearnMoreButton.setVisibility(View.VISIBLE);
                break;
            case LOUDSPEAKER_ERROR:
                mTestScreenConfigurator.releaseKeepScreenOn();
                setImage(mImageView, R.drawable.ic_loudspeaker);
                setText(mTextHeader, R.string.test_failed);
                setText(mTextBody, R.string.test_media_test_failed_loudspeaker_properly_play_audio);
                mTestDoneView.setVisibility(View.VISIBLE);
                testLearnMoreButton.setVisibility(View.VISIBLE);
                break;
            case MIC_ERROR:
                mTestScreenConfigurator.releaseKeepScreenOn();
                setImage(mImageView, R.drawable.ic_microphone);
                setText(mTextHeader, R.string.test_failed);
                setText(mTextBody, R.string.test_media_test_failed_microphone_properly_record_audio);
                mTestDoneView.setVisibility(View.VISIBLE);
                testLearnMoreButton.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                mTestScreenConfigurator.releaseKeepScreenOn();
                setImage(mImageView, R.drawable.ic_media_test);
                setText(mTextHeader, R.string.test_media_title_test_passed);
                setText(mTextBody, R.string.test_media_sub_title_test_passed);
                mTestDoneView.setVisibility(View.VISIBLE);
                testLearnMoreButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INFO comes first; SUCCESS and the three error values are terminal.
     */
    private enum TestStep {
        INFO,
        EARSPEAKER,
        EARSPEAKER_ERROR,
        EARSPEAKER_BAD_SOUND,
        LOUDSPEAKER,
        LOUDSPEAKER_ERROR,
        LOUDSPEAKER_BAD_SOUND,
        MIC_ERROR,
        SUCCESS
    }
}
