/*
 * Provides a semantics block that adds no properties to the receiving node.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object EmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { }
}
