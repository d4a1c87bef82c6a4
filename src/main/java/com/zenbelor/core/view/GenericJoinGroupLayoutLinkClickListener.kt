/*
 * A shared, stateless callback object whose invocation does nothing.
 */
package com.zenbelor.core.view

/**
 * No-op default for the join group layout's link click listener.
 * */
internal object GenericJoinGroupLayoutLinkClickListener : () -> Unit {
    override fun invoke() {
    }
}
