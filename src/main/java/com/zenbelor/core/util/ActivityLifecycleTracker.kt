/*
 * Forwards every activity lifecycle callback to AnalyticsTracker and passes the activity's
 * localClassName, so each created, started, resumed, paused, stopped, saved-state and destroyed
 * event is recorded against that activity. It keeps no state and does nothing else.
 */
package com.zenbelor.core.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.AnalyticsTracker

/**
 * Declared open so subclasses can override single callbacks; an override that skips super drops
 * that event from the analytics.
 */
open class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AnalyticsTracker.trackActivityCreated(activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AnalyticsTracker.trackActivityDestroyed(activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        AnalyticsTracker.trackActivityPaused(activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        AnalyticsTracker.trackActivityResumed(activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AnalyticsTracker.trackActivitySaveInstanceState(activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        AnalyticsTracker.trackActivityStarted(activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        AnalyticsTracker.trackActivityStopped(activity.localClassName)
    }
}
