/*
 * Sends the app's analytics events and handled errors to App Center from one stateless singleton.
 * Public methods turn app situations (lookup results, prompt choices, screens opened, activity and
 * fragment lifecycle steps) into fixed event names with small property maps. Several route through
 * private helpers, so related events share one event name and differ only by a property value.
 * Nothing is kept between calls, so the methods need no set order.
 */
package app.analytics

import android.content.Context
import com.zenbelor.core.qr.QrSupport
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import app.bravezo.GridUiState

object AnalyticsTracker {

    // region Error Tracking
    fun trackError(error: Throwable, errorSite: String) {
        // Reports a handled exception with the call site as its only property and an empty
        // attachment list.
        Crashes.trackError(error, mapOf("Error site" to errorSite), emptyList())
    }
    // endregion

    // region Events
    fun trackBravezoResult(result: GridUiState) {
        // These labels are the values reported under "Bravezo Type", so changing one starts a new
        // value in reports instead of continuing the old one.
        val bravezoType = when (result) {
            is GridUiState.LoadedState.GridContent -> "Success.Response"
            is GridUiState.LoadedState.GridLoaded -> "Success.Topic"
            is GridUiState.LoadedState.InvalidResponse -> "Success.PrivateShare"
            is GridUiState.LoadedState.ServerError -> "Success.ShortsShare"
            is GridUiState.LoadedState.MixtapeLoaded -> "Success.Mixtape"
            // Object states are matched by equality, while the data-carrying types above and below
            // are matched with is, so every instance of such a type gets one label whatever it
            // holds.
            GridUiState.OutcomeState.Offline -> "Failure.NetworkConnectionError"
            GridUiState.OutcomeState.Dismissed -> "Failure.ApiError"
            GridUiState.OutcomeState.Loading -> "Failure.InvalidCode"
            GridUiState.OutcomeState.Refreshing -> "Failure.InactiveGridCode"
            GridUiState.OutcomeState.Empty -> "Failure.InactiveMixtapeCode"
            GridUiState.OutcomeState.Pending -> "Failure.LtiTokenRequired"
            GridUiState.OutcomeState.Ready -> "Failure.IncorrectPassword"
            GridUiState.OutcomeState.Cancelled -> "Failure.EmptyCode"

            is GridUiState.OutcomeState.ErrorOutcome -> "Failure.AuthError"
            is GridUiState.OutcomeState.MessageOutcome -> "Failure.VersionDeprecated"
            is GridUiState.OutcomeState.TitleOutcome -> "Failure.StatusError"

            is GridUiState.OutcomeState.GridAccessOutcome -> "Failure.GridPasswordRequired"
            is GridUiState.OutcomeState.CodeFlagOutcome -> "Failure.MixtapePasswordRequired"
            is GridUiState.OutcomeState.GridAccessUpdate -> "Failure.StudentIdRequired"
            is GridUiState.OutcomeState.GridSsoOutcome -> "Failure.DomainRequired"
            is GridUiState.OutcomeState.ErrorGridOutcome -> "Failure.KnownError"
            is GridUiState.OutcomeState.ScheduledOutcome -> "Failure.TopicHidden"
            is GridUiState.OutcomeState.SsoOutcome -> "Failure.StudentBlocked"
            // Any other result is reported as a known error
            else -> "Failure.KnownError"
        }

        // The event name and the property key are the same string, so only the label differs
        // between results.
        Analytics.trackEvent("Bravezo Type", mapOf("Bravezo Type" to bravezoType))
    }

    fun trackShortsArVideoShown() {
        // Shorts and private-share videos both log "AR Video Shown" and are told apart only by the
        // "Video type" value.
        trackArVideoShownFrom(FROM_SHORTS)
    }

    fun trackPrivateShareArVideoShown() {
        trackArVideoShownFrom(FROM_PRIVATE_SHARE)
    }

    /**
     * Response and topic openings share one "Immersive Reader Opened" event, separated by the
     * "Opened From" value.
     */
    fun trackImmersiveReaderOpenedFromResponse(){
        trackImmersiveReaderOpenedFrom(OPENED_RESPONSE)
    }
    fun trackImmersiveReaderOpenedFromTopic(){
        trackImmersiveReaderOpenedFrom(OPENED_TOPIC)
    }

    fun trackServersStatusDashboardOpened() {
        Analytics.trackEvent("Servers Status Dashboard Opened")
    }

    fun trackReviewPromptShown() {
        Analytics.trackEvent("Review Prompt Shown")
    }

    /**
     * Both answers log "Review prompt completed"; reports split them on the result text alone.
     */
    fun trackReviewPromptChoice(clickedReview: Boolean) {
        trackReviewPromptResult(
            if (clickedReview) "clicked to review app"
            else "chose not to review right now"
        )
    }

    /**
     * Support choices reuse the review prompt's event and property, so they land beside review
     * choices and differ only in wording.
     */
    fun trackSupportPromptChoice(contactedSupport: Boolean) {
        trackReviewPromptResult(
            if (contactedSupport) "contacted support"
            else "dismissed without contacting support"
        )
    }

