/*
 * Manages Phoenix websocket channel subscriptions and shares one event flow per channel key among
 * all subscribers. subscribeToChannel fetches a token and then locks the channels map. Under the
 * lock it either returns the existing flow, or joins a new channel, registers one callback per
 * requested event and stores the channel with its flow. Each callback maps the payload with Gson
 * and emits the result into that flow. unsubscribeFromChannel leaves and removes a channel only
 * once its flow has no collectors, so callers should stop collecting before calling it.
 */
package com.zenbelor.core.websockets

import com.zenbelor.core.base.Result2
import com.zenbelor.model.Token
import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.websockets.ChannelEvent
import com.google.gson.Gson
import fd.GetWebSocketTokenUseCase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.phoenixframework.Channel
import org.phoenixframework.Socket
import zt.TraceLogger

internal class WebSocketRepoImpl(
    private val getWebSocketTokenUseCase: GetWebSocketTokenUseCase,
    val gson: Gson,
    val socket: Socket,
    private val ioDispatcher: CoroutineDispatcher,
) : WebSocketRepository {

    // Joined channels and the shared flow their events are emitted to, keyed by channel key
    private val channels = ConcurrentHashMap<String, Pair<Channel, MutableSharedFlow<Any>>>()

    init {
        socket.D {
            TraceLogger.info("Web Socket Event $it")
        }
        socket.onMessage {
            TraceLogger.info("Web Socket Message ${it.c()}")
        }
        socket.onError { throwable, response ->
            TraceLogger.error(throwable, response.toString())
        }
    }

    /**
     * Launches the connect on a new scope over ioDispatcher and returns the Job so the caller can
     * wait for it or cancel it.
     */
    override fun connectSocket(): Job {
        return CoroutineScope(ioDispatcher).launch {
            socket.connect()
        }
    }

    override fun unsubscribeFromChannel(channelKey: String) {
        synchronized(channels) {
            if (channels.containsKey(channelKey)) {
                val (channel, flow) = channels[channelKey]!!

                TraceLogger.debug("unsubscribeFromChannel ${flow.subscriptionCount.value}")

                // A flow still collected elsewhere keeps the channel joined; with two collectors
                // and one cancelled, the count is 1 and nothing is left.
                if (flow.subscriptionCount.value == 0) {
                    channel.leave()
                    channels.remove(channelKey)
                }
            }
        }
    }

    override suspend fun <T, W : ChannelEvent<T>> subscribeToChannel(
        channelKey: String,
        events: Array<W>
    ): Flow<WebSocketEvent<T>>? {
        // The token is fetched before taking the lock because a suspend call cannot run inside
        // synchronized; it is requested even when the channel already exists.
        val tokenResult = getWebSocketTokenUseCase(channelKey)

        synchronized(channels) {
            return if (channels.containsKey(channelKey)) {
                // Later subscribers with the same key get the first flow whatever events they
                // pass, so only the first caller's events are registered.
                channels[channelKey]?.second as Flow<WebSocketEvent<T>>
            } else {
                if (!socket.isConnected) {
                    socket.connect()
                }

                when (tokenResult) {
                    is Result2.Failure ->  {
                        TraceLogger.error(tokenResult.error, "Failed to retreive web socket token")
                        null
                    }
                    is Result2.Success -> {
                        val channel =
                            connectChannel(
                                channelKey = channelKey,
                                token = (tokenResult.value as Token).token
                            )
                        // With no replay, late collectors miss earlier events; one extra slot with
                        // DROP_OLDEST lets tryEmit succeed without suspending, discarding the
                        // oldest buffered event when a collector lags.
                        val flow = MutableSharedFlow<Any>(
                            replay = 0,
                            extraBufferCapacity = 1,
                            BufferOverflow.DROP_OLDEST
                        )

                        channels[channelKey] = Pair(channel, flow)

                        events.forEach { event ->
                            channel.on(
                                event = event.eventName,
                                callback = {
                                    flow.tryEmit(event.mapEvent(it, gson))
                                }
                            )
                        }

                        return flow as Flow<WebSocketEvent<T>>
                    }
                    else -> null
                }
            }
        }
    }

    private fun connectChannel(channelKey: String, token: String): Channel {
        return socket.d(
            "1a216bce-5328-4c8b-893e-07f2facafb19:$channelKey",
            mapOf("token" to token)
        ).apply {
            this.onMessage { event ->
                TraceLogger.info(
                    "New Message On Channel $channelKey" +
                            " ${event.a()} ${event.c()}"
                )

                // The handler returns the event it received unchanged after logging it.
                event
            }
            this.onClose {
                TraceLogger.debug("Channel Closed $channelKey")
            }
            this.onError {
                TraceLogger.warn("Channel Error ${it.c()}")
            }

            // Joining comes after all three handlers are attached, so the returned channel logs
            // from its join onward.
            join()
        }
    }
}
