/*
 * Checks the restricted MCC work. It is activated as on the first start after an update and then
 * run. It must store the restricted list in the "prefs" file as a JSON array of two entries, with
 * mcc_code and country_code fields. It must also leave toCheckSupportAppVersionUp reporting false.
 */
package com.velnenor.support.service.restrictedmcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.util.InDeviceUtils;

import org.junit.Test;

public class RestrictedMccWorkTest extends BackgroundJobs {

    @Test
    public void restrictedCountriesAreStoredAndTheVersionNoted() throws Exception {
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // As the app does on its first start after an update.
        RestrictedMccWork.Companion.activateRestrictedMccWork(context());
        runWork(RestrictedMccWork.class);

        // The test polls instead of reading at once, since the list need not be stored yet when
        // runWork returns; null means nothing is stored.
        waitFor(() -> RestrictedMccWork.Companion.getRestrictedMccList(prefs) != null);
        JsonArray list = JsonParser.parseString(RestrictedMccWork.Companion.getRestrictedMccList(prefs)).getAsJsonArray();
        assertEquals(2, list.size());
        assertEquals("001", list.get(0).getAsJsonObject().get("mcc_code").getAsString());
        assertEquals("XB", list.get(1).getAsJsonObject().get("country_code").getAsString());
        waitFor(() -> !InDeviceUtils.toCheckSupportAppVersionUp(prefs));
    }
}
