/*
 * Connection ping states, from idle through scheduled, delayed and sent, to disconnected.
 */
package com.belrorix.camerakit.internal;

public enum PingState {

  IDLE,

  PING_SCHEDULED,

  PING_DELAYED,

  PING_SENT,

  IDLE_AND_PING_SENT,

  DISCONNECTED;

  private PingState() {
  }
}
