/*
 * Installs a fake browser that handles web links and also offers the custom tabs service. It then
 * opens a web-link notification and checks that the main activity starts a view intent for the
 * link, aimed at that browser's package. The package manager entries and the bind-service result
 * are registered before start, because the browser is chosen from them.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsService;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A web link from a notification is routed to the main screen and opened in the custom-tabs browser. */
public class SupportSiteRouterFragmentTest extends HelpScreens {

    @Test
    public void notificationLinkOpensInCustomTabsBrowser() {
        // A browser that offers the custom tabs service is installed.
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addActivityIfNotPresent(browser);
        // Custom tabs look for browsers among the activities that handle view intents for http and
        // https, so the filter needs both schemes and the browsable category.
        pm.addIntentFilterForActivity(browser, web);
        ComponentName tabs = new ComponentName("com.example.browser", "com.example.browser.Tabs");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        Binder service = new Binder();
        // The binder's local interface is a default service stub, so binding yields an object the
        // custom tabs client can use without a real browser process.
        service.attachInterface(new ICustomTabsService.Default(), ICustomTabsService.DESCRIPTOR);
        // Binding with the custom tabs action to the browser's package returns this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.example.browser"), tabs, service);

        start();
        String url = Uri.parse(context().getString(R.string.app_config_base_url)).buildUpon()
                .path("/page/offers/").build().toString();
        InDeviceMainActivity main = open(InDeviceStartupActivity.createGenericWebLinkNotificationIntent(
                context(), url, null, "7", "banner"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(url, tab.getDataString());
        assertEquals("com.example.browser", tab.getPackage());
    }
}
