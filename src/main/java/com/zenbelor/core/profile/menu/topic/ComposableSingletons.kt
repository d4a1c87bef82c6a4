/*
 * Keeps one composable lambda in an object, so it is built once and then reused. Both
 * ComposableLambdaKt.c and the ComposerKt.V call use the same key, 281208013. The body derives a
 * modifier and a measure policy, then creates or reuses a node through the composer. It writes the
 * measure policy, the locals map and the composite key hash into the node, runs the content
 * derived from the modifier, and places a progress indicator inside. Last, it closes every group
 * it opened, in reverse order.
 */
package com.zenbelor.core.profile.menu.topic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

object `ComposableSingletons$ProfileTopicSelectionDialogKt` {

    // Content for AnimatedVisibility: a box filling the available space that holds a progress indicator
    @Suppress("UNCHECKED_CAST")
    val lambda1: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        ComposableLambdaKt.c(281208013, false) { _: AnimatedVisibilityScope, composer: Composer, changed: Int ->
            if (ComposerKt.K()) {
                // This call runs only when ComposerKt.K() is true, and it is matched by
                // ComposerKt.U() at the end under the same check.
                ComposerKt.V(281208013, changed, -1, "com.zenbelor.core.profile.menu.topic.ComposableSingletons\$ProfileTopicSelectionDialogKt.lambda-1.<anonymous> (ProfileTopicSelectionDialog.kt:167)")
            }
            val companion = Modifier.a
            // SizeKt.d is applied twice to the same base value, once on each result, with
            // identical arguments.
            val boxModifier = SizeKt.d(SizeKt.d(companion, 0.0f, 1, null), 0.0f, 1, null)
            val contentAlignment = Alignment.a.e()
            // This z call is the first of three (733328855, -1323940314, 2058660585), which are
            // matched by the three Q calls near the end. Keep the counts and their nesting equal
            // when editing.
            composer.z(733328855)
            val measurePolicy = BoxKt.h(contentAlignment, false, composer, 6)
            composer.z(-1323940314)
            val compositeKeyHash = ComposablesKt.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = ComposeUiNode.q0
            val factory = nodeCompanion.a()
            val skippableContent = LayoutKt.c(boxModifier)
            // This check runs before any node work, so ComposablesKt.c() is reached whenever
            // composer.k() is not an Applier.
            if (composer.k() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.G()
            // Only one branch runs: B receives the factory when composer.f() is true, and q is
            // called otherwise.
            if (composer.f()) {
                composer.B(factory)
            } else {
                composer.q()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.e())
            Updater.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only when updater.f() is true or the stored value differs from
            // compositeKeyHash, so an unchanged hash skips both r and i.
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.i(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.z(2058660585)
            val boxScope = BoxScopeInstance.a
            // The indicator's modifier wraps the base value first with SizeKt.C and then with
            // SizeKt.G, so its sizing is set apart from the box's own modifier.
            ProgressIndicatorKt.b(SizeKt.G(SizeKt.C(companion, null, false, 3, null), null, false, 3, null), 0L, 0.0f, 0L, 0, composer, 6, 30)
            composer.Q()
            composer.s()
            composer.Q()
            composer.Q()
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        } as (AnimatedVisibilityScope, Composer, Int) -> Unit
}
