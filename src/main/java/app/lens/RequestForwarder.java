/*
 * Hands each incoming request, cast to LensProvider4, to the RequestHandler fetched from
 * component.scope.requestHandler anew on every call.
 */
package app.lens;

public final class RequestForwarder<T> implements ValueConsumer2 {

  public final LensCoreMapper3 component;

  public RequestForwarder(LensCoreMapper3 component) {
    this.component = component;
  }

  @Override
  public void accept(Object request) {
    ((RequestHandler) component.scope.requestHandler.getValue()).handle((LensProvider4) request);
  }
}
