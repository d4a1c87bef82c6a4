/*
 * HTTP/2 error codes, each paired with its numeric value.
 */
package com.belrorix.camerakit.internal;

public enum Http2ErrorCode {
  NO_ERROR(0),
  PROTOCOL_ERROR(1),
  INTERNAL_ERROR(2),
  FLOW_CONTROL_ERROR(3),
  REFUSED_STREAM(7),
  CANCEL(8);

  public final int httpCode;

  Http2ErrorCode(int httpCode) {
    this.httpCode = httpCode;
  }

  public static Http2ErrorCode fromHttpCode(int httpCode) {
    // A linear scan over all constants; an unlisted number such as 4 yields null, so callers must
    // check the result.
    for (Http2ErrorCode errorCode : Http2ErrorCode.values()) {
      if (errorCode.httpCode == httpCode) {
        return errorCode;
      }
    }
    return null;
  }
}
