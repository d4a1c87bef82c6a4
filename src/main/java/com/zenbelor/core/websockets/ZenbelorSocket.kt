/*
 * Manages channel subscriptions over one socket per instance. subscribeToChannel fetches a token
 * through SocketManager and builds a channel whose name joins CLIENT_ID and the channel id. It
 * then returns a cold Observable: each subscription first joins through joinChannel, then
 * connectToChannel maps six event names to emitted events. The channels map, keyed by channel id,
 * is filled only in joinChannel. It is shrunk by removeOtherChannels, removeChannel and
 * disconnect.
 */
package com.zenbelor.core.websockets

import com.zenbelor.model.Token

import messages.SocketMessages

import sockets.SocketManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

import org.phoenixframework.Channel
import org.phoenixframework.Socket

class ZenbelorSocket {

  /**
   * It is a ConcurrentHashMap, so removing entries while iterating in removeOtherChannels and
   * disconnect does not throw ConcurrentModificationException.
   */
  private val channels: ConcurrentHashMap<String, Channel> = ConcurrentHashMap()

  private val socket = Socket(
      SOCKET_URL,
      hashMapOf("client_id" to CLIENT_ID),
      client = OkHttpClient.Builder().build()
  )


  init {
    socket.e()
  }

  /**
   * Subscribes to updates of the channel [channelId], or returns null if it is already tracked
   */
  fun subscribeToChannel(channelId: String): Observable<Serializable>? {
    // Callers must handle null. An id enters the map only once its stream has been subscribed and
    // joined, so a second call before that still builds a channel.
    return if (channels.containsKey(channelId)) {
      return null
    } else {
      fetchChannel(channelId)
          .J()
          .flatMap { channel -> createChannelStream(this, channelId, channel) }
    }
  }

  /**
   * Retrieves a socket token and creates the channel for [channelId]
   */
  private fun fetchChannel(channelId: String): Single<Channel> {
    return SocketManager.retrieveSocketToken(channelId)
        .map { token -> createChannelWithToken(this, channelId, token) }
  }

  private fun createChannelWithToken(socket: ZenbelorSocket, channelId: String, token: Token) =
      socket.socket.channel("$CLIENT_ID:$channelId", hashMapOf("token" to token.getToken()))

  /**
   * Works on one kind of channel. An id containing "topic" selects TOPIC_TOPIC and any other id
   * selects TOPIC_GRID. Every tracked key containing that string, except channelId, is dropped;
   * for example, joining "topic-2" with keys "topic-1" and "grid-1" drops only "topic-1".
   */
  private fun removeOtherChannels(channelId: String) {
    val channelTypes = channelId.contains("topic").let {
      setOf(if (it) TOPIC_TOPIC else TOPIC_GRID)
    }

    channelTypes.forEach {
      for (key in channels.keys()) {
        if (key.contains(it)) {
          if (key != channelId) {
            removeChannel(key)
          }
        }
      }
    }
  }

  /**
   * Removes all tracked channels and disconnects the socket
   */
  fun disconnect() {
    // Only the map entries are removed before socket.g() is called.
    channels.iterator().forEach {
      channels.remove(it.key)
    }
    socket.g()
  }

  /**
   * Removes the channel with [channelId] from the tracked channels
   */
  fun removeChannel(channelId: String) {
    channels.remove(channelId)
  }

  companion object {
    /**
     * Each subscriber triggers joinChannel through doOnSubscribe. In RxJava that runs before the
     * create block registers the message and error callbacks.
     */
    private fun createChannelStream(
        socket: ZenbelorSocket,
        channelId: String,
        channel: Channel
    ): Observable<Serializable> =
        Observable.create<Serializable> { emitter -> connectToChannel(channel, emitter) }
            .doOnSubscribe { disposable -> joinChannel(socket, channel, channelId, disposable) }

    private fun connectToChannel(channel: Channel, emitter: ObservableEmitter<Serializable>) {
      // Event names other than the six listed map to null and are skipped, and the callback
      // returns the message unchanged.
      channel.v { message ->
        when (message.a()) {
          "topic-create" -> SocketMessages.toTopicEvent(message)
          "topic-update" -> SocketMessages.toTopicEvent(message)
          "topic-delete" -> SocketMessages.toTopicEvent(message)
          "response-create" -> SocketMessages.toResponseEvent(message)
          "response-update" -> SocketMessages.toResponseEvent(message)
          "response-delete" -> SocketMessages.toResponseEvent(message)
          else -> null
        }?.let { event -> emitter.onNext(event) }
        message
      }

      // Ends the stream with ChannelException; nothing here retries.
      channel.u { emitter.onError(ChannelException()) }
    }

    private fun joinChannel(
        socket: ZenbelorSocket,
        channel: Channel,
        channelId: String,
        disposable: Disposable
    ) {
      if (!socket.socket.m()) { socket.socket.e() }

      val hasJoined = channel.j()

      if (!hasJoined) {
        // Locking on the channel makes the join, the map insert and the pruning one step for that
        // channel object.
        synchronized(channel) {
          channel.o()

          socket.channels[channelId] = channel

          // Drop other channels of the same kind once more than two are tracked
          if (socket.channels.size > 2) {
            // For example, after joining topic-2 with keys grid-1, topic-1 and topic-2 tracked,
            // only topic-1 is dropped.
            socket.removeOtherChannels(channelId)
          }
        }
      }
    }
  }

  /**
   * Carries no message and is raised only from connectToChannel.
   */
  class ChannelException : Exception()
}

private const val CLIENT_ID = "YOUR_SOCKET_CLIENT_ID"

/**
 * These are the substrings removeOtherChannels looks for in channel ids.
 */
private const val TOPIC_TOPIC = "topic"
private const val TOPIC_GRID= "grid"

private const val SOCKET_URL = "wss://ws.service.example/socket/websocket"
