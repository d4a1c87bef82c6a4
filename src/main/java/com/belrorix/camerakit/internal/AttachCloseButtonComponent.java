/*
 * Builds, on each call, a camera attachment that mounts a close button whose visibility follows
 * the supplied streams and that is limited to the organic lens source. create() first builds a
 * subcomponent from the parent controller and gives it empty model and flag streams. It binds the
 * first observable, then sets the second observable as the flag provider of the bound result. That
 * result and the camera use case go into a CloseButtonProvider, which a CameraLensSourceHolder
 * pairs with the lens source provider. The returned AttachableCameraBuilder wraps the holder
 * around the same parent.
 */
package com.belrorix.camerakit.internal;

import app.lens.AttachableCameraBuilder;
import app.lens.CameraComponent;
import app.lens.CameraControllerBase;
import app.lens.CameraLensSourceHolder;
import app.lens.CloseButtonProvider;
import app.lens.Creator;
import app.lens.EmptyObservable3;
import app.lens.Observable;
import app.lens.Preconditions6;
import app.lens.ResultMapperContract;
import app.lens.SetUtils;
import app.lens.SubcomponentBuilder;
import app.lens.TranslucentViewStubBinder;

public final class AttachCloseButtonComponent extends Lambda2 implements Creator {

  public final CameraControllerBase parentComponent;

  public final Observable firstObservable;

  public final Observable secondObservable;

  public final ResultMapperContract lensSourceProvider;

  /**
   * Only the last four arguments are kept; the leading observable is discarded, so create() never
   * sees it.
   */
  public AttachCloseButtonComponent(
      Observable unusedObservable,
      CameraControllerBase parentComponent,
      Observable firstObservable,
      Observable secondObservable,
      ResultMapperContract lensSourceProvider) {
    super(0);
    this.parentComponent = parentComponent;
    this.firstObservable = firstObservable;
    this.secondObservable = secondObservable;
    this.lensSourceProvider = lensSourceProvider;
  }

  @Override
  public Object create() {
    CameraControllerBase parent = this.parentComponent;
    // A null parent is rejected here, before any subcomponent is built.
    Preconditions6.checkNotNullParameter(parent, "parentComponent");
    final SubcomponentBuilder subcomponent = new SubcomponentBuilder();
    subcomponent.parentComponent = parent;
    // The parent is both assigned to the builder and passed to build(); the result is narrowed to
    // a TranslucentViewStubBinder, which fails with a ClassCastException if build() returns
    // another type.
    TranslucentViewStubBinder closeButtonMountComponent = (TranslucentViewStubBinder) subcomponent.build(parent);

    final Observable obs = EmptyObservable3.EMPTY;
    Preconditions6.checkNotNull(obs, "Observable.empty()");
    // The binder is cast back to SubcomponentBuilder so its providers can be set directly; the
    // empty stream goes into both the model and the flag slot before binding.
    SubcomponentBuilder builder = (SubcomponentBuilder) closeButtonMountComponent;
    builder.modelProvider = obs;
    Preconditions6.checkNotNull(obs, "Observable.empty()");
    builder.flagProvider = obs;

    final TranslucentViewStubBinder closeButtonInjectVisibilityComponent = builder.bind(firstObservable);
    Observable second = this.secondObservable;
    SubcomponentBuilder visibilityBuilder = (SubcomponentBuilder) closeButtonInjectVisibilityComponent;
    // getClass() dereferences the second observable, so a null one throws NullPointerException
    // before it can be stored as a flag provider.
    second.getClass();
    visibilityBuilder.flagProvider = second;

    CameraControllerBase cameraParent = this.parentComponent;
    // The parent must also implement CameraComponent to supply cameraUseCase(); otherwise this
    // cast throws ClassCastException.
    CameraComponent closeButtonComponent = (CameraComponent) cameraParent;
    CloseButtonProvider provider =
        new CloseButtonProvider(
            closeButtonComponent.cameraUseCase(),
            visibilityBuilder);

    // The single-element set restricts the holder to ContentSource.ORGANIC, and the string labels
    // the holder.
    CameraLensSourceHolder holder = new CameraLensSourceHolder(provider, lensSourceProvider, SetUtils.singletonSet(ContentSource.ORGANIC),
        "AttachCloseButtonWithLensSourceToCamera");
    return new AttachableCameraBuilder(cameraParent,
        holder,
        null,
        4,
        null);
  }
}
