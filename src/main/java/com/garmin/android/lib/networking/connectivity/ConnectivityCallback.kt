/*
 * Abstract Android network callback that keeps a context and a coroutine producer scope for
 * sending ConnectivityState values.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.Context
import android.net.ConnectivityManager

import kotlinx.coroutines.channels.ProducerScope

abstract class ConnectivityCallback(protected val context: Context, protected val producer: ProducerScope<ConnectivityState>) :
    ConnectivityManager.NetworkCallback()
