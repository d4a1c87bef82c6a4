/*
 * Copies fragment lifecycle callbacks to two sinks. Each override calls the superclass version
 * first, then writes its event label and the fragment's simple class name to ErrorLogger, then
 * passes the fragment's tag to the matching AnalyticsTracker method. No state is kept between
 * calls, so the logged order is the order in which the FragmentManager delivers the events.
 * Callbacks arrive only once an instance is registered with a FragmentManager.
 */
package com.zenbelor.core.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import logging.ErrorLogger

class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {

    override fun b(fm: FragmentManager, f: Fragment, context: Context) {
        super.b(fm, f, context)
        // simpleName is empty for anonymous fragment classes, and the line then ends after the
        // label.
        ErrorLogger.log("onFragmentAttached ${f.javaClass.simpleName}")
        // A fragment added without a tag passes null here.
        AnalyticsTracker.trackFragmentAttached(f.tag)
    }

    override fun c(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.c(fm, f, savedInstanceState)
        ErrorLogger.log("onFragmentCreated ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentCreated(f.tag)
    }

    override fun d(fm: FragmentManager, f: Fragment) {
        super.d(fm, f)
        ErrorLogger.log("onFragmentDestroyed ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentDestroyed(f.tag)
    }

    override fun e(fm: FragmentManager, f: Fragment) {
        super.e(fm, f)
        ErrorLogger.log("onFragmentDetached ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentDetached(f.tag)
    }

    override fun f(fm: FragmentManager, f: Fragment) {
        super.f(fm, f)
        ErrorLogger.log("onFragmentPaused ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentPaused(f.tag)
    }

    override fun i(fm: FragmentManager, f: Fragment) {
        super.i(fm, f)
        ErrorLogger.log("onFragmentResumed ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentResumed(f.tag)
    }

    override fun j(fm: FragmentManager, f: Fragment, outState: Bundle) {
        // The saved Bundle is neither read nor written; only the event is recorded.
        super.j(fm, f, outState)
        ErrorLogger.log("onFragmentSaveInstanceState ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentSaveInstanceState(f.tag)
    }

    override fun k(fm: FragmentManager, f: Fragment) {
        super.k(fm, f)
        ErrorLogger.log("onFragmentStarted ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentStarted(f.tag)
    }

    override fun l(fm: FragmentManager, f: Fragment) {
        super.l(fm, f)
        ErrorLogger.log("onFragmentStopped ${f.javaClass.simpleName}")
        AnalyticsTracker.trackFragmentStopped(f.tag)
    }
}
