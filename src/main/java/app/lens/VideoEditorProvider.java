/*
 * Supplier that builds a PlaybackBinding from a video player component. Each get asks
 * playerComponentBuilder for a component and takes its playback events through v0 and its frame
 * transform. It hands these, with the component and this provider, to PlaybackBinding. Through
 * this provider the binding can reach the editor use case, the position consumer and the
 * camera-roll extractor.
 */
package app.lens;

public final class VideoEditorProvider implements Supplier {

  public final ModelMapper2 editorUseCase;
  public final Supplier<VideoPlayerComponent> playerComponentBuilder;
  public final ValueConsumer2<Float> playbackPositionConsumer;
  public final ParamFunction<DefaultsHolder, DefaultsHolder> cameraRollUriExtractor;

  public VideoEditorProvider(
      ModelMapper2 videoEditorUseCase,
      Supplier<VideoPlayerComponent> videoPlayerComponentBuilder,
      ValueConsumer2<Float> playbackPositionConsumer,
      ParamFunction<? super DefaultsHolder, ? extends DefaultsHolder>
          cameraRollUriExtractor) {
    Preconditions6.checkParameterNotNull(videoEditorUseCase, "videoEditorUseCase");
    Preconditions6.checkParameterNotNull(videoPlayerComponentBuilder, "videoPlayerComponentBuilder");
    Preconditions6.checkParameterNotNull(playbackPositionConsumer, "playbackPositionConsumer");
    Preconditions6.checkParameterNotNull(cameraRollUriExtractor, "cameraRollUriExtractor");
    this.editorUseCase = videoEditorUseCase;
    this.playerComponentBuilder = videoPlayerComponentBuilder;
    this.playbackPositionConsumer = playbackPositionConsumer;
    // Unchecked cast that narrows the wildcard type so the field can be used as a plain
    // DefaultsHolder-to-DefaultsHolder function.
    this.cameraRollUriExtractor =
        (ParamFunction<DefaultsHolder, DefaultsHolder>) cameraRollUriExtractor;
  }

  @Override
  public Object get() {
    // The supplier is called on every get, so each binding gets whatever component the supplier
    // returns at that moment.
    VideoPlayerComponent playerComponent = this.playerComponentBuilder.get();
    Observable<Object> observable = playerComponent.playbackEvents().v0();
    FrameTransform frameTransform =
        playerComponent.frameTransform();
    return new PlaybackBinding(
        this, observable, frameTransform, playerComponent);
  }
}
