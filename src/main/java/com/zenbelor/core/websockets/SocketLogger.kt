/*
 * Forwards each socket log message to ErrorLogger with a fixed prefix.
 */
package com.zenbelor.core.websockets

import logging.ErrorLogger

/**
 * Phoenix Socket logger
 */
internal object SocketLogger : (String) -> Unit {
  override fun invoke(message: String) { ErrorLogger.log("logger -> $message") }
}
