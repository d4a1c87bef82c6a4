/*
 * Holds five shared composable lambdas, each created once through composableLambdaInstance with
 * its own key. Each is exposed as a JvmField, so Java callers read the field directly. All five
 * have the same body and differ only in key and trace label. None of them draws anything.
 */
package com.microsoft.fluentui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$ScaffoldKt` {
    /**
     * The key given here is reused in traceEventStart, and false is passed as the tracked flag.
     */
    @JvmField
    val scaffoldContent1: Function2<Composer, Int, Unit> = composableLambdaInstance(1252673443, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls are each guarded by isTraceInProgress, so nothing is
            // recorded when no trace is running.
            if (isTraceInProgress()) {
                traceEventStart(1252673443, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ScaffoldKt.lambda-1.<anonymous> (Scaffold.kt:58)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This follows the same pattern as scaffoldContent1, with its own key and label. The trailing
     * cast only fixes the declared Function2 type.
     */
    @JvmField
    val scaffoldContent2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2138066765, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2138066765, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ScaffoldKt.lambda-2.<anonymous> (Scaffold.kt:59)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the same empty, skippable body with a third distinct key.
     */
    @JvmField
    val scaffoldContent3: Function2<Composer, Int, Unit> = composableLambdaInstance(-242480953, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-242480953, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ScaffoldKt.lambda-3.<anonymous> (Scaffold.kt:60)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the same empty body with a fourth key.
     */
    @JvmField
    val scaffoldContent4: Function2<Composer, Int, Unit> = composableLambdaInstance(1970499434, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1970499434, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ScaffoldKt.lambda-4.<anonymous> (Scaffold.kt:61)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * This is the same empty body with the fifth key.
     */
    @JvmField
    val scaffoldContent5: Function2<Composer, Int, Unit> = composableLambdaInstance(594937491, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(594937491, changed, -1, "com.microsoft.fluentui.compose.ComposableSingletons\$ScaffoldKt.lambda-5.<anonymous> (Scaffold.kt:62)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
