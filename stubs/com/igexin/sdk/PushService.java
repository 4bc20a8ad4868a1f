// Stand-in for the Getui push SDK's PushService (com.igexin.sdk), which no Maven registry serves:
// the SDK's push connection service. Here there is no push backend, so it binds to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
