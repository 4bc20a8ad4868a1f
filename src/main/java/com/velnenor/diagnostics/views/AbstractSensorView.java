package com.velnenor.diagnostics.views;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnenor.diagnostics.utilities.filter.AverageFilter;

/**
 * Builds a starting orientation from the accelerometer and magnetometer, then follows it with the
 * gyroscope. Subclasses receive azimuth, pitch and roll in radians through calculateMovement.
 * resumeSensorView must run before any sensor event, since restart creates the buffers and
 * filters.
 */
public abstract class AbstractSensorView extends AppCompatImageView implements SensorEventListener {

    /**
     * Number of acceleration and magnetic samples needed before the initial orientation is calculated.
     */
    private static final int MIN_SAMPLE_COUNT = 30;

    /**
     * used for filtering the acceleration and magnetic sensor values
     */
    private static final int MEAN_FILTER_WINDOW = 10;

    /**
     * Orientation state, reset in restart()
     */
    private boolean mHasInitialOrientation = false;
    private boolean mGyroInitialized = false;
    private int mAccelerationSampleCount = 0;
    private int mMagneticSampleCount = 0;
    
    /**
     * Used for orientation calculation
     */
    private float[] mAacceleration;
    private float[] mMagnetic;
    private float[] mInitialRotationMatrix;
    private float[] mDeltaRotationVector;
    private float[] mDeltaRotationMatrix;
    private float[] mCurrentRotationMatrix;
    private float[] mGyroscopeOrientation;

    /**
     * Avarage filter to filter the sensor values
     */
    private AverageFilter mAccelerationAvarageFilter;
    private AverageFilter mMagneticAvarageFilter;

    private SensorManager mSensorManager;
    private int mDisplayRotation;

