package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.UriResponse;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;
import app.lens.UriResponseData;

/**
 * Answers a URI request on the given LSCoreManagerWrapper and returns unit. The request's uri
 * selects which request is answered. The reply is a UriResponse built from the response uri, mime
 * type, encoding, message, status code and body, passed in that constructor order.
 */
public final class UriResponseProvider extends Lambda2 implements ParamFunction {

  public final UriResponseData response;

  @Override
  public Object invoke(Object obj) {
    LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
    Preconditions6.checkParameterNotNull(lSCoreManagerWrapper, "$receiver");
    String str = this.response.request().uri;
    UriResponseData responseData = this.response;
    // Every accessor is read from the held response at the moment of the call.
    lSCoreManagerWrapper.provideUriResponse(str, new UriResponse(responseData.responseUri(), responseData.mimeType(), responseData.encoding(), responseData.message(), responseData.statusCode(), responseData.body()));
    return UnitValue.INSTANCE;
  }

  public UriResponseProvider(UriResponseData responseData) {
    super(1);
    this.response = responseData;
  }
}
