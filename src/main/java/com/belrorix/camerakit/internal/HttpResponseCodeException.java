/*
 * Data-source exception whose message carries the HTTP response code, e.g. 404 gives "Response
 * code: 404", and which is tied to the given data spec.
 */
package com.belrorix.camerakit.internal;

import java.util.List;
import java.util.Map;

import app.lens.DataSpec2;

public final class HttpResponseCodeException extends HttpDataSourceException {
  public HttpResponseCodeException(int i, String str, Map<String, List<String>> map, DataSpec2 dataSpec2) {
    super("Response code: " + i, dataSpec2, 1);
  }
}
