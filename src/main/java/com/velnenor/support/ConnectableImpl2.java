package com.velnenor.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectable implementation based on a {@link ConnectivityManager.NetworkCallback}
 */
public class ConnectableImpl2 extends ConnectivityManager.NetworkCallback implements Connectable {
    /**
     * Shared by all instances. Listeners are always called on the main thread, whatever thread
     * delivers the network callback.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private final ConnectivityManager mConnectivityManager;
    private Network mCurrentNetwork;
    private boolean mIsConnected;
    private List<ConnectivityListener> mConnectivityListeners = new ArrayList<>();

    /**
     * Initialize an instance that uses a {@link ConnectivityManager}-provided callback
     *
     * @param connectivityManager The Android system {@link ConnectivityManager} instance
     */
    public ConnectableImpl2(ConnectivityManager connectivityManager) {
        mConnectivityManager = connectivityManager;
    }

    /**
     * Add listener to the list of listeners to be notified about changes in connectivity
     *
     * @param connectivityListener The new {@link ConnectivityListener} to add to the list
     */
    public synchronized void addConnectivityListener(ConnectivityListener connectivityListener) {
        // A listener that is already present, by equals, is not added again, so it is notified
        // once per change.
        if (!mConnectivityListeners.contains(connectivityListener)) {
            mConnectivityListeners.add(connectivityListener);
        }
    }

    /**
     * Remove listener from the list of listeners to be notified about changes in connectivity
     *
     * @param connectivityListener The {@link ConnectivityListener} to remove from the list
     */
    public synchronized void removeConnectivityListener(ConnectivityListener connectivityListener) {
        mConnectivityListeners.remove(connectivityListener);
    }

    @Override
    public boolean isConnected() {
        // Until a callback stores a network, the answer comes from the active network and needs
        // the internet capability. Null capabilities count as not connected.
        if (mCurrentNetwork == null) {
            Network activeNetwork = mConnectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = mConnectivityManager.getNetworkCapabilities(activeNetwork);
                return networkCapabilities != null
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        // With no active network and no callback yet, this is still false.
        return mIsConnected;
    }

    @Override
    public synchronized void cleanup() {
        // Only the listeners are dropped; the stored network and connection flag stay.
        mConnectivityListeners.clear();
    }

    @Override
    public synchronized void onAvailable(Network network) {
        mIsConnected = true;
        mCurrentNetwork = network;
        sendNotifications(true);
    }

    @Override
    public synchronized void onLost(Network network) {
        mIsConnected = false;
        // The lost network stays current, so isConnected keeps returning the cached false instead
        // of querying again.
        mCurrentNetwork = network;
        sendNotifications(false);
    }

    // The current network counts as connected when it offers internet or is validated.
    @Override
    public synchronized void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        if (network.equals(mCurrentNetwork)) {
            boolean isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // Only a change of state notifies; repeated equal capability updates send nothing.
            if (isConnected != mIsConnected) {
                sendNotifications(isConnected);
                mIsConnected = isConnected;
            }
        }
    }

    private synchronized void sendNotifications(boolean isConnected) {
        // The snapshot is taken under the lock, so listeners added or removed afterwards do not
        // change this delivery.
        List<ConnectivityListener> copyOfListeners = new ArrayList<>(mConnectivityListeners);
        sHandler.post(() -> {
            for (ConnectivityListener listener : copyOfListeners) {
                listener.onConnectivityChanged(isConnected);
            }
        });
    }
}
