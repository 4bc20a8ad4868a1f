/*
 * Opens web pages in a custom tab and keeps a connection to the custom tabs service.
 * openChromiumTab launches the page, or hands it to the fallback when no suitable browser package
 * is found, and then tries to bind. onServiceConnected and onServiceDisconnected update mClient
 * and report the change to the connectivity callback, and unbindService releases the binding.
 */
package com.velnenor.support.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.velnenor.support.interfaces.CustomTabsConnectivityCallback;
import com.velnenor.support.interfaces.CustomTabsFallback;

import org.chromium.customtabsclient.shared.CustomTabsHelper;
import org.chromium.customtabsclient.shared.ServiceConnection;
import org.chromium.customtabsclient.shared.ServiceConnectionCallback;

/**
 * Wrapper for chromium tabs helper
 * so we don't actually expose chromium tabs to our clients.
 * They should only depend on common android stuff from then side
 * of things!
 */
public class ChromiumTabsHelper implements ServiceConnectionCallback {

    private CustomTabsClient mClient;
    private CustomTabsConnectivityCallback mCallback;

    private CustomTabsServiceConnection mConnection;
    public void openChromiumTab(Activity activity, CustomTabsIntent customTabsIntent,
                                Uri uri, CustomTabsFallback fallback) {
        // The same package lookup runs again in bindChromiumTabsService, so when no package is
        // found the fallback opens the page and the bind returns early.
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        if (TextUtils.isEmpty(packageName)) {
            fallback.openUri(activity, uri);
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }

        bindChromiumTabsService(activity);
    }

    /**
     * Releases the custom tabs service binding.
     */
    public void unbindService(Activity activity) {
        if (mConnection == null) {
            InDeviceLog.e("failed to find custom tab service");
        } else {
            activity.unbindService(mConnection);
        }
        mClient = null;
    }

    public void setConnectivityCallback(CustomTabsConnectivityCallback callback) {
        mCallback = callback;
    }

    public void bindChromiumTabsService(Activity activity) {
        // mClient is only set in onServiceConnected, so this check stops a bind only after a
        // connection has been established.
        if (mClient != null) {
            // already have a service (could have multiple open)
            InDeviceLog.d("already bound custom tabs to activity");
            return;
        }

        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (TextUtils.isEmpty(packageName)) {
            InDeviceLog.d("failed to find custom tabs package");
            return;
        }

        // The connection is stored before binding so that unbindService can find it, and it is
        // cleared again if the bind call reports failure.
        mConnection = new ServiceConnection(this);
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection)) {
            mConnection = null;
            InDeviceLog.d("failed to bind to custom tabs service");
        }
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        // Warms up the browser as soon as the client is available, and then tells the callback, if
        // there is one, that the service is reachable.
        mClient.warmup(0L);
        if (mCallback != null) {
            mCallback.onConnectivityChanged(true);
        }
    }

    @Override
    public void onServiceDisconnected() {
        // Both fields are cleared, so the next bindChromiumTabsService call binds afresh.
        mClient = null;
        mConnection = null;
        if (mCallback != null) {
            mCallback.onConnectivityChanged(false);
        }
    }
}
