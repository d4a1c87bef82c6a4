/*
 * Turns the host app's identity and entry details into a telemetry property map. Five keys are
 * always written, two of them constants for platform and integration type. Each of the four
 * nullable constructor values is written only when it is set.
 */
package com.zenbelor.camera.telriren.common.telemetry.context

import com.zenbelor.camera.commonktx.extension.putIfNotNull

class HostContext(
    private val hostApp: String,
    private val hostVersion: String,
    private val hostCorrelationId: String?,
    private val hostView: String?,
    private val hostAadAppId: String,
    private val hostEntryPoint: String?,
    private val hostGranularEntryPoint: String?
) : TelemetryContext {

    companion object {}

    enum class Properties(val propertyName: String) {
        HostApp("hostApp"),
        HostCorrelationId("hostCorrelationId"),
        HostIntegrationType("hostIntegrationType"),
        HostPlatform("hostPlatform"),
        HostVersion("hostVersion"),
        HostView("hostView"),
        HostAadAppId("hostAadAppId"),
        HostEntryPoint("hostEntryPoint"),
        HostGranularEntryPoint("hostGranularEntryPoint"),
    }

    /**
     * Every map from this class reports these same two values whatever the constructor received.
     */
    private val platform = "Android"
    private val integrationType = "Package"

    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            Properties.HostApp.propertyName to hostApp,
            Properties.HostVersion.propertyName to hostVersion,
            Properties.HostPlatform.propertyName to platform,
            Properties.HostIntegrationType.propertyName to integrationType,
            Properties.HostAadAppId.propertyName to hostAadAppId
        )

        // The map's value type is non-null Any, so the four optional values go through
        // putIfNotNull instead of the initial map literal. For example, with hostView null and the
        // rest set, the map ends with eight keys instead of nine.
        map.putIfNotNull(Properties.HostCorrelationId.propertyName, hostCorrelationId)
        map.putIfNotNull(Properties.HostView.propertyName, hostView)
        map.putIfNotNull(Properties.HostEntryPoint.propertyName, hostEntryPoint)
        map.putIfNotNull(Properties.HostGranularEntryPoint.propertyName, hostGranularEntryPoint)

        return map
    }
}
