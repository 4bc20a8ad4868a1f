/*
 * Runs a two-step touchscreen diagnostic: first the user wipes the whole screen on a free-trace
 * panel, then traces a drawn course on a second panel. Each panel reports traced rectangles and
 * the current touch point through a listener, which this class uses to count touches per grid area
 * and to hide or show the evaluation controls as the finger goes down or up. When the user passes
 * or fails a step, the current panel's touch data is written to a temp text file on an IO thread
 * and logged as a sub-test. The state then moves from FREE to SET_COURSE, or the overall result is
 * settled. Step-one results live in their own fields because the shared manual and auto result
 * fields are reset for step two.
 */
package com.velnenor.diagnostics.tests.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velnenor.diagnostics.listeners.OnTouchTestListener;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.FileType;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestFileMetadata;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.diagnostics.tests.TestSubName;
import com.velnenor.diagnostics.views.TouchPathView;
import com.velnenor.diagnostics.views.TracingTouchPathView;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.datamodel.TouchDataItem;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Touch Screen Test implementation.
 * This test has two states, free and set course. In the free state
 * the user clears the screen by touching it. In the set course state the test shows a
 * course, which has to be followed by tracing with a finger.
 */
public class TouchScreenTest extends AbstractTest {

    private static final int RECT_COLUMN_COUNT = 6;

    /**
     * Equals RECT_COLUMN_COUNT × RECT_ROW_COUNT, 6 × 16 = 96 areas.
     */
    private static final int MAX_NUMBER_OF_GRID_AREAS_PORTRAIT = 96;

    /**
     * Equals RECT_LANDSCAPE_COLUMN_COUNT × RECT_LANDSCAPE_ROW_COUNT, 12 × 16 = 192 areas.
     */
    private static final int MAX_NUMBER_OF_GRID_AREAS_LANDSCAPE = 192;

    private static final int RECT_ROW_COUNT = 16;

    private static final int RECT_LANDSCAPE_COLUMN_COUNT = 12;
    private static final int RECT_LANDSCAPE_ROW_COUNT = 16;

    /**
     * Distinct rectangles reported by the active panel, in first-seen order; index i here is the
     * same index i in mTouchedAreaCounter.
     */
    private ArrayList<Rect> mRects = new ArrayList<>();
    /**
     * Maps each touched rectangle to its latest touch count from mTouchedAreaCounter.
     */
    private HashMap<Rect, Integer> mEvents = new HashMap<>();
    /**
     * Per-area touch counts, sized once in the constructor by orientation and zeroed after each
     * step's pass or fail.
     */
    private int[] mTouchedAreaCounter;

    private TextView mCourseStartView;
    private TestFileMetadata mTestFileMetadata;
    private Disposable mDisposable;
    private FileType mFileType;
    /**
     * Set to FREE in bindView and switched to SET_COURSE only by onTestDone.
     */
    @NonNull
    protected TouchScreenState mTestState;
    /**
     * Panel of the second step, where the user traces the set course.
     */
    protected TracingTouchPathView mCourseTraceView;
    /**
     * Panel of the first step, where the user clears the screen.
     */
    protected TouchPathView mFreeTraceView;

    /**
     * Copies of the first step's results, taken in testPassed or testFailed before onTestDone
     * resets the shared fields for step two.
     */
    private TestResultCode mStepOneAutoResult;
    private TestResultCode mStepOneManualResult;

