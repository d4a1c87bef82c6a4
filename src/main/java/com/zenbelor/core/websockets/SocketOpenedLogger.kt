package com.zenbelor.core.websockets

import logging.ErrorLogger

/**
 * Phoenix Socket open logger
 */
internal object SocketOpenedLogger : () -> Unit {
  /**
   * Written as a plain log message, not as an error.
   */
  override fun invoke() { ErrorLogger.log("Socket Opened") }
}
