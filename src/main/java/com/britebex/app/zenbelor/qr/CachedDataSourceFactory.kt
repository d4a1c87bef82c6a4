/*
 * Returns the one source passed at construction from every call to a(), so all callers share that
 * instance.
 */
package com.britebex.app.zenbelor.qr

import com.google.android.exoplayer2.upstream.n_2
import com.google.android.exoplayer2.upstream.v

class CachedDataSourceFactory(private val source: v) : n_2.a {

    override fun a(): n_2 = source
}
