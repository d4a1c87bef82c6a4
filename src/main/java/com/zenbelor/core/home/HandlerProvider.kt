/*
 * Supplies a Handler bound to the main looper, building a new one on each call.
 */
package com.zenbelor.core.home

import android.os.Handler
import android.os.Looper

private object HandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
