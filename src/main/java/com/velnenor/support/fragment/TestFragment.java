/*
 * Hosts one diagnostic test inside the main activity. onCreate reads the test id from the
 * arguments, and onCreateView builds the test through the factory, registers this fragment as its
 * result, completion and screen listener, and inflates its content into one of two holders.
 * onResume starts the test once multi-window mode, runtime permissions and the CTA prompt allow
 * it, and onPause pauses it only if it was resumed. Results go from the test through
 * onUpdateResult to the injected handler and, as 1 or 0, to the target fragment. Leaving reports
 * 97 and pops the back stack.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnenor.diagnostics.content.TestParams;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.OnTestCompletionListener;
import com.velnenor.diagnostics.tests.OnUpdateTestResultListener;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestFactoryKt;
import com.velnenor.diagnostics.tests.TestId;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.diagnostics.tests.TestScreenConfigurator;
import com.velnenor.diagnostics.tests.TestScreenConfiguratorImpl;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.OnActivityKeyEventListener;
import com.velnenor.support.util.PermissionRequester;
import com.velnenor.support.util.PermissionUtil;
import com.velnenor.support.util.PermissionsRequest;
import com.velnenor.support.util.SnackbarFunctionsKt;

import javax.inject.Inject;

/**
 * Fragment to house the current test.
 */
