/*
 * Implements a touch test in which a partly transparent cover bitmap is erased wherever the finger
 * passes. Once the view is attached, the cover is built on an io thread. Each finished stroke is
 * then drawn onto it with a DST_IN paint of alpha zero. Touch points are buffered per pointer in
 * mMultiPoints, and onDraw drains them into the set of grid cells they fall in. That set is
 * reported to the listener about 50 ms after each point. A handler compares the cover's alpha with
 * a fully transparent reference once a second, and reports auto-completion when they match.
 */
package com.velnenor.diagnostics.views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velnenor.diagnostics.listeners.OnTouchTestListener;
import com.velnenor.diagnostics.tests.TouchEffectAnimator;
import com.velnenor.support.R;
import com.velnenor.support.datamodel.EventType;
import com.velnenor.support.datamodel.TouchDataItem;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * View for touch test.
 */
public class TouchPathView extends View {

    /**
     * Portrait splits the view into 6 columns by 16 rows, and landscape into 12 by 16. The stroke
     * width is in dp and is scaled by density in initPaint.
     */
    protected static final int RECT_ROW_COUNT = 16;
    protected static final int RECT_LANDSCAPE_ROW_COUNT = 16;
    protected static final int RECT_COLUMN_COUNT = 6;
    protected static final int RECT_LANDSCAPE_COLUMN_COUNT = 12;
    protected static final int TOUCH_STROKE_WIDTH = 30;
    /**
     * Minimum movement in pixels on either axis before moveTouch extends the path; smaller moves
     * are dropped.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Alpha written into every cover pixel by setCoverBitmap, so the cover stays partly
     * see-through.
     */
    private static final int ALPHA_VALUE = 150;
    private static final long ONE_SECOND_MS = 1000;
    /**
     * Bound to the looper of the thread that constructs the view; it drives the once-a-second
     * completion poll.
     */
    private final Handler mAutoCompleteCheckHandler = new Handler();
    /**
     * Buffered points per pointer id. A (-1, -1) point marks a lifted pointer and is skipped by
     * traceRects, and onDraw empties each list.
     */
    protected SparseArray<ArrayList<Point>> mMultiPoints;
    protected ArrayList<TouchDataItem> mTouchItemList;
    protected boolean isReady;
    /**
     * The cover with every pixel's alpha forced to 0. The drawn bitmap's alpha matches it only
     * after all of the cover has been erased.
     */
    protected Bitmap mAutoFinishedBitmapReference;
    /**
     * All grid cells. mSelectedGridRects holds cells touched so far without duplicates, and is
     * emptied once it is as large as this list.
     */
    protected ArrayList<Rect> mGridRects;
    protected ArrayList<Rect> mSelectedGridRects;

    protected CompositeDisposable mCompositeDisposable;

    protected int mScreenHeight;

    protected int mScreenWidth;

    protected float mX;
    protected float mY;

    /**
     * The cover bitmap can be reclaimed by the system, so every use goes through isBitmapAvailable
     * or canDraw.
     */
    protected SoftReference<Bitmap> mBitmap;
    protected Paint mPaint;
    protected TouchEffectAnimator mTouchEffectAnimator;

    protected OnTouchTestListener mListener;
    protected ArrayList<Paint> mPaints;

    private WindowManager mWindowManager;
    private Path mPath;
    /**
     * Retargeted several times: createBitmapFromResources replaces it with a canvas on the decoded
     * resource, then setCoverBitmap points it at mBitmap so strokes land on the cover.
     */
    protected Canvas mCanvas;
    private final Runnable mAutoCompleteCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Only alpha channels are compared, so colour does not matter. The check reposts
            // itself until a match, and stops after reporting once.
            final Bitmap bitmap = extractBitmapAlpha(mBitmap);
            final Bitmap reference = extractBitmapAlpha(mAutoFinishedBitmapReference);

