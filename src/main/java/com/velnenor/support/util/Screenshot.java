/*
 * Captures an Activity's window into a temporary PNG file and reports the file's path through an
 * RxJava Observable. Each subscription starts its own HandlerThread and asks PixelCopy to copy the
 * window into a bitmap the size of the decor view. When the copy finishes, the handler thread
 * writes the file, then emits the path and completes, or emits an error.
 */
package com.velnenor.support.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.annotation.RequiresApi;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class offers screen capturing functionality.
 * <p>
 */

public final class Screenshot {

    private static final String SCREENSHOT_FILE_PREFIX = "screenshot";
    private static final String SCREENSHOT_FILE_SUFFIX = ".png";

    private Screenshot() {
    }

    /**
     * Takes a screenshot of an Activity and saves it to a temporary file.
     *
     * @param activity Activity to capture.
     * @return An Observable emitting the path to the screenshot.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Observable<String> takeScreenshot(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // Nothing runs until something subscribes, and each subscriber gets its own thread, bitmap
        // and file.
        return Observable.create(emitter -> {
            HandlerThread thread = new HandlerThread("Screenshot");
            thread.start();
            Handler handler = new Handler(thread.getLooper());

            // RxJava also runs this cancellable after onComplete or onError, so the thread stops
            // once the copy ends; those calls come from the handler thread itself, where join
            // would wait forever, hence the check.
            emitter.setCancellable(() -> {
                thread.quitSafely();
                if (Thread.currentThread() != thread) {
                    thread.join();
                }
            });
            Window window = activity.getWindow();
            // A decor view that has not been laid out yet has zero size; createBitmap rejects
            // that, and Observable.create turns the throw into onError.
            Bitmap screenshot = Bitmap.createBitmap(window.getDecorView().getWidth(),
                    window.getDecorView().getHeight(),
                    Bitmap.Config.ARGB_8888);

            PixelCopy.request(activity.getWindow(), screenshot, (result) -> {
                if (result == PixelCopy.SUCCESS) {
                    try {
                        emitter.onNext(saveBitmapToTempFile(screenshot));
                        emitter.onComplete();
                    } catch (IOException e) {
                        emitter.onError(e);
                    }
                } else {
                    emitter.onError(new Error("PixelCopy error: " + result));
                }
            }, handler);
        });
    }

    private static String saveBitmapToTempFile(Bitmap bitmap) throws IOException {
        File f = File.createTempFile(SCREENSHOT_FILE_PREFIX, SCREENSHOT_FILE_SUFFIX);
        f.deleteOnExit();
        FileOutputStream outStream = new FileOutputStream(f);
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        outStream.flush();
        outStream.close();
        return f.getPath();
    }
}