    /**
     * Needed for converting timestamps to deltaTime.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    public static final float EPSILON = 1e-9f;
    private long mTimestampOldCalibrated = 0;

    public AbstractSensorView(Context context) {
        this(context, null, 0);
    }

    public AbstractSensorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractSensorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Gives access to the windowManager from the calling activity.
     *
     * @param windowManager reference to the calling activitys windowManager.
     */
    public void setWindowManager(WindowManager windowManager) {
        // Rotation is read only here; a later display rotation is not picked up until this is
        // called again.
        mDisplayRotation = windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * Activity is resuming.
     * Resume visualization if it is a standalone activity or if the Activity is resuming from back-stack.
     */
    public void resumeSensorView() {
        // Discards all orientation state and filter history, then registers the three sensors
        // again.
        restart();
    }

    public void setSensorManager(SensorManager sensorManager) {
        mSensorManager = sensorManager;
    }

    /**
     * Activity is pausing.
     */
    public void pauseSensorView() {
        reset();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            onAccelerationSensorChanged(event.values, event.timestamp);
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            onMagneticSensorChanged(event.values, event.timestamp);
        }
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            onGyroscopeSensorChanged(event.values, event.timestamp);
        }
        // Redraws after every event from any of the three sensors.
        invalidate();
    }

    public void onAccelerationSensorChanged(float[] values, long timestamp) {
        // Copies into the 3-element buffer, so values longer than 3 would throw. The filter
        // returns a new array, which replaces the buffer.
        System.arraycopy(values, 0, mAacceleration, 0, values.length);
        mAacceleration = mAccelerationAvarageFilter.filterFloat(mAacceleration);

        // Only acceleration samples run this check. The orientation is computed on the first
        // acceleration sample after both counts exceed 30, so the 31st of each at the earliest.
        mAccelerationSampleCount++;
        // check if we have got 30 samples, both for acceleration and magnetic sensor, to build a baseline for the
        // orientation.
        if (mAccelerationSampleCount > MIN_SAMPLE_COUNT && mMagneticSampleCount > MIN_SAMPLE_COUNT && !mHasInitialOrientation) {
            calculateOrientation();
        }
    }

    public void onGyroscopeSensorChanged(float[] values, long timestamp) {
        // Gyroscope samples are ignored until the initial orientation exists.
        if (!mHasInitialOrientation) {
            return;
        }
        // Initialization of the gyroscope based rotation matrix, only done the first time after the initial
        // orientation is known.
        if (!mGyroInitialized) {
            // mCurrentRotationMatrix is identity here, so the product is the initial rotation,
            // which becomes the starting point.
            mCurrentRotationMatrix = matrixMultiplication(mCurrentRotationMatrix, mInitialRotationMatrix);
            mGyroInitialized = true;
        }

        // This timestep's delta rotation to be multiplied by the current rotation
        // after computing it from the gyro sample data.
        if (mTimestampOldCalibrated != 0) {
            // Reached only from the second sample on, since dT needs a previous timestamp. NS2S
            // turns nanoseconds into seconds: samples 5,000,000 ns apart give 0.005 s.
            final float dT = (timestamp - mTimestampOldCalibrated) * NS2S;
            // Axis of the rotation sample, not normalized yet.
            float axisX = values[0];
            float axisY = values[1];
            float axisZ = values[2];

            // Calculate the angular speed of the sample
            float omegaMagnitude = (float) Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);

            // Normalize the rotation vector if it's big enough to get the axis
            if (omegaMagnitude > EPSILON) {
                // Below EPSILON the axis stays unnormalized. The angle is then near zero, so the
                // delta rotation is close to identity.
                axisX /= omegaMagnitude;
                axisY /= omegaMagnitude;
                axisZ /= omegaMagnitude;
            }

            // Integrate around this axis with the angular speed by the timestep
            // in order to get a delta rotation from this sample over the timestep
            // We will convert this axis-angle representation of the delta rotation
            // into a quaternion before turning it into the rotation matrix.
            final double thetaOverTwo = omegaMagnitude * dT / 2.0f;
            // Unit quaternion (x, y, z, w) for a rotation of omegaMagnitude * dT radians. For
            // example, 1 rad/s over 0.01 s rotates 0.01 rad, giving w = cos(0.005).
            final float sinThetaOverTwo = (float) Math.sin(thetaOverTwo);
            final float cosThetaOverTwo = (float) Math.cos(thetaOverTwo);
            mDeltaRotationVector[0] = sinThetaOverTwo * axisX;
            mDeltaRotationVector[1] = sinThetaOverTwo * axisY;
            mDeltaRotationVector[2] = sinThetaOverTwo * axisZ;
            mDeltaRotationVector[3] = cosThetaOverTwo;
            // A 9-element target gets a 3x3 row-major matrix.
            SensorManager.getRotationMatrixFromVector(mDeltaRotationMatrix, mDeltaRotationVector);

            // Move current gyroscope orientation
            mCurrentRotationMatrix = matrixMultiplication(mCurrentRotationMatrix, mDeltaRotationMatrix);

            // Get the gyroscope based orientation from the rotation matrix
            SensorManager.getOrientation(mCurrentRotationMatrix, mGyroscopeOrientation);
            adjustAccelOrientation(mDisplayRotation, mGyroscopeOrientation);
            // Calculate the movement direction from orientation
            calculateMovement(
                    mGyroscopeOrientation[0], mGyroscopeOrientation[1], mGyroscopeOrientation[2], dT, mDisplayRotation);


        }
        // Stored on every sample once the orientation is known, including the first, which only
        // seeds it.
        mTimestampOldCalibrated = timestamp;
    }

    /**
     * Uses information of the display rotation to adjust the accelerometer orientation so that it becomes natural to
     * the user.
     *
     * @param displayRotation information about the device rotation such as Portrait (0) or
     *                        Landscape - Rotation left (1), Rotation right(3), or Reverse Portrait(2).
     * @param orientation     data that should be rotated.
     * @return rotated orientation which is natural to the user perspective in the current sensor display view.
     */
    public float[] adjustAccelOrientation(int displayRotation, float[] orientation) {
        // The input is never modified. ROTATION_0, 90 and 180 return a new 2-element array of the
        // first two values, swapped or negated. ROTATION_270 returns the input array itself. Any
        // other value returns two zeros.
        float[] accelOrientation = new float[2];
        switch (displayRotation) {
            case Surface.ROTATION_0:
                accelOrientation[0] = orientation[1];
                accelOrientation[1] = -orientation[0];
                break;
            case Surface.ROTATION_90:
                accelOrientation[0] = -orientation[0];
                accelOrientation[1] = -orientation[1];
                break;
            case Surface.ROTATION_180:
                accelOrientation[0] = -orientation[1];
                accelOrientation[1] = orientation[0];
                break;
            case Surface.ROTATION_270:
                return orientation;
            default:
                break;
        }
        return accelOrientation;
    }

    public void onMagneticSensorChanged(float[] values, long timestamp) {
        System.arraycopy(values, 0, mMagnetic, 0, values.length);
        mMagnetic = mMagneticAvarageFilter.filterFloat(mMagnetic);
        mMagneticSampleCount++;
    }

    /**
     * called after we have got MIN_SAMPLE_COUNT number of samples for both the acceleration and magnetic sensors in order
     * to get a base line reference when the sensor is triggered.
     */
    private void calculateOrientation() {
        // Returns false when the readings give no valid matrix. Nothing is unregistered then, and
        // the next acceleration sample tries again.
        mHasInitialOrientation =
                SensorManager.getRotationMatrix(mInitialRotationMatrix, null, mAacceleration, mMagnetic);
        // Unregister accelerometer and magnetic field sensor.

        if(mSensorManager!=null && mHasInitialOrientation) {
            // Once the baseline exists, only the gyroscope keeps reporting.
            mSensorManager.unregisterListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            mSensorManager.unregisterListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        }

    }

    private void initFilters() {
        // New filters on each restart, so no history survives a pause. Each averages the last 10
        // samples per axis.
        mAccelerationAvarageFilter = new AverageFilter();
        mAccelerationAvarageFilter.setHistorySize(MEAN_FILTER_WINDOW);

        mMagneticAvarageFilter = new AverageFilter();
        mMagneticAvarageFilter.setHistorySize(MEAN_FILTER_WINDOW);
    }

    /**
     * The member variables are initialized to zero.
     * The gyro matrices are configured to identity matrices.
     */
    protected void resetMaths() {
        // Fresh arrays, so results from before a restart are never reused.
        mAacceleration = new float[3];
        mMagnetic = new float[3];

        mInitialRotationMatrix = new float[9];

        mDeltaRotationVector = new float[4];
        mDeltaRotationMatrix = new float[9];

        mCurrentRotationMatrix = new float[9];

        mGyroscopeOrientation = new float[3];

        mAccelerationSampleCount = 0;
        mMagneticSampleCount = 0;

        mTimestampOldCalibrated = 0;

        // Initialize the gyroscope rotation matrix to identity.

        mCurrentRotationMatrix[0] = 1.0f;
        // Row-major 3x3: indexes 0, 4 and 8 form the diagonal.
        mCurrentRotationMatrix[4] = 1.0f;
        mCurrentRotationMatrix[8] = 1.0f;
    }

    /**
     * Update the current rotation matrix with new calibrated sensor data.
     *
     * @param matA matrix to be updated with new sensor input.
     * @param matB takes on values from mInitialRotationMatrix (first gyro input once) or previous mCurrentRotationMatrix.
     * @return the new calibrated matrix that can be translated to an orientation.
     */
    private float[] matrixMultiplication(float[] matA, float[] matB) {
        // Row-major 3x3 product matA times matB, written to a new array. The inputs are not
        // changed, so the result may replace either operand. The order of operands matters, since
        // the product is not commutative.
        float[] result = new float[9];

        result[0] = matA[0] * matB[0] + matA[1] * matB[3] + matA[2] * matB[6];
        result[1] = matA[0] * matB[1] + matA[1] * matB[4] + matA[2] * matB[7];
        result[2] = matA[0] * matB[2] + matA[1] * matB[5] + matA[2] * matB[8];

        result[3] = matA[3] * matB[0] + matA[4] * matB[3] + matA[5] * matB[6];
        result[4] = matA[3] * matB[1] + matA[4] * matB[4] + matA[5] * matB[7];
        result[5] = matA[3] * matB[2] + matA[4] * matB[5] + matA[5] * matB[8];

        result[6] = matA[6] * matB[0] + matA[7] * matB[3] + matA[8] * matB[6];
        result[7] = matA[6] * matB[1] + matA[7] * matB[4] + matA[8] * matB[7];
        result[8] = matA[6] * matB[2] + matA[7] * matB[5] + matA[8] * matB[8];

        return result;
    }

    abstract protected void calculateMovement(float azimuth, float pitch, float roll, float dT, int displayRotation);

    private void restart(){
        // Initiate Values
        resetMaths();
        initFilters();
        mAccelerationSampleCount = 0;
        mMagneticSampleCount = 0;
        mHasInitialOrientation = false;
        mGyroInitialized = false;
        // Without a sensor manager the state is still reset, but no sensor is registered.
        if(mSensorManager==null)
            return;

        // Start sensors just to get first sensor values
        mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
        mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_FASTEST);

    }

    private void reset() {
        if(mSensorManager==null)
            return;
        // Only the listeners stop; orientation state is kept until the next restart.
        mSensorManager.unregisterListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        mSensorManager.unregisterListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        mSensorManager.unregisterListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not needed.
    }

}
