/*
 * Checks that the periodic offline-contacts job sends a HEAD request on every run and downloads
 * the contacts file only when the server's ETag differs from the stored one. The ETag is stored in
 * preferences next to the downloaded file, and the test counts server hits to tell the two request
 * kinds apart.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class OfflineContactsJobTest extends BackgroundJobs {

    @Test
    public void contactsAreDownloadedOnlyWhenTheirETagChanges() throws Exception {
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        File file = new File(context().getFilesDir(), "contact_us.json");
        // The job is already scheduled as periodic before the test runs it.
        assertTrue(pending(OfflineContactsJob.class).isPeriodic());

        // First run: HEAD, then the download, kept with its ETag.
        run(OfflineContactsJob.class);
        // The first run makes 2 hits: the HEAD request and the download.
        assertEquals(2, server.hits("/auth/offline/"));
        assertTrue(JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject().size() > 0);
        // The stored ETag includes its quotes, so a real value is longer than 2 characters.
        String etag = prefs.getString("KEY_OFFLINE_CONTACTS_ETAG", "");
        assertTrue(etag.length() > 2);

        // Same ETag: only the HEAD request.
        file.delete();
        run(OfflineContactsJob.class);
        // The hit count is 2 + 1: only the HEAD request. The file was deleted first, so its
        // absence shows that no download happened.
        assertEquals(3, server.hits("/auth/offline/"));
        assertFalse(file.exists());

        // The kept copy is older than the server's: downloaded again.
        prefs.edit().putString("KEY_OFFLINE_CONTACTS_ETAG", "\"older\"").commit();
        run(OfflineContactsJob.class);
        // The hit count is 3 + 2: a HEAD request and a download, because the stored ETag no longer
        // matched.
        assertEquals(5, server.hits("/auth/offline/"));
        assertTrue(file.exists());
        // After the download, the stored ETag is the server's value again.
        assertEquals(etag, prefs.getString("KEY_OFFLINE_CONTACTS_ETAG", ""));
    }
}
