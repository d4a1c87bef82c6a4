/*
 * Builds a new EmptyStateAdapter on every invocation; no instance is reused.
 */
package com.zenbelor.core.mixtapes

import app.adapters.EmptyStateAdapter

internal object ListFragmentFooterAdapterFactory : Function0<EmptyStateAdapter> {
    override fun invoke(): EmptyStateAdapter = EmptyStateAdapter()
}
