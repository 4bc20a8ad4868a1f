/*
 * Variant of the touch test in which the user traces a frame. Its grid is two rings of cells along
 * the screen edges, and its cover is the ic_tracing drawable with alpha unchanged. A green effect
 * from TouchEffectAnimator is drawn while the last touch point lies in a cell. The cover is
 * rebuilt when the first listener is set, and the animator exists only after that build completes.
 */
package com.velnenor.diagnostics.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.velnenor.diagnostics.listeners.OnTouchTestListener;
import com.velnenor.diagnostics.tests.TouchEffectAnimator;
import com.velnenor.support.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.SoftReference;

public class TracingTouchPathView extends TouchPathView {
    private static final float TOUCH_RADIUS = 60;
    /**
     * Hides the base class's 30, giving a 60 dp stroke through initPaint.
     */
    private static final int TOUCH_STROKE_WIDTH = 60;
    private static final int TOUCH_ANIMATION_DURATION = 200;

    public TracingTouchPathView(Context context) {
        super(context);
    }

    public TracingTouchPathView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setListener(OnTouchTestListener listener) {
        // Only the first listener is taken. resetPathView drops the cover built on attach, and the
        // ic_tracing cover replaces it. mCompositeDisposable is created on attach, so the view
        // must be attached first.
        if (mListener == null) {
            mListener = listener;
            resetPathView();
            mCompositeDisposable.add(setCoverBitmap(R.drawable.ic_tracing)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::coverComplete)
                    .subscribe());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The animator is created in coverComplete, after the cover build.
        mTouchEffectAnimator.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey_c));
    }

    @Override
    protected void initPaint(DisplayMetrics displayMetrics) {
        super.initPaint(displayMetrics);
        mPaint.setStrokeWidth(TOUCH_STROKE_WIDTH * displayMetrics.density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canDraw()) {
            super.onDraw(canvas);
            // A position of (0,0) counts as no touch yet. The effect is drawn once for each cell
            // containing the last accepted point.
            if (mX != 0 || mY != 0) {
                for (int i = 0; i < mGridRects.size(); i++) {
                    if (mGridRects.get(i).contains((int) mX, (int) mY)) {
                        mTouchEffectAnimator.onDraw(canvas);
                    }
                }
            }
        }
    }

    @Override
    protected void prepareGrid(int w, int h) {
        super.prepareGrid(w, h);
        // setupGrid inside super.prepareGrid runs before these assignments, so it uses the earlier
        // size. A later cover build uses the view size.
        mScreenHeight = h;
        mScreenWidth = w;
    }

    @Override
    protected Observable<Bitmap> setCoverBitmap(int coverResId) {
        return Observable.create(emitter -> {
            mAutoFinishedBitmapReference = createBitmapWithAlpha(coverResId, 0);

            // The reference is still fully transparent, but the visible cover is the raw resource
            // scaled without any alpha rewrite.
            Bitmap bitmap = Bitmap.createScaledBitmap(createBitmapFromResources(coverResId),
                    mScreenWidth, mScreenHeight, false);

            mBitmap = new SoftReference<>(Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                    Bitmap.Config.ARGB_8888));

            if (isBitmapAvailable()) {
                mCanvas.setBitmap(mBitmap.get());
                mCanvas.drawBitmap(bitmap, 0, 0, null);
            }
            emitter.onComplete();
        });
    }

    /**
     * Overrides the setupGrid in order to change the shape of the grid map
     * to be tracing friendly therefore we are creating rectangles on the edge
     * of the screen for keeping the tracing pattern.
     */
    @Override
    protected void setupGrid(int rectWidth, int rectHeight, int rows, int columns) {
        // Creating rectangle map on the edges of the screen
        // Left
        int y = 0;
        while (y < rows) {
            // The prefix ++ makes the top edge use the old y and the bottom edge the new one. With
            // 6 columns and 16 rows this gives 16 left, 16 right, 4 top and 4 bottom outer cells,
            // plus 14, 14, 2 and 2 inner cells, 72 in all.
            addRect(new Rect(0, y * rectHeight, rectWidth, ++y * rectHeight));
        }
        // Right
        y = 0;
        while (y < rows) {
            addRect(new Rect(mScreenWidth - rectWidth, y * rectHeight,
                    mScreenWidth, ++y * rectHeight));
        }
        // Top
        int j = 0;
        // Top and bottom skip the first and last columns, which the left and right strips already
        // cover.
        while (j < columns - 2) {
            addRect(new Rect((j + 1) * rectWidth, 0, (j + 2) * rectWidth,
                    rectHeight));
            j++;
        }
        // Bottom
        j = 0;
        while (j < columns - 2) {
            addRect(new Rect((j + 1) * rectWidth, mScreenHeight - rectHeight,
                    (j + 2) * rectWidth, mScreenHeight));
            j++;
        }

        // Creating one more inner level of rectangles along the edges
        // Left inner
        y = 0;
        // The inner ring sits one cell in and skips the rows the outer top and bottom cells
        // already hold.
        while (y < rows - 2) {
            addRect(new Rect(rectWidth, (y + 1) * rectHeight,
                    rectWidth * 2, (y + 2) * rectHeight));
            y++;
        }
        // Right inner
        y = 0;
        while (y < rows - 2) {
            addRect(new Rect(mScreenWidth - rectWidth * 2, (y + 1) * rectHeight,
                    mScreenWidth - rectWidth, (y + 2) * rectHeight));
            y++;
        }
        // Top inner
        j = 0;
        // Inner top and bottom skip two columns at each end, which the outer and inner side strips
        // already cover.
        while (j < columns - 4) {
            addRect(new Rect((j + 2) * rectWidth, rectHeight,
                    (j + 3) * rectWidth, rectHeight * 2));
            j++;
        }
        // Bottom inner
        j = 0;
        while (j < columns - 4) {
            addRect(new Rect((j + 2) * rectWidth, mScreenHeight - rectHeight * 2,
                    (j + 3) * rectWidth, mScreenHeight - rectHeight));
            j++;
        }
    }

    private void coverComplete() {
        isReady = true;

        // The animator is built only once the cover is ready, and onDraw and onTouchEvent use it
        // from then on.
        mTouchEffectAnimator = new TouchEffectAnimator(this);
        mTouchEffectAnimator.setEffectColor(Color.GREEN);
        mTouchEffectAnimator.setAnimDuration(TOUCH_ANIMATION_DURATION);
        mTouchEffectAnimator.setRadius(TOUCH_RADIUS);

        if (mListener != null) {
            mListener.isReady();
        }
    }

}