            if (bitmap != null && reference != null && bitmap.sameAs(reference)) {
                reportAutoTestResult();
            } else {
                mAutoCompleteCheckHandler.postDelayed(this, ONE_SECOND_MS);
            }
        }
    };

    public TouchPathView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the background, window manager and collections.
     */
    public TouchPathView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor, resource and system-service setup is skipped.
        if (isInEditMode()) {
            return;
        }
        setBackground(getResources().getDrawable(R.drawable.touch_bg, null));
        mWindowManager = context.getSystemService(WindowManager.class);

        mMultiPoints = new SparseArray<>();
        mGridRects = new ArrayList<>();
        mSelectedGridRects = new ArrayList<>();
        mPaints = new ArrayList<>();
        mTouchItemList = new ArrayList<>();
    }

    public void setListener(OnTouchTestListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are the first pointer's coordinates; they drive the visible path and the logged
        // item, while per-pointer points come from registerEvent.
        float x = event.getX();
        float y = event.getY();

        registerEvent(event);
        // The action is not masked, so pointer down and up events carry an index in the upper bits
        // and fall to default; only the primary gesture draws the path.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTouch(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upTouch();
                invalidate();
                break;
            default:
                break;
        }

        // Every event that EventType maps is logged; a null type means the action is not tracked.
        EventType type = EventType.eventFromMotionValue(event.getAction());
        if (type != null) {
            TouchDataItem dataItem = new TouchDataItem(type, (int) x, (int) y);
            mTouchItemList.add(dataItem);
        }
        return true;
    }

    /**
     * Returns the same list that clearTouchData empties and onTouchEvent appends to.
     */
    public ArrayList<TouchDataItem> getTouchData() {
        return mTouchItemList;
    }

    public void clearTouchData() {
        mTouchItemList.clear();
    }

    /**
     * Both overloads return an alpha-only copy, or null when the bitmap is missing or reclaimed;
     * that null keeps the completion poll reposting.
     */
    protected Bitmap extractBitmapAlpha(SoftReference<Bitmap> bitmap) {
        if (bitmap != null && bitmap.get() != null) {
            return bitmap.get().extractAlpha();
        } else {
            return null;
        }
    }

    protected Bitmap extractBitmapAlpha(Bitmap bitmap) {
        if (bitmap != null) {
            return bitmap.extractAlpha();
        } else {
            return null;
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFocusable(true);

        // Real metrics cover the full display, so the cover bitmaps are sized to the screen rather
        // than to the view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

        // Screen size and mCanvas must exist before setCoverBitmap runs, because it sizes bitmaps
        // from the former and draws through the latter.
        initWidthAndHeight(displayMetrics);
        initPaint(displayMetrics);

        mPath = new Path();
        mCanvas = new Canvas();

        mCompositeDisposable = new CompositeDisposable();
        // The cover is built off the main thread. coverComplete then runs on the main thread and
        // sets isReady, so onDraw starts drawing. The subscription is disposed on detach.
        mCompositeDisposable.add(setCoverBitmap(R.drawable.touch_cover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::coverComplete)
                .subscribe());
        // Until the cover is built, mBitmap is null and the first check simply reposts itself.
        mAutoCompleteCheckHandler.post(mAutoCompleteCheckRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        if (canDraw()) {
            // The cover goes to screen first, then the in-progress path is erased into mBitmap;
            // that erasure shows on the next frame.
            canvas.drawBitmap(mBitmap.get(), 0, 0, null);
            mCanvas.drawPath(mPath, mPaint);

            try {
                // Drains buffered points into selected cells. If touch handling changes the array
                // mid-loop, the exception is logged rather than crashing the draw.
                for (int i = 0; i < mMultiPoints.size(); ++i) {
                    traceRects(mMultiPoints.valueAt(i));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                InDeviceLog.e("SparseArray changed while being iterated!", e);
                ExceptionLogger.logException(e);
            }

            // Once every cell is selected, the selection starts over empty.
            if (mSelectedGridRects.size() == mGridRects.size()) {
                mSelectedGridRects.clear();
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Grid cells come from the view size here, while cover bitmaps use the display size.
        prepareGrid(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the poll and any pending cover build before the bitmap reference is cleared.
        mAutoCompleteCheckHandler.removeCallbacks(mAutoCompleteCheckRunnable);
        mCompositeDisposable.dispose();
        resetPathView();
        destroyDrawingCache();
        super.onDetachedFromWindow();
    }

    protected boolean isBitmapAvailable() {
        return mBitmap != null && mBitmap.get() != null;
    }

    protected boolean canDraw() {
        return isReady && isBitmapAvailable();
    }

    /**
     * Rasterises the drawable at its intrinsic size; a resource that is not a VectorDrawable
     * throws ClassCastException. As a side effect, mCanvas now targets this bitmap.
     */
    protected Bitmap createBitmapFromResources(int resourceId) {
        VectorDrawable vectorDrawable = (VectorDrawable) getResources()
                .getDrawable(resourceId, null);

        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        mCanvas = canvas;

        return bitmap;
    }

    protected Observable<Bitmap> setCoverBitmap(int coverResId) {
        return Observable.create(emitter -> {
            // Each createBitmapWithAlpha call rebinds mCanvas, so setBitmap below is needed before
            // drawing the alpha-150 cover into the screen-sized mBitmap.
            mAutoFinishedBitmapReference = createBitmapWithAlpha(coverResId, 0);

            Bitmap croppedBitmap = createBitmapWithAlpha(coverResId, ALPHA_VALUE);

            mBitmap = new SoftReference<>(Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                    Bitmap.Config.ARGB_8888));
            if (isBitmapAvailable() && croppedBitmap != null) {
                mCanvas.setBitmap(mBitmap.get());
                mCanvas.drawBitmap(croppedBitmap, 0, 0, null);
            }
            emitter.onComplete();
        });
    }

    protected Bitmap createBitmapWithAlpha(int coverResId, int alphaValue) {
        // Example: with alphaValue 150, a pixel 0xFF336699 becomes 0x96336699. The result is then
        // scaled to screen size without filtering.
        Bitmap bitmap = createBitmapFromResources(coverResId);
        if (bitmap != null) {
            bitmap = setBitmapAlpha(bitmap, alphaValue);
        } else {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, mScreenWidth, mScreenHeight, false);
    }

    protected void addRect(Rect rect) {
        mGridRects.add(rect);
    }

    protected void prepareGrid(int w, int h) {
        int rows, columns;

        // Cell layout is chosen from the orientation requested by the host activity.
        Activity activity = InDeviceUtils.scanForActivity(getContext());
        int orientation = activity.getRequestedOrientation();

        // && binds tighter than ||, so the landscape grid is used for a locked tablet, or for any
        // device requesting landscape. Example: a 1080 x 2400 portrait view gives 180 x 150 cells.
        // Integer division drops any remainder, so a width of 1000 leaves a 4 px strip on the
        // right that no cell covers.
        if (InDeviceUtils.isTablet(getContext())
                && orientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            rows = RECT_LANDSCAPE_ROW_COUNT;
            columns = RECT_LANDSCAPE_COLUMN_COUNT;
            setupGrid(w / RECT_LANDSCAPE_COLUMN_COUNT, h / RECT_LANDSCAPE_ROW_COUNT,
                    rows, columns);
        } else {
            rows = RECT_ROW_COUNT;
            columns = RECT_COLUMN_COUNT;
            setupGrid(w / RECT_COLUMN_COUNT, h / RECT_ROW_COUNT, rows, columns);
        }
    }

    protected void setupGrid(int rectWidth, int rectHeight, int rows, int columns) {
        // Column-major: all rows of column 0 are added first. Each cell is rectWidth by
        // rectHeight, and addRect appends to the existing list.
        for (int x = 0; x < columns; ++x) {
            for (int y = 0; y < rows; ++y) {
                addRect(new Rect(x * rectWidth, y * rectHeight, (x + 1) * rectWidth,
                        (y + 1) * rectHeight));
            }
        }
    }

    protected void initPaint(DisplayMetrics displayMetrics) {
        mPaint = new Paint();
        // DST_IN keeps the destination multiplied by the source alpha, so with alpha 0 every pixel
        // under the stroke becomes fully transparent. At density 3 the width is 90 px.
        mPaint.setAlpha(0);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setAntiAlias(false);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(TOUCH_STROKE_WIDTH * displayMetrics.density);
    }

    protected void resetPathView() {
        // The canvas is detached first so nothing draws into the cleared bitmap; after clear,
        // isBitmapAvailable is false and onDraw stops drawing.
        mCanvas.setBitmap(null);

        if (isBitmapAvailable()) {
            mBitmap.clear();
        }
    }

    private void registerEvent(MotionEvent event) {
        // Masked here, unlike onTouchEvent, so pointer down and up reach their own cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                recordEvent(event, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Appends each pointer's current position under its id. Each point schedules a
                // report 50 ms later, which sends whatever cells are selected at that moment.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int id = event.getPointerId(i);
                    ArrayList<Point> movePoints = null;
                    try {
                        // The buffer is looked up by position i; an out-of-range position is
                        // treated as no buffer, and that pointer's move is not recorded.
                        movePoints = mMultiPoints.valueAt(i);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // We have a new pointer
                    }
                    if (movePoints != null) {
                        final Point point = new Point((int) event.getX(i), (int) event.getY(i));
                        movePoints.add(point);
                        mMultiPoints.put(id, movePoints);
                        // Report the traced areas after a short delay
                        postDelayed(() -> reportAreas(point), 50);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                recordEvent(event, true);
                // mListener is used without a null check, so setListener must be called before
                // touches arrive.
                mListener.onActionUp();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                recordEvent(event, true);
                break;
            case MotionEvent.ACTION_DOWN:
                recordEvent(event, false);
                mListener.onActionDown();
                break;
            default:
                break;
        }
    }

    private void initWidthAndHeight(DisplayMetrics displayMetrics) {
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
    }

    private Bitmap setBitmapAlpha(Bitmap src, int alpha) {
        // Replaces the alpha byte of every pixel and keeps its RGB, writing into a new bitmap.
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
        }

        return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
    }

    private void startTouch(float x, float y) {
        if (mPath != null) {
            mPath.reset();
            mPath.moveTo(x, y);
        }
        mX = x;
        mY = y;
    }

    private void moveTouch(float x, float y) {
        // Example: last point (100,100) and new (102,103) gives dx 2 and dy 3, so the move is
        // ignored. New (100,105) gives dy 5, adding a curve controlled at (100,100) that ends at
        // the midpoint (100,102.5).
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            if (mPath != null) {
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            }
            mX = x;
            mY = y;
        }
    }

    private void upTouch() {
        if (mPath != null) {
            // Ends at the last accepted point and erases the stroke into the cover; the reset
            // stops onDraw from drawing it again.
            mPath.lineTo(mX, mY);
            if (mCanvas != null) {
                // Draw the completed path onto the cover bitmap
                mCanvas.drawPath(mPath, mPaint);
            }
            mPath.reset();
        }
    }

    private void traceRects(ArrayList<Point> points) {
        // Consumes the list from the front until empty. Rect.contains includes left and top edges
        // but not right and bottom, so a point falls in at most one grid-aligned cell.
        while (points.size() > 0) {
            Point p = points.get(0);
            points.remove(0);

            if (p.x == -1 && p.y == -1) {
                continue;
            }

            for (int i = 0; i < mGridRects.size(); i++) {
                int x = p.x;
                int y = p.y;
                if (mGridRects.get(i).contains(x, y)) {
                    Rect rect = mGridRects.get(i);
                    if (!mSelectedGridRects.contains(rect)) {
                        mSelectedGridRects.add(rect);
                    }
                }
            }
        }
    }

    private void recordEvent(MotionEvent event, boolean active) {
        // When active is true, a pointer is lifting: its last point is followed by the (-1, -1)
        // marker. A press instead schedules a report.
        int index = event.getActionIndex();
        int id = event.getPointerId(index);

        ArrayList<Point> downPoints = null;
        try {
            // Indexed by pointer id. An out-of-range id is treated as a new pointer, and a fresh
            // list is stored under that id.
            downPoints = mMultiPoints.valueAt(id);
        } catch (ArrayIndexOutOfBoundsException e) {
            // We have a new pointer
        }

        if (downPoints == null) {
            downPoints = new ArrayList<>();
            mMultiPoints.put(id, downPoints);
        }
        final Point point = new Point((int) event.getX(index), (int) event.getY(index));
        downPoints.add(point);

        if (active) {
            downPoints.add(new Point(-1, -1));
        } else {
            // Report the traced areas after a short delay
            postDelayed(() -> reportAreas(point), 50);
        }
    }

    private void reportAutoTestResult() {
        if (mListener != null) {
            mListener.onAutoCompleted();
        }
    }

    private void reportAreas(Point point) {
        if (mListener != null) {
            mListener.onTracedRects(mSelectedGridRects, point);
        }
    }

    private void coverComplete() {
        // Setting isReady lets canDraw pass once the bitmap exists.
        isReady = true;
        if (mListener != null) {
            mListener.isReady();
        }
    }

}
