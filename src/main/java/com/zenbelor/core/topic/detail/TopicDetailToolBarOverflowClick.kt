/*
 * Zero-argument function wrapper whose invoke only forwards to the stored onOpenOverflowMenu
 * callback and returns Unit.
 */
package com.zenbelor.core.topic.detail

import kotlin.jvm.internal.Lambda

internal class TopicDetailToolBarOverflowClick(
    private val onOpenOverflowMenu: kotlin.jvm.functions.Function0<Unit>
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        onOpenOverflowMenu.invoke()
    }
}
