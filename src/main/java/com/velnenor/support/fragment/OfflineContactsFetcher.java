/*
 * Loads a map of offline contacts from JSON on an IO thread and delivers it to an observer on the
 * main thread. The JSON comes from the app's private file contact_us.json when that file exists,
 * otherwise from the bundled asset.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnenor.support.datamodel.OfflineContact;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

public class OfflineContactsFetcher {
    private static final String CONTACT_US_OFFLINE_FILE_PATH_IN_ASSETS =
            "contact_us/contact_us.json";

    public static void fetchOfflineContact(Context context, DisposableObserver<Map<String, OfflineContact>>
            callableDisposableObserver) {
        Observable.fromCallable(getOfflineContacts(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callableDisposableObserver);
    }

    private static Callable<Map<String, OfflineContact>> getOfflineContacts(Context context) {
        return () -> {
            // Returned unchanged if the JSON cannot be read, so an IO failure yields an empty map
            // rather than an error.
            Map<String, OfflineContact> offlineContacts = Collections.emptyMap();
            InputStream inputStream = null;
            try {
                // A missing private file is expected here and simply selects the asset below.
                inputStream = context.openFileInput("contact_us.json");
            } catch (FileNotFoundException e) { /* ignore */ }

            AssetManager assetManager = context.getAssets();
            // Try-with-resources closes the reader, and through it the chosen stream, whether or
            // not parsing succeeds.
            try (Reader reader = inputStream != null
                    ? new InputStreamReader(inputStream) :
                    new InputStreamReader(assetManager.open(CONTACT_US_OFFLINE_FILE_PATH_IN_ASSETS))) {
                // The TypeToken keeps the generic Map<String, OfflineContact> type so Gson builds
                // OfflineContact values instead of plain maps. Only IOException falls back to the
                // empty map; a Gson parse exception propagates out of the callable and reaches the
                // observer's onError.
                offlineContacts = new Gson().fromJson(reader, new TypeToken<Map<String, OfflineContact>>() {
                }.getType());
            } catch (IOException e) {
                // Fallback on empty map
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return offlineContacts;
        };
    }
}
