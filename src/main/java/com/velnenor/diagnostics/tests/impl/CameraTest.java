/*
 * Runs a camera diagnostic as a short sequence of screens: an introduction, a live viewfinder with
 * a shutter button, the captured picture for the user to judge, or an error view. updateUI draws
 * the screen for the current TestStep, and step moves between steps. In the viewfinder,
 * startCamera chains RxJava stages across the main thread, io threads and a dedicated background
 * handler thread: it waits for the preview surface, picks the camera and sizes, sizes the texture
 * view, opens the device, builds a capture session and emits a Bundle once one JPEG has been
 * captured and cached. bindView must run first because it starts the handler thread that
 * closeCamera and every camera callback use, and tearDown releases the camera before stopping that
 * thread.
 */
package com.velnenor.diagnostics.tests.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;

import com.velnenor.diagnostics.persistence.externalstorage.ExternalStorageHelper;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.Misc;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.diagnostics.tests.TestSubName;
import com.velnenor.diagnostics.tests.cameratest.CameraNotFoundException;
import com.velnenor.diagnostics.tests.cameratest.Config;
import com.velnenor.diagnostics.views.AutoFitTextureView;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraTest extends AbstractTest {
    /**
     * Deadline in seconds for everything in startCamera before the timeout operator: waiting for
     * the surface, choosing the configuration, sizing the view, opening the camera and configuring
     * the session. Waiting for the user to press the shutter comes after the timeout operator, so
     * this deadline does not cover it.
     */
    private static final long CAMERA_OPEN_TIMEOUT_SECONDS = 5;
    /**
     * Upper bounds on the preview size given to chooseOptimalSize, applied after width and height
     * are swapped to match the sensor orientation in getPreviewSize.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;
    private static final String TAG = "CameraTest";

    private AppCompatImageView mImageView;
    private Button mTestEndButton;
    protected ImageView mTypeImage;
    private TextView mTextBodyBold;
    /**
     * Written on the main thread when capture succeeds and read on an io thread by
     * loadPictureBitmap, so it is volatile; it holds the cached image Uri under "imageResult".
     */
    private volatile Bundle mImageTestResults;
    /**
     * True while the result picture fills the screen; tapToZoom flips it and pause resets it, so a
     * resumed test always starts unzoomed.
     */
    private boolean mIsZoomed;

    /**
     * Created in resume and disposed in pause; startCamera and displayResults add their chains
     * here, so disposing it stops a pending camera start or image load, and it must exist before
     * updateUI runs.
     */
    private CompositeDisposable mDisposables;
    /**
     * Owns the looper for mBackgroundHandler, which camera open, session, capture and image
     * callbacks run on; it lives from bindView to tearDown.
     */
    private HandlerThread mBackgroundThread;
    private final CameraManager mCameraManager;
    private ConstraintLayout mErrorView;
    /**
     * Set on an io thread during startCamera and read later by setupCaptures to build the preview
     * and still requests.
     */
    private Config mConfig;

    /**
     * These camera objects are assigned from RxJava callbacks on io or background threads and
     * released by closeCamera on the handler thread, so they are shared across threads.
     */
    private volatile AutoFitTextureView mTextureView;
    private volatile ImageButton mTakePicture;
    private volatile Handler mBackgroundHandler;
    private volatile ImageReader mImageReader;
    private volatile Surface mSurface;
    private volatile CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private volatile MediaActionSound mActionSound;


    /**
     * Current screen of the test; starts at INFO and tearDown puts it back there.
     */
    private TestStep mTestStep = TestStep.INFO;
    /**
     * Computed once from the screen diagonal at construction; it selects which rotation table
     * getCameraOrientation uses.
     */
    protected final boolean mIsCameraPositionTablet;

    /**
     * step moves INFO to VIEWFINDER, then VIEWFINDER to RESULT on success or ERROR on failure;
     * RESULT moves to ERROR only on a backward step after an automatic FAIL, and ERROR never
     * changes.
     */
    protected enum TestStep {
        INFO,
        VIEWFINDER,
        RESULT,
        ERROR,
    }

    public CameraTest(TestPhoneBinding binding, Activity parent, TestData testData) {
        super(parent, binding, testData);
        mIsCameraPositionTablet = isCameraPositionTablet(parent);
        mCameraManager = (CameraManager)
                parent.getSystemService(Activity.CAMERA_SERVICE);
    }

    @Override
    public boolean showPreTestInstructions() {
        // Instructions appear only on the introduction step; once the viewfinder is open this
        // reports false.
        return mTestStep == TestStep.INFO;
    }

    protected int getIntroductionStringId() {
        return R.string.test_camera_introduction;
    }

    @Override
    public int getTestContentViewResourceId() {
        return R.layout.test_camera;
    }

    @Override
    public void bindView(View inflatedStub, View rootView) {
        super.bindView(inflatedStub, rootView);

        mTypeImage = rootView.findViewById(R.id.testTypeImage);
        mTypeImage.setVisibility(View.GONE);
        mNextButton.setOnClickListener(this);
        mTestEndButton = inflatedStub.findViewById(R.id.errorButtonTestDone);
        mTestEndButton.setOnClickListener(this);
        mImageView = inflatedStub.findViewById(R.id.imageResult);
        mImageView.setOnClickListener(this);
        mTextureView = inflatedStub.findViewById(R.id.cameraPreviewSurface);
        mTakePicture = inflatedStub.findViewById(R.id.button_take_picture);
        mErrorView = inflatedStub.findViewById(R.id.cameraError);
        mTextBody.setVisibility(View.GONE);
        mTextBodyBold = inflatedStub.findViewById(R.id.bodyTextBold);
        mButtonBarHolder.setVisibility(View.GONE);

        // From UPSIDE_DOWN_CAKE onward the overload that takes an export flag is used; earlier
        // versions call the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mParentActivity.registerReceiver(this, new IntentFilter(Intent.ACTION_CAMERA_BUTTON), Context.RECEIVER_EXPORTED);
        } else {
            mParentActivity.registerReceiver(this, new IntentFilter(Intent.ACTION_CAMERA_BUTTON));
        }

        // Started here rather than in displayViewFinder, so mBackgroundHandler exists before
        // startCamera, closeCamera or pause can post to it.
        startBackgroundThread();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        abortBroadcast();
    }

    @Override
    public void pause() {
        mIsZoomed = false;
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (mTestStep == TestStep.VIEWFINDER) {
            closeCamera();
        }
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        mDisposables = new CompositeDisposable();
        updateUI();
    }

    @Override
    public void tearDown() {
        super.tearDown();
        mParentActivity.unregisterReceiver(this);
        closeCamera();
        stopBackgroundThread();
        mTestStep = TestStep.INFO;
    }

    @Override
    protected void handleClick(View v) {
        // Clicks while paused are dropped, since the disposables are gone and a new camera or
        // image chain would have nowhere to be tracked.
        if (!mIsResumed) {
            return;
        }

        switch (v.getId()) {
            case R.id.buttonTestNext:
                // Each handled click logs an analytics event before acting; the next button
                // advances the step and tapping the result image toggles zoom.
                FirebaseHelper.getInstance().logEvent(
                        "Click", "test_next_step");
                step(true);
                break;
            case R.id.imageResult:
                FirebaseHelper.getInstance().logEvent(
                        "Click", "test_camera_zoom");
                tapToZoom();
                break;
            default:
                super.handleClick(v);
        }
    }

    @Override
    public boolean onKeyPress(Context context, int keyCode, KeyEvent keyEvent) {
        // Returns true only for the focus and camera keys and false for every other key.
        return keyCode == KeyEvent.KEYCODE_FOCUS
                || keyCode == KeyEvent.KEYCODE_CAMERA;
    }

    private void closeCamera() {
        // Release runs on the background handler, the same thread the camera callbacks use. The
        // session is closed before its device, and the reader and preview surface after the
        // device. Each field is nulled after release, so repeated calls do nothing, but the call
        // needs the handler created in bindView.
        mBackgroundHandler.post(() -> {
            if (mActionSound != null) {
                mActionSound.release();
                mActionSound = null;
            }
            if (mCaptureSession != null) {
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        });
    }

    @SuppressLint("CheckResult")
    private Single<CameraCaptureSession> createCaptureSession(final CameraDevice device, final List<Surface> surfaces) {
        return Single.create(emitter -> device.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(@NonNull CameraCaptureSession session) {
                if (emitter.isDisposed()) {
                    session.close();
                    return;
                }
                emitter.onSuccess(session);
            }

            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(
                        new Throwable("Camera capture session configuration failed."));
            }
        }, mBackgroundHandler));
    }

    /**
     * Returns null when the file cannot be opened; a failure to close the stream is only logged
     * and the decoded bitmap is still returned.
     */
    private Bitmap decodeFile(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            FileInputStream stream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            try {
                stream.close();
            } catch (IOException e) {
                Log.v(TAG, "Error", e);
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            Log.v(TAG, "Error", e);
        }
        return null;
    }

    private void displayError(){
        // Leaves full screen, lets the screen turn off again, hides the preview, picture, text and
        // button bars, and shows only the error view.
        mParentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        transparentNavigation(false);
        ((InDeviceMainActivity) mParentActivity).setFullScreen(false, false);
        mButtonBarHolder.setVisibility(View.GONE);
        mEvaluationButtonBar.setVisibility(View.GONE);
        mNextButtonBar.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
        mTextHolder.setVisibility(View.GONE);
        mTakePicture.setVisibility(View.GONE);
        mTextureView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mProgressText.setVisibility(View.GONE);
    }

    private void displayInfoUI() {
        // Shows the introduction text, the type image and the next button bar; pressing next calls
        // step(true), which opens the viewfinder.
        mTypeImage.setVisibility(View.VISIBLE);
        mButtonBarHolder.setVisibility(View.VISIBLE);
        mEvaluationButtonBar.setVisibility(View.GONE);
        mNextButtonBar.setVisibility(View.VISIBLE);

        mTextHeader.setText(getIntroductionStringId());
        mTextBodyBold.setText(R.string.test_camera_introduction_extra);
        mTextBodyBold.setVisibility(View.VISIBLE);
        mTextHolder.setVisibility(View.VISIBLE);
    }

    private void displayResults() {
        // Restores the normal window, shows the evaluation bar, and decodes the captured picture
        // on an io thread before showing it on the main thread.
        mTypeImage.setVisibility(View.GONE);
        mParentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        transparentNavigation(false);
        ((InDeviceMainActivity) mParentActivity).setFullScreen(false, false);
        mProgressText.setVisibility(View.GONE);
        mNextButtonBar.setVisibility(View.GONE);
        mEvaluationButtonBar.setVisibility(View.VISIBLE);
        mTakePicture.setVisibility(View.GONE);
        mButtonBarHolder.setVisibility(View.VISIBLE);
        mTextureView.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
        mTextHolder.setVisibility(View.VISIBLE);
        mTextHeader.setText(R.string.test_camera_test_after_picture);
        mTextBodyBold.setVisibility(View.GONE);
        // Success sets the automatic result to OK. On failure the result is set to FAIL first, so
        // step(false) from RESULT moves to ERROR, because that branch checks for a FAIL automatic
        // result.
        mDisposables.add(Single.create(emitter -> emitter.onSuccess(loadPictureBitmap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bitmap) -> {
                    mImageView.setImageBitmap((Bitmap) bitmap);
                    mImageView.setVisibility(View.VISIBLE);
                    setAutoResult(TestResultCode.OK);
                }, (error) -> {
                    Log.d(TAG, error.toString());
                    setError(error);
                    setAutoResult(TestResultCode.FAIL);
                    step(false);
                }));
    }

    private void displayViewFinder() {
        // Keeps the screen on and draws under the system bars while previewing, then starts the
        // camera chain, which can only finish by moving the step forward or back.
        mParentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((InDeviceMainActivity) mParentActivity).setFullScreen(true, false);
        transparentNavigation(true);
        mButtonBarHolder.setVisibility(View.GONE);
        mTextHolder.setVisibility(View.GONE);
        mTypeImage.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mTextureView.setVisibility(View.VISIBLE);
        mTakePicture.setVisibility(View.VISIBLE);
        startCamera();
    }

    private String getCameraId(CameraManager manager, int lensFacing) throws Exception {
        // Returns the first camera in list order whose facing matches and that has a stream
        // configuration map. For example, asking for a back lens with cameras "0" (back) and "1"
        // (front) returns "0". When nothing matches it throws CameraNotFoundException, which ends
        // startCamera in the error path.
        for (String cameraId : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing == null || facing != lensFacing) {
                continue;
            }
            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                continue;
            }
            return cameraId;
        }
        throw new CameraNotFoundException(lensFacing);
    }

    private int getCameraOrientation() {
        // Gives the JPEG rotation for the current display rotation. On a tablet, 0 maps to 0, 90
        // to 270, 180 to 180 and 270 to 90. On a phone, 90 maps to 0, 270 to 180, and both 0 and
        // 180 map to 90, so a phone held upright yields 90.
        Display display = mParentActivity.getSystemService(WindowManager.class).getDefaultDisplay();

        if (mIsCameraPositionTablet) {
            switch (display.getRotation()) {
                case Surface.ROTATION_0:
                    return 0;
                case Surface.ROTATION_90:
                    return 270;
                case Surface.ROTATION_180:
                    return 180;
                default:
                    return 90;
            }
        } else {
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                    return 0;
                case Surface.ROTATION_270:
                    return 180;
                default:
                    return 90;
            }
        }
    }

    private Size getCaptureSize(int width, int height, StreamConfigurationMap map) {
        // Sorts the JPEG sizes by area, smallest first, and takes the first whose area is at least
        // the surface area, or the largest if none is. For example, a 1080×1920 surface (2,073,600
        // pixels) facing 1280×720, 1920×1080 and 4032×3024 selects 1920×1080, since equal areas
        // count. The areas are computed as long so large products do not overflow.
        long area = (long) width * height;
        List<Size> sizesList = Arrays.asList(map.getOutputSizes(ImageFormat.JPEG));
        Collections.sort(sizesList, new CompareSizesByArea());

        for (Size candidateSize : sizesList) {
            long candidateSizeArea = (long) candidateSize.getWidth() * candidateSize.getHeight();
            if (area <= candidateSizeArea) {
                return candidateSize;
            }
        }
        return sizesList.get(sizesList.size() - 1);
    }

    private Config getConfiguration(CameraManager manager, int surfaceWidth, int surfaceHeight)
            throws Exception {
        // Builds every setting the chain needs from the measured surface size: camera id, JPEG
        // capture size, preview size, view transform and whether auto flash can be used. The
        // capture size is also the aspect ratio the preview must match.
        String cameraId = getCameraId(manager, getLensFacing());
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap map = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        Size captureSize = getCaptureSize(surfaceWidth, surfaceHeight, map);
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int displayRotation = getDisplayRotation();
        Size previewSize = getPreviewSize(surfaceWidth, surfaceHeight, map,
                displayRotation, sensorOrientation, captureSize);
        Matrix transform = getTransform(surfaceWidth, surfaceHeight, displayRotation, previewSize);
        boolean autoFlash = isFlashSupported(characteristics);
        return new Config(cameraId, captureSize, previewSize, transform, autoFlash);
    }

    private int getDisplayRotation() {
        // Returns one of the Surface.ROTATION_ constants, which getPreviewSize and getTransform
        // compare against.
        return mParentActivity.getSystemService(WindowManager.class)
                .getDefaultDisplay().getRotation();
    }

    private ImageReader getImageReader(Config config) {
        // JPEG reader at the capture size holding at most two images; the listener in
        // setupCaptures copies each image and closes it, so a slot is freed before the next
        // capture.
        Size captureSize = config.captureSize;
        return ImageReader.newInstance(
                captureSize.getWidth(), captureSize.getHeight(), ImageFormat.JPEG, 2);
    }

    private Size getPreviewSize(int width, int height, StreamConfigurationMap map,
                                int displayRotation, Integer sensorOrientation, Size captureSize) {
        int rotatedPreviewWidth = width;
        int rotatedPreviewHeight = height;
        int maxPreviewWidth = width;
        int maxPreviewHeight = height;
        if (sensorOrientation != null) {
            switch (displayRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    if (sensorOrientation == 90 || sensorOrientation == 270) {
                        rotatedPreviewWidth = height;
                        rotatedPreviewHeight = width;
                        maxPreviewWidth = height;
                        maxPreviewHeight = width;
                    }
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    if (sensorOrientation == 0 || sensorOrientation == 180) {
                        rotatedPreviewWidth = height;
                        rotatedPreviewHeight = width;
                        maxPreviewWidth = height;
                        maxPreviewHeight = width;
                    }
                    break;
                default:
                    Log.e(TAG, "Display rotation is invalid: " + displayRotation);
            }
        }

        if (maxPreviewWidth > MAX_PREVIEW_WIDTH) {
            maxPreviewWidth = MAX_PREVIEW_WIDTH;
        }

        if (maxPreviewHeight > MAX_PREVIEW_HEIGHT) {
            maxPreviewHeight = MAX_PREVIEW_HEIGHT;
        }

        return chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture.class),
                rotatedPreviewWidth, rotatedPreviewHeight,
                maxPreviewWidth, maxPreviewHeight,
                captureSize
        );
    }

    private CaptureRequest getRequest(
            CameraDevice device, Config config, Surface target, int template
    ) throws CameraAccessException {
        CaptureRequest.Builder requestBuilder = device.createCaptureRequest(template);
        requestBuilder.addTarget(target);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (config.autoFlash) {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        }

        // Rotate the captured JPEG according to the current display orientation.
        if (template == CameraDevice.TEMPLATE_STILL_CAPTURE) {
            requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, getCameraOrientation());
        }
        return requestBuilder.build();
    }

    @SuppressLint("CheckResult")
    private Single<Pair<Integer, Integer>> getSurfaceDimensions() {
        return Single.create(emitter -> {
            if (mTextureView.isAvailable()) {
                emitter.onSuccess(new Pair<Integer, Integer>(
                        mTextureView.getWidth(), mTextureView.getHeight()
                ));
                return;
            }

            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                      int width, int height) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    mTextureView.setSurfaceTextureListener(null);
                    emitter.onSuccess(new Pair<Integer, Integer>(width, height));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                        int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    if (!emitter.isDisposed()) {
                        mTextureView.setSurfaceTextureListener(null);
                        emitter.onError(new Throwable("Camera preview surface was destroyed."));
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        });
    }

    private List<Surface> getSurfaces() {
        // Order matters: index 0 is the preview surface and index 1 the image reader surface,
        // which setupCaptures reads by position. Both mSurface and mImageReader must already be
        // set.
        List<Surface> surfaces = new ArrayList<>();
        surfaces.add(mSurface);
        surfaces.add(mImageReader.getSurface());
        return surfaces;
    }

    private Matrix getTransform(int width, int height, int displayRotation, Size previewSize) {
        // For display rotations 90 and 270 it maps the view onto the preview buffer, with width
        // and height swapped and centred on the view, scales it to fill and rotates by 90 ×
        // (rotation − 2): −90 degrees for ROTATION_90 and 90 degrees for ROTATION_270. At 180 it
        // only rotates half a turn, and at 0 it returns the identity matrix.
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        RectF bufferRect = new RectF(0, 0,
                previewSize.getHeight(), previewSize.getWidth()
        );

        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == displayRotation || Surface.ROTATION_270 == displayRotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            matrix.postScale(
                    (float) height / previewSize.getHeight(),
                    (float) width / previewSize.getWidth(),
                    centerX, centerY);
            matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == displayRotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        return matrix;
    }

    private boolean isFlashSupported(CameraCharacteristics characteristics) {
        // A missing flash-availability value is treated as no flash, so auto-flash exposure is
        // never requested for it.
        Boolean result = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (result == null) {
            return false;
        }
        return result;
    }

    private Bitmap loadPictureBitmap() throws IOException {
        // Runs on an io thread from displayResults. It reads the cached file path from the result
        // Bundle, turns its EXIF orientation into degrees with exifToDegrees, then decodes the
        // file and rotates it with filtering into a new bitmap.
        Uri uri = mImageTestResults.getParcelable("imageResult");
        ExifInterface exif = new ExifInterface(uri.getPath());
        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
        );
        boolean isLandscape = mParentActivity.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int angle = exifToDegrees(orientation, isFrontCamera(), isLandscape);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap = decodeFile(new File(uri.getPath()));
        return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @SuppressLint("CheckResult")
    private Single<CameraDevice> openCamera(Config config) {
        return Single.create(emitter -> {
            CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    if (emitter.isDisposed()) {
                        camera.close();
                        return;
                    }
                    emitter.onSuccess(camera);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    emitter.onError(new Throwable("Camera device was disconnected."));
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    emitter.onError(new Throwable("Camera device error: " + error));
                }
            };

            mCameraManager.openCamera(config.cameraId, deviceCallback, mBackgroundHandler);
        });
    }

    // Attaches the error and its stack trace to the test's misc data.
    private void setError(Throwable e) {
        List<Misc> miscs = new ArrayList<>();
        miscs.add(new Misc(mParentActivity.getString(R.string.error), e.toString()));
        String printStack = Log.getStackTraceString(e);
        miscs.add(new Misc(mParentActivity.getString(R.string.error_stacktrace), printStack));
        setMiscData(miscs);
    }

    private Single<Bundle> setupCaptures(
            final CameraDevice cameraDevice, final Config config,
            final List<Surface> surfaces, final CameraCaptureSession session
    ) {
        return Single.create(new SingleOnSubscribe<Bundle>() {
            @Override
            public void subscribe(SingleEmitter<Bundle> emitter) throws Exception {
                Surface surfaceTexture = surfaces.get(0);
                Surface imageReader = surfaces.get(1);
                CaptureRequest previewRequest = getRequest(
                        cameraDevice, config, surfaceTexture, CameraDevice.TEMPLATE_PREVIEW
                );
                // The preview repeats with no capture callback until the shutter press stops it.
                session.setRepeatingRequest(previewRequest, null, mBackgroundHandler);

                // The shutter sound is loaded before the button is armed; closeCamera releases it.
                mActionSound = new MediaActionSound();
                mActionSound.load(MediaActionSound.SHUTTER_CLICK);
                CaptureRequest pictureRequest = getRequest(
                        cameraDevice, config, imageReader, CameraDevice.TEMPLATE_STILL_CAPTURE
                );
                CameraCaptureSession.CaptureCallback sessionCallback = new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureStarted(
                            @NonNull CameraCaptureSession session,
                            @NonNull CaptureRequest request,
                            long timestamp, long frameNumber
                    ) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber);
                        if (emitter.isDisposed()) {
                            return;
                        }
                        mActionSound.play(MediaActionSound.SHUTTER_CLICK);
                    }

                    @Override
                    public void onCaptureCompleted(
                            @NonNull CameraCaptureSession session,
                            @NonNull CaptureRequest request,
                            @NonNull TotalCaptureResult result
                    ) {
                        // Test timer stops when the capture has completed.
                        stopTimer();
                    }
                };
                mTakePicture.setOnClickListener(view -> {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    try {
                        // The repeating preview is stopped before the still capture is queued, so
                        // the still request is not interleaved with preview frames.
                        session.stopRepeating();
                        session.capture(pictureRequest, sessionCallback, mBackgroundHandler);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                });
                mImageReader.setOnImageAvailableListener(reader -> {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    try {
                        // The JPEG bytes are copied out before image.close() returns the buffer to
                        // the reader. The cached file's Uri and the rotation correction travel in
                        // the Bundle that startCamera stores as mImageTestResults.
                        Image image = reader.acquireLatestImage();
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        byte[] data = new byte[buffer.remaining()];
                        buffer.get(data);
                        image.close();
                        ExternalStorageHelper helper = new ExternalStorageHelper();
                        Uri fileResult = helper.cacheImageTestResult(mParentActivity, data);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("imageResult", fileResult);
                        bundle.putInt("imageRotationCorrection", getCameraRotationCorrection());
                        emitter.onSuccess(bundle);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }, mBackgroundHandler);
            }
        });
    }

    @SuppressLint("CheckResult")
    private Single<Config> setupTextureView(Config config) {
        return Single.create(emitter -> {
            final Size previewSize = config.previewSize;
            final int previewWidth = previewSize.getWidth();
            final int previewHeight = previewSize.getHeight();
            mTextureView.setTransform(config.transform);
            boolean isLandscape = mParentActivity.getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isLandscape) {
                mTextureView.setAspectRatio(previewWidth, previewHeight);
            } else {
                mTextureView.setAspectRatio(previewHeight, previewWidth);
            }
            if (isFrontCamera()) {
                if (getDisplayRotation() == Surface.ROTATION_0) {
                    mTextureView.requestLayout();
                } else {
                    mTextureView.forceLayout();
                }
            } else {
                mTextureView.requestLayout();
            }
            mTextureView.post(() -> {
                if (emitter.isDisposed()) {
                    return;
                }
                mTextureView.getSurfaceTexture()
                        .setDefaultBufferSize(previewWidth, previewHeight);
                emitter.onSuccess(config);
            });
        });
    }

    private void startBackgroundThread() {
        // Creates the handler thread and its handler together, so mBackgroundHandler always
        // belongs to the current mBackgroundThread.
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void startCamera() {
        // Subscribes to the surface wait on the main thread, picks the configuration and image
        // reader on io, and sizes the view and wraps its texture in a Surface back on the main
        // thread. It then opens the camera and creates the session, storing each resource as it
        // arrives so closeCamera can release it even if a later stage fails. Success moves to
        // RESULT with an automatic OK; any error or timeout records the error and moves to ERROR
        // with FAIL.
        mDisposables.add(getSurfaceDimensions()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map((dims) -> getConfiguration(mCameraManager, dims.first, dims.second))
                .doOnSuccess((config) -> {
                    mConfig = config;
                    mImageReader = getImageReader(config);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::setupTextureView)
                .doOnSuccess((config) -> mSurface = new Surface(mTextureView.getSurfaceTexture()))
                .observeOn(Schedulers.io())
                .flatMap(this::openCamera)
                .doOnSuccess((camera) -> mCameraDevice = camera)
                .flatMap((cameraDevice) -> createCaptureSession(cameraDevice, getSurfaces()))
                .doOnSuccess((session) -> mCaptureSession = session)
                .timeout(CAMERA_OPEN_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .flatMap((session) -> setupCaptures(mCameraDevice, mConfig, getSurfaces(), session))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((imageTestResults) -> {
                    mImageTestResults = imageTestResults;
                    setAutoResult(TestResultCode.OK);
                    step(true);
                }, (error) -> {
                    Log.d(TAG, error.toString());
                    setError(error);
                    setAutoResult(TestResultCode.FAIL);
                    step(false);
                }));
    }

    private void step(boolean forward) {
        // INFO records the test start time and opens the viewfinder. VIEWFINDER logs its subtest
        // and moves to RESULT or ERROR, closing the camera either way. RESULT logs its subtest and
        // moves to ERROR only on a backward step after an automatic FAIL; otherwise it stays and
        // updateUI draws it again. Every call ends by redrawing the current step.
        switch (mTestStep) {
            case INFO:
                mTestStep = TestStep.VIEWFINDER;
                mTestStartTime = System.currentTimeMillis();
                break;
            case VIEWFINDER:
                logSubTestStatus(getTestSubName(mTestStep));
                if (forward) {
                    mTestStep = TestStep.RESULT;
                } else {
                    mTestStep = TestStep.ERROR;
                }
                closeCamera();
                break;
            case RESULT:
                logSubTestStatus(getTestSubName(mTestStep));
                if (!forward && mAutoResult == TestResultCode.FAIL) {
                    mTestStep = TestStep.ERROR;
                }
                break;
            case ERROR:
            default:
                break;
        }

        updateUI();
    }

    private void stopBackgroundThread() {
        // quitSafely lets queued messages, including a pending closeCamera release, run before the
        // looper stops. If the join is interrupted, the fields keep their old values.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            // Ignore any exception
        }
    }

    private void tapToZoom() {
        // Toggles between the normal layout, with 10 dp margins on every side but the bottom, and
        // a full-screen picture with no margins and the bars and header hidden. For example, at a
        // density of 3, 10 dp becomes 30 pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mParentActivity.getResources().getDisplayMetrics());
        if (mIsZoomed) {
            mEvaluationButtonBar.setVisibility(View.VISIBLE);
            mTextHolder.setVisibility(View.VISIBLE);
            mTextHeader.setVisibility(View.VISIBLE);
            params.setMargins(pixels, pixels, pixels, 0);
            ((InDeviceMainActivity) mParentActivity).setFullScreen(false, true);
        } else {
            mEvaluationButtonBar.setVisibility(View.GONE);
            mTextHeader.setVisibility(View.GONE);
            mTextHolder.setVisibility(View.GONE);
            params.setMargins(0, 0, 0, 0);
            ((InDeviceMainActivity) mParentActivity).setFullScreen(true, true);
        }
        mImageView.setLayoutParams(params);
        mIsZoomed = !mIsZoomed;
    }

    private void transparentNavigation(boolean transparent) {
        // Layout-no-limits lets the preview draw under the system bars; the viewfinder turns it
        // on, and the result and error screens turn it off.
        Window window = mParentActivity.getWindow();
        if (transparent) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void updateUI() {
        // Draws the screen for the current step; showing VIEWFINDER also starts the camera and
        // showing RESULT starts the image load, so each call can begin new work.
        switch (mTestStep) {
            case INFO:
                displayInfoUI();
                break;
            case VIEWFINDER:
                displayViewFinder();
                break;
            case RESULT:
                displayResults();
                break;
            case ERROR:
                displayError();
                break;
            default:
                break;
        }
    }

    private static int exifToDegrees(int exifOrientation, boolean flip, boolean isLandscape) {
        // The three rotate tags map to 90, 180 and 270 degrees and any other tag to 0. With flip
        // set outside landscape, 180 is added, so a ROTATE_270 tag on a front camera held upright
        // gives 450, which Matrix treats as 90.
        int degrees = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        }

        if (flip && !isLandscape) {
            degrees += 180;
        }

        return degrees;
    }

    protected int getCameraRotationCorrection() {
        // Stored in the result Bundle as "imageRotationCorrection"; by default it equals the JPEG
        // orientation set on the still request.
        return getCameraOrientation();
    }

    protected boolean isFrontCamera() {
        // The default of false means no EXIF flip and a plain layout request for the preview;
        // overriding it changes both.
        return false;
    }

    /**
     * Determines whether the device is a tablet from its physical screen diagonal.
     * @param context The context.
     * @return True if the screen diagonal is at least 9 inches.
     */
    private boolean isCameraPositionTablet(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = InDeviceUtils.scanForActivity(context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch gives the screen size in inches. For example, 1600×2560
        // at 240 dpi gives about 6.67 by 10.67 inches and a diagonal near 12.6, which counts as a
        // tablet.
        float width = (metrics.widthPixels) / metrics.xdpi;
        float height = (metrics.heightPixels) / metrics.ydpi;
        double size = Math.sqrt(Math.pow(width, 2)
                + Math.pow(height, 2));

        return size >= 9;
    }

    protected int getLensFacing() {
        // The lens direction used by getCameraId; the default selects a back-facing camera.
        return CameraCharacteristics.LENS_FACING_BACK;
    }

    protected TestSubName getTestSubName(TestStep testStep) {
        // Names the subtest logged by step for the step being left: the picture step for INFO and
        // VIEWFINDER, the exit step for RESULT and the final result for ERROR.
        switch (testStep) {
            case INFO:
            case VIEWFINDER:
                return TestSubName.CAMERA_TAKE_PICTURE;
            case RESULT:
                return TestSubName.CAMERA_TEST_EXIT;
            case ERROR:
                return TestSubName.FINALRESULT;
            default:
                return TestSubName.CAMERA_TAKE_PICTURE;
        }
    }

    @Override
    protected TestResultCode getFinalAutoResult() {
        // A test that ends while still in the viewfinder, with no picture yet, reports NS;
        // otherwise it reports the last automatic result.
        if (mTestStep == TestStep.VIEWFINDER) {
            return TestResultCode.NS;
        } else { // ready, display result or exit by user input
            return mAutoResult;
        }
    }

    @Override
    protected TestResultCode getFinalManualResult() {
        // Leaving the result screen before the user judged the picture as OK or FAIL reports NS
        // instead of the pending manual code.
        if (mTestStep == TestStep.RESULT && mManualTestResultCode.isNotOkNorFail()) {
            return TestResultCode.NS;
        } else { // ready, display result or exit by user input
            return mManualTestResultCode;
        }
    }

    private static Size chooseOptimalSize(Size[] choices, int textureViewWidth, int textureViewHeight,
                                          int maxWidth, int maxHeight, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() > maxWidth && option.getHeight() > maxHeight) {
                continue;
            }

            if (option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= textureViewWidth &&
                        option.getHeight() >= textureViewHeight) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new CompareSizesByArea());
        } else {
            Log.e(TAG, "Couldn't find any suitable preview size");
            return choices[0];
        }
    }

    /**
     * Orders sizes by pixel count; the long products avoid int overflow, and signum turns the
     * difference into −1, 0 or 1.
     */
    static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum(
                    (long) lhs.getWidth() * lhs.getHeight()
                            - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
