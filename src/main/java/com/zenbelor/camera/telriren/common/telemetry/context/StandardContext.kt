/*
 * Produces the common telemetry properties for a camera session: tenant, account type name,
 * locale, fixed component, version and platform strings, session id and the NGE flag. The user
 * context's own map is appended after them.
 */
package com.zenbelor.camera.telriren.common.telemetry.context

import java.util.Locale

class StandardContext(
    val userContext: UserContext,
    private val tenantId: String,
    private val accountType: AccountType,
    private val sessionId: String,
    private val isNGEEnabled: Boolean
) : TelemetryContext {

    companion object {}

    enum class Properties(val propertyName: String) {
        AccountType("accountType"),
        Component("component"),
        Language("language"),
        Platform("platform"),
        TenantId("tenantId"),
        Version("version"),
        SessionId("cameraSessionId"),
        IsNGEEnabled("isNGEEnabled")
    }

    enum class AccountType(val accountTypeName: String) {
        Business("Business"),
        Consumer("Consumer"),
        /**
         * Government emits the same name as Business, so the emitted map does not distinguish the
         * two account types.
         */
        Government("Business"),
        Unsupported("Unsupported")
    }

    /**
     * The default locale is read once, when the object is built, so later locale changes do not
     * show up in toMap.
     */
    private val locale = Locale.getDefault()
    private val component = "TelriRen"
    private val version = "1.18.6"
    private val platform = "Android"

    /**
     * The user context map is added with plus, so any of its keys that match a key here replace
     * the standard value.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            Properties.TenantId.propertyName to tenantId,
            Properties.AccountType.propertyName to accountType.accountTypeName,
            Properties.Language.propertyName to locale.toString(),
            Properties.Component.propertyName to component,
            Properties.Version.propertyName to version,
            Properties.Platform.propertyName to platform,
            Properties.SessionId.propertyName to sessionId,
            Properties.IsNGEEnabled.propertyName to isNGEEnabled,
        ) + userContext.toMap()
}
