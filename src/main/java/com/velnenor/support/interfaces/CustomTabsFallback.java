package com.velnenor.support.interfaces;

import android.app.Activity;
import android.net.Uri;

/**
 * Fallback mechanism for when CustomTabs Service cannot be initialised.
 */
public interface CustomTabsFallback {
    /**
     * Called when Custom Tabs cannot be opened.
     * @param activity The Activity that wants to open the Uri.
     * @param uri Uri to be opened by the fallback.
     */
    void openUri(Activity activity, Uri uri);
}
