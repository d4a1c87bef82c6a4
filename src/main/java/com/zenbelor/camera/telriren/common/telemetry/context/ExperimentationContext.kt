/*
 * Builds the experimentation part of a telemetry property map from ring, flight filters, providers
 * and the overridden flag. Any feature config entries are merged in after those fixed keys.
 */
package com.zenbelor.camera.telriren.common.telemetry.context

class ExperimentationContext(
    private val ring: String,
    private val flightsOverridden: Boolean,
    private val flightFilters: String,
    private val providers: String,
    private val featuresConfig: Map<String, Any>?
) : TelemetryContext {

    enum class Properties(val propertyName: String) {
        Ring("ring"),
        FlightsOverridden("flightsOverridden"),
        FlightFilters("flightFilters"),
        Providers("providers"),
    }

    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            Properties.Ring.propertyName to ring,
            Properties.FlightsOverridden.propertyName to flightsOverridden,
            Properties.FlightFilters.propertyName to flightFilters,
            Properties.Providers.propertyName to providers
        )

        if (!flightsOverridden) {
            // The flag is only reported when flights are overridden
            map.remove(Properties.FlightsOverridden.propertyName)
        }

        // Config entries are added last, so a config key that equals a fixed key, such as "ring",
        // replaces the fixed value. A null config adds nothing.
        featuresConfig
            ?.let { map.putAll(it) }

        return map
    }
}
