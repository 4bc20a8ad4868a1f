package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestSubName;
import com.velnenor.support.R;
import com.velnenor.support.databinding.TestPhoneBinding;

/**
 * Front camera test
 */
public class FrontCameraTest extends CameraTest {

    /**
     * Constructor, to be called when activity is created
     *
     * @param binding    the view binding
     * @param activity   The activity containing this AbstractTest
     * @param testData The data and information required for this test
     */
    public FrontCameraTest(TestPhoneBinding binding, Activity activity,
                                TestData testData) {
        super(binding, activity, testData);
    }

    @Override
    public void bindView(View header, View rootView) {
        super.bindView(header, rootView);
        mTypeImage.setImageResource(R.drawable.ic_camera_front);
    }

    /**
     * Degrees to rotate the front camera image for the current display rotation. Each phone value
     * is the tablet value minus 90, wrapped to 0..359. For example, ROTATION_0 gives 270 on a
     * phone and 0 on a tablet.
     */
    @Override
    protected int getCameraRotationCorrection() {
        // With no activity there is no display to read, so no correction is applied.
        if (mParentActivity == null) {
            return 0;
        }
        int rotation = ((WindowManager) mParentActivity
                               .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                               .getRotation();
        // Correct the camera orientation according to the natural device
        // rotation
        int correction_phone = 0;
        int correction_tablet = 0;
        // A rotation value outside the four constants leaves both corrections at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                // Device in 'normal' portrait mode
                correction_phone = 270;
                correction_tablet = 0;
                break;
            case Surface.ROTATION_90:
                // Device in 'normal' landscape mode
                correction_phone = 0;
                correction_tablet = 90;
                break;
            case Surface.ROTATION_180:
                // Device in inverted portrait mode
                correction_phone = 90;
                correction_tablet = 180;
                break;
            case Surface.ROTATION_270:
                // Device in inverted landscape mode
                correction_phone = 180;
                correction_tablet = 270;
                break;
        }
        // The flag chooses which set of corrections is used. Both sets are always computed.
        if (mIsCameraPositionTablet) {
            return (correction_tablet);
        } else {
            return (correction_phone);
        }
    }

    @Override
    protected TestSubName getTestSubName(TestStep step) {
        switch (step) {
            case INFO:
            case VIEWFINDER:
                return TestSubName.FRONT_CAMERA_TAKE_PICTURE;
            case RESULT:
                return TestSubName.FRONT_CAMERA_EXIT;
            case ERROR:
                return TestSubName.FINALRESULT;
            default:
                return TestSubName.FRONT_CAMERA_TAKE_PICTURE;
        }
    }

    @Override
    protected boolean isFrontCamera() {
        return true;
    }

    @Override
    protected int getLensFacing() {
        return CameraCharacteristics.LENS_FACING_FRONT;
    }

    @Override
    protected int getIntroductionStringId() {
        return R.string.test_front_camera_introduction;
    }
}
