package app.lens;

public interface ResultCallback3 {

  /**
   * Handles a result.
   *
   * @param response result to handle
   */
  void onResult(Disposable response);
}
