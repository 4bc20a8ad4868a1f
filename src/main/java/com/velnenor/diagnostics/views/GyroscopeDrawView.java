package com.velnenor.diagnostics.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.velnenor.diagnostics.listeners.OnTestFinishListener;
import com.velnenor.support.R;

/**
 * View that lets the user tilt the phone to roll a marble along a track
 * until it reaches the end of the board.
 */
public class GyroscopeDrawView extends AbstractSensorView {

    /**
     * The length of the array used to represent the points around the ball.
     */
    private static final int BALL_POINT_CHECK_AMOUNT = 20;
    /**
     * Scale factor applied to the sensor input when calculating ball movement.
     */
    private static final float MOVEMENT = 3000.0f;
    /**
     * The minimum movement the device must make in a plane before movement
     * is considered detected.
     */
    private static final double MOVEMENT_THRESHOLD = 0.18;
    /**
     * Used for drawing the ball and gaming board.
     */
    private Paint mPaint;
    /**
     * A Multi-Array representation of the distance from the center of the ball
     * to the various points on its circumference. [n][0] holds the x-offset
     * (cosine) and [n][1] the y-offset (sine) of point n.
     */
    float[][] mBallPerimireterCoords = new float[BALL_POINT_CHECK_AMOUNT][2];
    /**
     * The array used to calculate the new positions of the ball.
     */
    private float[] mDeltaMovement;
    /**
     * The drawable that represents the ball.
     */
    private Drawable mBallBitmap;
    /**
     * The Bitmap used for the gameboard ground.
     */
    private Bitmap mBg;
    /**
     * The Bitmap used for the outer line of the gameboard, and the star paint
     * color.
     */
    private Bitmap mEffects;
    /**
     * The color that marks the end of the track.
     */
    private int mBoardStarColor;
    /**
     * The float array used to generate the ball's current position.
     */
    private float[] mBallDrawValues = {0, 0};
    /**
     * A reference array used to generate a valid ball starting position upon
     * first draw().
     */
    float[] mBallStartCoords = {0, 0};
    /**
     * A safe check to prevent draw() from going through the initialization a
     * second time.
     */
    boolean mDrawInitialized = false;
    /**
     * The listener to return test knowledge to.
     */
    private OnTestFinishListener mFinishListener;
    /**
     * A timestamp of when the view is initialized.
     */
    private long mStartTime;
    /**
     * The boolean that flips to true when the movement values pass the
     * threshold value.
     */
    private boolean mSensorDetectedMovement;
    /**
     * A safe check to prevent multiple listener calls once the test is
     * completed.
     */
    boolean mFinished = false;

    public GyroscopeDrawView(Context context) {
        this(context, null);
    }

    public GyroscopeDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GyroscopeDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        // Drawn at its minimum size, so the half sizes below come from its minimum height and
        // width.
        mBallBitmap = context.getDrawable(R.drawable.ic_gyroscope_marble);
        // The board resources must be vector drawables, or this cast throws; both are rasterised
        // once here and sampled pixel by pixel later.
        mBg = getBitmap((VectorDrawable) context
                .getDrawable(R.drawable.ic_gyroscope_board_white));
        mEffects = getBitmap((VectorDrawable) context
                .getDrawable(R.drawable.ic_gyroscope_board));
        mBoardStarColor = context.getColor(R.color.gyroscope_star_color);
        // The completion time passed to the listener is measured from construction, not from the
        // first sensor event.
        mStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sets the listener that is notified when the test finishes.
     *
     * @param listener
     *            The listener to return to.
     */
    public void setListener(OnTestFinishListener listener) {
        mFinishListener = listener;
    }

    /**
     * Returns the value mSensorDetectedMovement.
     *
     * @return true if the Gyro sensor has detected movement past the threshold.
     */
    public boolean sensorHasDetectedMovement() {
        return mSensorDetectedMovement;
    }

