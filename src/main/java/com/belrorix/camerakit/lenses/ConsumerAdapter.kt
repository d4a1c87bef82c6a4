package com.belrorix.camerakit.lenses

import common.Consumer

/**
 * Wraps a Kotlin function as a [Consumer].
 */
internal class ConsumerAdapter<T : Any>(private val callback: (T) -> Unit) : Consumer<T> {

    /**
     * Hands each value straight to the callback, with no buffering or filtering.
     */
    override fun accept(t: T) = callback.invoke(t)
}
