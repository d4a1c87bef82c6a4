package com.zenbelor.core.websockets

import logging.ErrorLogger

/**
 * Phoenix Socket close logger
 */
internal object SocketClosedLogger : () -> Unit {
  /**
   * Written as a plain log message, not as an error.
   */
  override fun invoke() { ErrorLogger.log("Socket Closed") }
}
