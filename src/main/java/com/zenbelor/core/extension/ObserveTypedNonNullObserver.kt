/*
 * Wraps onChanged so that null values return early and only non-null values are forwarded.
 */
package com.zenbelor.core.extension

class ObserveTypedNonNullObserver(
    private val onChanged: (Any) -> Unit
) : (Any?) -> Unit {

    override fun invoke(observed: Any?) {
        val nonNullValues = observed ?: return
        this.onChanged(nonNullValues)
    }
}
