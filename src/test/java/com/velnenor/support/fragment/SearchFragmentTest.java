/*
 * Drives search through the menu's search fragment: typing brings suggestions, Enter runs the
 * search, and the results replace the previous query's. A one-letter query gets a toast and no
 * server request, which the test checks by comparing the search path's request count before and
 * after. Tapping a topic result opens the topic view, which fetches its document once.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search from the menu: suggestions while typing, results per word; a one-letter query is refused; a topic result opens. */
public class SearchFragmentTest extends HelpScreens {

    private static final String SEARCH = "/skipper/api/content/search/";

    @Test
    public void searchShowsSuggestionsAndResultsPerWord() {
        InDeviceMainActivity activity = start();
        menu(activity, R.id.search);
        waitFor(() -> top(activity) instanceof SearchFragment);

        type(activity, "bat");
        waitFor(() -> !suggestions(activity).isEmpty());
        assertEquals(List.of("Make the battery last longer"), suggestions(activity));
        enter(activity);
        waitFor(() -> results(activity).contains("Make the battery last longer"));
        assertFalse(results(activity).contains("Wi-Fi keeps disconnecting"));

        // The count is taken before the short query, so any request that query caused would show
        // up as a difference.
        int searches = server.hits(SEARCH);
        type(activity, "w");
        enter(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Type at least two characters.", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, server.hits(SEARCH));

        type(activity, "wi");
        waitFor(() -> suggestions(activity).contains("Wi-Fi keeps disconnecting"));
        assertTrue(suggestions(activity).containsAll(List.of("Test Wi-Fi", "Wi-Fi in short")));
        enter(activity);
        waitFor(() -> results(activity).contains("Wi-Fi keeps disconnecting"));
        // Articles, the Wi-Fi test this device has and a short topic.
        assertTrue(results(activity).containsAll(List.of("Test Wi-Fi", "Wi-Fi in short")));
        // Results of the earlier battery query are gone, so a new search replaces the results
        // rather than adding to them.
        assertFalse(results(activity).contains("Make the battery last longer"));

        tap(activity, "Wi-Fi in short");
        see(activity, "Turn Wi-Fi off and on, then reconnect.");
        assertTrue(top(activity) instanceof TopicViewFragment);
        // This waits instead of asserting, since the document request may finish after the topic
        // text appears.
        waitFor(() -> server.hits("/skipper/doc/SNK-501") == 1);
    }

    private static List<String> suggestions(InDeviceMainActivity activity) {
        return textsIn(activity.findViewById(R.id.material_search_container));
    }

    private static List<String> results(InDeviceMainActivity activity) {
        return textsIn(activity.findViewById(R.id.search_results));
    }

    /**
     * Setting the text directly, with no key events, is enough for suggestions to appear, as the
     * test above relies on.
     */
    private static void type(InDeviceMainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_text_search)).setText(text);
    }

    /**
     * Both key-down and key-up are sent, as a real key press would send them, so a listener acting
     * on either one sees it.
     */
    private static void enter(InDeviceMainActivity activity) {
        EditText bar = activity.findViewById(R.id.edit_text_search);
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
