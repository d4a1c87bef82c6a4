/*
 * Holds four composable lambdas that are each built once and kept as fields, so the same instances
 * are reused instead of recreated. Each fits a lazy list item slot. Two emit only a Spacer. One
 * emits the header text and then a Spacer. One builds a layout node around EmptyStateView. Every
 * lambda ignores its LazyItemScope, optionally records trace events, and returns with the
 * composer's groups balanced.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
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
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.components.submission.EmptyStateView

internal object `ComposableSingletons$GroupSelectionListViewKt` {
    /**
     * Emits one Spacer modified with 20.dp. The fixed key passed to composableLambdaInstance
     * identifies this lambda's group to the runtime across recompositions.
     */
    @JvmField
    var lambda1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-650235866, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // skipToGroupEnd moves the composer past everything this lambda recorded last
                // time. Returning without it would leave the composer's position out of step with
                // its slot table.
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            // Trace calls run only while a trace is being captured. Each traceEventStart must be
            // matched by the traceEventEnd at the bottom, with no return between them.
            if (isTraceInProgress()) {
                traceEventStart(-650235866, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$GroupSelectionListViewKt.lambda-1.<anonymous> (GroupSelectionListView.kt:30)")
            }
            Spacer(SizeKt.i(Modifier, 20.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Emits a layout node whose single child is EmptyStateView, given the empty-groups drawable
     * and strings.
     */
    @JvmField
    var lambda2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(723109483, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            if (isTraceInProgress()) {
                traceEventStart(723109483, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$GroupSelectionListViewKt.lambda-2.<anonymous> (GroupSelectionListView.kt:35)")
            }
            // Box layout node that holds the empty state
            val boxModifier = SizeKt.d(Modifier, 0f, 1, null)
            // Groups open in the order replaceable, replaceable, reusable node, replaceable, and
            // close in exact reverse below. Adding or removing a start or end call without its
            // partner corrupts the composition.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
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
            // On first composition a new ComposeUiNode is built from Constructor. On recomposition
            // the node already in the tree is reused, so the updater calls that follow act on
            // whichever node is current.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, uiNode.SetMeasurePolicy)
            updater.set(localMap, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.SetCompositeKeyHash
            // The composite key hash is kept as a remembered value. It is pushed to the node only
            // when inserting or when it differs, so a recomposition with an unchanged hash skips
            // the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied only after the measure policy and composition locals are set
            // on the node.
            materialized(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            EmptyStateView(
                Drawables.emptyGroups, StringResources.emptyGroupsTitle, StringResources.emptyGroupsTitle, StringResources.emptyGroupsMessage, composer, 0
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Emits the list header and then a Spacer modified with 4.dp. The header uses the group
     * selection header string, the primaryContent color, 18.sp and the header font, with 20.dp
     * horizontal and 15.dp vertical padding.
     */
    @JvmField
    var lambda3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(956172546, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            if (isTraceInProgress()) {
                traceEventStart(956172546, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$GroupSelectionListViewKt.lambda-3.<anonymous> (GroupSelectionListView.kt:50)")
            }
            // The zero, false and null arguments only fill parameter slots. The trailing integer
            // masks decide how Text treats them, so changing any positional argument here also
            // requires matching mask bits.
            Text(
                stringResource(StringResources.groupSelectionHeader, composer, 0),
                Modifier.padding(
                    20.dp,
                    15.dp
                ),
                colorResource(ColorResources.primaryContent, composer, 0),
                18.sp,
                null,
                null,
                FontFamily(Font(AppFonts.headerFont)),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3120,
                0,
                130992
            )
            Spacer(SizeKt.i(Modifier, 4.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Emits a Spacer modified with 6.dp, the same value the topic list's item lambda uses.
     */
    @JvmField
    var lambda4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-2039332370, false) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }

            if (isTraceInProgress()) {
                traceEventStart(-2039332370, changed, -1, "com.zenbelor.core.recorder.components.submission.selection.ComposableSingletons\$GroupSelectionListViewKt.lambda-4.<anonymous> (GroupSelectionListView.kt:67)")
            }
            Spacer(SizeKt.i(Modifier, 6.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>


    fun getLambda1(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda1
    }

    fun getLambda2(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda4
    }
}
