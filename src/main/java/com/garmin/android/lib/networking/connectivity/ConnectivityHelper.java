/*
 * Static helpers that report whether the device is connected and whether the connection is
 * metered, built from ConnectivityManager and NetworkCapabilities. The public methods delegate to
 * private versions. queryConnectionState checks the active NetworkInfo first, falls back to the
 * active Network when none is given, and passes that network's capabilities to queryMeteredState.
 * A missing manager, network or capability set turns into DisconnectedState or UNKNOWN rather than
 * an exception.
 */
package com.garmin.android.lib.networking.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * [ConnectivityHelper] contains helpers for querying the connectivity state.
 *
 * Metered states:
 *  - [UNKNOWN] : No network capabilities are available
 *  - [METERED] : The connection may be charged for
 *  - [NOT_METERED] : There is no charge for the data when there is the capability
 *  - [TEMPORARILY_NOT_METERED] : There may or may not be a charge for the current connection but it
 *  temporarily has no charge.
 */
public final class ConnectivityHelper {

    // -----------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------
    /**
     * Get the connectivity manager, or null if it is not available
     */
    public static final ConnectivityManager getConnectivityManager(
                                                        final Context context) {
        return findConnectivityManager(context);
    }

    /**
     * Query the connectivity state
     */
    public static final ConnectivityState getConnectionState(
                                                       final ConnectivityManager connectivityManager,
                                                       final Network network) {
        return queryConnectionState(connectivityManager, network);
    }

    /**
     * Get the network metered state from the network capabilities
     */
    public static final NetworkMeteredState getMeteredState(final
                                                                     NetworkCapabilities networkCapabilities) {
        return queryMeteredState(networkCapabilities);
    }

    // -----------------------------------------------------------------------
    // Private Methods
    // -----------------------------------------------------------------------
    private static ConnectivityManager findConnectivityManager(Context context) {
        // getSystemService may return null or an unexpected type; the instanceof check maps both
        // to null instead of throwing ClassCastException.
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
    }

    /**
     * Returns DisconnectedState whenever the manager is missing or the query yields null, so
     * callers never see null.
     */
    private static ConnectivityState resolveConnectionState(
            Context context, Network network) {
        ConnectivityManager connectivityManager = findConnectivityManager(context);
        if (connectivityManager != null) {
            ConnectivityState state = queryConnectionState(connectivityManager, network);
            if (state != null) {
                return state;
            }
        }
        return ConnectivityState.DisconnectedState.INSTANCE;
    }

    @SuppressWarnings("deprecation")
    private static ConnectivityState queryConnectionState(
            ConnectivityManager connectivityManager,
            Network network) {
        // Connected state depends only on the active network, even when a specific network is
        // passed in. A non-active network is used only for its metered capabilities.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Fall back to the active network when none is given
            if (network == null) {
                // If there is no active Network either, network stays null and the metered state
                // becomes UNKNOWN.
                network = connectivityManager.getActiveNetwork();
            }
            NetworkMeteredState meteredState = queryMeteredState(
                    network != null ? connectivityManager.getNetworkCapabilities(network) : null);
            // Every connected result carries a metered state, for example NOT_METERED on a Wi-Fi
            // network that has NET_CAPABILITY_NOT_METERED.
            return new ConnectivityState.ConnectedState(meteredState);
        }
        return ConnectivityState.DisconnectedState.INSTANCE;
    }

    private static NetworkMeteredState queryMeteredState(
                                            NetworkCapabilities networkCapabilities) {
        // Null capabilities, from a missing network or an unknown one, map to UNKNOWN.
        if (networkCapabilities == null) {
            return NetworkMeteredState.UNKNOWN;
        }
        // The checks run in order, so a network that has both NOT_METERED and
        // TEMPORARILY_NOT_METERED is reported as NOT_METERED.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
            return NetworkMeteredState.NOT_METERED;
        }
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)) {
            return NetworkMeteredState.TEMPORARILY_NOT_METERED;
        }
        // METERED is the fallback whenever neither not-metered capability is present.
        return NetworkMeteredState.METERED;
    }
}