public final class TestFragment extends AbstractTitleFragment implements OnTestCompletionListener,
        OnActivityKeyEventListener, OnBackPressedListener, PermissionRequester,
        OnUpdateTestResultListener {

    /**
     * The class name, used as this fragment's id.
     */
    public static final String FRAGMENT_ID = TestFragment.class.getName();

    /**
     * Bundle key that keeps mIsRequestingPermission across recreation, so the same permissions are
     * not requested a second time while a request is still open.
     */
    private static final String KEY_IS_REQUESTING_PERMISSION = "KEY_IS_REQUESTING_PERMISSION";
    /**
     * True while a runtime permission request is open; startTestIfPossible does nothing while it
     * is set. It is cleared by the final result or by an empty result array.
     */
    private boolean mIsRequestingPermission = false;
    private TestId mTestId;
    private String mTestTitle;
    private AbstractTest mTest;
    private InDeviceMainActivity mActivity;
    /**
     * Whether the test was resumed during the current resumed period. onPause pauses the test only
     * when this is set, so a test that never resumed is never paused.
     */
    private boolean mIsTestResumed;
    /**
     * Holds this fragment from construction; onDestroy releases its keep-screen-on and
     * maximum-brightness holds.
     */
    private final TestScreenConfigurator mTestScreenConfigurator =
            new TestScreenConfiguratorImpl(this);
    /**
     * Set by TestFragment_MembersInjector when inject runs in onAttach.
     */
    @Inject
    TestResultHandler mTestResultHandler;
    private TestPhoneBinding binding;
    private TestFragmentArgs args;

    /**
     * Required empty constructor.
     */
    public TestFragment() {
        //empty constructor
    }

    /**
     * True only when test data exists, declares a permissions request, and that request is not yet
     * granted for the current context. Null data or no request means there is nothing to ask for.
     */
    private boolean isPermissionRequired(TestData testData) {
        return testData != null && testData.getRequiredPermissionsRequest() != null
                && !PermissionsRequest.isGranted(getContext(), testData
                .getRequiredPermissionsRequest());
    }

    @Inject
    FeedbackQuestionsRepository mQuestionsRepo;

    @Override
    public CharSequence getTitle() {
        // Null until onCreateView has resolved the name resource of the test.
        return mTestTitle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection comes first so mTestResultHandler and mQuestionsRepo are set before any later
        // callback uses them. The cast requires an InDeviceMainActivity host; any other host
        // throws ClassCastException.
        inject(this);
        mActivity = (InDeviceMainActivity) getActivity();
        mActivity.addOnBackPressedListeners(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is already set because onAttach runs before onCreate. The portrait lock lasts
        // until onDetach resets it to unspecified.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (savedInstanceState != null) {
            mIsRequestingPermission =
                    savedInstanceState.getBoolean(KEY_IS_REQUESTING_PERMISSION, false);
        }
        args = TestFragmentArgs.fromBundle(getArguments());
        if (args == null) {
            throw new IllegalArgumentException();
        }
        mTestId = args.getTestId();
    }

    @Override
    public void onUpdateResult(@NonNull TestParams result) {
        if (mTest == null) {
            return;
        }
        mTestResultHandler.handleResult(new TestResultHandler.ResultData(result,
                mTestId.name(), args.getStartedFrom()));
        // A manual OK or FAIL takes priority over the automatic result. The automatic result
        // counts only when the manual one is NA. For example, manual NA with auto OK sends 1, and
        // manual FAIL with auto OK sends 0. Every other combination sends nothing, although the
        // handler still receives it above.
        if (result.getManualResult().isOkOrFail()) {
            sendResult(result.getManualResult());
        } else if (result.getAutoResult().isOkOrFail() && result.getManualResult()
                .equals(TestResultCode.NA)) {
            sendResult(result.getAutoResult());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding outlives onDestroyView, so a recreated view reuses the same root and the
        // test is created and bound only once.
        if (binding == null) {
            binding = TestPhoneBinding.inflate(inflater, container, false);
            // The root fits system windows on every API level except R.
            binding.getRoot().setFitsSystemWindows(Build.VERSION.SDK_INT != Build.VERSION_CODES.R);
            mTest = TestFactoryKt.createTest(binding, mActivity, mTestId, mSharedPrefs);
            mTest.setUpdateTestResultListener(this);
            mTest.setScreenConfigurator(mTestScreenConfigurator);
            mTest.setCompletionListener(this);
            mTest.setConnectable(mConnectable);
            mTest.setFeedbackQuestionsRepo(mQuestionsRepo);
            // Present only when this test runs as one step of a run-all sequence; it supplies the
            // current index and the total count.
            TestFragmentArgs.RunAllData runAllData = args.getRunAllData();
            if (runAllData != null) {
                mTest.setTestNumbers(runAllData.getCurrentTestIndex(), runAllData.getTotalTestCount());
            }
            mTestTitle = getString(mTest.getTestData().getNameResId());

            mTest.setTestStartedFrom(args.getStartedFrom());

            // The last argument is "run all: yes" or "run all: no".
            FirebaseHelper.getInstance().logEvent("test_started", mTestId.name(),
                    args.getStartedFrom().getValue(),
                    String.format("run all: %s", (runAllData != null ? "yes" : "no")));

            if (mTest == null) {
                return binding.getRoot();
            }

            FrameLayout holder;
            // Only the touch screen test uses the display holder. Every other test uses
            // testContent, and whichever holder is unused is hidden.
            if (TestId.TOUCH_SCREEN.equals(mTestId)) {
                holder = binding.testContentDisplay;
                binding.testContent.setVisibility(View.GONE);
            } else {
                holder = binding.testContent;
                binding.testContentDisplay.setVisibility(View.GONE);
            }

            holder.setVisibility(View.VISIBLE);
            // With a null parent, the layout_ attributes on the content root are ignored; the view
            // is then added to the holder.
            View view = inflater.inflate(mTest.getTestContentViewResourceId(), null);
            holder.addView(view);

            final boolean runAllRunning = runAllData != null;

            if (runAllRunning) {
                binding.progressText.setText(getString(R.string.test_run_all_breadcrumb,
                        runAllData.getCurrentTestIndex(), runAllData.getTotalTestCount()));
            }

            // A static flag on AbstractTest, so it is shared by every test and overwritten each
            // time a test view is built.
            AbstractTest.setRunAll(runAllRunning);
            mTest.bindView(binding.getRoot(), view);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTest == null) {
            // mTest is null here when an earlier startTestIfPossible dropped it for multi-window
            // mode. The user is told, and the fragment leaves.
            Toast.makeText(mActivity, getString(R.string.test_not_available),
                    Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        // Key events reach the test only while the fragment is resumed; onPause removes this
        // listener.
        mActivity.addActivityKeyEventListener(this);
        // This is true when resume() ran during this call. A resume from the CTA dialog
        // callback sets it there, so onPause will pause that test too.
        mIsTestResumed = startTestIfPossible();
        hideBottomNavigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.removeActivityKeyEventListener(this);
        if (mTest != null && mIsTestResumed) {
            mTest.pause();
        }
        // Reset so the next onResume decides again.
        mIsTestResumed = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(KEY_IS_REQUESTING_PERMISSION, mIsRequestingPermission);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        if (mActivity != null) {
            // Clears the no-limits layout flag and full-screen mode on the shared activity window,
            // so they do not carry over to the next screen.
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mActivity.setFullScreen(false, false);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen holds are released even when no test exists.
        mTestScreenConfigurator.releaseKeepScreenOn();
        mTestScreenConfigurator.releaseMaxScreenBrightness();
        if (mTest != null) {
            mTest.tearDown();
        }
        // Drop the reference so the test can be garbage collected.
        mTest = null;
        if (isAdded() && binding != null) {
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors onAttach. Once mActivity is null, onTestDone returns early.
        mActivity.removeOnBackPressedListeners(this);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mActivity = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow is handled exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            return onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        if (isAdded()) {
            // 97 is reported to the target fragment as the exit code before the fragment is
            // popped.
            callOnActivityResult(97);
            // Popping after the state has been saved throws IllegalStateException. It is swallowed
            // so the exit is still logged and navigation restored.
            try {
                getParentFragmentManager().popBackStack();
            } catch (IllegalStateException e) {
                // The back stack can't be popped in the current state; ignore.
            }
        }

        // This runs even when the fragment is not added, and returning true marks the press as
        // handled.
        FirebaseHelper.getInstance().logEvent("test_exit", mTestId.name());
        showBottomNavigation();
        return true;
    }

    @Override
    public boolean canGoBack() {
        return isAdded();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array means the request was cancelled. Clearing the flag lets a later
        // resume ask again.
        if (grantResults.length == 0) {
            mIsRequestingPermission = false;
        }
        PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, requestCode);
    }

    @Override
    public void onRequestPermissionsFinalResult(@NonNull PermissionsRequest request,
                                                boolean granted) {
        mIsRequestingPermission = false;
        // A denial leaves the test screen.
        if (!granted) {
            onBackPressed();
        }
    }

    @Override
    public void onTestDone() {
        // Ignored once the test is torn down, the activity is detached or finishing, or the
        // fragment is not resumed. Unlike onBackPressed, no 97 is sent and no exit event is
        // logged.
        if (mTest == null || mActivity == null || mActivity.isFinishing() || !isResumed()) {
            return;
        }

        getParentFragmentManager().popBackStack();
        showBottomNavigation();
    }

    @Override
    public void onTestTimeout() {
        onBackPressed();
    }

    @Override
    public boolean onKeyPress(int keyCode, @NonNull KeyEvent event) {
        // Returns whether the test consumed the key.
        return mTest.onKeyPress(mActivity, keyCode, event);
    }

    /**
     * Checks in order: multi-window mode, an open permission request, missing runtime permissions,
     * no CTA permission needed, CTA already accepted this time, and otherwise the CTA dialog.
     * Returns true only when the test resumed during this call. It returns false while a
     * permission request or the dialog is pending.
     */
    private boolean startTestIfPossible() {
        if (TestFunctionsKt.isInMultiWindowMode(mActivity)) {
            // Dropping the test makes later resumes show the not-available toast instead.
            mTest = null;
            TestFunctionsKt.showMultiWindowToast(mActivity);
            onBackPressed();
            return false;
        } else if (!mIsRequestingPermission) {
            if (isPermissionRequired(mTest.getTestData())) {
                // The flag blocks repeat requests until onRequestPermissionsFinalResult or an
                // empty result clears it.
                mIsRequestingPermission = true;
                PermissionUtil.requestPermissions(mTest.getTestData()
                        .getRequiredPermissionsRequest(), TestFragment.this);
            } else if (mTest.getTestData().getCtaPermission() == null) {
                mTest.resume();
                return true;
            } else if (mTest.acceptedCTAThisTime()) {
                mTest.resume();
                return true;
            } else {
                final CTA instance = CTA.getInstance(mActivity);
                // The callback runs later, possibly after the fragment was removed or the test
                // released, hence the checks below.
                instance.requestPermission(mActivity, mTest.getTestData().getCtaPermission(),
                        mTest.getTestData().getCtaMessageResId(), (success, fragmentActivity) -> {
                            if (isAdded()) {
                                // The test may have been released while the dialog was shown
                                final AbstractTest testReference = mTest;
                                if (testReference != null) {
                                    if (success) {
                                        testReference.resume();
                                        // Set here directly because onResume already stored false
                                        // for this period, and onPause needs it to pause this
                                        // test.
                                        mIsTestResumed = true;
                                    } else {
                                        // The snackbar appears only when the refusal is persisted.
                                        // The cast requires the callback's activity to be an
                                        // AbstractNavigateActivity.
                                        if (instance.isPersisted(
                                                testReference.getTestData().getCtaPermission())) {
                                            SnackbarFunctionsKt.showCtaSnackbar(
                                                    (AbstractNavigateActivity) fragmentActivity,
                                                    testReference.getTestData().getCtaPermission());
                                        }
                                        onBackPressed();
                                    }
                                    // Records the outcome; after an acceptance, the next
                                    // startTestIfPossible resumes the test without the dialog.
                                    testReference.setAcceptedCTAThisTime(success);
                                }
                            }
                        });
            }
        }
        return false;
    }

    private void sendResult(TestResultCode result) {
        // OK maps to 1; FAIL or any other code maps to 0.
        callOnActivityResult(TestResultCode.OK.equals(result) ? 1 : 0);
    }

    private void callOnActivityResult(int result) {
        // Without a target fragment, nothing is delivered. Otherwise the target gets the stored
        // request code, the result and null data.
        Fragment caller = getTargetFragment();
        if (caller == null) {
            return;
        }

        caller.onActivityResult(getTargetRequestCode(), result, null);
    }
}
