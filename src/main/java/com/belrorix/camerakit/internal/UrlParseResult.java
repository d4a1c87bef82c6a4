/*
 * Outcome of URL parsing: success, or which part was rejected.
 */
package com.belrorix.camerakit.internal;

public enum UrlParseResult {
  SUCCESS,
  MISSING_SCHEME,
  UNSUPPORTED_SCHEME,
  INVALID_PORT,
  INVALID_HOST
}
