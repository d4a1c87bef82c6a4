/*
 * Stateless singleton with the same body as TopicHeaderSemanticsLambda7: it hands the semantics
 * receiver to SemanticsPropertiesKt.p and returns Unit.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

internal object TopicHeaderSemanticsLambda8 : Lambda<Unit>(1), kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(sp: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.p(sp)
    }
}
