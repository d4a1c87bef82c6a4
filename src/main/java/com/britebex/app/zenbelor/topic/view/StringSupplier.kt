/*
 * Supplies the fixed string captured at construction each time it is invoked.
 */
package com.britebex.app.zenbelor.topic.view

class StringSupplier(private val value: String) : () -> String {
    override fun invoke(): String = value
}