    public TouchScreenTest(TestPhoneBinding view, Activity activity, TestData testData) {
        super(activity, view, testData);
        final Activity host = InDeviceUtils.scanForActivity(activity);
        final int screenOrientation = host.getRequestedOrientation();
        // A tablet with a locked orientation, or any device requested in landscape, gets the
        // 192-area counter; all other cases get 96.
        if ((InDeviceUtils.isTablet(activity) && screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mTouchedAreaCounter = new int[MAX_NUMBER_OF_GRID_AREAS_LANDSCAPE];
        } else {
            mTouchedAreaCounter = new int[MAX_NUMBER_OF_GRID_AREAS_PORTRAIT];
        }

        // set all results to not submitted
        mManualTestResultCode = TestResultCode.NS;
        mAutoResult = TestResultCode.NS;
        mStepOneAutoResult = TestResultCode.NS;
        mStepOneManualResult = TestResultCode.NS;
    }

    @Override
    public void bindView(@NonNull View view, @Nullable View contentView) {
        // Goes full screen and always restarts at the free step, then pads the text body and
        // button bar in dp converted to pixels.
        super.bindView(view, contentView);
        ((InDeviceMainActivity) mParentActivity).setFullScreen(true, true);
        mTestState = TouchScreenState.FREE;
        final int padding24 = convertDpToPixels(24);
        final int padding40 = convertDpToPixels(40);
        mTextBody.setPadding(padding40, 0, padding40, padding24);
        mButtonBarHolder.setPadding(0, 0, 0, padding24);
    }

    private int convertDpToPixels(int dp) {
        // The result is truncated to int, so 24 dp at density 2.0 gives 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void pause() {
        // Disposing the pending file write stops its callbacks from advancing the test after the
        // screen is paused.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        ((InDeviceMainActivity) mParentActivity).setFullScreen(false, true);
    }

    @Override
    public void resume() {
        super.resume();
        // Rebuilds the panels and texts for whichever step is current.
        updateUI();
    }

    @Override
    public TestFileMetadata getTestFileMetadata() {
        return mTestFileMetadata;
    }

    @Override
    protected void onTimeout() {
    }

    @Override
    public void tearDown() {
        super.tearDown();

        ((InDeviceMainActivity) mParentActivity).setFullScreen(false, true);
    }

    @Override
    protected void testPassed() {
        // Counts are cleared before logging so the next step starts from zero; in FREE the
        // step-one copies are taken now because onTestDone resets the shared results after the
        // write finishes.
        resetGridCounter();
        mManualTestResultCode = TestResultCode.OK;
        if (mTestState == TouchScreenState.FREE) {
            mStepOneManualResult = TestResultCode.OK;
            mStepOneAutoResult = mAutoResult;
            log(TestSubName.TOUCHSCREEN_CLEAR_SCREEN);
        } else {
            log(TestSubName.TOUCHSCREEN_FOLLOW_SET_COURSE);
        }
    }

    @Override
    protected void testFailed() {
        resetGridCounter();
        mManualTestResultCode = TestResultCode.FAIL;

        if (mTestState == TouchScreenState.FREE) {
            mStepOneManualResult = TestResultCode.FAIL;
            mStepOneAutoResult = mAutoResult;
            log(TestSubName.TOUCHSCREEN_CLEAR_SCREEN);
        } else {
            log(TestSubName.TOUCHSCREEN_FOLLOW_SET_COURSE);
        }
    }

    @Override
    protected TestResultCode getFinalAutoResult() {
        // OK only when both steps auto-completed; any other mix gives NS, never FAIL.
        if (mStepOneAutoResult == TestResultCode.OK && mAutoResult == TestResultCode.OK) {
            return TestResultCode.OK;
        } else {
            return TestResultCode.NS;
        }
    }

    @Override
    protected TestResultCode getFinalManualResult() {
        // Example: step one OK and step two FAIL gives FAIL; step one OK and step two still NS
        // gives NS, because both must be OK or FAIL first.
        if (mStepOneManualResult.isOkOrFail() && mManualTestResultCode.isOkOrFail()) {
            if (mStepOneManualResult == TestResultCode.OK && mManualTestResultCode == TestResultCode.OK) {
                return TestResultCode.OK;
            } else {
                return TestResultCode.FAIL;
            }
        } else {
            return TestResultCode.NS;
        }
    }

    @Override
    public int getTestContentViewResourceId() {
        return R.layout.test_touch;
    }

    protected void updateUI() {
        // mFileType is set here so that log tags the written file with the step's type.
        switch (mTestState) {
            case SET_COURSE:
                mFileType = FileType.TOUCH_COURSE_PATH;
                showSetCourseUI();
                break;
            case FREE:
            default:
                mFileType = FileType.TOUCH_FREE_PATH;
                showFreeTestUI();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showFreeTestUI() {
        if (InDeviceUtils.isInDarkMode(getContext())) {
            final int color = ContextCompat.getColor(getContext(), R.color.dark_mode_touch_screen_test_text_color);
            mTextHeader.setTextColor(color);
            mTextBody.setTextColor(color);
        }
        // The free panel stays referenced after this step, because showSetCourseUI hides it and
        // needs it to have been found first.
        mFreeTraceView = mParentActivity.findViewById(R.id.touch_view);
        mFreeTraceView.setListener(new OnTouchTestListener() {
            // Once the screen is fully cleared, later finger down or up events no longer toggle
            // the controls, so the cleared-screen message stays shown.
            private boolean hasAutoCompleted = false;

            @Override
            public void onAutoCompleted() {
                hasAutoCompleted = true;
                // Assigned directly; from now on logTouchEvents ignores further points.
                mAutoResult = TestResultCode.OK;
                mEvaluationButtonBar.setVisibility(View.VISIBLE);
                mTextBody.setVisibility(View.VISIBLE);
                mTextBody.setText(R.string.test_touchscreen_cleared_screen);
            }

            @Override
            public void onTracedRects(ArrayList<Rect> points, Point point) {
                logTouchEvents(points, point);
            }

            @Override
            public void isReady() {
                mFreeTraceView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionUp() {
                if (hasAutoCompleted) {
                    return;
                }
                // Lifting the finger brings back the evaluation buttons and instructions that
                // onActionDown hid.
                mEvaluationButtonBar.setVisibility(View.VISIBLE);
                mTextBody.setVisibility(View.VISIBLE);

            }

            @Override
            public void onActionDown() {
                if (hasAutoCompleted) {
                    return;
                }
                // Hides the controls while the finger is down so they don't cover the area being
                // wiped.
                mEvaluationButtonBar.setVisibility(View.GONE);
                mTextBody.setVisibility(View.GONE);
            }
        });
        // After a resume the text matches whether the screen was already cleared.
        mTextBody.setText(mAutoResult == TestResultCode.OK
                ? R.string.test_touchscreen_cleared_screen
                : R.string.test_touch_screen_part_1);
        // Returning false lets the panel's own touch handling still run after the click listener
        // is dropped.
        mFreeTraceView.setOnTouchListener((v, event) -> {
            // Remove the previous click listener once the view is touched
            mFreeTraceView.setOnClickListener(null);
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showSetCourseUI() {
        if (InDeviceUtils.isInDarkMode(getContext())) {
            final int color = ContextCompat.getColor(getContext(), R.color.primary_text_color);
            mTextHeader.setTextColor(color);
            mTextBody.setTextColor(color);
        }
        mCourseTraceView = mParentActivity.findViewById(R.id.tracing_view);
        mCourseStartView = mParentActivity.findViewById(R.id.start);
        // Relies on showFreeTestUI having run in this session, since mFreeTraceView is only
        // assigned there.
        mFreeTraceView.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);

        mCourseStartView.setText(R.string.test_touchscreen_second_part_start);
        // Rectangles and events start empty for the course so grid indices restart at 0, matching
        // the counter zeroed by resetGridCounter.
        mRects.clear();
        mEvents.clear();
        mCourseTraceView.setListener(new OnTouchTestListener() {
            private boolean hasAutoCompleted = false;

            @Override
            public void onAutoCompleted() {
                hasAutoCompleted = true;
                // Unlike the free step, this goes through setAutoResult rather than assigning the
                // field.
                setAutoResult(TestResultCode.OK);
                mEvaluationButtonBar.setVisibility(View.VISIBLE);
                mTextBody.setVisibility(View.VISIBLE);
                mCourseStartView.setVisibility(View.GONE);
                mTextBody.setText(R.string.test_touchscreen_erased_line);
            }

            @Override
            public void onTracedRects(ArrayList<Rect> points, Point point) {
                logTouchEvents(points, point);
            }

            @Override
            public void isReady() {
                mCourseStartView.setVisibility(View.VISIBLE);
                mCourseTraceView.setVisibility(View.VISIBLE);
            }

            // Restores the start label too, since it was hidden with the other controls on finger
            // down.
            @Override
            public void onActionUp() {
                if (hasAutoCompleted) {
                    return;
                }
                mEvaluationButtonBar.setVisibility(View.VISIBLE);
                mTextBody.setVisibility(View.VISIBLE);
                mCourseStartView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionDown() {
                if (hasAutoCompleted) {
                    return;
                }
                mEvaluationButtonBar.setVisibility(View.GONE);
                mTextBody.setVisibility(View.GONE);
                mCourseStartView.setVisibility(View.GONE);
            }
        });
        // Same choice as in the free step: the completed text if the course was already erased,
        // else the step-two instructions.
        mTextBody.setText(mAutoResult == TestResultCode.OK
                ? R.string.test_touchscreen_erased_line
                : R.string.test_touch_screen_part_2);
        mCourseTraceView.setOnTouchListener((v, event) -> {
            // Remove the previous click listener once the view is touched
            mCourseTraceView.setOnClickListener(null);
            return false;
        });
    }

    private void resetGridCounter() {
        // Zeroes every area in place, so the array keeps its orientation-based size.
        for (int i = 0; i < mTouchedAreaCounter.length; i++) {
            mTouchedAreaCounter[i] = 0;
        }
    }

    private void log(TestSubName testSubName) {
        // Both the success and the error path call onTestDone, so the test advances even if no
        // file was written; on error the sub-test is logged with null metadata.
        mDisposable = writeDataToFile(getTouchDataFromView(), mTestState, mFileType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(testFileMetadata -> {
                    logAndClearTestFile(testSubName, testFileMetadata);
                    onTestDone();
                }, e -> {
                    logAndClearTestFile(testSubName, null);
                    onTestDone();
                });
    }

    private void onTestDone() {
        // After step one: the free panel's touch data is dropped, the state moves on, and the
        // step-two results start at NS before the course UI is built.
        if (mTestState == TouchScreenState.FREE) {
            mFreeTraceView.clearTouchData();
            mTestState = TouchScreenState.SET_COURSE;
            // reset the results for the second step
            mManualTestResultCode = TestResultCode.NS;
            mAutoResult = TestResultCode.NS;
            updateUI();
        } else { //End of Test
            // The whole test fails if either step's manual result is FAIL; otherwise it passes.
            if (mStepOneManualResult.equals(TestResultCode.FAIL) || mManualTestResultCode.equals(TestResultCode.FAIL)) {
                super.testFailed();
            } else {
                super.testPassed();
            }

        }
    }

    private void logAndClearTestFile(TestSubName testSubName, TestFileMetadata testFileMetadata) {
        // The metadata is visible through getTestFileMetadata only while logSubTestStatus runs,
        // then cleared so the next step cannot report a stale file.
        mTestFileMetadata = testFileMetadata;
        logSubTestStatus(testSubName);
        if (mTestFileMetadata != null) {
            mTestFileMetadata = null;
        }
    }

    private Single<TestFileMetadata> writeDataToFile(
            final ArrayList<TouchDataItem> touchDataItems,
            final TouchScreenState testState,
            final FileType fileType) {
        // Emits the file path and type on success; empty touch data, or a temp file that can't be
        // created, ends in an error instead.
        return Single.create(emitter -> {
            StringBuilder data = new StringBuilder();
            if (!touchDataItems.isEmpty()) {
                for (TouchDataItem touchDataItem : touchDataItems) {
                    createDataString(touchDataItem, data);
                }
                File textFile = createTextFile(testState);
                if (textFile != null) {
                    // writeToTextFile only logs write failures, so success can be emitted even if
                    // writing stopped partway.
                    writeToTextFile(data, textFile);
                    emitter.onSuccess(new TestFileMetadata(textFile.getPath(), fileType));
                    return;
                }
            }
            emitter.onError(new Throwable("Failed to write file"));
        });
    }

    @NonNull
    private ArrayList<TouchDataItem> getTouchDataFromView() {
        // Reads from whichever panel belongs to the current step.
        if (mTestState == TouchScreenState.FREE) {
            return mFreeTraceView.getTouchData();
        } else {
            return mCourseTraceView.getTouchData();
        }
    }

    private void writeToTextFile(StringBuilder data, File textFile) {
        // The writer is closed by try-with-resources whether or not the write succeeds.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(textFile))) {
            writer.write(data.toString());
        } catch (IOException e) {
            InDeviceLog.e("Can't write to stream", e);
        }
    }

    private File createTextFile(TouchScreenState testState) {
        try {
            // The state name, FREE or SET_COURSE, becomes the file name prefix, and the file is
            // marked to be deleted when the VM exits.
            File textFile = File.createTempFile(testState.name(), ".txt"); //$NON-NLS-1$
            textFile.deleteOnExit();
            return textFile;
        } catch (IOException e) {
            InDeviceLog.e("Can't save file", e);
        }

        // A null return makes writeDataToFile emit an error.
        return null;
    }

    private void createDataString(TouchDataItem touchDataItem, StringBuilder data) {
        // Appends one line per item in the form "event: <event> x: <x> y: <y>", ending with a
        // newline.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("event: ").append(touchDataItem.getEvent());
        stringBuilder.append(" ").append("x: ").append(touchDataItem.getX());
        stringBuilder.append(" ").append("y: ").append(touchDataItem.getY());
        stringBuilder.append("\n");
        data.append(stringBuilder);
    }

    private void logTouchEvents(ArrayList<Rect> points, Point point) {
        // if the test automatic is finished no evaluation is needed
        if (mAutoResult.equals(TestResultCode.OK)) {
            return;
        }

        // Adds only rectangles not seen before; contains relies on Rect equality by coordinates,
        // so a rectangle keeps its first index.
        for (int j = 0; j < points.size(); j++) {
            if (!mRects.contains(points.get(j))) {
                mRects.add(points.get(j));
            }
        }

        // Every stored rectangle that contains the point is counted. Example: a point inside the
        // rectangle at index 3 raises mTouchedAreaCounter[3] from 0 to 1 and maps that rectangle
        // to 1 in mEvents.
        for (int i = 0; i < mRects.size(); i++) {
            if (mRects.get(i).contains(point.x, point.y)) {
                mTouchedAreaCounter[i]++;
                mEvents.put(mRects.get(i), mTouchedAreaCounter[i]);
            }
        }
    }

    /**
     * To handle the two different states of the test.
     */
    protected enum TouchScreenState {
        /**
         * First step, where the user clears the screen.
         */
        FREE,
        /**
         * Second step, where the user traces the set course.
         */
        SET_COURSE
    }

}
