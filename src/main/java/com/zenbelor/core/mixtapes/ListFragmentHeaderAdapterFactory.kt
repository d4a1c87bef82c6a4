/*
 * Builds a new MixtapeHeaderAdapter on every invocation; no instance is ever reused.
 */
package com.zenbelor.core.mixtapes

import app.adapters.MixtapeHeaderAdapter

internal object ListFragmentHeaderAdapterFactory : Function0<MixtapeHeaderAdapter> {
    override fun invoke(): MixtapeHeaderAdapter = MixtapeHeaderAdapter()
}
