/*
 * Builds u1.a_2 from the startup context and passes it to v1.a_2.f; the empty dependencies list
 * means nothing must run first.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer

class BundledEmojiInitializer : Initializer<Unit> {
    override fun create(context: Context) = initBundledEmoji(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun initBundledEmoji(context: Context) {
        v1.a_2.f(u1.a_2(context))
    }
}
