/*
 * Callback contract for reporting a progress value as a float.
 */
package com.zenbelor.camera.additions

interface ProgressListener {
    fun onProgressChanged(progress: Float)
}
