/*
 * Callback contract that receives one upstream event of a ViewEvent subtype T per handle call.
 */
package app.lens;

public interface Handler2<T extends ViewEvent> {

  void handle(T upstreamEvent);

}
