/*
 * Wraps a fixed string as a no-argument function that returns it on each call.
 */
package com.zenbelor.core.consumption.view.fragment

internal class ParentFragmentOnViewCreated6NewReceiver1(private val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }
}
