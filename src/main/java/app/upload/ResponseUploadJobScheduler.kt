/*
 * Registers a daily background job with the Android JobScheduler that runs
 * ResponseUploadJobService. scheduleUploadJob first scans the pending jobs for the fixed ID and
 * returns early if it finds one, so repeated calls leave the existing schedule unchanged.
 * Otherwise it builds a persisted periodic JobInfo and submits it.
 */
package app.upload

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.zenbelor.core.recorder.upload.job.ResponseUploadJobService
import java.util.concurrent.TimeUnit

class ResponseUploadJobScheduler(private val context: Context) {

    companion object {
        /**
         * Unique job ID for response upload job
         */
        private const val RESPONSE_UPLOAD_JOB_ID = 2

        /**
         * Run job every day
         */
        private const val UPLOAD_JOB_INTERVAL_DAYS = 1L
    }

    private val jobScheduler
            = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    /**
     * Schedule the periodic, persisted response upload job.
     */
    fun scheduleUploadJob() {
        // If job already exists, ignore this call.
        if (jobScheduler.allPendingJobs.any { it.id == RESPONSE_UPLOAD_JOB_ID }) return

        // One day converts to 86,400,000 ms, and that is the period passed to setPeriodic.
        val uploadJobIntervalMillis = TimeUnit.MILLISECONDS.convert(UPLOAD_JOB_INTERVAL_DAYS, TimeUnit.DAYS)
        val serviceComponent = ComponentName(context, ResponseUploadJobService::class.java)
        val builder = JobInfo.Builder(RESPONSE_UPLOAD_JOB_ID, serviceComponent)
        builder.setPeriodic(uploadJobIntervalMillis)
        // Persisted jobs survive a device reboot, and the platform requires the
        // RECEIVE_BOOT_COMPLETED permission for this.
        builder.setPersisted(true)

        val scheduledJob = builder.build()
        jobScheduler.schedule(scheduledJob)

        ij.a_2.f("Scheduled response upload job to run every $UPLOAD_JOB_INTERVAL_DAYS days.")
    }
}
