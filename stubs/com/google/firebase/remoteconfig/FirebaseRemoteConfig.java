// Stand-in for firebase-config's FirebaseRemoteConfig (com.google.firebase.remoteconfig), which is
// not served here: the members FirebaseHelper calls. There is no Remote Config backend, so a fetch
// fails and the in-app defaults stay in force.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The resource id is ignored and no defaults are loaded, while Firebase reads them from that
     * XML resource.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IOException("No Remote Config backend"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
