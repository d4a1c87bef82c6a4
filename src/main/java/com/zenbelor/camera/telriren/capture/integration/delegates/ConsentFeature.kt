/*
 * Shows a consent form in a drawer and routes the user's answer back to the caller. The provider
 * is set after construction and must be present before showConsentForm runs. showConsentForm
 * stores the accept and decline callbacks. acknowledgeConsent later reports the answer to the
 * provider, then invokes one of those callbacks on the main dispatcher.
 */
package com.zenbelor.camera.telriren.capture.integration.delegates

import com.zenbelor.camera.core.providers.ConsentFormProvider
import content.DrawerItemContent
import drawer.DrawerContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A feature class that encapsulates the logic for handling user consent.
 *
 * @property consentFormProvider The provider that is responsible for load the consent form
 * @property showDrawer A lambda that is used for showing the consent form
 * @property onConsentAccepted The lambda that is invoked when the user has accepted the consent
 * @property onConsentDeclined The lambda that is invoked when the user has declined the consent
 * @param coroutineScope The coroutine scope for launching coroutines
 */
internal class ConsentFeature(
    private val showDrawer: (DrawerContent, Boolean) -> Unit,
    coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {
    /**
     * Null until assigned; while it is null, isConsentRequired returns false and showConsentForm
     * throws.
     */
    var consentFormProvider: ConsentFormProvider? = null
    /**
     * Both callbacks are replaced on each showConsentForm call, so only the latest form's
     * callbacks run. They are not cleared after use.
     */
    private var onConsentAccepted: (() -> Unit)? = null
    private var onConsentDeclined: (() -> Unit)? = null

    /**
     * Shows the consent form to the user.
     *
     * @param onAccepted Lambda that is executed if the user accepts the consent form.
     * @param onDeclined Lambda that is executed if the user declines the consent form.
     * @param tag Optional tag associated with the consent form.
     * @throws IllegalStateException if the [consentFormProvider] is null.
     */
    fun showConsentForm(
        onAccepted: (() -> Unit)? = null,
        onDeclined: (() -> Unit)? = null,
        tag: Any? = null
    ) {
        // error throws IllegalStateException when no provider is set. In that case no drawer is
        // shown and the stored callbacks stay unchanged.
        consentFormProvider?.let {
            val consentFragment = it.getConsentFragment(it.getConsentConfig())
            val consentDrawerContent = DrawerContent.Consent(
                DrawerItemContent.FragmentContent(consentFragment, tag)
            )
            showDrawer(consentDrawerContent, false)
            // The callbacks are stored only after showDrawer returns.
            onConsentAccepted = onAccepted
            onConsentDeclined = onDeclined
        } ?: error("ConsentFormProvider is null")
    }

    /**
     * Acknowledges the consent of the user.
     *
     * @param consentAccepted Whether the user has accepted the consent forms.
     * @return The Job that represents this coroutine.
     */

    fun acknowledgeConsent(consentAccepted: Boolean): Job {
        // The provider is notified before either callback runs. Called without a prior
        // showConsentForm, it still notifies the provider, but no callback is invoked. The
        // returned Job lets the caller wait for it or cancel it.
        return launch(Dispatchers.Main) {
            consentFormProvider?.formAcknowledged(consentAccepted)
            if (consentAccepted) {
                onConsentAccepted?.invoke()
            } else {
                onConsentDeclined?.invoke()
            }
        }
    }

    /**
     * Returns true if there's a [ConsentFormProvider] and consent is required, false otherwise.
     */
    fun isConsentRequired(): Boolean {
        // A null provider gives false.
        return consentFormProvider?.isRequired() == true
    }
}
