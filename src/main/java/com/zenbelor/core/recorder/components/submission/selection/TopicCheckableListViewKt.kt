/*
 * Keeps three composable lambdas that are built once and reused. The first is a Spacer for lazy
 * list items. The second is a layout node holding a CircularProgressIndicator for an
 * AnimatedVisibility content slot. The third is a FlipImage icon for a RowScope slot. Each lambda
 * ignores its scope receiver and brackets its work with optional trace events. Only the item and
 * row lambdas test the skip condition, so the progress lambda runs its body every time it is
 * invoked.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.util.glide.FlipImage

internal object `ComposableSingletons$TopicCheckableListViewKt` {
    /**
     * Emits one Spacer modified with 6.dp.
     */
    @JvmField
    var lambda1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1812904222, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            if (isTraceInProgress()) {
                traceEventStart(-1812904222, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$TopicCheckableListViewKt.lambda-1.<anonymous> (TopicCheckableListView.kt:152)")
            }
            Spacer(SizeKt.i(Modifier, 6.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * There is no early skip check here, so each call re-emits the box and indicator. When not
     * inserting, useNode below still reuses the existing node.
     */
    @JvmField
    var lambda2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(1564644459, false) { _: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(1564644459, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$TopicCheckableListViewKt.lambda-2.<anonymous> (TopicCheckableListView.kt:161)")
            }
            // Box layout node that holds the progress indicator
            val boxModifier = SizeKt.d(SizeKt.h(Modifier, 0f, 1, null), 0f, 1, null)
            val contentAlignment = Alignment.Companion.e()
            // The three replaceable groups and the reusable node opened here are closed in reverse
            // order after the indicator. Every start call needs its matching end call.
            composer.startReplaceableGroup(733328855)
            // The measure policy is remembered against contentAlignment, so it is rebuilt only if
            // that alignment changes.
            val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val uiNode = ComposeUiNode.Companion
            val factory = uiNode.Constructor
            val materialized = materializerOf(boxModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new ComposeUiNode is created only on first insertion. Later calls reuse the node
            // already in the tree.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, uiNode.SetMeasurePolicy)
            updater.set(localMap, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.SetCompositeKeyHash
            // The hash is written to the node only when inserting or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materialized(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The indicator is the node's only child, so the box's contentAlignment decides where
            // it is placed.
            CircularProgressIndicator(
                SizeKt.G(SizeKt.C(Modifier, null, false, 3, null), null, false, 3, null),
                Color.Companion.e(),
                0f,
                0L,
                0,
                composer,
                54,
                28
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Emits the topic button icon through FlipImage, with its description string, for use inside a
     * Row.
     */
    @JvmField
    var lambda3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1453559460, false) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            if (isTraceInProgress()) {
                traceEventStart(-1453559460, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$TopicCheckableListViewKt.lambda-3.<anonymous> (TopicCheckableListView.kt:273)")
            }
            // The trailing integers are masks that tell FlipImage how to treat each argument.
            // Changing an argument here also requires adjusting those masks.
            FlipImage(
                Drawables.topicButtonIcon,
                stringResource(StringResources.topicButtonIconDescription, composer, 0),
                SizeKt.y(SizeKt.i(Modifier, 12.dp), 6.dp),
                ContentScale.Companion.a(),
                null,
                composer,
                3456,
                16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>


    fun getLambda1(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function3<RowScope, Composer, Int, Unit> {
        return lambda3
    }
}
