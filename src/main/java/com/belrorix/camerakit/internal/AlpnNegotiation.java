/*
 * Enumerates three protocol negotiation choices: ALPN with NPN, NPN only, or none.
 */
package com.belrorix.camerakit.internal;

public enum AlpnNegotiation {

  ALPN_AND_NPN,

  NPN,

  NONE
}