    fun trackMyGridOpened() {
        Analytics.trackEvent("MyZenbelor Opened")
    }

    fun trackEducatorDashboardOpened(launchSite: String) {
        // The launch site is passed through unchanged under the same "Opened From" key that
        // Immersive Reader events use.
        Analytics.trackEvent("Educator Dashboard Opened", mapOf(OPENED_FROM to launchSite))
    }

    fun trackHelpSupportOpened() {
        Analytics.trackEvent("Help/Support Opened")
    }

    fun trackContactSupportClicked(isEducator: Boolean) {
        // Any non-educator user is grouped as "Other", e.g. false gives "Other".
        val userType = if (isEducator) "Educator" else "Other"
        Analytics.trackEvent("Contact Support Clicked", mapOf("User Type" to userType))
    }

    fun trackSettingsOpened() {
        Analytics.trackEvent("Settings Opened")
    }

    private fun trackArVideoShownFrom(videoType: String) {
        Analytics.trackEvent("AR Video Shown", mapOf("Video type" to videoType))
    }

    fun trackQrOpened(context: Context) {
        // Both checks run on every call, and their Booleans become "true" or "false" strings for
        // the property map.
        val arCompatible = QrSupport.isArCompatible(context).toString()
        val isInstalled = QrSupport.isArInstalled(context).toString()
        Analytics.trackEvent("QR Opened", mapOf("AR Compatible" to arCompatible, "AR Installed" to isInstalled))
    }

    fun trackArInstallRequested() {
        Analytics.trackEvent("AR Install Requested")
    }

    private fun trackReviewPromptResult(result: String) {
        Analytics.trackEvent("Review prompt completed", mapOf("Review prompt result" to result))
    }

    private fun trackImmersiveReaderOpenedFrom(openedFrom: String) {
        Analytics.trackEvent("Immersive Reader Opened", mapOf(OPENED_FROM to openedFrom))
    }

    // endregion

    // region Fragment Lifecycle
    fun trackFragmentCreated(fragment: String?) {
        // The fragment name is nullable, unlike activity names, and a null goes into the map as it
        // is.
        Analytics.trackEvent("Fragment Created", mapOf("Fragment" to fragment))
    }

    fun trackFragmentResumed(fragment: String?) {
        Analytics.trackEvent("Fragment Resumed", mapOf("Fragment" to fragment))
    }

    fun trackFragmentStarted(fragment: String?) {
        Analytics.trackEvent("Fragment Started", mapOf("Fragment" to fragment))
    }

    fun trackFragmentAttached(fragment: String?) {
        Analytics.trackEvent("Fragment Attached", mapOf("Fragment" to fragment))
    }

    fun trackFragmentDetached(fragment: String?) {
        Analytics.trackEvent("Fragment Detached", mapOf("Fragment" to fragment))
    }

    fun trackFragmentPaused(fragment: String?) {
        Analytics.trackEvent("Fragment Paused", mapOf("Fragment" to fragment))
    }

    fun trackFragmentStopped(fragment: String?) {
        Analytics.trackEvent("Fragment Stopped", mapOf("Fragment" to fragment))
    }

    fun trackFragmentSaveInstanceState(fragment: String?) {
        Analytics.trackEvent("Fragment Save Instance State", mapOf("Fragment" to fragment))
    }

    fun trackFragmentDestroyed(fragment: String?) {
        Analytics.trackEvent("Fragment Destroyed", mapOf("Fragment" to fragment))
    }

    // endregion

    // region Activity Lifecycle
    fun trackActivityCreated(activity: String) {
        // Activity events mirror the fragment ones under an "Activity" key, but have no attached
        // or detached counterparts.
        Analytics.trackEvent("Activity Created", mapOf("Activity" to activity))
    }

    fun trackActivityResumed(activity: String) {
        Analytics.trackEvent("Activity Resumed", mapOf("Activity" to activity))
    }


    fun trackActivityStarted(activity: String) {
        Analytics.trackEvent("Activity Started", mapOf("Activity" to activity))
    }


    fun trackActivitySaveInstanceState(activity: String) {
        Analytics.trackEvent("Activity Save Instance State", mapOf("Activity" to activity))
    }

    fun trackActivityPaused(activity: String) {
        Analytics.trackEvent("Activity Paused", mapOf("Activity" to activity))
    }

    fun trackActivityStopped(activity: String) {
        Analytics.trackEvent("Activity Stopped", mapOf("Activity" to activity))
    }

    fun trackActivityDestroyed(activity: String) {
        Analytics.trackEvent("Activity Destroyed", mapOf("Activity" to activity))
    }

    // endregion

    private const val OPENED_FROM = "Opened From"
    /**
     * These are property values naming where something was opened, not property keys.
     */
    private const val OPENED_RESPONSE = "response"
    private const val OPENED_TOPIC = "topic"
    /**
     * Video-type values sent under "Video type" by the AR video helper.
     */
    private const val FROM_PRIVATE_SHARE = "private share"
    private const val FROM_SHORTS = "shorts"
}
