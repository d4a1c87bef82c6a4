/*
 * Holds one shared composable lambda used as popup content. When its change flags masked with 0xb
 * equal 2 and the composer allows skipping, it skips to the end of its group. Otherwise it draws
 * nothing and only opens and closes a trace section while tracing is active.
 */
package com.microsoft.fluentui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$ModalPopupKt` {
    @JvmField
    val popupContent: Function2<Composer, Int, Unit> = composableLambdaInstance(1150771034, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1150771034, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ModalPopupKt.lambda-1.<anonymous> (ModalPopup.kt:178)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
