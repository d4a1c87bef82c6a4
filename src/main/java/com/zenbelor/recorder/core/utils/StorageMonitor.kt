/*
 * Polls the free space on a file's volume once a second on a background thread and, whenever that
 * space is below a threshold, notifies listeners on the main thread. Listeners are held through
 * weak references, so ones no longer referenced elsewhere are skipped. start replaces any running
 * schedule, and stop cancels it.
 */
package com.zenbelor.recorder.core.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import logging.ErrorLogger
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class StorageMonitor(
    private val file: File,
    private val minUsableBytes: Long
) {
    interface Listener {
        fun onStorageLimitReached()
    }

    companion object {
        private val checkIntervalUnit = TimeUnit.SECONDS
    }

    private val listeners = arrayListOf<WeakReference<Listener>>()

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var monitorTask: ScheduledFuture<*>? = null

    private val checkTask = Runnable {
        checkAndNotify()
    }

    private fun checkAndNotify() {
        if (isStorageLimitReached()) {
            ErrorLogger.log("Storage limit reached")
            // Listener callbacks run on the main looper, not on the executor thread, and they are
            // posted again on every check while space stays low.
            Handler(Looper.getMainLooper()).post {
                notifyListeners()
            }
        }
    }

    private fun notifyListeners() {
        for(listenerRef in listeners) {
            listenerRef.get()?.onStorageLimitReached()
        }
    }

    @SuppressLint("UsableSpace")
    fun isStorageLimitReached(): Boolean {
        if (!file.exists()) {
            ErrorLogger.warn("StorageMonitor file did not exist before checking limit, usable space will be reported as 0 bytes")
        }
        val usableSpace = file.usableSpace
        ErrorLogger.log("%.2f MB remaining", usableSpace / 1024.0 / 1024.0)
        // Example: with minUsableBytes at 100 MB and 50 MB usable, this returns true.
        return usableSpace < minUsableBytes
    }

    fun start() {
        synchronized(this) {
            ErrorLogger.log("Starting StorageMonitor")
            monitorTask?.cancel(false)
            // The first check runs after one second, and each later check follows a second after
            // the one before.
            monitorTask = executor.scheduleAtFixedRate(checkTask, 1, 1, checkIntervalUnit)
        }
    }

    fun stop() {
        synchronized(this) {
            ErrorLogger.log("Stopping StorageMonitor")
            monitorTask?.cancel(false)
        }
    }

}
