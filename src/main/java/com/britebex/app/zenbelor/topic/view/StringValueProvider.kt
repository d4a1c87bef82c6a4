/*
 * Returns the same string given at construction on every call.
 */
package com.britebex.app.zenbelor.topic.view

class StringValueProvider(private val value: String) : () -> String {
    override fun invoke(): String = value
}
