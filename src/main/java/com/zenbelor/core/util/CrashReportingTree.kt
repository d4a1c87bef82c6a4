/*
 * Sends each logged throwable to App Center Crashes as a tracked error, with the priority, tag and
 * message attached as properties; log calls without a throwable are dropped.
 */
package com.zenbelor.core.util

import com.microsoft.appcenter.crashes.Crashes

class CrashReportingTree : ij.a_2.b_2() {

    override fun l(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            Crashes.trackError(
                t,
                mapOf(
                    "PRIORITY" to priority.toString(),
                    "TAG" to tag,
                    "MESSAGE" to message
                ),
                emptyList()
            )
        }
    }
}
