/*
 * Checks the Learn more screen. The carousel lists only this model's recommended articles, and an
 * article opens in the in-app web view at the server's document path. Under a second model the
 * article request fails, and the screen shows the error title with a retry button.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** Home, Learn more: the recommended-articles carousel; an article opens in the in-app web view (no custom-tabs browser). */
public class LearnMoreFragmentTest extends HelpScreens {

    @Test
    public void learnMoreShowsCarouselAndOpensArticle() {
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.learn_more_title));
        see(activity, "Battery care");
        assertTrue(shows(activity, activity.getString(R.string.recommended_articles)));
        assertFalse("another model's article", shows(activity, "Get to know your phone"));

        tap(activity, "Battery care");
        waitFor(() -> top(activity) instanceof WebViewFragment);
        String loaded = shadowOf(((WebViewFragment) top(activity)).getWebView()).getLastLoadedUrl();
        // Only the path is compared, since the loaded URL also carries the test server's host and
        // port.
        assertEquals("/skipper/doc/Battery", Uri.parse(loaded).getPath());
    }

    @Test
    public void failedArticleRequestOffersTryAgain() {
        // The model is set before the activity starts, so the whole run uses it.
        ShadowBuild.setModel("VN-503");
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.learn_more_title));
        see(activity, activity.getString(R.string.offline_no_internet_button));
        assertTrue(shows(activity, activity.getString(R.string.error_title)));
    }
}
