/*
 * Builds a lens component builder parented to the camera component. The builder gets the camera
 * use case's observed result values as its lens status, the given dependencies, and the given lens
 * source as its flag provider.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraComponent;
import app.lens.CameraControllerBase;
import app.lens.CompletedStatusMapper;
import lens.ComponentBuilder;
import app.lens.ContentSourceFactory;
import app.lens.EmptyObservable3;
import app.lens.LensComponentBuilder;
import app.lens.Observable2;
import app.lens.ResultValueMapper;
import lens.ValueSupplier;

/**
 * Builds a lens component wired to the selected lens and the given lens source.
 */
public final class SelectedLensProvider extends LambdaBase implements ValueSupplier {

  public final CameraControllerBase component;
  public final ContentSourceFactory lensDependencies;
  public final Observable2 lensSource;

  public SelectedLensProvider(
    Observable2 lensSource,
    CameraControllerBase cameraComponent,
    ContentSourceFactory lensDependencies) {
    super(0);
    this.lensSource = lensSource;
    this.component = cameraComponent;
    this.lensDependencies = lensDependencies;
  }

  @Override
  public Object invoke() {
    // The component must also be a CameraComponent; otherwise this cast throws a
    // ClassCastException.
    Observable2 selectedLens = ((CameraComponent) component)
      .cameraUseCase().observe()
      .map(ResultValueMapper.INSTANCE);

    LensComponentBuilder builder = new LensComponentBuilder();
    builder.parent = component;
    // The parent is set once directly and again through setParent, and the builder returned by
    // setParent is the one configured and returned.
    LensComponentBuilder lensComponent =
      (LensComponentBuilder) (ComponentBuilder) builder.setParent(component);
    // Defaults are assigned first: empty events and status, the completed-status mapper, and a
    // false flag. The last three are overwritten below, so only events keeps its default.
    Observable2 empty = EmptyObservable3.INSTANCE;
    lensComponent.events = empty;
    lensComponent.dependency = CompletedStatusMapper.INSTANCE;
    lensComponent.lensStatus = empty;
    lensComponent.flagProvider = Observable2.just(Boolean.FALSE);
    lensComponent.dependency = lensDependencies;
    lensComponent.lensStatus = selectedLens;
    lensComponent.flagProvider = lensSource;
    return lensComponent;
  }
}
