/*
 * Builds a new LoadingAdapter on every invocation; no instance is reused.
 */
package com.zenbelor.core.mixtapes

import app.adapters.LoadingAdapter

internal object ListFragmentErrorAdapterFactory : Function0<LoadingAdapter> {
    override fun invoke(): LoadingAdapter = LoadingAdapter()
}
