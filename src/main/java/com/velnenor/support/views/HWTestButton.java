/*
 * Shows one related hardware test as a tappable row: initialize stores the device card, installs a
 * click handler and fills the title, image and latest result through setDataInfo. A tap opens the
 * test's fragment through the hosting navigate activity, unless the activity is in multi-window
 * mode, where a toast appears instead. While attached to an AbstractNavigateActivity the row
 * listens for activity resumes and rebuilds its data, so the latest stored result shows again
 * after each resume. A row whose hardware is not supported hides itself.
 */
package com.velnenor.support.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestId;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.fragment.TestFragment;
import com.velnenor.support.fragment.TestFragmentArgs;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardFunctionsKt;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

/**
 * This class represents the button that holds information about an hardware test.
 */
public class HWTestButton extends LinearLayout implements AbstractNavigateActivity.ActivityResumeListener {
    /**
     * Passed to the click helper; taps that its click() rejects are ignored.
     */
    private static final long MINIMUM_CLICK_DELAY = 500L;
    private DeviceCard mDeviceCard;
    private final ImageView mResultView;
    private final ImageView mImageView;
    private final TextView mTitle;
    private TestData mTestData;
    /**
     * The constructor's context; resume listening happens only when this context is itself an
     * AbstractNavigateActivity, while taps resolve the activity through scanForActivity.
     */
    private final Context mContext;

    private ClickDelayHelper mClickDelayHelper;

    public HWTestButton(Context context) {
        this(context, null);
    }

    public HWTestButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        inflate(context, R.layout.test_list_item, this);

        mTitle = findViewById(R.id.testItemNameText);
        mImageView = findViewById(R.id.testItemImage);
        mResultView = findViewById(R.id.resultImageView);

        mClickDelayHelper = new ClickDelayHelper(MINIMUM_CLICK_DELAY);
    }

    /**
     * Initialize view to display test information
     *
     * @param deviceCard Device card that has test item
     * @param newVersion unused
     */
    public void initialize(DeviceCard deviceCard, boolean newVersion) {
        mDeviceCard = deviceCard;
        // With a null card the row gets no click handler and no data.
        if (deviceCard != null) {
            setOnClickListener(view -> {
                // Both the click gate and the test data must be present; until setDataInfo finds a
                // test id, taps do nothing.
                if (mClickDelayHelper.click() && mTestData != null) {
                    Activity activity = InDeviceUtils.scanForActivity(getContext());
                    if (activity.isInMultiWindowMode()) {
                        Toast.makeText(activity, activity.getString(R.string.toast_exit_multi_window), Toast.LENGTH_SHORT).show();
                    } else {
                        FirebaseHelper.getInstance().logEvent("Click", "Related test", null, mTestData.getTestId().toString());
                        // The activity must be an AbstractNavigateActivity for the cast below; the
                        // test id and the RELATED_TESTS origin travel as fragment arguments.
                        TestFragmentArgs args = new TestFragmentArgs(mTestData.getTestId(), TestFragmentArgs.StartedFrom.RELATED_TESTS, null);
                        ((AbstractNavigateActivity) activity).navigateToFragment(TestFragment.FRAGMENT_ID, args.toBundle(), null, 1);
                    }
                }
            });
            setDataInfo();
        }
    }

    private void setDataInfo() {
        TestId id = DeviceCardFunctionsKt.getTestInfoItemId(mDeviceCard);
        // No test mapped to this card: the row keeps whatever it showed before.
        if (id != null) {
            mTestData = TestData.createWith(id, mContext);
            if (isHardwareSupported()) {
                // A right-to-left mark leads the name in RTL layouts so the text runs in the right
                // direction.
                String testName = InDeviceUtils.isRtl(mContext) ? "\u200F" : "";
                testName += mContext.getString(mTestData.getNameResId());
                mTitle.setText(testName);

                int result = mTestData.getLatestTestResult();

                mImageView.setVisibility(View.VISIBLE);
                int drawableId = mTestData.getListImageId();
                // A list image id of 0 means the test has no image, so the image view is hidden.
                if (drawableId == 0) {
                    mImageView.setVisibility(View.GONE);
                } else {
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(drawableId);
                }

                // 0 = failed, 1 = passed, 99 = no result
                if (result == 0) {
                    mResultView.setImageResource(R.drawable.ic_fail);
                    mResultView.setContentDescription(mContext.getString(R.string.test_failed));
                    mResultView.setVisibility(VISIBLE);
                } else if (result == 1) {
                    mResultView.setImageResource(R.drawable.ic_check_green_24dp);
                    mResultView.setContentDescription(mContext.getString(R.string.test_passed));
                    mResultView.setVisibility(VISIBLE);
                } else if (result == 99) {
                    mResultView.setVisibility(View.GONE);
                }
            } else {
                // Unsupported hardware hides the whole row.
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onActivityResume() {
        // Rebuilds the test data and re-reads the latest result, so the icon picks up any result
        // stored since the last fill.
        if (mDeviceCard != null) {
            setDataInfo();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and removed on detach, so the activity stops calling a
        // row that has left the window.
        if (mContext instanceof AbstractNavigateActivity) {
            ((AbstractNavigateActivity) mContext).addOnResumeListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext instanceof AbstractNavigateActivity) {
            ((AbstractNavigateActivity) mContext).removeOnResumeListener(this);
        }
    }

    public boolean isHardwareSupported() {
        // False until setDataInfo has created the test data.
        return mTestData != null && mTestData.isHardwareSupported();
    }
}
