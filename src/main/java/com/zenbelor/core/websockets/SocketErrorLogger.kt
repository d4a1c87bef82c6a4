/*
 * Logs a socket error through ErrorLogger together with the response's status code.
 */
package com.zenbelor.core.websockets

import logging.ErrorLogger

import okhttp3.Response

/**
 * Phoenix Socket error logger
 */
internal object SocketErrorLogger : (Throwable, Response?) -> Unit {
  override fun invoke(throwable: Throwable, response: Response?) {
    // When there is no response, the message shows null in place of a code.
    ErrorLogger.error(throwable, "Socket Error ${response?.code()}")
  }
}
