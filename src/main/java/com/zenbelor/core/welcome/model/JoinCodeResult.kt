/*
 * Lists every outcome of resolving a join code as a sealed hierarchy, with each case carrying the
 * data needed to act on it. Because it is sealed, a `when` over it can be exhaustive. Cases that
 * need a credential are grouped under AuthRequired, which is marked Serializable.
 */
package com.zenbelor.core.welcome.model

import com.zenbelor.model.DeepLinkAction
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GuestControl
import com.zenbelor.model.Report
import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenDetails
import java.io.Serializable

sealed class JoinCodeResult {
    class Reported(val report: Report) : JoinCodeResult()
    class IdFound(val id: Long) : JoinCodeResult()
    class ShortCodeFound(val short: String) : JoinCodeResult()

    class EmbedFound(val embedDetails: EmbedDetails) : JoinCodeResult()

    class EmbedReady(val embedDetails: EmbedDetails) : JoinCodeResult()

    class EmbedUnavailable(val embedDetails: EmbedDetails) : JoinCodeResult()

    class VanityTokenFound(val vanityTokenDetails: VanityTokenDetails, val signedIn: Boolean, val restricted: Boolean, val userData: UserData?, val deepLinkAction: DeepLinkAction?) : JoinCodeResult()

    /**
     * Groups the sign-in, student-id and password cases so that callers can handle them in one
     * branch.
     */
    sealed class AuthRequired: JoinCodeResult(), Serializable

    /**
     * As a data class, equality and copy are based on embedDetails, guestControl and hasError.
     */
    data class SignInRequired(val embedDetails: EmbedDetails, val guestControl: GuestControl?, val hasError: Boolean) : AuthRequired()

    data class StudentIdRequired(val embedDetails: EmbedDetails, val guestControl: GuestControl?, val hasError: Boolean) : AuthRequired()

    /**
     * This is not a data class, so two instances compare by identity.
     */
    class MixtapePasswordRequired(val joinCode: String, val id: Long) : AuthRequired()

    /**
     * These singletons carry no data, so matching on them needs no fields.
     */
    object Expired : JoinCodeResult()

    object Dismissed : JoinCodeResult()

    object Invalid : JoinCodeResult()
}
