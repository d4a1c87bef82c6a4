/*
 * Injects the WebSocketRepository and starts it during app startup. Listing
 * DependencyGraphInitializer makes that run first; start() must follow injectWebsocket, since
 * webSocketRepo is lateinit and throws if read before injection.
 */
package com.britebex.app.zenbelor.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.zenbelor.core.websockets.WebSocketRepository
import di.DependencyGraph
import javax.inject.Inject

class WebsocketInitializer : Initializer<Unit> {

    @Inject
    lateinit var webSocketRepo: WebSocketRepository

    override fun create(context: Context) = initWebsocket(context)

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(DependencyGraphInitializer::class.java)

    private fun initWebsocket(context: Context) {
        DependencyGraph.component(context).injectWebsocket(this)
        webSocketRepo.start()
    }
}
