/*
 * Walks Help's carousel to the software repair card. see waits for a text, the view pager jumps
 * straight to page 2, and tapping the card shows its button while the card screen stays on top.
 * The button opens a web view, and the path of the URL it loaded is checked.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;

/** Help's "have you tried this" carousel: the software repair card explains and opens the repair page. */
public class HaveYouTriedThisFragmentTest extends HelpScreens {

    @Test
    public void repairCardOpensTheRepairPage() {
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.troubleshoot_title));
        see(activity, activity.getString(R.string.hytt_restart_your_device));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // setCurrentItem(2) jumps to the third page without a swipe.
        see(activity, activity.getString(R.string.hytt_do_software_repair));
        tap(activity, activity.getString(R.string.hytt_do_software_repair));
        see(activity, activity.getString(R.string.hytt_button_software_repair));
        assertTrue(top(activity) instanceof HaveYouTriedThisFragment);

        tap(activity, activity.getString(R.string.hytt_button_software_repair));
        waitFor(() -> top(activity) instanceof WebViewFragment);
        String loaded = shadowOf(((WebViewFragment) top(activity)).getWebView()).getLastLoadedUrl();
        // Only the path is compared, so the server's scheme, host, port and any query don't
        // matter.
        assertEquals("/page/companion/", Uri.parse(loaded).getPath());
    }
}
