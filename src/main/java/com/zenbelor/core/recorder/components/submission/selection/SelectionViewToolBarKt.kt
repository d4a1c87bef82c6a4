/*
 * Keeps two composable lambdas that take only a Composer and a changed mask, built once and reused
 * as fixed content slots. The first draws the toolbar icon tinted with the primaryContent color.
 * The second emits no UI between its trace calls. Both return early when the composer may skip and
 * the changed mask matches.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

internal object `ComposableSingletons$SelectionViewToolBarKt` {
    /**
     * Draws the toolbar icon with toolbarIconDescription as its content description, so
     * accessibility services can announce it.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2079534419, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                // skipToGroupEnd keeps the composer aligned with this lambda's recorded group
                // before the early return.
                composer.skipToGroupEnd(); return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -2079534419,
                    changed,
                    -1,
                    "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$SelectionViewToolBarKt.lambda-1.<anonymous> (SelectionViewToolBar.kt:33)"
                )
            }
            // Padding comes first in the modifier chain, so the 15.dp sits outside the 35.dp
            // modifier that follows. ColorFilter.tint recolors the drawable with the
            // primaryContent color instead of its own colors.
            Image(
                painterResource(Drawables.toolbarIcon, composer, 0),
                stringResource(StringResources.toolbarIconDescription, composer, 0),
                SizeKt.t(
                    Modifier.padding(15.dp),
                    35.dp
                ),
                null,
                null,
                0f,
                ColorFilter.tint(colorResource(ColorResources.primaryContent, composer, 0)),
                composer,
                392,
                56
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1526008744, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd(); return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1526008744,
                    changed,
                    -1,
                    "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$SelectionViewToolBarKt.lambda-2.<anonymous> (SelectionViewToolBar.kt:46)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Each getter returns the shared field instance, so every caller gets the same lambda object.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }
}
