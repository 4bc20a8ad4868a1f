// Stand-in for the custom tabs client "shared" module (org.chromium.customtabsclient.shared),
// which no Maven registry serves: told when the custom tabs service connects or disconnects.
package org.chromium.customtabsclient.shared;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