    /**
     * Resumes the sensor view unless the test has already finished.
     */
    @Override
    public void resumeSensorView() {
        // Once the end has been reached, resuming does not restart the sensor, so the ball stays
        // where it stopped.
        if (!mFinished) super.resumeSensorView();
    }


    /**
     * Resets the movement deltas.
     */
    @Override
    protected void resetMaths() {
        super.resetMaths();
        // calculateMovement keeps the last delta below its threshold, so this reset is the only
        // place the ball's drift is cleared.
        mDeltaMovement = new float[]{0, 0};
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mEffects, 0, 0, mPaint);
        if (!isInEditMode()) {
            int bitmapHeight = mBg.getScaledHeight(canvas);
            int bitmapWidth = mBg.getScaledWidth(canvas);
            // Integer division, so an odd size rounds down: a height of 45 gives 22.
            int ballHalfHeight = mBallBitmap.getMinimumHeight() / 2;
            int ballHalfWidth = mBallBitmap.getMinimumWidth() / 2;

            if (!mDrawInitialized) {
                for (int i = 0; i < BALL_POINT_CHECK_AMOUNT; i++) {
                    // Steps of PI/10 give 20 points 18 degrees apart around an ellipse that
                    // becomes a circle when width equals height.
                    mBallPerimireterCoords[i][0] = (float) (ballHalfWidth * Math.cos(i * (Math.PI / 10)));
                    mBallPerimireterCoords[i][1] = (float) (ballHalfHeight * Math.sin(i * (Math.PI / 10)));
                }

                // Scan the board column by column for the first spot where the whole ball fits on the track.
                int x = 0;
                // Columns are scanned left to right. If no fitting spot is found, the ball keeps
                // the centre set in onSizeChanged.
                for (int y = 0; x < bitmapWidth && y < bitmapHeight; y++) {
                    // The cheap centre check comes before the 20-point perimeter check.
                    if (mBg.getPixel(x, y) == Color.WHITE && checkPixelOK(bitmapHeight, bitmapWidth, x, y)) {
                        mBallStartCoords[0] = x;
                        mBallStartCoords[1] = y;
                        // Cloned so later moves do not overwrite the start coordinates.
                        mBallDrawValues = mBallStartCoords.clone();
                        break;
                    }
                    // Move on to the next column after the last row.
                    if (y == bitmapHeight - 1) {
                        x++;
                        y = 0;
                    }
                }
                // Set even when the scan found nothing, so the scan runs at most once.
                mDrawInitialized = true;
            }

            float xMove = mBallDrawValues[0];
            float yMove = mBallDrawValues[1];

            boolean canMoveX = true;
            boolean canMoveY = true;
            // When the combined step is blocked, each axis is tested alone against the unmoved
            // other coordinate, letting the ball slide along a wall.
            if (!checkPixelOK(bitmapHeight, bitmapWidth, xMove + mDeltaMovement[0], yMove + mDeltaMovement[1])) {
                //False detection, root out which way it occurs.
                canMoveX = checkPixelOK(bitmapHeight, bitmapWidth, xMove + mDeltaMovement[0], yMove);
                canMoveY = checkPixelOK(bitmapHeight, bitmapWidth, xMove, yMove + mDeltaMovement[1]);
            }

            // The cast truncates toward zero: 10 + 0.7 gives 10, so a delta below one pixel never
            // moves the ball.
            mBallDrawValues[0] = (int) (canMoveX ? xMove + mDeltaMovement[0] : xMove);
            mBallDrawValues[1] = (int) (canMoveY ? yMove + mDeltaMovement[1] : yMove);

            mBallBitmap.setBounds((int) (mBallDrawValues[0] - ballHalfWidth),
                    (int) (mBallDrawValues[1] - ballHalfHeight),
                    (int) (mBallDrawValues[0] + ballHalfWidth),
                    (int) (mBallDrawValues[1] + ballHalfHeight));
            mBallBitmap.draw(canvas);

            // mFinished keeps the listener from being called on every later frame once the ball
            // sits on the end colour.
            if (hasReachedEnd(mBallDrawValues[0], mBallDrawValues[1]) && !mFinished) {
                pauseSensorView();
                passTest(SystemClock.elapsedRealtime() - mStartTime);
                mFinished = true;
            }
        }
    }

    /**
     * Checks if the point, and all of its neighbors are in the track area; also
     * checks for out of bounds.
     */
    private boolean checkPixelOK(int height, int width, float x, float y) {
        for (int j = 0; j < BALL_POINT_CHECK_AMOUNT; j++) {
            float xCheck = mBallPerimireterCoords[j][0] + x;
            float yCheck = mBallPerimireterCoords[j][1] + y;
            // The bounds test must come first; short-circuit evaluation keeps getPixel from being
            // called with coordinates outside the bitmap, where it throws.
            if (xCheck >= width || xCheck < 0 || yCheck >= height || yCheck < 0
                    || mBg.getPixel((int) xCheck, (int) yCheck) != Color.WHITE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Centers the ball in the view when its size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This centre is only a fallback; the first onDraw replaces it when the start scan finds a
        // fitting spot.
        mBallDrawValues[0] = getWidth() / 2.0f;
        mBallDrawValues[1] = getHeight() / 2.0f;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Calculates the amount the ball moves on the screen as a result of the
     * input rates.
     */
    @Override
    protected void calculateMovement(float ignore, float tilt, float sideTilt, float t,
                                     int displayRot) {
        // 0.01745... equals PI / 180. An input at or below it leaves that axis' previous delta
        // unchanged, not zero.
        float thresh = 0.01745329251994329576923690768489f;
        if (Math.abs(tilt) > 0.01745329251994329576923690768489f) {
            // tilt drives x and sideTilt drives y. For example, tilt 0.1 with t 0.02 gives 0.1 *
            // 0.02 * 3000 = 6 pixels.
            mDeltaMovement[0] = tilt * t * MOVEMENT;
        }
        if (Math.abs(sideTilt) > thresh) {
            mDeltaMovement[1] = t * sideTilt * MOVEMENT;
        }
        // The returned array replaces mDeltaMovement, so later writes go into whatever
        // adjustAccelOrientation returns.
        mDeltaMovement = adjustAccelOrientation(displayRot, mDeltaMovement);
        // Latches: once true it never resets. It uses the raw inputs against 0.18, independent of
        // the smaller per-axis threshold.
        if (!mSensorDetectedMovement && movementExceedsThreshold(tilt, sideTilt)) {
            mSensorDetectedMovement = true;
        }
    }

    /**
     * Returns true when a given movement passes MOVEMENT_THRESHOLD.
     */
    private boolean movementExceedsThreshold(float x, float y) {
        return ((Math.abs(x) > MOVEMENT_THRESHOLD) || (Math.abs(y) > MOVEMENT_THRESHOLD));
    }

    /**
     * Renders a vector drawable into a bitmap of its intrinsic size.
     */
    private Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap
                .createBitmap(vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns true if the ball has successfully reached the end of the track.
     *
     * @param x x-coordinate
     * @param y y-coordinate
     * @return true if the pixel at the given position has the end marker color.
     */
    private boolean hasReachedEnd(float x, float y) {
        // Exact colour match on the effects bitmap at the truncated ball centre.
        return mEffects.getPixel((int) x, (int) y) == mBoardStarColor;
    }

    /**
     * Reports the finished test to the listener.
     *
     * @param completionTime
     *            The time elapsed since the view was created.
     */
    private void passTest(long completionTime) {
        // Without a listener the result is dropped, but mFinished is still set by the caller.
        if (mFinishListener != null) {
            mFinishListener.onTestFinished(completionTime);
        }
    }

    public boolean isFinished() {
        return mFinished;
    }

    public boolean isNotFinished() {
        return !isFinished();
    }
}
