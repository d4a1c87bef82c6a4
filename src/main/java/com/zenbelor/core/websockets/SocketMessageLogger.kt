/*
 * Logs each socket message's a() and c() values under event and payload labels.
 */
package com.zenbelor.core.websockets

import logging.ErrorLogger

import org.phoenixframework.d_2

/**
 * Phoenix Socket message logger
 */
internal object SocketMessageLogger : (d_2) -> Unit {
  override fun invoke(message: d_2) {
    ErrorLogger.log("onMessage -> event: '${message.a()}' - payload: ${message.c()}")
  }
}
