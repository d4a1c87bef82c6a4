/*
 * Tracks whether a network is connected. From API 24 the instance registers itself as the
 * default-network callback when it is built and keeps a flag that onAvailable and onLost update,
 * while older versions query activeNetworkInfo on every read.
 */
package com.zenbelor.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

class NetworkMonitor(context: Context) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Stays false until the first onAvailable arrives.
     */
    private var connected: Boolean = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(this)
        }
    }

    val isConnected: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connected
        } else connectivityManager.activeNetworkInfo?.isConnected ?: false

    override fun onAvailable(network: Network) {
        connected = true
    }

    override fun onLost(network: Network) {
        connected = false
    }
}
