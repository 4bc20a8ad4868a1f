/*
 * Stands in for com.google.firebase:firebase-installations (its registrar and FirebaseInstallationsApi implementation),
 * which no Maven registry serves. The installation service is a sign-in-like backend, so this plain stand-in answers
 * as the real one does on a device without network: the installation id is created and kept locally, the auth token
 * and the deletion fail as unavailable.
 */
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.List;
import java.util.UUID;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return List.of(Component.builder(FirebaseInstallationsApi.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new Installations(c.get(FirebaseApp.class)))
                .build());
    }

    private static final class Installations implements FirebaseInstallationsApi {
        private static final String UNAVAILABLE =
                "Firebase Installations Service is unavailable. Please try again later.";
        private final SharedPreferences prefs;

        Installations(FirebaseApp app) {
            // Kept in shared preferences, where Firebase keeps the installation in a JSON file
            // named with the same persistence key.
            prefs = app.getApplicationContext().getSharedPreferences(
                    "PersistedInstallation." + app.getPersistenceKey(), Context.MODE_PRIVATE);
        }

        @Override
        public synchronized Task<String> getId() {
            String fid = prefs.getString("Fid", null);
            if (fid == null) {
                // Here the id is 32 hex digits of a random UUID, while Firebase installation ids
                // are 22 characters.
                fid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("Fid", fid).apply();
            }
            return Tasks.forResult(fid);
        }

        @Override
        public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            return Tasks.forException(new FirebaseNetworkException(UNAVAILABLE));
        }

        @Override
        public Task<Void> delete() {
            return Tasks.forException(new FirebaseNetworkException(UNAVAILABLE));
        }

        /** Offline the id never changes, so a listener is never called. */
        @Override
        public FidListenerHandle registerFidListener(FidListener listener) {
            return () -> { };
        }
    }
}
