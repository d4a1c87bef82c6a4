package com.zenbelor.core.repository

import android.content.SharedPreferences
import com.zenbelor.core.base.Result
import com.zenbelor.model.Flag
import com.zenbelor.model.isValidFeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import api.FeatureApi
import org.threeten.bp.Clock
import logging.TraceLogger
import java.util.concurrent.TimeUnit

class FeatureRepository constructor(
    private val featureApi: FeatureApi,
    private val zenbelorPreferences: ZenbelorPreferences,
    val clock: Clock,
    private val dispatcher: CoroutineDispatcher
) : BaseRepository() {
    companion object {
        private val CACHE_TTL_MS = TimeUnit.HOURS.toMillis(4)
    }

    /**
     * Kept as a field for the repository's lifetime; the lambda only forwards each change to
     * onPreferenceChanged.
     */
    private var preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key -> onPreferenceChanged(sharedPreferences, key) }

    /**
     * Registration happens during construction, so preference changes made after this point reach
     * the observers.
     */
    init {
        zenbelorPreferences.registerPreferenceListener(preferenceListener)
    }

    private fun onPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // A feature preference was updated, so every observer gets its current flag state.
        key?.let {
            // Changes to keys without this prefix are ignored, and a null key is skipped before
            // this check.
            if (key.startsWith("android-")) {
                // Feature flag preference keys start with "android-".
                observers.forEach { observer -> observer.flagUpdated(isFlagEnabled(observer.featureFlag)) }
                TraceLogger.log("Shared prefs listener triggered.")
            }
        }
    }

    /**
     * A plain list, so the same observer can be added twice; remove drops only the first equal
     * entry.
     */
    private val observers: ArrayList<FeatureObserver> = ArrayList()

    /**
     * Pairs a flag with the callback that receives its enabled state, both on registration and
     * after each matching preference change.
     */
    class FeatureObserver(val featureFlag: Flag, val flagUpdated: (Boolean) -> Unit) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeatureObserver) return false

            if (featureFlag != other.featureFlag) return false
            // Kotlin lambdas compare by identity, so two observers built from separate lambda
            // objects with the same body are not equal.
            if (flagUpdated != other.flagUpdated) return false

            return true
        }

        // Combines the same two fields that equals compares, so equal observers hash alike.
        override fun hashCode(): Int {
            var result = featureFlag.hashCode()
            result = 31 * result + flagUpdated.hashCode()
            return result
        }

        override fun toString(): String {
            return "FeatureObserver(featureFlag=$featureFlag, flagUpdated=$flagUpdated)"
        }
    }

    /**
     * Returns true for the "release" build type. For any other build type ("InternalTesting" here)
     * the flag is enabled when its name is among the stored feature flag timestamps, negated for
     * inverted flags.
     */
    private fun isFlagEnabled(flag: Flag): Boolean {
        return if (!"release".equals("InternalTesting", ignoreCase = true)) {
            // Presence of the name in the stored map is XORed with inverted: stored and not
            // inverted gives true, stored and inverted gives false, absent and inverted gives
            // true.
            zenbelorPreferences.getFeatureFlagTimestamps()
                .containsKey(flag.featureName)
                .xor(flag.inverted)
        } else {
            true
        }
    }

    fun isFeatureEnabled(flag: Flag): Boolean = isFlagEnabled(flag)

    /**
     * The observer is added before the fetch, so a preference write during that fetch already
     * notifies it.
     */
    suspend fun addFeatureObserver(featureObserver: FeatureObserver) {
        observers.add(featureObserver)
        checkAndUpdateFeatureFlag(featureObserver.featureFlag)
        // Reports the state after the possible refetch; if that refetch fired the preference
        // listener, the observer is called twice.
        featureObserver.flagUpdated(isFlagEnabled(featureObserver.featureFlag))
    }

    /**
     * Matching uses FeatureObserver.equals, so the caller must pass back the same callback object
     * it registered.
     */
    fun removeFeatureObserver(featureObserver: FeatureObserver) {
        observers.remove(featureObserver)
    }

    /**
     * Re-fetches the flag when its cached timestamp is older than the cache TTL and marks it
     * as updated in preferences.
     */
    suspend fun checkAndUpdateFeatureFlag(flag: Flag) {
        val cachedTimestamp: Long? = zenbelorPreferences.getFeatureFlagTimestamps()[flag.featureName]

        // This is a cutoff time, not a duration: with clock at 20,000,000 ms and a 14,400,000 ms
        // TTL it is 5,600,000, and a stored 5,000,000 counts as stale.
        val cacheTtl = clock.millis() - CACHE_TTL_MS
        // A flag with no stored timestamp is never fetched here, only one whose stored entry is
        // stale.
        if (cachedTimestamp != null && cachedTimestamp < cacheTtl) {
            withContext(dispatcher) {
                when (val featureResult = safeApiResult { featureApi.getFeatureFlag(flag.featureName) }) {
                    is Result.Success -> {
                        // The name written back comes from the API response, not from the
                        // requested flag.
                        if (featureResult.value.name.startsWith("android-")) {
                            zenbelorPreferences.markFeatureFlagUpdated(featureResult.value.name)
                        }
                    }
                    is Result.Error -> TraceLogger.error(
                        featureResult.exception,
                        "Failed to update the feature flag"
                    )
                }
            }
        }
    }

    suspend fun refreshFeatureFlagsIfStale(force: Boolean) {
        val timestamps = zenbelorPreferences.getFeatureFlagTimestamps()
        val privateCacheTtl = clock.millis() - CACHE_TTL_MS

        // Staleness is judged from the first stored value only; an empty map yields null and
        // triggers a refresh.
        if (force || timestamps.values.firstOrNull().let { it == null || it < privateCacheTtl }) {
            // it's empty or stale
            refreshFeatureFlags()
        }
    }

    /**
     * Forces feature flags to be re-fetched from the network and saved to persistence
     */
    private suspend fun refreshFeatureFlags(): Map<String, Long> = withContext(dispatcher) {
        // Each kept name is stamped with its own clock.millis() call, so stamps in one batch can
        // differ slightly.
        val timestamps: Map<String, Long> =
            when (val result = safeApiResult { featureApi.getFeatureFlags() }) {
                is Result.Success ->
                    result.value
                        .map { it.name }
                        .filter { it.contains("android-") && it.isValidFeatureFlag() }
                        .associateWith { clock.millis() }
                is Result.Error -> {
                    TraceLogger.error(
                        result.exception,
                        "Error fetching and saving feature flags"
                    )
                    // On failure the existing timestamps are written back unchanged, so no stamps
                    // are renewed and the next check still sees them as stale.
                    zenbelorPreferences.getFeatureFlagTimestamps()
                }
            }
        zenbelorPreferences.saveFeatureFlagTimestamps(timestamps)
        return@withContext timestamps
    }
}
