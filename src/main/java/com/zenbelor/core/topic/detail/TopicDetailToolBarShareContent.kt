/*
 * Composable content lambda for a toolbar action. It caches a handler that forwards to
 * onShareClick and hands it, with the share icon content from getShareIconContent(), to
 * IconButtonKt.e. The handler is rebuilt only when composer.R(onShareClick) returns true or the
 * slot holds the Composer.a.a() value, so an unchanged callback keeps the same lambda.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TopicDetailToolBarShareContent(
    private val onShareClick: kotlin.jvm.functions.Function0<Unit>,
    private val dirty: Int
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The else branch runs whenever changed masked with 0xb is not 2. For example, changed = 3
        // gives 3 and always renders, while changed = 2 gives 2 and calls I() only if j() also
        // returns true.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (androidx.compose.runtime.ComposerKt.K()) {
                androidx.compose.runtime.ComposerKt.V(
                    915402133,
                    changed,
                    -1,
                    "com.zenbelor.core.topic.detail.TopicDetailToolBar.<anonymous>.<anonymous> (TopicDetailScreen.kt:263)"
                )
            }

            val onClick = onShareClick
            composer.y(1157296644)

            val onClickChanged = composer.R(onClick)

            var value = composer.A()
            if (onClickChanged || value === Composer.a.a()) {
                value = { onClick.invoke() }

                composer.r(value)
            }

            composer.Q()

            androidx.compose.material3.IconButtonKt.e(
                value as kotlin.jvm.functions.Function0<Unit>,
                null,
                false,
                null,
                null,
                `ComposableSingletons$TopicDetailScreenKt`.INSTANCE.getShareIconContent(),
                composer,
                196608,
                30
            )

            if (androidx.compose.runtime.ComposerKt.K()) {
                androidx.compose.runtime.ComposerKt.U()
            }
        }
    }
}
