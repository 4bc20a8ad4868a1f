/*
 * Queries the app's settings-search content provider through the content resolver, the way a
 * settings search client would. The test checks the single raw indexable row that points at the
 * app's entry activity, the empty list of non-indexable keys, and the MIME type of the raw path.
 * The query helper builds content URIs under the provider's authority with the settings path
 * prefix.
 */
package com.velnenor.support.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.velnenor.support.AppTest;
import com.velnenor.support.R;

import org.junit.Test;

public class SupportSearchableProviderTest extends AppTest {

    /**
     * Projection, selection and sort order are all null, so the provider chooses the columns.
     */
    private static Cursor query(String path) {
        return context().getContentResolver().query(
                Uri.parse(ContentResolver.SCHEME_CONTENT + "://com.velnenor.support.searchindex/settings/" + path), null, null, null, null);
    }

    @Test
    public void settingsSearchFindsTheAppEntryAndNoHiddenKeys() {
        try (Cursor raw = query("indexables_raw")) {
            // The app contributes exactly one searchable entry.
            assertEquals(1, raw.getCount());
            raw.moveToFirst();
            assertEquals(context().getString(R.string.support_text), raw.getString(raw.getColumnIndexOrThrow("title")));
            assertEquals(context().getString(R.string.eula_subtitle), raw.getString(raw.getColumnIndexOrThrow("screenTitle")));
            assertEquals(Intent.ACTION_MAIN, raw.getString(raw.getColumnIndexOrThrow("intentAction")));
            assertEquals("com.velnenor.support", raw.getString(raw.getColumnIndexOrThrow("intentTargetPackage")));
            assertEquals("com.velnenor.support.InQAppSupport", raw.getString(raw.getColumnIndexOrThrow("intentTargetClass")));
            // The icon is stored as an integer resource id, so it is read with getInt.
            assertEquals(R.drawable.ic_support_search_settings_icon, raw.getInt(raw.getColumnIndexOrThrow("iconResId")));
        }
        try (Cursor keys = query("non_indexables_key")) {
            assertEquals(0, keys.getCount());
            // The cursor has no rows but must still name its key column, so column 0 is checked by
            // name.
            assertEquals("key", keys.getColumnName(0));
        }
        // Only the suffix of the type is checked, so any prefix is accepted.
        assertTrue(context().getContentResolver().getType(Uri.parse("content://com.velnenor.support.searchindex/settings/indexables_raw"))
                .endsWith("indexables_raw"));
    }
}
