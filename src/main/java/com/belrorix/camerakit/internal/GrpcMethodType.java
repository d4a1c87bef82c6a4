package com.belrorix.camerakit.internal;

/**
 * The gRPC method call kinds, plus UNKNOWN for a kind outside these.
 */
public enum GrpcMethodType {
  UNARY,
  CLIENT_STREAMING,
  SERVER_STREAMING,
  BIDI_STREAMING,
  UNKNOWN,
}
