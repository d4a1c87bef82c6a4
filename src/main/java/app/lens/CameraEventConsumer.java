/*
 * Consumer that casts each input to DeactivatedState and only touches the owner's camera event
 * stream, so it fails on a wrong input type or a null stream.
 */
package app.lens;

public final class CameraEventConsumer<T> implements ValueConsumer2 {
  public final CarouselController owner;

  public CameraEventConsumer(CarouselController owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object input) {
    DeactivatedState variableSet = (DeactivatedState) input;
    this.owner.cameraUseCase.cameraEvents
            .getClass();
  }
}
