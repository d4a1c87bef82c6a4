/*
 * Creation passes the context straight to runDeletionJob, which builds a new PrivateShareState and
 * calls schedule() on it; dependencies() returns an empty list.
 */
package com.zenbelor.core.initializers

import android.content.Context
import com.zenbelor.core.recorder.upload.job.PrivateShareState
import r2.a_2

class FileDeletionJobInitializer : a_2<Unit> {
    override fun create(context: Context) {
        runDeletionJob(context)
    }

    fun runDeletionJob(context: Context) {
        PrivateShareState(context).schedule()
    }

    override fun dependencies(): List<Class<out a_2<*>>> {
        return emptyList()
    }
}
