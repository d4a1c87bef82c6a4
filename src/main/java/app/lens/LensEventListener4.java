package app.lens;

/**
 * Listener for lens UI and lifecycle events.
 */
public interface LensEventListener4 extends ResultSink {
  void onPositionChanged(int position);

  void onFlashToggled(boolean enabled);

  void onDismissed();

  void onLensNameSelected(String lensName);

  void onProgressChanged(int progress);

  void onLensLoaded(LensAsset asset);

  void onCaptureResult(StringBuilderHelper result);

  void onErrorOccurred(LensError error);

  void onSelectionChanged(ResultListener selection);

  void onStateChanged(MessageCodec state);
}
