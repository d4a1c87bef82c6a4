/*
 * Routes each non-null request by its action: a ShowAllMediasAction request goes through
 * component.m.b with a ShowAllMediasRequestMapper holding the request, and any other request is
 * passed unchanged to ty6.k0.
 */
package app.lens;

public final class RequestRouter<T, R> implements xn5 {

  public final com.belrorix.camerakit.internal.pj4 component;

  public RequestRouter(com.belrorix.camerakit.internal.pj4 component) {
    this.component = component;
  }

  @Override
  public Object a(Object request) {
    LensProvider4 actionRequest = (LensProvider4) request;
    Preconditions6.checkParameterNotNull(actionRequest, "request");
    Object config = actionRequest.getAction() instanceof ShowAllMediasAction ? component.m.b
        .q0(new ShowAllMediasRequestMapper<>(actionRequest)) : ty6
        .k0(actionRequest);
    return config;
  }
}
