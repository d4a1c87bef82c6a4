/*
 * Reads the shouldShowPrompt flag out of a given RatingState.
 */
package com.zenbelor.core.home

import com.zenbelor.core.rating.RatingState

private object ShouldShowPromptGetter {
    fun get(receiver: RatingState) = receiver.shouldShowPrompt
}
