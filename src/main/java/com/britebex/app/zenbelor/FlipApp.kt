/*
 * Sets up app-wide behavior at process start: onCreate applies the stored night mode, registers
 * activity lifecycle callbacks, then launches a feature-flag refresh on the injected main scope.
 * Each created AppCompatActivity gets a recursive fragment analytics binding, an orientation rule
 * from the isTabletDevice resource, and attached analytics, and WorkManager builds workers through
 * the injected factory.
 */
package com.britebex.app.zenbelor

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.attachAnalytics
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.util.AnalyticsLifecycleCallbacks
import com.zenbelor.core.util.FragmentGroupMemberEntryBinding
import io.reactivex.disposables.Disposable
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import work.AppWorkerFactory

class FlipApp : BaseFlipApp(), Configuration.Provider {
    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    @Inject
    lateinit var featureRepository: FeatureRepository

    @Named("main")
    @Inject
    lateinit var mainScope: CoroutineScope

    @Inject
    lateinit var preferences: ZenbelorPreferences

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : AnalyticsLifecycleCallbacks(zenbelorAnalytics) {

            // Keyed by activity class name, so two live instances of one activity class share a
            // slot; onActivityPaused disposes and drops whatever is stored there.
            private val disposables = HashMap<String, Disposable?>()

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // Non-AppCompat activities skip the steps in this block but still get the base
                // class callbacks.
                val appCompatActivity = activity as? AppCompatActivity
                appCompatActivity?.let {
                    // Passing true makes the callbacks recursive, so fragments nested in child
                    // fragment managers are reported too.
                    it.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        FragmentGroupMemberEntryBinding(
                            zenbelorAnalytics,
                            featureRepository
                        ),
                        true
                    )
                    // Tablets follow the user's orientation setting; phones stay in portrait,
                    // normal or upside down per the sensor.
                    it.requestedOrientation =
                        if (it.resources.getBoolean(R.bool.isTabletDevice))
                            ActivityInfo.SCREEN_ORIENTATION_USER
                        else
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
                (activity as? AppCompatActivity)?.let { it.attachAnalytics(zenbelorAnalytics) }
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)

                // With no entry for the class, the ?. skips dispose; removing the entry after
                // dispose keeps a later pause from disposing the same object again.
                disposables[activity::class.java.name]?.dispose()
                disposables.remove(activity::class.java.name)
            }
        })
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    /**
     * Any value besides "system" or "light", such as "dark", falls to the else branch and forces
     * night mode.
     */
    fun applyThemeMode() {
        when (preferences.getThemeMode()) {
            "system" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * Steps after super.onCreate() read lateinit fields, which throw if not yet injected; launch
     * returns without waiting for initFeatures.
     */
    override fun onCreate() {
        super.onCreate()
        applyThemeMode()
        registerActivityCallbacks()
        mainScope.launch { initFeatures() }
    }

    private suspend fun initFeatures() {
        featureRepository.refreshFeatureFlagsIfStale(true)
    }
}
