/*
 * Takes the device offline and opens a web-link notification, then checks that a snackbar appears
 * whose enable button leads to the no-network screen. Restoring the network then loads that same
 * link in the web view. Connectivity changes go both into the shadow manager's active network info
 * and to every registered network callback, so the app notices them whichever way it listens.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;

import org.junit.Test;

/** Offline, a link shows the no-network screen; when the network is back the page opens. */
public class NoNetworkFragmentTest extends HelpScreens {

    @Test
    public void offlineLinkShowsNoNetworkScreenUntilOnline() {
        start();
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        // The current Wi-Fi info and network are kept so the same ones can be restored later.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);

        // The link is built on the app's configured base URL, and the end of the test expects
        // exactly this string in the web view.
        String url = Uri.parse(context().getString(R.string.app_config_base_url)).buildUpon()
                .path("/page/offers/").build().toString();
        InDeviceMainActivity main = open(InDeviceStartupActivity.createGenericWebLinkNotificationIntent(
                context(), url, null, "7", "banner"));
        String enable = context().getString(R.string.snackbar_enable_button);
        see(main, enable);
        tap(main, enable);
        waitFor(() -> top(main) instanceof NoNetworkFragment);
        assertTrue(shows(main, main.getString(R.string.offline_no_data_title)));

        shadowOf(cm).setActiveNetworkInfo(wifi);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        waitFor(() -> top(main) instanceof WebViewFragment);
        assertEquals(url, shadowOf(((WebViewFragment) top(main)).getWebView()).getLastLoadedUrl());
    }
}
