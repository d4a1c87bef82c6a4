/*
 * Models grid UI states as one sealed hierarchy, so a when expression over GridUiState must cover
 * every subclass or use else. LoadedState cases carry fetched content or a response code, while
 * OutcomeState cases carry progress, access, sign-on and error results. None of the classes
 * override equals, so two instances built from the same values still compare unequal; only the
 * object cases are single shared instances.
 */
package app.bravezo

import com.zenbelor.model.AccessControlType
import com.zenbelor.model.ErrorType
import com.zenbelor.model.ZenbelorError
import com.zenbelor.model.GridPropsResponseV5
import com.zenbelor.model.Group
import com.zenbelor.model.Mixtape
import com.zenbelor.model.RecentGridV5
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.SsoOption
import com.zenbelor.model.Topic
import java.util.Date

sealed class GridUiState {
    sealed class LoadedState : GridUiState() {
        class MixtapeLoaded(
            val mixtape: Mixtape,
            response: ResponseV5?,
        ) : LoadedState()
        class GridLoaded(
            val gridPropsResponse: GridPropsResponseV5,
            val grid: Group,
            val topic: Topic?,
            val response: ResponseV5?,
            val isPinned: Boolean = false,
            tag: String? = null
        ) : LoadedState()

        /**
         * Unlike GridLoaded, topic and response are non-null and isPinned has no default, so this
         * case can only be built once both are present.
         */
        class GridContent(
            val gridPropsResponse: GridPropsResponseV5,
            val grid: Group,
            val topic: Topic,
            val response: ResponseV5,
            val isPinned: Boolean
        ) : LoadedState()

        class InvalidResponse(val responseCode: String) : LoadedState()
        class ServerError(val responseCode: String) : LoadedState()
    }

    sealed class OutcomeState : GridUiState() {
        object Dismissed : OutcomeState()

        class ScheduledOutcome(val startTime: Date) : OutcomeState()

        object Offline : OutcomeState()

        object Loading : OutcomeState()

        object Pending : OutcomeState()

        object Cancelled : OutcomeState()

        object Ready : OutcomeState()

        object Refreshing : OutcomeState()

        object Empty : OutcomeState()

        class ErrorOutcome(type: ErrorType? = null) : OutcomeState()

        class TitleOutcome(val title: String?) : OutcomeState()

        class MessageOutcome(val message: String?) : OutcomeState()

        class SsoOutcome(
            val code: String,
            val grid: RecentGridV5,
            val ssoLabel: String?,
            val ssoOptions: List<SsoOption>?,
        ) : OutcomeState()

        /**
         * ssoLabel and ssoUrl default to null, but ssoOptions and accessType have no default and
         * must still be passed, even as null.
         */
        class GridSsoOutcome(
            val code: String,
            val grid: RecentGridV5,
            val isOpen: Boolean,
            val ssoLabel: String? = null,
            val ssoUrl: String? = null,
            val ssoOptions: List<SsoOption>?,
            val accessType: AccessControlType?,
        ) : OutcomeState()

        /**
         * Keeps the failed GridSsoOutcome together with its code and the elapsed time in
         * milliseconds.
         */
        class RequestFailedOutcome(
            val requestFailure: GridSsoOutcome,
            val code: String,
            val elapsedMillis: Long
        ) : OutcomeState()

        class GridAccessUpdate(
            val code: String,
            val grid: RecentGridV5,
            val isOpen: Boolean,
            val accessType: AccessControlType?,
        ) : OutcomeState()

        /**
         * Same fields as GridAccessUpdate plus a secondaryAccessType.
         */
        class GridAccessOutcome(
            val code: String,
            val grid: RecentGridV5,
            val isOpen: Boolean,
            val accessType: AccessControlType?,
            val secondaryAccessType: AccessControlType?,
        ) : OutcomeState()

        class CodeFlagOutcome(
            val code: String,
            val isOpen: Boolean,
        ) : OutcomeState()

        /**
         * previous may itself be a WrappedOutcome, so wrapping can nest; null means nothing was
         * wrapped.
         */
        class WrappedOutcome(
            val previous: OutcomeState? = null,
        ) : OutcomeState()

        class ErrorGridOutcome(
            val code: String,
            val grid: RecentGridV5,
            val error: ZenbelorError
        ) : OutcomeState()
    }
}
