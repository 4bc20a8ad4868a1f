/*
 * Drives the help flow against the test server. The Troubleshoot tile opens a category list
 * filtered to this device's model, and a category opens its documents. The test checks that the
 * first page is fetched once and only partly shown. It then checks that the show-more button
 * fetches exactly one more page and then disappears.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;

/** Home, Troubleshoot: the server's help categories for this device; a category lists its documents page by page. */
public class HelpFragmentTest extends HelpScreens {

    /**
     * Path whose request count tells how many document pages the app has fetched.
     */
    private static final String DOCUMENTS = "/skipper/api/content/category/documents/";

    @Test
    public void helpListsCategoriesAndACategoryPagesItsDocuments() {
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.troubleshoot_title));
        see(activity, "Wi-Fi and Bluetooth");
        assertTrue(shows(activity, "Battery and charging"));
        assertTrue(shows(activity, "Display"));
        assertFalse("another model's category", shows(activity, "Camera"));

        tap(activity, "Display");
        see(activity, "Lock the screen rotation");
        RecyclerView articles = activity.findViewById(R.id.article_list);
        // The first page holds ten documents, of which seven are shown.
        assertEquals(7, articles.getAdapter().getItemCount());
        assertFalse(shows(activity, "Set the refresh rate"));
        assertEquals(1, server.hits(DOCUMENTS));

        tap(activity, activity.getString(R.string.show_more_articles));
        see(activity, "Reduce screen glare outdoors");
        // Seven rows grow to twelve with exactly one more request, so the button loads the next
        // page rather than fetching the first again.
        assertEquals(12, articles.getAdapter().getItemCount());
        assertEquals(2, server.hits(DOCUMENTS));
        // With no further page to load, the button is gone.
        assertFalse(shows(activity, activity.getString(R.string.show_more_articles)));
    }
}
