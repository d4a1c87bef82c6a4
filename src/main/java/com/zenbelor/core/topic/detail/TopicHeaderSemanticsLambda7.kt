/*
 * Stateless singleton one-argument function: given a semantics receiver, it passes it to
 * SemanticsPropertiesKt.p and returns Unit, keeping no state.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object TopicHeaderSemanticsLambda7 : Lambda<Unit>(1), kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(sp: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.p(sp)
    }
}
